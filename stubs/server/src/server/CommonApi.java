package server;

import com.google.gson.JsonObject;

/** The address list's sibling endpoints every screen shares: the app version. */
class CommonApi {
    static void register(SchoolServer s) {
        s.route("common/checkVersion", req -> {
            JsonObject version = s.db.getAsJsonObject("version").deepCopy();
            version.addProperty("appUrl", s.url() + "lbws/" + version.get("appUrl").getAsString());
            return version;
        });
    }
}
