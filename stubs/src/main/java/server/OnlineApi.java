// Stand-in of the app's REST server: the online lists (User/AnchorCallList, AnchorList, myFocusOnline), User/search
// and User/filter over the anchors in its data (users with is_auth 1, but the secretary), in pages of PAGE ordered by the time field the
// app pages by (call_time or login_time: the app sends the last one it has, the next page is older).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OnlineApi {
    static final int PAGE = 4;

    private OnlineApi() {
    }

    static void register(ApiServer server) {
        Db db = server.db;
        server.on("User/AnchorCallList", req -> page(db, anchors(db), "call_time", req.get("call_time")));
        server.on("User/AnchorList", req -> page(db, anchors(db), "login_time", req.get("login_time")));
        server.on("User/myFocusOnline", req -> {
            List<JsonObject> followed = new ArrayList<>();
            for (JsonObject row : db.where("follows", "uid", Db.str(req.user(), "uid"))) {
                followed.add(db.user(Db.str(row, "target_uid")));
            }
            return page(db, followed, "login_time", req.get("login_time"));
        });
        server.on("User/search", req -> {
            String keyword = req.get("keyword").trim();
            if (keyword.isEmpty()) {
                throw new ApiServer.ApiError("请输入搜索内容");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject user : anchors(db)) {
                if (Db.str(user, "nickname").contains(keyword) || Db.str(user, "uid").equals(keyword)) {
                    found.add(user);
                }
            }
            return list(db, found);
        });
        server.on("User/filter", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject user : anchors(db)) {
                if ((req.get("province").isEmpty() || req.get("province").equals(Db.str(user, "province")))
                        && (req.get("city").isEmpty() || req.get("city").equals(Db.str(user, "city")))) {
                    found.add(user);
                }
            }
            return page(db, found, "login_time", req.get("login_time"));
        });
    }

    /** The anchors, less the secretary (the support account). */
    static List<JsonObject> anchors(Db db) {
        List<JsonObject> anchors = db.where("users", "is_auth", "1");
        anchors.removeIf(user -> "1".equals(Db.str(user, "secretary")));
        return anchors;
    }

    /** The users older than the cursor by the field, newest first, one page of them. */
    private static Map<String, Object> page(Db db, List<JsonObject> users, String field, String before) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : users) {
            if (before.isEmpty() || time(user, field) < Long.parseLong(before)) {
                rows.add(user);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject user) -> time(user, field)).reversed());
        return list(db, rows.subList(0, Math.min(PAGE, rows.size())));
    }

    /** OnlineBean: {user_list: [UserListBean], image_lib}. */
    private static Map<String, Object> list(Db db, List<JsonObject> users) {
        JsonArray list = new JsonArray();
        for (JsonObject user : users) {
            JsonObject item = new JsonObject();
            item.addProperty("user_id", Db.str(user, "uid"));
            for (String f : new String[]{"nickname", "signature", "first_bg", "call_time", "login_time"}) {
                item.addProperty(f, Db.str(user, f));
            }
            state(user, item);
            list.add(item);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("user_list", list);
        bean.put("image_lib", imageLib(db));
        return bean;
    }

    /** A user's level and state (on/offline, do-not-disturb, active status): "0" where the data has none. */
    static void state(JsonObject user, JsonObject into) {
        for (String f : new String[]{"anchor_level", "online", "disturb", "active_status"}) {
            into.addProperty(f, Db.str(user, f).isEmpty() ? "0" : Db.str(user, f));
        }
    }

    /** The server's icons: level badges, on/offline marks and states (MySpaceBean.ImageLibBean). */
    static JsonObject imageLib(Db db) {
        return db.table("image_lib").get(0).getAsJsonObject();
    }

    private static long time(JsonObject user, String field) {
        String value = Db.str(user, field);
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }
}
