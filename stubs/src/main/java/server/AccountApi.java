// Stand-in of the app's REST server: accounts (User/checkAccount, sendCaptcha, register, forget, user/checkThird,
// User/getcossign) over the table "users", with the SMS codes sent in the table "captchas" {phone, code}.
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class AccountApi {
    /** The app's login type of a QQ account (QqLoginHelper.loginType); phone accounts are "1". */
    static final String QQ = "3";
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(ApiServer server) {
        Db db = server.db;
        // token = phone
        server.on("User/checkAccount", req -> result(db.first("users", "phone", token(req)) != null));
        // the SMS service: a new code for the phone, sent as a text message (here: printed on the console)
        server.on("User/sendCaptcha", req -> {
            String phone = token(req);
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            db.table("captchas").asList().removeIf(e -> phone.equals(Db.str(e.getAsJsonObject(), "phone")));
            JsonObject row = new JsonObject();
            row.addProperty("phone", phone);
            row.addProperty("code", code);
            db.table("captchas").add(row);
            System.out.println("[SMS to " + phone + "] LiveSmile verification code: " + code);
            return result(true);
        });
        // a new phone account (with its captcha), or register-or-login: a known account (token = its phone or QQ
        // openid) signs in with its credential, and takes the nickname/avatar sent with it; a new QQ openid is created
        server.on("User/register", req -> {
            String token = token(req);
            JsonObject user = db.first("users", "phone", token);
            if (req.params.containsKey("captcha")) {
                if (user != null) {
                    throw new ApiServer.ApiError("该手机号已注册");
                }
                useCode(db, token, req.get("captcha"));
                user = newUser(db, "1", "phone", token, req.get("secret"));
            } else if (user != null) {
                if (!Db.str(user, "password").equalsIgnoreCase(req.get("secret"))) {
                    throw new ApiServer.ApiError("手机号或密码错误");
                }
            } else if (QQ.equals(req.get("type"))) {
                if (req.get("access_token").isEmpty()) {
                    throw new ApiServer.ApiError("QQ授权失败，请重试");
                }
                user = db.first("users", "qq_openid", token);
                if (user == null) {
                    user = newUser(db, QQ, "qq_openid", token, req.get("secret"));
                }
                user.addProperty("qq_access_token", req.get("access_token"));
            } else {
                throw new ApiServer.ApiError("验证码错误");
            }
            if (!req.get("nickname").isEmpty()) {
                user.addProperty("nickname", req.get("nickname"));
                user.addProperty("avatar", req.get("avatar"));
                ApiServer.syncProfile(user);
            }
            return UserApi.signIn(user);
        });
        // token = phone, secret = SHA-1 of the new password
        server.on("User/forget", req -> {
            JsonObject user = db.first("users", "phone", token(req));
            if (user == null) {
                throw new ApiServer.ApiError("该手机号未注册");
            }
            useCode(db, token(req), req.get("captcha"));
            user.addProperty("password", req.get("secret"));
            return result(true);
        });
        // token = QQ openid: whether an account signs in with it
        server.on("user/checkThird", req -> result(QQ.equals(req.get("type"))
                && db.first("users", "qq_openid", token(req)) != null));
        // where an upload goes in the COS bucket, and its signature
        server.on("User/getcossign", req -> {
            Map<String, String> sign = new LinkedHashMap<>();
            sign.put("bucket", "livesmile");
            sign.put("directory", "upload/" + req.get("type"));
            sign.put("file_name", UUID.randomUUID().toString().replace("-", "") + ".jpg");
            sign.put("sign", UUID.randomUUID().toString());
            return sign;
        });
    }

    private static String token(ApiServer.Request req) throws ApiServer.ApiError {
        if (req.get("token").isEmpty()) {
            throw new ApiServer.ApiError("账号不能为空");
        }
        return req.get("token");
    }

    /** The phone's last code, used up when it matches. */
    private static void useCode(Db db, String phone, String code) throws ApiServer.ApiError {
        JsonObject row = db.first("captchas", "phone", phone);
        if (row == null || code.isEmpty() || !code.equals(Db.str(row, "code"))) {
            throw new ApiServer.ApiError("验证码错误");
        }
        db.table("captchas").remove(row);
    }

    private static JsonObject newUser(Db db, String regType, String key, String token, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", db.newId());
        user.addProperty(key, token);
        user.addProperty("password", password);
        user.addProperty("reg_type", regType);
        user.addProperty("wy_password", UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("nickname", "");
        user.addProperty("avatar", "");
        user.addProperty("gender", "");
        user.addProperty("is_auth", "0");
        user.addProperty("gold", 0);
        db.table("users").add(user);
        ApiServer.syncProfile(user);
        return user;
    }

    private static Map<String, Boolean> result(boolean result) {
        return Collections.singletonMap("result", result);
    }
}
