// Stand-in of the app's REST server: its data, in memory, seeded from server/seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Db {
    private final JsonObject root;
    private long nextId = System.currentTimeMillis() % 100000 * 10;

    private Db(JsonObject root) {
        this.root = root;
    }

    static Db seed() {
        try (InputStreamReader in = new InputStreamReader(
                Db.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)) {
            return new Db(JsonParser.parseReader(in).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("server/seed.json", e);
        }
    }

    public JsonArray table(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** The rows of a table whose field has the value. */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    public JsonObject first(String table, String field, String value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public JsonObject user(String uid) {
        return first("users", "uid", uid);
    }

    public String newId() {
        return String.valueOf(++nextId);
    }

    public static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
