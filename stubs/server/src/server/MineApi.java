package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The mine and attendance endpoints: the user's kids, their card holders and cards, help pages,
 * today's ranking and the password. Data under the seed's "mine" key.
 */
class MineApi {
    static void register(SchoolServer s) {
        s.route("mine/kidsList", req -> {
            JsonArray kids = new JsonArray();
            for (JsonObject kid : kids(s, req.user())) {
                JsonObject row = SchoolServer.pick(kid, "id", "name", "head_pic");
                row.addProperty("class_name", className(s, kid));
                kids.add(row);
            }
            return kids;
        });
        s.route("mine/kidInfo", req -> {
            JsonObject kid = kid(s, req);
            JsonObject info = SchoolServer.pick(kid, "name", "head_pic", "sex", "birthday", "kindred");
            info.addProperty("class_name", className(s, kid));
            info.addProperty("card_num", cards(s, kid).size());
            info.addProperty("school_name", req.user().get("school_name").getAsString());
            return info;
        });
        s.route("mine/kindredList", req -> {
            req.user();
            JsonArray names = new JsonArray();
            for (JsonElement name : mine(s, "kindred")) {
                JsonObject row = new JsonObject();
                row.add("name", name);
                names.add(row);
            }
            return names;
        });
        s.route("mine/editKid", req -> {
            JsonObject kid = kid(s, req);
            kid.addProperty("head_pic", req.param("head_pic"));
            kid.addProperty("sex", req.intParam("sex", kid.get("sex").getAsInt()));
            kid.addProperty("birthday", req.param("birthday"));
            kid.addProperty("kindred", req.param("kindred"));
            return new SchoolServer.Done("保存成功");
        });
        s.route("mine/helpList", req -> {
            req.user();
            JsonArray topics = new JsonArray();
            for (JsonElement help : mine(s, "help")) {
                JsonObject topic = SchoolServer.pick(help.getAsJsonObject(), "name");
                topic.addProperty("url", s.url() + "h5/help?id=" + help.getAsJsonObject().get("id").getAsString());
                topics.add(topic);
            }
            return topics;
        });
        s.route("h5/help", req -> {
            JsonObject help = SchoolServer.find(mine(s, "help"), "id", req.param("id"));
            if (help == null) {
                throw new SchoolServer.ApiError("404", "页面不存在");
            }
            return new SchoolServer.Page("<html><body><h3>" + help.get("name").getAsString() + "</h3><p>"
                    + help.get("content").getAsString() + "</p></body></html>");
        });
        s.route("mine/changePwd", req -> {
            JsonObject user = req.user();
            if (!user.get("password").getAsString().equals(req.param("old_pwd"))) {
                throw new SchoolServer.ApiError("400", "原密码错误");
            }
            if (req.param("new_pwd").isEmpty()) {
                throw new SchoolServer.ApiError("400", "新密码不能为空");
            }
            user.addProperty("password", req.param("new_pwd"));
            return new SchoolServer.Done("密码修改成功");
        });
        s.route("attence/cardStudent", req -> {
            JsonObject kid = kid(s, req);
            JsonObject data = new JsonObject();
            data.add("student", SchoolServer.pick(kid, "name", "head_pic"));
            data.add("list", cards(s, kid));
            return data;
        });
        s.route("attence/parentList", req -> {
            JsonArray parents = new JsonArray();
            for (JsonObject parent : parents(s, kid(s, req))) {
                parents.add(SchoolServer.pick(parent, "id", "type", "name"));
            }
            return parents;
        });
        s.route("attence/bind", req -> {
            req.user();
            String cardNo = req.param("card_no");
            if (cardNo.isEmpty()) {
                throw new SchoolServer.ApiError("400", "请输入卡号");
            }
            JsonObject holder = SchoolServer.find(mine(s, "parents"), "id", req.param("identity_id"));
            if (holder == null || !holder.get("type").getAsString().equals(req.param("identity_type"))) {
                throw new SchoolServer.ApiError("400", "请选择持卡人");
            }
            if (SchoolServer.find(mine(s, "cards"), "card_no", cardNo) != null) {
                throw new SchoolServer.ApiError("400", "该卡已被绑定");
            }
            if (held(s, holder).size() >= 5) {
                throw new SchoolServer.ApiError("400", "每个用户最多只能绑定5张考勤卡");
            }
            JsonObject card = new JsonObject();
            card.addProperty("card_no", cardNo);
            card.addProperty("holder_id", holder.get("id").getAsString());
            mine(s, "cards").add(card);
            return new SchoolServer.Done("绑定成功");
        });
        s.route("attence/rankList", req -> {
            req.user();
            List<JsonElement> rank = new ArrayList<>();
            mine(s, "rank").forEach(rank::add);
            rank.sort(Comparator.comparing(e -> e.getAsJsonObject().get("time").getAsString()));
            return rank;
        });
    }

    private static JsonArray mine(SchoolServer s, String key) {
        return s.db.getAsJsonObject("mine").getAsJsonArray(key);
    }

    private static List<JsonObject> kids(SchoolServer s, JsonObject user) {
        List<JsonObject> kids = new ArrayList<>();
        for (JsonElement kid : mine(s, "kids")) {
            if (kid.getAsJsonObject().getAsJsonArray("accounts").contains(user.get("account"))) {
                kids.add(kid.getAsJsonObject());
            }
        }
        return kids;
    }

    /** The user's kid named by student_id. */
    private static JsonObject kid(SchoolServer s, SchoolServer.Req req) throws SchoolServer.ApiError {
        for (JsonObject kid : kids(s, req.user())) {
            if (kid.get("id").getAsString().equals(req.param("student_id"))) {
                return kid;
            }
        }
        throw new SchoolServer.ApiError("400", "没有该学生");
    }

    private static String className(SchoolServer s, JsonObject kid) {
        return SchoolServer.find(s.db.getAsJsonArray("classes"), "id", kid.get("class_id").getAsString()).get("name").getAsString();
    }

    private static List<JsonObject> parents(SchoolServer s, JsonObject kid) {
        List<JsonObject> parents = new ArrayList<>();
        for (JsonElement parent : mine(s, "parents")) {
            if (parent.getAsJsonObject().getAsJsonArray("student_ids").contains(kid.get("id"))) {
                parents.add(parent.getAsJsonObject());
            }
        }
        return parents;
    }

    private static List<JsonObject> held(SchoolServer s, JsonObject holder) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement card : mine(s, "cards")) {
            if (card.getAsJsonObject().get("holder_id").equals(holder.get("id"))) {
                cards.add(card.getAsJsonObject());
            }
        }
        return cards;
    }

    /** The cards held by the kid's parents, with the holder's name. */
    private static JsonArray cards(SchoolServer s, JsonObject kid) {
        JsonArray cards = new JsonArray();
        for (JsonObject parent : parents(s, kid)) {
            for (JsonObject card : held(s, parent)) {
                JsonObject row = SchoolServer.pick(card, "card_no");
                row.add("name", parent.get("name"));
                cards.add(row);
            }
        }
        return cards;
    }
}
