// Stand-in of the app's REST server: the system config the app loads after sign-in (System/config: the gifts of the
// table "gifts" {gift_id, gold, icon_key}, and the secretary, the user marked "secretary").
package server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class SystemApi {
    private SystemApi() {
    }

    static void register(ApiServer server) {
        Db db = server.db;
        server.on("System/config", req -> {
            req.user();
            Map<String, Object> config = new LinkedHashMap<>();
            JsonObject system = new JsonObject();
            JsonObject secretary = db.first("users", "secretary", "1");
            system.addProperty("secretary", secretary == null ? "" : Db.str(secretary, "uid"));
            config.put("system_uid", system);
            config.put("gift_list", db.table("gifts"));
            return config;
        });
    }
}
