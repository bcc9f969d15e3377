// Stand-in for the merchant back end (API at /v1/, uploaded files at /media/) and its TCP push server, for runs and tests.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.*;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Set<String> URLS = new HashSet<>(Arrays.asList("thumb", "imgs", "content", "avatar", "user_avatar", "payurl", "wifiurl", "link"));
    static final List<Integer> INCOME = Arrays.asList(1, 5, 6);
    static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject j) -> s(j, "created_at")).thenComparingInt(j -> n(j, "id")).reversed();
    static final BigDecimal Z = BigDecimal.ZERO.setScale(2);

    interface Route { Object run(Req r) throws Exception; }

    static class Fail extends RuntimeException { final int code; Fail(int c, String m) { super(m); code = c; } }

    static class Ok { final String msg; final Object data; Ok(String m, Object d) { msg = m; data = d; } }

    static class Sess { final JsonObject admin; int store; Sess(JsonObject a, int s) { admin = a; store = s; } }

    /**
     * Every table lives only in these in-memory lists, which load fills from the seed JSON;
     * changes are never written back to the seed file, so they are lost when the process stops.
     */
    final Map<String, List<JsonObject>> db = new HashMap<>();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, Sess> sessions = new ConcurrentHashMap<>();
    final Map<String, byte[]> media = new ConcurrentHashMap<>();
    final Map<Integer, Set<PrintWriter>> clients = new ConcurrentHashMap<>();
    final Set<Socket> sockets = ConcurrentHashMap.newKeySet();
    final Random rnd = new Random();
    final java.util.concurrent.atomic.AtomicInteger logins = new java.util.concurrent.atomic.AtomicInteger();
    JsonObject seed;
    HttpServer http;
    ServerSocket push;
    ExecutorService pool;

    public static StubServer start(int apiPort, int pushPort) {
        try {
            StubServer s = new StubServer();
            s.load();
            s.routes();
            s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; });
            InetAddress lo = InetAddress.getByName("127.0.0.1");
            s.http = HttpServer.create(new InetSocketAddress(lo, apiPort), 0);
            s.http.createContext("/v1/", s::api);
            s.http.createContext("/media/", s::media);
            s.http.setExecutor(s.pool);
            s.http.start();
            s.push = new ServerSocket(pushPort, 50, lo);
            s.pool.execute(s::accept);
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int apiPort() { return http.getAddress().getPort(); }

    public int pushPort() { return push.getLocalPort(); }

    public String apiUrl() { return "http://127.0.0.1:" + apiPort() + "/v1/"; }

    public String mediaUrl() { return "http://127.0.0.1:" + apiPort() + "/media/"; }

    public String lastCaptcha(String phone) { return codes.get(phone); }

    /** Publishes a release of the app for a type (1 Android), its file served under /media/; the latest release is what `version` answers. */
    public synchronized JsonObject release(int type, int code, int forced, byte[] file) {
        String link = "store/app/synerex-" + code + ".apk";
        media.put(link, file);
        return add("versions", o("type", type, "version", "1.0." + code, "version_code", code, "is_forced", forced,
                "description", "版本 1.0." + code, "size", file.length / 1024 + "K", "link", link));
    }

    /** Withdraws every release of a type. */
    public synchronized void withdraw(int type) { t("versions").removeIf(v -> n(v, "type") == type); }

    public int pushLogins() { return logins.get(); }

    public int pushClients(int storeId) { return clients.getOrDefault(storeId, Collections.emptySet()).size(); }

    public void stop() {
        http.stop(0);
        try { push.close(); } catch (IOException ignored) { }
        for (Socket s : sockets) try { s.close(); } catch (IOException ignored) { }
        pool.shutdownNow();
    }

    public static void main(String[] a) throws Exception {
        StubServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8090, a.length > 1 ? Integer.parseInt(a[1]) : 9501);
        System.out.println("API   " + s.apiUrl() + "\nMEDIA " + s.mediaUrl() + "\nPUSH  127.0.0.1:" + s.pushPort() + "\nconsole: pay <storeId> <amount> | quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String l; (l = in.readLine()) != null; ) {
            String[] w = l.trim().split("\\s+");
            try {
                if (w[0].equals("pay") && w.length == 3) s.recordPayment(Integer.parseInt(w[1]), w[2]);
                else if (w[0].equals("quit")) { s.stop(); return; }
                else if (!w[0].isEmpty()) System.out.println("usage: pay <storeId> <amount> | quit");
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
        Thread.currentThread().join();
    }

    public void recordPayment(int storeId, String amount) {
        BigDecimal v = new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP);
        synchronized (this) {
            JsonObject s = find("stores", storeId);
            if (s == null) throw new IllegalArgumentException("no store " + storeId);
            List<JsonObject> us = t("users");
            LocalDateTime now = LocalDateTime.now();
            JsonObject o = add("orders", o("store_id", storeId, "user_id", us.isEmpty() ? 0 : n(us.get(t("orders").size() % us.size()), "id"),
                    "goods_id", 0, "total_money", v, "payment", 0, "pay_status", 1));
            settle(o, now);
            put(s, "money", m(s, "money").add(m(o, "settlement_money")));
            ledger(o, 1, now);
        }
        // A payment reaches this server only through the console pay command or a direct call to
        // recordPayment, never from a payment channel, and the accountIn push goes only to sockets
        // that sent a login for this store id.
        JsonObject msg = o("msgType", "accountIn", "storeId", storeId, "status", 1, "message", amount.trim());
        Set<PrintWriter> ws = clients.getOrDefault(storeId, Collections.emptySet());
        for (PrintWriter w : ws) say(w, msg);
        System.out.println("[stub] payment " + amount + " to store " + storeId + ", pushed to " + ws.size() + " client(s)");
    }

    // ---- data

    void load() throws IOException {
        seed = JsonParser.parseString(seedText()).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            JsonElement v = e.getValue();
            List<JsonObject> l = new ArrayList<>();
            if (v.isJsonObject() && v.getAsJsonObject().has("cols")) {
                JsonArray c = v.getAsJsonObject().getAsJsonArray("cols");
                for (JsonElement row : v.getAsJsonObject().getAsJsonArray("rows")) {
                    JsonObject j = new JsonObject();
                    for (int i = 0; i < c.size(); i++) j.add(c.get(i).getAsString(), row.getAsJsonArray().get(i));
                    l.add(j);
                }
            } else if (v.isJsonArray()) {
                for (JsonElement x : v.getAsJsonArray()) l.add(x.getAsJsonObject());
            } else continue;
            for (int i = 0; i < l.size(); i++) {
                JsonObject j = l.get(i);
                if (!j.has("id")) j.addProperty("id", i + 1);
                if (j.has("ago")) j.addProperty("created_at", ago(j).format(DT));
            }
            db.put(e.getKey(), l);
        }
        for (JsonObject o : t("orders")) {
            settle(o, ago(o));
            ledger(o, 1, ago(o));
            if (n(o, "pay_status") == 20) ledger(o, 3, ago(o).plusMinutes(30));
        }
        for (JsonObject c : t("cash")) {
            cashLedger(c, 2);
            if (n(c, "status") == 2) cashLedger(c, 5);
        }
        for (List<JsonObject> l : db.values()) for (JsonObject j : l) { j.remove("ago"); j.remove("at"); }
    }

    static String seedText() throws IOException {
        File f = new File(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
        if (f.exists()) return new String(Files.readAllBytes(f.toPath()), UTF_8);
        InputStream in = StubServer.class.getResourceAsStream("/seed.json");
        if (in == null) throw new FileNotFoundException(f.getAbsolutePath());
        return new String(readAll(in), UTF_8);
    }

    static LocalDateTime ago(JsonObject j) {
        return LocalDate.now().minusDays(n(j, "ago")).atTime(LocalTime.parse(j.has("at") ? s(j, "at") : "10:00"));
    }

    void settle(JsonObject o, LocalDateTime at) {
        JsonObject g = find("goods", n(o, "goods_id"));
        BigDecimal tot = m(o, "total_money"), rate = find("stores", n(o, "store_id")).get("balance_rate").getAsBigDecimal();
        BigDecimal fee = tot.multiply(rate).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        String t = at.format(DT);
        JsonObject qr = t("qrcodes").stream().filter(q -> n(q, "store_id") == n(o, "store_id")).findFirst().orElse(null);
        put(o, "trade_no", "SX" + t.replaceAll("\\D", "") + String.format("%04d", n(o, "id")), "order_type", g == null ? 1 : 0,
                "title", g == null ? "扫码买单" : s(g, "name"), "total_money", tot, "pay_money", tot, "server_charge", fee,
                "settlement_money", tot.subtract(fee), "balance_rate", rate, "paycode", s(qr, "paycode"), "created_at", t, "paytime", t, "num", 1);
        if (n(o, "pay_status") == 20) put(o, "refundtime", at.plusMinutes(30).format(DT), "refund_money", tot);
    }

    void ledger(JsonObject o, int type, LocalDateTime at) {
        BigDecimal set = m(o, "settlement_money");
        add("records", o("store_id", n(o, "store_id"), "type", type, "money", type == 1 ? m(o, "total_money") : set,
                "server_charge", type == 1 ? m(o, "server_charge") : Z, "settlement_money", set, "balance_rate", o.get("balance_rate"),
                "order_sn", s(o, "trade_no"), "created_at", at.format(DT)));
    }

    void cashLedger(JsonObject c, int type) {
        add("records", o("store_id", n(c, "store_id"), "type", type, "money", m(c, "money"), "server_charge", Z,
                "settlement_money", m(c, "money"), "balance_rate", Z, "order_sn", "", "created_at", s(c, "created_at")));
    }

    List<JsonObject> t(String name) { return db.computeIfAbsent(name, k -> new ArrayList<>()); }

    JsonObject find(String tb, int id) { return t(tb).stream().filter(j -> n(j, "id") == id).findFirst().orElse(null); }

    JsonObject need(String tb, int id, String msg) {
        JsonObject j = find(tb, id);
        if (j == null) throw new Fail(400, msg);
        return j;
    }

    JsonObject own(String tb, Req r, int id) {
        JsonObject j = find(tb, id);
        if (j == null || n(j, "store_id") != r.sid()) throw new Fail(400, "数据不存在");
        return j;
    }

    Ok del(String tb, Req r, int id) {
        JsonObject j = own(tb, r, id);
        t(tb).removeIf(x -> x == j);
        return new Ok("删除成功", null);
    }

    JsonObject add(String tb, JsonObject j) {
        j.addProperty("id", t(tb).stream().mapToInt(x -> n(x, "id")).max().orElse(0) + 1);
        if (!j.has("created_at")) j.addProperty("created_at", LocalDateTime.now().format(DT));
        t(tb).add(j);
        return j;
    }

    List<JsonObject> mine(String tb, Req r) { return where(t(tb), j -> n(j, "store_id") == r.sid()); }

    List<JsonObject> orders(int sid) { return where(t("orders"), o -> n(o, "store_id") == sid); }

    List<JsonObject> customers(int sid) {
        return orders(sid).stream().map(o -> n(o, "user_id")).distinct().map(id -> find("users", id)).filter(Objects::nonNull).collect(Collectors.toList());
    }

    static List<JsonObject> where(Collection<JsonObject> l, Predicate<JsonObject> p) {
        return l.stream().filter(p).sorted(NEWEST).collect(Collectors.toList());
    }

    static List<JsonObject> paid(List<JsonObject> l) { return where(l, o -> n(o, "pay_status") != 20); }

    static BigDecimal sum(Collection<JsonObject> l, String f) { return l.stream().map(j -> m(j, f)).reduce(Z, BigDecimal::add); }

    static String s(JsonObject j, String k) { return j == null || !j.has(k) || j.get(k).isJsonNull() ? "" : j.get(k).getAsString(); }

    static int n(JsonObject j, String k) {
        try { return j.get(k).getAsInt(); } catch (RuntimeException e) { return 0; }
    }

    static BigDecimal m(JsonObject j, String k) {
        try { return j.get(k).getAsBigDecimal().setScale(2, RoundingMode.HALF_UP); } catch (RuntimeException e) { return Z; }
    }

    static JsonObject put(JsonObject j, Object... kv) {
        for (int i = 0; i < kv.length; i += 2)
            j.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : G.toJsonTree(kv[i + 1]));
        return j;
    }

    static JsonObject o(Object... kv) { return put(new JsonObject(), kv); }

    static List<JsonObject> page(Req r, List<JsonObject> l) {
        int p = Math.max(1, r.i("page", 1)), n = Math.max(1, r.i("limit", 20)), from = Math.min(l.size(), (p - 1) * n);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + n)));
    }

    static JsonElement keys(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(keys(x));
            return a;
        }
        String v = e.isJsonPrimitive() ? e.getAsString() : null;
        return v != null && v.contains("/media/") ? new JsonPrimitive(v.substring(v.indexOf("/media/") + 7)) : e;
    }

    void code(String phone, String c) {
        if (c.isEmpty() || !c.equals(codes.get(phone))) throw new Fail(400, "验证码错误");
        codes.remove(phone);
    }

    JsonObject storeView(JsonObject s) {
        JsonObject a = t("admins").get(0), v = s.deepCopy();
        int id = n(s, "id");
        return put(v, "cate", find("categories", n(s, "cate_id")), "store", o("id", n(a, "id"), "boss_name", s(a, "name"), "boss_phone", s(a, "phone")),
                "consumers", customers(id).size(), "order_num", orders(id).size());
    }

    JsonObject home(JsonObject s) {
        int id = n(s, "id");
        List<JsonObject> os = orders(id);
        JsonArray days = new JsonArray(), book = new JsonArray();
        for (int i = 6; i >= 0; i--) {
            String d = LocalDate.now().minusDays(i).toString();
            days.add(o("date", d.substring(5), "total", sum(paid(where(os, o -> s(o, "created_at").startsWith(d))), "total_money")));
        }
        long max = 0;
        for (JsonElement d : days) max = Math.max(max, (long) Math.ceil(d.getAsJsonObject().get("total").getAsDouble()));
        for (JsonElement d : days) d.getAsJsonObject().addProperty("space", max);
        for (JsonObject o : os.subList(0, Math.min(10, os.size())))
            book.add(o("created_at", s(o, "created_at"), "total_money", s(o, "total_money"), "date", s(o, "created_at").substring(0, 10),
                    "payment", n(o, "payment"), "pay_status", n(o, "pay_status")));
        JsonObject a = t("admins").get(0), list = storeView(s);
        list.remove("balance_rate");
        put(list, "boss_name", s(a, "name"), "boss_phone", s(a, "phone"), "get_store", storeView(s), "storedatainfo",
                o("storeOrderCount", os.size(), "storeUserCount", customers(id).size(), "storeMoneyCount", sum(paid(os), "total_money").toPlainString(),
                        "storeOldAnyDay", days, "storeOrder", book));
        return o("list", list, "is_first", n(s, "is_first"), "notice", t("notices"));
    }

    JsonObject orderView(JsonObject o) {
        JsonObject u = find("users", n(o, "user_id")), g = find("goods", n(o, "goods_id"));
        long count = orders(n(o, "store_id")).stream().filter(x -> n(x, "user_id") == n(o, "user_id") && s(x, "created_at").compareTo(s(o, "created_at")) <= 0).count();
        return put(o.deepCopy(), "user", u, "user_name", u == null ? "顾客" : s(u, "nickname"), "user_avatar", s(u, "avatar"), "count", count, "good", g,
                "goods_detail", g == null ? null : G.toJson(o("name", s(g, "name"), "price", m(g, "price"), "num", n(o, "num"))));
    }

    JsonObject member(Req r, int uid) {
        JsonObject u = need("users", uid, "会员不存在").deepCopy();
        List<JsonObject> all = where(orders(r.sid()), o -> n(o, "user_id") == uid), ok = paid(all);
        BigDecimal sum = sum(ok, "total_money");
        long days = ok.stream().map(o -> s(o, "created_at").substring(0, 10)).distinct().count();
        return put(u, "count", all.size(), "order_num", all.size(), "cancle_count", all.size() - ok.size(), "sum_money", sum, "total_money", sum,
                "high_money", ok.stream().map(o -> m(o, "total_money")).max(Comparator.naturalOrder()).orElse(Z),
                "day_consume", days == 0 ? Z : sum.divide(BigDecimal.valueOf(days), 2, RoundingMode.HALF_UP),
                "first_paytime", all.isEmpty() ? "" : s(all.get(all.size() - 1), "created_at"), "end_paytime", all.isEmpty() ? "" : s(all.get(0), "created_at"),
                "goods_name", all.stream().map(o -> s(o, "title")).distinct().collect(Collectors.joining("、")));
    }

    JsonObject item(JsonObject o, boolean full) {
        String at = s(o, "created_at");
        return o("id", n(o, "id"), "created_at", at, "settlement_money", m(o, "settlement_money"), "payment", n(o, "payment"), "pay_status", n(o, "pay_status"),
                "detail_time", full ? at : at.substring(11), "total_money", s(o, "total_money"), "server_charge", m(o, "server_charge"));
    }

    JsonObject wex(int type, String sn, BigDecimal money) {
        String nonce = Long.toHexString(rnd.nextLong()), ts = String.valueOf(System.currentTimeMillis() / 1000);
        // The payment info carries a fixed appid and partner id, and its sign is only the Java
        // string hash of order number, nonce and timestamp, not a WeChat Pay signature, so these
        // values cannot start a real payment.
        return o("type", type, "order_sn", sn, "money", money, "info", o("appid", "wx0000000000000000", "partnerid", "1900000109",
                "prepayid", "wx" + ts + nonce, "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts,
                "sign", Integer.toHexString((sn + nonce + ts).hashCode()).toUpperCase()));
    }

    JsonObject refundable(Req r) {
        JsonObject o = mine("orders", r).stream().filter(x -> s(x, "trade_no").equals(r.s("trade_no"))).findFirst().orElseThrow(() -> new Fail(400, "订单不存在"));
        if (n(o, "pay_status") != 1) throw new Fail(400, "该订单不能退款");
        return o;
    }

    JsonObject goodsForm(Req r, JsonObject g) {
        if (r.s("name").isEmpty()) throw new Fail(400, "商品名称不能为空");
        return put(g, "store_id", r.sid(), "name", r.s("name"), "short_desc", r.s("short_desc"), "price", r.d("price"), "listorder", r.i("listorder", 1),
                "virtualnumber", r.i("virtualnumber", 0), "thumb", keys(JsonParser.parseString(r.s("thumb"))), "imgs", keys(JsonParser.parseString(r.s("imgs"))),
                "content", keys(JsonParser.parseString(r.s("content"))), "status", 0, "remake", "");
    }

    // ---- endpoints

    void on(String key, Route h) { routes.put(key, h); }

    void routes() {
        on("POST captcha", r -> {
            String p = r.s("boss_phone");
            if (!p.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
            String c = String.format("%06d", rnd.nextInt(1000000));
            codes.put(p, c);
            // The code is only printed to standard output and kept in memory; no SMS is sent,
            // although the reply says the code was sent.
            System.out.println("[stub-sms] captcha for " + p + ": " + c);
            return new Ok("验证码已发送", o("boss_phone", p));
        });
        on("POST loginTel", r -> {
            String p = r.s("boss_phone");
            JsonObject a = t("admins").stream().filter(x -> s(x, "phone").equals(p)).findFirst().orElseThrow(() -> new Fail(400, "该手机号尚未入驻，请先申请入驻"));
            code(p, r.s("captcha"));
            String tk = Long.toHexString(rnd.nextLong()) + Long.toHexString(System.nanoTime());
            // Each login binds its session to the first store in the table, whatever store was
            // chosen before; a later GET auth/store with store_id switches it.
            sessions.put(tk, new Sess(a, n(t("stores").get(0), "id")));
            // expires_in is reported, but sessions are never removed from the map, so a token
            // keeps working until the process stops.
            return new Ok("登录成功", o("access_token", tk, "token_type", "Bearer", "expires_in", 604800, "role_id", n(a, "role_id"), "phone", p));
        });
        on("GET setting_config", r -> seed.get("config"));
        on("GET version", r -> t("versions").stream().filter(v -> n(v, "type") == r.i("type", 1)).reduce((a, b) -> b).orElse(null));
        on("GET auth/store", r -> {
            if (r.has("store_id")) r.ses.store = n(need("stores", r.i("store_id"), "门店不存在"), "id");
            return home(r.st());
        });
        on("GET auth/store/list", r -> t("stores").stream().map(this::storeView).collect(Collectors.toList()));
        on("GET auth/store/info", r -> storeView(need("stores", r.i("store_id"), "门店不存在")));
        on("GET auth/store/categorys", r -> t("categories"));
        on("DELETE auth/store", r -> {
            JsonObject s = need("stores", r.i("store_id"), "门店不存在");
            if (t("stores").size() == 1) throw new Fail(400, "至少保留一个门店");
            t("stores").removeIf(x -> x == s);
            for (Sess x : sessions.values()) if (x.store == n(s, "id")) x.store = n(t("stores").get(0), "id");
            return new Ok("删除成功", null);
        });
        on("POST auth/store/editStore", r -> {
            JsonObject b = r.body, s = r.st();
            if (b == null || s(b, "name").trim().isEmpty()) throw new Fail(400, "门店名称不能为空");
            for (String k : "name,province,city,district,address,cate_id,wifi_ssid,wifi_pwd,do_business_start,do_business_end,short_desc,custom_order_num,is_mobile,is_index,business_phone,verify_code,thumb,imgs".split(","))
                if (b.has(k) && !b.get(k).isJsonNull()) s.add(k, keys(b.get(k)));
            s.addProperty("is_first", 1);
            return new Ok("门店信息已保存", null);
        });
        on("GET auth/store/orderoneinfo", r -> orderView(own("orders", r, r.i("id"))));
        on("GET auth/order/info", r -> orderView(own("orders", r, r.i("order_id"))));
        on("GET auth/order", r -> {
            int st = r.i("status", 0);
            String k = r.s("keyword");
            return page(r, where(orders(r.sid()), o -> (st == 0 || n(o, "pay_status") == st) && (k.isEmpty() || (s(o, "trade_no") + s(o, "title")
                    + s(find("users", n(o, "user_id")), "nickname") + s(find("users", n(o, "user_id")), "mobile")).contains(k))))
                    .stream().map(this::orderView).collect(Collectors.toList());
        });
        on("GET auth/order/user", r -> {
            int ty = r.i("type", 1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : customers(r.sid())) {
                List<JsonObject> ok = paid(where(orders(r.sid()), o -> n(o, "user_id") == n(u, "id")));
                l.add(o("user_id", n(u, "id"), "user", o("id", n(u, "id"), "avatar", s(u, "avatar"), "nickname", s(u, "nickname"), "mobile", s(u, "mobile")),
                        "count_id", ok.size(), "sum_total_money", sum(ok, "total_money")));
            }
            Comparator<JsonObject> c = ty <= 2 ? Comparator.comparingInt(j -> n(j, "count_id")) : Comparator.comparing(j -> m(j, "sum_total_money"));
            l.sort(ty == 1 || ty == 3 ? c.reversed() : c);
            return page(r, l);
        });
        on("GET auth/user/info", r -> member(r, r.i("user_id")));
        on("GET auth/user/level", r -> {
            List<JsonObject> l = mine("levels", r);
            l.sort(Comparator.comparing(j -> m(j, "money")));
            return l;
        });
        on("POST auth/user/level", r -> {
            if (r.s("member_name").isEmpty()) throw new Fail(400, "等级名称不能为空");
            add("levels", o("store_id", r.sid(), "member_name", r.s("member_name"), "level", r.s("level"), "money", r.d("money")));
            return new Ok("添加成功", null);
        });
        on("DELETE auth/user/level", r -> del("levels", r, r.i("id")));
        on("GET auth/user/fundType", r -> {
            JsonObject o = refundable(r);
            return m(r.st(), "money").compareTo(m(o, "settlement_money")) >= 0 ? o("type", 1, "order_sn", s(o, "trade_no"))
                    : wex(2, s(o, "trade_no"), m(o, "total_money"));
        });
        on("GET auth/user/wxRefund", r -> {
            JsonObject o = refundable(r), s = r.st();
            BigDecimal v = m(o, "settlement_money");
            if (m(s, "money").compareTo(v) < 0) throw new Fail(400, "账户余额不足，请使用微信支付退款");
            LocalDateTime now = LocalDateTime.now();
            // The refund only changes the order and the store balance in memory; no money is
            // returned through WeChat Pay.
            put(o, "pay_status", 20, "refundtime", now.format(DT), "refund_money", m(o, "total_money"));
            put(s, "money", m(s, "money").subtract(v));
            ledger(o, 3, now);
            return new Ok("退款成功", null);
        });
        on("GET auth/account", r -> {
            JsonObject s = r.st(), a = seed.getAsJsonObject("account").deepCopy();
            List<JsonObject> os = orders(r.sid()), cs = mine("cash", r);
            return put(a, "id", r.sid(), "store_id", r.sid(), "thumb", s.get("thumb"), "phone", s(r.ses.admin, "phone"), "role_id", n(r.ses.admin, "role_id"),
                    "total_money", m(s, "money"), "balance_money", m(s, "money"), "order_num", os.size(), "order_sum", sum(paid(os), "total_money"),
                    "refund_money", sum(where(os, o -> n(o, "pay_status") == 20), "total_money"), "cash_money", sum(where(cs, c -> n(c, "status") == 1), "money"),
                    "frozen_money", sum(where(cs, c -> n(c, "status") == 0), "money"), "balance_rate", s(s, "balance_rate"), "status", 1);
        });
        on("GET auth/account/record", r -> {
            int st = r.i("status", 0);
            return page(r, where(mine("records", r), j -> st == 0 || (st == 1) == INCOME.contains(n(j, "type"))));
        });
        on("GET auth/account/platform", r -> o("money", sum(paid(orders(r.sid())), "total_money").toPlainString(), "phone", s(seed.getAsJsonObject("account"), "content")));
        on("GET auth/account/bank", r -> t("cards"));
        on("DELETE auth/account/bank", r -> {
            JsonObject c = need("cards", r.i("id"), "银行卡不存在");
            t("cards").removeIf(x -> x == c);
            return new Ok("删除成功", null);
        });
        on("POST auth/account/bank", r -> {
            if (r.s("username").isEmpty() || r.s("cardno").isEmpty() || r.s("bankname").isEmpty()) throw new Fail(400, "请填写完整的银行卡信息");
            code(r.s("phone"), r.s("captcha"));
            add("cards", o("store_admin_id", n(t("admins").get(0), "id"), "username", r.s("username"), "cardno", r.s("cardno"), "bankname", r.s("bankname"), "phone", r.s("phone")));
            return new Ok("添加成功", null);
        });
        on("GET auth/account/cash", r -> {
            int st = r.i("status", 3);
            return page(r, where(mine("cash", r), j -> st == 3 || n(j, "status") == st));
        });
        on("POST auth/account/cash", r -> {
            JsonObject s = r.st(), card = need("cards", r.i("bankcard_id"), "请选择提现银行卡");
            BigDecimal v = r.d("money"), min = new BigDecimal(s(seed.getAsJsonObject("account"), "min_cash"));
            if (v.compareTo(min) < 0) throw new Fail(400, "提现金额不能少于" + min + "元");
            if (v.compareTo(m(s, "money")) > 0) throw new Fail(400, "可提现余额不足");
            put(s, "money", m(s, "money").subtract(v));
            cashLedger(add("cash", o("store_id", r.sid(), "store_admin_id", n(r.ses.admin, "id"), "store_name", s(s, "name"), "bankcard_id", n(card, "id"),
                    "money", v, "status", 0, "remark", "")), 2);
            return new Ok("提现申请已提交，等待审核", null);
        });
        // The key is a plain string built from the admin id, not a signature issued by Tencent IM,
        // so it cannot sign in to a real IM service.
        on("GET auth/message/imCommunit", r -> o("account", "merchant_" + n(r.ses.admin, "id"), "key", "stub-usersig-" + n(r.ses.admin, "id")));
        on("GET auth/setting", r -> where(mine("qrcodes", r), q -> n(q, "status") == r.i("status", 0)).stream()
                .map(q -> put(q.deepCopy(), "store_name", s(r.st(), "name"), "store", storeView(r.st()))).collect(Collectors.toList()));
        on("PUT auth/setting", r -> {
            put(need("stores", r.i("store_id"), "门店不存在"), "voice", r.i("status"));
            return new Ok(r.i("status") == 1 ? "收款语音已开启" : "收款语音已关闭", null);
        });
        on("POST auth/setting/close", r -> {
            for (JsonObject s : t("stores")) put(s, "allow", r.i("status"));
            return new Ok(r.i("status") == 1 ? "已开启" : "已关闭", null);
        });
        on("GET auth/user/smsDetail", r -> o("count", s(r.st(), "sms_count"), "user_count", String.valueOf(customers(r.sid()).size()), "push_count", s(r.st(), "push_count")));
        on("GET auth/user/template", r -> page(r, mine("templates", r)).stream().map(j -> put(j.deepCopy(), "template_id", n(j, "id"))).collect(Collectors.toList()));
        on("POST auth/user/template", r -> {
            if (r.s("title").isEmpty() || r.s("text").isEmpty()) throw new Fail(400, "请填写模板名称和内容");
            add("templates", o("store_id", r.sid(), "title", r.s("title"), "text", r.s("text"), "status", 1));
            return new Ok("模板已提交，等待审核", null);
        });
        on("POST auth/user/deleteTemplate", r -> del("templates", r, r.i("id")));
        on("POST auth/user/groupSms", r -> {
            JsonObject s = r.st();
            List<JsonObject> to = where(customers(r.sid()), u -> !s(u, "mobile").isEmpty());
            if (n(s, "sms_count") <= 0 || n(s, "sms_count") < to.size()) throw new Fail(412, "短信剩余条数不足，请充值后再群发");
            JsonObject tp = own("templates", r, r.i("template_id"));
            if (n(tp, "status") != 0) throw new Fail(400, "短信模板未通过审核");
            if (to.isEmpty()) throw new Fail(400, "没有可发送的顾客");
            put(s, "sms_count", n(s, "sms_count") - to.size(), "push_count", n(s, "push_count") + to.size());
            // The group message is only printed per recipient; no SMS is sent.
            for (JsonObject u : to) System.out.println("[stub-sms] to " + s(u, "mobile") + ": " + s(tp, "text"));
            return new Ok("群发成功，共发送" + to.size() + "条", null);
        });
        on("GET auth/user/smsCharge", r -> {
            int c = r.i("sms_count");
            BigDecimal v = r.d("money");
            if (c <= 0 || v.signum() <= 0) throw new Fail(400, "充值金额不正确");
            JsonObject ch = add("charges", o("store_id", r.sid(), "money", v, "sms_count", c, "status", 0));
            put(ch, "order_sn", "SMS" + s(ch, "created_at").replaceAll("\\D", "") + n(ch, "id"));
            return wex(2, s(ch, "order_sn"), v);
        });
        on("GET auth/goods", r -> {
            int st = r.i("status", 3);
            return page(r, where(mine("goods", r), g -> st == 3 || n(g, "status") == st));
        });
        on("DELETE auth/goods", r -> del("goods", r, r.i("id")));
        on("GET auth/goods/submit", r -> {
            put(own("goods", r, r.i("goods_id")), "status", 0, "remake", "");
            return new Ok("已重新提交审核", null);
        });
        on("GET auth/goods/upDown", r -> {
            JsonObject g = own("goods", r, r.i("goods_id"));
            if (n(g, "status") != 1) throw new Fail(400, "审核通过的商品才能上下架");
            put(g, "is_use", r.i("status"));
            return new Ok(r.i("status") == 1 ? "上架成功" : "下架成功", null);
        });
        on("POST auth/goods/add", r -> {
            add("goods", put(goodsForm(r, new JsonObject()), "is_use", 0));
            return new Ok("商品已提交，等待审核", null);
        });
        on("POST auth/goods/edit", r -> {
            goodsForm(r, own("goods", r, r.i("goods_id")));
            return new Ok("商品已修改，等待审核", null);
        });
        on("GET auth/store/timebooks", r -> {
            Map<String, List<JsonObject>> days = new TreeMap<>(Comparator.reverseOrder());
            for (JsonObject o : orders(r.sid())) days.computeIfAbsent(s(o, "created_at").substring(0, 10), k -> new ArrayList<>()).add(o);
            List<JsonObject> out = new ArrayList<>();
            days.forEach((d, l) -> {
                BigDecimal all = sum(l, "total_money"), back = sum(where(l, o -> n(o, "pay_status") == 20), "total_money");
                out.add(o("date", d, "ordercount", String.valueOf(l.size()), "sum_total", all, "refundsum_total", back, "amount_total", all.subtract(back), "total", all.toPlainString()));
            });
            return out;
        });
        on("GET auth/store/day", r -> {
            List<JsonObject> l = where(orders(r.sid()), o -> s(o, "created_at").startsWith(r.s("date")));
            return o("wei_num", where(l, o -> n(o, "payment") == 0).size(), "ali_num", where(l, o -> n(o, "payment") == 1).size(),
                    "refund_num", where(l, o -> n(o, "pay_status") == 20).size(), "list", page(r, l).stream().map(o -> item(o, false)).collect(Collectors.toList()));
        });
        on("GET auth/store/choiceBooks", r -> {
            String from = r.s("start_time"), to = r.s("end_time");
            int pay = r.i("payment", 2), st = r.i("pay_status", 0);
            List<JsonObject> l = where(orders(r.sid()), o -> {
                String at = s(o, "created_at").substring(0, 16);
                return at.compareTo(from) >= 0 && (to.isEmpty() || at.compareTo(to) <= 0) && (pay == 2 || n(o, "payment") == pay) && (st == 0 || n(o, "pay_status") == st);
            });
            BigDecimal all = sum(l, "total_money"), back = sum(where(l, o -> n(o, "pay_status") == 20), "total_money");
            return o("total", all, "total_refund", back, "amount_total", all.subtract(back), "number", l.size(),
                    "list", page(r, l).stream().map(o -> item(o, true)).collect(Collectors.toList()));
        });
    }

    // ---- http

    class Req {
        final Map<String, String> p = new HashMap<>();
        JsonObject body;
        Sess ses;

        Req(HttpExchange x) throws IOException {
            form(x.getRequestURI().getRawQuery());
            byte[] b = readAll(x.getRequestBody());
            String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            if (ct.contains("multipart/")) {
                String bd = ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
                for (String part : new String(b, ISO_8859_1).split(Pattern.quote("--" + bd))) {
                    int h = part.indexOf("\r\n\r\n");
                    Matcher m = NAME.matcher(h < 0 ? "" : part.substring(0, h));
                    if (m.find()) p.put(m.group(1), new String(part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(ISO_8859_1), UTF_8));
                }
            } else if (ct.contains("json")) {
                body = JsonParser.parseString(new String(b, UTF_8)).getAsJsonObject();
            } else form(new String(b, UTF_8));
        }

        void form(String q) throws UnsupportedEncodingException {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                String[] a = kv.split("=", 2);
                p.put(URLDecoder.decode(a[0], "UTF-8"), a.length > 1 ? URLDecoder.decode(a[1], "UTF-8") : "");
            }
        }

        boolean has(String k) { return !s(k).isEmpty(); }

        String s(String k) { return p.getOrDefault(k, "").trim(); }

        int i(String k, int d) { return has(k) ? Integer.parseInt(s(k)) : d; }

        int i(String k) {
            if (!has(k)) throw new Fail(400, "缺少参数 " + k);
            return Integer.parseInt(s(k));
        }

        BigDecimal d(String k) { return new BigDecimal(s(k)).setScale(2, RoundingMode.HALF_UP); }

        JsonObject st() {
            JsonObject s = find("stores", ses.store);
            return s != null ? s : t("stores").get(0);
        }

        int sid() { return n(st(), "id"); }
    }

    void api(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().substring(4), key = x.getRequestMethod() + " " + path, msg = "success";
        int code = 200;
        Object data = null;
        try {
            Req r = new Req(x);
            Route h = routes.get(key);
            String auth = String.valueOf(x.getRequestHeaders().getFirst("authorization")).replaceFirst("(?i)^Bearer\\s*", "");
            synchronized (this) {
                if (h == null) { code = 404; msg = "no such endpoint: " + key; }
                else if (path.startsWith("auth/") && (r.ses = sessions.get(auth)) == null) { code = 420; msg = "登录信息已过期"; }
                else {
                    data = h.run(r);
                    if (data instanceof Ok) { msg = ((Ok) data).msg; data = ((Ok) data).data; }
                }
            }
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            code = e instanceof IllegalArgumentException || e instanceof JsonParseException ? 400 : 500;
            msg = "请求参数错误: " + e;
        }
        JsonObject res = o("code", code, "message", msg);
        res.add("data", data == null ? JsonNull.INSTANCE : urls(G.toJsonTree(data), null));
        System.out.println("[stub] " + key + " -> " + code + (code == 200 ? "" : " " + msg));
        send(x, 200, "application/json; charset=utf-8", G.toJson(res).getBytes(UTF_8));
    }

    JsonElement urls(JsonElement e, String k) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(urls(x.getValue(), x.getKey()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, urls(a.get(i), k));
        } else if (k != null && URLS.contains(k) && e.isJsonPrimitive() && e.getAsString().startsWith("store/")) {
            return new JsonPrimitive(mediaUrl() + e.getAsString());
        }
        return e;
    }

    void media(HttpExchange x) throws IOException {
        String k = x.getRequestURI().getPath().substring(7);
        if (x.getRequestMethod().matches("PUT|POST")) {
            media.put(k, readAll(x.getRequestBody()));
            System.out.println("[stub] stored media " + k);
            send(x, 200, "text/plain", "OK".getBytes(UTF_8));
            return;
        }
        byte[] b = media.get(k);
        // Any missing PNG under store/seed/ is drawn on the fly from its key's hash and then
        // cached, so every such image name returns a picture instead of a 404.
        if (b == null && k.startsWith("store/seed/") && k.endsWith(".png")) media.put(k, b = png(k));
        if (b == null) send(x, 404, "text/plain", "not found".getBytes(UTF_8));
        else send(x, 200, Optional.ofNullable(URLConnection.guessContentTypeFromName(k)).orElse("application/octet-stream"), b);
    }

    static byte[] png(String key) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage im = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int h = key.hashCode(), c = (h & 0x7f7f7f) + 0x404040;
        for (int x = 0; x < 48; x++)
            for (int y = 0; y < 48; y++)
                im.setRGB(x, y, key.contains("qr") && ((x / 6 * 7 + y / 6 * 13 + h) & 3) == 0 ? 0xffffff : c);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return out.toByteArray();
    }

    static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, b.length);
        try (OutputStream o = x.getResponseBody()) { o.write(b); }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- push

    void accept() {
        while (!push.isClosed()) {
            try {
                Socket s = push.accept();
                sockets.add(s);
                pool.execute(() -> client(s));
            } catch (IOException | RuntimeException ignored) { }
        }
    }

    void client(Socket s) {
        PrintWriter w = null;
        try (Socket c = s) {
            w = new PrintWriter(new OutputStreamWriter(c.getOutputStream(), UTF_8));
            say(w, o("msgType", "connect"));
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), UTF_8));
            for (String l; (l = in.readLine()) != null; ) {
                if (l.trim().isEmpty()) continue;
                System.out.println("[stub-push] <- " + l);
                JsonObject m = JsonParser.parseString(l).getAsJsonObject();
                if (s(m, "msgType").equals("login")) {
                    int id = n(m, "storeId");
                    boolean ok;
                    synchronized (this) { ok = find("stores", id) != null; }
                    if (ok) clients.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet()).add(w);
                    logins.incrementAndGet();
                    say(w, o("msgType", "login", "storeId", id, "status", ok ? 1 : 0));
                } else if (s(m, "msgType").equals("heartBeat")) say(w, o("msgType", "heartBeat", "status", 1));
            }
        } catch (Exception e) {
            System.out.println("[stub-push] " + e);
        } finally {
            if (w != null) for (Set<PrintWriter> set : clients.values()) set.remove(w);
            sockets.remove(s);
        }
    }

    static void say(PrintWriter w, JsonObject m) {
        synchronized (w) {
            w.print(G.toJson(m) + "\n");
            w.flush();
        }
    }
}
