// Stand-in for the app's backend, which can't be had here: the in-memory state of that backend,
// loaded from stubs/server/seed.json, plus the few hooks a test uses to read or drive it.
package stubserver;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;

public final class State {
    public static final String BUCKET = "yikaoappcertificate";
    /** Member types as the login reply gives them: student, teacher, school account. */
    public static final String STUDENT = "1", TEACHER = "2", SCHOOL = "3";

    public static final class Member {
        public String id, phone, type = STUDENT, name = "", idCard = "", gender = "", height = "", width = "",
                city = "", address = "", school = "", contact = "", avatar = "", schoolId = "", created;
        public boolean verified, cancelled;
        public int identTries;

        public boolean isStaff() { return TEACHER.equals(type) || SCHOOL.equals(type); }
        public String display() { return name.isEmpty() ? phone : name; }
    }

    public static final class Code {
        public String phone, purpose, code;
        public long expires;
        public boolean used;
    }

    public static final class School {
        public String id, name, logo, intro, phone, site, address;
        public List<String> tags = new ArrayList<>();
    }

    public static final class Recruit {
        public String id, schoolId, title, time, content;
    }

    public static final class Special {
        public String id, schoolId, title, year, fee, intro, endTime;
        public boolean open;
        public final Map<String, String> provinces = new LinkedHashMap<>(), directions = new LinkedHashMap<>();
    }

    public static final class Subject {
        public String id, examId, title, kind, content = "", image = "", tips = "";
        public int duration;
        /** Score fields: id → {title, max}. */
        public final Map<String, String[]> scores = new LinkedHashMap<>();

        /** The upload_type the app switches on: "1" audio, "2" video, "3" image. */
        public String uploadType() { return "audio".equals(kind) ? "1" : "video".equals(kind) ? "2" : "3"; }
        public String kindName() { return "audio".equals(kind) ? "音频" : "video".equals(kind) ? "视频" : "图片"; }
    }

    public static final class Exam {
        public String id, specialId, title, start, end;
        public final List<String> tasks = new ArrayList<>();
        public final List<Subject> subjects = new ArrayList<>();
    }

    public static final class Enrolment {
        public String id, memberId, specialId, province, direction, orderNo, time;
    }

    public static final class Order {
        public String no, enrolmentId, memberId, fee, payType = "", paidAt = "";
        public boolean paid;
        public int payAttempts;
    }

    /** One member's answer to one subject: "1" uploaded, "2" submitted (frozen). */
    public static final class Answer {
        public String memberId, subjectId, objectKey, field = "", state, time;
    }

    /** A sitting's result: state "1" awaiting correction, "2" corrected, "3" published. */
    public static final class Result {
        public String id, memberId, examId, state = "1", verdict = "", time, correctedBy = "", correctedAt = "",
                changedBy = "", changedAt = "", publishedAt = "";
        public final Map<String, String> scores = new LinkedHashMap<>();
    }

    public static final class Notice {
        public String id, memberId, title, content, time, link = "";
        public boolean read;
    }

    public static final class PushToken {
        public String memberId, channel, token, osversion;
    }

    /** An export "sent" by e-mail: what data/export produced, kept for tests instead of mailing it. */
    public static final class Export {
        public String email, schoolId, fileName, csv, time;
    }

    /** Upload credentials handed out for one member's answer to one subject. */
    public static final class Cred {
        public String keyId, secret, token, dir, memberId, subjectId;
        public long expires;
    }

    public final Map<String, Member> members = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final Set<String> revokedTokens = new HashSet<>();
    public final Map<String, Code> codes = new HashMap<>();
    public final Map<String, School> schools = new LinkedHashMap<>();
    public final Map<String, Recruit> recruits = new LinkedHashMap<>();
    public final Map<String, Special> specials = new LinkedHashMap<>();
    public final Map<String, Exam> exams = new LinkedHashMap<>();
    public final Map<String, Subject> subjects = new LinkedHashMap<>();
    public final Map<String, Answer> answers = new LinkedHashMap<>();
    public final Map<String, Result> results = new LinkedHashMap<>();
    public final Map<String, Enrolment> enrolments = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Notice> notices = new ArrayList<>();
    public final Map<String, PushToken> pushTokens = new LinkedHashMap<>();
    public final Map<String, Cred> creds = new HashMap<>();
    /** Stored OSS objects, keyed "bucket/key". */
    public final Map<String, byte[]> objects = new HashMap<>();
    /** Files this server serves itself (avatars, face photos), keyed by URL path. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** "memberId|examId" of accepted pre-exam tasks, and of started sittings with their start time. */
    public final Set<String> tasksDone = new HashSet<>();
    public final Map<String, String> examStarts = new HashMap<>();
    private final List<Export> outbox = new ArrayList<>();

    public JSONObject version;
    public JSONArray tests, audioFolder, regions;
    /** The face match itself can't be done here; a test may set this to make identVerify refuse. */
    public boolean faceMatches = true;
    private int seq = 1000;

    State(JSONObject seed) {
        version = seed.optJSONObject("version");
        tests = seed.optJSONArray("test");
        audioFolder = seed.optJSONArray("audioFolder");
        regions = seed.optJSONArray("regions");
        for (JSONObject o : each(seed, "members")) {
            Member m = fill(new Member(), o);
            m.created = now();
            members.put(m.id, m);
        }
        for (JSONObject o : each(seed, "schools")) {
            School s = fill(new School(), o);
            for (int i = 0; i < o.optJSONArray("tags").length(); i++) s.tags.add(o.optJSONArray("tags").optString(i));
            schools.put(s.id, s);
        }
        for (JSONObject o : each(seed, "recruits")) recruits.put(o.optString("id"), fill(new Recruit(), o));
        for (JSONObject o : each(seed, "specials")) {
            Special s = fill(new Special(), o);
            for (JSONObject p : each(o, "provinces")) s.provinces.put(p.optString("id"), p.optString("name"));
            for (JSONObject d : each(o, "directions")) s.directions.put(d.optString("id"), d.optString("name"));
            specials.put(s.id, s);
        }
        for (JSONObject o : each(seed, "exams")) {
            Exam e = fill(new Exam(), o);
            for (int i = 0; i < o.optJSONArray("tasks").length(); i++) e.tasks.add(o.optJSONArray("tasks").optString(i));
            for (JSONObject so : each(o, "subjects")) {
                Subject s = fill(new Subject(), so);
                s.examId = e.id;
                for (JSONObject f : each(so, "scores")) s.scores.put(f.optString("id"), new String[]{f.optString("title"), f.optString("max")});
                e.subjects.add(s);
                subjects.put(s.id, s);
            }
            exams.put(e.id, e);
        }
        for (JSONObject o : each(seed, "enrolments")) {
            Enrolment en = fill(new Enrolment(), o);
            enrolments.put(en.id, en);
            Order or = fill(new Order(), o);
            or.no = en.orderNo;
            or.enrolmentId = en.id;
            or.fee = specials.get(en.specialId).fee;
            or.paidAt = or.paid ? en.time : "";
            orders.put(or.no, or);
        }
        for (JSONObject o : each(seed, "answers")) {
            Answer a = fill(new Answer(), o);
            answers.put(a.memberId + "|" + a.subjectId, a);
            objects.put(BUCKET + "/" + a.objectKey, ("seed answer " + a.objectKey).getBytes(StandardCharsets.UTF_8));
        }
        for (JSONObject o : each(seed, "results")) results.put(o.optString("id"), fill(new Result(), o));
        for (JSONObject o : each(seed, "notices")) notice(o.optString("memberId"), o.optString("title"), o.optString("content"), "");
    }

    /** Sets the object's public String, boolean and int fields from the same-named seed keys. */
    private static <T> T fill(T target, JSONObject o) {
        for (Field f : target.getClass().getFields()) {
            if (!o.has(f.getName()) || Modifier.isFinal(f.getModifiers())) continue;
            try {
                if (f.getType() == String.class) f.set(target, o.optString(f.getName()));
                else if (f.getType() == boolean.class) f.setBoolean(target, o.optBoolean(f.getName()));
                else if (f.getType() == int.class) f.setInt(target, o.optInt(f.getName()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return target;
    }

    /** Fresh state from stubs/server/seed.json (relative to the working directory), else -Dstub.seed. */
    static State load() {
        Path p = Paths.get("stubs/server/seed.json");
        if (!Files.exists(p) && System.getProperty("stub.seed") != null) p = Paths.get(System.getProperty("stub.seed"));
        try {
            JSONObject seed = Json.parse(Files.readString(p, StandardCharsets.UTF_8));
            if (seed == null) throw new IllegalStateException("seed is not a JSON object: " + p.toAbsolutePath());
            return new State(seed);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read seed " + p.toAbsolutePath(), e);
        }
    }

    private static List<JSONObject> each(JSONObject o, String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = o.optJSONArray(key);
        for (int i = 0; a != null && i < a.length(); i++) if (a.optJSONObject(i) != null) out.add(a.optJSONObject(i));
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    Notice notice(String memberId, String title, String content, String link) {
        Notice n = new Notice();
        n.id = nextId();
        n.memberId = memberId;
        n.title = title;
        n.content = content;
        n.link = link;
        n.time = now();
        notices.add(n);
        return n;
    }

    void addExport(Export e) {
        outbox.add(e);
    }

    // ---- hooks for tests -------------------------------------------------------------------

    /** The active (not cancelled) member with this phone, or null. */
    public synchronized Member memberByPhone(String phone) {
        for (Member m : members.values()) if (!m.cancelled && m.phone.equals(phone)) return m;
        return null;
    }

    /** The code last sent to this phone for purpose "2" (login) or "1" (change phone), or null. */
    public synchronized String codeFor(String phone, String purpose) {
        Code c = codes.get(phone + "|" + purpose);
        return c == null ? null : c.code;
    }

    /** The code last sent to this phone, whatever its purpose, or null. */
    public synchronized String lastCode(String phone) {
        Code last = null;
        for (Code c : codes.values()) if (c.phone.equals(phone) && (last == null || c.expires >= last.expires)) last = c;
        return last == null ? null : last.code;
    }

    /**
     * What the payment provider's notify would do: the order becomes paid and its member gets a
     * notice. Only a test calls this; special/pay never marks an order paid.
     */
    public synchronized void markOrderPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null) throw new IllegalArgumentException("no order " + orderNo);
        if (o.paid) return;
        o.paid = true;
        o.paidAt = now();
        Enrolment en = enrolments.get(o.enrolmentId);
        notice(o.memberId, "报名缴费成功", "你已成功报名《" + specials.get(en.specialId).title + "》，订单号 " + o.no
                + "，请按时参加线上考试。", "xianshangkao://enroll/detail?id=" + en.id + "&order_no=" + o.no);
    }

    /** The pending or paid order of this member (by phone) for a special, or null. */
    public synchronized Order orderFor(String phone, String specialId) {
        Member m = memberByPhone(phone);
        for (Enrolment en : enrolments.values())
            if (m != null && en.memberId.equals(m.id) && en.specialId.equals(specialId)) return orders.get(en.orderNo);
        return null;
    }

    /** This member's (by phone) result for an exam, or null. */
    public synchronized Result resultFor(String phone, String examId) {
        Member m = memberByPhone(phone);
        for (Result r : results.values()) if (m != null && r.memberId.equals(m.id) && r.examId.equals(examId)) return r;
        return null;
    }

    /** This member's (by phone) answer to a subject, or null. */
    public synchronized Answer answerFor(String phone, String subjectId) {
        Member m = memberByPhone(phone);
        return m == null ? null : answers.get(m.id + "|" + subjectId);
    }

    /** Notices of this member (by phone), oldest first. */
    public synchronized List<Notice> noticesFor(String phone) {
        Member m = memberByPhone(phone);
        List<Notice> out = new ArrayList<>();
        for (Notice n : notices) if (m != null && n.memberId.equals(m.id)) out.add(n);
        return out;
    }

    /** Exports "mailed" so far, oldest first. */
    public synchronized List<Export> outbox() {
        return new ArrayList<>(outbox);
    }
}
