package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.TreeMap;

/** The contacts and managed-class endpoints of the stand-in school server. */
class ContactApi {
    static void register(SchoolServer s) {
        s.route("class/list", req -> {
            JsonArray mine = new JsonArray();
            for (JsonElement id : req.user().getAsJsonArray("class_ids")) {
                JsonObject room = SchoolServer.find(s.db.getAsJsonArray("classes"), "id", id.getAsString()).deepCopy();
                room.addProperty("teacherNum", teachers(s, id.getAsString()).size());
                room.addProperty("studentNum", students(s, id.getAsString()).size());
                mine.add(room);
            }
            return mine;
        });
        s.route("contact/list", req -> {
            req.user();
            Map<String, JsonArray> groups = new TreeMap<>();
            for (JsonElement person : s.db.getAsJsonArray("staff")) {
                String letter = person.getAsJsonObject().get("firStr").getAsString();
                groups.computeIfAbsent(letter, k -> new JsonArray()).add(person);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
                JsonObject entry = new JsonObject();
                entry.addProperty("firStr", group.getKey());
                entry.add("list", group.getValue());
                list.add(entry);
            }
            return list;
        });
        s.route("contact/managerDetail", req -> person(s, req, "director"));
        s.route("contact/teacherDetail", req -> {
            JsonObject teacher = person(s, req, "teacher").deepCopy();
            JsonArray classList = new JsonArray();
            for (JsonElement id : teacher.getAsJsonArray("class_ids")) {
                classList.add(SchoolServer.find(s.db.getAsJsonArray("classes"), "id", id.getAsString()));
            }
            teacher.add("classList", classList);
            return teacher;
        });
        s.route("class/detail", req -> {
            req.user();
            String classId = req.param("class_id");
            if (SchoolServer.find(s.db.getAsJsonArray("classes"), "id", classId) == null) {
                throw new SchoolServer.ApiError("400", "班级不存在");
            }
            JsonObject detail = new JsonObject();
            detail.add("staffList", teachers(s, classId));
            detail.add("studentList", students(s, classId));
            return detail;
        });
    }

    private static JsonObject person(SchoolServer s, SchoolServer.Req req, String type) throws SchoolServer.ApiError {
        req.user();
        JsonObject person = SchoolServer.find(s.db.getAsJsonArray("staff"), "id", req.param("id"));
        if (person == null || !person.get("identity_type").getAsString().equals(type)) {
            throw new SchoolServer.ApiError("400", "联系人不存在");
        }
        return person;
    }

    private static JsonArray teachers(SchoolServer s, String classId) {
        JsonArray list = new JsonArray();
        for (JsonElement person : s.db.getAsJsonArray("staff")) {
            if (person.getAsJsonObject().getAsJsonArray("class_ids").contains(new JsonPrimitive(classId))) {
                list.add(person);
            }
        }
        return list;
    }

    private static JsonArray students(SchoolServer s, String classId) {
        JsonArray list = new JsonArray();
        for (JsonElement student : s.db.getAsJsonArray("class_students")) {
            if (student.getAsJsonObject().get("class_id").getAsString().equals(classId)) {
                list.add(student);
            }
        }
        return list;
    }
}
