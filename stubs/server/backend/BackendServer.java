package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Consumer;

import javax.crypto.Cipher;

/**
 * Stand-in for the school-management backend, which can't be had: a small HTTP server on
 * 127.0.0.1 (a free port) that answers the app's login, registration, password, profile, class,
 * schedule, to-do and version calls from data.json, and serves the update package. SMS codes are random per phone, "sent" through the given gateway (printing, by
 * default) and checked once on use; passwords arrive RSA-encrypted and are decrypted with
 * rsa_private_key.txt; WeChat bindings are kept while the server runs.
 */
public class BackendServer {

    private static final int OK = 200;
    private static final int UNBOUND = 205;
    private static final int FAILED = 400;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Consumer<String> smsGateway;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final JsonObject data;
    private final PrivateKey privateKey;
    private final HttpServer server;
    private int nextTeacherUserId = 1000;

    public BackendServer(Consumer<String> smsGateway) throws Exception {
        this.smsGateway = smsGateway;
        data = JsonParser.parseString(resource("/data.json")).getAsJsonObject();
        String key = resource("/rsa_private_key.txt").replaceAll("(?m)^#.*$", "").replaceAll("\\s", "");
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key)));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer(System.out::println);
        System.out.println("backend stand-in at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * All the server holds; changes take effect on the next request.
     */
    public synchronized JsonObject data() {
        return data;
    }

    /**
     * The user stored under this phone, as the server holds it, or null.
     */
    public synchronized JsonObject user(String phone) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (phone != null && phone.equals(text(user, "phone"))) {
                return user;
            }
        }
        return null;
    }

    private String resource(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/download/")) {
            serveFile(exchange, path.substring("/download/".length()));
            return;
        }
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Object[] answer;
        synchronized (this) {
            answer = route(path, params);
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", (Integer) answer[0]);
        body.addProperty("msg", (String) answer[1]);
        body.add("data", gson.toJsonTree(answer[2]));
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        InputStream in = name.matches("[\\w.-]+\\.apk") ? BackendServer.class.getResourceAsStream("/" + name) : null;
        if (in == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = in.readAllBytes();
        in.close();
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /**
     * {code, msg, data} for a known path, null for an unknown one.
     */
    private Object[] route(String path, Map<String, String> p) {
        switch (path) {
            case "/login/getCode/v3.0":
                return sendCode(p.get("phone"));
            case "/login/manage_login/phoneLogin/v6":
                return phoneLogin(p.get("phoneNumber"), p.get("verifyCode"), null);
            case "/login/login/v4.4":
                return phoneLogin(p.get("account"), p.get("verifyCode"), p.get("openId"));
            case "/login/manage_login/weChatLogin/v6":
                return weChatLogin(p.get("openId"));
            case "/login/weChatLogin/v4":
                return weChatLogin(p.get("bindOpenid"));
            case "/login/bindCheck/v3.0":
                return weChatLogin(p.get("bindOpenid"));
            case "/login/manage_login/weixinBinding/v6":
                return bindWeChat(p);
            case "/regist/studentRegister":
                return register(p.get("mobile"), p.get("password"), p.get("verifyCode"), false);
            case "/regist/teacherRegister":
                return register(p.get("mobile"), p.get("password"), p.get("verifyCode"), true);
            case "/login/upUserPassword":
                return alterPassword(p.get("npassword"), p.get("mobile"));
            case "/login/changeNickName/v5":
                return changeNickName(p.get("userId"), p.get("openId"), p.get("nickName"));
            case "/login/getVersion/v4":
                return version(p.get("appFlag"));
            case "/managerMainpage/allMsgList":
                return toDoMessages(p.get("userId"), p.get("userIdentity"), number(p.get("mechanismId")));
            case "/course/admin/teacherList/v6":
                return teacherList(number(p.get("mechanismId")));
            case "/course/admin/classList/v6":
                return classList(number(p.get("userId")), number(p.get("mechanismId")));
            case "/course/admin/teacherCourseHomePage/v8.0":
                return schedule(number(p.get("userId")), number(p.get("mechanismId")));
            case "/course/admin/operateCourseHomePage/v8.0":
                return schedule(-1, number(p.get("mechanismId")));
            default:
                return null;
        }
    }

    private Object[] sendCode(String phone) {
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
            return answer(FAILED, "手机号格式不正确", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        smsGateway.accept("[SMS] " + phone + " 验证码：" + code);
        return answer(OK, "验证码已发送", null);
    }

    /**
     * A code is good once: the one last sent to this phone.
     */
    private boolean useCode(String phone, String code) {
        if (code != null && phone != null && code.equals(smsCodes.get(phone))) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    private Object[] phoneLogin(String phone, String code, String openId) {
        JsonObject user = user(phone);
        if (user == null) {
            return answer(FAILED, "该手机号尚未注册", null);
        }
        if (!useCode(phone, code)) {
            return answer(FAILED, "验证码错误", null);
        }
        if (openId != null && !openId.isEmpty()) {
            user.addProperty("openId", openId);
        }
        return loginAnswer(user);
    }

    private Object[] weChatLogin(String openId) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (openId != null && openId.equals(text(user, "openId"))) {
                return loginAnswer(user);
            }
        }
        return answer(UNBOUND, "该微信尚未绑定手机号", null);
    }

    private Object[] bindWeChat(Map<String, String> p) {
        String phone = p.get("phoneNumber");
        JsonObject user = user(phone);
        if (user == null) {
            return answer(FAILED, "该手机号尚未注册", null);
        }
        if (!useCode(phone, p.get("verifyCode"))) {
            return answer(FAILED, "验证码错误", null);
        }
        user.addProperty("openId", p.get("openId"));
        user.addProperty("unionId", p.get("unionId"));
        user.addProperty("nickName", p.get("nickName"));
        user.addProperty("headImage", p.get("headImage"));
        return answer(OK, "绑定成功", phone);
    }

    private Object[] register(String phone, String encryptedPassword, String code, boolean teacher) {
        if (user(phone) != null) {
            return answer(FAILED, "该手机号已注册", null);
        }
        if (!useCode(phone, code)) {
            return answer(FAILED, "验证码错误", null);
        }
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("password", decrypt(encryptedPassword));
        user.addProperty("role", teacher ? "teacher" : "student");
        if (teacher) {
            user.addProperty("teacherUserId", nextTeacherUserId++);
        }
        user.add("managerOf", new JsonArray());
        user.add("teacherOf", new JsonArray());
        data.getAsJsonArray("users").add(user);
        return answer(OK, "注册成功", new JsonObject());
    }

    private Object[] alterPassword(String encryptedPassword, String phone) {
        JsonObject user = user(phone);
        if (user == null) {
            return answer(FAILED, "该手机号尚未注册", null);
        }
        user.addProperty("password", decrypt(encryptedPassword));
        return answer(OK, "密码修改成功", null);
    }

    /**
     * The user an app id stands for: a teacher's teacherUserId, or the institution a manager
     * runs (the app sends that as a manager's id).
     */
    private JsonObject userById(String openId, String userId) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (openId != null && !openId.isEmpty() && openId.equals(text(user, "openId"))) {
                return user;
            }
        }
        int id = number(userId);
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.has("teacherUserId") && user.get("teacherUserId").getAsInt() == id
                    || user.getAsJsonArray("managerOf").contains(new JsonPrimitive(id))) {
                return user;
            }
        }
        return null;
    }

    private Object[] changeNickName(String userId, String openId, String nickName) {
        JsonObject user = userById(openId, userId);
        if (user == null) {
            return answer(FAILED, "用户不存在", null);
        }
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject other = element.getAsJsonObject();
            if (other != user && nickName.equals(text(other, "name"))) {
                return answer(FAILED, "该昵称已被使用", null);
            }
        }
        user.addProperty("name", nickName);
        user.addProperty("nickName", nickName);
        return answer(OK, "昵称修改成功", null);
    }

    private Object[] version(String appFlag) {
        JsonObject record = appFlag == null ? null : data.getAsJsonObject("versions").getAsJsonObject(appFlag);
        if (record == null) {
            return answer(FAILED, "没有该应用的版本信息", null);
        }
        JsonObject info = new JsonObject();
        info.addProperty("versionCode", record.get("versionCode").getAsInt());
        info.addProperty("versionName", text(record, "versionName"));
        info.addProperty("downloadUrl", url() + "download/" + text(record, "file"));
        return answer(OK, "成功", info);
    }

    private Object[] teacherList(int mechanismId) {
        JsonArray teachers = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.getAsJsonArray("teacherOf").contains(new JsonPrimitive(mechanismId))) {
                JsonObject teacher = new JsonObject();
                teacher.addProperty("teacherName", text(user, "name"));
                teacher.addProperty("teacherId", user.get("teacherUserId").getAsInt());
                teachers.add(teacher);
            }
        }
        JsonObject result = new JsonObject();
        result.add("teacherList", teachers);
        return answer(OK, "成功", result);
    }

    private String teacherName(int teacherUserId) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.has("teacherUserId") && user.get("teacherUserId").getAsInt() == teacherUserId) {
                return text(user, "name");
            }
        }
        return null;
    }

    private JsonObject classById(int classId) {
        for (JsonElement element : data.getAsJsonArray("classes")) {
            if (element.getAsJsonObject().get("classId").getAsInt() == classId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The classes a teacher gives at an institution.
     */
    private Object[] classList(int teacherUserId, int mechanismId) {
        JsonArray classes = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("classes")) {
            JsonObject course = element.getAsJsonObject();
            if (course.get("teacherUserId").getAsInt() == teacherUserId && course.get("mechanismId").getAsInt() == mechanismId) {
                JsonObject item = course.deepCopy();
                JsonArray students = new JsonArray();
                for (JsonElement name : course.getAsJsonArray("students")) {
                    JsonObject student = new JsonObject();
                    student.add("studentName", name);
                    students.add(student);
                }
                item.add("students", students);
                item.addProperty("studentSum", students.size());
                classes.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("classList", classes);
        return answer(OK, "成功", result);
    }

    /**
     * The lessons at an institution, of one teacher's classes (teacherUserId) or of all
     * (teacherUserId -1), each with its class's details.
     */
    private List<JsonObject> lessons(int teacherUserId, int mechanismId) {
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("lessons")) {
            JsonObject lesson = element.getAsJsonObject();
            JsonObject course = classById(lesson.get("classId").getAsInt());
            int teacher = course.get("teacherUserId").getAsInt();
            if (course.get("mechanismId").getAsInt() != mechanismId || teacherUserId != -1 && teacher != teacherUserId) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String key : new String[]{"courseId", "classId", "courseType", "courseStatus", "evaluationStatus"}) {
                item.add(key, lesson.get(key));
            }
            String time = text(lesson, "date") + " " + text(lesson, "time");
            item.addProperty("courseName", text(course, "courseName"));
            item.addProperty("className", text(course, "className"));
            item.addProperty("teacherName", teacherName(teacher));
            item.addProperty("teacherId", teacher);
            item.addProperty("mechanismId", mechanismId);
            item.addProperty("studentNum", course.getAsJsonArray("students").size());
            item.addProperty("startCourseTime", text(lesson, "time"));
            item.addProperty("schooltime", time);
            item.addProperty("courseDetailsTime", time);
            item.addProperty("date", text(lesson, "date"));
            lessons.add(item);
        }
        lessons.sort(Comparator.comparing((JsonObject lesson) -> text(lesson, "schooltime")));
        return lessons;
    }

    private Object[] schedule(int teacherUserId, int mechanismId) {
        Map<String, JsonArray> days = new TreeMap<>();
        for (JsonObject lesson : lessons(teacherUserId, mechanismId)) {
            days.computeIfAbsent(text(lesson, "date"), date -> new JsonArray()).add(lesson);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("dateTime", day.getKey());
            item.add("courseList", day.getValue());
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("everyDayCourseList", list);
        return answer(OK, "成功", result);
    }

    /**
     * What waits for the user: a manager deducts lessons (evaluationStatus 3 or 4, msgType 3) and
     * checks finished ones (5, msgType 9); a teacher comments on lessons (2, msgType 9).
     */
    private Object[] toDoMessages(String userId, String identity, int mechanismId) {
        boolean manager = "manager".equals(identity);
        JsonArray messages = new JsonArray();
        for (JsonObject lesson : lessons(manager ? -1 : number(userId), mechanismId)) {
            int status = lesson.get("evaluationStatus").getAsInt();
            int msgType = manager ? (status == 3 || status == 4 ? 3 : status == 5 ? 9 : 0) : (status == 2 ? 9 : 0);
            if (msgType != 0) {
                JsonObject message = lesson.deepCopy();
                message.addProperty("courseDateTime", text(lesson, "schooltime"));
                message.addProperty("classStudentCount", lesson.get("studentNum").getAsInt());
                message.addProperty("msgType", msgType);
                messages.add(message);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", messages);
        return answer(OK, "成功", result);
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("password is not encrypted with the server's key", e);
        }
    }

    /**
     * The login answer: bindPhone outside, the user with its identities inside. Only managers and
     * teachers may sign in to this app.
     */
    private Object[] loginAnswer(JsonObject user) {
        JsonArray managerOf = user.getAsJsonArray("managerOf");
        JsonArray teacherOf = user.getAsJsonArray("teacherOf");
        boolean teacher = teacherOf.size() > 0 || "teacher".equals(text(user, "role"));
        boolean manager = managerOf.size() > 0;
        if (!teacher && !manager) {
            return answer(FAILED, "该账号不是教师或管理员", null);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("ssltoken", UUID.randomUUID().toString());
        detail.addProperty("multipleFlag", teacher && manager);
        detail.addProperty("roleFlag", teacher && !manager ? 1 : 2);
        detail.addProperty("teacherUserId", user.has("teacherUserId") ? user.get("teacherUserId").getAsInt() : 0);
        detail.add("managerMechanismInfoList", mechanisms(managerOf, user));
        detail.add("teacherMechanismInfoList", mechanisms(teacherOf, user));
        detail.addProperty("name", text(user, "name"));
        detail.addProperty("login_name", text(user, "phone"));
        detail.addProperty("nickName", text(user, "nickName"));
        detail.addProperty("phone", text(user, "phone"));
        detail.addProperty("openId", text(user, "openId"));
        JsonObject result = new JsonObject();
        result.addProperty("bindPhone", true);
        result.add("userDetailMessage", detail);
        return answer(OK, "登录成功", result);
    }

    private JsonArray mechanisms(JsonArray ids, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject mechanism = new JsonObject();
            mechanism.addProperty("mechanismId", id.getAsInt());
            mechanism.addProperty("userName", text(user, "name"));
            list.add(mechanism);
        }
        return list;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Object[] answer(int code, String msg, Object data) {
        return new Object[]{code, msg, data};
    }
}
