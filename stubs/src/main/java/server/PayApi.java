// Stand-in of the app's REST server: buying gold (pay/goldList, pay/buyGold, and pay/notify where Alipay tells of a
// paid trade) over the tables "gold_list" (the packages) and "orders"; and the app's web pages at /h5/
// (server/h5.html: the agreement, the gold page, any other /h5/#/name as a plain page).
package server;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class PayApi {
    private PayApi() {
    }

    static void register(ApiServer server) {
        Db db = server.db;
        server.on("pay/goldList", req -> {
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("gold", req.user().get("gold").getAsInt());
            page.put("list", db.table("gold_list"));
            return page;
        });
        // the order, at the package's own price; its gold (with the bonus of the pay service) comes only once paid
        server.on("pay/buyGold", req -> {
            String uid = Db.str(req.user(), "uid");
            JsonObject product = db.first("gold_list", "product_id", req.get("product_id"));
            if (product == null) {
                throw new ApiServer.ApiError("商品不存在");
            }
            String bonus = Db.str(product, "1".equals(req.get("pay_type")) ? "aliGold" : "wxGold");
            JsonObject order = new JsonObject();
            order.addProperty("order_id", UUID.randomUUID().toString().replace("-", ""));
            order.addProperty("uid", uid);
            order.addProperty("type", req.get("type"));
            order.addProperty("pay_type", req.get("pay_type"));
            order.addProperty("money", Db.str(product, "money"));
            order.addProperty("gold", product.get("gold").getAsInt() + Integer.parseInt(bonus));
            order.addProperty("paid", false);
            db.table("orders").add(order);
            Map<String, String> reply = new LinkedHashMap<>();
            reply.put("order_id", Db.str(order, "order_id"));
            reply.put("order_info", "out_trade_no=" + Db.str(order, "order_id") + "&total_amount=" + Db.str(order, "money")
                    + "&notify_url=" + URLEncoder.encode(server.url() + "/Qj/pay/notify", StandardCharsets.UTF_8));
            return reply;
        });
        // credited once, and only for a trade Alipay has paid
        server.on("pay/notify", req -> {
            JsonObject order = db.first("orders", "order_id", req.get("out_trade_no"));
            if (order != null && !order.get("paid").getAsBoolean() && PayTask.isTradePaid(Db.str(order, "order_id"))) {
                order.addProperty("paid", true);
                JsonObject user = db.user(Db.str(order, "uid"));
                user.addProperty("gold", user.get("gold").getAsInt() + order.get("gold").getAsInt());
            }
            return "success";
        });
        try (InputStream in = PayApi.class.getResourceAsStream("/server/h5.html")) {
            server.page("/h5/", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("server/h5.html", e);
        }
    }
}
