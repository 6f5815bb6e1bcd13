// Stand-in of the app's REST server: the Me page (User/myPage, the module list User/myModule from the table
// "modules" {module_id, title, is_h5, url, icon_url}, User/setDisturb: "0" do-not-disturb, "1" not; "1" where the
// user row has none), the user's follows (focus/getFocusList) and the end of a session (User/logout).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

final class MeApi {
    private MeApi() {
    }

    static void register(ApiServer server) {
        Db db = server.db;
        server.on("User/myPage", req -> {
            JsonObject user = req.user();
            JsonObject info = new JsonObject();
            for (String field : new String[]{"nickname", "avatar", "is_auth"}) {
                info.addProperty(field, Db.str(user, field));
            }
            String level = Db.str(user, "anchor_level");
            info.addProperty("level_image", OnlineApi.imageLib(db).getAsJsonArray("level")
                    .get(level.isEmpty() ? 0 : Integer.parseInt(level)).getAsString());
            info.addProperty("disturb", Db.str(user, "disturb").isEmpty() ? "1" : Db.str(user, "disturb"));
            JsonObject page = new JsonObject();
            page.addProperty("focus", String.valueOf(db.where("follows", "uid", Db.str(user, "uid")).size()));
            page.addProperty("gold", Db.str(user, "gold"));
            page.add("user_info", info);
            return page;
        });
        server.on("User/myModule", req -> {
            req.user();
            return db.table("modules");
        });
        server.on("User/setDisturb", req -> {
            req.user().addProperty("disturb", "0".equals(req.get("disturb")) ? "0" : "1");
            return Collections.singletonMap("result", true);
        });
        // the users the signed-in user follows, the last followed first
        server.on("focus/getFocusList", req -> {
            List<JsonObject> follows = db.where("follows", "uid", Db.str(req.user(), "uid"));
            JsonArray list = new JsonArray();
            for (int i = follows.size() - 1; i >= 0; i--) {
                JsonObject target = db.user(Db.str(follows.get(i), "target_uid"));
                JsonObject item = new JsonObject();
                item.addProperty("user_id", Db.str(target, "uid"));
                item.addProperty("nickname", Db.str(target, "nickname"));
                item.addProperty("avatar", Db.str(target, "avatar"));
                list.add(item);
            }
            return Collections.singletonMap("user_list", list);
        });
        server.on("User/logout", req -> {
            req.user().remove("session_key");
            return Collections.singletonMap("result", true);
        });
    }
}
