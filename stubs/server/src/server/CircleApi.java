package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


/**
 * The circle endpoints of the stand-in school server: posts (with their likes and comments) and
 * labels live in db.circle; a post is seen by its author and by the users of the classes it was
 * posted to.
 */
class CircleApi {
    static void register(SchoolServer s) {
        s.route("circle/groupList", req -> {
            JsonObject user = req.user();
            String labelId = req.param("label_id");
            int from = (req.intParam("page", 1) - 1) * 10;
            JsonArray page = new JsonArray();
            int seen = 0;
            for (JsonElement e : posts(s)) {
                JsonObject post = e.getAsJsonObject();
                if (visible(post, user) && (labelId.isEmpty() || labelId.equals(str(post, "label_id"))) && seen++ >= from && page.size() < 10) {
                    page.add(show(s, post, user, 3));
                }
            }
            return page;
        });
        s.route("circle/detail", req -> show(s, post(s, req), req.user(), Integer.MAX_VALUE));
        s.route("circle/praise", req -> {
            JsonObject user = req.user();
            JsonObject post = post(s, req);
            JsonArray likes = post.getAsJsonArray("likes");
            JsonObject mine = SchoolServer.find(likes, "account", str(user, "account"));
            if (mine != null) {
                likes.remove(mine);
            }
            if (req.param("praise").equals("1")) {
                JsonObject like = new JsonObject();
                like.addProperty("account", str(user, "account"));
                like.addProperty("gmt_create", SchoolServer.now());
                likes.add(like);
            }
            return show(s, post, user, 0).get("praise");
        });
        s.route("circle/delete", req -> {
            JsonObject post = post(s, req);
            if (!str(post, "account").equals(str(req.user(), "account"))) {
                throw new SchoolServer.ApiError("400", "只能删除自己的动态");
            }
            posts(s).remove(post);
            return new SchoolServer.Done("删除成功");
        });
        s.route("circle/addComment", req -> {
            JsonObject user = req.user();
            JsonObject post = post(s, req);
            if (req.param("content").trim().isEmpty()) {
                throw new SchoolServer.ApiError("400", "评论内容不能为空");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("account", str(user, "account"));
            comment.addProperty("content", req.param("content"));
            comment.addProperty("gmt_create", SchoolServer.now());
            post.getAsJsonArray("comments").add(comment);
            return null;
        });
        s.route("circle/add", req -> {
            JsonObject user = req.user();
            JsonArray classIds = SchoolServer.gson.fromJson(req.param("class_ids"), JsonArray.class);
            if (req.param("content").isEmpty() || classIds == null || classIds.size() == 0) {
                throw new SchoolServer.ApiError("400", "请填写内容并选择发布范围");
            }
            JsonArray res = new JsonArray();
            for (JsonElement url : SchoolServer.gson.fromJson(req.param("res"), JsonArray.class)) {
                JsonObject r = new JsonObject();
                r.addProperty("type", req.intParam("res_type", 0));
                r.add("res", url);
                res.add(r);
            }
            JsonObject post = new JsonObject();
            post.addProperty("id", String.valueOf(s.nextId()));
            post.addProperty("account", str(user, "account"));
            post.addProperty("label_id", req.param("label_id"));
            post.addProperty("content", req.param("content"));
            post.addProperty("gmt_create", SchoolServer.now());
            post.addProperty("scope_txt", req.param("class_name"));
            post.add("class_ids", classIds);
            post.add("res", res);
            post.add("likes", new JsonArray());
            post.add("comments", new JsonArray());
            JsonArray posts = posts(s);
            JsonArray newest = new JsonArray();
            newest.add(post);
            newest.addAll(posts);
            circle(s).add("posts", newest);
            return new SchoolServer.Done("发布成功");
        });
        s.route("circle/labelInfo", req -> {
            JsonObject label = SchoolServer.find(labels(s), "id", req.param("label_id"));
            if (label == null) {
                throw new SchoolServer.ApiError("404", "标签不存在");
            }
            return label;
        });
        s.route("circle/labelList", req -> {
            JsonArray hot = new JsonArray();
            for (JsonElement label : labels(s)) {
                if (str(label.getAsJsonObject(), "owner").isEmpty()) {
                    hot.add(label);
                }
            }
            return hot;
        });
        s.route("circle/groupLabelList", req -> {
            String account = str(req.user(), "account");
            JsonArray hot = new JsonArray();
            JsonArray mine = new JsonArray();
            for (JsonElement label : labels(s)) {
                String owner = str(label.getAsJsonObject(), "owner");
                if (owner.isEmpty()) {
                    hot.add(label);
                } else if (owner.equals(account)) {
                    mine.add(label);
                }
            }
            JsonObject data = new JsonObject();
            data.add("hotList", hot);
            data.add("myList", mine);
            return data;
        });
        s.route("circle/addLabel", req -> {
            if (req.param("name").trim().isEmpty()) {
                throw new SchoolServer.ApiError("400", "请输入标签名");
            }
            JsonObject label = new JsonObject();
            label.addProperty("id", String.valueOf(s.nextId()));
            label.addProperty("name", req.param("name"));
            label.addProperty("min_pic", "");
            label.addProperty("max_pic", "");
            label.addProperty("bg_pic", "");
            label.addProperty("owner", str(req.user(), "account"));
            labels(s).add(label);
            return null;
        });
        s.route("circle/removeLabel", req -> {
            String account = str(req.user(), "account");
            for (String id : req.param("ids").replaceAll("[\\[\\] ]", "").split(",")) {
                JsonObject label = SchoolServer.find(labels(s), "id", id);
                if (label != null && str(label, "owner").equals(account)) {
                    labels(s).remove(label);
                }
            }
            return new SchoolServer.Done("删除成功");
        });
    }

    private static JsonObject circle(SchoolServer s) {
        return s.db.getAsJsonObject("circle");
    }

    private static JsonArray posts(SchoolServer s) {
        return circle(s).getAsJsonArray("posts");
    }

    private static JsonArray labels(SchoolServer s) {
        return circle(s).getAsJsonArray("labels");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static JsonObject post(SchoolServer s, SchoolServer.Req req) throws SchoolServer.ApiError {
        JsonObject post = SchoolServer.find(posts(s), "id", req.param("group_id"));
        if (post == null) {
            throw new SchoolServer.ApiError("400", "动态不存在");
        }
        return post;
    }

    private static boolean visible(JsonObject post, JsonObject user) {
        if (str(post, "account").equals(str(user, "account"))) {
            return true;
        }
        for (JsonElement id : post.getAsJsonArray("class_ids")) {
            if (user.getAsJsonArray("class_ids").contains(id)) {
                return true;
            }
        }
        return false;
    }

    /** A user's name and head picture, joined with the given fields. */
    private static JsonObject person(SchoolServer s, JsonObject row, String... keys) {
        JsonObject user = SchoolServer.find(s.db.getAsJsonArray("users"), "account", str(row, "account"));
        JsonObject out = new JsonObject();
        out.addProperty("name", str(user, "name"));
        out.addProperty("head_pic", str(user, "head_pic"));
        for (String key : keys) {
            out.add(key, row.get(key));
        }
        return out;
    }

    /** The post as the app's Post shape, holding at most maxComments comments. */
    private static JsonObject show(SchoolServer s, JsonObject post, JsonObject user, int maxComments) {
        JsonObject out = new JsonObject();
        String id = str(post, "id");
        JsonObject label = SchoolServer.find(labels(s), "id", str(post, "label_id"));
        out.addProperty("id", id);
        out.addProperty("label_id", str(post, "label_id"));
        out.addProperty("label_name", label == null ? null : "#" + str(label, "name") + "# ");
        out.addProperty("content", str(post, "content"));
        out.addProperty("shareUrl", s.url() + "h5/circle?id=" + id);
        out.addProperty("gmt_create", str(post, "gmt_create"));
        out.addProperty("scope_txt", str(post, "scope_txt"));
        out.addProperty("is_self", str(post, "account").equals(str(user, "account")));
        out.addProperty("is_sync", 0);
        out.add("user", person(s, post));
        out.add("res", post.get("res"));
        JsonObject praise = new JsonObject();
        JsonArray likes = new JsonArray();
        for (JsonElement like : post.getAsJsonArray("likes")) {
            likes.add(person(s, like.getAsJsonObject(), "gmt_create"));
        }
        praise.addProperty("flag", SchoolServer.find(post.getAsJsonArray("likes"), "account", str(user, "account")) != null);
        praise.add("list", likes);
        out.add("praise", praise);
        JsonArray all = post.getAsJsonArray("comments");
        JsonArray comments = new JsonArray();
        for (int i = 0; i < all.size() && i < maxComments; i++) {
            comments.add(person(s, all.get(i).getAsJsonObject(), "content", "gmt_create"));
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("sum", all.size());
        comment.add("list", comments);
        out.add("comment", comment);
        return out;
    }
}
