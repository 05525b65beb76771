// Stand-in for the app server's database: named tables of JSON rows, kept in memory.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Rows carry the field names of the app's entities, so most go out as they are. Lock on the store
 * to read or change several rows at once (every request runs under that lock).
 */
public final class Store {
    private final Map<String, List<JSONObject>> tables = new TreeMap<>();
    private int seq;

    synchronized void clear() {
        tables.clear();
    }

    /** A row from key, value pairs. */
    public static JSONObject o(Object... kv) {
        JSONObject row = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) row.put((String) kv[i], kv[i + 1]);
        return row;
    }

    /** A copy with only these comma-separated keys, in their order. */
    public static JSONObject pick(JSONObject row, String keys) {
        JSONObject out = new JSONObject(true);
        for (String k : keys.split(",")) out.put(k, row.get(k));
        return out;
    }

    /** A new uuid such as "order-12". */
    public synchronized String id(String prefix) {
        return prefix + "-" + (++seq);
    }

    /** Adds the row, giving it a uuid when it has none. */
    public synchronized JSONObject add(String table, JSONObject row) {
        if (!row.containsKey("uuid")) row.put("uuid", id(table));
        tables.computeIfAbsent(table, k -> new ArrayList<>()).add(row);
        return row;
    }

    public synchronized List<JSONObject> all(String table) {
        return Collections.unmodifiableList(tables.getOrDefault(table, new ArrayList<>()));
    }

    public synchronized JSONObject get(String table, String uuid) {
        return find(table, "uuid", uuid);
    }

    public synchronized JSONObject find(String table, String key, Object value) {
        for (JSONObject row : all(table)) if (Objects.equals(str(row.get(key)), str(value))) return row;
        return null;
    }

    /** Matching rows, newest first. */
    public synchronized List<JSONObject> where(String table, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : all(table)) if (test.test(row)) out.add(0, row);
        return out;
    }

    public synchronized void remove(String table, JSONObject row) {
        tables.getOrDefault(table, new ArrayList<>()).remove(row);
    }

    private static String str(Object v) {
        return v == null ? null : v.toString();
    }
}
