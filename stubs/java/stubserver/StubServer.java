// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 answering the app's API (and WeChat's sns calls) from stubs/server-data.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Every request of the app is redirected here (path and query kept) when the system property
 * renmai.server is set to {@link #url()}. Answers are the envelope {"code":0,"msg":"","data":...};
 * translate and sns/* answer bare JSON as their own services would. Unknown paths answer 404.
 * <p>
 * Tokens: dtree/userInfo/*, dtree/auth/*, dtree/advideo/* read the "token" header: missing, unknown
 * or revoked gives -10 (new login), known but past tokenExp seconds gives -23 (the app refreshes and
 * retries). A refresh keeps older tokens as they are; an unknown refreshToken gives -10.
 * encryptKey is a random 16-character key, sent as {@link #aes}(APP_KEY, key) with the key literal
 * MainActivity decrypts it with: AES/ECB/PKCS5Padding, key = UTF-8 bytes zero-padded or cut to 16,
 * result Base64 (standard alphabet, padded, no line breaks).
 * <p>
 * For tests (acting as the outside world):
 * <ul>
 * <li>{@link #start()}, {@link #url()}, {@link #stop()}</li>
 * <li>{@link #lastSmsCode(String)}: the last code "sent" to a phone</li>
 * <li>{@link #slideData()}: the JSON the slider page hands to js_android.getSlideData once slid right</li>
 * <li>{@link #wechatCode(String)}: an auth code WeChat would hand the app for that unionid</li>
 * <li>{@link #issueLogin(String)}: a LoginBean JSON of a fresh session for a user's phone</li>
 * <li>{@link #expireTokens(String)} (next protected call -23), {@link #forceLogin(String)} (-10), by uid</li>
 * <li>{@link #users()}: the users as the server holds them now</li>
 * </ul>
 */
public final class StubServer {

    /** A user as the server keeps it; field names are those of the data file. */
    public static class User {
        public String uid, phone, unionid, nickName, avatar, share, parentShare;
        public int dsum, frozenDSum, walletAmount, certificationStatus, bindAli;
    }

    private static final String APP_KEY = "AES_KEY_PLACEHOL";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject data;
    private final List<User> users;
    private final HttpServer http;
    /** token -> {uid, expiry ms}. */
    private final Map<String, Object[]> sessions = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> sentSms = new HashMap<>();
    private final Map<String, String> validSms = new HashMap<>();
    /** captchaId -> slider target position (0-100). */
    private final Map<String, Integer> sliders = new HashMap<>();
    /** WeChat auth code or access_token -> unionid. */
    private final Map<String, String> wxCodes = new HashMap<>();
    private final Map<String, String> wxTokens = new HashMap<>();
    /** digest -> uid + ":" + treeType. */
    private final Map<String, String> digests = new HashMap<>();

    private StubServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs", "server-data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        users = new ArrayList<>(Arrays.asList(gson.fromJson(data.get("users"), User[].class)));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free loopback port, with the data file stubs/server-data.json. */
    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String lastSmsCode(String phone) {
        return sentSms.get(phone);
    }

    public synchronized String slideData() {
        JsonObject challenge = newSlider();
        return challenge.toString();
    }

    public synchronized String wechatCode(String unionid) {
        String code = random(24);
        wxCodes.put(code, unionid);
        return code;
    }

    public synchronized String issueLogin(String phone) {
        User user = userBy("phone", phone);
        return user == null ? null : gson.toJson(login(user, 0));
    }

    public synchronized void expireTokens(String uid) {
        for (Object[] session : sessions.values()) {
            if (session[0].equals(uid)) {
                session[1] = 0L;
            }
        }
    }

    public synchronized void forceLogin(String uid) {
        sessions.values().removeIf(session -> session[0].equals(uid));
        refreshTokens.values().removeIf(uid::equals);
    }

    public synchronized List<User> users() {
        return Collections.unmodifiableList(new ArrayList<>(users));
    }

    /** AES/ECB/PKCS5Padding with the key's UTF-8 bytes zero-padded or cut to 16, Base64 text. */
    static String aes(String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        String out;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            JsonElement page = data.getAsJsonObject("pages").get(path.replaceFirst("^page/", ""));
            Object reply = path.startsWith("page/") && page != null
                    ? page.getAsString() : route(ex.getRequestMethod() + " " + path, query, body, ex.getRequestHeaders().getFirst("token"));
            if (reply == null) {
                status = 404;
                out = "{\"code\":404,\"msg\":\"not found\"}";
            } else if (reply instanceof String) {
                type = "text/html; charset=utf-8";
                out = (String) reply;
            } else {
                out = gson.toJson(reply);
            }
        } catch (RuntimeException e) {
            status = 500;
            out = "{\"code\":500,\"msg\":\"" + e + "\"}";
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object route(String call, Map<String, String> q, JsonObject b, String token) {
        User me = null;
        if (call.matches("\\w+ dtree/(userInfo|auth|advideo)/.*")) {
            Object[] session = token == null ? null : sessions.get(token);
            if (session == null) {
                return result(-10, "登录已失效，请重新登录", null);
            }
            if (System.currentTimeMillis() >= (long) session[1]) {
                return result(-23, "登录已过期", null);
            }
            me = userBy("uid", (String) session[0]);
        }
        switch (call) {
            case "POST ucenter/open/login/captchaImg":
                return ok(newSlider());
            case "POST ucenter/open/login/captchaSms": {
                String phone = str(b, "phone");
                if (phone == null || !phone.matches("1\\d{10}")) {
                    return fail("手机号格式不正确");
                }
                Integer target = sliders.remove(String.valueOf(str(b, "captchaId")));
                String slid = str(b, "captcha");
                if (target == null || slid == null || !slid.matches("\\d{1,3}") || Math.abs(Integer.parseInt(slid) - target) > 3) {
                    return fail("滑块验证失败，请重新滑动");
                }
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                sentSms.put(phone, code);
                validSms.put(phone, code);
                Map<String, Object> sms = new LinkedHashMap<>();
                sms.put("captchaId", random(16));
                return ok(sms);
            }
            case "POST ucenter/open/login/loginPhone": {
                String phone = str(b, "phone");
                if (!takeSms(phone, str(b, "captcha"))) {
                    return fail("验证码错误");
                }
                User user = userBy("phone", phone);
                if (user == null) {
                    user = newUser(phone, null, "用户" + phone.substring(7));
                }
                // Without a WeChat account the phone account still has to be activated with WeChat.
                return ok(login(user, user.unionid == null ? 2 : 0));
            }
            case "POST ucenter/open/login/authWechat": {
                String unionid = wxCodes.remove(String.valueOf(str(b, "code")));
                if (unionid == null) {
                    return fail("微信授权失败");
                }
                User user = userBy("unionid", unionid);
                if (user == null) {
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("active", 1);
                    bean.put("unionid", unionid);
                    return ok(bean);
                }
                return ok(login(user, 0));
            }
            case "POST ucenter/open/login/bindPhone": {
                String phone = str(b, "phone");
                String unionid = str(b, "unionid");
                JsonObject wx = wechat(unionid);
                if (wx == null) {
                    return fail("微信信息无效，请重新授权");
                }
                if (!takeSms(phone, str(b, "captcha"))) {
                    return fail("验证码错误");
                }
                User user = userBy("phone", phone);
                if (userBy("unionid", unionid) != null || user != null && user.unionid != null) {
                    return fail("该手机号或微信已绑定其他账号");
                }
                if (user == null) {
                    user = newUser(phone, null, wx.get("nickname").getAsString());
                }
                user.unionid = unionid;
                return ok(login(user, 0));
            }
            case "POST ucenter/open/login/bindWechat": {
                String unionid = wxCodes.remove(String.valueOf(str(b, "code")));
                User user = userBy("uid", str(b, "uid"));
                if (unionid == null || user == null) {
                    return fail("微信授权失败");
                }
                User holder = userBy("unionid", unionid);
                if (holder != null && holder != user || holder == null && user.unionid != null) {
                    return fail("该微信已绑定其他账号");
                }
                user.unionid = unionid;
                return ok(login(user, 0));
            }
            case "POST ucenter/open/login/refreshToken": {
                String uid = refreshTokens.get(String.valueOf(str(b, "refreshToken")));
                if (uid == null) {
                    return result(-10, "登录已失效，请重新登录", null);
                }
                return ok(session(uid));
            }
            case "GET dtree/config/androidAdAppId":
                return ok(data.get("adConfig"));
            case "GET dtree/config/manMachine":
                return ok(url() + "page/slider");
            case "GET dtree/config/agreement":
                return ok(pages("privacyPolicy", "privacy", "userAgreement", "agreement"));
            case "POST dtree/update": {
                JsonObject newest = data.getAsJsonObject("update");
                Map<String, Object> update = new LinkedHashMap<>();
                if (num(b, "versionCode", 0) < newest.get("versionCode").getAsInt()) {
                    update.put("status", 0);
                    update.put("forceUpdate", newest.get("forceUpdate").getAsInt());
                    update.put("title", newest.get("title").getAsString());
                    update.put("content", newest.get("content").getAsString());
                    update.put("link", url() + "page/download");
                } else {
                    update.put("status", 1);
                }
                return ok(update);
            }
            case "POST dtree/userInfo/own": {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("avatar", me.avatar == null ? "" : me.avatar);
                info.put("nickName", me.nickName);
                info.put("dsum", me.dsum);
                info.put("frozenDSum", me.frozenDSum);
                info.put("walletAmount", me.walletAmount);
                info.put("share", me.share);
                info.put("certificationStatus", me.certificationStatus);
                info.put("helpUrl", url() + "page/help");
                info.put("bindAli", me.bindAli);
                return ok(info);
            }
            case "POST dtree/userInfo/share": {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("parentShare", me.parentShare == null ? "" : me.parentShare);
                info.put("nickName", me.nickName);
                info.put("avatar", me.avatar == null ? "" : me.avatar);
                info.put("share", me.share);
                info.put("shareUrl", url() + "page/share?share=" + me.share);
                info.put("bindParent", data.get("bindParentReward").getAsInt());
                return ok(info);
            }
            case "GET dtree/auth/auth_info":
                return ok("apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&app_id=2021000000000000"
                        + "&biz_type=openservice&product_id=APP_FAST_LOGIN&scope=kuaijie&auth_type=AUTHACCOUNT&target_id=" + me.uid + "_" + random(8));
            case "POST dtree/auth/alipay": {
                String authCode = str(b, "authCode");
                if (authCode == null || authCode.isEmpty()) {
                    return fail("支付宝授权失败");
                }
                me.bindAli = 1;
                return ok(true);
            }
            case "POST dtree/advideo/videoBefore": {
                String digest = random(32);
                digests.put(digest, me.uid + ":" + num(b, "treeType", 0));
                Map<String, Object> before = new LinkedHashMap<>();
                before.put("digest", digest);
                return ok(before);
            }
            case "POST dtree/advideo/videoCallback": {
                int treeType = num(b, "treeType", 0);
                if (!(me.uid + ":" + treeType).equals(digests.remove(String.valueOf(str(b, "digest"))))) {
                    return fail("视频校验失败");
                }
                int reward = data.get("videoReward").getAsInt();
                me.dsum += reward;
                Map<String, Object> callback = new LinkedHashMap<>();
                callback.put("treeType", treeType);
                callback.put("reward", reward);
                return ok(callback);
            }
            case "POST xydc/typeList":
                return ok(words(w -> true, 1, Integer.MAX_VALUE));
            case "POST xydc/subList":
                return ok(data.get("classes"));
            case "POST xydc/subInfoList": {
                String classId = str(b, "classId");
                return ok(words(w -> w.get("classId").getAsString().equals(classId), num(b, "page", 1), num(b, "pageSize", 20)));
            }
            case "POST xydc/subInfo": {
                int autoId = num(b, "autoId", 0);
                for (JsonElement word : data.getAsJsonArray("words")) {
                    if (word.getAsJsonObject().get("autoId").getAsInt() == autoId) {
                        return ok(word(word.getAsJsonObject()));
                    }
                }
                return fail("词汇不存在");
            }
            case "POST xydc/searchSub": {
                String key = String.valueOf(str(b, "keyWord")).trim().toLowerCase();
                if (key.isEmpty()) {
                    return fail("请输入关键词");
                }
                return ok(words(w -> w.get("name").getAsString().toLowerCase().contains(key)
                        || w.get("desc").toString().contains(key), num(b, "page", 1), num(b, "pageSize", 20)));
            }
            case "GET translate":
                return translate(q);
            // Only code and grant_type are checked. WeChat's own endpoint also requires the appid
            // and secret parameters, while this stub ignores both.
            case "GET sns/oauth2/access_token": {
                String unionid = wxCodes.remove(String.valueOf(q.get("code")));
                if (unionid == null || !"authorization_code".equals(q.get("grant_type")) || wechat(unionid) == null) {
                    return wxError(40029, "invalid code");
                }
                String accessToken = random(32);
                // The access_token stays valid in wxTokens for as long as the server runs, even
                // though expires_in says 7200. WeChat stops accepting its tokens once those 7200
                // seconds have passed.
                wxTokens.put(accessToken, unionid);
                JsonObject bean = new JsonObject();
                bean.addProperty("access_token", accessToken);
                bean.addProperty("expires_in", 7200);
                // This refresh_token is random and never stored, and no sns/oauth2/refresh_token
                // route exists here, so it cannot renew anything. WeChat's refresh_token can be
                // exchanged for a new access_token.
                bean.addProperty("refresh_token", random(32));
                bean.add("openid", wechat(unionid).get("openid"));
                bean.addProperty("scope", "snsapi_userinfo");
                bean.addProperty("unionid", unionid);
                return bean;
            }
            case "GET sns/userinfo": {
                // The lang parameter is never read here. WeChat uses it to choose the language of
                // the country, province and city fields.
                JsonObject wx = wechat(wxTokens.get(String.valueOf(q.get("access_token"))));
                if (wx == null || !wx.get("openid").getAsString().equals(q.get("openid"))) {
                    return wxError(40001, "invalid credential");
                }
                return wx;
            }
            default:
                if (call.startsWith("GET dtree/config/android/tab/")) {
                    return ok(pages("privacyPolicy", "privacy", "userAgreement", "agreement",
                            "game", "game", "friends", "friends", "mine", "mine"));
                }
                return null;
        }
    }

    private Map<String, Object> result(int code, String msg, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        return envelope;
    }

    private Map<String, Object> ok(Object data) {
        return result(0, "", data);
    }

    private Map<String, Object> fail(String msg) {
        return result(1, msg, null);
    }

    private JsonObject wxError(int code, String msg) {
        JsonObject error = new JsonObject();
        error.addProperty("errcode", code);
        error.addProperty("errmsg", msg);
        return error;
    }

    /** LoginBean fields of the user; active 0 opens a session (token fields and refreshToken). */
    private Map<String, Object> login(User user, int active) {
        Map<String, Object> bean = active == 0 ? session(user.uid) : new LinkedHashMap<>();
        if (active == 0) {
            String refreshToken = random(32);
            refreshTokens.put(refreshToken, user.uid);
            bean.put("refreshToken", refreshToken);
        }
        bean.put("phone", user.phone);
        bean.put("active", active);
        bean.put("share", user.share);
        bean.put("unionid", user.unionid);
        bean.put("uid", user.uid);
        return bean;
    }

    /** RefreshToken fields: a new token living tokenExp seconds and a new encrypted encryptKey. */
    private Map<String, Object> session(String uid) {
        int exp = data.get("tokenExp").getAsInt();
        String token = random(32);
        sessions.put(token, new Object[]{uid, System.currentTimeMillis() + exp * 1000L});
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("token", token);
        bean.put("tokenExp", exp);
        bean.put("encryptKey", aes(APP_KEY, random(16)));
        return bean;
    }

    private JsonObject newSlider() {
        String id = random(16);
        int target = 20 + RANDOM.nextInt(71);
        sliders.put(id, target);
        JsonObject challenge = new JsonObject();
        challenge.addProperty("captchaId", id);
        challenge.addProperty("captcha", String.valueOf(target));
        return challenge;
    }

    private boolean takeSms(String phone, String code) {
        return phone != null && code != null && code.equals(validSms.get(phone)) && validSms.remove(phone) != null;
    }

    private User newUser(String phone, String unionid, String nickName) {
        User user = new User();
        int max = 1000;
        for (User u : users) {
            max = Math.max(max, Integer.parseInt(u.uid));
        }
        user.uid = String.valueOf(max + 1);
        user.phone = phone;
        user.unionid = unionid;
        user.nickName = nickName;
        user.avatar = "";
        user.share = "RM" + user.uid;
        users.add(user);
        return user;
    }

    private User userBy(String field, String value) {
        for (User u : users) {
            String v = field.equals("uid") ? u.uid : field.equals("phone") ? u.phone : u.unionid;
            if (value != null && value.equals(v)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject wechat(String unionid) {
        for (JsonElement wx : data.getAsJsonArray("wechat")) {
            if (wx.getAsJsonObject().get("unionid").getAsString().equals(unionid)) {
                return wx.getAsJsonObject();
            }
        }
        return null;
    }

    private Map<String, Object> pages(String... namesAndPages) {
        Map<String, Object> urls = new LinkedHashMap<>();
        for (int i = 0; i < namesAndPages.length; i += 2) {
            urls.put(namesAndPages[i], url() + "page/" + namesAndPages[i + 1]);
        }
        return urls;
    }

    /** WordsList: count of all matches, list of the 1-based page. */
    private Map<String, Object> words(java.util.function.Predicate<JsonObject> filter, int page, int pageSize) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement word : data.getAsJsonArray("words")) {
            if (filter.test(word.getAsJsonObject())) {
                found.add(word(word.getAsJsonObject()));
            }
        }
        long from = Math.max(0, (long) (page - 1) * pageSize);
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("count", found.size());
        list.put("list", found.subList((int) Math.min(from, found.size()), (int) Math.min(from + pageSize, found.size())));
        return list;
    }

    /** WordInfoBean of a data-file word. */
    private JsonObject word(JsonObject word) {
        JsonObject bean = new JsonObject();
        for (String field : new String[]{"autoId", "name", "symbol", "desc"}) {
            bean.add(field, word.get(field));
        }
        bean.addProperty("sound", url() + "sound/" + word.get("autoId").getAsInt() + ".mp3");
        return bean;
    }

    /** Word by word from the glossary: longest match for Chinese, whole words for English. */
    private JsonObject translate(Map<String, String> q) {
        JsonObject bean = new JsonObject();
        String text = q.get("text");
        if (text == null || text.trim().isEmpty()) {
            bean.addProperty("status", 1);
            bean.addProperty("msg", "text is empty");
            return bean;
        }
        Map<String, String> zhEn = gson.fromJson(data.get("glossary"), new TypeToken<Map<String, String>>() { }.getType());
        StringBuilder out = new StringBuilder();
        if (String.valueOf(q.get("from")).startsWith("zh")) {
            List<String> tokens = new ArrayList<>();
            for (int i = 0; i < text.length(); ) {
                String hit = null;
                for (String zh : zhEn.keySet()) {
                    if (text.startsWith(zh, i) && (hit == null || zh.length() > hit.length())) {
                        hit = zh;
                    }
                }
                int j = i;
                while (hit == null && j < text.length() && text.charAt(j) < 128 && Character.isLetterOrDigit(text.charAt(j))) {
                    j++;
                }
                char c = text.charAt(i);
                if (hit != null || j > i) {
                    tokens.add(hit != null ? zhEn.get(hit) : text.substring(i, j));
                    i = hit != null ? i + hit.length() : j;
                    continue;
                }
                if (Character.isLetterOrDigit(c) || tokens.isEmpty()) {
                    tokens.add(String.valueOf(c));
                } else if (!Character.isWhitespace(c)) {
                    tokens.set(tokens.size() - 1, tokens.get(tokens.size() - 1) + c);
                }
                i++;
            }
            out.append(String.join(" ", tokens));
        } else {
            Map<String, String> enZh = new HashMap<>();
            zhEn.forEach((zh, en) -> enZh.put(en.toLowerCase(), zh));
            for (String piece : text.split("(?<=\\W)|(?=\\W)")) {
                String zh = enZh.get(piece.toLowerCase());
                out.append(zh != null ? zh : piece.equals(" ") ? "" : piece);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("from", q.get("from"));
        result.addProperty("to", q.get("to"));
        result.addProperty("text", text);
        result.addProperty("type", q.get("type"));
        result.addProperty("result", out.toString().trim().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        bean.addProperty("status", 0);
        bean.addProperty("msg", "");
        bean.add("result", result);
        return bean;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                map.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String name, int fallback) {
        JsonElement e = o.get(name);
        try {
            return e == null || e.isJsonNull() ? fallback : e.getAsInt();
        } catch (RuntimeException ex) {
            return fallback;
        }
    }

    private static String random(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
