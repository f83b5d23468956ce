// Stand-in for the app's backend, which can't be had here: small org.json helpers for building replies.
package stubserver;

import java.util.Collection;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Json {
    private Json() {}

    /** Key/value pairs into an object; null values are left out. */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONObject put(JSONObject o, String key, Object value) {
        if (value == null) return o;
        try {
            o.put(key, value instanceof Collection ? new JSONArray((Collection<?>) value) : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    static JSONArray arr(Object... items) {
        JSONArray a = new JSONArray();
        for (Object x : items) if (x != null) a.put(x);
        return a;
    }

    static JSONArray list(List<?> items) {
        return new JSONArray(items);
    }

    /**
     * A server-driven UI row: the discriminator goes under "style" and, unless the caller set its
     * own "type" (profile inputs), under "type" too, since the app reads either.
     */
    static JSONObject row(String style, Object... kv) {
        JSONObject o = obj(kv);
        put(o, "style", style);
        if (!o.has("type")) put(o, "type", style);
        return o;
    }

    /** A label/value line (test_item_field style) as most detail cards show it. */
    static JSONObject field(String style, String title, String value) {
        return row(style, "title", title, "subtitle", value, "value", value);
    }

    static JSONObject line(String title, String value) {
        return field("test_item_field", title, value);
    }

    static String token() {
        return java.util.UUID.randomUUID().toString().replace("-", "");
    }

    static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    static JSONArray parseArray(String text) {
        try {
            return new JSONArray(text);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
