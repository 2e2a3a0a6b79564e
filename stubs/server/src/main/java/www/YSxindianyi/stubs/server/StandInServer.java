// Stand-in for the app's two servers (network/ApiService.kt): SERVER_URL, its back end, and SERVER_URL_AI, the
// ECG analysis service (EcgAnalysis); also the app update's download host (download/<name>). One JDK HTTP server
// on 127.0.0.1; state in <dataDir>/state.json, uploads in <dataDir>/files. The SMS gateway is its log:
// login/loginSendCode prints the code (and lastCode returns it); the one-click login SDK's token is "onekey:<phone>".
package www.YSxindianyi.stubs.server;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.math.BigDecimal;
import java.net.*;
import java.nio.file.*;
import java.security.*;
import java.time.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.*;
import java.util.stream.Collectors;

public final class StandInServer {
    static final Gson GSON = new Gson();
    static final ZoneId ZONE = ZoneId.systemDefault();
    /** Report lists by type (1 daily, 2 sport, 3 sleep) and the weekly task targets per type. */
    static final String[] KINDS = {"", "daily", "sport", "sleep"};
    static final int[] TARGET = {0, 3, 2, 3};
    static final int TASK_SCORE = 10, WEEK_SCORE = 30;
    /** Record lists under person/: required fields first, then the optional photo field. */
    static final Map<String, String[]> FIELDS = Map.of("medical", new String[]{"medicalName", "reportUrl"},
            "fam", new String[]{"geneticDiseaseName", "photoUrl"}, "sh", new String[]{"surgeryName", "surgeryTime", "photoUrl"},
            "medicine", new String[]{"medicationName", "startTime", "endTime", "photoUrl"},
            "equip", new String[]{"equipmentId", "equipmentName", "photoUrl"}, "emer", new String[]{"name", "phone"},
            "health", new String[]{"photoUrl"}, "feedback", new String[]{"content", "photoUrl"});
    static final Set<String> INTS = Set.of("gender", "smokingHistory", "push", "share");

    static class User {
        String uuid, cellphone, pwd;
        int id;
        long created;
        JsonObject info = new JsonObject();
        Map<String, List<JsonObject>> lists = new HashMap<>();
        TreeSet<String> signDays = new TreeSet<>();
        Map<String, Integer> claims = new HashMap<>();
        Set<Integer> msgRead = new HashSet<>(), msgDel = new HashSet<>();

        List<JsonObject> list(String k) {
            return lists.computeIfAbsent(k, x -> new ArrayList<>());
        }
    }

    static class State {
        int nextId = 1;
        Map<String, User> users = new HashMap<>();
        Map<String, String> tokens = new HashMap<>();
    }

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final HttpServer http;
    final Path dir, stateFile;
    final JsonObject res;
    final State st;
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, JsonObject> seen = new ConcurrentHashMap<>();
    final SecureRandom rnd = new SecureRandom();

    public static void main(String[] a) throws IOException {
        start(a.length > 0 ? Integer.parseInt(a[0]) : 0, Path.of(a.length > 1 ? a[1] : "stand-in-data"));
    }

    public static StandInServer start(int port, Path dataDir) throws IOException {
        return new StandInServer(port, dataDir);
    }

    private StandInServer(int port, Path dataDir) throws IOException {
        dir = dataDir;
        stateFile = dir.resolve("state.json");
        Files.createDirectories(dir.resolve("files"));
        st = Files.exists(stateFile) ? GSON.fromJson(Files.readString(stateFile), State.class) : new State();
        try (Reader r = new InputStreamReader(StandInServer.class.getResourceAsStream("data.json"), UTF_8)) {
            res = JsonParser.parseReader(r).getAsJsonObject();
        }
        fillTags(res.getAsJsonArray("tags"), "0");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        log("listening on " + baseUrl() + ", data in " + dir.toAbsolutePath());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this phone number and not yet used, or null. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** For tests: the parameters of the last request to "METHOD path", with its headers under "headers". */
    public JsonObject lastRequest(String key) {
        return seen.get(key);
    }

    static void log(String s) {
        System.out.println("[stand-in] " + s);
    }

    void handle(HttpExchange x) throws IOException {
        int status = 200;
        JsonElement out;
        try {
            String m = x.getRequestMethod();
            String[] p = URLDecoder.decode(x.getRequestURI().getRawPath(), UTF_8).replaceAll("^[/\\s]+|/+$", "").split("/");
            if (m.equals("GET") && p[0].equals("download")) {
                send(x, 200, ("stand-in update package " + p[p.length - 1]).getBytes(UTF_8));
                return;
            }
            if (m.equals("GET") && p[0].equals("files")) {
                Path f = dir.resolve("files").resolve(p[p.length - 1]).normalize();
                boolean ok = p.length == 2 && f.getParent().equals(dir.resolve("files")) && Files.isRegularFile(f);
                String t = ok ? Files.probeContentType(f) : null;
                x.getResponseHeaders().set("Content-Type", t == null ? "application/octet-stream" : t);
                send(x, ok ? 200 : 404, ok ? Files.readAllBytes(f) : new byte[0]);
                return;
            }
            Map<String, byte[]> files = new HashMap<>();
            JsonObject q = params(x, files);
            JsonObject r = q.deepCopy();
            r.add("headers", GSON.toJsonTree(x.getRequestHeaders()));
            seen.put(m + " " + String.join("/", p), r);
            if (p[0].equals("dailyreport")) {
                out = EcgAnalysis.analyse(num(q, "time"), str(q, "data"));
            } else {
                JsonObject env = new JsonObject();
                JsonElement data;
                synchronized (this) {
                    try {
                        data = GSON.toJsonTree(route(m, p, q, x, files));
                        env.addProperty("success", true);
                        env.addProperty("code", "200");
                        env.addProperty("message", "操作成功");
                    } catch (Fail f) {
                        data = null;
                        env.addProperty("success", false);
                        env.addProperty("code", f.code);
                        env.addProperty("message", f.getMessage());
                        if (f.code.equals("404")) status = 404;
                        log(m + " /" + String.join("/", p) + " -> " + f.code + " " + f.getMessage());
                    }
                    if (!m.equals("GET")) save();
                }
                env.add("data", data);
                out = env;
            }
        } catch (RuntimeException e) {
            status = 500;
            out = new JsonObject();
            out.getAsJsonObject().addProperty("success", false);
            out.getAsJsonObject().addProperty("code", "500");
            out.getAsJsonObject().addProperty("message", String.valueOf(e));
            e.printStackTrace();
        }
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(x, status, GSON.toJson(out).getBytes(UTF_8));
    }

    static void send(HttpExchange x, int status, byte[] b) throws IOException {
        x.sendResponseHeaders(status, b.length);
        x.getResponseBody().write(b);
        x.close();
    }

    /** Query, then the body: JSON object, form fields or multipart parts (files go to files). */
    static JsonObject params(HttpExchange x, Map<String, byte[]> files) throws IOException {
        JsonObject q = new JsonObject();
        form(x.getRequestURI().getRawQuery(), q);
        byte[] body = x.getRequestBody().readAllBytes();
        Matcher b = Pattern.compile("boundary=\"?([^\";,]+)").matcher(String.join(";",
                x.getRequestHeaders().getOrDefault("Content-Type", List.of())));
        if (b.find()) {
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                if (!n.find()) continue;
                byte[] v = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length()).getBytes(ISO_8859_1);
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
                if (f.find()) {
                    files.put(n.group(1), v);
                    q.addProperty(n.group(1), f.group(1));
                } else if (n.group(1).equals("fileParam")) {
                    JsonParser.parseString(new String(v, UTF_8)).getAsJsonObject().entrySet().forEach(e -> q.add(e.getKey(), e.getValue()));
                } else q.addProperty(n.group(1), new String(v, UTF_8));
            }
        } else {
            String s = new String(body, UTF_8).trim();
            if (s.startsWith("{")) JsonParser.parseString(s).getAsJsonObject().entrySet().forEach(e -> q.add(e.getKey(), e.getValue()));
            else form(s, q);
        }
        return q;
    }

    static void form(String s, JsonObject q) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.addProperty(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    static String str(JsonObject q, String k) {
        JsonElement e = q.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String need(JsonObject q, String k) {
        String v = str(q, k);
        if (v == null || v.isBlank()) throw new Fail("400", "缺少参数 " + k);
        return v;
    }

    static long num(JsonObject q, String k) {
        String v = str(q, k);
        try {
            return v == null || v.isEmpty() ? 0 : new BigDecimal(v).longValue();
        } catch (NumberFormatException e) {
            throw new Fail("400", "参数格式错误 " + k);
        }
    }

    Object route(String m, String[] p, JsonObject q, HttpExchange x, Map<String, byte[]> files) throws IOException {
        String a = p[0], b = p.length > 1 ? p[1] : "", key = m + " " + a + "/" + b, id = p[p.length - 1];
        switch (key) {
            case "POST login/loginSendCode": {
                String phone = phone(str(q, "cellphone")), code = String.format("%06d", rnd.nextInt(1_000_000));
                codes.put(phone, code);
                log("SMS code for " + phone + ": " + code);
                return "验证码已发送";
            }
            case "POST login/loginByCode":
                return login(account(checkCode(q), true));
            case "POST login/loginByPwd": {
                User u = account(phone(str(q, "cellphone")), false);
                if (u.pwd == null) throw new Fail("400", "该账号未设置密码，请用验证码登录");
                if (!u.pwd.equals(hash(u, need(q, "password")))) throw new Fail("400", "密码错误");
                return login(u);
            }
            case "GET login/getPhoneNumber": {
                String t = need(q, "token");
                if (!t.startsWith("onekey:")) throw new Fail("400", "一键登录校验失败");
                return login(account(phone(t.substring(7)), true));
            }
            case "POST login/findPwd": {
                User u = account(checkCode(q), false);
                u.pwd = hash(u, need(q, "password"));
                return true;
            }
            case "GET common/tips":
                return res.get("tips");
            case "GET version/last": {
                JsonObject v = res.getAsJsonObject("version").deepCopy();
                v.addProperty("url", baseUrl() + v.get("url").getAsString());
                return newer(v.get("versionNum").getAsString(), need(q, "versionNum")) ? v : null;
            }
        }
        User u = null;
        for (String t : x.getRequestHeaders().getOrDefault("Authorization", List.of()))
            if (st.tokens.containsKey(t)) u = st.users.get(st.tokens.get(t));
        if (u == null) throw new Fail("401", "登录已失效，请重新登录");
        long now = Instant.now().getEpochSecond();
        switch (key) {
            case "POST login/setPwd":
                u.pwd = hash(u, need(q, "password"));
                return true;
            case "GET person/ps":
                return userInfo(u);
            case "PATCH person/ps":
                for (String k : new String[]{"name", "gender", "smokingHistory", "height", "weight", "age", "avatarUrl", "push", "share"}) {
                    if (str(q, k) == null) continue;
                    if (INTS.contains(k)) u.info.addProperty(k, num(q, k));
                    else if (k.equals("weight")) u.info.addProperty(k, Double.parseDouble(str(q, k)));
                    else u.info.addProperty(k, str(q, k));
                }
                return userInfo(u);
            case "GET person/tag":
                return res.get("tags");
            case "POST person/tag": {
                JsonObject t = new JsonObject();
                for (String k : new String[]{"person", "operation", "disease", "action"}) t.addProperty(k, str(q, k) == null ? "" : str(q, k));
                t.addProperty("id", u.id);
                t.addProperty("uuid", u.uuid);
                u.info.add("tag", t);
                return true;
            }
            case "GET person/medical": case "GET person/fam": case "GET person/sh": case "GET person/medicine": case "GET person/equip":
                return page(sorted(u.list(b), -1), q.has("pageNo") ? num(q, "pageNo") : num(q, "pageSize"), num(q, "pageNum"));
            case "GET person/emer":
                return sorted(u.list(b), 1);
            case "GET person/health":
                return u.list(b).isEmpty() ? null : u.list(b).get(0);
            case "POST person/medical": case "POST person/fam": case "POST person/sh": case "POST person/medicine":
            case "POST person/equip": case "POST person/emer": case "POST person/health": case "POST person/feedback": {
                String[] fs = FIELDS.get(b);
                JsonObject r = record(u, now);
                for (int i = 0; i < fs.length; i++) {
                    String k = fs[i].equals("reportUrl") ? "photoUrl" : fs[i];
                    if (i < fs.length - 1 || b.equals("health")) need(q, k);
                    r.add(fs[i], str(q, k) == null ? new JsonPrimitive("") : q.get(k));
                }
                if (b.equals("health")) u.list(b).clear();
                if (b.equals("feedback")) log("feedback from " + u.cellphone + ": " + r);
                u.list(b).add(r);
                return r.get("id");
            }
            case "DELETE person/medical": case "DELETE person/fam": case "DELETE person/sh": case "DELETE person/medicine":
            case "DELETE person/equip": case "DELETE person/emer": case "DELETE person/health":
                return remove(u.list(b), id);
            case "GET person/sp":
                return page(res.getAsJsonArray("videos").asList(), num(q, "pageSize"), num(q, "pageNum"));
            case "POST person/sp": {
                JsonObject r = report(u, 2, num(q, "startTime"), num(q, "endTime"), now);
                r.addProperty("rpe", need(q, "rpe"));
                r.addProperty("sportTime", num(q, "sportTime"));
                r.addProperty("overTime", str(q, "overTime"));
                r.addProperty("targetHeartrate", str(q, "targetHeartRate"));
                r.addProperty("maxHeartRate", str(q, "maxHeartRate"));
                r.addProperty("restHeartrate", str(q, "restHeartRate"));
                r.addProperty("sportConsumption", num(q, "sportConsumption"));
                if (q.has("hrvFeatures")) {
                    r.add("hrvFeatures", q.get("hrvFeatures"));
                    r.add("events", q.get("events"));
                    r.addProperty("heartRateEvents", q.has("events") ? q.get("events").toString() : "");
                    r.addProperty("exist", "true");
                    r.addProperty("reportId", r.get("id").getAsString());
                }
                return r.get("id");
            }
            case "POST person/sl": {
                JsonObject r = report(u, 3, num(q, "startTime"), 0, now);
                r.addProperty("mood", str(q, "mood"));
                return r.get("id");
            }
            case "PATCH report/slp": {
                JsonObject r = find(u.list("sleep"), need(q, "id"));
                long end = num(q, "endTime");
                if (r.has("endTime")) throw new Fail("400", "睡眠记录已结束");
                if (end < r.get("startTime").getAsLong()) throw new Fail("400", "结束时间早于开始时间");
                r.addProperty("endTime", end);
                r.addProperty("updateTime", now);
                return true;
            }
            case "POST report/daily": {
                if (!q.has("hrv_features") || !q.get("hrv_features").isJsonObject()) throw new Fail("400", "缺少心电分析结果 hrv_features");
                JsonObject h = q.getAsJsonObject("hrv_features"), ev = q.has("events") ? q.getAsJsonObject("events") : new JsonObject();
                JsonObject r = report(u, 1, num(q, "startTime"), num(q, "endTime"), now);
                r.addProperty("heartbeat", num(h, "heart_rate"));
                r.addProperty("avgHeartbeat", num(h, "heart_rate"));
                r.addProperty("maxHeartbeat", num(h, "max_hr"));
                r.addProperty("minHeartbeat", num(h, "min_hr"));
                r.addProperty("maxHeartRate", String.valueOf(num(h, "max_hr")));
                r.addProperty("totalHeartbeat", num(h, "beats"));
                r.add("sdnn", h.get("sdnn"));
                r.add("rmssd", h.get("rmssd"));
                r.add("pnn", h.get("pnn50"));
                r.addProperty("triangularIndex", num(h, "triangular_index"));
                r.addProperty("bradycardia", num(ev, "心动过缓"));
                r.addProperty("tachycardia", num(ev, "室上性心动过速") + num(ev, "室性心动过速"));
                r.addProperty("supraventricular", num(ev, "室上性心动过速"));
                r.addProperty("ventricular", num(ev, "室性早搏") + num(ev, "室性心动过速"));
                r.addProperty("heartRateEvents", ev.toString());
                for (String k : new String[]{"state", "af_percent", "st_percent", "af_max_prob", "st_max_prob", "st_max_time", "events"}) r.add(k, q.get(k));
                r.add("hrvFeatures", h);
                r.addProperty("exist", "true");
                r.addProperty("reportId", r.get("id").getAsString());
                return r.get("reportId");
            }
            case "GET report/today":
                return today(u, Integer.parseInt(p[3]), now);
            case "GET report/day": {
                long d = Long.parseLong(p[3]);
                JsonObject r = new JsonObject();
                for (int t = 1; t <= 3; t++) r.add(KINDS[t], GSON.toJsonTree(u.list(KINDS[t]).stream()
                        .filter(o -> o.get("startTime").getAsLong() >= d && o.get("startTime").getAsLong() < d + 86400)
                        .sorted(Comparator.comparingLong(o -> o.get("startTime").getAsLong())).collect(Collectors.toList())));
                return r;
            }
            case "GET report/month": {
                if (p[2].equals("state"))
                    return reports(u, Integer.parseInt(p[4])).stream().map(o -> day(o.get("startTime").getAsLong()).toString())
                            .collect(Collectors.toCollection(TreeSet::new));
                String mo = p[3].matches("\\d+") ? day(Long.parseLong(p[3])).toString().substring(0, 7) : p[3].substring(0, 7);
                return reports(u, Integer.parseInt(p[4])).stream()
                        .filter(o -> day(o.get("startTime").getAsLong()).toString().startsWith(mo)).collect(Collectors.toList());
            }
            case "GET report/week": {
                List<JsonObject> weeks = new ArrayList<>();
                for (LocalDate w : reports(u, 0).stream().map(o -> monday(day(o.get("startTime").getAsLong())))
                        .collect(Collectors.toCollection(TreeSet::new)).descendingSet()) {
                    JsonObject r = week(w, 0, reports(u, 0).stream().filter(o -> monday(day(o.get("startTime").getAsLong())).equals(w)).count(), 8);
                    r.addProperty("id", w.toEpochDay());
                    r.addProperty("status", r.get("currentCount").getAsInt() >= 8 ? 1 : 0);
                    r.addProperty("uuid", u.uuid);
                    r.addProperty("createTime", w.atStartOfDay(ZONE).toEpochSecond());
                    r.addProperty("updateTime", now);
                    weeks.add(r);
                }
                return page(weeks, Long.parseLong(p[4]), Long.parseLong(p[5]));
            }
            case "DELETE report/del":
                return remove(u.list(KINDS[Integer.parseInt(p[3])]), p[2]);
            case "POST upload/upload": {
                byte[] f = files.get("files");
                if (f == null) throw new Fail("400", "缺少文件 files");
                String name = st.nextId++ + "-" + str(q, "files").replaceAll("[^\\w.-]", "_");
                Files.write(dir.resolve("files").resolve(name), f);
                return baseUrl() + "files/" + name;
            }
            case "GET sign/day": {
                LocalDate t = LocalDate.now(ZONE), mon = monday(t);
                JsonObject r = new JsonObject();
                JsonArray cal = new JsonArray();
                for (int i = 0; i < 7; i++) {
                    JsonObject c = new JsonObject();
                    c.addProperty("rewardMoney", reward(mon.plusDays(i)));
                    c.addProperty("name", "");
                    c.addProperty("signStatus", u.signDays.contains(mon.plusDays(i).toString()) ? 1 : 0);
                    c.addProperty("today", mon.plusDays(i).equals(t) ? 1 : 0);
                    cal.add(c);
                }
                boolean signed = u.signDays.contains(t.toString());
                int streak = 0;
                for (LocalDate d = signed ? t : t.minusDays(1); u.signDays.contains(d.toString()); d = d.minusDays(1)) streak++;
                r.addProperty("continuiteDay", streak);
                r.addProperty("isShowSignIn", !signed);
                r.add("signInDetailList", cal);
                r.addProperty("todaySignStatus", signed ? 1 : 0);
                return r;
            }
            case "POST sign/day": {
                LocalDate t = LocalDate.now(ZONE);
                if (!u.signDays.add(t.toString())) throw new Fail("400", "今天已签到");
                return score(u, reward(t));
            }
            case "GET sign/week":
                if (p[2].equals("current")) {
                    LocalDate mon = monday(LocalDate.now(ZONE));
                    List<JsonObject> rows = new ArrayList<>();
                    for (int t = 1; t <= 3; t++) {
                        JsonObject r = week(mon, t, done(u, t, mon), TARGET[t]);
                        int s = u.claims.getOrDefault(r.get("signId").getAsString(), 0);
                        r.addProperty("id", mon.toEpochDay() * 10 + t);
                        r.addProperty("score", TASK_SCORE);
                        r.addProperty("status", s);
                        r.addProperty("signStatus", s >= TARGET[t] ? 1 : 0);
                        rows.add(r);
                    }
                    return rows;
                } else {
                    List<JsonObject> rows = new ArrayList<>();
                    LocalDate first = monday(day(u.created));
                    for (LocalDate mon = monday(LocalDate.now(ZONE)).minusWeeks(1); !mon.isBefore(first) && rows.size() < 8; mon = mon.minusWeeks(1)) {
                        JsonObject r = week(mon, 0, tasksDone(u, mon), 3);
                        int s = u.claims.getOrDefault(r.get("signId").getAsString(), 0);
                        r.addProperty("id", mon.toEpochDay());
                        r.addProperty("score", WEEK_SCORE);
                        r.addProperty("status", s);
                        r.addProperty("signStatus", s);
                        rows.add(r);
                    }
                    return rows;
                }
            case "POST sign/week":
                if (p[2].equals("upd")) {
                    long wid = num(q, "id");
                    LocalDate mon = LocalDate.ofEpochDay(wid / 10);
                    int t = (int) (wid % 10);
                    if (!mon.equals(monday(LocalDate.now(ZONE))) || t < 1 || t > 3) throw new Fail("400", "只能领取本周任务的积分");
                    String sid = mon + "-" + t;
                    int reached = (int) Math.min(done(u, t, mon), TARGET[t]), n = reached - u.claims.getOrDefault(sid, 0);
                    if (n <= 0) throw new Fail("400", "暂无可领取的积分");
                    u.claims.put(sid, reached);
                    return score(u, n * TASK_SCORE);
                } else {
                    LocalDate mon = LocalDate.parse(need(q, "signId"));
                    if (!mon.isBefore(monday(LocalDate.now(ZONE))) || tasksDone(u, mon) < 3) throw new Fail("400", "该周任务未完成");
                    if (u.claims.putIfAbsent(mon.toString(), 1) != null) throw new Fail("400", "积分已领取");
                    return score(u, WEEK_SCORE);
                }
            case "GET msg/new":
                return messages(u).stream().anyMatch(o -> o.get("status").getAsInt() == 0);
            case "GET msg/page":
                return page(messages(u), num(q, "pageSize"), num(q, "pageNum"));
            case "PATCH msg/": {
                JsonObject r = find(messages(u), need(q, "id"));
                if (num(q, "status") == 1) u.msgRead.add(r.get("id").getAsInt());
                else u.msgRead.remove(r.get("id").getAsInt());
                return true;
            }
            default:
                if (m.equals("DELETE") && a.equals("msg")) return u.msgDel.add(find(messages(u), id).get("id").getAsInt());
                throw new Fail("404", "接口不存在：" + m + " /" + String.join("/", p));
        }
    }

    String phone(String s) {
        if (s == null || !s.matches("1\\d{10}")) throw new Fail("400", "手机号格式不正确");
        return s;
    }

    String checkCode(JsonObject q) {
        String phone = phone(str(q, "cellphone")), code = need(q, "noteCode");
        if (!code.equals(codes.get(phone))) throw new Fail("400", "验证码错误");
        codes.remove(phone);
        return phone;
    }

    User account(String phone, boolean create) {
        for (User u : st.users.values()) if (u.cellphone.equals(phone)) return u;
        if (!create) throw new Fail("400", "账号不存在");
        User u = new User();
        u.uuid = UUID.randomUUID().toString().replace("-", "");
        u.cellphone = phone;
        u.id = st.nextId++;
        u.created = Instant.now().getEpochSecond();
        for (String k : new String[]{"name", "age", "height", "avatarUrl"}) u.info.addProperty(k, "");
        u.info.addProperty("name", "用户" + phone.substring(7));
        for (String k : new String[]{"gender", "smokingHistory"}) u.info.addProperty(k, -1);
        for (String k : new String[]{"score", "share", "push", "weight"}) u.info.addProperty(k, 0);
        st.users.put(u.uuid, u);
        log("new account " + phone + " uuid " + u.uuid);
        return u;
    }

    JsonObject login(User u) {
        byte[] t = new byte[16];
        rnd.nextBytes(t);
        String token = HexFormat.of().formatHex(t);
        st.tokens.put(token, u.uuid);
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.uuid);
        o.addProperty("token", token);
        o.addProperty("EmerFlag", u.list("emer").isEmpty() ? "0" : "1");
        o.addProperty("tagFlag", u.info.has("tag") ? "1" : "0");
        return o;
    }

    static String hash(User u, String pwd) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest((u.uuid + ":" + pwd).getBytes(UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject userInfo(User u) {
        JsonObject o = u.info.deepCopy();
        o.addProperty("id", u.id);
        o.addProperty("uuid", u.uuid);
        o.addProperty("cellphone", u.cellphone);
        o.addProperty("password", u.pwd == null ? "" : "1");
        String[][] joins = {{"medical", "medical", "medicalName"}, {"surgical", "sh", "surgeryName"},
                {"medicine", "medicine", "medicationName"}, {"familyHistory", "fam", "geneticDiseaseName"}};
        for (String[] j : joins)
            o.addProperty(j[0], u.list(j[1]).stream().map(r -> r.get(j[2]).getAsString()).collect(Collectors.joining(",")));
        return o;
    }

    JsonObject record(User u, long now) {
        JsonObject r = new JsonObject();
        r.addProperty("id", st.nextId++);
        r.addProperty("uuid", u.uuid);
        r.addProperty("createTime", now);
        r.addProperty("updateTime", now);
        return r;
    }

    JsonObject report(User u, int type, long start, long end, long now) {
        if (start <= 0) throw new Fail("400", "缺少参数 startTime");
        JsonObject r = record(u, now);
        r.addProperty("startTime", start);
        if (end > 0) r.addProperty("endTime", end);
        r.addProperty("reportId", "");
        r.addProperty("exist", "false");
        r.addProperty("doctorReport", "");
        u.list(KINDS[type]).add(r);
        return r;
    }

    JsonObject today(User u, int type, long now) {
        LocalDate t = day(now);
        JsonObject h = new JsonObject(), r = u.list(KINDS[type]).stream()
                .filter(o -> day(o.get("startTime").getAsLong()).equals(t) || type == 3 && (!o.has("endTime") || day(o.get("endTime").getAsLong()).equals(t)))
                .max(Comparator.comparingLong(o -> o.get("startTime").getAsLong())).orElse(null);
        for (String k : new String[]{"reportId", "id", "exist", "doctorReport", "time"}) h.addProperty(k, "");
        if (r == null) return h;
        long start = r.get("startTime").getAsLong(), end = r.has("endTime") ? r.get("endTime").getAsLong() : 0;
        for (String k : new String[]{"reportId", "id", "exist", "doctorReport", "createTime", "startTime", "endTime"})
            if (r.has(k)) h.addProperty(k, r.get(k).getAsString());
        h.addProperty("time", String.valueOf((end > 0 ? end : now) - start));
        return h;
    }

    List<JsonObject> reports(User u, int type) {
        List<JsonObject> l = new ArrayList<>();
        for (int t = 1; t <= 3; t++) if (type == 0 || type == t) l.addAll(u.list(KINDS[t]));
        return l;
    }

    /** Finished reports of a type in the week from mon. */
    long done(User u, int type, LocalDate mon) {
        return u.list(KINDS[type]).stream().filter(o -> o.has("endTime") && monday(day(o.get("startTime").getAsLong())).equals(mon)).count();
    }

    long tasksDone(User u, LocalDate mon) {
        long n = 0;
        for (int t = 1; t <= 3; t++) if (done(u, t, mon) >= TARGET[t]) n++;
        return n;
    }

    static JsonObject week(LocalDate mon, int type, long count, int total) {
        JsonObject r = new JsonObject();
        r.addProperty("type", type);
        r.addProperty("signId", type == 0 ? mon.toString() : mon + "-" + type);
        r.addProperty("startTime", mon.toString());
        r.addProperty("endTime", mon.plusDays(6).toString());
        r.addProperty("currentCount", count);
        r.addProperty("totalCount", total);
        return r;
    }

    static int reward(LocalDate d) {
        return d.getDayOfWeek() == DayOfWeek.SUNDAY ? 10 : 5;
    }

    static int score(User u, int n) {
        u.info.addProperty("score", u.info.get("score").getAsInt() + n);
        return n;
    }

    List<JsonObject> messages(User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : res.getAsJsonArray("messages")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            int id = o.get("id").getAsInt();
            if (u.msgDel.contains(id)) continue;
            o.addProperty("msgId", "M" + id);
            o.addProperty("status", u.msgRead.contains(id) ? 1 : 0);
            o.addProperty("toUser", u.uuid);
            o.addProperty("sendUser", "系统");
            o.addProperty("createTime", u.created);
            o.addProperty("updateTime", u.created);
            l.add(o);
        }
        return l;
    }

    static LocalDate day(long sec) {
        return Instant.ofEpochSecond(sec).atZone(ZONE).toLocalDate();
    }

    static LocalDate monday(LocalDate d) {
        return d.with(DayOfWeek.MONDAY);
    }

    static List<JsonObject> sorted(List<JsonObject> l, int dir) {
        List<JsonObject> c = new ArrayList<>(l);
        c.sort(Comparator.comparingInt(o -> dir * o.get("id").getAsInt()));
        return c;
    }

    static JsonObject find(List<JsonObject> l, String id) {
        for (JsonObject o : l) if (o.get("id").getAsString().equals(id)) return o;
        throw new Fail("400", "记录不存在：" + id);
    }

    static boolean remove(List<JsonObject> l, String id) {
        return l.remove(find(l, id));
    }

    /** ApiPagerResponse: the app's class reads these keys as fields of the same names. */
    static JsonObject page(List<? extends JsonElement> all, long page, long size) {
        page = Math.max(1, page);
        size = size <= 0 ? 10 : size;
        int from = (int) Math.min(all.size(), (page - 1) * size), to = (int) Math.min(all.size(), from + size);
        JsonObject o = new JsonObject();
        o.add("records", GSON.toJsonTree(all.subList(from, to)));
        o.addProperty("total", all.size());
        o.addProperty("size", size);
        o.addProperty("current", page);
        o.addProperty("pages", (all.size() + size - 1) / size);
        o.addProperty("isEmpty", from == to);
        o.addProperty("isRefresh", page == 1);
        return o;
    }

    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d > 0;
        }
        return false;
    }

    static int part(String[] v, int i) {
        String s = i < v.length ? v[i].replaceAll("\\D", "") : "";
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    static void fillTags(JsonArray tags, String parent) {
        for (JsonElement e : tags) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("did", t.get("id").getAsString());
            t.addProperty("parentId", parent);
            t.addProperty("remark", "");
            if (!t.has("children")) t.add("children", new JsonArray());
            fillTags(t.getAsJsonArray("children"), t.get("id").getAsString());
        }
    }

    void save() throws IOException {
        Path tmp = dir.resolve("state.json.tmp");
        Files.writeString(tmp, GSON.toJson(st));
        Files.move(tmp, stateFile, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }
}
