// Stand-in of the app's REST server: the User/... endpoints.
package server;

import com.google.gson.JsonObject;

import java.util.UUID;

final class UserApi {
    private UserApi() {
    }

    static void register(ApiServer server) {
        Db db = server.db;
        // token = phone, secret = SHA-1 of the password
        server.on("User/login", req -> {
            JsonObject user = db.first("users", "phone", req.get("token"));
            if (user == null || !Db.str(user, "password").equalsIgnoreCase(req.get("secret"))) {
                throw new ApiServer.ApiError("手机号或密码错误");
            }
            return signIn(user);
        });
        // the signed-in user, read as SmileUserInfo
        server.on("User/getInfo", req -> info(req.user()));
    }

    static JsonObject info(JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("user_id", Db.str(user, "uid"));
        for (String field : new String[]{"nickname", "avatar", "gold", "is_auth", "auth_review"}) {
            info.addProperty(field, Db.str(user, field));
        }
        return info;
    }

    /** A new session for the user: the reply the app reads as UserBean. */
    static JsonObject signIn(JsonObject user) {
        user.addProperty("session_key", UUID.randomUUID().toString().replace("-", ""));
        JsonObject bean = new JsonObject();
        for (String field : new String[]{"uid", "nickname", "session_key", "wy_password", "gender", "reg_type"}) {
            bean.addProperty(field, Db.str(user, field));
        }
        return bean;
    }
}
