// Stand-in for the app's backend, which can't be had here: one call's context (params, caller,
// reply message) and the shared checks the methods make.
package stubserver;

import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

final class Ctx {
    /** A refused call: any code but "200", with the Chinese message the app toasts. */
    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        JSONObject handle(Ctx c) throws ApiError;
    }

    final State s;
    final JSONObject p;
    final String base;
    State.Member me;
    String token = "";
    String msg = "成功";
    /** The multipart file part "avatar", for member/avatar. */
    byte[] file;

    Ctx(State s, JSONObject params, String base) {
        this.s = s;
        this.p = params;
        this.base = base;
    }

    static ApiError err(String msg) {
        return new ApiError("400001", msg);
    }

    static ApiError notFound(String what) {
        return new ApiError("400002", what + "不存在");
    }

    /** A param as text; missing, JSON null and the client's "null" all read as "". */
    String str(String key) {
        Object v = p.opt(key);
        if (v == null || v == JSONObject.NULL) return "";
        String t = String.valueOf(v).trim();
        return "null".equals(t) ? "" : t;
    }

    String need(String key, String label) throws ApiError {
        String v = str(key);
        if (v.isEmpty()) throw err("请提供" + label);
        return v;
    }

    int num(String key, int def) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Teacher and school accounts only. */
    State.Member staff() throws ApiError {
        if (!me.isStaff()) throw err("仅老师或学校账号可以使用该功能");
        return me;
    }

    State.Member student() throws ApiError {
        if (me.isStaff()) throw err("仅考生可以使用该功能");
        return me;
    }

    /** Paths served by this server become absolute URLs; http(s) URLs and "" stay as they are. */
    String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path == null ? "" : path : base + path;
    }

    /** One page of rows: data.content plus data.page (page_index 1-based, page_size 20). */
    JSONObject page(List<JSONObject> rows) {
        int size = Math.max(1, Math.min(100, num("page_size", 20)));
        int index = Math.max(1, num("page_index", 1));
        int from = Math.min(rows.size(), (index - 1) * size), to = Math.min(rows.size(), from + size);
        int last = Math.max(1, (rows.size() + size - 1) / size);
        JSONObject page = Json.obj("total", rows.size(), "current_page", index, "first_index", 1, "last_index", last,
                "previous_index", Math.max(1, index - 1), "next_index", Math.min(last, index + 1));
        return Json.obj("content", Json.list(rows.subList(from, to)), "page", page);
    }

    /** Region ids "province,city" as their names "省 市" from the seed's region tree. */
    String regionTitle(String value) {
        if (value.isEmpty()) return "";
        String[] ids = value.split(",");
        StringBuilder out = new StringBuilder();
        JSONArray level = s.regions;
        for (String id : ids) {
            JSONObject hit = null;
            for (int i = 0; level != null && i < level.length(); i++)
                if (id.equals(level.optJSONObject(i).optString("id"))) hit = level.optJSONObject(i);
            if (hit == null) return "";
            out.append(out.length() == 0 ? "" : " ").append(hit.optString("name"));
            level = hit.optJSONArray("child");
        }
        return out.toString();
    }
}
