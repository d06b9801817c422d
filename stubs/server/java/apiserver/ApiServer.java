// Stand-in for the app's remote API server (https://api.service.example/), used for runs and tests
// on this machine. Written from the app's callers: api/APIService, the presenter and the beans.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ApiServer {

    interface Handler {
        JsonObject handle(JsonObject req, JsonObject me);
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final JsonObject state;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Random random = new Random();

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String seed = new String(ApiServer.class.getResourceAsStream("/apiserver/seed.json").readAllBytes(), StandardCharsets.UTF_8);
        state = GSON.fromJson(seed.replace("{base}", baseUrl()), JsonObject.class);
        routes();
        http.createContext("/", this::serve);
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in serving at " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String lastCode(String phone) {
        JsonElement code = state.getAsJsonObject("codes").get(phone);
        return code == null ? null : code.getAsString();
    }

    public JsonObject state() {
        return state;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        boolean get = "GET".equals(ex.getRequestMethod());
        JsonElement img = path.startsWith("img/") ? state.getAsJsonObject("images").get(path.substring(4)) : null;
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        if (get && img != null) {
            out = Base64.getDecoder().decode(img.getAsString());
            type = Objects.requireNonNullElse(URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(out)), "image/jpeg");
        } else if (get && path.equals("pay")) {
            out = "<html><body><h3>保单支付（本机替身页面）</h3></body></html>".getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (!get && routes.containsKey(path)) {
            out = GSON.toJson(call(path, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    ex.getRequestHeaders().getFirst("Signature"))).getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
            out = GSON.toJson(answer(404, "接口不存在")).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    // Body = Base64(json), Signature = md5(json + json's token); app errors still go out as HTTP 200.
    private JsonObject call(String path, String body, String signature) {
        try {
            String json;
            JsonObject req;
            try {
                json = new String(Base64.getMimeDecoder().decode(body.trim()), StandardCharsets.UTF_8);
                req = Objects.requireNonNull(GSON.fromJson(json, JsonObject.class));
            } catch (RuntimeException e) {
                throw new Fail(400, "请求格式错误");
            }
            String token = str(req, "token");
            if (!md5(json + token).equalsIgnoreCase(String.valueOf(signature))) {
                throw new Fail(400, "签名错误");
            }
            JsonObject me = null;
            if (!path.startsWith("app/member/")) {
                me = find("members", "uid", str(req, "uid"));
                if (me == null || token.isEmpty() || !token.equals(str(me, "token"))) {
                    throw new Fail(401, "登录已失效，请重新登录");
                }
            }
            return routes.get(path).handle(req, me);
        } catch (Fail f) {
            return answer(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return answer(500, "服务器错误");
        }
    }

    private void routes() {
        routes.put("app/member/sendcode", (req, me) -> {
            String phone = phone(req);
            String code = String.format("%06d", random.nextInt(1000000));
            state.getAsJsonObject("codes").addProperty(phone, code);
            System.out.println("[apiserver] 验证码 " + phone + ": " + code);
            return ok("验证码已发送");
        });
        routes.put("app/member/register", (req, me) -> {
            String phone = phone(req);
            if (find("members", "phone", phone) != null) {
                throw new Fail(400, "该手机号已注册");
            }
            String password = notEmpty(req, "password", "密码不能为空");
            useCode(req);
            JsonObject m = new JsonObject();
            m.addProperty("uid", nextId("members"));
            m.addProperty("phone", phone);
            m.addProperty("password", password);
            m.addProperty("name", phone);
            m.addProperty("vip", "0");
            m.addProperty("img", baseUrl() + "img/head.png");
            m.addProperty("parent", "");
            state.getAsJsonArray("members").add(m);
            return ok("注册成功");
        });
        routes.put("app/member/login", (req, me) -> {
            JsonObject m = member(req);
            if (!str(m, "password").equals(str(req, "password"))) {
                throw new Fail(400, "密码错误");
            }
            m.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            return data(ok("登录成功"), pick(m, "token", "uid", "name", "vip", "img"));
        });
        routes.put("app/member/resetpassword", (req, me) -> {
            JsonObject m = member(req);
            String password = notEmpty(req, "password", "密码不能为空");
            useCode(req);
            m.addProperty("password", password);
            return ok("密码重置成功");
        });
        routes.put("app/User/EditName", (req, me) -> {
            me.addProperty("name", notEmpty(req, "name", "用户名不能为空"));
            return ok("修改成功");
        });
        routes.put("app/User/editPassword", (req, me) -> {
            if (!str(me, "password").equals(str(req, "oldpassword"))) {
                throw new Fail(400, "原密码错误");
            }
            me.addProperty("password", notEmpty(req, "password", "新密码不能为空"));
            return ok("密码修改成功");
        });
        routes.put("app/User/editPictures", (req, me) -> {
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(str(req, "img"));
            } catch (IllegalArgumentException e) {
                throw new Fail(400, "图片格式错误");
            }
            if (bytes.length == 0) {
                throw new Fail(400, "图片不能为空");
            }
            String name = str(me, "uid") + "-" + System.currentTimeMillis();
            state.getAsJsonObject("images").addProperty(name, Base64.getEncoder().encodeToString(bytes));
            me.addProperty("img", baseUrl() + "img/" + name);
            JsonObject res = ok("上传成功");
            res.add("img", me.get("img"));
            return res;
        });
        routes.put("app/User/news", (req, me) -> page("lists", newest(mine("messages", me, m -> true), "time"), req));
        routes.put("App/User/Unread", (req, me) -> {
            JsonObject res = ok("成功");
            res.addProperty("count", mine("messages", me, m -> m.get("is_see").getAsInt() == 0).size());
            return res;
        });
        routes.put("app/User/Read", (req, me) -> {
            own("messages", req, me, "消息不存在").addProperty("is_see", 1);
            return ok("已读");
        });
        routes.put("app/User/invite", (req, me) -> {
            String sid = str(req, "s_id");
            if (find("members", "uid", sid) == null) {
                throw new Fail(400, "邀请人不存在");
            }
            if (sid.equals(str(me, "uid"))) {
                throw new Fail(400, "不能绑定自己");
            }
            if (!str(me, "parent").isEmpty()) {
                throw new Fail(400, "您已绑定过团队");
            }
            me.addProperty("parent", sid);
            return ok("绑定成功");
        });
        routes.put("App/User/GetDetail", (req, me) -> {
            JsonObject d = new JsonObject();
            d.addProperty("cash_commission", cash(me).toPlainString());
            d.addProperty("commission", total(me, true).toPlainString());
            return data(ok("成功"), d);
        });
        routes.put("App/User/team", (req, me) -> {
            List<JsonObject> team = team(me, req.get("type").getAsInt());
            List<JsonObject> lists = new ArrayList<>();
            for (JsonObject m : team) {
                JsonObject item = pick(m, "name", "img");
                item.addProperty("number", team(m, 1).size());
                lists.add(item);
            }
            return page("lists", lists, req);
        });
        routes.put("App/User/teamcount", (req, me) -> {
            int a = team(me, 1).size();
            int b = team(me, 2).size();
            JsonObject d = new JsonObject();
            d.addProperty("count", a + b);
            d.addProperty("acount", a);
            d.addProperty("bcount", b);
            return data(ok("成功"), d);
        });
        routes.put("app/Commission/GetBankCard", (req, me) -> {
            JsonArray cards = new JsonArray();
            mine("cards", me, c -> true).forEach(cards::add);
            return data(ok("成功"), cards);
        });
        routes.put("app/Commission/addBankCard", (req, me) -> {
            String bank = notEmpty(req, "name", "开户银行不能为空");
            String number = notEmpty(req, "account", "银行卡号不能为空");
            if (find("cards", "number", number) != null) {
                throw new Fail(400, "该银行卡已添加");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId("cards"));
            c.addProperty("uid", str(me, "uid"));
            c.addProperty("bank", bank);
            c.addProperty("number", number);
            c.addProperty("default", mine("cards", me, x -> true).isEmpty() ? 1 : 0);
            state.getAsJsonArray("cards").add(c);
            return ok("添加成功");
        });
        routes.put("app/Commission/Bydefault", (req, me) -> {
            JsonObject card = own("cards", req, me, "银行卡不存在");
            for (JsonObject c : mine("cards", me, c -> true)) {
                c.addProperty("default", c == card ? 1 : 0);
            }
            return ok("设置成功");
        });
        routes.put("app/Commission/delbankcard", (req, me) -> {
            state.getAsJsonArray("cards").remove(own("cards", req, me, "银行卡不存在"));
            return ok("删除成功");
        });
        routes.put("app/Commission/Cash", (req, me) -> {
            JsonObject card = find("cards", "id", str(req, "card_id"));
            if (card == null || !str(card, "uid").equals(str(me, "uid"))) {
                throw new Fail(400, "银行卡不存在");
            }
            BigDecimal money;
            try {
                money = new BigDecimal(str(req, "money")).setScale(2, RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                throw new Fail(400, "提现金额不正确");
            }
            if (money.signum() <= 0) {
                throw new Fail(400, "提现金额必须大于0");
            }
            if (money.compareTo(cash(me)) > 0) {
                throw new Fail(400, "提现金额超出可提现佣金");
            }
            String now = String.valueOf(System.currentTimeMillis() / 1000);
            JsonObject r = new JsonObject();
            r.addProperty("id", nextId("records"));
            r.addProperty("uid", str(me, "uid"));
            r.addProperty("commission_form", "2");
            r.addProperty("money", money.toPlainString());
            r.addProperty("number", "TX" + now);
            r.addProperty("bank", str(card, "bank"));
            r.addProperty("bank_number", str(card, "number"));
            r.addProperty("starttime", now);
            r.addProperty("endtime", "");
            r.addProperty("state", "1");
            state.getAsJsonArray("records").add(r);
            return ok("提现申请已提交");
        });
        routes.put("app/Commission/GetRecord", (req, me) -> {
            boolean credits = req.get("type").getAsInt() == 1;
            return page("datalists", newest(mine("records", me, r -> str(r, "commission_form").equals("1") == credits), "starttime"), req);
        });
        routes.put("app/Commission/GetDetail", (req, me) -> data(ok("成功"), own("records", req, me, "记录不存在")));
        routes.put("App/Policy/order_lists", (req, me) -> page("datalists", mine("orders", me, o -> true), req));
        routes.put("App/Policy/Notpaid", (req, me) -> page("datalists", mine("orders", me, o -> str(o, "pay_status").equals("0")), req));
        routes.put("App/Policy/complete", (req, me) -> page("datalists", mine("orders", me, o -> str(o, "pay_status").equals("1")), req));
        routes.put("App/Policy/delete", (req, me) -> {
            JsonObject order = own("orders", req, me, "保单不存在");
            if (!str(order, "pay_status").equals("1")) {
                throw new Fail(400, "只能删除已支付的保单");
            }
            state.getAsJsonArray("orders").remove(order);
            return ok("删除成功");
        });
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String notEmpty(JsonObject req, String key, String message) {
        String value = str(req, key).trim();
        if (value.isEmpty()) {
            throw new Fail(400, message);
        }
        return value;
    }

    private static String phone(JsonObject req) {
        String phone = str(req, "phone");
        if (!phone.matches("\\d{11}")) {
            throw new Fail(400, "请输入11位手机号");
        }
        return phone;
    }

    private JsonObject member(JsonObject req) {
        JsonObject m = find("members", "phone", str(req, "phone"));
        if (m == null) {
            throw new Fail(400, "该手机号未注册");
        }
        return m;
    }

    private void useCode(JsonObject req) {
        String code = str(req, "code");
        if (code.isEmpty() || !code.equals(lastCode(str(req, "phone")))) {
            throw new Fail(400, "验证码错误");
        }
        state.getAsJsonObject("codes").remove(str(req, "phone"));
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : state.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> mine(String list, JsonObject me, Predicate<JsonObject> keep) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "uid").equals(str(me, "uid")) && keep.test(o)) {
                items.add(o);
            }
        }
        return items;
    }

    private JsonObject own(String list, JsonObject req, JsonObject me, String message) {
        for (JsonObject o : mine(list, me, x -> true)) {
            if (str(o, "id").equals(str(req, "id"))) {
                return o;
            }
        }
        throw new Fail(400, message);
    }

    // type 1: members who joined this one; type 2: members who joined those.
    private List<JsonObject> team(JsonObject me, int type) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("members")) {
            if (str(e.getAsJsonObject(), "parent").equals(str(me, "uid"))) {
                items.add(e.getAsJsonObject());
            }
        }
        if (type == 2) {
            List<JsonObject> second = new ArrayList<>();
            for (JsonObject m : items) {
                second.addAll(team(m, 1));
            }
            return second;
        }
        return items;
    }

    private static List<JsonObject> newest(List<JsonObject> items, String timeKey) {
        return items.stream().sorted(Comparator.comparingLong((JsonObject o) -> Long.parseLong(str(o, timeKey))).reversed()).collect(Collectors.toList());
    }

    // Pages of 10; the screens ask for page 1 first (page 0 is read as page 1 too).
    private static JsonObject page(String key, List<JsonObject> items, JsonObject req) {
        int page = req.has("page") ? req.get("page").getAsInt() : 1;
        JsonArray lists = new JsonArray();
        items.stream().skip(Math.max(0, (page - 1) * 10)).limit(10).forEach(lists::add);
        JsonObject d = new JsonObject();
        d.add(key, lists);
        return data(ok("成功"), d);
    }

    // All commission credits (credits = true) or all withdrawals of a member.
    private BigDecimal total(JsonObject me, boolean credits) {
        BigDecimal total = new BigDecimal("0.00");
        for (JsonObject r : mine("records", me, r -> str(r, "commission_form").equals("1") == credits)) {
            total = total.add(new BigDecimal(str(r, "money")));
        }
        return total;
    }

    private BigDecimal cash(JsonObject me) {
        return total(me, true).subtract(total(me, false));
    }

    private String nextId(String list) {
        int max = 0;
        for (JsonElement e : state.getAsJsonArray(list)) {
            max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), list.equals("members") ? "uid" : "id")));
        }
        return String.valueOf(max + 1);
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, from.get(k));
        }
        return o;
    }

    private static JsonObject answer(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject ok(String message) {
        return answer(200, message);
    }

    private static JsonObject data(JsonObject res, JsonElement data) {
        res.add("data", data);
        return res;
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
