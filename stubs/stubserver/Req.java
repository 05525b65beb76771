// Stand-in for the app server's request reading: form fields, JSON bodies and multipart parts.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One request's fields by name (files as rows of the "file" table) and its passenger. */
final class Req {
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?i)content-type:\\s*(\\S+)");

    final StubServer s;
    final Store st;
    final JSONObject p = new JSONObject();
    final String token;

    Req(StubServer s, String token, String contentType, byte[] body) {
        this.s = s;
        this.st = s.store;
        this.token = token;
        String type = contentType == null ? "" : contentType.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("application/json") && !text.trim().isEmpty()) {
            p.putAll(JSON.parseObject(text));
        } else if (type.startsWith("multipart/")) {
            parts(contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""), body);
        } else if (!text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) p.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    /** Text parts become fields; a file part is stored and its field holds the file's uuid. */
    private void parts(String boundary, byte[] body) {
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            Matcher name = NAME.matcher(headers), file = FILE.matcher(headers), type = TYPE.matcher(headers);
            if (!name.find()) continue;
            if (file.find()) {
                String ext = file.group(1).replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1");
                JSONObject row = st.add("file", Store.o("uuid", st.id("file") + ext,
                        "type", type.find() ? type.group(1) : "application/octet-stream",
                        "bytes", content.getBytes(StandardCharsets.ISO_8859_1)));
                p.put(name.group(1), row.getString("uuid"));
            } else {
                p.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    boolean has(String k) {
        String v = s(k);
        return v != null && !v.isEmpty() && !v.equals("null");
    }

    String s(String k) {
        return p.getString(k);
    }

    double d(String k) {
        if (!has(k)) return 0;
        try {
            return Double.parseDouble(s(k));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(1, "参数错误：" + k);
        }
    }

    int i(String k) {
        return (int) Math.round(d(k));
    }

    long l(String k) {
        return (long) d(k);
    }

    /** The logged-in passenger, by the token header. */
    JSONObject me() {
        JSONObject u = meOrNull();
        if (u == null) throw new StubServer.Fail(10001, "登录已失效，请重新登录");
        return u;
    }

    JSONObject meOrNull() {
        JSONObject t = token == null ? null : st.find("session", "token", token);
        return t == null ? null : st.get("passenger", t.getString("passengerUuid"));
    }

    /** The public URL of a stored file. */
    String fileUrl(String fileUuid) {
        return s.getBaseUrl() + "/files/" + fileUuid;
    }

    /** Page nowPage (from 1) of ten rows. */
    static List<JSONObject> page(List<JSONObject> rows, int nowPage) {
        int from = Math.min(rows.size(), Math.max(0, nowPage - 1) * 10);
        return rows.subList(from, Math.min(rows.size(), from + 10));
    }
}
