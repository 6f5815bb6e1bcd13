// Stand-in of the app's REST server: follows (Focus/...), kept in the table "follows" {uid, target_uid}.
package server;

import com.google.gson.JsonObject;

import java.util.Collections;

final class FocusApi {
    private FocusApi() {
    }

    static void register(ApiServer server) {
        Db db = server.db;
        server.on("Focus/addFocus", req -> {
            String uid = Db.str(req.user(), "uid");
            String target = target(db, req);
            if (!follows(db, uid, target)) {
                JsonObject row = new JsonObject();
                row.addProperty("uid", uid);
                row.addProperty("target_uid", target);
                db.table("follows").add(row);
            }
            return Collections.singletonMap("result", true);
        });
        server.on("Focus/delFocus", req -> {
            String uid = Db.str(req.user(), "uid");
            String target = target(db, req);
            db.table("follows").asList().removeIf(e -> uid.equals(Db.str(e.getAsJsonObject(), "uid"))
                    && target.equals(Db.str(e.getAsJsonObject(), "target_uid")));
            return Collections.singletonMap("result", true);
        });
        // the relation between the viewer and target_uid (CheckFocusBean)
        server.on("Focus/getFocus", req -> {
            String uid = Db.str(req.user(), "uid");
            String target = target(db, req);
            JsonObject relation = new JsonObject();
            relation.addProperty("login_uid", uid);
            relation.addProperty("target_uid", target);
            relation.addProperty("is_focus", follows(db, uid, target));
            relation.addProperty("be_focused", follows(db, target, uid));
            return relation;
        });
    }

    static boolean follows(Db db, String uid, String target) {
        for (JsonObject row : db.where("follows", "uid", uid)) {
            if (target.equals(Db.str(row, "target_uid"))) {
                return true;
            }
        }
        return false;
    }

    private static String target(Db db, ApiServer.Request req) throws ApiServer.ApiError {
        String target = req.get("target_uid");
        if (db.user(target) == null) {
            throw new ApiServer.ApiError("用户不存在");
        }
        return target;
    }
}
