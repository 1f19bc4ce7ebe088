/*
 * Registers the mall handlers in the map under lower-case route names. Each handler reads and
 * changes the shared Store lists (goods, cart, favourites, orders and addresses) for the calling
 * user. Both the cart-purchase and buy-now paths go through lines(), which prices each line by its
 * chosen spec. createOrder then checks the address, stock and coupon before it takes the coupon,
 * points, stock and used cart lines and passes the pay amount to CampusBackend.pay. The handlers
 * test order status codes: 0 before payment, 1 and 2 before receipt, 66 once received and 3 after
 * review.
 */
package backend;

/*
 * Stand-in for the backend's campus mall: Shop/Goods/* (categories, goods, specs and attributes),
 * Shop/GoodsCart/* (the cart) and Shop/Order/* (order preview, orders and their payment, shipping
 * states, reviews, favourites).
 */

import backend.CampusBackend.Fail;
import backend.CampusBackend.Handler;
import backend.CampusBackend.Ok;
import backend.CampusBackend.Req;
import backend.Store.CartItem;
import backend.Store.Order;
import backend.Store.OrderItem;
import backend.Store.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.CampusBackend.array;
import static backend.CampusBackend.contains;
import static backend.CampusBackend.fen;
import static backend.CampusBackend.obj;
import static backend.CampusBackend.page;
import static backend.CampusBackend.pick;
import static backend.CampusBackend.sort;
import static backend.CampusBackend.where;
import static backend.Store.num;
import static backend.Store.str;

final class ShopApi {

    private ShopApi() {
    }

    static void register(Map<String, Handler> m) {
        m.put("shop/goods/getgoodscat", r -> array(r.st.goodsCats, c -> pick(c, "name", "goodsCat", "img")));
        m.put("shop/goods/getgoodslist", r -> {
            String cat = r.s("goodsCat");
            List<JsonObject> list = where(r.st.goods, g -> (cat.isEmpty() || ("goodsQg".equalsIgnoreCase(cat) ? "1".equals(str(g, "isRob")) : cat.equals(str(g, "goodsCat"))))
                    && (!"1".equals(r.s("isNew")) || "1".equals(str(g, "isNew"))) && contains(str(g, "name"), r.s("name"))
                    && (r.s("sPrice").isEmpty() || num(g, "new_price") >= r.fen("sPrice"))
                    && (r.s("ePrice").isEmpty() || num(g, "new_price") <= r.fen("ePrice")));
            sort(sort(list, "sales", r.s("sales")), "new_price", r.s("price"));
            return page(r, list, g -> pick(g, "id", "name", "img", "href", "new_price", "old_price"));
        });
        m.put("shop/goods/getgoods", r -> pick(goods(r.st, r.s("item_id")), "id", "name", "img", "href", "new_price", "old_price",
                "stocks", "sales", "content", "spec", "attr"));
        m.put("shop/goods/getattrspec", r -> pick(goods(r.st, r.s("goods_id")), "spec", "attr"));

        m.put("shop/goodscart/addcart", r -> {
            User u = r.user();
            for (JsonElement e : json(r.s("goodsAttr"), true).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                addToCart(r.st, u, str(o, "id"), str(o, "attr_code"), str(o, "spec_key"));
            }
            return new Ok("加入购物车成功", null);
        });
        m.put("shop/goodscart/addcart1", r -> {
            User u = r.user();
            for (String id : ids(r.s("goodsAttr"))) {
                Store.Favourite f = favourite(r.st, u, id);
                addToCart(r.st, u, id, f == null ? "" : f.attr_code, f == null ? "" : f.spec_key);
            }
            return new Ok("加入购物车成功", null);
        });
        m.put("shop/goodscart/getcartgoods", r -> {
            User u = r.user();
            List<CartItem> list = where(r.st.cart, c -> c.userId.equals(u.id));
            return page(r, list, c -> {
                JsonObject g = Store.byId(r.st.goods, c.goods_id);
                return obj("id", c.id, "goods_id", c.goods_id, "name", str(g, "name"), "img", str(g, "img"),
                        "new_price", fen(price(g, c.spec_key)), "old_price", str(g, "old_price"), "count", String.valueOf(c.count),
                        "stocks", str(g, "stocks"), "attr_code", c.attr_code, "spec_key", c.spec_key, "selected", c.selected);
            });
        });
        m.put("shop/goodscart/updatecartnum", r -> {
            CartItem c = cartItems(r).get(0);
            int n = r.i("num");
            if (n < 1) {
                throw new Fail(400, "商品不能再少了");
            }
            if (n > num(Store.byId(r.st.goods, c.goods_id), "stocks")) {
                throw new Fail(400, "库存不足");
            }
            c.count = n;
            return new Ok("修改成功", null);
        });
        m.put("shop/goodscart/delcartgoods", r -> {
            r.st.cart.removeAll(cartItems(r));
            return new Ok("删除成功", null);
        });
        m.put("shop/goodscart/upcartselectedstatus", r -> {
            User u = r.user();
            List<CartItem> list = r.s("cartId").isEmpty() ? where(r.st.cart, c -> c.userId.equals(u.id)) : cartItems(r);
            for (CartItem c : list) {
                c.selected = "1".equals(r.s("status")) ? "1" : "0";
            }
            return new Ok("修改成功", null);
        });
        m.put("shop/goodscart/updategoodsselectedstatus", r -> {
            for (CartItem c : cartItems(r)) {
                c.selected = "1".equals(r.s("status")) ? "1" : "0";
            }
            return new Ok("修改成功", null);
        });
        m.put("shop/goodscart/delcartgoodsall", r -> {
            User u = r.user();
            r.st.cart.removeIf(c -> c.userId.equals(u.id));
            return new Ok("购物车已清空", null);
        });

        m.put("shop/order/makeorder", r -> {
            User u = r.user();
            List<OrderItem> items = lines(r, u, new ArrayList<>());
            int total = total(items);
            Store.Address a = defaultAddress(r.st, u);
            return obj("totalPrice", fen(total), "address", a == null ? null : UserApi.address(r.st, a),
                    "orderGoodsList", array(items, i -> obj("goods_id", i.goods_id, "img", i.img, "name", i.name, "new_price", fen(i.price),
                            "old_price", fen(i.old_price), "count", i.count, "stocks", str(Store.byId(r.st.goods, i.goods_id), "stocks"),
                            "attr_code", i.attr_code, "spec_key", i.spec_key)),
                    "couponList", array(mallCoupons(r.st, u, total), c -> obj("id", c.id, "price", fen(c.price), "title", c.title)),
                    "allowIntegral", allowIntegral(r.st, u, total), "userIntegral", String.valueOf(u.integral), "integralRate", r.st.integralRate);
        });
        m.put("shop/order/updateordernum", r -> {
            User u = r.user();
            JsonObject g = goods(r.st, r.s("goods_id"));
            int n = r.i("count");
            if (n < 1 || n > num(g, "stocks")) {
                throw new Fail(400, n < 1 ? "商品不能再少了" : "库存不足");
            }
            r.st.buyNowCounts.put(u.id + "|" + str(g, "id"), n);
            return new Ok("修改成功", null);
        });
        m.put("shop/order/createorder", ShopApi::createOrder);
        m.put("shop/order/paymoney", r -> {
            Order o = order(r);
            if (!"0".equals(o.status)) {
                throw new Fail(400, "订单已支付");
            }
            o.payType = r.s("payType");
            return CampusBackend.pay(r, r.user(), o.payType, o.orderNo, o.pay_money, "酷呱校园商城订单");
        });
        m.put("shop/order/getmyorder", r -> {
            User u = r.user();
            String status = "1".equals(r.s("isComment")) || "6".equals(r.s("status")) ? "66" : r.s("status");
            List<Order> list = where(r.st.orders, o -> o.userId.equals(u.id) && (status.isEmpty() || status.equals(o.status)));
            list.sort(Comparator.comparingLong((Order o) -> o.create_time).thenComparing(o -> o.orderNo).reversed());
            return page(r, list, o -> obj("orderNo", o.orderNo, "status", o.status, "total_money", fen(o.total_money), "pay_money", fen(o.pay_money),
                    "refund", o.refund, "list", array(o.items, i -> obj("id", i.id, "orderNo", o.orderNo, "goods_id", i.goods_id, "attr_id", "",
                            "img", i.img, "name", i.name, "count", String.valueOf(i.count), "price", fen(i.price), "cost_price", fen(i.price),
                            "old_price", fen(i.old_price), "new_price", fen(i.price), "status", o.status, "total_money", fen(i.price * i.count),
                            "pay_money", fen(o.pay_money), "isComment", i.isComment, "attr_code", i.attr_code, "spec_key", i.spec_key))));
        });
        m.put("shop/order/getorderinfo", r -> {
            Order o = order(r);
            return obj("orderNo", o.orderNo, "status", o.status, "total_money", fen(o.total_money), "pay_money", fen(o.pay_money),
                    "coupon_money", fen(o.coupon_money), "integral", String.valueOf(o.integral), "remark", o.remark,
                    "create_time", String.valueOf(o.create_time), "address", o.address,
                    "logistics", o.logistics != null ? o.logistics : obj("key", "", "value", ""),
                    "orderlist", array(o.items, i -> obj("goods_id", i.goods_id, "img", i.img, "name", i.name, "new_price", fen(i.price),
                            "old_price", fen(i.old_price), "count", String.valueOf(i.count), "attr_code", i.attr_code, "spec_key", i.spec_key)));
        });
        m.put("shop/order/getlogistics", r -> {
            Order o = order(r);
            return o.logistics != null ? o.logistics : obj("key", "酷呱校园快递", "value", "0".equals(o.status) ? "订单未支付" : "商家正在备货，尚未发货");
        });
        m.put("shop/order/sendnotice", r -> {
            Order o = order(r);
            if (!"1".equals(o.status)) {
                throw new Fail(400, "该订单不是待发货订单");
            }
            o.remind = "1";
            return new Ok("提醒成功", null);
        });
        m.put("shop/order/applyrefund", r -> {
            Order o = order(r);
            if ("0".equals(o.status)) {
                throw new Fail(400, "订单未支付，无需退款");
            }
            if ("1".equals(o.refund)) {
                throw new Fail(400, "您已申请过退款，请耐心等待");
            }
            o.refund = "1";
            return new Ok("申请成功，请稍后", null);
        });
        m.put("shop/order/makereceive", r -> {
            Order o = order(r);
            if (!"2".equals(o.status)) {
                throw new Fail(400, "订单还未发货");
            }
            o.status = "66";
            return new Ok("确认收货成功", null);
        });
        m.put("shop/order/getcommentgoods", r -> array(order(r).items, i -> obj("id", i.id, "goods_id", i.goods_id, "img", i.img, "name", i.name)));
        m.put("shop/order/addcomment", r -> {
            Order o = order(r);
            if (!"66".equals(o.status)) {
                throw new Fail(400, "该订单不能评价");
            }
            JsonObject texts = r.s("goods_id").isEmpty() ? new JsonObject() : json(r.s("goods_id"), false).getAsJsonObject();
            for (OrderItem i : o.items) {
                i.comment = str(texts, i.id);
                i.isComment = "1";
            }
            o.status = "3";
            return new Ok("评价成功", null);
        });

        m.put("shop/order/getcollection", r -> {
            User u = r.user();
            List<Store.Favourite> list = where(r.st.favourites, f -> f.userId.equals(u.id));
            java.util.Collections.reverse(list);
            return page(r, list, f -> {
                JsonObject g = Store.byId(r.st.goods, f.goods_id);
                return obj("collectionId", f.collectionId, "id", f.goods_id, "name", str(g, "name"), "img", str(g, "img"), "href", str(g, "href"),
                        "new_price", fen(price(g, f.spec_key)), "old_price", str(g, "old_price"), "attr_code", f.attr_code, "spec_key", f.spec_key);
            });
        });
        m.put("shop/order/addcollection", r -> {
            User u = r.user();
            for (JsonElement e : json(r.s("goods_id"), true).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (favourite(r.st, u, str(o, "id")) != null) {
                    throw new Fail(400, "您已收藏过该商品");
                }
                addFavourite(r.st, u, str(o, "id"), str(o, "attr_code"), str(o, "spec_key"));
            }
            return new Ok("收藏成功", null);
        });
        m.put("shop/order/addcollection1", r -> {
            User u = r.user();
            for (String id : ids(r.s("goods_id"))) {
                if (favourite(r.st, u, id) == null) {
                    CartItem c = null;
                    for (CartItem x : r.st.cart) {
                        c = x.userId.equals(u.id) && x.goods_id.equals(id) ? x : c;
                    }
                    addFavourite(r.st, u, id, c == null ? "" : c.attr_code, c == null ? "" : c.spec_key);
                }
            }
            return new Ok("收藏成功", null);
        });
        m.put("shop/order/cancelcollection", r -> {
            User u = r.user();
            List<String> ids = ids(r.s("collectionId"));
            r.st.favourites.removeIf(f -> f.userId.equals(u.id) && ids.contains(f.collectionId));
            return new Ok("删除成功", null);
        });
    }

    /**
     * Creates the order from the cart lines (buyModel 1) or the buy-now goods (0) with the chosen
     * address, coupon and (orderType 3) points; takes stock, coupon, points and cart lines; then pays.
     */
    private static Object createOrder(Req r) throws Exception {
        User u = r.user();
        String payType = r.s("payType");
        if (!"wx".equals(payType) && !"zfb".equals(payType) && !"yeb".equals(payType)) {
            throw new Fail(400, "请选择支付方式");
        }
        List<CartItem> used = new ArrayList<>();
        List<OrderItem> items = lines(r, u, used);
        Store.Address a = null;
        for (Store.Address x : r.st.addresses) {
            a = x.userId.equals(u.id) && x.id.equals(r.s("addressId")) ? x : a;
        }
        if (a == null) {
            throw new Fail(400, "请先设置收货地址");
        }
        for (OrderItem i : items) {
            if (i.count > num(Store.byId(r.st.goods, i.goods_id), "stocks")) {
                throw new Fail(400, i.name + "库存不足");
            }
        }
        int total = total(items);
        Store.Coupon coupon = null;
        if (!r.s("coupon_id").isEmpty()) {
            for (Store.Coupon c : mallCoupons(r.st, u, total)) {
                coupon = c.id.equals(r.s("coupon_id")) ? c : coupon;
            }
            if (coupon == null) {
                throw new Fail(400, "优惠券不可用");
            }
        }
        Order o = new Order();
        o.orderNo = r.st.newOrderNo("S");
        o.userId = u.id;
        o.orderType = r.s("orderType");
        o.payType = payType;
        o.remark = r.s("remark");
        o.recode = r.s("recode");
        o.create_time = Store.now();
        o.address = UserApi.address(r.st, a);
        o.items = items;
        o.total_money = total;
        if (coupon != null) {
            coupon.status = "1";
            o.coupon_id = coupon.id;
            o.coupon_money = Math.min(coupon.price, total);
        }
        if ("3".equals(o.orderType)) {
            o.integral = allowIntegral(r.st, u, total);
            if (o.integral > 0) {
                r.st.points(u, -o.integral, "积分抵扣");
            }
        }
        o.pay_money = Math.max(0, total - o.coupon_money - o.integral * 100 / Integer.parseInt(r.st.integralRate));
        for (OrderItem i : items) {
            i.id = r.st.nextId();
            JsonObject g = Store.byId(r.st.goods, i.goods_id);
            g.addProperty("stocks", String.valueOf(num(g, "stocks") - i.count));
            g.addProperty("sales", String.valueOf(num(g, "sales") + i.count));
        }
        r.st.cart.removeAll(used);
        r.st.buyNowCounts.remove(u.id + "|" + r.s("goods_id"));
        r.st.orders.add(o);
        return CampusBackend.pay(r, u, payType, o.orderNo, o.pay_money, "酷呱校园商城订单");
    }

    /** The lines being bought: the caller's cart lines in cartIdStr, or goods_id × count (or the updateOrderNum count, else 1). */
    private static List<OrderItem> lines(Req r, User u, List<CartItem> used) {
        List<OrderItem> out = new ArrayList<>();
        if ("1".equals(r.s("buyModel"))) {
            used.addAll(cartItems(r, "cartIdStr"));
            for (CartItem c : used) {
                out.add(line(r.st, c.goods_id, c.count, c.attr_code, c.spec_key));
            }
        } else {
            JsonObject g = goods(r.st, r.s("goods_id"));
            Integer n = r.st.buyNowCounts.get(u.id + "|" + str(g, "id"));
            out.add(line(r.st, str(g, "id"), r.i("count") > 0 ? r.i("count") : n == null ? 1 : n, r.s("attr_code"), r.s("spec_key")));
        }
        if (out.isEmpty()) {
            throw new Fail(400, "请选择要购买的商品");
        }
        return out;
    }

    private static OrderItem line(Store st, String goodsId, int count, String attr, String spec) {
        JsonObject g = goods(st, goodsId);
        OrderItem i = new OrderItem();
        i.goods_id = goodsId;
        i.name = str(g, "name");
        i.img = str(g, "img");
        i.count = count;
        i.price = price(g, spec);
        i.old_price = num(g, "old_price");
        i.attr_code = attr;
        i.spec_key = spec;
        return i;
    }

    private static int total(List<OrderItem> items) {
        int t = 0;
        for (OrderItem i : items) {
            t += i.price * i.count;
        }
        return t;
    }

    /** Points usable on an order: up to a tenth of its amount, no more than the user holds. */
    private static int allowIntegral(Store st, User u, int total) {
        return Math.min(u.integral, total / 10 * Integer.parseInt(st.integralRate) / 100);
    }

    private static List<Store.Coupon> mallCoupons(Store st, User u, int total) {
        return where(UserApi.coupons(st, u), c -> "0".equals(c.status) && "1".equals(c.type) && c.min <= total);
    }

    private static Store.Address defaultAddress(Store st, User u) {
        Store.Address first = null;
        for (Store.Address a : st.addresses) {
            if (a.userId.equals(u.id)) {
                if ("1".equals(a.isdefault)) {
                    return a;
                }
                first = first == null ? a : first;
            }
        }
        return first;
    }

    static JsonObject goods(Store st, String id) {
        return ModuleApi.item(st.goods, id);
    }

    /** The goods' price for the chosen spec (its spec val), else its new_price. */
    private static int price(JsonObject g, String specKey) {
        if (g.has("spec") && specKey != null && !specKey.isEmpty()) {
            for (JsonElement e : g.getAsJsonArray("spec")) {
                if (specKey.equals(str(e.getAsJsonObject(), "key"))) {
                    return num(e.getAsJsonObject(), "val");
                }
            }
        }
        return num(g, "new_price");
    }

    private static void addToCart(Store st, User u, String goodsId, String attr, String spec) {
        JsonObject g = goods(st, goodsId);
        for (CartItem c : st.cart) {
            if (c.userId.equals(u.id) && c.goods_id.equals(goodsId) && c.attr_code.equals(attr) && c.spec_key.equals(spec)) {
                if (c.count + 1 > num(g, "stocks")) {
                    throw new Fail(400, "库存不足");
                }
                c.count++;
                return;
            }
        }
        if (num(g, "stocks") < 1) {
            throw new Fail(400, "库存不足");
        }
        CartItem c = new CartItem();
        c.id = st.nextId();
        c.userId = u.id;
        c.goods_id = goodsId;
        c.attr_code = attr;
        c.spec_key = spec;
        c.count = 1;
        st.cart.add(c);
    }

    private static List<CartItem> cartItems(Req r) {
        return cartItems(r, "cartId");
    }

    /** The caller's cart lines named in the comma list field. */
    private static List<CartItem> cartItems(Req r, String field) {
        User u = r.user();
        List<String> ids = ids(r.s(field));
        List<CartItem> out = where(r.st.cart, c -> c.userId.equals(u.id) && ids.contains(c.id));
        if (out.isEmpty() || out.size() < ids.size()) {
            throw new Fail(400, "购物车商品不存在");
        }
        return out;
    }

    private static Store.Favourite favourite(Store st, User u, String goodsId) {
        for (Store.Favourite f : st.favourites) {
            if (f.userId.equals(u.id) && f.goods_id.equals(goodsId)) {
                return f;
            }
        }
        return null;
    }

    private static void addFavourite(Store st, User u, String goodsId, String attr, String spec) {
        goods(st, goodsId);
        Store.Favourite f = new Store.Favourite();
        f.collectionId = st.nextId();
        f.userId = u.id;
        f.goods_id = goodsId;
        f.attr_code = attr;
        f.spec_key = spec;
        st.favourites.add(f);
    }

    /** The caller's order named by orderNo. */
    private static Order order(Req r) {
        User u = r.user();
        Order o = r.st.order(r.s("orderNo"));
        if (o == null || !o.userId.equals(u.id)) {
            throw new Fail(400, "订单不存在");
        }
        return o;
    }

    private static List<String> ids(String comma) {
        List<String> out = new ArrayList<>();
        for (String s : comma.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    /** The JSON array (or object) text of a field. */
    private static JsonElement json(String text, boolean array) {
        try {
            JsonElement e = new JsonParser().parse(text);
            if (array ? e.isJsonArray() : e.isJsonObject()) {
                return e;
            }
        } catch (JsonSyntaxException e) {
            // answered below
        }
        throw new Fail(400, "参数格式错误");
    }
}
