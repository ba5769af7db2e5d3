package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Notices with each person's likes, comments, confirms and reads; templates; drafts and their editor page. */
class NoticeApi {
    static final String[] DRAFT_KEYS = {"title", "content", "title_bg"};

    static void register(SchoolServer s) {
        s.route("notice/list", req -> {
            JsonObject user = req.user();
            List<JsonObject> seen = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("notices")) {
                JsonObject n = e.getAsJsonObject();
                if (own(n, user) || !people(s, n, user.getAsJsonArray("class_ids")).isEmpty()) {
                    seen.add(n);
                }
            }
            seen.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
            int page = req.intParam("page", 1);
            JsonArray rows = new JsonArray();
            for (JsonObject n : seen.subList(Math.min(seen.size(), page * 10 - 10), Math.min(seen.size(), page * 10))) {
                JsonObject row = SchoolServer.pick(n, "id", "title", "title_bg", "gmt_create");
                row.addProperty("is_read", n.getAsJsonArray("reads").contains(user.get("account")));
                rows.add(row);
            }
            return rows;
        });
        s.route("notice/detail", req -> {
            JsonObject n = notice(s, req.param("notice_id"));
            JsonObject user = req.user();
            mark(n, "reads", user);
            JsonObject d = SchoolServer.pick(n, "id", "title", "content", "title_bg", "name", "gmt_create", "is_confirm", "comments");
            d.addProperty("shareUrl", s.url() + "h5/v1/notice/view?id=" + n.get("id").getAsString());
            d.addProperty("is_self", own(n, user));
            d.addProperty("confirmed", n.getAsJsonArray("confirms").contains(user.get("account")));
            JsonObject praise = SchoolServer.pick(n, "praise");
            praise.addProperty("flag", liked(n, user) != null);
            praise.add("list", praise.remove("praise"));
            d.add("praise", praise);
            return d;
        });
        s.route("notice/confirm", req -> {
            mark(notice(s, req.param("notice_id")), "confirms", req.user());
            return null;
        });
        s.route("notice/praise", req -> {
            JsonObject n = notice(s, req.param("notice_id"));
            JsonObject mine = liked(n, req.user());
            if (req.param("praise").equals("1") && mine == null) {
                n.getAsJsonArray("praise").add(by(req.user()));
            } else if (req.param("praise").equals("0") && mine != null) {
                n.getAsJsonArray("praise").remove(mine);
            }
            return null;
        });
        s.route("notice/addComment", req -> {
            JsonObject n = notice(s, req.param("notice_id"));
            JsonObject comment = by(req.user());
            if (req.param("content").trim().isEmpty()) {
                throw new SchoolServer.ApiError("400", "请输入评论内容");
            }
            comment.addProperty("content", req.param("content"));
            n.getAsJsonArray("comments").add(comment);
            return null;
        });
        s.route("notice/templateList", req -> {
            req.user();
            return s.db.get("notice_templates");
        });
        s.route("notice/confirmModel", req -> {
            JsonObject user = req.user();
            for (JsonElement group : s.db.getAsJsonArray("notice_templates")) {
                JsonObject t = SchoolServer.find(group.getAsJsonObject().getAsJsonArray("list"), "id", req.param("template_id"));
                if (t != null) {
                    JsonObject draft = SchoolServer.pick(t, "title", "content");
                    draft.add("title_bg", t.get("cover"));
                    drafts(s).add(user.get("account").getAsString(), draft);
                    return null;
                }
            }
            throw new SchoolServer.ApiError("400", "模板不存在");
        });
        s.route("notice/modelCache", req -> draft(s, req.user()));
        s.route("notice/add", req -> {
            JsonObject user = req.user();
            JsonArray range = null;
            try {
                range = SchoolServer.gson.fromJson(req.param("range"), JsonArray.class);
            } catch (RuntimeException e) {
                // answered below
            }
            if (req.param("title").isEmpty() || req.param("content").isEmpty() || range == null || range.size() == 0) {
                throw new SchoolServer.ApiError("400", "请填写标题、内容和发布范围");
            }
            JsonObject n = fill(new JsonObject(), req);
            n.addProperty("id", String.valueOf(s.nextId()));
            n.add("account", user.get("account"));
            n.add("name", user.get("name"));
            n.add("range", range);
            n.addProperty("is_confirm", req.param("is_confirm").equals("1") ? 1 : 0);
            n.addProperty("gmt_create", SchoolServer.now());
            for (String key : new String[]{"praise", "comments", "confirms", "reads"}) {
                n.add(key, new JsonArray());
            }
            s.db.getAsJsonArray("notices").add(n);
            drafts(s).remove(user.get("account").getAsString());
            return new SchoolServer.Done("发布成功");
        });
        s.route("notice/charts", req -> {
            req.user();
            JsonObject n = notice(s, req.param("notice_id"));
            Set<JsonObject> people = people(s, n, n.getAsJsonArray("range"));
            JsonObject d = new JsonObject();
            d.add("confirm", count(n.get("is_confirm").getAsInt() == 1 ? people : new LinkedHashSet<>(), n.getAsJsonArray("confirms")));
            d.add("read", count(people, n.getAsJsonArray("reads")));
            return d;
        });
        s.route("notice/confirmList", req -> groups(s, req, "confirms"));
        s.route("notice/readList", req -> groups(s, req, "reads"));

        s.route("h5/v1/notice", req -> {
            JsonObject draft = draft(s, pageUser(s, req));
            return page("<form method=\"post\" action=\"notice/save?token=" + esc(req.param("token")) + "\"><p>标题<br><input name=\"title\" value=\""
                    + esc(draft.get("title").getAsString()) + "\"></p><p>背景图地址<br><input name=\"title_bg\" value=\""
                    + esc(draft.get("title_bg").getAsString()) + "\"></p><p>内容<br><textarea name=\"content\" rows=\"12\">"
                    + esc(draft.get("content").getAsString()) + "</textarea></p><button>保存</button></form>");
        });
        s.route("h5/v1/notice/save", req -> {
            drafts(s).add(pageUser(s, req).get("account").getAsString(), fill(new JsonObject(), req));
            return page("<p>已保存，返回即可发布。</p>");
        });
        s.route("h5/v1/notice/view", req -> {
            JsonObject n = notice(s, req.param("id"));
            return page("<h3>" + esc(n.get("title").getAsString()) + "</h3>" + n.get("content").getAsString());
        });
    }

    private static JsonObject notice(SchoolServer s, String id) throws SchoolServer.ApiError {
        JsonObject n = SchoolServer.find(s.db.getAsJsonArray("notices"), "id", id);
        if (n == null) {
            throw new SchoolServer.ApiError("404", "通知不存在");
        }
        return n;
    }

    private static boolean own(JsonObject n, JsonObject user) {
        return n.get("account").equals(user.get("account"));
    }

    private static JsonObject liked(JsonObject n, JsonObject user) {
        return SchoolServer.find(n.getAsJsonArray("praise"), "account", user.get("account").getAsString());
    }

    private static void mark(JsonObject n, String key, JsonObject user) {
        if (!n.getAsJsonArray(key).contains(user.get("account"))) {
            n.getAsJsonArray(key).add(user.get("account"));
        }
    }

    /** A like or comment of the user, made now. */
    private static JsonObject by(JsonObject user) {
        JsonObject entry = SchoolServer.pick(user, "account", "name", "head_pic");
        entry.addProperty("gmt_create", SchoolServer.now());
        return entry;
    }

    /** The members of the notice's range classes that are also in the given classes. */
    private static Set<JsonObject> people(SchoolServer s, JsonObject n, JsonArray classes) {
        Set<JsonObject> people = new LinkedHashSet<>();
        for (JsonElement id : n.getAsJsonArray("range")) {
            if (classes.contains(id)) {
                people.addAll(members(s, id));
            }
        }
        return people;
    }

    private static List<JsonObject> members(SchoolServer s, JsonElement classId) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement u : s.db.getAsJsonArray("users")) {
            if (u.getAsJsonObject().getAsJsonArray("class_ids").contains(classId)) {
                members.add(u.getAsJsonObject());
            }
        }
        return members;
    }

    private static JsonObject count(Set<JsonObject> people, JsonArray done) {
        int already = 0;
        for (JsonObject u : people) {
            already += done.contains(u.get("account")) ? 1 : 0;
        }
        JsonObject c = new JsonObject();
        c.addProperty("allNum", people.size());
        c.addProperty("alreadyNum", already);
        c.addProperty("unNum", people.size() - already);
        return c;
    }

    /** Per range class, its members who have ("1") or have not ("0") confirmed or read. */
    private static JsonArray groups(SchoolServer s, SchoolServer.Req req, String key) throws SchoolServer.ApiError {
        req.user();
        JsonObject n = notice(s, req.param("notice_id"));
        JsonArray groups = new JsonArray();
        for (JsonElement id : n.getAsJsonArray("range")) {
            JsonArray list = new JsonArray();
            for (JsonObject u : members(s, id)) {
                if (n.getAsJsonArray(key).contains(u.get("account")) == req.param("state").equals("1")) {
                    list.add(SchoolServer.pick(u, "name", "head_pic"));
                }
            }
            JsonObject group = SchoolServer.pick(SchoolServer.find(s.db.getAsJsonArray("classes"), "id", id.getAsString()), "name");
            group.add("list", list);
            groups.add(group);
        }
        return groups;
    }

    private static JsonObject drafts(SchoolServer s) {
        return s.db.getAsJsonObject("notice_drafts");
    }

    /** The user's draft, empty when there is none yet. */
    private static JsonObject draft(SchoolServer s, JsonObject user) {
        JsonObject draft = drafts(s).getAsJsonObject(user.get("account").getAsString());
        return draft != null ? draft : fill(new JsonObject(), null);
    }

    /** Sets the draft fields from the request's parameters, or to "" without one. */
    private static JsonObject fill(JsonObject to, SchoolServer.Req req) {
        for (String key : DRAFT_KEYS) {
            to.addProperty(key, req == null ? "" : req.param(key));
        }
        return to;
    }

    /** The editor page's user, from the token in its address. */
    private static JsonObject pageUser(SchoolServer s, SchoolServer.Req req) throws SchoolServer.ApiError {
        String account = s.tokens.get(req.param("token"));
        JsonObject user = account == null ? null : SchoolServer.find(s.db.getAsJsonArray("users"), "account", account);
        if (user == null) {
            throw new SchoolServer.ApiError("401", "登录已失效，请重新登录");
        }
        return user;
    }

    private static SchoolServer.Page page(String body) {
        return new SchoolServer.Page("<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + body + "</body></html>");
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
