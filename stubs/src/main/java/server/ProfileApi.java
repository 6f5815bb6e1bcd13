// Stand-in of the app's REST server: one's own profile. User/labelList (the labels of type "myself" in the table
// "labels", and the user's own among them), User/updateProfile (the form's fields onto the user's row, read back by
// User/getInfo and Circle/mySpace), User/applyAnchor (the same, kept in "anchor_applies", and the row's auth_review
// "1": under review, as the Me page reads it).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class ProfileApi {
    private ProfileApi() {
    }

    static void register(ApiServer server) {
        Db db = server.db;
        server.on("User/labelList", req -> {
            JsonArray mine = new JsonArray();
            for (JsonElement tag : own(req.user())) {
                JsonObject label = db.first("labels", "name", Db.str(tag.getAsJsonObject(), "name"));
                if (label != null && "myself".equals(Db.str(label, "type"))) {
                    JsonObject id = new JsonObject();
                    id.addProperty("label_id", Db.str(label, "label_id"));
                    mine.add(id);
                }
            }
            Map<String, Object> labels = new LinkedHashMap<>();
            labels.put("label_lib", db.where("labels", "type", "myself"));
            labels.put("my_label", mine);
            return labels;
        });
        server.on("User/updateProfile", req -> {
            update(db, req.user(), req);
            return new JsonObject();
        });
        server.on("User/applyAnchor", req -> {
            JsonObject user = req.user();
            if ("1".equals(Db.str(user, "auth_review"))) {
                throw new ApiServer.ApiError("资料已提交，请等待审核结果");
            }
            update(db, user, req);
            JsonObject apply = new JsonObject();
            apply.addProperty("uid", Db.str(user, "uid"));
            req.params.forEach(apply::addProperty);
            db.table("anchor_applies").add(apply);
            user.addProperty("auth_review", "1");
            return new JsonObject();
        });
    }

    /** The user's own labels: tag_info.myself, [{name, selected}]. */
    private static JsonArray own(JsonObject user) {
        JsonObject tags = user.has("tag_info") ? user.getAsJsonObject("tag_info") : new JsonObject();
        return tags.has("myself") ? tags.getAsJsonArray("myself") : new JsonArray();
    }

    /** The form's fields that carry a value, onto the row (name is the nickname, phone the contact phone). */
    private static void update(Db db, JsonObject user, ApiServer.Request req) {
        String[][] fields = {{"name", "nickname"}, {"phone", "contact_phone"}, {"wechat", "wechat"},
                {"zhifubao", "zhifubao"}, {"zhifubaoName", "zhifubao_name"}, {"height", "height"},
                {"weight", "weight"}, {"city", "city"}, {"signature", "signature"}};
        for (String[] field : fields) {
            if (!req.get(field[0]).isEmpty()) {
                user.addProperty(field[1], req.get(field[0]));
            }
        }
        if (!req.get("photos").isEmpty()) {
            JsonArray photos = new JsonArray();
            for (String photo : req.get("photos").split(",")) {
                photos.add(photo);
            }
            user.add("photos", photos);
        }
        if (!req.get("label_id").isEmpty()) {
            JsonArray myself = new JsonArray();
            for (String id : req.get("label_id").split(",")) {
                JsonObject label = db.first("labels", "label_id", id);
                JsonObject tag = new JsonObject();
                tag.addProperty("name", Db.str(label, "name"));
                tag.addProperty("selected", Db.str(label, "selected"));
                myself.add(tag);
            }
            JsonObject tags = user.has("tag_info") ? user.getAsJsonObject("tag_info") : new JsonObject();
            tags.add("myself", myself);
            user.add("tag_info", tags);
        }
        ApiServer.syncProfile(user);
    }
}
