// Part of the stand-in for the app's backends, written for this app: the in-memory store.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * One JSON document: named collections (arrays of objects, each with an "id") and named single
 * objects (e.g. "settings", "menu"). It starts from the seed files and tests may fill it; handlers
 * read and change it, so a later read shows a change. Values compare as text, so 7, 7L and "7"
 * are the same id. What is returned is the stored object itself: changing it changes the store.
 */
public final class Store {

    private final JSONObject doc = new JSONObject(true);

    /** The collection's rows (created empty when missing). */
    public synchronized JSONArray list(String collection) {
        JSONArray rows = doc.getJSONArray(collection);
        if (rows == null) {
            rows = new JSONArray();
            doc.put(collection, rows);
        }
        return rows;
    }

    /** A named single object (created empty when missing). */
    public synchronized JSONObject object(String name) {
        JSONObject o = doc.getJSONObject(name);
        if (o == null) {
            o = new JSONObject(true);
            doc.put(name, o);
        }
        return o;
    }

    /** Switches tests and handlers read, e.g. "domainConfigFailPorts". */
    public JSONObject settings() {
        return object("settings");
    }

    public synchronized JSONObject get(String collection, Object id) {
        return first(collection, "id", id);
    }

    public synchronized JSONObject first(String collection, String field, Object value) {
        List<JSONObject> found = find(collection, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized List<JSONObject> find(String collection, String field, Object value) {
        return find(collection, row -> same(row.get(field), value));
    }

    public synchronized List<JSONObject> find(String collection, Predicate<JSONObject> test) {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < list(collection).size(); i++) {
            JSONObject row = list(collection).getJSONObject(i);
            if (test.test(row)) found.add(row);
        }
        return found;
    }

    /** Adds a copy of row; it gets the next free number as "id" when it has none. Returns the stored row. */
    public synchronized JSONObject insert(String collection, Map<String, ?> row) {
        JSONObject stored = new JSONObject(true);
        stored.putAll(row);
        if (stored.get("id") == null) stored.put("id", nextId(collection));
        list(collection).add(stored);
        return stored;
    }

    /** Puts changes into the row with this id; returns it, or null when there is none. */
    public synchronized JSONObject update(String collection, Object id, Map<String, ?> changes) {
        JSONObject row = get(collection, id);
        if (row != null) row.putAll(changes);
        return row;
    }

    public synchronized boolean remove(String collection, Object id) {
        return list(collection).remove(get(collection, id));
    }

    public synchronized long nextId(String collection) {
        long max = 0;
        for (JSONObject row : find(collection, row -> true)) {
            try {
                max = Math.max(max, Long.parseLong(String.valueOf(row.get("id"))));
            } catch (NumberFormatException ignored) {
            }
        }
        return max + 1;
    }

    /** Adds a document's collections' rows and its objects' fields to the store (seed files, tests). */
    public synchronized void load(String json) {
        JSONObject in = JSON.parseObject(json, Feature.OrderedField);
        for (Map.Entry<String, Object> e : in.entrySet()) {
            if (e.getValue() instanceof JSONArray) {
                list(e.getKey()).addAll((JSONArray) e.getValue());
            } else if (e.getValue() instanceof JSONObject) {
                object(e.getKey()).putAll((JSONObject) e.getValue());
            } else {
                doc.put(e.getKey(), e.getValue());
            }
        }
    }

    /** Rows pageNum (from 1) of pageSize rows each. */
    public static <T> List<T> page(List<T> rows, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + pageSize, rows.size())));
    }

    public static boolean same(Object a, Object b) {
        return a == null ? b == null : b != null && String.valueOf(a).equals(String.valueOf(b));
    }
}
