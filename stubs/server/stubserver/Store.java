// Part of the stand-in backend: the data it holds in memory, seeded from seed.json.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Store {

    private final JSONObject data;
    private long nextId = 10000;

    private Store(JSONObject data) {
        this.data = data;
    }

    /** seed.json, with each area's seed-AREA.json merged in. */
    static Store seed() throws IOException {
        JSONObject data = read("seed.json");
        for (String area : Endpoints.AREAS) {
            data.putAll(read("seed-" + area + ".json"));
        }
        return new Store(data);
    }

    private static JSONObject read(String name) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream(name)) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) {
                buf.write(b, 0, n);
            }
            return JSON.parseObject(new String(buf.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    /** A named collection; created empty when the seed has none. */
    public synchronized JSONArray list(String name) {
        JSONArray a = data.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            data.put(name, a);
        }
        return a;
    }

    public synchronized JSONObject object(String name) {
        JSONObject o = data.getJSONObject(name);
        if (o == null) {
            o = new JSONObject();
            data.put(name, o);
        }
        return o;
    }

    /** The item of a collection whose field equals the value (compared as text), or null. */
    public synchronized JSONObject find(String name, String field, Object value) {
        if (value == null) {
            return null;
        }
        for (Object o : list(name)) {
            JSONObject item = (JSONObject) o;
            if (value.toString().equals(item.getString(field))) {
                return item;
            }
        }
        return null;
    }

    /** Adds the item with a new id in the given id field and returns it. */
    public synchronized JSONObject add(String name, String idField, JSONObject item) {
        item.put(idField, nextId++);
        list(name).add(item);
        return item;
    }

    public synchronized long newId() {
        return nextId++;
    }

    public static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public synchronized JSONObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }
}
