package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static backend.BackendServer.*;

/**
 * What the backend stand-in (BackendServer) holds during one run, seeded from catalog.json:
 * users with their assets, SMS codes, tokens, addresses, collections, the ledger of every asset
 * movement, mall and rebate orders, top-up/fuel/recharge orders, messages, feedback and uploads.
 * Fields are public so that tests can check what the server holds; BackendServer serialises
 * access by locking this object.
 */
public class Store {

    public static final int PAGE_SIZE = 20;
    static final long DAY = 24 * 3600 * 1000L;
    private static final Map<String, String> KIND_NAMES = Map.of("balance", "余额", "red_envelope", "红包", "lock_red_envelope", "待解锁红包",
            "integral", "钻石", "bonus_bean", "分红豆", "stock", "分红股", "water_drop", "水滴", "frozen_water_drop", "冻结水滴", "earnings", "收益");

    public static final class User {
        public String mid, mobile, nickname, invitation, parent = "", headimg = "", birthday = "", address = "", profession = "",
                like = "", wechatAccount = "", unionid = "", payPassword = "", alipay = "", alipayName = "", realName = "",
                idCard = "", showMobile = "1", showWechat = "1", relationId = "", specialId = "", agentArea = "", streetArea = "";
        public int gender, isShoppers, isAreaAgent, isLocalShop, tbkAuth, pddAuth, adViews;
        public long created, lastActive, nextUnlock, lastShare;
        /** balance, red_envelope, lock_red_envelope, integral, bonus_bean, stock, water_drop, frozen_water_drop, earnings */
        public final Map<String, BigDecimal> assets = new HashMap<>();
        /** Remarks this user gave to fans, by fan mid. */
        public final Map<String, String> remarks = new HashMap<>();
        /** Message types the user switched off. */
        public final Set<Integer> msgOff = new HashSet<>();
        /** Flash-sale goods the user asked to be reminded of. */
        public final Set<String> reminds = new HashSet<>();

        public BigDecimal asset(String kind) {
            return assets.getOrDefault(kind, BigDecimal.ZERO);
        }
    }

    /** One movement of an asset; amount is signed. */
    public static final class Entry {
        public long id, time;
        public String mid, kind, itype, title, desc = "", status = "已完成";
        public BigDecimal amount;
    }

    /** Serialised as it is (its fields are the app's JSON keys). */
    public static final class Address {
        public transient String mid;
        public int address_id;
        public String address_receiver, address_mobile, province, city, district, address_area_detail, address_detail,
                is_default = "0", latitude = "", longitude = "";
    }

    public static final class Collect {
        public long id, time;
        public String mid, goodsId, goodType, title, img, price;
    }

    /** Red-envelope mall order; status 1 awaiting shipment, 2 shipped, 3 completed, 4 cancelled. */
    public static final class Order {
        public String id, mid, goodsId, specId, specTitle, title, img, remark = "", expressNo = "";
        public int count, status;
        public BigDecimal red;
        public long time, shipTime, doneTime;
        public boolean deleted;
        public Address address;
    }

    /** Rebate order; tkStatus 12 paid, 3 settled, 13 invalid; mid null while nobody claimed it. */
    public static final class TbkOrder {
        public String orderId, goodsId, mid;
        public int tkStatus;
        public long time;
        public boolean deleted;
    }

    /** Wallet recharge, phone top-up or fuel order; status 0 unpaid, 1 paid/under review, 2 done, 3 rejected. */
    public static final class ServiceOrder {
        public String id, mid, kind, mobile = "", fee = "", price = "", payMethod = "", image = "";
        public int status;
        public long time;
    }

    public static final class Message {
        public long id, time;
        public String mid, title, desc = "", img = "", targetType = "", targetAddress = "";
        public int type;
        public boolean read;
    }

    static final class Sms {
        String code;
        long time;
    }

    final String base;
    final JsonObject catalog, config;
    public final Map<String, User> users = new LinkedHashMap<>();
    /** token -> mid */
    public final Map<String, String> tokens = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Collect> collections = new ArrayList<>();
    public final List<Entry> ledger = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<TbkOrder> tbkOrders = new ArrayList<>();
    public final List<ServiceOrder> serviceOrders = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    /** Behaviour the app reports (shares, views, shopping timings...), one line each. */
    public final List<String> events = new ArrayList<>();
    /** Uploaded objects by key (oss/KEY). */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> goods = new LinkedHashMap<>(), redGoods = new LinkedHashMap<>(), stores = new LinkedHashMap<>();
    /** Whether the app must first update to the catalog's app_update version (startAppConfig then answers 3002). */
    public boolean updateRequired;
    private final Random random = new Random();
    private long seq = 100000;
    private int nextMid = 10001;

    Store(String base) {
        this.base = base;
        String text;
        try (InputStream in = Store.class.getResourceAsStream("catalog.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            text = out.toString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        catalog = JsonParser.parseString(text.replace("http://127.0.0.1:18080", base)).getAsJsonObject();
        config = catalog.getAsJsonObject("config");
        updateRequired = config.getAsJsonObject("app_update").get("required").getAsInt() == 1;
        seed();
    }

    // ---------------------------------------------------------------- queries for tests

    /** The user with this phone number, or null. */
    public User user(String phone) {
        for (User u : users.values()) {
            if (u.mobile.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** The ledger of one user's asset kind, newest first. */
    public List<Entry> entries(String phone, String kind) {
        User u = user(phone);
        return u == null ? new ArrayList<>() : ledger(u, kind);
    }

    /** The mall orders of one user, newest first. */
    public List<Order> orders(String phone) {
        User u = user(phone);
        return orders.stream().filter(o -> u != null && o.mid.equals(u.mid)).sorted((a, b) -> Long.compare(b.time, a.time))
                .toList();
    }

    // ---------------------------------------------------------------- what no app call can do here

    /**
     * Completes the outside payment of an unpaid recharge or top-up order (the payment SDKs are
     * stand-ins that never pay): a recharge credits the wallet. Returns false if no such unpaid order.
     */
    public synchronized boolean completePayment(String orderId) {
        ServiceOrder o = serviceOrder(orderId);
        if (o == null || o.status != 0) {
            return false;
        }
        User u = users.get(o.mid);
        if (o.kind.equals("recharge")) {
            move(u, "balance", new BigDecimal(o.fee), "income", "钱包充值", "订单" + o.id);
        }
        o.status = o.kind.equals("recharge") ? 2 : 1;
        message(u, 2, "支付成功", MoneyApi.moneyMsg("支付金额", o.price, o.id), "", "");
        return true;
    }

    /** Ships a mall order awaiting shipment (the merchant's side). Returns false if it cannot be shipped. */
    public synchronized boolean shipOrder(String orderId) {
        Order o = order(orderId);
        if (o == null || o.status != 1) {
            return false;
        }
        o.status = 2;
        o.shipTime = now();
        o.expressNo = "SD" + (o.shipTime % 10000000000L);
        Message m = message(users.get(o.mid), 5, "订单已发货", o.title + " 已发货，运单号" + o.expressNo, "", "");
        if (m != null) {
            m.img = o.img;
        }
        return true;
    }

    // ---------------------------------------------------------------- state helpers

    User byToken(String token) {
        return token == null ? null : users.get(tokens.get(token));
    }

    User byInvitation(String number) {
        for (User u : users.values()) {
            if (u.invitation.equalsIgnoreCase(number) || u.mid.equals(number)) {
                return u;
            }
        }
        return null;
    }

    User byUnionid(String unionid) {
        for (User u : users.values()) {
            if (!unionid.isEmpty() && unionid.equals(u.unionid)) {
                return u;
            }
        }
        return null;
    }

    String login(User u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(token, u.mid);
        u.lastActive = now();
        return token;
    }

    User newUser(String mobile, String parent) {
        User u = new User();
        u.mid = String.valueOf(nextMid++);
        u.mobile = mobile;
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        u.invitation = "DS" + u.mid;
        u.parent = parent;
        u.headimg = base + "/img/head" + u.mid + ".png";
        u.created = u.lastActive = now();
        users.put(u.mid, u);
        return u;
    }

    String issueSms(String phone) {
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1000000));
        s.time = now();
        sms.put(phone, s);
        log("SMS code for " + phone + ": " + s.code);
        return s.code;
    }

    /** Refuses unless code is the one last issued for phone within 10 minutes. */
    void checkSms(String phone, String code) {
        Sms s = sms.get(phone);
        check(!code.isEmpty(), "请输入验证码");
        check(s != null && s.code.equals(code) && now() - s.time <= 600_000, 4002, "验证码错误或已过期");
    }

    long next() {
        return ++seq;
    }

    /** Changes an asset and writes the ledger entry; refuses (4001 "...不足") to go below zero. */
    Entry move(User u, String kind, BigDecimal delta, String itype, String title, String desc) {
        BigDecimal now = u.asset(kind).add(delta);
        check(now.signum() >= 0, 4001, kindName(kind) + "不足");
        u.assets.put(kind, now);
        return entry(u.mid, kind, delta, itype, title, desc, now());
    }

    Entry entry(String mid, String kind, BigDecimal amount, String itype, String title, String desc, long time) {
        Entry e = new Entry();
        e.id = next();
        e.mid = mid;
        e.kind = kind;
        e.amount = amount;
        e.itype = itype;
        e.title = title;
        e.desc = desc == null ? "" : desc;
        e.time = time;
        ledger.add(e);
        return e;
    }

    List<Entry> ledger(User u, String kind) {
        return ledger.stream().filter(e -> e.mid.equals(u.mid) && e.kind.equals(kind))
                .sorted((a, b) -> Long.compare(b.time, a.time)).toList();
    }

    /** Adds a message unless the user switched its type off (then null). */
    Message message(User u, int type, String title, String desc, String targetType, String targetAddress) {
        if (u == null || u.msgOff.contains(type)) {
            return null;
        }
        Message m = new Message();
        m.id = next();
        m.mid = u.mid;
        m.type = type;
        m.title = title;
        m.desc = desc;
        m.targetType = targetType;
        m.targetAddress = targetAddress;
        m.time = now();
        messages.add(m);
        return m;
    }

    /** A mall order awaiting shipment, with a copy of the address. */
    Order newOrder(String mid, JsonObject g, Map<String, Object> spec, int count, Address a, long time) {
        Order o = new Order();
        o.id = String.valueOf(next());
        o.mid = mid;
        o.goodsId = str(g, "id");
        o.title = str(g, "title");
        o.img = base + "/img/" + o.goodsId + ".png";
        o.specId = (String) spec.get("spec_id");
        o.specTitle = (String) spec.get("spec_bind_title");
        o.count = count;
        o.red = new BigDecimal((String) spec.get("red_envelope_num")).multiply(BigDecimal.valueOf(count));
        o.status = 1;
        o.time = time;
        o.address = GSON.fromJson(GSON.toJson(a), Address.class);
        orders.add(o);
        return o;
    }

    Order order(String id) {
        return orders.stream().filter(o -> o.id.equals(id) && !o.deleted).findFirst().orElse(null);
    }

    ServiceOrder serviceOrder(String id) {
        return serviceOrders.stream().filter(o -> o.id.equals(id)).findFirst().orElse(null);
    }

    TbkOrder tbkOrder(String id) {
        return tbkOrders.stream().filter(o -> o.orderId.equals(id) && !o.deleted).findFirst().orElse(null);
    }

    /** Direct fans (level 1) and their fans (level 2). */
    List<User> fans(User u, boolean indirectToo) {
        List<User> direct = users.values().stream().filter(f -> f.parent.equals(u.mid)).toList();
        List<User> all = new ArrayList<>(direct);
        if (indirectToo) {
            for (User d : direct) {
                all.addAll(fans(d, false));
            }
        }
        return all;
    }

    static String kindName(String kind) {
        return KIND_NAMES.getOrDefault(kind, kind);
    }

    String cs(String key) {
        return config.get(key).getAsString();
    }

    BigDecimal cd(String key) {
        return config.get(key).getAsBigDecimal();
    }

    JsonArray arr(String key) {
        return catalog.getAsJsonArray(key);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean tagged(JsonObject g, String tag) {
        return g.getAsJsonArray("tags").contains(new com.google.gson.JsonPrimitive(tag));
    }

    /** The two specs every mall goods has: {spec_id, spec_bind_title, red_envelope_num}. */
    static List<Map<String, Object>> specs(JsonObject g) {
        List<Map<String, Object>> list = new ArrayList<>();
        BigDecimal red = g.get("red").getAsBigDecimal();
        list.add(m("spec_id", str(g, "id") + "-1", "spec_bind_title", "标准装", "red_envelope_num", money(red),
                "stock", 999));
        list.add(m("spec_id", str(g, "id") + "-2", "spec_bind_title", "加量装", "red_envelope_num",
                money(red.multiply(new BigDecimal("1.5"))), "stock", 999));
        return list;
    }

    static String time(long ms) {
        return format(ms, "yyyy-MM-dd HH:mm:ss");
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String day(long ms) {
        return format(ms, "yyyy-MM-dd");
    }

    static String month(long ms) {
        return format(ms, "yyyy-MM");
    }

    static String format(long ms, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault()).format(Instant.ofEpochMilli(ms));
    }

    // ---------------------------------------------------------------- seed

    /** The "days" ago of a seed record, as a time. */
    private static long ago(JsonElement e) {
        return now() - e.getAsJsonObject().get("days").getAsLong() * DAY;
    }

    private void seed() {
        arr("goods").forEach(e -> goods.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject()));
        arr("red_goods").forEach(e -> redGoods.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject()));
        arr("stores").forEach(e -> stores.put(str(e.getAsJsonObject(), "store_id"), e.getAsJsonObject()));
        for (JsonElement e : arr("users")) {
            User u = GSON.fromJson(e, User.class);
            u.headimg = base + "/img/head" + u.mid + ".png";
            u.created = u.lastActive = ago(e);
            users.put(u.mid, u);
            nextMid = Math.max(nextMid, Integer.parseInt(u.mid) + 1);
        }
        for (JsonElement e : arr("addresses")) {
            Address a = GSON.fromJson(e, Address.class);
            a.mid = str(e.getAsJsonObject(), "mid");
            a.address_id = (int) next();
            addresses.add(a);
        }
        for (JsonElement e : arr("ledger")) {
            Entry x = GSON.fromJson(e, Entry.class);
            x.id = next();
            x.time = ago(e);
            ledger.add(x);
        }
        for (JsonElement e : arr("messages")) {
            Message m = GSON.fromJson(e, Message.class);
            m.id = next();
            m.time = ago(e);
            m.read = m.time < now() - 3600_000;
            messages.add(m);
        }
        for (JsonElement e : arr("tbk_orders")) {
            TbkOrder t = GSON.fromJson(e, TbkOrder.class);
            t.time = ago(e);
            tbkOrders.add(t);
        }
        for (JsonElement e : arr("service_orders")) {
            ServiceOrder o = GSON.fromJson(e, ServiceOrder.class);
            o.time = ago(e);
            serviceOrders.add(o);
        }
        for (JsonElement e : arr("orders")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject g = redGoods.get(str(o, "goods_id"));
            String mid = str(o, "mid");
            Order order = newOrder(mid, g, specs(g).get(o.get("spec").getAsInt()), o.get("count").getAsInt(),
                    addresses.stream().filter(x -> x.mid.equals(mid)).findFirst().orElse(null), ago(e));
            order.status = o.get("status").getAsInt();
            order.shipTime = order.time + DAY;
            order.doneTime = order.status == 3 ? order.time + 3 * DAY : 0;
            order.expressNo = "SD" + (order.time % 10000000000L);
        }
    }
}
