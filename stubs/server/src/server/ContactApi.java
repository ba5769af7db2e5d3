package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/** The contacts and managed-class endpoints of the stand-in school server. */
class ContactApi {
    static void register(SchoolServer s) {
        s.route("class/list", req -> {
            JsonArray mine = new JsonArray();
            for (JsonElement id : req.user().getAsJsonArray("class_ids")) {
                mine.add(SchoolServer.find(s.db.getAsJsonArray("classes"), "id", id.getAsString()));
            }
            return mine;
        });
    }
}
