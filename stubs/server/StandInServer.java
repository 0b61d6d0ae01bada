// Stand-in for the app's server, written from the app's API interfaces (ServiceAPI and
// SosServiceAPI), their model classes and the presenters that call them. It keeps accounts,
// places, AEDs and SOS records in memory, seeded from data.txt (next to this file, or the path
// given as the second argument). Run: java stubs/server/StandInServer.java PORT [DATA_FILE]
// SMS codes and push messages are not sent; they are printed on the console instead.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

public class StandInServer {

    static final long CODE_TTL_MS = 10 * 60 * 1000L;
    static final long SOS_TTL_MS = 60 * 60 * 1000L;
    static final double SOS_RADIUS_M = 5000;
    static final double AED_RADIUS_M = 10000;
    static final String NOT_LOGGED_IN = "登录已失效";

    static class Account { String uid, phone, password, name, orgUid, placeUid; boolean registered; double[] pos; }

    static class Region { int id, parentId; String name, cityCode, level; }

    static class Site { String uid, name, address, orgUid; int districtId; }

    static class Aed { String uid, contact, phone, placeName, desc, orgUid, registerUid, pic; double[] pos; int state; }

    static class Reply { String uid; Sos sos; Account account; double[] pos; long time; }

    static class Code { String code; long time; }

    static class Sos {
        String uid, phone;
        Account sender;
        double[] pos;
        long created;
        int state; // 0 going on, 1 closed, 2 canceled
        List<Account> receivers = new ArrayList<Account>();
        List<Reply> replies = new ArrayList<Reply>();
    }

    /** A refused request: becomes {"ok":false,"msg":m,"err":m}. */
    @SuppressWarnings("serial")
    static class Fail extends RuntimeException { Fail(String m) { super(m); } }

    /** Pre-rendered JSON. */
    static class Raw { final String s; Raw(String s) { this.s = s; } }

    final Map<String, Account> accounts = new LinkedHashMap<String, Account>(); // by phone
    final Map<String, String> orgs = new LinkedHashMap<String, String>();
    final List<Region> regions = new ArrayList<Region>();
    final Map<String, Site> sites = new LinkedHashMap<String, Site>();
    final List<Aed> aeds = new ArrayList<Aed>();
    final Map<String, Account> tokens = new HashMap<String, Account>();
    final Map<String, Code> codes = new HashMap<String, Code>();
    final Map<String, Long> verified = new HashMap<String, Long>();
    final Map<String, Sos> soses = new LinkedHashMap<String, Sos>();
    final Map<String, Reply> replies = new HashMap<String, Reply>();
    final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java stubs/server/StandInServer.java PORT [DATA_FILE]");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        File data = args.length > 1 ? new File(args[1]) : findDataFile();
        final StandInServer s = new StandInServer();
        s.load(data);
        HttpServer http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", ex -> s.handle(ex));
        http.setExecutor(null);
        http.start();
        System.out.println("StandInServer on port " + port + ", data " + data.getPath() + ": "
                + s.accounts.size() + " accounts, " + s.regions.size() + " regions, "
                + s.sites.size() + " sites, " + s.aeds.size() + " AEDs");
    }

    static File findDataFile() {
        String src = System.getProperty("jdk.launcher.sourcefile");
        if (src != null) {
            File f = new File(new File(src).getAbsoluteFile().getParentFile(), "data.txt");
            if (f.isFile()) return f;
        }
        try {
            File loc = new File(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            File dir = loc.isDirectory() ? new File(loc, "server") : loc.getParentFile();
            File f = new File(dir, "data.txt");
            if (f.isFile()) return f;
        } catch (Exception ignored) {
            // fall through
        }
        File f = new File("stubs/server/data.txt");
        return f.isFile() ? f : new File("data.txt");
    }

    // ---------------------------------------------------------------- data file

    void load(File file) throws IOException {
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        for (int n = 0; n < lines.size(); n++) {
            String line = lines.get(n);
            if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
            String[] f = line.split("\t", -1);
            for (int i = 0; i < f.length; i++) f[i] = "-".equals(f[i].trim()) ? "" : f[i].trim();
            try {
                loadRecord(f);
            } catch (RuntimeException e) {
                throw new IOException(file + " line " + (n + 1) + ": " + e.getMessage(), e);
            }
        }
    }

    void loadRecord(String[] f) {
        String type = f[0];
        if ("city".equals(type) || "district".equals(type)) {
            Region r = new Region();
            boolean city = "city".equals(type);
            r.id = Integer.parseInt(f[1]); r.parentId = city ? 0 : Integer.parseInt(f[2]);
            r.name = city ? f[2] : f[3]; r.cityCode = city ? f[3] : f[4]; r.level = type;
            regions.add(r);
        } else if ("org".equals(type)) {
            orgs.put(f[1], f[2]);
        } else if ("site".equals(type)) {
            Site s = new Site();
            s.uid = f[1]; s.districtId = Integer.parseInt(f[2]); s.name = f[3]; s.address = f[4]; s.orgUid = f[5];
            sites.put(s.uid, s);
        } else if ("account".equals(type)) {
            Account a = new Account();
            a.uid = f[1]; a.phone = f[2]; a.password = f[3]; a.name = f[4]; a.orgUid = f[5];
            a.registered = "yes".equalsIgnoreCase(f[6]);
            a.pos = f[7].isEmpty() ? null : parsePos(f[7]);
            a.placeUid = f.length > 8 ? f[8] : "";
            if (a.phone.length() != 11) throw new IllegalArgumentException("phone must have 11 digits");
            accounts.put(a.phone, a);
        } else if ("aed".equals(type)) {
            Aed a = new Aed();
            a.uid = f[1]; a.contact = f[2]; a.phone = f[3]; a.placeName = f[4]; a.desc = f[5];
            a.pos = parsePos(f[6]); a.state = Integer.parseInt(f[7]); a.orgUid = f[8]; a.registerUid = f[9];
            a.pic = f.length > 10 ? f[10] : "";
            aeds.add(a);
        } else {
            throw new IllegalArgumentException("unknown record type " + type);
        }
    }

    // ---------------------------------------------------------------- HTTP

    /** Where the app reached this server, for the page urls it answers. */
    String base;

    synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        base = "http://" + ex.getRequestHeaders().getFirst("Host");
        int status = 200;
        String body;
        String outcome;
        try {
            Map<String, String> p = new HashMap<String, String>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String text = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase(Locale.ROOT);
            if (type.contains("json") || (!type.contains("form") && text.trim().startsWith("{"))) {
                if (!text.trim().isEmpty()) p.putAll(new JsonReader(text).readObject());
            } else {
                parseForm(text, p);
            }
            Object[] r = route(routeKey(path), p);
            if (r == null) {
                status = 404;
                body = envelope(false, "接口不存在: " + path, null, null);
                outcome = "not found";
            } else {
                body = (String) r[0];
                outcome = "ok " + r[1];
            }
        } catch (Fail f) {
            body = envelope(false, f.getMessage(), null, path.toLowerCase(Locale.ROOT).endsWith("/account/login")
                    || path.toLowerCase(Locale.ROOT).endsWith("/account/adduser") ? -1 : null);
            outcome = "refused: " + f.getMessage();
        } catch (Exception e) {
            status = 500;
            body = envelope(false, "服务器内部错误", null, null);
            outcome = "error: " + e;
            e.printStackTrace();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
        String time = new SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(new Date());
        System.out.println(time + " " + method + " " + path + " -> " + status + " " + outcome);
    }

    /** "/api/FirstAid/Send" and "/FirstAid/Send" both give "firstaid/send". */
    static String routeKey(String path) {
        String k = path == null ? "" : path.toLowerCase(Locale.ROOT);
        while (k.startsWith("/")) k = k.substring(1);
        while (k.endsWith("/")) k = k.substring(0, k.length() - 1);
        if (k.startsWith("api/firstaid/") || k.startsWith("api/smartlock/")) k = k.substring(4);
        return k;
    }

    /** Returns {json, short note for the log} or null for an unknown path. */
    Object[] route(String key, Map<String, String> p) {
        switch (key) {
            case "api/account/login": return login(p);
            case "api/account/adduser": return addUser(p);
            case "api/account/sendcode": return sendCode(p);
            case "api/account/checkcode": return checkCode(p);
            case "api/account/updatepwdfrcd": return resetPassword(p);
            case "api/account/updatepwd": return updatePassword(p);
            case "api/account/getuserinfo": return userInfo(p);
            case "api/place/getallplacecity": return regionsOf(0);
            case "api/place/getplacedistrict": return regionsOf(intParam(p, "ParentID"));
            case "api/place/getplace": return sitesOf(intParam(p, "ParentID"));
            case "api/device/getdevicelist": return deviceList(p, true, false);
            case "api/device/getaedlist": return deviceList(p, false, false);
            case "smartlock/index": return deviceList(p, false, true);
            case "firstaid/send": return sendSos(p);
            case "firstaid/senddetail": return sosDetail(p);
            case "firstaid/getpesonlist": return receiverList(p);
            case "firstaid/sendundo": return cancelSos(p);
            case "firstaid/getsend": return respondDetail(p);
            case "firstaid/tohelp": return toHelp(p);
            case "firstaid/getrelaylist": return replyList(p);
            case "firstaid/replaymsg": return rescuer(p);
            default: return null;
        }
    }

    static Object[] ok(String msg, Object data) {
        return new Object[]{envelope(true, msg, data, null), msg};
    }

    static String envelope(boolean ok, String msg, Object data, Integer state) {
        StringBuilder sb = new StringBuilder("{\"ok\":").append(ok);
        if (state != null) sb.append(",\"state\":").append(state);
        sb.append(",\"msg\":").append(val(msg)).append(",\"err\":").append(ok ? "null" : val(msg));
        return sb.append(",\"data\":").append(val(data)).append('}').toString();
    }

    // ---------------------------------------------------------------- accounts

    Object[] login(Map<String, String> p) {
        Account a = accounts.get(str(p, "Phone"));
        if (a == null) throw new Fail("账号不存在");
        if (!a.password.equals(str(p, "PassWord"))) throw new Fail("密码错误");
        if (!a.registered) {
            return new Object[]{envelope(true, "首次登录，请选择场所并设置密码", null, 0), "first login"};
        }
        return new Object[]{envelope(true, "登录成功", loginData(a), 1), "login " + a.phone};
    }

    Object[] addUser(Map<String, String> p) {
        Account a = accounts.get(str(p, "Phone"));
        if (a == null) throw new Fail("账号不存在");
        if (a.registered) throw new Fail("账号已注册，请直接登录");
        String pwd = str(p, "PassWord");
        if (pwd.isEmpty()) throw new Fail("密码不能为空");
        Site s = sites.get(str(p, "PlaceUID"));
        if (s == null) throw new Fail("场所不存在");
        String org = str(p, "OrgUID");
        if (!org.isEmpty() && !org.equals(s.orgUid)) throw new Fail("场所与机构不匹配");
        a.password = pwd;
        a.placeUid = s.uid;
        a.orgUid = s.orgUid;
        a.registered = true;
        return new Object[]{envelope(true, "注册成功", loginData(a), 1), "registered " + a.phone + " at " + s.uid};
    }

    Raw loginData(Account a) {
        String token = hex(16);
        tokens.put(token, a);
        return new Raw(obj("userid", a.uid, "access_token", token));
    }

    Object[] sendCode(Map<String, String> p) {
        String first = str(p, "first"), third = str(p, "third"), sign = str(p, "fourth");
        String time;
        try {
            time = String.valueOf(Long.parseLong(str(p, "second")));
        } catch (NumberFormatException e) {
            throw new Fail("参数错误");
        }
        // The interface names the fields (nonce, time, phone, sign); the sign covers phone, time
        // and nonce.
        String phone = third;
        if (!sign.equalsIgnoreCase(String.valueOf(buildSign(third, time, first)))) throw new Fail("签名错误");
        if (!accounts.containsKey(phone)) throw new Fail("账号不存在");
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.time = System.currentTimeMillis();
        codes.put(phone, c);
        System.out.println("[sms] to " + phone + ": 验证码 " + c.code + " (10分钟内有效)");
        return ok("验证码已发送", null);
    }

    static String buildSign(String phone, String time, String nonce) {
        if (phone.length() < 7 || time.length() < 4 || nonce.length() < 4) return null;
        return md5(phone.substring(7) + time.substring(time.length() - 4)
                + nonce.substring(nonce.length() - 4) + "yuel").substring(24);
    }

    Object[] checkCode(Map<String, String> p) {
        String phone = str(p, "Phone");
        Code c = codes.get(phone);
        if (c == null) throw new Fail("请先获取验证码");
        if (System.currentTimeMillis() - c.time > CODE_TTL_MS) {
            codes.remove(phone);
            throw new Fail("验证码已过期");
        }
        if (!c.code.equals(str(p, "Code"))) throw new Fail("验证码错误");
        codes.remove(phone);
        verified.put(phone, System.currentTimeMillis());
        return ok("验证成功", null);
    }

    Object[] resetPassword(Map<String, String> p) {
        String phone = str(p, "Phone");
        String pwd = p.containsKey("Password") ? str(p, "Password") : str(p, "PassWord");
        Account a = accounts.get(phone);
        if (a == null) throw new Fail("账号不存在");
        if (!verified.containsKey(phone)) throw new Fail("请先验证手机号");
        if (pwd.isEmpty()) throw new Fail("密码不能为空");
        verified.remove(phone);
        a.password = pwd;
        return ok("密码已重置", null);
    }

    Object[] updatePassword(Map<String, String> p) {
        Account a = auth(p);
        if (!a.password.equals(str(p, "oldPwd"))) throw new Fail("原密码错误");
        String n = str(p, "newPwd");
        if (n.isEmpty()) throw new Fail("新密码不能为空");
        if (!n.equals(str(p, "newPwd2"))) throw new Fail("两次输入的密码不一致");
        a.password = n;
        return ok("密码修改成功", null);
    }

    Object[] userInfo(Map<String, String> p) {
        Account a = auth(p);
        String org = orgs.get(a.orgUid);
        Site s = sites.get(a.placeUid);
        return ok("获取成功", new Raw(obj("Phone", a.phone, "OrgName", org == null ? "" : org,
                "Name", a.name, "UserID", a.uid, "PlaceName", s == null ? "" : s.name)));
    }

    Account auth(Map<String, String> p) {
        Account a = tokens.get(str(p, "access_token"));
        if (a == null) throw new Fail(NOT_LOGGED_IN);
        return a;
    }

    // ---------------------------------------------------------------- places and AEDs

    Object[] regionsOf(int parentId) {
        List<Raw> out = new ArrayList<Raw>();
        for (Region r : regions) {
            if (r.parentId == parentId) {
                out.add(new Raw(obj("ID", r.id, "ParentID", r.parentId, "Name", r.name,
                        "CityCode", r.cityCode, "Level", r.level)));
            }
        }
        return ok("获取成功", out);
    }

    Object[] sitesOf(int districtId) {
        List<Raw> out = new ArrayList<Raw>();
        for (Site s : sites.values()) {
            if (s.districtId == districtId) {
                out.add(new Raw(obj("UID", s.uid, "PlaceName", s.name, "PlaceAddress", s.address,
                        "OrgUID", s.orgUid)));
            }
        }
        return ok("获取成功", out);
    }

    Object[] deviceList(Map<String, String> p, boolean mine, boolean plain) {
        Account a = plain ? null : auth(p);
        final double[] at = posParam(p, "loc");
        List<Aed> found = new ArrayList<Aed>();
        for (Aed d : aeds) {
            if (mine ? d.orgUid.equals(a.orgUid) : distance(at, d.pos) <= AED_RADIUS_M) found.add(d);
        }
        Collections.sort(found, new Comparator<Aed>() {
            public int compare(Aed x, Aed y) {
                return Double.compare(distance(at, x.pos), distance(at, y.pos));
            }
        });
        List<Raw> out = new ArrayList<Raw>();
        for (Aed d : found) {
            out.add(new Raw(obj("UID", d.uid, "LocationDescription", d.desc, "LocationPicPath", d.pic,
                    "Distance", (int) Math.round(distance(at, d.pos)), "Phone", d.phone, "Name", d.contact,
                    "PlaceName", d.placeName, "AEDState", d.state, "PlaceLocation", lngLat(d.pos),
                    "RegisterUID", d.registerUid, "RegisterUrl", base + "/Device/Register?UID=" + d.registerUid)));
        }
        if (plain) return ok("获取成功", out);
        return ok("获取成功", new Raw(obj("num", out.size(), "data", out)));
    }

    // ---------------------------------------------------------------- SOS

    Object[] sendSos(Map<String, String> p) {
        Account a = auth(p);
        double[] at = posParam(p, "CurrentLocation");
        Sos s = new Sos();
        s.uid = hex(8);
        s.sender = a;
        s.phone = str(p, "MobilePhone").isEmpty() ? a.phone : str(p, "MobilePhone");
        s.pos = at;
        s.created = System.currentTimeMillis();
        for (Account r : accounts.values()) {
            if (r != a && r.pos != null && distance(at, r.pos) <= SOS_RADIUS_M) {
                s.receivers.add(r);
                System.out.println("[push] getsend -> " + r.phone + " (" + r.name + ") uid=" + s.uid);
            }
        }
        soses.put(s.uid, s);
        return ok("求救已发出", new Raw(obj("uid", s.uid, "num", s.receivers.size())));
    }

    Sos sos(Map<String, String> p, String field) {
        Sos s = soses.get(str(p, field));
        if (s == null) throw new Fail("求救信息不存在");
        if (s.state == 0 && System.currentTimeMillis() - s.created >= SOS_TTL_MS) s.state = 1;
        return s;
    }

    static Raw firstAid(Sos s) {
        return new Raw(obj("UID", s.uid, "MobilePhone", s.phone, "CurrentLocation", lngLat(s.pos),
                "HelpState", s.state));
    }

    Object[] sosDetail(Map<String, String> p) {
        auth(p);
        Sos s = sos(p, "uid");
        return ok("获取成功", new Raw(obj("CreateTime", s.created, "SendNum", s.receivers.size(),
                "FirstAid", firstAid(s))));
    }

    Object[] receiverList(Map<String, String> p) {
        auth(p);
        List<Raw> out = new ArrayList<Raw>();
        for (Account r : sos(p, "uid").receivers) out.add(new Raw(obj("SendLocation", lngLat(r.pos))));
        return ok("获取成功", out);
    }

    Object[] cancelSos(Map<String, String> p) {
        Account a = auth(p);
        Sos s = sos(p, "uid");
        if (s.sender != a) throw new Fail("只有求救发起人可以撤销");
        if (s.state == 2) throw new Fail("求救已撤销");
        if (s.state != 0) throw new Fail("求救已结束");
        s.state = 2;
        return ok("求救已撤销", null);
    }

    Object[] respondDetail(Map<String, String> p) {
        Account a = auth(p);
        Sos s = sos(p, "uid");
        return ok("获取成功", new Raw(obj("IsRelay", replyOf(s, a) != null, "HelpNum", s.replies.size(),
                "FirstAid", firstAid(s))));
    }

    static Reply replyOf(Sos s, Account a) {
        for (Reply r : s.replies) if (r.account == a) return r;
        return null;
    }

    Object[] toHelp(Map<String, String> p) {
        Account a = auth(p);
        Sos s = sos(p, "UID");
        if (s.state == 2) throw new Fail("求救已撤销");
        if (s.state != 0) throw new Fail("求救已结束");
        if (s.sender == a) throw new Fail("不能响应自己的求救");
        double[] at = posParam(p, "ReplyLocation");
        Reply r = replyOf(s, a);
        boolean again = r != null;
        if (r == null) {
            r = new Reply();
            r.uid = hex(8);
            r.sos = s;
            r.account = a;
            s.replies.add(r);
            replies.put(r.uid, r);
        }
        r.pos = at;
        r.time = System.currentTimeMillis();
        System.out.println("[push] rescuerinfo -> " + s.sender.phone + " (" + s.sender.name + ") uid=" + r.uid);
        return ok(again ? "位置已更新" : "已响应求救", null);
    }

    Object[] replyList(Map<String, String> p) {
        auth(p);
        List<Raw> out = new ArrayList<Raw>();
        for (Reply r : sos(p, "uid").replies) out.add(new Raw(obj("ReplyLocation", lngLat(r.pos))));
        return ok("获取成功", out);
    }

    Object[] rescuer(Map<String, String> p) {
        auth(p);
        Reply r = replies.get(str(p, "uid"));
        if (r == null) {
            Sos s = sos(p, "uid");
            if (s.replies.isEmpty()) throw new Fail("暂无人响应");
            r = s.replies.get(s.replies.size() - 1);
        }
        List<String> others = new ArrayList<String>();
        for (Reply o : r.sos.replies) if (o != r) others.add(lngLat(o.pos));
        return ok("获取成功", new Raw(obj("CurrentReplyLocation", lngLat(r.pos), "otherReplyLocation", others,
                "CurrentLocation", lngLat(r.sos.pos), "MobilePhone", r.account.phone,
                "ReplyNum", r.sos.replies.size())));
    }

    // ---------------------------------------------------------------- positions

    /** Parses "lat,lng" as the app sends it. */
    static double[] parsePos(String s) {
        String[] parts = s == null ? new String[0] : s.split(",");
        if (parts.length != 2) throw new IllegalArgumentException("bad position " + s);
        double lat = Double.parseDouble(parts[0].trim()), lng = Double.parseDouble(parts[1].trim());
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new IllegalArgumentException("bad position " + s);
        return new double[]{lat, lng};
    }

    static double[] posParam(Map<String, String> p, String name) {
        try {
            return parsePos(str(p, name));
        } catch (IllegalArgumentException e) {
            throw new Fail("位置参数错误(" + name + ")");
        }
    }

    /** Written "lng,lat", as the app's LatLngParser reads it. */
    static String lngLat(double[] pos) {
        return num(pos[1]) + "," + num(pos[0]);
    }

    static String num(double d) {
        return new BigDecimal(Double.toString(d)).stripTrailingZeros().toPlainString();
    }

    /** Great-circle distance in metres. */
    static double distance(double[] a, double[] b) {
        double la1 = Math.toRadians(a[0]), la2 = Math.toRadians(b[0]);
        double dLat = la2 - la1, dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(la1) * Math.cos(la2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    // ---------------------------------------------------------------- parsing and JSON

    static String str(Map<String, String> p, String name) {
        String v = p.get(name);
        return v == null ? "" : v.trim();
    }

    static int intParam(Map<String, String> p, String name) {
        try {
            return Integer.parseInt(str(p, name));
        } catch (NumberFormatException e) {
            throw new Fail("参数错误(" + name + ")");
        }
    }

    static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Reads one flat JSON object with string, number, boolean or null values. */
    static class JsonReader {
        final String s;
        int i;

        JsonReader(String s) {
            this.s = s;
        }

        Map<String, String> readObject() {
            Map<String, String> m = new LinkedHashMap<String, String>();
            expect('{');
            if (peek() == '}') return m;
            while (true) {
                String k = readString();
                expect(':');
                char c = peek();
                String v;
                if (c == '"') {
                    v = readString();
                } else {
                    int start = i;
                    while (i < s.length() && ",}".indexOf(s.charAt(i)) < 0) i++;
                    v = s.substring(start, i).trim();
                    if (v.isEmpty()) throw new Fail("请求格式错误");
                    if ("null".equals(v)) v = null;
                }
                if (v != null) m.put(k, v);
                char d = peek();
                i++;
                if (d == '}') return m;
                if (d != ',') throw new Fail("请求格式错误");
            }
        }

        char peek() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
            if (i >= s.length()) throw new Fail("请求格式错误");
            return s.charAt(i);
        }

        void expect(char c) {
            if (peek() != c) throw new Fail("请求格式错误");
            i++;
        }

        String readString() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (i < s.length()) {
                char c = s.charAt(i++);
                if (c == '"') return sb.toString();
                if (c != '\\') { sb.append(c); continue; }
                if (i >= s.length()) break;
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u':
                        if (i + 4 > s.length()) throw new Fail("请求格式错误");
                        sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: sb.append(e);
                }
            }
            throw new Fail("请求格式错误");
        }
    }

    /** obj("k1", v1, "k2", v2, ...) renders a JSON object. */
    static String obj(Object... kv) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            if (i > 0) sb.append(',');
            sb.append(quote(String.valueOf(kv[i]))).append(':').append(val(kv[i + 1]));
        }
        return sb.append('}').toString();
    }

    static String val(Object v) {
        if (v == null) return "null";
        if (v instanceof Raw) return ((Raw) v).s;
        if (v instanceof Number || v instanceof Boolean) return v.toString();
        if (v instanceof List) {
            StringBuilder sb = new StringBuilder("[");
            for (Object o : (List<?>) v) sb.append(sb.length() > 1 ? "," : "").append(val(o));
            return sb.append(']').toString();
        }
        return quote(v.toString());
    }

    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20 || c == 0x2028 || c == 0x2029) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    static String md5(String s) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Random lowercase hex id of the given number of bytes (tokens, SOS and reply uids). */
    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return toHex(b);
    }

    static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }
}
