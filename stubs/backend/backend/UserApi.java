package backend;

/*
 * Stand-in for the backend's account and home endpoints: User/User/* (SMS codes, register, login,
 * profile, messages, wallet, points, coupons, feedback), User/Address/*, Index/Index/index,
 * adv/advert/getadv and news/news/*.
 */

import backend.CampusBackend.Fail;
import backend.CampusBackend.Handler;
import backend.CampusBackend.Ok;
import backend.CampusBackend.Req;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.CampusBackend.array;
import static backend.CampusBackend.contains;
import static backend.CampusBackend.fen;
import static backend.CampusBackend.obj;
import static backend.CampusBackend.page;
import static backend.CampusBackend.pick;
import static backend.CampusBackend.where;
import static backend.Store.num;
import static backend.Store.str;

final class UserApi {

    private static final Random RANDOM = new Random();

    private UserApi() {
    }

    static void register(Map<String, Handler> m) {
        m.put("user/user/getcode", r -> {
            String tel = r.s("tel");
            String act = r.s("act");
            checkTel(tel);
            User u = r.st.userByTel(tel);
            if (("100".equals(act) || "103".equals(act)) && u != null) {
                throw new Fail(400, "该手机号已注册");
            }
            if ("101".equals(act) && u == null) {
                throw new Fail(400, "该手机号未注册");
            }
            if (!"100".equals(act) && !"101".equals(act) && !"103".equals(act)) {
                throw new Fail(400, "验证码类型错误");
            }
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            r.st.smsCodes.put(tel + "|" + act, code);
            System.out.println("[backend] SMS code for " + tel + " (act " + act + "): " + code);
            return new Ok("验证码已发送", null);
        });
        m.put("user/user/reg", r -> {
            String tel = r.s("tel");
            checkTel(tel);
            if (r.st.userByTel(tel) != null) {
                throw new Fail(400, "该手机号已注册");
            }
            checkCode(r, tel, "100");
            String recode = r.s("recode");
            if (!recode.isEmpty() && where(r.st.users, x -> recode.equalsIgnoreCase(x.recode)).isEmpty()) {
                throw new Fail(400, "推荐码不存在");
            }
            User u = r.st.addUser(tel, password(r.s("password")), recode);
            u.deviceId = r.s("deviceId");
            r.st.smsCodes.remove(tel + "|100");
            return new Ok("注册成功", null);
        });
        m.put("user/user/login", r -> {
            User u = r.st.userByTel(r.s("tel"));
            if (u == null) {
                throw new Fail(400, "该手机号未注册");
            }
            if (!u.password.equals(r.s("password"))) {
                throw new Fail(400, "密码错误");
            }
            u.deviceId = r.s("deviceId");
            return new Ok("登录成功", obj("token", r.st.login(u), "get_time", Store.now(), "userInfo", userInfo(r.st, u)));
        });
        m.put("user/user/forgetpassword", r -> {
            User u = r.st.userByTel(r.s("tel"));
            if (u == null) {
                throw new Fail(400, "该手机号未注册");
            }
            checkCode(r, u.tel, "101");
            u.password = password(r.s("password"));
            r.st.smsCodes.remove(u.tel + "|101");
            return new Ok("密码修改成功", null);
        });
        m.put("user/user/perfectinfo", UserApi::perfectInfo);
        m.put("user/user/uploadfile", r -> {
            r.user();
            CampusBackend.Upload f = r.files.get("upfile");
            if (f == null || f.bytes.length == 0) {
                throw new Fail(400, "请选择文件");
            }
            return new Ok("上传成功", obj("url", CampusBackend.save(r, f)));
        });
        m.put("user/user/getuserinfo", r -> obj("userInfo", userInfo(r.st, r.user())));
        m.put("user/user/getsysconfig", r -> obj("qq", r.st.qq));
        m.put("user/user/refreshtoken", r -> {
            User u = r.user();
            r.st.tokens.remove(r.token);
            return obj("token", r.st.login(u));
        });
        m.put("user/user/getnotice", r -> {
            User u = r.user();
            String type = r.s("type");
            List<Store.Notice> list = where(r.st.notices, n -> n.userId.equals(u.id) && (type.isEmpty() || type.equals(n.type)));
            list.sort(Comparator.comparingLong((Store.Notice n) -> n.time).thenComparing(n -> Integer.parseInt(n.id)).reversed());
            return page(r, list, n -> obj("id", n.id, "head_img", n.head_img, "nickname", n.nickname, "title", n.title,
                    "time", String.valueOf(n.time), "isread", n.isread));
        });
        m.put("user/user/getnoticeinfo", r -> {
            User u = r.user();
            for (Store.Notice n : r.st.notices) {
                if (n.id.equals(r.s("id")) && n.userId.equals(u.id)) {
                    n.isread = "1";
                    return obj("id", n.id, "head_img", n.head_img, "nickname", n.nickname, "title", n.title,
                            "time", String.valueOf(n.time), "msg", n.msg);
                }
            }
            throw new Fail(400, "消息不存在");
        });
        m.put("user/user/getuserintegral", r -> {
            User u = r.user();
            List<Store.Entry> list = newestFirst(where(r.st.pointLog, e -> e.userId.equals(u.id)));
            return page(r, list, e -> obj("isin", e.isin, "integral", fen(e.balance), "nickname", u.nickname, "type_1", e.type_1,
                    "create_time", String.valueOf(e.create_time), "count", fen(e.count)));
        });
        m.put("user/user/getusercoin", r -> {
            User u = r.user();
            String type = r.s("type");
            List<Store.Entry> list = newestFirst(where(r.st.coinLog, e -> e.userId.equals(u.id) && (type.isEmpty() || type.equals(e.type))));
            return page(r, list, e -> obj("isin", e.isin, "coin", fen(e.balance), "type_1", e.type_1, "create_time", String.valueOf(e.create_time),
                    "count", fen(e.count), "type", e.type, "pay_type", e.pay_type, "remark", e.remark));
        });
        m.put("user/user/getrechargeconf", r -> {
            r.user();
            JsonObject c = r.st.rechargeConf.getAsJsonObject(r.s("payType"));
            if (c == null) {
                throw new Fail(400, "不支持的充值方式");
            }
            return c;
        });
        m.put("user/user/recharge", r -> {
            User u = r.user();
            String payType = r.s("payType");
            JsonObject c = r.st.rechargeConf.getAsJsonObject(payType);
            if (c == null) {
                throw new Fail(400, "请选择微信或支付宝充值");
            }
            int coin = r.i("coin");
            if (coin <= 0) {
                throw new Fail(400, "请输入充值金额");
            }
            if (coin > num(c, "value")) {
                throw new Fail(400, "超出单笔充值限额");
            }
            Store.Recharge rc = new Store.Recharge();
            rc.orderNo = r.st.newOrderNo("R");
            rc.userId = u.id;
            rc.payType = payType;
            rc.coin = coin;
            rc.create_time = Store.now();
            r.st.recharges.add(rc);
            return CampusBackend.pay(r, u, payType, rc.orderNo, coin, "酷呱钱包充值");
        });
        m.put("user/user/getcoupon", r -> {
            User u = r.user();
            String status = r.s("status");
            String type = r.s("type");
            String price = r.s("price");
            List<Store.Coupon> list = where(coupons(r.st, u), c -> (status.isEmpty() || status.equals(c.status))
                    && (type.isEmpty() || type.equals(c.type)) && (price.isEmpty() || c.min <= r.fen("price")));
            return page(r, list, c -> obj("id", c.id, "status", c.status, "price", fen(c.price), "sname", c.sname, "title", c.title,
                    "create_time", String.valueOf(c.create_time), "end_time", String.valueOf(c.end_time)));
        });
        m.put("user/user/getfeedbackconf", r -> array(r.st.feedbackTags, JsonPrimitive::new));
        m.put("user/user/addfeedback", r -> {
            User u = r.user();
            if (r.s("txt").isEmpty()) {
                throw new Fail(400, "请填写反馈内容");
            }
            Store.Feedback f = new Store.Feedback();
            f.userId = u.id;
            f.mark = r.s("mark");
            f.txt = r.s("txt");
            f.time = Store.now();
            r.st.feedback.add(f);
            return new Ok("反馈成功", null);
        });

        m.put("user/address/getcodeandschool", r -> {
            String code = r.s("code");
            return obj("code", array(where(r.st.regions, g -> str(g, "parent").equals(code)), g -> pick(g, "code", "name")),
                    "school", array(where(r.st.schools, s -> str(s, "code").equals(code)), s -> pick(s, "id", "sname")));
        });
        m.put("user/address/addaddress", r -> {
            User u = r.user();
            Store.Address a = new Store.Address();
            a.id = r.st.nextId();
            a.userId = u.id;
            a.isdefault = where(r.st.addresses, x -> x.userId.equals(u.id)).isEmpty() ? "1" : "0";
            fillAddress(r, a);
            r.st.addresses.add(a);
            return new Ok("添加成功", obj("id", a.id));
        });
        m.put("user/address/updateaddress", r -> {
            fillAddress(r, address(r));
            return new Ok("修改成功", null);
        });
        m.put("user/address/getaddress", r -> address(r.st, address(r)));
        m.put("user/address/getaddresslist", r -> {
            User u = r.user();
            List<Store.Address> list = where(r.st.addresses, a -> a.userId.equals(u.id));
            list.sort(Comparator.comparing((Store.Address a) -> a.isdefault).reversed());
            return page(r, list, a -> address(r.st, a));
        });
        m.put("user/address/setdefault", r -> {
            Store.Address a = address(r);
            for (Store.Address x : r.st.addresses) {
                if (x.userId.equals(a.userId)) {
                    x.isdefault = x == a ? "1" : "0";
                }
            }
            return new Ok("设置成功", null);
        });
        m.put("user/address/deladdress", r -> {
            r.st.addresses.remove(address(r));
            return new Ok("删除成功", null);
        });

        m.put("index/index/index", r -> {
            User u = r.userOrNull();
            Store st = r.st;
            List<JsonObject> jobs = CampusBackend.sort(new ArrayList<>(st.jobs), "rele_time", "desc");
            JsonObject school = st.driverSchools.get(0);
            return obj("noticeCount", u == null ? 0 : where(st.notices, n -> n.userId.equals(u.id) && !"1".equals(n.isread)).size(),
                    "rgnname", u == null ? "" : str(st.region(u.rgn_code), "name"),
                    "schoolname", u == null ? "" : st.schoolName(u.school_id),
                    "adv", adverts(st, "1"),
                    "news", pick(newsByTime(st.news).get(0), "id", "title", "href"),
                    "rob", array(first(where(st.goods, g -> "1".equals(str(g, "isRob"))), 3), g -> pick(g, "id", "img", "name", "new_price", "old_price", "href")),
                    "cat", array(first(st.goodsCats, 2), c -> pick(c, "img", "name", "goodsCat")),
                    "joblist", array(first(jobs, 4), j -> pick(j, "id", "icon", "title", "rele_time", "work_area", "salary", "href", "tel")),
                    "tourlist", pick(st.trips.get(0), "id", "img", "title", "price", "href"),
                    "driverschool", ModuleApi.school(st, u, school, "id", "img", "dsname"),
                    "trainlist", pick(st.trainings.get(0), "id", "img", "title", "price", "href"));
        });
        m.put("adv/advert/getadv", r -> adverts(r.st, r.s("position")));

        m.put("news/news/getnewstype", r -> array(r.st.newsTypes, t -> obj("type", t)));
        m.put("news/news/getnewslist", r -> {
            String type = r.s("type");
            return page(r, newsByTime(where(r.st.news, n -> type.isEmpty() || type.equals(str(n, "type")))), UserApi::newsRow);
        });
        m.put("news/news/search", r -> page(r, newsByTime(where(r.st.news, n -> contains(str(n, "title"), r.s("title")))), UserApi::newsRow));
    }

    /** The profile fields login and getUserInfo answer. */
    static JsonObject userInfo(Store st, User u) {
        Store.Resume resume = ModuleApi.resume(st, u);
        return obj("id", u.id, "tel", u.tel, "nickname", u.nickname, "head_img", u.head_img, "sex", u.sex,
                "integral", String.valueOf(u.integral), "coin", fen(u.coin), "isallowmsg", u.isallowmsg, "userSign", u.userSign,
                "recode", u.recode, "school_id", u.school_id, "sname", st.schoolName(u.school_id), "rgn_code", u.rgn_code,
                "cartNum", String.valueOf(where(st.cart, c -> c.userId.equals(u.id)).size()),
                "couponNum", where(coupons(st, u), c -> "0".equals(c.status)).size(),
                "collectionNum", String.valueOf(where(st.favourites, f -> f.userId.equals(u.id)).size()),
                "resumePic", resume == null ? "" : resume.head_img);
    }

    /** The user's coupons, newest first; those past their end time become status "2". */
    static List<Store.Coupon> coupons(Store st, User u) {
        long now = Store.now();
        List<Store.Coupon> list = where(st.coupons, c -> c.userId.equals(u.id));
        for (Store.Coupon c : list) {
            if ("0".equals(c.status) && c.end_time < now) {
                c.status = "2";
            }
        }
        list.sort(Comparator.comparing((Store.Coupon c) -> c.status).thenComparing(c -> -c.create_time));
        return list;
    }

    private static Object perfectInfo(Req r) {
        User u = r.user();
        CampusBackend.Upload f = r.files.get("upfile");
        if (f != null) {
            u.head_img = CampusBackend.save(r, f);
            return new Ok("头像修改成功", obj("head_img", u.head_img));
        }
        if (r.has("old_password")) {
            if (!u.password.equals(r.s("old_password"))) {
                throw new Fail(400, "原密码错误");
            }
            u.password = password(r.s("password"));
            return new Ok("密码修改成功", null);
        }
        if ("103".equals(r.s("act"))) {
            String tel = r.s("tel");
            checkTel(tel);
            checkCode(r, tel, "103");
            if (!u.password.equals(r.s("password"))) {
                throw new Fail(400, "密码错误");
            }
            if (r.st.userByTel(tel) != null) {
                throw new Fail(400, "该手机号已注册");
            }
            u.tel = tel;
            r.st.smsCodes.remove(tel + "|103");
            return new Ok("手机号修改成功", null);
        }
        if (r.has("school_id")) {
            JsonObject school = Store.byId(r.st.schools, r.s("school_id"));
            if (school == null) {
                throw new Fail(400, "学校不存在");
            }
            u.school_id = r.s("school_id");
            u.rgn_code = r.s("rgn_code").isEmpty() ? str(school, "code") : r.s("rgn_code");
            return new Ok("学校修改成功", obj("sname", str(school, "sname")));
        }
        if (r.has("nickname")) {
            if (r.s("nickname").isEmpty() || r.s("nickname").length() > 16) {
                throw new Fail(400, "昵称长度为1到16个字");
            }
            u.nickname = r.s("nickname");
            return new Ok("昵称修改成功", null);
        }
        if (r.has("sex")) {
            if (!"0".equals(r.s("sex")) && !"1".equals(r.s("sex"))) {
                throw new Fail(400, "性别错误");
            }
            u.sex = r.s("sex");
            return new Ok("性别修改成功", null);
        }
        if (r.has("isallowmsg")) {
            u.isallowmsg = "1".equals(r.s("isallowmsg")) ? "1" : "0";
            return new Ok("设置成功", null);
        }
        throw new Fail(400, "没有要修改的信息");
    }

    private static void checkTel(String tel) {
        if (!tel.matches("1\\d{10}")) {
            throw new Fail(400, "请输入正确的手机号");
        }
    }

    private static void checkCode(Req r, String tel, String act) {
        String code = r.st.smsCodes.get(tel + "|" + act);
        if (code == null || !code.equals(r.s("code"))) {
            throw new Fail(400, "验证码错误");
        }
    }

    private static String password(String pw) {
        if (pw.length() < 6 || pw.length() > 12) {
            throw new Fail(400, "密码长度为6到12位");
        }
        return pw;
    }

    private static void fillAddress(Req r, Store.Address a) {
        if (r.s("receiver").isEmpty() || r.s("tel").isEmpty() || r.s("address").isEmpty() || r.st.region(r.s("code")) == null) {
            throw new Fail(400, "请填写完整的收货信息");
        }
        a.receiver = r.s("receiver");
        a.tel = r.s("tel");
        a.code = r.s("code");
        a.address = r.s("address");
    }

    /** The caller's address named by addressId. */
    private static Store.Address address(Req r) {
        User u = r.user();
        for (Store.Address a : r.st.addresses) {
            if (a.id.equals(r.s("addressId")) && a.userId.equals(u.id)) {
                return a;
            }
        }
        throw new Fail(400, "地址不存在");
    }

    static JsonObject address(Store st, Store.Address a) {
        String[] n = st.regionNames(a.code);
        return obj("id", a.id, "receiver", a.receiver, "tel", a.tel, "province", n[0], "city", n[1], "county", n[2],
                "address", a.address, "code", a.code, "isdefault", a.isdefault);
    }

    static JsonArray adverts(Store st, String position) {
        return array(where(st.adverts, a -> str(a, "position").equals(position)), a -> pick(a, "id", "img", "href"));
    }

    private static JsonElement newsRow(JsonObject n) {
        return pick(n, "id", "title", "img", "href", "source", "rele_time");
    }

    private static List<JsonObject> newsByTime(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparing((JsonObject n) -> str(n, "rele_time")).reversed());
        return out;
    }

    private static List<Store.Entry> newestFirst(List<Store.Entry> list) {
        List<Store.Entry> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    static <T> List<T> first(List<T> list, int n) {
        return list.subList(0, Math.min(n, list.size()));
    }
}
