// Stand-in for the app's backend, which can't be had here: test/* (sitting an exam, uploading and
// submitting answers) and result/* (results, marking, publishing, candidate details).
package stubserver;

import static stubserver.Ctx.err;
import static stubserver.Json.field;
import static stubserver.Json.line;
import static stubserver.Json.obj;
import static stubserver.Json.put;
import static stubserver.Json.row;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import stubserver.State.Answer;
import stubserver.State.Exam;
import stubserver.State.Member;
import stubserver.State.Result;
import stubserver.State.Subject;

final class ExamApi {
    static void register(Map<String, Ctx.Handler> m) {
        m.put("test/index", ExamApi::index);
        m.put("test/detail", ExamApi::detail);
        m.put("test/task", ExamApi::task);
        m.put("test/taskSave", ExamApi::taskSave);
        m.put("test/start", ExamApi::start);
        m.put("test/getOssInfo", c -> uploadInfo(c, answerable(c, subject(c))));
        m.put("test/upload", ExamApi::upload);
        m.put("test/preview", ExamApi::preview);
        m.put("test/submit", ExamApi::submit);
        m.put("result/index", ExamApi::results);
        m.put("result/detail", ExamApi::resultDetail);
        m.put("result/bat", ExamApi::bat);
        m.put("result/correct", ExamApi::correct);
        m.put("result/submitResult", ExamApi::submitResult);
        m.put("result/changeResult", ExamApi::changeResult);
        m.put("result/publishResult", ExamApi::publishResult);
        m.put("result/batPublish", ExamApi::batPublish);
        m.put("result/memberDetail", ExamApi::memberDetail);
    }

    // ---- lookups and the sitting rules ----------------------------------------------------

    static Exam examOf(Ctx c, String specialId) {
        for (Exam e : c.s.exams.values()) if (e.specialId.equals(specialId)) return e;
        return null;
    }

    static String schoolOf(Ctx c, Exam e) {
        return c.s.specials.get(e.specialId).schoolId;
    }

    private static Exam exam(Ctx c) throws Ctx.ApiError {
        Exam e = c.s.exams.get(c.need("id", "考试"));
        if (e == null) throw Ctx.notFound("考试");
        return e;
    }

    private static Subject subject(Ctx c) throws Ctx.ApiError {
        Subject s = c.s.subjects.get(c.need("id", "科目"));
        if (s == null) throw Ctx.notFound("科目");
        return s;
    }

    private static Answer answer(Ctx c, String memberId, Subject s) {
        return c.s.answers.get(memberId + "|" + s.id);
    }

    private static boolean submitted(Ctx c, String memberId, Subject s) {
        Answer a = answer(c, memberId, s);
        return a != null && a.state.equals("2");
    }

    private static Result resultOf(Ctx c, String memberId, Exam e) {
        for (Result r : c.s.results.values()) if (r.memberId.equals(memberId) && r.examId.equals(e.id)) return r;
        return null;
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Why the member may not sit the exam now, or null: paid, verified, tasks accepted, inside the time window. */
    static String denial(Ctx c, Member m, Exam e) {
        if (!SchoolApi.paid(c, m.id, e.specialId)) return "你尚未报名该考试或未完成缴费";
        if (!m.verified) return "请先完成身份认证";
        if (!c.s.tasksDone.contains(m.id + "|" + e.id)) return "请先完成考前任务";
        long now = System.currentTimeMillis();
        if (now < time(e.start)) return "考试尚未开始";
        if (now > time(e.end)) return "考试已结束";
        return null;
    }

    private static void mustSit(Ctx c, Exam e) throws Ctx.ApiError {
        String why = denial(c, c.student(), e);
        if (why != null) throw err(why);
    }

    /** The subject, checked to be open for this member to answer. */
    private static Subject answerable(Ctx c, Subject s) throws Ctx.ApiError {
        mustSit(c, c.s.exams.get(s.examId));
        if (submitted(c, c.me.id, s)) throw err("该科目已提交，不能重新上传");
        return s;
    }

    private static String dir(Member m, Subject s) {
        return "exam/" + s.examId + "/" + m.id + "/" + s.id;
    }

    /** Upload credentials for this member's answer to a subject (reused while still valid). */
    private static JSONObject uploadInfo(Ctx c, Subject s) {
        String dir = dir(c.me, s);
        State.Cred cred = null;
        for (State.Cred k : c.s.creds.values()) if (k.dir.equals(dir) && k.expires > System.currentTimeMillis()) cred = k;
        if (cred == null) {
            cred = new State.Cred();
            cred.keyId = "STS." + Json.token().substring(0, 16);
            cred.secret = Json.token();
            cred.token = Json.token() + Json.token();
            cred.dir = dir;
            cred.memberId = c.me.id;
            cred.subjectId = s.id;
            cred.expires = System.currentTimeMillis() + 3600_000;
            c.s.creds.put(cred.token, cred);
        }
        return obj("AccessKeyId", cred.keyId, "AccessKeySecret", cred.secret, "SecurityToken", cred.token, "dir", dir,
                "bucket", State.BUCKET, "Expiration", String.valueOf(cred.expires / 1000));
    }

    private static String objectUrl(Ctx c, String key) {
        return c.url("/" + State.BUCKET + "/" + key);
    }

    private static String verdictText(Result r) {
        return r.verdict.equals("1") ? "合格" : r.verdict.equals("2") ? "不合格" : "";
    }

    private static int total(Result r) {
        int sum = 0;
        for (String v : r.scores.values()) sum += Integer.parseInt(v);
        return sum;
    }

    // ---- exam tab, detail, tasks ----------------------------------------------------------

    /** Exam tab: a student's exams by enrolment with the next step; staff get their school's exams to mark. */
    static JSONObject index(Ctx c) {
        Member m = c.me;
        List<JSONObject> rows = new ArrayList<>();
        int all = 0, waiting = 0, done = 0;
        for (Exam e : c.s.exams.values()) {
            State.School school = c.s.schools.get(schoolOf(c, e));
            State.Enrolment en = SchoolApi.enrolmentOf(c, m.id, e.specialId);
            JSONObject state;
            if (m.isStaff()) {
                if (!school.id.equals(m.schoolId)) continue;
                state = row("test_item_state", "title", "试卷批改", "state", "1", "url", "xianshangkao://testResult/batList?id=" + e.id + "&title=" + e.title);
            } else {
                if (en == null) continue;
                Result r = resultOf(c, m.id, e);
                String detail = "xianshangkao://testResult/detail?id=" + e.id + "&school_name=" + school.name;
                if (!c.s.orders.get(en.orderNo).paid) state = row("test_item_state", "title", "去缴费", "state", "4", "url", SchoolApi.detailUrl(en));
                else if (r != null && r.state.equals("3")) state = row("test_item_state", "title", "查看成绩", "state", "2", "url", "xianshangkao://result/detail?id=" + r.id);
                else if (r != null) state = row("test_item_state", "title", "已交卷", "state", "3", "url", detail);
                else state = row("test_item_state", "title", "进入考试", "state", "1", "url", detail);
                if (r == null) waiting++;
                else done++;
            }
            all++;
            rows.add(row("test_school", "title", school.name, "avatar", c.url(school.logo)));
            rows.add(row("index_test_item", "id", e.id, "items", Json.arr(line("考试名称", e.title),
                    line("考试时间", e.start + " 至 " + e.end), state)));
        }
        if (!m.isStaff())
            rows.add(0, row("test_head", "items", Json.arr(obj("number", String.valueOf(all), "title", "全部考试"),
                    obj("number", String.valueOf(waiting), "title", "待考试"), obj("number", String.valueOf(done), "title", "已交卷"))));
        return obj("content", rows);
    }

    /** One exam from the student's side: its state and the next step's button. */
    static JSONObject detail(Ctx c) throws Ctx.ApiError {
        Exam e = exam(c);
        Member m = c.me;
        State.School school = c.s.schools.get(schoolOf(c, e));
        List<JSONObject> rows = new ArrayList<>(List.of(
                row("test_detail_head", "title", e.title, "items", Json.arr(line("考试时间", e.start + " 至 " + e.end),
                        line("报考院校", school.name), line("考试科目", e.subjects.size() + "科"))),
                row("test_school", "title", school.name, "avatar", c.url(school.logo))));
        if (m.isStaff()) {
            if (!school.id.equals(m.schoolId)) throw err("无权查看该考试");
            return obj("content", rows, "button", obj("title", "试卷批改", "url", "xianshangkao://testResult/batList?id=" + e.id + "&title=" + e.title));
        }
        if (!SchoolApi.paid(c, m.id, e.specialId))
            return obj("content", rows, "button", obj("title", "未报名", "tips", "你尚未报名该考试或未完成缴费", "disabled", true));
        boolean tasks = c.s.tasksDone.contains(m.id + "|" + e.id);
        String taskUrl = "xianshangkao://test/task?id=" + e.id + "&title=考前任务";
        rows.add(row("special_task_module", "items", Json.arr(row("test_task_remind", "title", "考试开始前请完成以下事项"),
                row("test_task_item", "title", "身份认证", "required", "考试前需完成人脸识别认证", "button", m.verified ? "已完成" : "去认证",
                        "button_url", "xianshangkao://user/ident", "state", m.verified ? "1" : "0"),
                row("test_task_item", "title", "考前承诺", "required", "阅读并同意考生诚信承诺", "button", tasks ? "已完成" : "去完成",
                        "button_url", taskUrl, "state", tasks ? "1" : "0"))));
        Result r = resultOf(c, m.id, e);
        String why = denial(c, m, e);
        JSONObject button;
        if (r != null && r.state.equals("3")) {
            rows.add(row("test_start_success", "title", "成绩已公布", "subtitle", verdictText(r) + "，总分 " + total(r), "icon", c.url("/img/success.png")));
            button = obj("title", "查看成绩", "url", "xianshangkao://result/detail?id=" + r.id);
        } else if (r != null) {
            rows.add(row("test_start_finish", "title", "你已完成全部科目的提交", "subtitle", "请耐心等待成绩公布", "icon", c.url("/img/finish.png")));
            button = obj("title", "已交卷", "disabled", true);
        } else if (!m.verified) button = obj("title", "去认证", "url", "xianshangkao://user/ident");
        else if (!tasks) button = obj("title", "完成考前任务", "url", taskUrl);
        else if (why != null) {
            rows.add(row("test_start_waring", "title", why, "subtitle", "考试时间 " + e.start + " 至 " + e.end, "icon", c.url("/img/warning.png")));
            button = obj("title", why, "tips", why, "disabled", true);
        } else button = obj("title", "开始考试", "url", "xianshangkao://test/start?id=" + e.id);
        return obj("content", rows, "button", button);
    }

    private static void mustHavePaid(Ctx c, Exam e) throws Ctx.ApiError {
        if (!SchoolApi.paid(c, c.student().id, e.specialId)) throw err("你尚未报名该考试或未完成缴费");
    }

    /** The exam's pre-exam promise(s); active once the member accepted them. */
    static JSONObject task(Ctx c) throws Ctx.ApiError {
        Exam e = exam(c);
        mustHavePaid(c, e);
        boolean done = c.s.tasksDone.contains(c.me.id + "|" + e.id);
        List<JSONObject> rows = new ArrayList<>();
        if (e.tasks.size() == 1) {
            rows.add(taskRow("task_item_title", "考生诚信承诺书", done));
            rows.add(taskRow("task_item_text", e.tasks.get(0), done));
            rows.add(taskRow("task_item_option", "我已阅读并同意以上承诺", done));
        } else for (String t : e.tasks) rows.add(taskRow("task_item_checks", t, done));
        return obj("content", rows, "button", obj("title", done ? "已同意" : "同意"));
    }

    private static JSONObject taskRow(String kind, String title, boolean done) {
        return row(kind, "button", kind, "title", title, "active", done, "disabled", done);
    }

    static JSONObject taskSave(Ctx c) throws Ctx.ApiError {
        Exam e = exam(c);
        mustHavePaid(c, e);
        c.s.tasksDone.add(c.me.id + "|" + e.id);
        c.msg = "已同意考前承诺";
        return null;
    }

    // ---- sitting: the answer sheet, uploads, preview, submit ------------------------------

    /** The answer sheet: one card per subject with its upload state and upload credentials. */
    static JSONObject start(Ctx c) throws Ctx.ApiError {
        Exam e = exam(c);
        mustSit(c, e);
        c.s.examStarts.putIfAbsent(c.me.id + "|" + e.id, State.now());
        List<JSONObject> rows = new ArrayList<>();
        rows.add(row("test_start_waring", "title", "请在考试结束前完成所有科目的上传和提交", "subtitle", "考试时间 " + e.start + " 至 " + e.end,
                "icon", c.url("/img/warning.png")));
        for (Subject s : e.subjects) {
            Answer a = answer(c, c.me.id, s);
            boolean done = a != null && a.state.equals("2");
            String preview = "xianshangkao://test/preview-subject?id=" + s.id + "&title=" + s.title;
            JSONArray items = Json.arr(
                    row("subject_item_title", "title", s.title, "subtitle", s.kindName(), "stateFormat", a == null ? "未上传" : done ? "已提交" : "已上传",
                            "state", done ? "1" : "0"),
                    field("subject_item_field", "考试内容", s.content),
                    s.image.isEmpty() ? null : row("subject_item_image", "title", "参考图", "image", c.url(s.image), "width", 750, "height", 420),
                    s.tips.isEmpty() ? null : row("subject_item_tips", "title", s.tips, "color", "#FF6A00"));
            JSONObject button = row("subject_item_button", "id", s.id, "upload_type", s.uploadType(), "duration", s.duration, "disabled", false);
            if (a == null && s.kind.equals("video")) {
                // A video answer is recorded in the app (3 formal attempts) or practised first.
                items.put(row("subject_item_videoButtons", "id", s.id, "title", s.title, "duration", s.duration,
                        "btn_formal", "正式录制", "btn_simulate", "模拟练习"));
                rows.add(row("test_detail_subject1", "id", s.id, "title", s.title, "items", items));
                continue;
            }
            if (a == null) {
                JSONObject info = uploadInfo(c, s);
                put(put(put(put(button, "title", "上传" + s.kindName()), "upload", true), "uploadInfo", info), "dir", info.optString("dir"));
            } else put(put(put(button, "title", done ? "查看已提交" : "预览并提交"), "upload", false), "url", preview);
            items.put(button);
            rows.add(row("test_detail_subject1", "id", s.id, "title", s.title, "items", items));
        }
        return obj("content", rows);
    }

    /** Attaches an object put into this member's subject dir to the answer, replacing any earlier one. */
    static JSONObject upload(Ctx c) throws Ctx.ApiError {
        String id = c.need("id", "科目"), path = c.need("path", "文件路径").replaceAll("^/+", "");
        Subject s = c.s.subjects.get(id);
        // id is the subject id; failing that, the dir, or a file under one of the caller's dirs, names it.
        for (State.Cred k : c.s.creds.values())
            if (s == null && k.memberId.equals(c.me.id) && (k.dir.equals(id) || c.s.objects.containsKey(State.BUCKET + "/" + k.dir + "/" + path)))
                s = c.s.subjects.get(k.subjectId);
        if (s == null) throw Ctx.notFound("科目");
        answerable(c, s);
        String dir = dir(c.me, s), key = path.startsWith(dir + "/") ? path : dir + "/" + path;
        if (!c.s.objects.containsKey(State.BUCKET + "/" + key)) throw err("未找到已上传的文件，请重新上传");
        Answer a = new Answer();
        a.memberId = c.me.id;
        a.subjectId = s.id;
        a.objectKey = key;
        a.field = c.str("field");
        a.state = "1";
        a.time = State.now();
        c.s.answers.put(a.memberId + "|" + s.id, a);
        c.msg = "上传成功";
        return obj("url", objectUrl(c, key));
    }

    private static JSONObject media(Ctx c, String prefix, Subject s, Answer a) {
        String kind = s.kind.equals("audio") ? "audio" : s.kind.equals("video") ? "video" : "image";
        return row(prefix + kind, "url", objectUrl(c, a.objectKey), "cover", c.url("/img/cover.png"));
    }

    /** What was uploaded for a subject, and whether it can still be re-uploaded or submitted. */
    static JSONObject preview(Ctx c) throws Ctx.ApiError {
        Subject s = subject(c);
        Exam e = c.s.exams.get(s.examId);
        mustHavePaid(c, e);
        Answer a = answer(c, c.me.id, s);
        boolean done = a != null && a.state.equals("2"), open = !done && denial(c, c.me, e) == null;
        List<JSONObject> rows = new ArrayList<>();
        // The app shows audio and video only ahead of the first tips row (later rows fill its second card).
        if (a != null) rows.add(media(c, "preview_upload_", s, a));
        else rows.add(row("preview_upload_warning", "title", "你还没有上传作答内容", "icon", c.url("/img/warning.png")));
        rows.add(row("preview_upload_tips", "title", s.content));
        if (done) rows.add(row("preview_button_disabled", "title", "已提交"));
        else if (open) {
            JSONArray buttons = Json.arr(row("preview_upload_restart", "title", "重新上传"), a == null ? null : row("preview_upload_submit", "title", "提交"));
            rows.add(row("preview_upload_buttons", "buttons", buttons, "items", buttons));
        } else rows.add(row("preview_button_disabled", "title", denial(c, c.me, e)));
        return obj("content", rows, "uploadInfo", open ? uploadInfo(c, s) : null);
    }

    /** Freezes the answer; once every subject is in, a result awaiting correction is created. */
    static JSONObject submit(Ctx c) throws Ctx.ApiError {
        Subject s = subject(c);
        Exam e = c.s.exams.get(s.examId);
        mustSit(c, e);
        Answer a = answer(c, c.me.id, s);
        if (a == null) throw err("请先上传作答内容");
        if (a.state.equals("2")) throw err("该科目已提交，请勿重复提交");
        a.state = "2";
        a.time = State.now();
        for (Subject other : e.subjects) if (!submitted(c, c.me.id, other)) {
            c.msg = "提交成功";
            return null;
        }
        Result r = new Result();
        r.id = c.s.nextId();
        r.memberId = c.me.id;
        r.examId = e.id;
        r.time = State.now();
        c.s.results.put(r.id, r);
        c.msg = "提交成功，全部科目已交卷";
        return null;
    }

    // ---- results: the student's side --------------------------------------------------------

    static JSONObject results(Ctx c) {
        List<JSONObject> rows = new ArrayList<>();
        for (Result r : c.s.results.values()) {
            if (!r.memberId.equals(c.me.id)) continue;
            Exam e = c.s.exams.get(r.examId);
            State.School school = c.s.schools.get(schoolOf(c, e));
            boolean pub = r.state.equals("3");
            String text = pub ? verdictText(r) : "评审中";
            rows.add(row("result_list_item", "id", r.id, "member_id", r.memberId, "title", e.title, "create_time", r.time,
                    "avatar", c.url(school.logo), "category_name", school.name, "state", !pub ? "1" : r.verdict.equals("1") ? "2" : "0",
                    "state_format", text, "stateFormat", text, "url", "xianshangkao://result/detail?id=" + r.id));
        }
        Collections.reverse(rows);
        return c.page(rows);
    }

    /** A subject's answer (and, as asked, its scores or the score pickers) as result_detail_subject items. */
    private static JSONObject subjectCard(Ctx c, Result r, Subject s, boolean scores, boolean pickers) {
        JSONArray items = Json.arr(row("subject_item_title", "title", s.title, "subtitle", s.kindName()),
                field("subject_item_field", "考试内容", s.content), row("subject_item_field_title", "title", "作答内容"));
        Answer a = answer(c, r.memberId, s);
        if (a != null) items.put(media(c, "subject_item_field_", s, a));
        StringBuilder got = new StringBuilder();
        for (Map.Entry<String, String[]> f : s.scores.entrySet()) {
            String v = r.scores.getOrDefault(f.getKey(), ""), title = f.getValue()[0];
            int max = Integer.parseInt(f.getValue()[1]);
            got.append(got.length() == 0 ? "" : "，").append(title).append(' ').append(v).append('/').append(max);
            if (!pickers) continue;
            JSONArray options = new JSONArray();
            for (int i = 0; i <= max; i++) options.put(obj("id", String.valueOf(i), "name", String.valueOf(i)));
            items.put(row("subject_item_field_picker", "id", f.getKey(), "title", title + "（满分" + max + "）", "number", v,
                    "select_id", String.valueOf(max / 2), "options", options, "disabled", r.state.equals("3")));
        }
        if (scores) items.put(row("subject_item_field_score", "title", "得分：" + got));
        return row("result_detail_subject", "id", s.id, "items", items);
    }

    /** The student's own answers; scores and verdict only once published. */
    static JSONObject resultDetail(Ctx c) throws Ctx.ApiError {
        Result r = c.s.results.get(c.need("id", "成绩"));
        if (r == null || !r.memberId.equals(c.me.id)) throw Ctx.notFound("成绩");
        Exam e = c.s.exams.get(r.examId);
        boolean pub = r.state.equals("3");
        List<JSONObject> rows = new ArrayList<>();
        rows.add(row("result_detail_head", "title", pub ? e.title + "：" + verdictText(r) + "，总分 " + total(r) : "成绩尚未公布，请耐心等待",
                "icon", c.url("/img/result.png"), "state", pub && r.verdict.equals("2") ? "0" : "1"));
        for (Subject s : e.subjects) rows.add(subjectCard(c, r, s, pub, false));
        return obj("content", rows);
    }

    // ---- results: marking (staff) -----------------------------------------------------------

    private static Result staffResult(Ctx c) throws Ctx.ApiError {
        Member t = c.staff();
        Result r = c.s.results.get(c.need("id", "成绩"));
        if (r == null) throw Ctx.notFound("成绩");
        if (!schoolOf(c, c.s.exams.get(r.examId)).equals(t.schoolId)) throw err("无权批改该试卷");
        return r;
    }

    /** Results of the caller's school (optionally one exam), as tabs by marking state, paged. */
    static JSONObject bat(Ctx c) throws Ctx.ApiError {
        Member t = c.staff();
        String examId = c.str("id");
        if (!examId.isEmpty() && !schoolOf(c, exam(c)).equals(t.schoolId)) throw err("无权查看该考试");
        String state = c.str("state").isEmpty() ? "0" : c.str("state");
        int[] count = new int[4];
        List<JSONObject> rows = new ArrayList<>();
        String[] labels = {"", "去批改", "已批改", "已公布"};
        for (Result r : c.s.results.values()) {
            Exam e = c.s.exams.get(r.examId);
            if (!schoolOf(c, e).equals(t.schoolId) || !examId.isEmpty() && !e.id.equals(examId)) continue;
            count[0]++;
            count[Integer.parseInt(r.state)]++;
            if (!state.equals("0") && !state.equals(r.state)) continue;
            Member who = c.s.members.get(r.memberId);
            String url = "xianshangkao://testResult/correct?id=" + r.id;
            rows.add(row("stat_school_subject", "id", r.id, "items", Json.arr(line("考生", who.display()),
                    line("考试", e.title), line("交卷时间", r.time),
                    line("评审结果", r.state.equals("1") ? "待批改" : verdictText(r)),
                    row("stat_school_subject_button", "id", r.id, "title", who.display(), "state", r.state, "button", labels[Integer.parseInt(r.state)],
                            "url", url, "button_url", url))));
        }
        String[] names = {"全部", "待批改", "已批改", "已公布"};
        JSONArray states = new JSONArray();
        for (int i = 0; i < 4; i++) {
            String label = names[i] + "(" + count[i] + ")";
            states.put(obj("id", String.valueOf(i), "name", label, "title", label, "platform", label, "active", state.equals(String.valueOf(i))));
        }
        JSONObject data = c.page(rows);
        put(data, "states", states);
        return put(data, "button", obj("title", "一键公布", "tips", "确定公布所有已批改的成绩吗？公布后考生即可查看", "disabled", count[2] == 0));
    }

    private static JSONObject verdictModal(Result r) {
        return obj("id", r.id, "title", "评审结果", "button", "确定", "items", Json.arr(
                obj("id", "1", "name", "合格", "title", "合格", "active", r.verdict.equals("1")),
                obj("id", "2", "name", "不合格", "title", "不合格", "active", r.verdict.equals("2"))));
    }

    /** A paper to mark: answers with score pickers, the submit button, and once marked the verdict card. */
    static JSONObject correct(Ctx c) throws Ctx.ApiError {
        Result r = staffResult(c);
        Exam e = c.s.exams.get(r.examId);
        Member who = c.s.members.get(r.memberId);
        boolean pub = r.state.equals("3");
        List<JSONObject> rows = new ArrayList<>();
        rows.add(row("result_detail_head", "title", who.display() + " · " + e.title, "icon", c.url(who.avatar), "state", r.state));
        rows.add(row("stat_school_info", "title", who.display(), "subtitle", "查看考生资料", "icon", c.url(who.avatar),
                "url", "xianshangkao://user/detail?member_id=" + who.id));
        for (Subject s : e.subjects) rows.add(subjectCard(c, r, s, false, true));
        JSONObject data = obj("content", rows);
        if (!pub) put(data, "button", obj("title", r.state.equals("1") ? "提交" : "重新评分", "disabled", false, "modal", verdictModal(r)));
        if (!r.state.equals("1")) {
            JSONArray buttons = Json.arr(pub ? null : obj("state", "result_update_button", "title", "修改", "disabled", false, "modal", verdictModal(r)),
                    obj("state", "result_publish_button", "title", pub ? "已公布" : "公布", "disabled", pub,
                            "confirm", "确定公布该考生的成绩吗？公布后考生即可查看"));
            put(data, "result", obj("id", r.id, "state", r.verdict.equals("2") ? "0" : "1",
                    "result", verdictText(r) + "，总分 " + total(r) + (pub ? "（已公布）" : ""), "buttons", buttons));
        }
        return data;
    }

    private static String verdict(Ctx c) throws Ctx.ApiError {
        String v = c.str("result");
        if (!v.equals("1") && !v.equals("2")) throw err("请选择评审结果");
        return v;
    }

    /** Scores ("fieldId-option" for every score field) plus the verdict; the result becomes corrected, not yet visible. */
    static JSONObject submitResult(Ctx c) throws Ctx.ApiError {
        Result r = staffResult(c);
        if (r.state.equals("3")) throw err("成绩已公布，不能修改");
        String verdict = verdict(c);
        JSONArray sent = c.p.optJSONArray("scores");
        if (sent == null) sent = Json.parseArray(c.str("scores"));
        if (sent == null) sent = Json.list(List.of(c.str("scores").split(",")));
        Map<String, String> given = new LinkedHashMap<>();
        for (int i = 0; i < sent.length(); i++) {
            String one = sent.optString(i);
            int dash = one.indexOf('-');
            if (dash > 0) given.put(one.substring(0, dash), one.substring(dash + 1));
        }
        Map<String, String> scores = new LinkedHashMap<>();
        for (Subject s : c.s.exams.get(r.examId).subjects)
            for (Map.Entry<String, String[]> f : s.scores.entrySet()) {
                String v = given.remove(f.getKey());
                if (v == null || v.isEmpty()) throw err("请为所有评分项打分");
                if (!v.matches("\\d{1,3}") || Integer.parseInt(v) > Integer.parseInt(f.getValue()[1])) throw err("“" + f.getValue()[0] + "”的分数不在可选范围内");
                scores.put(f.getKey(), v);
            }
        if (!given.isEmpty()) throw err("评分项不存在：" + given.keySet().iterator().next());
        r.scores.clear();
        r.scores.putAll(scores);
        r.verdict = verdict;
        r.state = "2";
        r.correctedBy = c.me.id;
        r.correctedAt = State.now();
        c.msg = "评分已提交";
        return null;
    }

    static JSONObject changeResult(Ctx c) throws Ctx.ApiError {
        Result r = staffResult(c);
        if (r.state.equals("1")) throw err("请先完成评分");
        if (r.state.equals("3")) throw err("成绩已公布，不能修改");
        r.verdict = verdict(c);
        r.changedBy = c.me.id;
        r.changedAt = State.now();
        c.msg = "评审结果已修改";
        return null;
    }

    private static void publish(Ctx c, Result r) {
        Exam e = c.s.exams.get(r.examId);
        r.state = "3";
        r.publishedAt = State.now();
        c.s.notice(r.memberId, "成绩已公布", "你参加的《" + e.title + "》成绩已公布：" + verdictText(r) + "，总分 " + total(r) + "。",
                "xianshangkao://result/detail?id=" + r.id);
    }

    static JSONObject publishResult(Ctx c) throws Ctx.ApiError {
        Result r = staffResult(c);
        if (r.state.equals("1")) throw err("请先完成评分");
        if (r.state.equals("3")) throw err("该成绩已公布");
        publish(c, r);
        c.msg = "成绩已公布";
        return null;
    }

    /** Publishes every corrected, unpublished result of the exam (or of the caller's school). */
    static JSONObject batPublish(Ctx c) throws Ctx.ApiError {
        Member t = c.staff();
        String examId = c.str("id");
        if (!examId.isEmpty() && !schoolOf(c, exam(c)).equals(t.schoolId)) throw err("无权操作该考试");
        int n = 0;
        for (Result r : c.s.results.values()) {
            Exam e = c.s.exams.get(r.examId);
            if (r.state.equals("2") && schoolOf(c, e).equals(t.schoolId) && (examId.isEmpty() || e.id.equals(examId))) {
                publish(c, r);
                n++;
            }
        }
        if (n == 0) throw err("没有待公布的成绩");
        c.msg = "已公布" + n + "份成绩";
        return null;
    }

    /** A candidate's profile, for staff of a school the candidate enrolled with. */
    static JSONObject memberDetail(Ctx c) throws Ctx.ApiError {
        Member t = c.staff();
        Member m = c.s.members.get(c.str("member_id").isEmpty() ? c.need("id", "考生") : c.str("member_id"));
        if (m == null) throw Ctx.notFound("考生");
        boolean ours = false;
        for (State.Enrolment en : c.s.enrolments.values())
            ours |= en.memberId.equals(m.id) && c.s.specials.get(en.specialId).schoolId.equals(t.schoolId);
        if (!ours) throw err("该考生未报考本校");
        JSONArray items = Json.arr(line("姓名", m.name), line("性别", m.gender.equals("1") ? "男" : m.gender.equals("2") ? "女" : ""),
                line("手机号", m.phone), line("身份证号", m.idCard),
                line("身高", m.height.isEmpty() ? "" : m.height + "cm"), line("体重", m.width.isEmpty() ? "" : m.width + "kg"),
                line("所在地区", c.regionTitle(m.city)), line("就读学校", m.school),
                line("身份认证", m.verified ? "已认证" : "未认证"));
        return obj("content", Json.arr(row("user_detail_head", "title", m.display(), "url", c.url(m.avatar), "avatar", c.url(m.avatar)),
                row("test_item", "items", items)));
    }
}
