// Stand-in of the app's REST server: a user's home (Circle/mySpace): the profile, photos, labels and state from its
// data, the fans and whether the signed-in user follows them (the table "follows" that FocusApi keeps).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class SpaceApi {
    private SpaceApi() {
    }

    static void register(ApiServer server) {
        Db db = server.db;
        server.on("Circle/mySpace", req -> {
            String uid = Db.str(req.user(), "uid");
            String target = req.get("target_uid");
            JsonObject user = db.user(target);
            if (user == null) {
                throw new ApiServer.ApiError("用户不存在");
            }
            JsonObject info = new JsonObject();
            for (String f : new String[]{"uid", "nickname", "height", "weight", "signature", "praise", "receive"}) {
                info.addProperty(f, Db.str(user, f));
            }
            info.addProperty("video_price", Db.str(user, "price"));
            OnlineApi.state(user, info);
            info.addProperty("position", Db.str(user, "city"));
            info.addProperty("fans", String.valueOf(db.where("follows", "target_uid", target).size()));
            info.add("photos", user.has("photos") ? user.get("photos") : new JsonArray());
            info.add("tag_info", user.has("tag_info") ? user.get("tag_info") : new JsonObject());
            Map<String, Object> space = new LinkedHashMap<>();
            space.put("user_info", info);
            space.put("image_lib", OnlineApi.imageLib(db));
            space.put("is_focus", FocusApi.follows(db, uid, target));
            return space;
        });
    }
}
