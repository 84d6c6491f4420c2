package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement of the app's server for tests and the start. It answers every path HttpCent builds
 * ({code,msg,data}, HTTP 200; code 200 success, 2000 refusal, 2001 unknown token, 2003 cancelled account),
 * takes uploads (POST /upload?dir=image|excel) and serves them back (GET /image/, /excel/), the agreement
 * pages and the update apk (GET /apk/). State lives in memory, loaded from seed.json; SMS codes are
 * printed to System.out (its stand-in for the SMS gateway).
 *
 * Seeded logins (password 123456 for all; teachers log in with userType 2):
 *   13800000001  王老师  ready: approved, in-school (实验小学), bound to 一年级一班 (班主任) and 一年级二班 (语文)
 *   13800000002  待审核  applied (status 0, waiting)
 *   13800000003  被拒绝  applied (status 2, refused)
 *   13800000004  新用户  registered, never applied
 *   13800000005  赵老师  approved in-school teacher with no position: isChange 1 (must bind a position)
 *   13800000006  停用    application approved (status 1) but canUse 0: "当前账号不可用！"
 *   13800000007  周老师  approved non-school teacher with her own class 周末书法班
 *   13800000008  已注销  cancelled (isDel 1): login refused, 2003 on the JWT paths
 *   13800000009  李老师  another teacher of 一年级一班 (数学), author of posts and comments
 *   13900000101..105     parents (userType 1), not teacher logins
 * Free position numbers to bind: T2001 (一年级二班 数学), T2002 (一年级一班 英语).
 */
public class StubServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store db = new Store();
    private final Api api = new Api(db);

    private StubServer(int port) throws IOException {
        db.load(readSeed());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", ex -> {
            try {
                serve(ex);
            } catch (Throwable e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Back to the seed; the tests share one server (the app keeps its address in constants). */
    public synchronized void reset() {
        db.tables.clear();
        api.smsCodes.clear();
        try {
            db.load(readSeed());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored rows of a table (live). */
    public List<JSONObject> table(String name) {
        return db.t(name);
    }

    /** The last SMS code issued for the phone, or null. */
    public String smsCode(String phone) {
        return api.smsCodes.get(phone);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server at " + s.baseUrl());
    }

    private static String readSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/seed.json");
        byte[] b = in != null ? readAll(in) : Files.readAllBytes(Paths.get("stubs/server/seed.json"));
        return new String(b, StandardCharsets.UTF_8);
    }

    // ---- one exchange

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort()) + "/";
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = readAll(ex.getRequestBody());

        if (path.startsWith("image/") || path.startsWith("excel/") || path.startsWith("apk/")) {
            file(ex, path);
            return;
        }
        if (path.equals("app/home/user_agreement") || path.equals("dictionary/noJwt/agreement") || path.startsWith("page/")) {
            page(ex, path);
            return;
        }

        Req r = new Req();
        r.path = path;
        r.base = base;
        query(ex.getRequestURI().getRawQuery(), r);
        List<Multipart> files = new ArrayList<>();
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            query(new String(body, StandardCharsets.UTF_8), r);
        } else if (ct.startsWith("multipart/form-data")) {
            for (Multipart m : Multipart.parse(body, ct)) {
                if (m.fileName != null) files.add(m);
                else r.p.put(m.name, m.text());
            }
        } else if (ct.startsWith("application/json") && body.length > 0) {
            r.json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        }

        JSONObject env = new JSONObject(true);
        try {
            Object data = path.equals("upload") ? upload(r, files) : (authorize(ex, r) ? api.handle(r) : null);
            env.put("code", 200);
            env.put("msg", path.equals("upload") ? "上传成功" : api.msg);
            env.put("data", data);
        } catch (Api.Refuse e) {
            if (e.code == 404) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            env.put("code", e.code);
            env.put("msg", e.getMessage());
            env.put("data", null);
        }
        send(ex, 200, "application/json;charset=utf-8", env.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The header "token" is optional; on a JWT path (not noJwt) an unknown token answers 2001, and a
     * cancelled account (the token's user or the user named by userId/createUserId/teacherId/oneUserId) 2003.
     */
    private boolean authorize(HttpExchange ex, Req r) {
        if (r.path.contains("noJwt")) return true;
        String token = ex.getRequestHeaders().getFirst("token");
        List<String> ids = new ArrayList<>();
        if (token != null && !token.trim().isEmpty()) {
            JSONObject s = db.first("session", x -> Store.same(x.get("token"), token.trim()));
            if (s == null) throw new Api.Refuse(2001, "登录已失效，请重新登录");
            ids.add(s.getString("userId"));
        }
        for (String k : new String[]{"userId", "createUserId", "teacherId", "oneUserId"}) if (Store.toInt(r.p.get(k)) != 0) ids.add(r.p.get(k));
        if (r.json != null && Store.toInt(r.json.get("userId")) != 0) ids.add(r.json.getString("userId"));
        for (String id : ids) {
            JSONObject u = db.get("user", Store.toInt(id));
            if (u == null || Store.isDel(u)) throw new Api.Refuse(2003, "账号不存在或已注销");
        }
        return true;
    }

    private Object upload(Req r, List<Multipart> files) {
        String dir = r.s("dir").isEmpty() ? "image" : r.s("dir");
        Api.check(dir.equals("image") || dir.equals("excel"), "不支持的上传目录");
        List<String> keys = new ArrayList<>();
        for (Multipart m : files) if ("file".equals(m.name)) {
            String ext = m.fileName.contains(".") ? m.fileName.substring(m.fileName.lastIndexOf('.')) : (dir.equals("excel") ? ".xls" : ".jpg");
            String key = Long.toHexString(System.nanoTime()) + Integer.toHexString(api.random.nextInt(0xfffff)) + ext.toLowerCase();
            db.add("file", Store.obj("key", key, "dir", dir, "name", m.fileName, "contentType", m.contentType, "size", m.data.length, "bytes", m.data));
            keys.add(key);
        }
        Api.check(!keys.isEmpty(), "请选择要上传的文件");
        return keys;
    }

    private void file(HttpExchange ex, String path) throws IOException {
        String dir = path.substring(0, path.indexOf('/')), key = URLDecoder.decode(path.substring(dir.length() + 1), "UTF-8");
        JSONObject f = db.first("file", x -> Store.same(x.get("dir"), dir) && Store.same(x.get("key"), key));
        String lower = key.toLowerCase();
        if (f != null) {
            String type = dir.equals("excel") ? "application/vnd.ms-excel" : lower.endsWith(".png") ? "image/png"
                    : lower.endsWith(".gif") ? "image/gif" : lower.endsWith(".webp") ? "image/webp" : "image/jpeg";
            send(ex, 200, type, (byte[]) f.get("bytes"));
        } else if (dir.equals("image")) { // seeded keys: a plain picture coloured by the key
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x808080 | key.hashCode() & 0x7f7f7f));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else if (dir.equals("apk") && lower.endsWith(".apk")) {
            send(ex, 200, "application/vnd.android.package-archive", ("PK\u0003\u0004 update package " + key).getBytes(StandardCharsets.ISO_8859_1));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The H5 pages the app links to, from the dictionary (user_agreement, agreement) or a school's page. */
    private void page(HttpExchange ex, String path) throws IOException {
        String code = path.startsWith("app/") ? "user_agreement" : path.startsWith("dictionary/") ? "agreement" : path.substring(5);
        JSONObject d = db.first("dictionary", x -> Store.same(x.get("code"), code));
        if (d == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + d.getString("name") + "</title></head><body><h3>"
                + d.getString("name") + "</h3>" + d.getString("value") + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- plumbing

    private static void query(String q, Req r) throws IOException {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            r.p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
