package backend;

/*
 * Stand-in for the campus app's backend server (the PHP service behind the hosts named in utils/HttpUtils,
 * paths /api.php/<Module>/<Controller>/<action>). Serves every endpoint of API.md from the in-memory Store
 * over the JDK's com.sun.net.httpserver: form or multipart POST fields in, header "token", answer
 * {code, msg, data} with 200 = success. It also serves the pages the app opens in WebViews (/page/...),
 * generated placeholder images (/img/...) and uploaded files (/upload/...). Start it in-process with
 * start(port) or alone with main.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

public final class CampusBackend {

    /** One endpoint: returns the answer's data (or an Ok with its own msg), or throws Fail. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-200 answer. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A 200 answer with its own msg. */
    static final class Ok {
        final String msg;
        final Object data;

        Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    static final class Upload {
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** One API call: its fields, files and token. */
    static final class Req {
        final Store st;
        final Map<String, String> p = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        String token = "";

        Req(Store st) {
            this.st = st;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** A money field in fen (the app may send "12900" or "12900.0"). */
        int fen(String k) {
            try {
                return (int) Math.round(Double.parseDouble(s(k)));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean has(String k) {
            return p.containsKey(k);
        }

        /** The caller, or a 400 answer when the token is missing or unknown. */
        Store.User user() {
            Store.User u = st.userByToken(token);
            if (u == null) {
                throw new Fail(400, "请先登录");
            }
            return u;
        }

        Store.User userOrNull() {
            return st.userByToken(token);
        }

        int page() {
            return Math.max(1, i("page"));
        }
    }

    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final int PAGE_SIZE = 10;
    private static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Store store = new Store();
    private HttpServer server;

    private CampusBackend() {
        UserApi.register(routes);
        ModuleApi.register(routes);
        ShopApi.register(routes);
    }

    /** Starts on the port (0 = a free one). */
    public static CampusBackend start(int port) {
        CampusBackend b = new CampusBackend();
        try {
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "campus-backend");
            t.setDaemon(true);
            return t;
        }));
        b.server.createContext("/", b::exchange);
        b.server.start();
        return b;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the seed. */
    public void reset() {
        synchronized (store) {
            store.load();
        }
    }

    public Store store() {
        return store;
    }

    /** The SMS code last made for (tel, act), or null. */
    public String smsCode(String tel, String act) {
        synchronized (store) {
            return store.smsCodes.get(tel + "|" + act);
        }
    }

    public static void main(String[] args) {
        CampusBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(b.baseUrl());
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + server.getAddress().getPort() : host);
            String lower = path.toLowerCase();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", image(path));
            } else if (path.startsWith("/upload/")) {
                byte[] f;
                synchronized (store) {
                    f = store.files.get(path);
                }
                send(ex, f == null ? 404 : 200, "application/octet-stream", f == null ? new byte[0] : f);
            } else if (path.startsWith("/page/") || lower.equals("/api.php/driver/driver/problem")) {
                String html;
                synchronized (store) {
                    html = Pages.page(store, path, base);
                }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", (html == null ? "<h1>404</h1>" : html).getBytes(StandardCharsets.UTF_8));
            } else if (lower.startsWith("/api.php/")) {
                String action = lower.substring(9).replaceAll("/+$", "");
                JsonObject out = api(action, ex);
                prefix(out, base);
                System.out.println("[backend] " + path + " -> " + out.get("code"));
                send(ex, 200, "application/json; charset=utf-8", G.toJson(out).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject api(String action, HttpExchange ex) throws Exception {
        Req r = new Req(store);
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            form(q, r.p);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        String token = ex.getRequestHeaders().getFirst("token");
        r.token = token == null ? "" : token.trim();
        JsonObject out = new JsonObject();
        Handler h = routes.get(action);
        try {
            if (h == null) {
                throw new Fail(404, "接口不存在");
            }
            Object res;
            synchronized (store) {
                res = h.handle(r);
            }
            out.addProperty("code", 200);
            out.addProperty("msg", res instanceof Ok ? ((Ok) res).msg : "请求成功");
            out.add("data", tree(res instanceof Ok ? ((Ok) res).data : res));
        } catch (Fail f) {
            out.addProperty("code", f.code);
            out.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.addProperty("code", 500);
            out.addProperty("msg", "服务器繁忙，请稍后再试");
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        for (String pair : s.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** multipart/form-data: text parts go to the fields, parts with a filename to the files. */
    private static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int next = all.indexOf(delim, start);
            if (next < 0) {
                break;
            }
            String part = all.substring(start, next);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String head = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = attr(head, "name");
                String filename = attr(head, "filename");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (filename != null) {
                    r.files.put(name, new Upload(new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), bytes));
                } else if (name != null) {
                    r.p.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** Turns the site-relative links (/img, /page, /upload) in an answer into links on the caller's host. */
    private static void prefix(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (isLink(m.getValue())) {
                    m.setValue(new JsonPrimitive(base + m.getValue().getAsString()));
                } else {
                    prefix(m.getValue(), base);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (isLink(a.get(i))) {
                    a.set(i, new JsonPrimitive(base + a.get(i).getAsString()));
                } else {
                    prefix(a.get(i), base);
                }
            }
        }
    }

    private static boolean isLink(JsonElement e) {
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) {
            return false;
        }
        String s = e.getAsString();
        return s.startsWith("/img/") || s.startsWith("/page/") || s.startsWith("/upload/");
    }

    /** A placeholder PNG whose colour follows the file name. */
    private synchronized byte[] image(String path) throws IOException {
        byte[] png = images.get(path);
        if (png == null) {
            int rgb = 0x808080 | (path.hashCode() & 0x7f7f7f);
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bos);
            png = bos.toByteArray();
            images.put(path, png);
        }
        return png;
    }

    // ---- helpers for the endpoint classes ----

    static JsonElement tree(Object o) {
        if (o == null) {
            return JsonNull.INSTANCE;
        }
        if (o instanceof JsonElement) {
            return ((JsonElement) o).deepCopy();
        }
        if (o instanceof String) {
            return new JsonPrimitive((String) o);
        }
        if (o instanceof Number) {
            return new JsonPrimitive((Number) o);
        }
        return G.toJsonTree(o);
    }

    /** A JSON object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    /** A copy of the given keys of a content item ("" for a missing key). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement e = src == null ? null : src.get(k);
            o.add(k, e == null ? new JsonPrimitive("") : e.deepCopy());
        }
        return o;
    }

    static <T> JsonArray array(Iterable<T> items, Function<T, JsonElement> row) {
        JsonArray a = new JsonArray();
        for (T t : items) {
            a.add(row.apply(t));
        }
        return a;
    }

    /** One page of the items: {allPage, page, pageSize, totalCount, list}. */
    static <T> JsonObject page(Req r, List<T> items, Function<T, JsonElement> row) {
        int page = r.page();
        int n = items.size();
        int from = Math.min(n, (page - 1) * PAGE_SIZE);
        int to = Math.min(n, page * PAGE_SIZE);
        return obj("allPage", (n + PAGE_SIZE - 1) / PAGE_SIZE, "page", page, "pageSize", PAGE_SIZE, "totalCount", n,
                "list", array(items.subList(from, to), row));
    }

    static <T> List<T> where(List<T> items, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : items) {
            if (p.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    /** Sorts by a numeric field: flag "1"/"asc" ascending, "2"/"desc" descending, else unchanged. */
    static List<JsonObject> sort(List<JsonObject> items, String field, String flag) {
        Comparator<JsonObject> c = Comparator.comparingInt(o -> Store.num(o, field));
        if ("1".equals(flag) || "asc".equalsIgnoreCase(flag)) {
            items.sort(c);
        } else if ("2".equals(flag) || "desc".equalsIgnoreCase(flag)) {
            items.sort(c.reversed());
        }
        return items;
    }

    static boolean contains(String text, String word) {
        return word.isEmpty() || text.contains(word);
    }

    static String date(long secs, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(ZONE);
        return f.format(new Date(secs * 1000));
    }

    static String fen(int fen) {
        return String.valueOf(fen);
    }

    /** Saves an uploaded file and answers its site path. */
    static String save(Req r, Upload f) {
        String name = f.filename == null ? "" : f.filename;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "/upload/" + r.st.nextId() + ext.replaceAll("[^.A-Za-z0-9]", "");
        r.st.files.put(path, f.bytes);
        return path;
    }

    /**
     * Pays an unpaid order, sign-up or recharge (orderNo) of the amount by the chosen channel:
     * yeb takes the wallet (900 when it does not cover the amount) and marks it paid; wx answers
     * the WeChat PayReq parameters and zfb the Alipay order string, both leaving it unpaid.
     * Nothing to pay marks it paid at once (yeb 200; wx/zfb 900, which the cashier shows as paid).
     */
    static Object pay(Req r, Store.User u, String payType, String orderNo, int amount, String subject) throws Exception {
        if (!"wx".equals(payType) && !"zfb".equals(payType) && !"yeb".equals(payType)) {
            throw new Fail(400, "请选择支付方式");
        }
        if (amount <= 0) {
            r.st.paid(orderNo);
            if ("yeb".equals(payType)) {
                return new Ok("支付成功", obj("orderNo", orderNo));
            }
            throw new Fail(900, "订单无需支付，已完成");
        }
        if ("yeb".equals(payType)) {
            if (u.coin < amount) {
                throw new Fail(900, "余额不足，请先充值");
            }
            r.st.coin(u, -amount, "1", subject, "yeb");
            r.st.paid(orderNo);
            return new Ok("支付成功", obj("orderNo", orderNo));
        }
        String now = String.valueOf(Store.now());
        if ("wx".equals(payType)) {
            // The prepayid is made up here from the current time and the order number's hash,
            // whereas WeChat Pay issues it from its unified-order call. The sign follows WeChat's
            // MD5 scheme (pairs sorted by key, then key=..., uppercase hex), but with the fixed
            // key campus.
            TreeMap<String, String> p = new TreeMap<>();
            p.put("appid", "wxc0ffee0ca3b05e11");
            p.put("partnerid", "1900000109");
            p.put("prepayid", "wx" + now + Integer.toHexString(orderNo.hashCode()));
            p.put("package", "Sign=WXPay");
            p.put("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            p.put("timestamp", now);
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
            sb.append("key=campus");
            StringBuilder sign = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
                sign.append(String.format("%02X", b));
            }
            JsonObject parm = obj();
            for (Map.Entry<String, String> e : p.entrySet()) {
                parm.addProperty(e.getKey(), e.getValue());
            }
            parm.addProperty("sign", sign.toString());
            return new Ok("下单成功", obj("orderNo", orderNo, "payParm", parm));
        }
        String biz = G.toJson(obj("out_trade_no", orderNo, "total_amount", String.format("%d.%02d", amount / 100, amount % 100),
                "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
        String content = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + URLEncoder.encode(date(Store.now(), "yyyy-MM-dd HH:mm:ss"), "UTF-8") + "&version=1.0";
        // This sign is a plain SHA-256 digest of the request string in Base64, made with no
        // private key. Alipay's RSA2 sign type expects an SHA256withRSA signature made with the
        // merchant's private key, so Alipay would not accept this string.
        String sign = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8)));
        return new Ok("下单成功", content + "&sign=" + URLEncoder.encode(sign, "UTF-8"));
    }
}
