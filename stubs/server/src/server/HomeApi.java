package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The home, message and head-picture endpoints of the stand-in school server. Seed links are
 * relative ("lbws/...", "h5/...") and answered under the server's own address.
 */
class HomeApi {
    static void register(SchoolServer s) {
        s.route("home/index", req -> {
            req.user();
            boolean all = req.param("is_all").equals("1");
            JsonArray modules = new JsonArray();
            for (JsonElement element : s.db.getAsJsonArray("home_modules")) {
                JsonObject module = element.getAsJsonObject();
                boolean more = module.get("module").getAsString().equals("more");
                if (all ? !more : module.get("home").getAsBoolean()) {
                    modules.add(hosted(s, module, "icon_url", "app_h5_url"));
                }
            }
            return modules;
        });
        s.route("home/advert", req -> {
            req.user();
            JsonArray adverts = new JsonArray();
            for (JsonElement advert : s.db.getAsJsonArray("home_adverts")) {
                adverts.add(hosted(s, advert.getAsJsonObject(), "pic", "h5_url"));
            }
            return adverts;
        });
        s.route("home/cameraList", req -> {
            req.user();
            JsonArray cameras = new JsonArray();
            for (JsonElement camera : s.db.getAsJsonArray("home_cameras")) {
                cameras.add(hosted(s, camera.getAsJsonObject(), "pic", "url"));
            }
            return cameras;
        });
        for (String page : new String[]{"recipe", "open-day", "meeting"}) {
            s.route("h5/" + page, req -> new SchoolServer.Page(s.db.getAsJsonObject("home_pages").get(page).getAsString()));
        }
        s.route("message/index", req -> {
            String account = req.user().get("account").getAsString();
            JsonArray index = new JsonArray();
            for (JsonElement element : s.db.getAsJsonArray("message_modules")) {
                JsonObject module = element.getAsJsonObject();
                JsonArray list = module.getAsJsonArray("list");
                JsonObject latest = list.size() == 0 ? null : list.get(0).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("module", module.get("module"));
                row.add("title", module.get("title"));
                row.addProperty("content", latest == null ? "" : latest.get("content").getAsString());
                row.addProperty("gmt_create", latest == null ? "" : latest.get("gmt_create").getAsString());
                JsonObject unread = module.getAsJsonObject("num");
                row.addProperty("num", unread.has(account) ? unread.get(account).getAsInt() : 0);
                index.add(row);
            }
            return index;
        });
        s.route("message/list", req -> {
            String account = req.user().get("account").getAsString();
            JsonObject module = SchoolServer.find(s.db.getAsJsonArray("message_modules"), "module", req.param("module"));
            if (module == null) {
                throw new SchoolServer.ApiError("400", "没有该消息类型");
            }
            module.getAsJsonObject("num").addProperty(account, 0);
            JsonArray list = module.getAsJsonArray("list");
            JsonArray page = new JsonArray();
            int start = (req.intParam("page", 1) - 1) * 10;
            for (int i = Math.max(start, 0); i < Math.min(start + 10, list.size()); i++) {
                page.add(list.get(i));
            }
            return page;
        });
        s.route("mine/changeHeadPic", req -> {
            if (req.param("head_pic").isEmpty()) {
                throw new SchoolServer.ApiError("400", "请选择头像");
            }
            req.user().addProperty("head_pic", req.param("head_pic"));
            return new SchoolServer.Done("头像修改成功");
        });
    }

    /** A copy of the row with its non-empty relative links turned into the server's URLs. */
    private static JsonObject hosted(SchoolServer s, JsonObject row, String... links) {
        JsonObject copy = row.deepCopy();
        for (String link : links) {
            String value = copy.get(link).getAsString();
            if (!value.isEmpty()) {
                copy.addProperty(link, s.url() + value);
            }
        }
        return copy;
    }
}
