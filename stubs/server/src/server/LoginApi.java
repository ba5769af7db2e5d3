package server;

import com.google.gson.JsonObject;

import java.util.Random;

/**
 * The sign-in endpoints of the stand-in school server. A code "sent" by SMS is kept per account
 * and printed to stdout, as the text message the real server would send.
 */
class LoginApi {
    private static final Random random = new Random();

    static void register(SchoolServer s) {
        s.route("login/password", req -> {
            JsonObject user = SchoolServer.find(s.db.getAsJsonArray("users"), "account", req.param("account"));
            if (user == null || !user.get("password").getAsString().equals(req.param("password"))) {
                throw new SchoolServer.ApiError("400", "账号或密码错误");
            }
            return signedIn(s, user);
        });
        s.route("login/sendCode", req -> {
            String mobile = req.param("mobile");
            if (SchoolServer.find(s.db.getAsJsonArray("users"), "account", mobile) == null) {
                throw new SchoolServer.ApiError("400", "该手机号未注册");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes(s).addProperty(mobile, code);
            System.out.println("SMS to " + mobile + ": 您的验证码是 " + code);
            return new SchoolServer.Done("验证码已发送");
        });
        s.route("login/code", req -> {
            String mobile = req.param("mobile");
            JsonObject codes = codes(s);
            if (req.param("code").isEmpty() || !codes.has(mobile) || !codes.get(mobile).getAsString().equals(req.param("code"))) {
                throw new SchoolServer.ApiError("400", "验证码错误");
            }
            codes.remove(mobile);
            return signedIn(s, SchoolServer.find(s.db.getAsJsonArray("users"), "account", mobile));
        });
    }

    /** The codes sent and not yet used, per account. */
    static JsonObject codes(SchoolServer s) {
        if (!s.db.has("login_codes")) {
            s.db.add("login_codes", new JsonObject());
        }
        return s.db.getAsJsonObject("login_codes");
    }

    private static JsonObject signedIn(SchoolServer s, JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("token", s.signIn(user.get("account").getAsString()));
        for (String key : new String[]{"account", "name", "head_pic", "alias", "school_name", "student_id"}) {
            answer.add(key, user.get(key));
        }
        return answer;
    }
}
