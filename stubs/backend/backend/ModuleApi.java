package backend;

/*
 * Stand-in for the backend's service modules: forum/* (colloquia), train/*, tourism/*, driver/*
 * (driving schools), job/* (part-time jobs and the resume) and circle/* (topics, posts, comments,
 * replies, likes). The four sign-up modules share one sign-up order (Store.SignUp) and its payment.
 */

import backend.CampusBackend.Fail;
import backend.CampusBackend.Handler;
import backend.CampusBackend.Ok;
import backend.CampusBackend.Req;
import backend.Store.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.CampusBackend.array;
import static backend.CampusBackend.contains;
import static backend.CampusBackend.date;
import static backend.CampusBackend.fen;
import static backend.CampusBackend.obj;
import static backend.CampusBackend.page;
import static backend.CampusBackend.pick;
import static backend.CampusBackend.sort;
import static backend.CampusBackend.where;
import static backend.Store.byId;
import static backend.Store.num;
import static backend.Store.str;

final class ModuleApi {

    private static final String[] PHOTOS = {"ID_number", "just_IDphoto", "back_IDphoto", "bust", "check_photo", "trpermit"};

    private ModuleApi() {
    }

    static void register(Map<String, Handler> m) {
        // forum (colloquia)
        m.put("forum/forum/gettype", r -> array(r.st.forumTypes, t -> pick(t, "id", "type")));
        m.put("forum/forum/getlist", r -> page(r, where(r.st.forums, f -> r.s("type_id").isEmpty() || r.s("type_id").equals(str(f, "type_id"))),
                f -> signed(r, "forum", f, "id", "title", "img", "href", "activity_place", "activity_time", "price")));
        m.put("forum/forum/signpage", r -> pick(item(r.st.forums, r.s("item_id")), "id", "title", "activity_time", "activity_place", "price"));
        m.put("forum/forum/signup", r -> signUp(r, "forum", item(r.st.forums, r.s("item_id")), 1));
        m.put("forum/pay/payment", r -> payment(r, "forum", "座谈会报名"));
        m.put("forum/forum/myforum", r -> mine(r, "forum", (s, f) -> {
            JsonObject o = pick(f, "id", "title", "img", "href", "activity_place", "start_time", "end_time");
            o.addProperty("create_time", date(s.create_time, "yyyy-MM-dd HH:mm"));
            return o;
        }));

        // training
        m.put("train/train/gettraintype", r -> array(r.st.trainTypes, t -> pick(t, "id", "type")));
        m.put("train/train/gettrainlist", r -> {
            List<JsonObject> list = where(r.st.trainings, t -> (r.s("study_mode").isEmpty() || r.s("study_mode").equals(str(t, "study_mode")))
                    && (r.s("type_id").isEmpty() || r.s("type_id").equals(str(t, "type_id"))));
            sort(sort(sort(list, "time", r.s("time")), "count", r.s("count")), "price", r.s("price"));
            return page(r, list, t -> signed(r, "train", t, "id", "title", "img", "price", "href", "count"));
        });
        m.put("train/train/signpage", r -> pick(item(r.st.trainings, r.s("item_id")), "id", "title", "price"));
        m.put("train/train/signup", r -> signUp(r, "train", item(r.st.trainings, r.s("item_id")), 1));
        m.put("train/pay/payment", r -> payment(r, "train", "培训报名"));
        m.put("train/train/search", r -> page(r, where(r.st.trainings, t -> contains(str(t, "title"), r.s("title"))),
                t -> signed(r, "train", t, "id", "title", "img", "price", "href")));
        m.put("train/train/mytrain", r -> mine(r, "train", (s, t) -> {
            JsonObject o = pick(t, "id", "title", "img", "href");
            o.addProperty("create_time", date(s.create_time, "yyyy-MM-dd HH:mm"));
            return o;
        }));

        // travel
        m.put("tourism/tourism/gettype", r -> array(r.st.tourismTypes, t -> pick(t, "id", "type")));
        m.put("tourism/tourism/getlist", r -> {
            List<JsonObject> list = where(r.st.trips, t -> r.s("type_id").isEmpty() || r.s("type_id").equals(str(t, "type_id")));
            sort(sort(sort(list, "time", r.s("time")), "clicks", r.s("clicks")), "price", r.s("price"));
            return page(r, list, t -> trip(r.st, signed(r, "tourism", t, "id", "title", "img", "price", "href", "depart_time"), t));
        });
        m.put("tourism/tourism/signpage", r -> {
            JsonObject t = item(r.st.trips, r.s("item_id"));
            return trip(r.st, pick(t, "id", "title", "depart_time", "depart_place", "price"), t);
        });
        m.put("tourism/tourism/signup", r -> {
            if (r.i("people_number") < 1) {
                throw new Fail(400, "请填写出行人数");
            }
            return signUp(r, "tourism", item(r.st.trips, r.s("item_id")), r.i("people_number"));
        });
        m.put("tourism/pay/payment", r -> payment(r, "tourism", "旅游报名"));
        m.put("tourism/tourism/search", r -> page(r, where(r.st.trips, t -> contains(str(t, "title"), r.s("title"))),
                t -> signed(r, "tourism", t, "id", "title", "img", "price", "href")));
        m.put("tourism/tourism/mytourism", r -> mine(r, "tourism", (s, t) -> {
            JsonObject o = trip(r.st, pick(t, "id", "title", "img", "href", "depart_time"), t);
            o.addProperty("people_number", String.valueOf(s.people_number));
            return o;
        }));

        // driving school
        m.put("driver/driver/getrgn", r -> regions(r.st, r.st.driverSchools, "code"));
        m.put("driver/driver/getdriver", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : r.st.driverSchools) {
                if (r.s("rgn_id").isEmpty() || r.s("rgn_id").equals(str(s, "code"))) {
                    rows.add(school(r.st, r.userOrNull(), s, "id", "dsname", "img", "clicks"));
                }
            }
            sort(sort(rows, "clicks", r.s("clicks")), "price", r.s("price"));
            return page(r, rows, x -> x);
        });
        m.put("driver/driver/getdetails", r -> {
            JsonObject s = item(r.st.driverSchools, r.s("driver_id"));
            s.addProperty("clicks", String.valueOf(num(s, "clicks") + 1));
            return obj("school", pick(s, "dsname", "tel", "train_addr", "training", "flow_chart", "price_details"),
                    "img", array(s.getAsJsonArray("images"), i -> obj("src", i)),
                    "package", array(where(r.st.driverPackages, p -> str(p, "school_id").equals(str(s, "id"))),
                            p -> signed(r, "driver", p, "id", "name", "price", "pattern", "tran_mode", "train_time", "href")));
        });
        m.put("driver/driver/signpage", r -> {
            JsonObject p = item(r.st.driverPackages, r.s("dpackage_id"));
            JsonObject o = pick(p, "id", "name", "price", "driver_type", "train_mode");
            o.addProperty("dsname", str(byId(r.st.driverSchools, str(p, "school_id")), "dsname"));
            o.addProperty("href", "/page/agreement/driver");
            Store.SignUp last = r.userOrNull() == null ? null : lastDriver(r.st, r.userOrNull());
            o.addProperty("trname", last == null ? "" : last.name);
            JsonObject photos = last == null ? null : CampusBackend.G.toJsonTree(last).getAsJsonObject();
            for (String k : PHOTOS) {
                o.add(k, pick(photos, k).get(k));
            }
            return o;
        });
        m.put("driver/driver/signup", r -> {
            if (r.s("ID_number").isEmpty() || r.s("just_IDphoto").isEmpty() || r.s("back_IDphoto").isEmpty()) {
                throw new Fail(400, "请填写身份证号并上传身份证正反面照片");
            }
            Store.SignUp paid = lastDriver(r.st, r.user());
            if (paid != null && "1".equals(paid.status)) {
                throw new Fail(400, "您已报名驾校，请勿重复报名");
            }
            return signUp(r, "driver", item(r.st.driverPackages, r.s("dpackage_id")), 1);
        });
        m.put("driver/pay/payment", r -> payment(r, "driver", "驾校报名"));
        m.put("driver/driver/getdriveradv", r -> array(r.st.driverAdv, a -> pick(a, "img")));
        m.put("driver/driver/search", r -> page(r, where(r.st.driverSchools, s -> contains(str(s, "dsname"), r.s("dsname"))),
                s -> school(r.st, r.userOrNull(), s, "id", "dsname", "img")));
        m.put("driver/driver/mydriver", r -> {
            Store.SignUp s = lastDriver(r.st, r.user());
            if (s == null) {
                return null;
            }
            JsonObject p = byId(r.st.driverPackages, s.item_id);
            JsonObject o = pick(p, "driver_type", "train_mode");
            o.addProperty("dsname", str(byId(r.st.driverSchools, str(p, "school_id")), "dsname"));
            o.addProperty("pname", str(p, "name"));
            o.addProperty("price", fen(s.price));
            o.addProperty("status", s.status);
            JsonObject mine = CampusBackend.G.toJsonTree(s).getAsJsonObject();
            o.add("name", mine.get("name"));
            for (String k : PHOTOS) {
                o.add(k, mine.get(k));
            }
            return o;
        });
        m.put("driver/driver/perfect", r -> {
            Store.SignUp s = lastDriver(r.st, r.user());
            if (s == null) {
                throw new Fail(400, "您还没有报名驾校");
            }
            s.just_IDphoto = r.s("just_IDphoto").isEmpty() ? s.just_IDphoto : r.s("just_IDphoto");
            s.back_IDphoto = r.s("back_IDphoto").isEmpty() ? s.back_IDphoto : r.s("back_IDphoto");
            s.bust = r.s("bust").isEmpty() ? s.bust : r.s("bust");
            s.check_photo = r.s("check_photo").isEmpty() ? s.check_photo : r.s("check_photo");
            s.trpermit = r.s("trpermit").isEmpty() ? s.trpermit : r.s("trpermit");
            return new Ok("添加成功", null);
        });

        // part-time jobs
        m.put("job/job/getjob", r -> page(r, jobsByTime(where(r.st.jobs, j -> (r.s("category").isEmpty() || r.s("category").equals(str(j, "category")))
                && (r.s("work_area").isEmpty() || r.s("work_area").equals(str(j, "work_area")))
                && (r.s("type").isEmpty() || r.s("type").equals(str(j, "type")))
                && (r.s("settle_mode").isEmpty() || r.s("settle_mode").equals(str(j, "settle_mode"))))), j -> job(r, j)));
        m.put("job/job/getrgn", r -> {
            List<JsonObject> named = new ArrayList<>();
            for (JsonObject g : r.st.regions) {
                if (!where(r.st.jobs, j -> str(j, "work_area").equals(str(g, "name"))).isEmpty()) {
                    named.add(pick(g, "code", "name"));
                }
            }
            return array(named, x -> x);
        });
        m.put("job/job/getresume", r -> {
            Store.Resume res = resume(r.st, r.user());
            if (res == null) {
                throw new Fail(700, "请先填写简历");
            }
            return obj("id", res.id);
        });
        m.put("job/job/signup", r -> {
            User u = r.user();
            JsonObject j = item(r.st.jobs, r.s("item_id"));
            Store.Resume res = resume(r.st, u);
            if (res == null) {
                throw new Fail(400, "请先填写简历");
            }
            if (!where(r.st.jobApplies, a -> a.userId.equals(u.id) && a.job_id.equals(str(j, "id"))).isEmpty()) {
                throw new Fail(400, "您已申请过该职位");
            }
            Store.JobApply a = new Store.JobApply();
            a.userId = u.id;
            a.job_id = str(j, "id");
            a.resume_id = res.id;
            a.time = Store.now();
            r.st.jobApplies.add(a);
            return new Ok("申请成功", null);
        });
        m.put("job/job/search", r -> page(r, jobsByTime(where(r.st.jobs, j -> contains(str(j, "title"), r.s("title")))), j -> job(r, j)));
        m.put("job/job/myjob", r -> {
            User u = r.user();
            List<Store.JobApply> list = where(r.st.jobApplies, a -> a.userId.equals(u.id));
            list.sort(Comparator.comparingLong((Store.JobApply a) -> a.time).reversed());
            return page(r, list, a -> job(r, byId(r.st.jobs, a.job_id)));
        });
        m.put("job/job/myresume", r -> {
            Store.Resume res = resume(r.st, r.user());
            if (res == null) {
                throw new Fail(700, "您还没有填写简历");
            }
            return res;
        });
        m.put("job/job/createresume", r -> {
            User u = r.user();
            if (r.s("name").isEmpty()) {
                throw new Fail(400, "请填写姓名");
            }
            Store.Resume res = resume(r.st, u);
            if (res == null) {
                res = new Store.Resume();
                res.id = r.st.nextId();
                res.userId = u.id;
                r.st.resumes.add(res);
            }
            res.name = r.s("name");
            res.sex = r.s("sex");
            res.birthday = r.s("birthday");
            res.address = r.s("address");
            res.phone = r.s("phone");
            res.education = r.s("education");
            res.work_life = r.s("work_life");
            res.height = r.s("height");
            res.weight = r.s("weight");
            res.ishealthy = r.s("ishealthy");
            res.introduce = r.s("introduce");
            if (r.files.get("head_img") != null) {
                res.head_img = CampusBackend.save(r, r.files.get("head_img"));
            }
            return new Ok("简历保存成功", obj("id", res.id));
        });

        // circle
        m.put("circle/circle/gethottheme", r -> {
            List<JsonObject> list = where(r.st.topics, t -> str(t, "kind").equals(r.s("type")));
            return "1".equals(r.s("more")) ? page(r, list, t -> pick(t, "id", "title")) : array(list, t -> pick(t, "id", "title"));
        });
        m.put("circle/circle/gettheme", r -> {
            List<Store.Post> list = where(r.st.posts, p -> r.s("theme_id").isEmpty() || r.s("theme_id").equals(p.theme_id));
            list.sort(Comparator.comparing((Store.Post p) -> p.rele_time).reversed());
            User u = r.userOrNull();
            return page(r, list, p -> post(r.st, u, p));
        });
        m.put("circle/circle/getreply", r -> {
            String key = postKey(r);
            List<Store.Comment> list = where(r.st.comments, c -> c.key.equals(key));
            list.sort(Comparator.comparing((Store.Comment c) -> c.reply_time).reversed());
            return page(r, list, c -> comment(r.st, c, 2));
        });
        m.put("circle/circle/morereply", r -> {
            Store.Comment c = null;
            for (Store.Comment x : r.st.comments) {
                c = x.id.equals(r.s("content_id")) ? x : c;
            }
            if (c == null) {
                throw new Fail(400, "评论不存在");
            }
            String id = c.id;
            JsonObject o = page(r, where(r.st.replies, x -> x.commentId.equals(id)), ModuleApi::reply);
            JsonObject head = comment(r.st, c, 0);
            head.add("reply", o.get("list"));
            o.add("list", head);
            return o;
        });
        m.put("circle/circle/praise", r -> {
            User u = r.user();
            String key = postKey(r);
            List<Store.Post> posts = where(r.st.posts, p -> p.key().equals(key));
            if (posts.isEmpty()) {
                throw new Fail(400, "帖子不存在");
            }
            if (!r.st.likes.add(u.id + "|" + key)) {
                throw new Fail(400, "您已经赞过了");
            }
            for (Store.Post p : posts) {
                p.zan_number++;
            }
            return new Ok("点赞成功", null);
        });
        m.put("circle/circle/themereply", r -> {
            User u = r.user();
            if (r.s("reply_content").isEmpty()) {
                throw new Fail(400, "请输入内容");
            }
            String now = date(Store.now(), "yyyy-MM-dd HH:mm");
            if (!r.s("content_id").isEmpty()) {
                if (where(r.st.comments, c -> c.id.equals(r.s("content_id"))).isEmpty()) {
                    throw new Fail(400, "评论不存在");
                }
                Store.Reply x = new Store.Reply();
                x.id = r.st.nextId();
                x.commentId = r.s("content_id");
                x.userId = u.id;
                x.reply_name = u.nickname;
                x.head_img = u.head_img;
                x.fcontent = r.s("reply_content");
                x.reply_time = now;
                r.st.replies.add(x);
                return new Ok("回复成功", null);
            }
            String key = postKey(r);
            if (where(r.st.posts, p -> p.key().equals(key)).isEmpty()) {
                throw new Fail(400, "帖子不存在");
            }
            Store.Comment c = new Store.Comment();
            c.id = r.st.nextId();
            c.key = key;
            c.userId = u.id;
            c.nickname = u.nickname;
            c.head_img = u.head_img;
            c.reply_content = r.s("reply_content");
            c.reply_time = now;
            r.st.comments.add(c);
            return new Ok("评论成功", null);
        });
    }

    interface Row {
        JsonObject row(Store.SignUp s, JsonObject item);
    }

    /** A content item by id, or a 400 answer. */
    static JsonObject item(List<JsonObject> list, String id) {
        JsonObject o = byId(list, id);
        if (o == null) {
            throw new Fail(400, "该项目不存在或已下架");
        }
        return o;
    }

    /** The item's keys plus issign (the caller has signed up) and status ("1" = that sign-up is paid). */
    static JsonObject signed(Req r, String kind, JsonObject item, String... keys) {
        JsonObject o = pick(item, keys);
        User u = r.userOrNull();
        String issign = "0";
        String status = "0";
        for (Store.SignUp s : r.st.signUps) {
            if (u != null && s.userId.equals(u.id) && s.kind.equals(kind) && s.item_id.equals(str(item, "id"))) {
                issign = "1";
                status = "1".equals(s.status) ? "1" : status;
            }
        }
        o.addProperty("issign", issign);
        o.addProperty("status", status);
        return o;
    }

    /** A driving school row: its price is that of its cheapest package; issign = the user enrolled there. */
    static JsonObject school(Store st, User u, JsonObject s, String... keys) {
        JsonObject o = pick(s, keys);
        int price = Integer.MAX_VALUE;
        String issign = "0";
        for (JsonObject p : st.driverPackages) {
            if (str(p, "school_id").equals(str(s, "id"))) {
                price = Math.min(price, num(p, "price"));
                for (Store.SignUp x : st.signUps) {
                    if (u != null && x.userId.equals(u.id) && "driver".equals(x.kind) && x.item_id.equals(str(p, "id"))) {
                        issign = "1";
                    }
                }
            }
        }
        o.addProperty("price", fen(price == Integer.MAX_VALUE ? 0 : price));
        o.addProperty("issign", issign);
        return o;
    }

    private static JsonObject trip(Store st, JsonObject o, JsonObject t) {
        o.addProperty("type", str(byId(st.tourismTypes, str(t, "type_id")), "type"));
        return o;
    }

    /**
     * Creates (or renews the caller's unpaid) sign-up order for the item: price × people less the
     * coupon, which must be the caller's, usable, of the module's kind and within its minimum.
     */
    private static JsonObject signUp(Req r, String kind, JsonObject item, int people) {
        User u = r.user();
        String couponType = "forum".equals(kind) ? "5" : "train".equals(kind) ? "4" : "tourism".equals(kind) ? "3" : "2";
        if (r.s("name").isEmpty() || !"driver".equals(kind) && !r.s("phone").matches("1\\d{10}")) {
            throw new Fail(400, "请填写姓名和正确的手机号");
        }
        Store.SignUp s = null;
        for (Store.SignUp x : r.st.signUps) {
            if (x.userId.equals(u.id) && x.kind.equals(kind) && x.item_id.equals(str(item, "id"))) {
                if ("1".equals(x.status)) {
                    throw new Fail(400, "您已报名，请勿重复报名");
                }
                s = x;
            }
        }
        if (s == null) {
            s = new Store.SignUp();
            s.orderno = r.st.newOrderNo("B");
            s.kind = kind;
            s.item_id = str(item, "id");
            s.userId = u.id;
            r.st.signUps.add(s);
        }
        for (Store.Coupon c : r.st.coupons) {
            if (c.id.equals(s.coupon_id) && "1".equals(c.status)) {
                c.status = "0";
            }
        }
        int total = num(item, "price") * people;
        int off = 0;
        if (!r.s("coupon_id").isEmpty()) {
            Store.Coupon c = null;
            for (Store.Coupon x : UserApi.coupons(r.st, u)) {
                c = x.id.equals(r.s("coupon_id")) && "0".equals(x.status) && couponType.equals(x.type) && x.min <= total ? x : c;
            }
            if (c == null) {
                throw new Fail(400, "优惠券不可用");
            }
            c.status = "1";
            off = Math.min(c.price, total);
        }
        s.name = r.s("name");
        s.phone = r.s("phone");
        s.rcode = r.s("rcode");
        s.coupon_id = r.s("coupon_id");
        s.coupon_money = off;
        s.people_number = people;
        s.price = total - off;
        s.create_time = Store.now();
        s.ID_number = r.s("ID_number");
        s.just_IDphoto = r.s("just_IDphoto");
        s.back_IDphoto = r.s("back_IDphoto");
        s.bust = r.s("bust");
        s.check_photo = r.s("check_photo");
        s.trpermit = r.s("trpermit");
        return obj("orderno", s.orderno, "price", fen(s.price));
    }

    private static Object payment(Req r, String kind, String subject) throws Exception {
        User u = r.user();
        Store.SignUp s = r.st.signUp(r.s("orderno"));
        if (s == null || !s.userId.equals(u.id) || !s.kind.equals(kind)) {
            throw new Fail(400, "订单不存在");
        }
        if ("1".equals(s.status)) {
            throw new Fail(400, "订单已支付");
        }
        s.payType = r.s("payType");
        return CampusBackend.pay(r, u, s.payType, s.orderno, s.price, subject);
    }

    /** The caller's sign-ups of the kind, newest first, as item rows plus price paid, issign and status. */
    private static JsonObject mine(Req r, String kind, Row row) {
        User u = r.user();
        List<Store.SignUp> list = where(r.st.signUps, s -> s.userId.equals(u.id) && s.kind.equals(kind));
        list.sort(Comparator.comparingLong((Store.SignUp s) -> s.create_time).reversed());
        List<JsonObject> items = "forum".equals(kind) ? r.st.forums : "train".equals(kind) ? r.st.trainings : r.st.trips;
        return page(r, list, s -> {
            JsonObject o = row.row(s, byId(items, s.item_id));
            o.addProperty("orderno", s.orderno);
            o.addProperty("price", fen(s.price));
            o.addProperty("issign", "1");
            o.addProperty("status", s.status);
            return o;
        });
    }

    /** The caller's latest driving enrolment, a paid one first. */
    private static Store.SignUp lastDriver(Store st, User u) {
        Store.SignUp last = null;
        for (Store.SignUp s : st.signUps) {
            if (s.userId.equals(u.id) && "driver".equals(s.kind) && (last == null || !"1".equals(last.status))) {
                last = s;
            }
        }
        return last;
    }

    /** Regions named by the items' region codes, as {code, name}. */
    private static JsonElement regions(Store st, List<JsonObject> items, String field) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.regions) {
            if (!where(items, i -> str(i, field).equals(str(g, "code"))).isEmpty()) {
                out.add(pick(g, "code", "name"));
            }
        }
        return array(out, x -> x);
    }

    static Store.Resume resume(Store st, User u) {
        for (Store.Resume x : st.resumes) {
            if (x.userId.equals(u.id)) {
                return x;
            }
        }
        return null;
    }

    private static List<JsonObject> jobsByTime(List<JsonObject> list) {
        return sort(list, "rele_time", "desc");
    }

    private static JsonObject job(Req r, JsonObject j) {
        JsonObject o = pick(j, "id", "title", "icon", "href", "tel", "work_area", "salary");
        o.addProperty("rele_time", date(num(j, "rele_time"), "yyyy-MM-dd"));
        User u = r.userOrNull();
        o.addProperty("issign", u != null && !where(r.st.jobApplies, a -> a.userId.equals(u.id) && a.job_id.equals(str(j, "id"))).isEmpty() ? "1" : "0");
        return o;
    }

    private static String postKey(Req r) {
        return (r.s("type").isEmpty() ? "1" : r.s("type")) + ":" + r.s("theme_id");
    }

    private static JsonObject post(Store st, User u, Store.Post p) {
        String key = p.key();
        return obj("id", p.id, "fid", p.fid, "title", str(byId(st.topics, p.theme_id), "title"), "content", p.content,
                "ftitle", p.ftitle, "fcontent", p.fcontent, "img", array(p.img, i -> obj("src", i)),
                "comment", where(st.comments, c -> c.key.equals(key)).size(), "admin_name", p.admin_name, "head_img", p.head_img,
                "rele_time", p.rele_time, "zan_number", String.valueOf(p.zan_number),
                "iszan", u != null && st.likes.contains(u.id + "|" + key) ? 1 : 2, "href", "/page/post/" + p.id);
    }

    /** A comment with its first n replies (all when n is 0). */
    private static JsonObject comment(Store st, Store.Comment c, int n) {
        List<Store.Reply> rs = where(st.replies, x -> x.commentId.equals(c.id));
        return obj("id", c.id, "head_img", c.head_img, "nickname", c.nickname, "reply_content", c.reply_content,
                "reply_time", c.reply_time, "reply", array(n == 0 ? rs : UserApi.first(rs, n), ModuleApi::reply));
    }

    private static JsonObject reply(Store.Reply x) {
        return obj("id", x.id, "head_img", x.head_img, "reply_name", x.reply_name, "fcontent", x.fcontent, "reply_time", x.reply_time);
    }
}
