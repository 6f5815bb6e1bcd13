// Stand-in of the app's REST server: the messages tab's and the chat's endpoints (System/getBannerList, the chat
// allow-check focus//getFocus, User/checkAccountGold, User/getTargetInfo).
package server;

import com.google.gson.JsonObject;

import java.util.Collections;

final class ChatApi {
    private ChatApi() {
    }

    static void register(ApiServer server) {
        Db db = server.db;
        // type: "1" for an anchor's list, "0" for a user's
        server.on("System/getBannerList", req -> {
            req.user();
            return db.where("banners", "type", req.get("type"));
        });
        // two anchors may not chat with each other
        server.on("focus//getFocus", req -> {
            JsonObject user = req.user();
            JsonObject target = target(db, req);
            JsonObject canChat = new JsonObject();
            canChat.addProperty("login_uid", Db.str(user, "uid"));
            canChat.addProperty("target_uid", Db.str(target, "uid"));
            canChat.addProperty("chat", !(isAnchor(user) && isAnchor(target)));
            return canChat;
        });
        server.on("User/checkAccountGold", req -> {
            JsonObject user = req.user();
            target(db, req);
            return Collections.singletonMap("result", user.has("gold") && user.get("gold").getAsInt() > 0);
        });
        server.on("User/getTargetInfo", req -> {
            req.user();
            return Collections.singletonMap("is_auth", Db.str(target(db, req), "is_auth"));
        });
    }

    private static boolean isAnchor(JsonObject user) {
        return "1".equals(Db.str(user, "is_auth"));
    }

    private static JsonObject target(Db db, ApiServer.Request req) throws ApiServer.ApiError {
        JsonObject target = db.user(req.get("target_uid"));
        if (target == null) {
            throw new ApiServer.ApiError("用户不存在");
        }
        return target;
    }
}
