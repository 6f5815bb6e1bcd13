// Stand-in of the app's REST server: the video call (Chat/...), kept in the table "conversations". The anchor of a
// call (is_auth 1) sets its price a minute ("price"); the other user pays it, minute by minute, from "gold" in "users"
// to the anchor; a call to a user with "free_minutes" (the secretary) starts with those minutes free.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;

public final class AvChatApi {
    private AvChatApi() {
    }

    static void register(ApiServer server) {
        Db db = server.db;
        server.on("Chat/ready", req -> {
            JsonObject c = open(db, Db.str(req.user(), "uid"), req.get("target_uid"));
            JsonObject reply = new JsonObject();
            reply.addProperty("conversation_id", Db.str(c, "c_id"));
            reply.addProperty("pay", Db.str(c, "payer"));
            reply.addProperty("price", num(c, "price"));
            reply.addProperty("free", num(c, "free_minutes") > 0);
            reply.addProperty("free_minutes", num(c, "free_minutes"));
            reply.addProperty("gold", num(db.user(Db.str(c, "payer")), "gold"));
            return reply;
        });
        // one more minute, asked by the payer when the paid time runs out: life = the seconds it buys
        server.on("Chat/continue", req -> {
            JsonObject c = conversation(db, req, true);
            JsonObject payer = db.user(Db.str(c, "payer"));
            int price = num(c, "price");
            boolean open = !c.has("finished");
            boolean billing = false;
            int life = 0;
            if (open && num(c, "free_minutes") > 0 && !c.has("free_used")) {
                c.addProperty("free_used", true);
                life = 60 * num(c, "free_minutes");
            } else if (open && num(payer, "gold") >= price) {
                addGold(payer, -price);
                addGold(db.user(Db.str(c, "anchor")), price);
                c.addProperty("money", num(c, "money") + price);
                billing = true;
                life = 60;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("billing", billing);
            reply.addProperty("life", life);
            reply.addProperty("next_request", open && num(payer, "gold") >= price);
            return reply;
        });
        server.on("chat/finish", req -> {
            JsonObject c = conversation(db, req, true);
            c.addProperty("finished", true);
            JsonObject reply = info(c);
            reply.add("people_praise", labels(db, "praise"));
            reply.add("people_criticism", labels(db, "criticism"));
            return reply;
        });
        server.on("Chat/getConversationInfo", req -> info(conversation(db, req, false)));
        server.on("Chat/appraise", req -> {
            JsonObject c = conversation(db, req, false);
            String uid = Db.str(req.user(), "uid");
            JsonObject row = new JsonObject();
            row.addProperty("c_id", Db.str(c, "c_id"));
            row.addProperty("uid", uid);
            row.addProperty("target_uid", Db.str(c, uid.equals(Db.str(c, "caller")) ? "target" : "caller"));
            row.add("labels", JsonParser.parseString(req.get("appraise")).getAsJsonArray());
            db.table("appraisals").add(row);
            return Collections.singletonMap("result", true);
        });
        // the caller's answer: 0 refused, 1 no answer, 2 answered
        server.on("Chat/answerStatus", req -> {
            conversation(db, req, false).addProperty("answer_status", req.get("type"));
            return Collections.singletonMap("result", true);
        });
        server.on("Chat/sendGift", req -> {
            JsonObject sender = req.user();
            JsonObject target = db.user(req.get("target_uid"));
            JsonObject gift = db.first("gifts", "gift_id", req.get("gift_id"));
            if (target == null || gift == null) {
                throw new ApiServer.ApiError("礼物发送失败");
            }
            if (num(sender, "gold") < num(gift, "gold")) {
                throw new ApiServer.ApiError(200, "金币不足，请先充值");
            }
            addGold(sender, -num(gift, "gold"));
            addGold(target, num(gift, "gold"));
            return new JsonObject();
        });

    }

    /**
     * The peer's app placing a call to `to`: its Chat/ready, then the extend message its AVChatUI.startCall sends
     * with the call (read by the callee as a ReadyOfAvchatBean).
     */
    public static String peerCall(ApiServer server, String from, String to) {
        synchronized (server.db) {
            JsonObject c;
            try {
                c = open(server.db, from, to);
            } catch (ApiServer.ApiError e) {
                throw new IllegalArgumentException(e.getMessage());
            }
            JsonObject caller = server.db.user(from);
            JsonObject extra = new JsonObject();
            extra.addProperty("conversation_id", Db.str(c, "c_id"));
            extra.addProperty("pay", Db.str(c, "payer"));
            extra.addProperty("price", num(c, "price"));
            extra.addProperty("free", num(c, "free_minutes") > 0);
            extra.addProperty("chatId", 0);
            extra.addProperty("fromUserId", from);
            extra.addProperty("fromAvatar", Db.str(caller, "avatar"));
            extra.addProperty("fromNickName", Db.str(caller, "nickname"));
            return extra.toString();
        }
    }

    /** A new conversation from `caller` to `target`: the anchor's price, paid by the other one. */
    private static JsonObject open(Db db, String caller, String target) throws ApiServer.ApiError {
        JsonObject from = db.user(caller);
        JsonObject to = db.user(target);
        if (from == null || to == null || caller.equals(target)) {
            throw new ApiServer.ApiError("用户不存在");
        }
        JsonObject anchor = "1".equals(Db.str(to, "is_auth")) ? to : "1".equals(Db.str(from, "is_auth")) ? from : null;
        if (anchor == null) {
            throw new ApiServer.ApiError("只能与主播视频聊天");
        }
        JsonObject c = new JsonObject();
        c.addProperty("c_id", db.newId());
        c.addProperty("caller", caller);
        c.addProperty("target", target);
        c.addProperty("anchor", Db.str(anchor, "uid"));
        c.addProperty("payer", anchor == to ? caller : target);
        c.addProperty("price", num(anchor, "price"));
        c.addProperty("free_minutes", num(to, "free_minutes"));
        c.addProperty("money", 0);
        db.table("conversations").add(c);
        return c;
    }

    /** The conversation c_id of the signed-in user (its payer only, if asked). */
    private static JsonObject conversation(Db db, ApiServer.Request req, boolean payerOnly) throws ApiServer.ApiError {
        String uid = Db.str(req.user(), "uid");
        JsonObject c = db.first("conversations", "c_id", req.get("c_id"));
        if (c == null || !(uid.equals(Db.str(c, "payer")) || !payerOnly && uid.equals(Db.str(c, "anchor")))) {
            throw new ApiServer.ApiError("通话不存在");
        }
        return c;
    }

    private static JsonObject info(JsonObject c) {
        JsonObject info = new JsonObject();
        info.addProperty("money", String.valueOf(num(c, "money")));
        JsonObject reply = new JsonObject();
        reply.add("c_info", info);
        return reply;
    }

    private static JsonArray labels(Db db, String type) {
        JsonArray labels = new JsonArray();
        for (JsonObject label : db.where("labels", "type", type)) {
            labels.add(label);
        }
        return labels;
    }

    private static int num(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static void addGold(JsonObject user, int gold) {
        user.addProperty("gold", num(user, "gold") + gold);
    }
}
