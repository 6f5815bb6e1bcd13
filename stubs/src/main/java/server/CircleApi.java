// Stand-in of the app's REST server: moments (Circle/...) and their sharing (System/shareConfig), kept in the tables
// "moments" {moment_id, user_id, type 0 photo / 1 video, media, content, release_time, like_count, play_count,
// share_count, pay_count} and "likes" {like_id, uid, moment_id}; a reward moves a gift's gold (table "gifts") from the
// viewer to the author.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class CircleApi {
    private CircleApi() {
    }

    static void register(ApiServer server) {
        Db db = server.db;
        // 热门: the most liked first, one page
        server.on("Circle/recommend", req -> {
            String uid = Db.str(req.user(), "uid");
            List<JsonObject> all = moments(db, m -> true);
            all.sort(Comparator.comparingLong((JsonObject m) -> num(m, "like_count")).reversed());
            return feed(db, uid, all, 0, count(req));
        });
        // 最新: the newest first, the next page older than release_time
        server.on("Circle/timeline", req -> feed(db, Db.str(req.user(), "uid"),
                olderThan(req, moments(db, m -> true)), 0, count(req)));
        // 关注: the moments of the users the viewer follows, paged by start
        server.on("Circle/list", req -> {
            String uid = Db.str(req.user(), "uid");
            return feed(db, uid, moments(db, m -> FocusApi.follows(db, uid, Db.str(m, "user_id"))), start(req), count(req));
        });
        // a user's moments (target_uid), paged by start
        server.on("Circle/myMoment", req -> feed(db, Db.str(req.user(), "uid"),
                moments(db, m -> req.get("target_uid").equals(Db.str(m, "user_id"))), start(req), count(req)));
        // the moments the viewer liked, the last liked first, paged by like_id
        server.on("Circle/myLike", req -> {
            String uid = Db.str(req.user(), "uid");
            List<JsonObject> liked = new ArrayList<>();
            for (JsonObject like : db.where("likes", "uid", uid)) {
                JsonObject moment = db.first("moments", "moment_id", Db.str(like, "moment_id"));
                String cursor = req.get("like_id");
                if (moment != null && (cursor.isEmpty() || num(like, "like_id") < Long.parseLong(cursor))) {
                    JsonObject row = moment.deepCopy();
                    row.add("like_id", like.get("like_id"));
                    liked.add(row);
                }
            }
            liked.sort(Comparator.comparingLong((JsonObject m) -> num(m, "like_id")).reversed());
            return feed(db, uid, liked, 0, count(req));
        });
        server.on("Circle/addlike", req -> {
            String uid = Db.str(req.user(), "uid");
            JsonObject moment = moment(db, req);
            if (like(db, uid, moment) != null) {
                throw new ApiServer.ApiError("已经赞过了");
            }
            JsonObject like = new JsonObject();
            like.addProperty("like_id", db.newId());
            like.addProperty("uid", uid);
            like.addProperty("moment_id", Db.str(moment, "moment_id"));
            db.table("likes").add(like);
            add(moment, "like_count", 1);
            return result(true);
        });
        server.on("Circle/delLike", req -> {
            JsonObject moment = moment(db, req);
            JsonObject like = like(db, Db.str(req.user(), "uid"), moment);
            if (like != null) {
                db.table("likes").remove(like);
                add(moment, "like_count", -1);
            }
            return result(true);
        });
        server.on("Circle/delMoment", req -> {
            String uid = Db.str(req.user(), "uid");
            JsonObject moment = moment(db, req);
            if (!uid.equals(Db.str(moment, "user_id"))) {
                throw new ApiServer.ApiError("只能删除自己的动态");
            }
            db.table("moments").remove(moment);
            db.table("likes").asList().removeIf(e -> Db.str(moment, "moment_id").equals(Db.str(e.getAsJsonObject(), "moment_id")));
            return result(true);
        });
        server.on("Circle/reward", req -> {
            JsonObject viewer = req.user();
            JsonObject moment = moment(db, req);
            JsonObject gift = db.first("gifts", "gift_id", req.get("gift_id"));
            if (gift == null) {
                throw new ApiServer.ApiError("礼物不存在");
            }
            long gold = num(gift, "gold");
            if (num(viewer, "gold") < gold) {
                ApiServer.ApiError refused = new ApiServer.ApiError(200, "金币不足，请先充值");
                refused.payload = result(false);
                throw refused;
            }
            add(viewer, "gold", -gold);
            add(db.user(Db.str(moment, "user_id")), "gold", gold);
            add(moment, "pay_count", gold);
            return result(true);
        });
        server.on("Circle/playCount", req -> {
            req.user();
            add(moment(db, req), "play_count", 1);
            return result(true);
        });
        // type 1: a moment's share (counted when asked for); its page is the moment's on the server's h5 site
        server.on("System/shareConfig", req -> {
            req.user();
            Map<String, Object> share = new LinkedHashMap<>();
            if ("1".equals(req.get("type"))) {
                JsonObject moment = moment(db, req);
                add(moment, "share_count", 1);
                share.put("title", "来看看我的动态");
                share.put("text", Db.str(moment, "content"));
                share.put("url", server.url() + "/h5/#/moment/" + Db.str(moment, "moment_id"));
            } else {
                share.put("title", "LiveSmile");
                share.put("text", "");
                share.put("url", server.url() + "/h5/#/");
            }
            share.put("image_url", "");
            Map<String, Integer> limit = new LinkedHashMap<>();
            for (String platform : new String[]{"qq", "wechat", "wechat_timeline", "weibo"}) {
                limit.put(platform, 1);
            }
            share.put("share_limit", limit);
            Map<String, Object> success = new LinkedHashMap<>();
            success.put("httpInterface", "");
            success.put("params", Collections.emptyMap());
            share.put("success", success);
            return share;
        });
    }

    private static List<JsonObject> moments(Db db, Predicate<JsonObject> which) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : db.table("moments")) {
            if (which.test(e.getAsJsonObject())) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject m) -> num(m, "release_time")).reversed());
        return rows;
    }

    private static List<JsonObject> olderThan(ApiServer.Request req, List<JsonObject> moments) {
        String cursor = req.get("release_time");
        if (!cursor.isEmpty()) {
            moments.removeIf(m -> num(m, "release_time") >= Long.parseLong(cursor));
        }
        return moments;
    }

    /** One page of moments as the app reads it (AllDynamicBean): their authors and the viewer's likes beside. */
    private static Map<String, Object> feed(Db db, String uid, List<JsonObject> moments, int start, int count) {
        List<JsonObject> page = moments.subList(Math.min(start, moments.size()), Math.min(start + count, moments.size()));
        Map<String, JsonObject> users = new LinkedHashMap<>();
        for (JsonObject m : page) {
            JsonObject user = db.user(Db.str(m, "user_id"));
            JsonObject bean = new JsonObject();
            bean.addProperty("user_id", Db.str(user, "uid"));
            bean.addProperty("nickname", Db.str(user, "nickname"));
            bean.addProperty("avatar", Db.str(user, "avatar"));
            users.put(Db.str(user, "uid"), bean);
        }
        JsonArray likes = new JsonArray();
        for (JsonObject like : db.where("likes", "uid", uid)) {
            likes.add(Db.str(like, "moment_id"));
        }
        Map<String, Object> feed = new LinkedHashMap<>();
        feed.put("start", start + page.size());
        feed.put("moment_list", new ArrayList<>(page));
        feed.put("user", new ArrayList<>(users.values()));
        feed.put("like", likes);
        return feed;
    }

    private static JsonObject moment(Db db, ApiServer.Request req) throws ApiServer.ApiError {
        JsonObject moment = db.first("moments", "moment_id", req.get("moment_id"));
        if (moment == null) {
            throw new ApiServer.ApiError("动态不存在");
        }
        return moment;
    }

    private static JsonObject like(Db db, String uid, JsonObject moment) {
        for (JsonObject like : db.where("likes", "uid", uid)) {
            if (Db.str(moment, "moment_id").equals(Db.str(like, "moment_id"))) {
                return like;
            }
        }
        return null;
    }

    private static int start(ApiServer.Request req) {
        return req.get("start").isEmpty() ? 0 : Integer.parseInt(req.get("start"));
    }

    private static int count(ApiServer.Request req) {
        return req.get("count").isEmpty() ? 20 : Integer.parseInt(req.get("count"));
    }

    private static long num(JsonObject row, String field) {
        String value = Db.str(row, field);
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }

    private static void add(JsonObject row, String field, long by) {
        row.addProperty(field, num(row, field) + by);
    }

    private static Map<String, Boolean> result(boolean result) {
        return Collections.singletonMap("result", result);
    }
}
