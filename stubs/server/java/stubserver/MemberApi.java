// Stand-in for the app's backend, which can't be had here: init/* and member/* (codes, log-in,
// profile, identity, phone change, log-off, my schools, notices, the mine tab and settings page).
package stubserver;

import static stubserver.Ctx.err;
import static stubserver.Json.obj;
import static stubserver.Json.put;
import static stubserver.Json.row;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;
import stubserver.State.Member;

final class MemberApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Map<String, Ctx.Handler> m) {
        m.put("init/index", MemberApi::initIndex);
        m.put("init/pushToken", MemberApi::pushToken);
        m.put("member/getCode", MemberApi::getCode);
        m.put("member/login", MemberApi::login);
        m.put("member/index", MemberApi::index);
        m.put("member/setting", MemberApi::setting);
        m.put("member/unread", c -> obj("number", unread(c)));
        m.put("member/profile", MemberApi::profile);
        m.put("member/save", MemberApi::save);
        m.put("member/avatar", MemberApi::avatar);
        m.put("member/ident", MemberApi::ident);
        m.put("member/identState", MemberApi::identState);
        m.put("member/identVerify", MemberApi::identVerify);
        m.put("member/changeMobile", MemberApi::changeMobile);
        m.put("member/cancel", MemberApi::cancel);
        m.put("member/school", MemberApi::school);
        m.put("member/schoolDetail", MemberApi::schoolDetail);
        m.put("member/notice", MemberApi::notices);
        m.put("member/noticeRead", MemberApi::noticeRead);
        m.put("member/noticeDetail", MemberApi::noticeDetail);
    }

    // ---- init ---------------------------------------------------------------------------

    /** App config; params.items, when sent, picks which of version/test/audioFolder come back. */
    static JSONObject initIndex(Ctx c) {
        JSONArray items = c.p.optJSONArray("items");
        Set<String> want = new HashSet<>();
        for (int i = 0; items != null && i < items.length(); i++) want.add(items.optString(i));
        JSONObject d = new JSONObject();
        if (items == null || want.contains("version")) {
            JSONObject v = Json.parse(c.s.version.toString());
            put(d, "version", put(v, "url", c.url(v.optString("url"))));
        }
        if (items == null || want.contains("test")) put(d, "test", c.s.tests);
        if (items == null || want.contains("audioFolder")) put(d, "audioFolder", c.s.audioFolder);
        return d;
    }

    /** Binds the caller's device token for one push channel, replacing the older one. */
    static JSONObject pushToken(Ctx c) throws Ctx.ApiError {
        State.PushToken t = new State.PushToken();
        t.memberId = c.me.id;
        t.channel = c.need("channel", "推送渠道");
        t.token = c.need("token", "推送令牌");
        t.osversion = c.str("osversion");
        c.s.pushTokens.put(t.memberId + "|" + t.channel, t);
        c.msg = "推送令牌已登记";
        return null;
    }

    // ---- log-in -------------------------------------------------------------------------

    static String mobile(Ctx c) throws Ctx.ApiError {
        String mobile = c.str("mobile");
        if (!mobile.matches("1\\d{10}")) throw err("请输入正确的手机号");
        return mobile;
    }

    /** A 4-digit code per phone and purpose (type "2" log-in, "1" change phone), printed instead of sent. */
    static JSONObject getCode(Ctx c) throws Ctx.ApiError {
        String mobile = mobile(c), type = c.str("type");
        if (!type.equals("1") && !type.equals("2")) throw err("验证码类型错误");
        if (type.equals("1")) {
            if (c.me == null) throw new Ctx.ApiError("400003", "登录已失效，请重新登录");
            checkFree(c, mobile);
        }
        State.Code code = new State.Code();
        code.phone = mobile;
        code.purpose = type;
        code.code = String.format("%04d", RANDOM.nextInt(10000));
        code.expires = System.currentTimeMillis() + 5 * 60_000;
        c.s.codes.put(mobile + "|" + type, code);
        System.out.println("[stub-server] SMS code for " + mobile + " (" + (type.equals("2") ? "login" : "change mobile") + "): " + code.code);
        c.msg = "验证码已发送";
        return null;
    }

    /** Checks a code and uses it up; a wrong try leaves it usable. */
    static void takeCode(Ctx c, String mobile, String purpose, String given) throws Ctx.ApiError {
        State.Code k = c.s.codes.get(mobile + "|" + purpose);
        if (k == null || k.used || k.expires < System.currentTimeMillis() || !k.code.equals(given)) throw err("验证码错误或已过期");
        k.used = true;
    }

    /** Checks the code, creates the member on first log-in, and issues a new token. */
    static JSONObject login(Ctx c) throws Ctx.ApiError {
        String mobile = mobile(c);
        takeCode(c, mobile, "2", c.str("verify"));
        Member m = c.s.memberByPhone(mobile);
        if (m == null) {
            m = new Member();
            m.id = c.s.nextId();
            m.phone = mobile;
            m.type = State.STUDENT;
            m.created = State.now();
            c.s.members.put(m.id, m);
        }
        String token = Json.token();
        c.s.tokens.put(token, m.id);
        c.msg = "登录成功";
        return obj("id", m.id, "name", m.display(), "avatar", c.url(m.avatar), "token", token, "type", m.type,
                "mobile", m.phone, "verified", m.verified);
    }

    // ---- mine tab, settings, unread count ------------------------------------------------

    static int unread(Ctx c) {
        int n = 0;
        for (State.Notice x : c.s.notices) if (x.memberId.equals(c.me.id) && !x.read) n++;
        return n;
    }

    private static JSONObject tab(Ctx c, String title, String subtitle, String url) {
        return row("user_tab", "icon", c.url("/img/user_tab.png"), "title", title, "subtitle", subtitle, "url", url);
    }

    /** The mine tab: the head row, then entries that differ for students and staff. */
    static JSONObject index(Ctx c) {
        Member m = c.me;
        List<JSONObject> rows = new ArrayList<>();
        State.School school = c.s.schools.get(m.schoolId);
        String role = m.isStaff() ? (school == null ? "" : school.name) + (State.SCHOOL.equals(m.type) ? " 学校账号" : " 老师") : "考生";
        rows.add(row("user_head", "avatar", c.url(m.avatar), "title", m.display(), "subtitle", role));
        if (!m.isStaff()) {
            rows.add(tab(c, "考生信息", "报考所需的个人信息", "xianshangkao://user/list"));
            rows.add(tab(c, "身份认证", m.verified ? "已认证" : "未认证", "xianshangkao://user/ident"));
            rows.add(tab(c, "我的院校", "", "xianshangkao://user/school"));
            rows.add(tab(c, "报名记录", "", "xianshangkao://enroll/list"));
            rows.add(tab(c, "考试成绩", "", "xianshangkao://testResult/list"));
        } else {
            rows.add(tab(c, "我的院校", school == null ? "" : school.name, "xianshangkao://user/school"));
            rows.add(tab(c, "报名记录", "", "xianshangkao://teacher_enroll/list?title=报名记录"));
            rows.add(tab(c, "试卷批改", "", "xianshangkao://testResult/batList?title=试卷批改"));
            if (school != null) rows.add(tab(c, "报名数据", "", "xianshangkao://school/stat?id=" + school.id + "&school_name=" + school.name));
        }
        int unread = unread(c);
        rows.add(put(put(tab(c, "系统消息", unread > 0 ? unread + "条未读" : "", "xianshangkao://main/notice"), "dot", unread > 0),
                "dot_number", String.valueOf(unread)));
        rows.add(tab(c, "设置", "", "xianshangkao://main/setting"));
        return obj("content", rows);
    }

    static JSONObject setting(Ctx c) {
        JSONObject app = row("setting_list", "items", Json.arr(row("setting_item", "title", "推送通知设置"),
                row("setting_item", "title", "版本更新", "subtitle", "最新版本 " + c.s.version.optString("name"))));
        JSONObject account = row("setting_list", "items", Json.arr(
                row("setting_item", "title", "账号与安全", "url", "xianshangkao://setting/security"),
                row("setting_item", "title", "意见反馈", "url", "xianshangkao://setting/feedback?id=stub"),
                row("setting_item", "title", "关于我们", "url", "xianshangkao://setting/about")));
        return obj("content", Json.arr(app, account, row("setting_logout", "title", "退出登录")));
    }

    // ---- profile and identity ------------------------------------------------------------

    private static JSONObject item(String style, String key, String title, String value, Object... more) {
        JSONObject o = row(style, more);
        put(o, "key", key);
        put(o, "title", title);
        put(o, "name", title);
        return put(o, "value", value);
    }

    private static JSONObject avatarItem(Ctx c, Member m) {
        return item("user_avatar", "avatar", "正面照片", c.url(m.avatar), "is_default", m.avatar.isEmpty(),
                "help", c.url("/img/avatar_help.png"), "placeholder", "请上传本人正面免冠照片");
    }

    private static JSONObject numberItem(String key, String title, String value, String suffix) {
        return item("user_profile_field_input", key, title, value, "type", "number", "suffix", suffix, "placeholder", "请输入" + title);
    }

    /** The candidate profile form (AcUserInfo): read-only identity rows, editable profile rows. */
    static JSONObject profile(Ctx c) {
        Member m = c.me;
        JSONArray info = Json.arr(item("user_info", "name", "姓名", m.name), item("user_info", "idCard", "身份证号", m.idCard),
                item("user_info", "mobile", "手机号", m.phone));
        JSONArray form = Json.arr(avatarItem(c, m),
                item("user_profile_field", "gender", "性别", m.gender, "options", Json.arr(obj("id", "1", "name", "男"), obj("id", "2", "name", "女"))),
                numberItem("height", "身高", m.height, "cm"), numberItem("width", "体重", m.width, "kg"),
                item("user_profile_field_city", "city", "所在地区", m.city, "value_title", c.regionTitle(m.city),
                        "placeholder", "请选择所在地区", "options", c.s.regions),
                item("user_profile_field_text", "address", "详细地址", m.address, "placeholder", "请输入详细地址"),
                item("user_profile_field_input", "school", "就读学校", m.school, "type", "text"),
                item("user_profile_field_input", "contact", "紧急联系电话", m.contact, "type", "phone"));
        return obj("content", Json.arr(row("user_title", "title", "考生信息", "subtitle", "请如实填写，报考院校将据此审核"),
                row("user_info", "items", info), row("user_profile", "items", form)));
    }

    /** The identity form (AcFaceAuth step 1); name and idCard stay editable until verified. */
    static JSONObject ident(Ctx c) {
        Member m = c.me;
        String style = m.verified ? "user_info" : "user_info_input";
        JSONArray info = Json.arr(item(style, "name", "姓名", m.name, "placeholder", "请输入真实姓名"),
                item(style, "idCard", "身份证号", m.idCard, "placeholder", "请输入18位身份证号"));
        JSONArray form = Json.arr(numberItem("height", "身高", m.height, "cm"), numberItem("width", "体重", m.width, "kg"), avatarItem(c, m));
        return obj("content", Json.arr(row("user_title", "title", "身份信息", "subtitle", m.verified ? "已完成身份认证" : "请填写与身份证一致的信息"),
                row("user_info", "items", info), row("user_profile", "items", form)));
    }

    private static final String[] SAVE_KEYS = {"name", "idCard", "gender", "height", "width", "city", "address", "school", "contact"};

    /** Stores the sent profile values after the same checks the app makes; avatar comes only from member/avatar. */
    static JSONObject save(Ctx c) throws Ctx.ApiError {
        Member m = c.me;
        for (String k : SAVE_KEYS) {
            if (!c.p.has(k)) continue;
            String v = c.str(k);
            if (k.equals("name") && v.length() < 2) throw err("请输入正确的姓名");
            if (k.equals("idCard") && !v.matches("\\d{17}[\\dXx]")) throw err("请输入正确的身份证号");
            if (k.equals("height") && !inRange(v, 250)) throw err("请输入正确的身高");
            if (k.equals("width") && !inRange(v, 400)) throw err("请输入正确的体重");
            if (k.equals("gender") && !v.isEmpty() && !v.matches("[12]")) throw err("请选择性别");
            if (k.equals("city") && !v.isEmpty() && c.regionTitle(v).isEmpty()) throw err("请选择正确的所在地区");
            if (k.equals("contact") && !v.isEmpty() && !v.matches("1\\d{10}")) throw err("请输入正确的联系电话");
        }
        boolean identChanged = c.p.has("name") && !c.str("name").equals(m.name)
                || c.p.has("idCard") && !c.str("idCard").equalsIgnoreCase(m.idCard);
        if (identChanged && m.verified) {
            m.verified = false;
            m.identTries = 0;
            c.msg = "保存成功，身份信息已变更，请重新认证";
        } else c.msg = "保存成功";
        if (c.p.has("name")) m.name = c.str("name");
        if (c.p.has("idCard")) m.idCard = c.str("idCard").toUpperCase();
        if (c.p.has("gender")) m.gender = c.str("gender");
        if (c.p.has("height")) m.height = c.str("height");
        if (c.p.has("width")) m.width = c.str("width");
        if (c.p.has("city")) m.city = c.str("city");
        if (c.p.has("address")) m.address = c.str("address");
        if (c.p.has("school")) m.school = c.str("school");
        if (c.p.has("contact")) m.contact = c.str("contact");
        return null;
    }

    private static boolean inRange(String v, int max) {
        try {
            int n = Integer.parseInt(v);
            return n > 0 && n <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The multipart avatar becomes the member's photo, served back from this server. */
    static JSONObject avatar(Ctx c) throws Ctx.ApiError {
        if (c.file == null || c.file.length == 0) throw err("请选择要上传的图片");
        String path = "/files/avatar/" + c.me.id + "-" + c.s.nextId() + ".jpg";
        c.s.files.put(path, c.file);
        c.me.avatar = path;
        c.msg = "照片上传成功";
        return obj("url", c.url(path));
    }

    /** May the member start face verification now? */
    static JSONObject identState(Ctx c) throws Ctx.ApiError {
        Member m = c.me;
        if (m.verified) throw err("你已完成身份认证");
        if (m.name.length() < 2 || m.idCard.length() != 18) throw err("请先填写姓名和身份证号");
        if (m.avatar.isEmpty()) throw err("请先上传正面照片");
        if (m.identTries >= 3) throw err("认证失败次数过多，请联系客服");
        c.msg = "请正对手机，开始人脸认证";
        return obj("name", m.name, "idCard", m.idCard, "tries", 3 - m.identTries);
    }

    /**
     * The face match can't be done here. What can be checked is: name and idCard are the saved
     * ones, and the image carries MD5(name+idCard) upper-case at offset 30 around valid base64.
     */
    static JSONObject identVerify(Ctx c) throws Ctx.ApiError {
        Member m = c.me;
        String name = c.need("name", "姓名"), idCard = c.need("idCard", "身份证号"), image = c.need("image", "人脸照片");
        if (m.verified) throw err("你已完成身份认证");
        if (m.identTries >= 3) throw err("认证失败次数过多，请联系客服");
        if (!name.equals(m.name) || !idCard.equalsIgnoreCase(m.idCard)) throw err("姓名或身份证号与填写的信息不一致");
        byte[] face = null;
        String mark = StubServer.md5((name + idCard).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        if (image.length() > 62 && image.substring(30, 62).equals(mark)) {
            try {
                face = Base64.getMimeDecoder().decode(image.substring(0, 30) + image.substring(62));
            } catch (IllegalArgumentException e) {
                face = null;
            }
        }
        // Whether the face matches is decided only by the faceMatches switch in the shared state,
        // not by comparing the decoded image with the saved photo as a real face check would. A
        // missing or undecodable image fails first, and either failure uses up one of the three
        // tries.
        if (face == null || face.length == 0 || !c.s.faceMatches) {
            m.identTries++;
            throw err(face == null || face.length == 0 ? "人脸照片校验失败，请重试" : "人脸与身份信息不一致，认证不通过");
        }
        c.s.files.put("/files/face/" + m.id + ".jpg", face);
        m.verified = true;
        c.msg = "认证成功";
        return null;
    }

    // ---- phone change and log-off ----------------------------------------------------------

    private static void checkFree(Ctx c, String mobile) throws Ctx.ApiError {
        Member other = c.s.memberByPhone(mobile);
        if (other == c.me) throw err("新手机号不能与当前手机号相同");
        if (other != null) throw err("该手机号已被其他账号使用");
    }

    static JSONObject changeMobile(Ctx c) throws Ctx.ApiError {
        String mobile = mobile(c);
        checkFree(c, mobile);
        takeCode(c, mobile, "1", c.str("code"));
        c.me.phone = mobile;
        c.msg = "手机号修改成功";
        return null;
    }

    /** Students only: deactivates the member and revokes every token it holds. */
    static JSONObject cancel(Ctx c) throws Ctx.ApiError {
        if (c.me.isStaff()) throw err("如要注销老师 / 学校账号 请联系对接的运营人员");
        c.me.cancelled = true;
        for (Iterator<Map.Entry<String, String>> it = c.s.tokens.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> e = it.next();
            if (e.getValue().equals(c.me.id)) {
                c.s.revokedTokens.add(e.getKey());
                it.remove();
            }
        }
        c.msg = "账号已注销";
        return null;
    }

    // ---- my schools ----------------------------------------------------------------------

    /** Staff: their school. Students: the schools of their enrolments. */
    static JSONObject school(Ctx c) {
        Set<String> ids = new LinkedHashSet<>();
        if (c.me.isStaff()) ids.add(c.me.schoolId);
        for (State.Enrolment en : c.s.enrolments.values())
            if (en.memberId.equals(c.me.id)) ids.add(c.s.specials.get(en.specialId).schoolId);
        List<JSONObject> rows = new ArrayList<>();
        for (String id : ids) {
            State.School s = c.s.schools.get(id);
            if (s == null) continue;
            rows.add(row("school_item", "id", s.id, "title", s.name, "avatar", c.url(s.logo), "subtitle", s.address,
                    "enroll", c.me.isStaff() ? "我的学校" : "已报名", "url", "xianshangkao://school/detail?id=" + s.id + "&school_name=" + s.name));
        }
        return obj("content", rows);
    }

    private static JSONObject block(String title, String value) {
        return row("block_item_field", "format", "block_item_field", "title", title, "value", value, "subtitle", value);
    }

    /** One school: its contact block, then the caller's enrolments there (or, for staff, totals). */
    static JSONObject schoolDetail(Ctx c) throws Ctx.ApiError {
        State.School s = c.s.schools.get(c.need("id", "院校"));
        if (s == null) throw Ctx.notFound("院校");
        if (c.me.isStaff() && !s.id.equals(c.me.schoolId)) throw err("无权查看该院校");
        List<JSONObject> rows = new ArrayList<>();
        rows.add(row("school_list_info", "format", "school_list_info", "title", s.name, "avatar", c.url(s.logo),
                "url", "xianshangkao://school/home?id=" + s.id));
        rows.add(row("block_container", "format", "block_container", "title", "联系方式", "items",
                Json.arr(block("招生电话", s.phone), block("学校地址", s.address), block("官方网站", s.site))));
        int all = 0, paid = 0;
        for (State.Enrolment en : c.s.enrolments.values()) {
            State.Special sp = c.s.specials.get(en.specialId);
            if (!sp.schoolId.equals(s.id)) continue;
            State.Order o = c.s.orders.get(en.orderNo);
            all++;
            if (o.paid) paid++;
            if (!en.memberId.equals(c.me.id)) continue;
            rows.add(row("block_container", "format", "block_container", "title", sp.title,
                    "url", "xianshangkao://enroll/detail?id=" + en.id + "&order_no=" + o.no, "items", Json.arr(
                            block("报考方向", sp.directions.getOrDefault(en.direction, "")), block("报考省份", sp.provinces.getOrDefault(en.province, "")),
                            block("订单编号", o.no), block("报名费", "¥" + o.fee), block("支付状态", o.paid ? "已支付" : "待支付"),
                            block("报名时间", en.time))));
        }
        if (c.me.isStaff())
            rows.add(row("block_container", "format", "block_container", "title", "报名概况", "items",
                    Json.arr(block("报名总数", String.valueOf(all)), block("已缴费", String.valueOf(paid)), block("待缴费", String.valueOf(all - paid)))));
        return obj("content", rows);
    }

    // ---- notices -------------------------------------------------------------------------

    private static State.Notice ownNotice(Ctx c) throws Ctx.ApiError {
        String id = c.need("id", "消息");
        for (State.Notice n : c.s.notices) if (n.id.equals(id) && n.memberId.equals(c.me.id)) return n;
        throw Ctx.notFound("消息");
    }

    /** The member's notices, newest first, paged; circle marks the unread ones. */
    static JSONObject notices(Ctx c) {
        List<JSONObject> rows = new ArrayList<>();
        for (State.Notice n : c.s.notices)
            if (n.memberId.equals(c.me.id))
                rows.add(row("notice_list_item", "type", "系统消息", "message_id", n.id, "id", n.id, "title", n.title, "time", n.time,
                        "icon", c.url("/img/notice.png"), "circle", !n.read, "url", "xianshangkao://user/notice?id=" + n.id + "&title=系统消息"));
        Collections.reverse(rows);
        return put(c.page(rows), "unread", unread(c));
    }

    static JSONObject noticeRead(Ctx c) throws Ctx.ApiError {
        ownNotice(c).read = true;
        c.msg = "已读";
        return null;
    }

    static JSONObject noticeDetail(Ctx c) throws Ctx.ApiError {
        State.Notice n = ownNotice(c);
        n.read = true;
        return obj("content", Json.arr(row("notice_detail_content", "title", n.content), row("notice_detail_time", "title", n.time)),
                "url", n.link);
    }
}
