// Stand-in for the app's backend (not served anywhere): an in-memory server for HttpModule's calls,
// with the SMS gateway, payment gateway and back office it relies on, seeded from stubs/server/seed.json.
package com.prinevia.dept.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * POST /api/&lt;method&gt; (form fields, header token) answers {"code":N,"data":"..."}; 200 ok,
 * 8001 token missing or unknown, 500 a refused call with its message. Pages: /article, /agreement,
 * /sign, /pay, /files/&lt;name&gt;, /img/&lt;rrggbb&gt;.png; back office: POST /admin/plan, /admin/release.
 */
public class StubServer {

    private static final String[] KINDS = {"信用卡", "网贷", "经营贷", "民间借贷"};
    /** Calls that need no logged-in user. */
    private static final Set<String> PUBLIC = Set.of("sendCode", "login", "appVersionInfo", "getHomeBanner",
            "cases", "cooperations", "getIscs", "getPlatformInfo", "getAddressData", "getPlatformList");
    /** Record fields the client may not set; the kind ("type") is fixed when the record is filed. */
    private static final Set<String> FIXED = Set.of("id", "type", "title", "sort", "status", "addTime", "formulateTime", "payOrders");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final HttpServer http;
    private final String base;
    private final JsonObject seed;

    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, JsonObject> records = new LinkedHashMap<>();
    private final Map<String, User> owners = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1;

    private static class User {
        final String phone;
        String realname = "";
        String idcard = "";
        boolean realNameStatus;
        Boolean inadmissible;
        final List<JsonObject> addresses = new ArrayList<>();

        User(String phone) {
            this.phone = phone;
        }
    }

    private record Reply(int code, String data) {
    }

    private StubServer(int port, Path seedFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        seed = JsonParser.parseString(Files.readString(seedFile).replace("{host}", base)).getAsJsonObject();
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on the port (0 picks a free one), seeded from stubs/server/seed.json under the working directory. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port, Path.of("stubs/server/seed.json"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to the phone, or null. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /** What the payment gateway would report after the money arrived: for tests only. */
    public synchronized void markPaid(String orderNo) {
        JsonObject order = orders.get(orderNo);
        order.addProperty("paid", true);
        JsonObject payOrder = order.has("payOrderId") ? findPayOrder(order.get("payOrderId").getAsString()) : null;
        if (payOrder != null) {
            payOrder.addProperty("status", 1);
        }
    }

    /** Same as POST /admin/plan; answers the record as JSON, with its pay orders' ids. */
    public synchronized String makePlan(String deptId, Map<String, String> fields) {
        Map<String, String> form = new HashMap<>(fields);
        form.put("deptId", deptId);
        Reply reply = plan(form);
        if (reply.code != 200) {
            throw new IllegalArgumentException(reply.data);
        }
        return reply.data;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StubServer server = new StubServer(port, Path.of(args.length > 1 ? args[1] : "stubs/server/seed.json"));
        System.out.println("stub server on " + server.base);
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean post = "POST".equals(ex.getRequestMethod());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
            if (post && type.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            }
            if (path.startsWith("/api/") && post) {
                Reply reply = api(path.substring(5), form, ex.getRequestHeaders().getFirst("token"), body, type);
                send(ex, 200, "application/json; charset=utf-8",
                        gson.toJson(Map.of("code", reply.code, "data", reply.data)).getBytes(StandardCharsets.UTF_8));
            } else if ((path.equals("/admin/plan") || path.equals("/admin/release")) && post) {
                Reply reply = path.equals("/admin/plan") ? plan(form) : release(form);
                send(ex, 200, "application/json; charset=utf-8",
                        gson.toJson(Map.of("code", reply.code, "data", reply.data)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                send(ex, 200, URLConnection.guessContentTypeFromName(path), files.get(path.substring(7)));
            } else if (path.matches("/img/[0-9a-fA-F]{6}\\.png")) {
                send(ex, 200, "image/png", image(Integer.parseInt(path.substring(5, 11), 16)));
            } else {
                String html = page(path, post, form);
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        html(html == null ? "未找到" : html).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Reply api(String method, Map<String, String> f, String token, byte[] body, String type) {
        User user = token == null ? null : tokens.get(token);
        if (user == null && !PUBLIC.contains(method)) {
            return new Reply(8001, "请先登录");
        }
        switch (method) {
            case "sendCode": {
                String phone = f.getOrDefault("phone", "");
                if (!phone.matches("1\\d{10}")) {
                    return fail("手机号格式错误");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                // The code is only stored and printed to standard output, and no text message is
                // sent. Tests read it back through codeFor, and login accepts it once before
                // removing it.
                codes.put(phone, code);
                System.out.println("code for " + phone + ": " + code);
                return ok("发送成功");
            }
            case "login": {
                String phone = f.getOrDefault("phone", "");
                if (f.get("code") == null || !f.get("code").equals(codes.get(phone))) {
                    return fail("验证码错误");
                }
                codes.remove(phone);
                String newToken = UUID.randomUUID().toString().replace("-", "");
                tokens.put(newToken, users.computeIfAbsent(phone, User::new));
                return ok(json(Map.of("token", newToken)));
            }
            case "setLogout":
                tokens.remove(token);
                return ok("退出成功");
            case "getUserInfo": {
                JsonObject info = new JsonObject();
                info.addProperty("phone", user.phone);
                info.addProperty("realname", user.realname);
                info.addProperty("idcard", user.idcard);
                info.addProperty("realNameStatus", user.realNameStatus);
                info.addProperty("inadmissible", user.inadmissible);
                return ok(info.toString());
            }
            case "setRealName": {
                String name = f.getOrDefault("realname", "").trim();
                String idCard = f.getOrDefault("idCard", "").trim();
                if (name.isEmpty()) {
                    return fail("请输入真实姓名");
                }
                if (!idCard.matches("\\d{17}[\\dXx]")) {
                    return fail("身份证号格式错误");
                }
                user.realname = name;
                user.idcard = idCard;
                user.realNameStatus = true;
                return ok("认证成功");
            }
            case "setInadmissible":
                user.inadmissible = "1".equals(f.get("state"));
                return ok("提交成功");
            case "appVersionInfo":
                return ok(seed.get("version").toString());
            case "getHomeBanner": {
                JsonElement list = seed.getAsJsonObject("banners").get(f.getOrDefault("type", ""));
                return list == null ? fail("类型错误") : ok(list.toString());
            }
            case "cases":
            case "cooperations":
            case "handler":
                return ok(seed.get(method).toString());
            case "getAddressData":
                return ok(seed.get("regions").toString());
            case "getIscs":
                return ok(seed.get("iscs").getAsString());
            case "getPlatformInfo":
                return ok(json(Map.of("aboutUs", seed.get("aboutUs").getAsString())));
            case "getPlatformList": {
                JsonElement names = seed.getAsJsonObject("platforms").get(f.getOrDefault("type", ""));
                if (names == null) {
                    return fail("类型错误");
                }
                JsonArray list = new JsonArray();
                for (JsonElement name : names.getAsJsonArray()) {
                    JsonObject item = new JsonObject();
                    item.add("name", name);
                    list.add(item);
                }
                return ok(list.toString());
            }
            case "getAddress":
                return ok(gson.toJson(user.addresses));
            case "addAddressData":
            case "editAddressData": {
                for (String key : new String[]{"name", "phone", "province", "city", "address"}) {
                    if (f.getOrDefault(key, "").isEmpty()) {
                        return fail("请填写完整的地址信息");
                    }
                }
                JsonObject address = method.equals("addAddressData") ? new JsonObject() : address(user, f.get("id"));
                if (address == null) {
                    return fail("地址不存在");
                }
                if (!address.has("id")) {
                    address.addProperty("id", nextId++);
                    user.addresses.add(address);
                }
                for (String key : new String[]{"name", "phone", "province", "city", "area", "address"}) {
                    address.addProperty(key, f.getOrDefault(key, ""));
                }
                address.addProperty("isDefault", false);
                if ("1".equals(f.get("isDefault"))) {
                    makeDefault(user, address);
                }
                return ok("保存成功");
            }
            case "deleteAddress":
            case "setAddressDefault": {
                JsonObject address = address(user, f.get("id"));
                if (address == null) {
                    return fail("地址不存在");
                }
                if (method.equals("deleteAddress")) {
                    user.addresses.remove(address);
                    return ok("删除成功");
                }
                makeDefault(user, address);
                return ok("设置成功");
            }
            case "setUserDept":
            case "userAdjust": {
                int kind = method.equals("userAdjust") ? 3 : parseInt(f.get("type"), -1);
                if (kind < 0 || (kind > 2 && method.equals("setUserDept"))) {
                    return fail("债务类型错误");
                }
                String who = kind == 3 ? f.get("otherName") : f.get("platform");
                if (who == null || who.trim().isEmpty() || (kind == 3 && f.getOrDefault("weName", "").trim().isEmpty())) {
                    return fail(kind == 3 ? "请填写双方名称" : "请选择平台");
                }
                JsonObject record = new JsonObject();
                String id = String.valueOf(nextId++);
                record.addProperty("id", id);
                record.addProperty("type", kind);
                record.addProperty("sort", "债务" + (list(user, kind == 3).size() + 1));
                record.addProperty("status", 0);
                record.addProperty("solution", "0");
                record.addProperty("addTime", System.currentTimeMillis());
                record.add("payOrders", new JsonArray());
                fill(record, f);
                records.put(id, record);
                owners.put(id, user);
                return ok("提交成功");
            }
            case "update": {
                JsonObject record = records.get(f.get("id"));
                if (record == null || owners.get(f.get("id")) != user) {
                    return fail("记录不存在");
                }
                fill(record, f);
                return ok("修改成功");
            }
            case "applyList":
            case "userAdjustList":
                return ok(json(Map.of("list", list(user, method.equals("userAdjustList")))));
            case "uploadFile": {
                String name = upload(body, type);
                return name == null ? fail("未收到文件") : ok(base + "files/" + name);
            }
            case "getProgramDetail": {
                JsonObject payOrder = ownPayOrder(user, f.get("programId"));
                if (payOrder == null) {
                    return fail("费用不存在");
                }
                JsonArray list = new JsonArray();
                list.add(payOrder);
                return ok(json(Map.of("list", list)));
            }
            case "setPay": {
                JsonObject payOrder = ownPayOrder(user, f.get("id"));
                if (payOrder == null) {
                    return fail("费用不存在");
                }
                if (!"1".equals(payOrder.get("signStatus").getAsString())) {
                    return fail("请先签约");
                }
                if (payOrder.get("status").getAsInt() == 1) {
                    return fail("该费用已支付");
                }
                return ok(order(user, payOrder.get("amount").getAsString(), f.get("type"), payOrder.get("id").getAsString()));
            }
            case "payEntrust": {
                double amount;
                try {
                    amount = Double.parseDouble(f.getOrDefault("amount", ""));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                return amount > 0 ? ok(order(user, f.get("amount"), f.get("type"), null)) : fail("请输入正确的金额");
            }
            case "payEntrustResult": {
                JsonObject order = orders.get(String.valueOf(f.get("orderNo")));
                if (order == null || !user.phone.equals(order.get("phone").getAsString())) {
                    return fail("订单不存在");
                }
                return ok(order.get("paid").getAsBoolean() ? "1" : "0");
            }
            default:
                return new Reply(404, "没有这个接口：" + method);
        }
    }

    /** Back office: the record gets the solution fields and its pay orders, status 1. */
    private Reply plan(Map<String, String> f) {
        JsonObject record = records.get(String.valueOf(f.get("deptId")));
        if (record == null) {
            return fail("记录不存在");
        }
        JsonArray payOrders;
        try {
            payOrders = JsonParser.parseString(f.getOrDefault("payOrders", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail("payOrders 不是 JSON 数组");
        }
        for (JsonElement element : payOrders) {
            JsonObject payOrder = element.getAsJsonObject();
            payOrder.addProperty("id", String.valueOf(nextId++));
            payOrder.addProperty("status", 0);
            payOrder.addProperty("signStatus", "0");
        }
        f.forEach((key, value) -> {
            if (!key.equals("deptId") && !key.equals("payOrders") && !FIXED.contains(key)) {
                record.addProperty(key, value);
            }
        });
        record.add("payOrders", payOrders);
        record.addProperty("status", 1);
        record.addProperty("formulateTime", System.currentTimeMillis());
        return ok(record.toString());
    }

    /** Back office: publishes the release that appVersionInfo answers (updateStatus 0 none, 1 optional, 2 forced). */
    private Reply release(Map<String, String> f) {
        int status = parseInt(f.get("updateStatus"), -1);
        if (status < 0 || f.getOrDefault("version", "").isEmpty()) {
            return fail("请填写更新状态和版本号");
        }
        JsonObject version = new JsonObject();
        version.addProperty("updateStatus", status);
        version.addProperty("version", f.get("version"));
        version.addProperty("reason", f.getOrDefault("reason", ""));
        version.addProperty("path", f.getOrDefault("path", ""));
        seed.add("version", version);
        return ok(version.toString());
    }

    /** The web pages; null when there is none at that path. */
    private String page(String path, boolean post, Map<String, String> f) {
        switch (path) {
            case "/article": {
                JsonObject article = seed.getAsJsonObject("articles").getAsJsonObject(String.valueOf(f.get("id")));
                return article == null ? null : "<h3>" + esc(article.get("title").getAsString()) + "</h3>"
                        + article.get("content").getAsString();
            }
            case "/agreement": {
                JsonElement text = seed.getAsJsonObject("agreements").get(String.valueOf(f.get("type")));
                return text == null ? null : text.getAsString();
            }
            case "/sign": {
                User user = tokens.get(String.valueOf(f.get("token")));
                JsonObject record = records.get(String.valueOf(f.get("deptId")));
                if (user == null || record == null || owners.get(f.get("deptId")) != user) {
                    return "<p>请先登录</p>";
                }
                int status = record.get("status").getAsInt();
                if (status == 2) {
                    return "<p>" + esc(record.get("title").getAsString()) + "：已签约</p>";
                }
                if (status != 1) {
                    return "<p>方案尚未制定</p>";
                }
                if (post) {
                    record.addProperty("status", 2);
                    for (JsonElement payOrder : record.getAsJsonArray("payOrders")) {
                        payOrder.getAsJsonObject().addProperty("signStatus", "1");
                    }
                    return "<p>签约成功</p>";
                }
                StringBuilder html = new StringBuilder("<h3>" + esc(record.get("title").getAsString()) + " 债务方案</h3><ul>");
                for (JsonElement payOrder : record.getAsJsonArray("payOrders")) {
                    JsonObject o = payOrder.getAsJsonObject();
                    html.append("<li>").append(esc(o.get("title").getAsString())).append("：")
                            .append(esc(o.get("amount").getAsString())).append(" 元</li>");
                }
                return html.append("</ul><form method=\"post\" action=\"sign\">")
                        .append("<input type=\"hidden\" name=\"deptId\" value=\"").append(esc(f.get("deptId"))).append("\">")
                        .append("<input type=\"hidden\" name=\"token\" value=\"").append(esc(f.get("token"))).append("\">")
                        .append("<button type=\"submit\">确认签约</button></form>").toString();
            }
            case "/pay": {
                JsonObject order = orders.get(String.valueOf(f.get("orderNo")));
                return order == null ? null : "<h3>订单 " + esc(order.get("orderNo").getAsString()) + "</h3><p>金额："
                        + esc(order.get("amount").getAsString()) + " 元</p><p>"
                        + (order.get("paid").getAsBoolean() ? "已支付" : "支付通道未开通，订单未支付") + "</p>";
            }
            default:
                return null;
        }
    }

    private List<JsonObject> list(User user, boolean privateLending) {
        List<JsonObject> list = new ArrayList<>();
        records.forEach((id, record) -> {
            if (owners.get(id) == user && (record.get("type").getAsInt() == 3) == privateLending) {
                list.add(record);
            }
        });
        return list;
    }

    /** Copies the form into the record: overdue "1" becomes true, a y-m-d loanTime epoch ms. */
    private void fill(JsonObject record, Map<String, String> f) {
        f.forEach((key, value) -> {
            if (key.equals("overdue")) {
                record.addProperty(key, "1".equals(value));
            } else if (key.equals("loanTime") && value.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                try {
                    record.addProperty(key, String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(value).getTime()));
                } catch (ParseException e) {
                    record.addProperty(key, value);
                }
            } else if (!FIXED.contains(key)) {
                record.addProperty(key, value);
            }
        });
        int kind = record.get("type").getAsInt();
        record.addProperty("title", (kind == 3 ? record.get("otherName") : record.get("platform")).getAsString()
                + KINDS[Math.min(Math.max(kind, 0), 3)]);
    }

    private JsonObject address(User user, String id) {
        for (JsonObject address : user.addresses) {
            if (address.get("id").getAsString().equals(id)) {
                return address;
            }
        }
        return null;
    }

    private void makeDefault(User user, JsonObject chosen) {
        for (JsonObject address : user.addresses) {
            address.addProperty("isDefault", address == chosen);
        }
    }

    private JsonObject findPayOrder(String id) {
        for (JsonObject record : records.values()) {
            for (JsonElement payOrder : record.getAsJsonArray("payOrders")) {
                if (payOrder.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return payOrder.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The pay order of that id on one of the user's records, or null. */
    private JsonObject ownPayOrder(User user, String id) {
        JsonObject payOrder = findPayOrder(String.valueOf(id));
        for (Map.Entry<String, JsonObject> entry : records.entrySet()) {
            if (payOrder != null && owners.get(entry.getKey()) == user
                    && entry.getValue().getAsJsonArray("payOrders").contains(payOrder)) {
                return payOrder;
            }
        }
        return null;
    }

    /** A gateway order with its pay page; it stays unpaid unless markPaid is called. */
    private String order(User user, String amount, String payType, String payOrderId) {
        String orderNo = "NO" + System.currentTimeMillis() + String.format("%04d", random.nextInt(10000));
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("phone", user.phone);
        order.addProperty("amount", amount);
        order.addProperty("payType", payType);
        if (payOrderId != null) {
            order.addProperty("payOrderId", payOrderId);
        }
        order.addProperty("paid", false);
        orders.put(orderNo, order);
        // No payment gateway is contacted. The order exists only in this map, and both rc_Result
        // fields point at this server's own /pay page, which can only show the order as paid or
        // unpaid.
        String url = base + "pay?orderNo=" + orderNo;
        return json(Map.of("orderNo", orderNo, "rc_Result", url, "data", Map.of("rc_Result", url)));
    }

    /** Stores the multipart part "file"; answers its new name, or null. */
    private String upload(byte[] body, String type) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) {
                continue;
            }
            java.util.regex.Matcher ext = java.util.regex.Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"")
                    .matcher(part.substring(0, head));
            String name = UUID.randomUUID().toString().replace("-", "")
                    + (ext.find() && ext.group(1) != null ? ext.group(1) : "");
            files.put(name, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            return name;
        }
        return null;
    }

    /** A solid PNG of the colour, for the seed's pictures. */
    private static byte[] image(int rgb) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(96, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 48; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> form = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String html(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private String json(Object value) {
        return gson.toJson(value);
    }

    private static Reply ok(String data) {
        return new Reply(200, data);
    }

    private static Reply fail(String message) {
        return new Reply(500, message);
    }
}
