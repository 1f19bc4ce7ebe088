package backend;

/*
 * Stand-in for the campus app's backend database (the server behind /api.php, not part of the app):
 * the in-memory state of CampusBackend, seeded from backend/seed.json. Content that the app only reads
 * (regions, schools, adverts, news, events, trainings, trips, driving schools, jobs, goods, topics) is kept
 * as Gson JsonObjects as in the seed; everything the app changes is kept in small classes with public
 * fields, so tests may read and change them directly. Money is in fen, times in seconds.
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {

    public static class User {
        public String id, tel, password, nickname, head_img = "/img/head_default.png", sex = "1", school_id = "", rgn_code = "";
        public String recode, refcode = "", isallowmsg = "1", userSign = "", deviceId = "";
        public int coin, integral;
    }

    public static class Address {
        public String id, userId, receiver, tel, code, address, isdefault = "0";
    }

    public static class CartItem {
        public String id, userId, goods_id, attr_code = "", spec_key = "", selected = "1";
        public int count;
    }

    public static class Favourite {
        public String collectionId, userId, goods_id, attr_code = "", spec_key = "";
    }

    /** status: "0" unpaid, "1" paid (to ship), "2" shipped (to receive), "66" received (to review), "3" done. */
    public static class Order {
        public String orderNo, userId, orderType, status = "0", payType = "", coupon_id = "", remark = "", recode = "";
        public String refund = "0", remind = "0";
        public int total_money, pay_money, coupon_money, integral;
        public long create_time;
        public JsonObject address, logistics;
        public List<OrderItem> items = new ArrayList<>();
    }

    public static class OrderItem {
        public String id, goods_id, name, img, attr_code, spec_key, isComment = "0", comment = "";
        public int count, price, old_price;
    }

    /** A sign-up of kind "forum", "train", "tourism" or "driver"; status "1" = paid. */
    public static class SignUp {
        public String orderno, kind, item_id, userId, name = "", phone = "", rcode = "", coupon_id = "", status = "0", payType = "";
        public String ID_number = "", just_IDphoto = "", back_IDphoto = "", bust = "", check_photo = "", trpermit = "";
        public int price, coupon_money, people_number = 1;
        public long create_time;
    }

    public static class Resume {
        public String id, userId, head_img = "", name, sex, birthday, address, phone, education, work_life, height, weight, ishealthy, introduce;
    }

    public static class JobApply {
        public String userId, job_id, resume_id;
        public long time;
    }

    /** A circle post; likes and comments hang on its key: "1:&lt;id&gt;", or "2:&lt;fid&gt;" for a forwarded post. */
    public static class Post {
        public String id, theme_id, admin_name, head_img, content, fid = "", ftitle = "", fcontent = "", rele_time;
        public List<String> img = new ArrayList<>();
        public int zan_number;

        public String key() {
            return fid == null || fid.isEmpty() ? "1:" + id : "2:" + fid;
        }
    }

    public static class Comment {
        public String id, key, userId = "", nickname, head_img, reply_content, reply_time;
    }

    public static class Reply {
        public String id, commentId, userId = "", reply_name, head_img, fcontent, reply_time;
    }

    /** A message; type "2" = first tab (交易), "1" = second tab (充值). */
    public static class Notice {
        public String id, userId, type, title, msg, nickname, head_img, isread = "0";
        public long time;
    }

    /** type: 1 mall, 2 driving, 3 travel, 4 training, 5 colloquia; status "0" usable, "1" used, "2" expired. */
    public static class Coupon {
        public String id, userId, title, sname, type, status = "0";
        public int price, min;
        public long create_time, end_time;
    }

    /** A wallet (coinLog) or points (pointLog) ledger line; isin "1" gain, "-1" spend; type "1" trade, "2" recharge. */
    public static class Entry {
        public String userId, isin, type = "1", type_1, pay_type = "", remark = "";
        public int count, balance;
        public long create_time;
    }

    public static class Recharge {
        public String orderNo, userId, payType, status = "0";
        public int coin;
        public long create_time;
    }

    public static class Feedback {
        public String userId, mark, txt;
        public long time;
    }

    private static final Gson G = new Gson();

    // seeded content (read by the app)
    public String qq, integralRate;
    public JsonObject rechargeConf;
    public final List<String> feedbackTags = new ArrayList<>(), newsTypes = new ArrayList<>();
    public final List<JsonObject> regions = new ArrayList<>(), schools = new ArrayList<>(), adverts = new ArrayList<>(),
            news = new ArrayList<>(), forumTypes = new ArrayList<>(), forums = new ArrayList<>(),
            trainTypes = new ArrayList<>(), trainings = new ArrayList<>(), tourismTypes = new ArrayList<>(),
            trips = new ArrayList<>(), driverSchools = new ArrayList<>(), driverPackages = new ArrayList<>(),
            driverAdv = new ArrayList<>(), jobs = new ArrayList<>(), goodsCats = new ArrayList<>(),
            goods = new ArrayList<>(), topics = new ArrayList<>(), welcomeCoupons = new ArrayList<>(),
            welcomeNotices = new ArrayList<>();

    // state the app changes
    public final List<User> users = new ArrayList<>();
    public final Map<String, String> tokens = new HashMap<>();        // token -> user id
    public final Map<String, String> smsCodes = new HashMap<>();      // tel + "|" + act -> code
    public final Map<String, Integer> buyNowCounts = new HashMap<>(); // user id + "|" + goods id -> count
    public final Map<String, byte[]> files = new HashMap<>();         // "/upload/..." -> bytes
    public final Set<String> likes = new HashSet<>();                 // user id + "|" + post key
    public final List<Address> addresses = new ArrayList<>();
    public final List<CartItem> cart = new ArrayList<>();
    public final List<Favourite> favourites = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<SignUp> signUps = new ArrayList<>();
    public final List<Resume> resumes = new ArrayList<>();
    public final List<JobApply> jobApplies = new ArrayList<>();
    public final List<Post> posts = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Reply> replies = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Coupon> coupons = new ArrayList<>();
    public final List<Entry> coinLog = new ArrayList<>(), pointLog = new ArrayList<>();
    public final List<Recharge> recharges = new ArrayList<>();
    public final List<Feedback> feedback = new ArrayList<>();
    private int seq;

    Store() {
        load();
    }

    /** Back to the seed. */
    public synchronized void load() {
        JsonObject s;
        try (Reader in = new InputStreamReader(Store.class.getClassLoader().getResourceAsStream("backend/seed.json"), StandardCharsets.UTF_8)) {
            s = new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/seed.json not on the class path", e);
        }
        seq = 1000;
        qq = s.get("qq").getAsString();
        integralRate = s.get("integralRate").getAsString();
        rechargeConf = s.getAsJsonObject("rechargeConf");
        fill(feedbackTags, s, "feedbackTags", String.class);
        fill(newsTypes, s, "newsTypes", String.class);
        for (Object[] c : new Object[][]{{regions, "regions"}, {schools, "schools"}, {adverts, "adverts"}, {news, "news"},
                {forumTypes, "forumTypes"}, {forums, "forums"}, {trainTypes, "trainTypes"}, {trainings, "trainings"},
                {tourismTypes, "tourismTypes"}, {trips, "trips"}, {driverSchools, "driverSchools"},
                {driverPackages, "driverPackages"}, {driverAdv, "driverAdv"}, {jobs, "jobs"}, {goodsCats, "goodsCats"},
                {goods, "goods"}, {topics, "topics"}, {welcomeCoupons, "welcomeCoupons"}, {welcomeNotices, "welcomeNotices"}}) {
            fill(cast(c[0]), s, (String) c[1], JsonObject.class);
        }
        Object[][] pages = {{news, "news"}, {forums, "forum"}, {trainings, "train"}, {trips, "trip"},
                {driverPackages, "package"}, {jobs, "job"}, {goods, "goods"}, {adverts, "adv"}};
        for (Object[] p : pages) {
            for (JsonObject o : Store.<JsonObject>cast(p[0])) {
                o.addProperty("href", "/page/" + p[1] + "/" + str(o, "id"));
            }
        }
        tokens.clear();
        smsCodes.clear();
        buyNowCounts.clear();
        files.clear();
        likes.clear();
        for (List<?> l : new List<?>[]{cart, favourites, orders, signUps, resumes, jobApplies, notices, coupons,
                coinLog, pointLog, recharges, feedback}) {
            l.clear();
        }
        fill(users, s, "users", User.class);
        fill(addresses, s, "addresses", Address.class);
        fill(posts, s, "posts", Post.class);
        fill(comments, s, "comments", Comment.class);
        fill(replies, s, "replies", Reply.class);
        for (User u : users) {
            welcome(u);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> cast(Object o) {
        return (List<T>) o;
    }

    private static <T> void fill(List<T> list, JsonObject s, String key, Class<T> type) {
        list.clear();
        JsonArray a = s.getAsJsonArray(key);
        if (a != null) {
            List<T> items = G.fromJson(a, TypeToken.getParameterized(List.class, type).getType());
            list.addAll(items);
        }
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public synchronized String nextId() {
        return String.valueOf(++seq);
    }

    public String newOrderNo(String prefix) {
        return prefix + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + nextId();
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (str(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    public User user(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    public User userByTel(String tel) {
        for (User u : users) {
            if (u.tel.equals(tel)) {
                return u;
            }
        }
        return null;
    }

    /** The user a token stands for, or null. */
    public User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    /** A new user with the new-user coupons and messages (used by register). */
    public User addUser(String tel, String password, String refcode) {
        User u = new User();
        u.id = nextId();
        u.tel = tel;
        u.password = password;
        u.refcode = refcode;
        u.nickname = "酷呱用户" + tel.substring(Math.max(0, tel.length() - 4));
        u.recode = "KG" + u.id;
        users.add(u);
        welcome(u);
        return u;
    }

    /** Issues a login token for the user. */
    public String login(User u) {
        String token = Long.toHexString(Double.doubleToLongBits(Math.random())) + nextId();
        tokens.put(token, u.id);
        return token;
    }

    private void welcome(User u) {
        long t = now();
        for (JsonObject c : welcomeCoupons) {
            Coupon k = G.fromJson(c, Coupon.class);
            k.id = nextId();
            k.userId = u.id;
            k.create_time = t;
            k.end_time = t + 86400L * num(c, "days");
            coupons.add(k);
        }
        for (JsonObject n : welcomeNotices) {
            Notice k = G.fromJson(n, Notice.class);
            k.id = nextId();
            k.userId = u.id;
            k.time = t;
            notices.add(k);
        }
    }

    public JsonObject region(String code) {
        for (JsonObject r : regions) {
            if (str(r, "code").equals(code)) {
                return r;
            }
        }
        return null;
    }

    /** Province, city and county names of a county code. */
    public String[] regionNames(String code) {
        String[] n = {"", "", ""};
        List<String> chain = new ArrayList<>();
        for (JsonObject r = region(code); r != null; r = region(str(r, "parent"))) {
            chain.add(0, str(r, "name"));
        }
        for (int i = 0; i < chain.size() && i < 3; i++) {
            n[i] = chain.get(i);
        }
        return n;
    }

    public String schoolName(String id) {
        return str(byId(schools, id), "sname");
    }

    /** Adds a wallet ledger line and changes the balance. */
    public void coin(User u, int delta, String type, String label, String payType) {
        u.coin += delta;
        Entry e = entry(u, delta, label);
        e.type = type;
        e.pay_type = payType;
        e.balance = u.coin;
        coinLog.add(e);
    }

    /** Adds a points ledger line and changes the points. */
    public void points(User u, int delta, String label) {
        u.integral += delta;
        Entry e = entry(u, delta, label);
        e.balance = u.integral;
        pointLog.add(e);
    }

    private Entry entry(User u, int delta, String label) {
        Entry e = new Entry();
        e.userId = u.id;
        e.isin = delta >= 0 ? "1" : "-1";
        e.count = Math.abs(delta);
        e.type_1 = label;
        e.remark = label;
        e.create_time = now();
        return e;
    }

    public void notify(User u, String type, String title, String msg) {
        Notice n = new Notice();
        n.id = nextId();
        n.userId = u.id;
        n.type = type;
        n.title = title;
        n.msg = msg;
        n.nickname = "酷呱小助手";
        n.head_img = "/img/helper.png";
        n.time = now();
        notices.add(n);
    }

    public Order order(String orderNo) {
        for (Order o : orders) {
            if (o.orderNo.equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    public SignUp signUp(String orderno) {
        for (SignUp s : signUps) {
            if (s.orderno.equals(orderno)) {
                return s;
            }
        }
        return null;
    }

    /**
     * Marks a mall order, sign-up or recharge paid as its payment channel would on confirming
     * (a recharge credits the wallet; orders and sign-ups earn one point per yuan). Wallet payments
     * call it; tests call it to stand for a WeChat or Alipay confirmation. False when nothing unpaid has that number.
     */
    public synchronized boolean paid(String orderNo) {
        Order o = order(orderNo);
        SignUp s = signUp(orderNo);
        if (o != null && "0".equals(o.status)) {
            o.status = "1";
            earn(user(o.userId), o.pay_money, "商城订单" + orderNo);
            return true;
        }
        if (s != null && "0".equals(s.status)) {
            s.status = "1";
            earn(user(s.userId), s.price, "报名订单" + orderNo);
            return true;
        }
        for (Recharge r : recharges) {
            if (r.orderNo.equals(orderNo) && "0".equals(r.status)) {
                r.status = "1";
                User u = user(r.userId);
                coin(u, r.coin, "2", "wx".equals(r.payType) ? "微信充值" : "支付宝充值", r.payType);
                notify(u, "1", "充值成功", "您的钱包已充值" + r.coin / 100.0 + "元。");
                return true;
            }
        }
        return false;
    }

    private void earn(User u, int fen, String what) {
        if (fen >= 100) {
            points(u, fen / 100, "消费赠送积分");
        }
        notify(u, "2", "支付成功", "您的" + what + "已支付成功。");
    }
}
