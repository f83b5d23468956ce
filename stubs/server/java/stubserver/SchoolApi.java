// Stand-in for the app's backend, which can't be had here: index/* (home tab, school pages),
// special/* (exam enrolment and payment, which never pays by itself), enroll/* and data/*.
package stubserver;

import static stubserver.Ctx.err;
import static stubserver.Json.field;
import static stubserver.Json.line;
import static stubserver.Json.obj;
import static stubserver.Json.put;
import static stubserver.Json.row;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import stubserver.State.Enrolment;
import stubserver.State.Member;
import stubserver.State.Order;
import stubserver.State.School;
import stubserver.State.Special;

/**
 * Serves the app's home tab, school pages, exam enrolment and staff statistics by mapping route
 * names to handlers, each of which reads request parameters through Ctx, works on the shared
 * in-memory State in c.s, and returns a JSONObject of typed display rows. Enrolment runs in order:
 * specialDetail picks the button state, order creates or reuses the member's single enrolment and
 * its order for a special (updating province and direction on each call), and pay records an
 * attempt and signs parameters without changing the paid flag. Every view reads that paid flag
 * from the order map. Staff views are limited to the caller's school and count from the same maps.
 * Export stores a CSV with addExport and reports only through c.msg.
 */
final class SchoolApi {
    static void register(Map<String, Ctx.Handler> m) {
        m.put("index/index", SchoolApi::home);
        m.put("index/home", SchoolApi::schoolHome);
        m.put("index/recruitDetail", SchoolApi::recruitDetail);
        m.put("index/specialList", SchoolApi::specialList);
        m.put("special/detail", SchoolApi::specialDetail);
        m.put("special/order", SchoolApi::order);
        m.put("special/pay", SchoolApi::pay);
        m.put("enroll/record", SchoolApi::record);
        m.put("enroll/detail", SchoolApi::enrollDetail);
        m.put("enroll/index", SchoolApi::enrollIndex);
        m.put("data/stat", SchoolApi::stat);
        m.put("data/export", SchoolApi::export);
    }

    // ---- lookups shared with ExamApi -----------------------------------------------------

    static Special special(Ctx c) throws Ctx.ApiError {
        Special sp = c.s.specials.get(c.need("id", "报名项目"));
        if (sp == null) throw Ctx.notFound("报名项目");
        return sp;
    }

    static School school(Ctx c) throws Ctx.ApiError {
        School s = c.s.schools.get(c.need("id", "院校"));
        if (s == null) throw Ctx.notFound("院校");
        return s;
    }

    static Enrolment enrolmentOf(Ctx c, String memberId, String specialId) {
        for (Enrolment en : c.s.enrolments.values())
            if (en.memberId.equals(memberId) && en.specialId.equals(specialId)) return en;
        return null;
    }

    static boolean paid(Ctx c, String memberId, String specialId) {
        Enrolment en = enrolmentOf(c, memberId, specialId);
        return en != null && c.s.orders.get(en.orderNo).paid;
    }

    static String detailUrl(Enrolment en) {
        return "xianshangkao://enroll/detail?id=" + en.id + "&order_no=" + en.orderNo;
    }

    // ---- home tab and school pages -------------------------------------------------------

    private static boolean enrolling(Ctx c, School s) {
        for (Special sp : c.s.specials.values()) if (sp.schoolId.equals(s.id) && sp.open) return true;
        return false;
    }

    /** Home tab: a banner of schools, then one card per school. */
    static JSONObject home(Ctx c) {
        JSONArray banner = new JSONArray();
        List<JSONObject> rows = new ArrayList<>();
        for (School s : c.s.schools.values()) {
            String url = "xianshangkao://school/home?id=" + s.id;
            banner.put(obj("id", s.id, "name", s.name, "image", c.url(s.logo), "url", url));
            rows.add(row("school_item", "id", s.id, "title", s.name, "avatar", c.url(s.logo), "subtitle", String.join(" · ", s.tags),
                    "enroll", enrolling(c, s) ? "报名中" : "", "url", url));
        }
        rows.add(0, row("index_focus", "items", banner));
        return obj("content", rows);
    }

    /** A school's page: head, the three tabs, and the nested desc/recruit/special pages. */
    static JSONObject schoolHome(Ctx c) throws Ctx.ApiError {
        School s = school(c);
        JSONArray tags = new JSONArray();
        for (String t : s.tags) tags.put(obj("title", t));
        JSONArray head = Json.arr(row("home_head", "title", s.name, "avatar", c.url(s.logo), "items", tags),
                row("home_tab", "items", Json.arr(obj("title", "学校介绍", "active", true), obj("title", "招生信息"), obj("title", "报考专业"))));
        JSONObject contact = row("home_desc_container", "title", "联系方式", "items", Json.arr(
                row("desc_item_phone", "title", "招生电话", "subtitle", s.phone, "call", true,
                        "items", Json.arr(obj("title", "招生办", "subtitle", s.phone, "call", true))),
                row("desc_item_site", "title", "官方网站", "subtitle", s.site, "url", s.site),
                row("desc_item", "title", "学校地址", "subtitle", s.address)));
        JSONObject desc = obj("content", Json.arr(row("desc_content", "title", "学校简介", "content", s.intro), contact));
        List<JSONObject> recruits = new ArrayList<>();
        for (State.Recruit r : c.s.recruits.values())
            if (r.schoolId.equals(s.id))
                recruits.add(row("recruit_item", "id", r.id, "title", r.title, "time", r.time, "icon", c.url("/img/recruit.png"),
                        "url", "xianshangkao://school/recruit-detail?id=" + r.id + "&title=招生信息详情"));
        List<JSONObject> specials = new ArrayList<>();
        boolean ended = false;
        for (Special sp : c.s.specials.values()) {
            if (!sp.schoolId.equals(s.id)) continue;
            if (!sp.open) {
                ended = true;
                continue;
            }
            String url = "xianshangkao://school/special-detail?id=" + sp.id;
            specials.add(row("special_container", "id", sp.id, "title", sp.title, "enroll", "报名中", "url", url,
                    "items", Json.arr(obj("title", "查看报名详情", "url", url))));
        }
        if (ended)
            specials.add(row("special_title", "title", "往期报名", "items", Json.arr(obj("title", "查看已结束的报名",
                    "url", "xianshangkao://school/special-list?id=" + s.id + "&school_name=" + s.name))));
        return obj("content", head, "desc", desc, "recruit", obj("content", recruits), "special", obj("content", specials));
    }

    static JSONObject recruitDetail(Ctx c) throws Ctx.ApiError {
        State.Recruit r = c.s.recruits.get(c.need("id", "招生信息"));
        if (r == null) throw Ctx.notFound("招生信息");
        return obj("content", Json.arr(row("recruit_detail_title", "title", r.title), row("recruit_detail_time", "title", r.time),
                row("recruit_detail_content", "title", r.content)));
    }

    /** A school's ended enrolments, grouped by year, newest year first. */
    static JSONObject specialList(Ctx c) throws Ctx.ApiError {
        School s = school(c);
        Map<String, JSONArray> byYear = new LinkedHashMap<>();
        for (Special sp : c.s.specials.values())
            if (sp.schoolId.equals(s.id) && !sp.open)
                byYear.computeIfAbsent(sp.year, y -> new JSONArray()).put(obj("title", sp.title, "subtitle", "报名截止 " + sp.endTime,
                        "url", "xianshangkao://school/special-detail?id=" + sp.id));
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, JSONArray> e : byYear.entrySet()) rows.add(row("special_list_title", "title", e.getKey() + "年", "items", e.getValue()));
        Collections.reverse(rows);
        return obj("content", rows);
    }

    // ---- enrolment and payment ------------------------------------------------------------

    private static JSONArray payOptions(Ctx c) {
        return Json.arr(row("test_item_pay_option", "id", "1", "title", "微信支付", "icon", c.url("/img/wechat.png"), "active", true),
                row("test_item_pay_option", "id", "2", "title", "支付宝支付", "icon", c.url("/img/alipay.png"), "active", false));
    }

    /** The introduction of an exam enrolment for one province, with the enrol button's state. */
    static JSONObject specialDetail(Ctx c) throws Ctx.ApiError {
        Special sp = special(c);
        School s = c.s.schools.get(sp.schoolId);
        String home = c.me.city.contains(",") ? c.me.city.substring(0, c.me.city.indexOf(',')) : c.me.city;
        boolean fit = home.isEmpty() || sp.provinces.containsKey(home);
        Enrolment en = enrolmentOf(c, c.me.id, sp.id);
        // Without a province the member's order keeps its own; else the home province, else the first.
        String prov = c.str("province");
        if (!sp.provinces.containsKey(prov)) prov = en != null ? en.province
                : sp.provinces.containsKey(home) ? home : sp.provinces.keySet().iterator().next();
        JSONArray options = new JSONArray();
        for (Map.Entry<String, String> p : sp.provinces.entrySet()) options.put(obj("id", p.getKey(), "name", p.getValue()));
        JSONArray subjects = new JSONArray();
        State.Exam exam = ExamApi.examOf(c, sp.id);
        for (State.Subject sub : exam == null ? List.<State.Subject>of() : exam.subjects)
            subjects.put(line(sub.title, sub.kindName() + "作答"));
        JSONArray directions = new JSONArray();
        for (String d : sp.directions.values()) directions.put(obj("title", d, "items", subjects));
        List<JSONObject> rows = new ArrayList<>(List.of(
                row("special_detail_title", "title", sp.title, "state", sp.open ? "报名中" : "已结束", "stateColor", sp.open ? "#2BA471" : "#999999",
                        "subtitle", sp.open ? "报名中" : "已结束", "fit", fit, "fit_tips", fit ? "" : "你所在的省份不在本次招生范围内"),
                row("special_detail_text", "title", sp.intro),
                row("test_item", "items", Json.arr(line("所属院校", s.name), line("报名费", "¥" + sp.fee),
                        line("报名截止", sp.endTime), line("考试", exam == null ? "" : exam.title))),
                row("special_detail_province", "id", prov, "title", "报考省份", "subtitle", sp.provinces.get(prov), "options", options),
                row("special_detail_subject", "title", "考试科目", "item", directions)));
        JSONObject button;
        if (c.me.isStaff()) button = obj("title", "仅考生可报名", "disabled", true);
        else if (en != null && c.s.orders.get(en.orderNo).paid) button = obj("title", "已报名", "disabled", true);
        else if (!sp.open) button = obj("title", "报名已结束", "disabled", true);
        else if (!fit) button = obj("title", "不符合报考条件", "disabled", true);
        else button = obj("title", en == null ? "立即报名" : "继续报名", "disabled", false,
                    "url", "xianshangkao://school/special-order?id=" + sp.id + "&province=" + prov);
        return obj("content", rows, "button", button);
    }

    /** Creates (or reuses) the member's unpaid order for a special and shows its summary. */
    static JSONObject order(Ctx c) throws Ctx.ApiError {
        Member m = c.student();
        Special sp = special(c);
        if (!sp.open) throw err("报名已结束");
        String prov = c.str("province");
        if (!sp.provinces.containsKey(prov)) throw err("请选择报考省份");
        String dir = c.str("direction").isEmpty() ? sp.directions.keySet().iterator().next() : c.str("direction");
        if (!sp.directions.containsKey(dir)) throw err("请选择报考方向");
        Enrolment en = enrolmentOf(c, m.id, sp.id);
        if (en != null && c.s.orders.get(en.orderNo).paid) throw err("你已报名该考试，请勿重复报名");
        if (en == null) {
            en = new Enrolment();
            en.id = c.s.nextId();
            en.memberId = m.id;
            en.specialId = sp.id;
            en.time = State.now();
            en.orderNo = "XK" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + en.id;
            c.s.enrolments.put(en.id, en);
            Order o = new Order();
            o.no = en.orderNo;
            o.enrolmentId = en.id;
            o.memberId = m.id;
            o.fee = sp.fee;
            c.s.orders.put(o.no, o);
        }
        en.province = prov;
        en.direction = dir;
        JSONArray summary = Json.arr(line("报考院校", c.s.schools.get(sp.schoolId).name),
                line("报考项目", sp.title), line("报考方向", sp.directions.get(dir)),
                line("报考省份", sp.provinces.get(prov)), line("考生姓名", m.display()),
                line("订单编号", en.orderNo), line("报名费", "¥" + sp.fee));
        return obj("content", Json.arr(row("test_item", "items", summary), row("test_item_pay", "title", "支付方式", "items", payOptions(c))),
                "button_title", "确认支付 ¥" + sp.fee, "button", obj("title", "确认支付 ¥" + sp.fee), "order_no", en.orderNo);
    }

    /**
     * Starts a payment attempt and hands back the provider's parameters. It never marks the order
     * paid: only State.markOrderPaid (the provider's notify, from a test) does. jump is "1" only
     * for an order that is paid already.
     */
    static JSONObject pay(Ctx c) throws Ctx.ApiError {
        Member m = c.student();
        String payType = c.str("pay_type");
        if (!payType.equals("1") && !payType.equals("2")) throw err("请选择支付方式");
        Order o;
        if (!c.str("order_no").isEmpty()) {
            o = c.s.orders.get(c.str("order_no"));
            if (o == null || !o.memberId.equals(m.id)) throw Ctx.notFound("订单");
        } else {
            Enrolment en = enrolmentOf(c, m.id, special(c).id);
            if (en == null) throw err("请先提交报名信息");
            o = c.s.orders.get(en.orderNo);
        }
        Enrolment en = c.s.enrolments.get(o.enrolmentId);
        Special sp = c.s.specials.get(en.specialId);
        JSONObject info = obj("school_name", c.s.schools.get(sp.schoolId).name, "direction_name", sp.directions.get(en.direction),
                "url", detailUrl(en), "id", o.no, "order_no", o.no);
        if (o.paid) {
            c.msg = "该订单已支付";
            return obj("jump", "1", "info", info);
        }
        if (!sp.open) throw err("报名已结束，无法支付");
        o.payType = payType;
        o.payAttempts++;
        String nonce = Json.token(), time = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = StubServer.md5((o.no + nonce + time).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        JSONObject payInfo = payType.equals("1")
                ? obj("pay_type", "1", "appid", "wxstub00000000000", "partnerid", "1900000000", "prepayid", "wx" + o.no + "-" + o.payAttempts,
                        "package", "Sign=WXPay", "noncestr", nonce, "timestamp", time, "sign", sign)
                : obj("pay_type", "2", "pay", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + o.no
                        + "&total_amount=" + o.fee + "&timestamp=" + time + "&sign=" + sign);
        c.msg = "订单已创建，请完成支付";
        return obj("jump", "0", "info", info, "payInfo", payInfo);
    }

    /** The student's own enrolments, newest first, paged, with the alert bar. */
    static JSONObject record(Ctx c) {
        List<JSONObject> rows = new ArrayList<>();
        boolean unpaid = false;
        for (Enrolment en : c.s.enrolments.values()) {
            if (!en.memberId.equals(c.me.id)) continue;
            Order o = c.s.orders.get(en.orderNo);
            Special sp = c.s.specials.get(en.specialId);
            School s = c.s.schools.get(sp.schoolId);
            unpaid |= !o.paid;
            String status = o.paid ? "已支付" : "待支付";
            rows.add(row("enroll_list_item", "id", en.id, "title", sp.title, "subtitle", s.name, "avatar", c.url(s.logo),
                    "create_time", en.time, "state", o.paid ? "1" : "0", "stateFormat", status, "state_format", status,
                    "order_no", o.no, "pay_status", o.paid ? "1" : "0", "pay_status_text", status, "fee", o.fee, "url", detailUrl(en)));
        }
        Collections.reverse(rows);
        School first = c.s.schools.values().iterator().next();
        JSONObject alert = obj("title", unpaid ? "你有待支付的报名，请尽快完成支付" : "报名成功后请按时参加线上考试",
                "button", "去报名", "button_url", "xianshangkao://school/home?id=" + first.id);
        return put(c.page(rows), "alert", alert);
    }

    /** One enrolment with its payment state as stored here, and the next step. */
    static JSONObject enrollDetail(Ctx c) throws Ctx.ApiError {
        Enrolment en = c.s.enrolments.get(c.need("id", "报名记录"));
        if (en == null) throw Ctx.notFound("报名记录");
        Special sp = c.s.specials.get(en.specialId);
        boolean mine = en.memberId.equals(c.me.id);
        if (!mine && !(c.me.isStaff() && sp.schoolId.equals(c.me.schoolId))) throw err("无权查看该报名记录");
        Order o = c.s.orders.get(en.orderNo);
        Member owner = c.s.members.get(en.memberId);
        School s = c.s.schools.get(sp.schoolId);
        JSONArray items = Json.arr(line("考生姓名", owner.display()), line("订单编号", o.no),
                line("报考院校", s.name), line("报考方向", sp.directions.getOrDefault(en.direction, "")),
                line("报考省份", sp.provinces.getOrDefault(en.province, "")), line("报名费", "¥" + o.fee),
                line("下单时间", en.time), o.paid ? line("支付时间", o.paidAt) : null);
        List<JSONObject> rows = new ArrayList<>(List.of(
                row("enroll_detail_head", "title", o.paid ? "报名成功" : "待支付", "subtitle", sp.title, "icon", c.url(s.logo), "state", o.paid ? "1" : "0"),
                row("test_item", "items", items)));
        JSONObject button = null;
        State.Exam exam = ExamApi.examOf(c, sp.id);
        if (!mine) button = obj("title", "查看考生资料", "url", "xianshangkao://user/detail?id=" + owner.id);
        else if (o.paid) {
            if (exam != null) button = obj("title", "查看考试", "url", "xianshangkao://testResult/detail?id=" + exam.id + "&school_name=" + s.name);
        } else if (!sp.open) button = obj("title", "报名已结束", "tips", "报名已结束，无法支付", "disabled", true);
        else {
            rows.add(row("test_item_pay", "title", "支付方式", "items", payOptions(c)));
            button = obj("title", "立即支付 ¥" + o.fee, "disabled", false);
        }
        return obj("content", rows, "button", button);
    }

    // ---- staff views -----------------------------------------------------------------------

    /** Enrolments of the caller's school (optionally one special), in tabs by payment state. */
    static JSONObject enrollIndex(Ctx c) throws Ctx.ApiError {
        Member t = c.staff();
        String specialId = c.str("id");
        if (!specialId.isEmpty() && !special(c).schoolId.equals(t.schoolId)) throw err("无权查看该报名项目");
        String state = c.str("state").isEmpty() ? "0" : c.str("state");
        int[] count = new int[3];
        List<JSONObject> rows = new ArrayList<>();
        for (Enrolment en : c.s.enrolments.values()) {
            Special sp = c.s.specials.get(en.specialId);
            if (!sp.schoolId.equals(t.schoolId) || !specialId.isEmpty() && !sp.id.equals(specialId)) continue;
            Order o = c.s.orders.get(en.orderNo);
            count[0]++;
            count[o.paid ? 2 : 1]++;
            if (!state.equals("0") && !state.equals(o.paid ? "2" : "1")) continue;
            Member who = c.s.members.get(en.memberId);
            String status = o.paid ? "已支付" : "待支付";
            rows.add(row("enroll_list_item", "id", en.id, "member_id", who.id, "title", who.display() + " · " + sp.title,
                    "avatar", c.url(who.avatar), "create_time", en.time, "state", o.paid ? "1" : "0", "stateFormat", status,
                    "state_format", status, "url", detailUrl(en)));
        }
        Collections.reverse(rows);
        String[] names = {"全部", "待支付", "已支付"};
        JSONArray states = new JSONArray();
        for (int i = 0; i < 3; i++) {
            String label = names[i] + "(" + count[i] + ")";
            states.put(obj("id", String.valueOf(i), "platform", label, "name", label, "title", label, "active", state.equals(String.valueOf(i))));
        }
        return put(c.page(rows), "states", states);
    }

    private static School ownSchool(Ctx c) throws Ctx.ApiError {
        Member t = c.staff();
        School s = school(c);
        if (!s.id.equals(t.schoolId)) throw err("无权查看该院校的数据");
        return s;
    }

    /** Enrolment totals of the caller's school, by special and direction, plus marking progress per exam. */
    static JSONObject stat(Ctx c) throws Ctx.ApiError {
        School s = ownSchool(c);
        int all = 0, paid = 0;
        BigDecimal income = BigDecimal.ZERO;
        List<JSONObject> specialRows = new ArrayList<>();
        for (Special sp : c.s.specials.values()) {
            if (!sp.schoolId.equals(s.id)) continue;
            int n = 0, np = 0;
            Map<String, Integer> byDir = new LinkedHashMap<>();
            for (String d : sp.directions.keySet()) byDir.put(d, 0);
            for (Enrolment en : c.s.enrolments.values()) {
                if (!en.specialId.equals(sp.id)) continue;
                Order o = c.s.orders.get(en.orderNo);
                n++;
                if (o.paid) {
                    np++;
                    income = income.add(new BigDecimal(o.fee));
                    byDir.merge(en.direction, 1, Integer::sum);
                }
            }
            all += n;
            paid += np;
            JSONArray items = Json.arr(row("stat_school_item_more", "title", sp.title, "subtitle", "共" + n + "人报名，已缴费" + np + "人",
                    "url", "xianshangkao://teacher_enroll/list?id=" + sp.id + "&title=" + sp.title));
            for (Map.Entry<String, Integer> d : byDir.entrySet())
                items.put(row("stat_school_item_direction", "title", sp.directions.get(d.getKey()), "subtitle", d.getValue() + "人"));
            specialRows.add(row("stat_school_item", "id", sp.id, "title", sp.title, "state", sp.open ? "1" : "3",
                    "stateFormat", sp.open ? "报名中" : "已结束", "items", items));
        }
        List<JSONObject> rows = new ArrayList<>();
        rows.add(row("stat_school_info", "title", s.name, "subtitle", "报名数据统计", "icon", c.url(s.logo), "url", "xianshangkao://school/home?id=" + s.id));
        rows.add(row("stat_school_head", "items", Json.arr(field("stat_school_head_item", "报名总数", String.valueOf(all)),
                field("stat_school_head_item", "已缴费", String.valueOf(paid)), field("stat_school_head_item", "待缴费", String.valueOf(all - paid)),
                field("stat_school_head_item", "报名费收入", "¥" + income.toPlainString()))));
        rows.addAll(specialRows);
        for (State.Exam e : c.s.exams.values()) {
            if (!c.s.specials.get(e.specialId).schoolId.equals(s.id)) continue;
            int[] n = new int[4];
            for (State.Result r : c.s.results.values()) if (r.examId.equals(e.id)) n[Integer.parseInt(r.state)]++;
            String url = "xianshangkao://testResult/batList?id=" + e.id + "&title=" + e.title;
            rows.add(row("stat_school_subject", "id", e.id, "items", Json.arr(line("考试", e.title),
                    line("待批改", String.valueOf(n[1])), line("已批改", String.valueOf(n[2])),
                    line("已公布", String.valueOf(n[3])),
                    row("stat_school_subject_button", "id", e.id, "title", e.title, "state", n[1] > 0 ? "1" : "2",
                            "button", n[1] > 0 ? "去批改" : "查看", "url", url, "button_url", url))));
        }
        return obj("content", rows);
    }

    private static String csv(String... cells) {
        StringBuilder sb = new StringBuilder();
        for (String cell : cells) sb.append(sb.length() == 0 ? "" : ",").append('"').append(cell.replace("\"", "\"\"")).append('"');
        return sb.append("\r\n").toString();
    }

    /** A CSV of the school's enrolments and candidates, put in the outbox for the given address. */
    static JSONObject export(Ctx c) throws Ctx.ApiError {
        School s = ownSchool(c);
        String email = c.str("email");
        if (!email.matches("^[A-Za-z0-9._%+\\-\\u4e00-\\u9fa5]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")) throw err("请输入正确的邮箱地址");
        StringBuilder out = new StringBuilder(csv("订单编号", "考生姓名", "手机号", "身份证号", "报考项目", "报考省份", "报考方向", "报名费", "支付状态", "报名时间"));
        for (Enrolment en : c.s.enrolments.values()) {
            Special sp = c.s.specials.get(en.specialId);
            if (!sp.schoolId.equals(s.id)) continue;
            Member who = c.s.members.get(en.memberId);
            Order o = c.s.orders.get(en.orderNo);
            out.append(csv(o.no, who.name, who.phone, who.idCard, sp.title, sp.provinces.getOrDefault(en.province, ""),
                    sp.directions.getOrDefault(en.direction, ""), o.fee, o.paid ? "已支付" : "待支付", en.time));
        }
        State.Export e = new State.Export();
        e.email = email;
        e.schoolId = s.id;
        e.csv = out.toString();
        e.time = State.now();
        e.fileName = s.name + "报名数据-" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".csv";
        c.s.addExport(e);
        c.msg = "导出成功，已发送至 " + email;
        return null;
    }
}
