/*
 * Builds a small UTF-8 HTML page for a request path. Any path starting with /api.php/ (in any
 * letter case) gets a fixed question-and-answer page. Other paths are split on slashes: the third
 * and fourth segments give a kind and an id, which are looked up in the matching Store list and
 * rendered with a title, an image and escaped fields. An unknown kind or id gives null.
 */
package backend;

/*
 * Stand-in for the backend's web pages that the app opens in WebViews or the browser (the `href` of news,
 * events, trainings, trips, driving packages, jobs, goods, adverts and circle posts, the driving
 * agreement, and /api.php/driver/driver/problem): a small HTML page with the item's text.
 */

import com.google.gson.JsonObject;

import java.util.List;

final class Pages {

    private Pages() {
    }

    /** The page for the path, or null when there is none. */
    static String page(Store st, String path, String base) {
        if (path.toLowerCase().startsWith("/api.php/")) {
            return html(base, "学车常见问题", "", "<p>问：报名需要什么材料？<br>答：身份证正反面照片和一寸免冠照片。</p>"
                    + "<p>问：多久可以拿证？<br>答：视班型而定，一般40到90天。</p><p>问：可以退费吗？<br>答：未开始练车前可申请全额退费。</p>");
        }
        String[] seg = path.split("/");
        if (seg.length < 4) {
            return null;
        }
        String kind = seg[2];
        String id = seg[3];
        if ("agreement".equals(kind)) {
            return html(base, "酷呱学车报名协议", "", "<p>学员须如实填写个人信息并上传有效证件照片。</p><p>报名费用支付后，驾校将在三个工作日内联系学员安排体检和理论学习。</p>");
        }
        if ("post".equals(kind)) {
            for (Store.Post p : st.posts) {
                if (p.id.equals(id)) {
                    return html(base, p.admin_name + "的动态", p.img.isEmpty() ? "" : p.img.get(0), "<p>" + esc(p.content) + "</p>"
                            + (p.ftitle.isEmpty() ? "" : "<blockquote><b>" + esc(p.ftitle) + "</b><br>" + esc(p.fcontent) + "</blockquote>"));
                }
            }
            return null;
        }
        List<JsonObject> list;
        switch (kind) {
            case "news": list = st.news; break;
            case "forum": list = st.forums; break;
            case "train": list = st.trainings; break;
            case "trip": list = st.trips; break;
            case "package": list = st.driverPackages; break;
            case "job": list = st.jobs; break;
            case "goods": list = st.goods; break;
            case "adv": list = st.adverts; break;
            default: return null;
        }
        JsonObject o = Store.byId(list, id);
        if (o == null) {
            return null;
        }
        StringBuilder body = new StringBuilder();
        String[][] facts = {{"source", "来源"}, {"rele_time", "时间"}, {"activity_time", "活动时间"}, {"activity_place", "活动地点"},
                {"depart_time", "出发时间"}, {"depart_place", "出发地点"}, {"salary", "薪资"}, {"work_area", "工作区域"},
                {"tel", "联系电话"}, {"pattern", "教学模式"}, {"train_time", "学车周期"}, {"price", "价格"}, {"new_price", "价格"}};
        for (String[] f : facts) {
            String v = Store.str(o, f[0]);
            if (v.isEmpty()) {
                continue;
            }
            if (f[0].endsWith("price")) {
                v = String.format("¥%.2f", Integer.parseInt(v) / 100.0);
            } else if ("rele_time".equals(f[0]) && !v.contains("-")) {
                v = CampusBackend.date(Long.parseLong(v), "yyyy-MM-dd");
            }
            body.append("<p>").append(f[1]).append("：").append(esc(v)).append("</p>");
        }
        body.append("<p>").append(esc(Store.str(o, "content"))).append("</p>");
        String title = Store.str(o, "title").isEmpty() ? Store.str(o, "name") : Store.str(o, "title");
        String img = Store.str(o, "img").isEmpty() ? Store.str(o, "icon") : Store.str(o, "img");
        return html(base, title, img, body.toString());
    }

    private static String html(String base, String title, String img, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>"
                + (img.isEmpty() ? "" : "<img src=\"" + base + img + "\" width=\"120\">") + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
