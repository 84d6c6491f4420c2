package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement of the app's server for tests and the start: one API request (its path, its query,
 * form or multipart text params, a JSON body, and the base address the client used).
 */
class Req {

    String path;
    String base;
    final Map<String, String> p = new HashMap<>();
    JSONObject json;

    boolean has(String k) {
        return p.containsKey(k);
    }

    String s(String k) {
        String v = p.get(k);
        return v == null ? "" : v;
    }

    /** Text that must say something: trimmed, "" when blank. */
    String text(String k) {
        return s(k).trim();
    }

    int i(String k) {
        return Store.toInt(p.get(k));
    }

    /** A comma-joined list: split, trimmed, empty parts dropped. */
    List<String> list(String k) {
        List<String> out = new ArrayList<>();
        for (String x : s(k).split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    /** The acting user: the userId param (the app always sends it), "" when absent or "0". */
    String uid() {
        String u = text("userId");
        return "0".equals(u) ? "" : u;
    }
}
