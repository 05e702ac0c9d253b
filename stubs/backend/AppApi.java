/*
 * Part of the local stand-in server (see BackendServer): the app's own API as ApiService calls it
 * (paths, bodies and JSON names from network/ApiService.kt and network/entity). Users live in
 * memory for the server's life: init gives a device a user and a token; the user's power is never
 * VIP; pay goods are the plans of goods.json (billing stays unpaid). Lists come from the data files, paged
 * and filtered by the request.
 */
package backend;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.Call;
import static backend.BackendServer.Route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class AppApi {

    /** ApiService's AUTH_API path. */
    static final String AUTH_PATH = "/open/func/AyVhjo";

    private static final int PAGE_SIZE = 4;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One user of the server's life time. */
    static final class User {
        final long id;
        final String deviceId;
        final long regTime;
        volatile String token;
        volatile boolean isNew = true;
        volatile long lastTime;
        volatile int coinCount;
        volatile int paperCount;
        volatile long countDay;
        volatile String fcmToken = "";
        final List<String> feedback = new ArrayList<>();
        final List<JsonObject> boxReports = new ArrayList<>();
        volatile JsonObject afInfo = new JsonObject();

        User(long id, String deviceId) {
            this.id = id;
            this.deviceId = deviceId;
            this.regTime = System.currentTimeMillis() / 1000;
        }
    }

    static final Map<String, User> usersByDevice = new ConcurrentHashMap<>();
    static final Map<String, User> usersByToken = new ConcurrentHashMap<>();

    private AppApi() {
    }

    static void register(Map<String, Route> r) {
        r.put(AUTH_PATH, AppApi::init);
        r.put("/api/user/getClientPushStrategy", c -> pushStrategy(c));
        r.put("/api/user/fcmToken", AppApi::fcmToken);
        r.put("/api/sys/scannerBox", AppApi::scannerBox);
        r.put("/api/content/imageResourceList", AppApi::imageResourceList);
        r.put("/api/content/businessCardList", AppApi::businessCardList);
        r.put("/api/sys/deepLink", AppApi::deepLink);
        r.put("/api/sys/styleTemplateList", AppApi::styleTemplateList);
        r.put("/api/user/addScanCount", AppApi::addScanCount);
        r.put("/api/pay/queryPayGoods", AppApi::queryPayGoods);
        r.put("/api/user/updateAfInfo", AppApi::updateAfInfo);
        r.put("/api/pay/getUserPower", AppApi::getUserPower);
        r.put("/api/sys/getConfig", AppApi::getConfig);
        r.put("/api/content/foodInfoList", AppApi::foodInfoList);
        r.put("/api/content/currencyList", AppApi::currencyList);
        r.put("/open/func/DohSxp", AppApi::feedback);
        r.put("/open/func/HipOwq", AppApi::shopWebsiteList);
        r.put("/open/func/nlPMrg", AppApi::checkVersion);
        r.put("/api/ai/foodAnalysis", Recognizer::foodAnalysis);
        r.put("/api/image/coinCheck", Recognizer::coinCheck);
        r.put("/api/content/couponsList", AppApi::couponsList);
        r.put("/api/content/couponsTypeList", AppApi::couponsTypeList);
        r.put("/api/content/couponsListV2", AppApi::couponsList);
        r.put("/api/content/couponsTypeListV2", AppApi::couponsTypeList);
    }

    // ---- users ----

    /** Init: the device's user (made on first sight) with a fresh token. */
    static JsonElement init(Call c) throws ApiError {
        String deviceId = Data.str(c.base(), "device_id", "");
        if (deviceId.isEmpty()) throw new ApiError(BackendServer.CODE_ERROR, "device_id missing");
        User user = usersByDevice.computeIfAbsent(deviceId, d -> new User(100000L + Data.hash(d) % 900000L, d));
        synchronized (user) {
            if (user.token != null) {
                usersByToken.remove(user.token);
                user.isNew = false;
            }
            user.token = randomText(32);
            user.lastTime = System.currentTimeMillis() / 1000;
            usersByToken.put(user.token, user);
        }
        JsonObject data = new JsonObject();
        data.add("user_info", userInfo(user));
        data.add("user_power", userPower(user));
        data.addProperty("token", user.token);
        return data;
    }

    /** The user of the request's token: -5 when it is missing or unknown, -8 when another device holds it. */
    static User requireUser(Call c, String tokenOverride) throws ApiError {
        String token = tokenOverride != null && !tokenOverride.isEmpty() ? tokenOverride : c.header("token");
        if (token == null || token.isEmpty()) throw new ApiError(BackendServer.CODE_TOKEN_EXPIRED, "token expired");
        User user = usersByToken.get(token);
        if (user == null) throw new ApiError(BackendServer.CODE_TOKEN_EXPIRED, "token expired");
        String deviceId = Data.str(c.base(), "device_id", "");
        if (!deviceId.isEmpty() && !deviceId.equals(user.deviceId)) {
            throw new ApiError(BackendServer.CODE_TOKEN_OTHER_DEVICE, "token of another device");
        }
        return user;
    }

    static JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("account_type", 0);
        o.addProperty("user_type", 0);
        o.addProperty("reg_time", u.regTime);
        o.addProperty("last_time", u.lastTime);
        o.addProperty("is_new_user", u.isNew ? 1 : 0);
        return o;
    }

    /** Never VIP: no subscription, no lifetime flag, no item; today's scan counts and the daily limits. */
    static JsonObject userPower(User u) {
        rollDay(u);
        JsonObject conf = Data.object("config");
        JsonObject o = new JsonObject();
        o.addProperty("subscription_status", 0);
        o.addProperty("is_vip", 0);
        o.addProperty("vip_expire_time", 0);
        o.addProperty("vip_left_second", 0);
        o.addProperty("life_time_flag", 0);
        o.addProperty("item_id", "");
        o.addProperty("coin_scan_count", u.coinCount);
        o.addProperty("coin_scan_daily_limit", Data.integer(conf, "coin_scan_daily_limit", 3));
        o.addProperty("paper_scan_count", u.paperCount);
        o.addProperty("paper_scan_daily_limit", Data.integer(conf, "paper_scan_daily_limit", 3));
        return o;
    }

    private static void rollDay(User u) {
        long day = System.currentTimeMillis() / 86_400_000L;
        synchronized (u) {
            if (u.countDay != day) {
                u.countDay = day;
                u.coinCount = 0;
                u.paperCount = 0;
            }
        }
    }

    static JsonElement getUserPower(Call c) throws ApiError {
        JsonObject data = new JsonObject();
        data.add("user_power", userPower(requireUser(c, null)));
        return data;
    }

    /** type 1 counts a coin scan, 2 a banknote scan (AddScanCountReq). */
    static JsonElement addScanCount(Call c) throws ApiError {
        User u = requireUser(c, null);
        int type = c.integer("type", 0);
        rollDay(u);
        synchronized (u) {
            if (type == 1) u.coinCount++;
            else if (type == 2) u.paperCount++;
            else throw new ApiError(BackendServer.CODE_ERROR, "unknown scan type " + type);
        }
        return null;
    }

    static JsonElement fcmToken(Call c) throws ApiError {
        User u = requireUser(c, null);
        String token = c.str("token", "");
        if (token.isEmpty()) throw new ApiError(BackendServer.CODE_ERROR, "token empty");
        u.fcmToken = token;
        JsonObject data = new JsonObject();
        data.addProperty("user_id", String.valueOf(u.id));
        return data;
    }

    static JsonElement updateAfInfo(Call c) throws ApiError {
        User u = requireUser(c, null);
        u.afInfo = c.json().deepCopy();
        return null;
    }

    /** Scanned-product reports (ScannerBoxReq) are kept with the user; the reply carries no data. */
    static JsonElement scannerBox(Call c) throws ApiError {
        JsonObject req = c.json();
        if (!req.has("func_id") || !req.has("code")) throw new ApiError(BackendServer.CODE_ERROR, "func_id and code required");
        String token = c.header("token");
        User u = token == null ? null : usersByToken.get(token);
        if (u != null) {
            synchronized (u.boxReports) {
                u.boxReports.add(req.deepCopy());
            }
        }
        return null;
    }

    // ---- content ----

    static JsonElement pushStrategy(Call c) {
        JsonObject data = new JsonObject();
        data.add("list", Data.array("push", "list").deepCopy());
        return data;
    }

    /** Image resources of the requested type (ImageResourceListReq.type), each with a served image. */
    static JsonElement imageResourceList(Call c) {
        int type = c.integer("type", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.array("images", "list")) {
            JsonObject o = e.getAsJsonObject();
            if (Data.integer(o, "type", 0) != type) continue;
            JsonObject item = o.deepCopy();
            item.addProperty("img_url", c.baseUrl() + "static/img/resource-" + Data.integer(o, "id", 0) + ".png?w=720&h=1280");
            out.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("img_list", out);
        return data;
    }

    static JsonElement businessCardList(Call c) {
        JsonObject data = new JsonObject();
        data.add("list", Data.withBase(Data.array("cards", "list"), c.baseUrl()));
        return data;
    }

    static JsonElement styleTemplateList(Call c) {
        JsonObject data = new JsonObject();
        data.add("list", Data.withBase(Data.array("styles", "list"), c.baseUrl()));
        return data;
    }

    /** The page a deep link opens: the first rule whose word occurs in the link or its campaign; 0 when none. */
    static JsonElement deepLink(Call c) throws ApiError {
        String link = c.str("deep_link", "");
        if (link.isEmpty()) throw new ApiError(BackendServer.CODE_ERROR, "deep_link empty");
        String text = (link + " " + c.str("camp", "")).toLowerCase(Locale.ROOT);
        int pageId = 0;
        for (JsonElement e : Data.array("deeplink", "rules")) {
            JsonObject rule = e.getAsJsonObject();
            if (text.contains(Data.str(rule, "word", "\u0000").toLowerCase(Locale.ROOT))) {
                pageId = Data.integer(rule, "page_id", 0);
                break;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("page_id", pageId);
        return data;
    }

    /** The subscription plans of goods.json; buying one never completes here (billing stays unpaid). */
    static JsonElement queryPayGoods(Call c) {
        JsonObject data = new JsonObject();
        data.add("list", Data.array("goods", "list").deepCopy());
        return data;
    }

    /**
     * The app settings, plain under app_conf and also encrypted the way DecryptUtil reads them:
     * sign_key is a random 16-character key encrypted with the last 16 characters of
     * (aes_key + user id) as key and IV; encryp_buffer is the app_conf JSON encrypted with that
     * key as key and IV (AES/CBC/PKCS5Padding, Base64 without wrapping, as AESUtil). The client
     * code holds no aes_key of its own: the one used here is the made-up value in config.json.
     */
    static JsonElement getConfig(Call c) throws ApiError {
        User u = requireUser(c, null);
        JsonObject conf = Data.object("config");
        JsonObject appConf = conf.getAsJsonObject("app_conf");
        String a = Data.str(conf, "aes_key", "") + u.id;
        if (a.length() < 16) throw new ApiError(BackendServer.CODE_ERROR, "aes key too short");
        String outerKey = a.substring(a.length() - 16);
        String innerKey = randomText(16);
        JsonObject data = new JsonObject();
        data.addProperty("sign_key", aesEncrypt(innerKey, outerKey));
        data.addProperty("encryp_buffer", aesEncrypt(BackendServer.GSON.toJson(appConf), innerKey));
        data.add("app_conf", appConf.deepCopy());
        return data;
    }

    static String aesEncrypt(String text, String keyAndIv) {
        try {
            byte[] k = keyAndIv.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Coins (type 1) or banknotes (type 2), PAGE_SIZE a page; next_page_no stays at the page on the last one. */
    static JsonElement currencyList(Call c) {
        int type = c.integer("type", 1);
        int page = Math.max(1, c.integer("page_no", 1));
        JsonArray all = new JsonArray();
        for (JsonElement e : Data.array("currency", "list")) {
            JsonObject o = e.getAsJsonObject();
            if (Data.integer(o, "type", 0) != type) continue;
            JsonObject item = o.deepCopy();
            int id = Data.integer(o, "id", 0);
            String shape = type == 1 ? "coin" : "note";
            item.addProperty("obverse_url", c.baseUrl() + "static/img/" + shape + "-" + id + "-obverse.png");
            item.addProperty("reverse_url", c.baseUrl() + "static/img/" + shape + "-" + id + "-reverse.png");
            all.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", Data.page(all, page, PAGE_SIZE));
        data.addProperty("next_page_no", Data.hasPage(all, page, PAGE_SIZE) ? page + 1 : page);
        return data;
    }

    /** Food products as FoodInfoItem, PAGE_SIZE a page. */
    static JsonElement foodInfoList(Call c) {
        int page = Math.max(1, c.integer("page_no", 1));
        JsonArray all = new JsonArray();
        for (JsonElement e : Data.array("foods", "products")) {
            JsonObject p = e.getAsJsonObject();
            String code = Data.str(p, "code", "");
            JsonObject item = new JsonObject();
            item.addProperty("id", code);
            item.addProperty("product_name", Data.str(p, "product_name", ""));
            item.addProperty("ingredients_text", Data.str(p, "ingredients_text", ""));
            item.addProperty("nutriscore_grade", Data.str(p, "nutriscore_grade", ""));
            item.addProperty("nova_group", Data.integer(p, "nova_group", 0));
            item.addProperty("quantity", Data.str(p, "quantity", ""));
            item.addProperty("product_quantity", Data.str(p, "product_quantity", ""));
            item.addProperty("product_quantity_unit", Data.str(p, "product_quantity_unit", ""));
            item.addProperty("image_front_url", c.baseUrl() + "static/img/food-" + code + "-front.png");
            item.addProperty("image_url", c.baseUrl() + "static/img/food-" + code + ".png");
            item.addProperty("quote", Data.str(p, "quote", ""));
            all.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", Data.page(all, page, PAGE_SIZE));
        data.addProperty("next_page_no", Data.hasPage(all, page, PAGE_SIZE) ? page + 1 : page);
        return data;
    }

    /**
     * The public food database's v3 product answer for a barcode (the path ends in "<code>.json"):
     * status "success" with the product from the data file, or "failure" when it is not there.
     */
    static JsonObject productLookup(Call c, String last) {
        String code = last.endsWith(".json") ? last.substring(0, last.length() - 5) : last;
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        for (JsonElement e : Data.array("foods", "products")) {
            JsonObject p = e.getAsJsonObject();
            if (!code.equals(Data.str(p, "code", null))) continue;
            String img = c.baseUrl() + "static/img/food-" + code;
            JsonObject product = new JsonObject();
            product.addProperty("_id", code);
            product.addProperty("code", code);
            product.addProperty("brands", Data.str(p, "brands", ""));
            product.addProperty("categories", Data.str(p, "categories", ""));
            product.addProperty("product_name", Data.str(p, "product_name", ""));
            product.addProperty("ingredients_text", Data.str(p, "ingredients_text", ""));
            product.add("nutriments", p.get("nutriments").deepCopy());
            JsonObject images = new JsonObject();
            images.add("front", display(img + "-front.png"));
            images.add("ingredients", display(img + "-ingredients.png"));
            product.add("selected_images", images);
            product.addProperty("nutriscore_grade", Data.str(p, "nutriscore_grade", ""));
            product.addProperty("nova_group", Data.integer(p, "nova_group", 0));
            product.addProperty("quantity", Data.str(p, "quantity", ""));
            product.addProperty("product_quantity", Data.str(p, "product_quantity", ""));
            product.addProperty("product_quantity_unit", Data.str(p, "product_quantity_unit", ""));
            product.addProperty("image_front_url", img + "-front.png");
            product.addProperty("image_url", img + ".png");
            product.addProperty("image_front_thumb_url", img + "-front.png?w=100&h=100");
            reply.add("product", product);
            reply.addProperty("status", "success");
            JsonObject result = new JsonObject();
            result.addProperty("id", "product_found");
            reply.add("result", result);
            return reply;
        }
        reply.addProperty("status", "failure");
        JsonObject result = new JsonObject();
        result.addProperty("id", "product_not_found");
        reply.add("result", result);
        return reply;
    }

    private static JsonObject display(String url) {
        JsonObject en = new JsonObject();
        en.addProperty("en", url);
        JsonObject o = new JsonObject();
        o.add("display", en);
        return o;
    }

    /** Coupons of one type (CouponsReq.type; 0 = all), each expiring its set number of days from today. */
    static JsonElement couponsList(Call c) {
        int type = c.integer("type", 0);
        JsonObject data = new JsonObject();
        data.add("list", coupons(c, type));
        return data;
    }

    static JsonElement couponsTypeList(Call c) {
        JsonArray types = new JsonArray();
        for (JsonElement e : Data.array("coupons", "types")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            int type = Data.integer(t, "type", 0);
            t.addProperty("icon_url", c.baseUrl() + "static/img/coupon-type-" + type + ".png?w=96&h=96");
            t.addProperty("cover_url", c.baseUrl() + "static/img/coupon-cover-" + type + ".png?w=640&h=320");
            types.add(t);
        }
        JsonObject data = new JsonObject();
        data.add("type_list", types);
        data.add("list", coupons(c, 0));
        return data;
    }

    private static JsonArray coupons(Call c, int type) {
        long dayStart = System.currentTimeMillis() / 86_400_000L * 86_400_000L;
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.array("coupons", "list")) {
            JsonObject o = e.getAsJsonObject();
            int t = Data.integer(o, "type", 0);
            if (type != 0 && t != type) continue;
            JsonObject item = new JsonObject();
            int id = Data.integer(o, "id", 0);
            item.addProperty("id", id);
            item.addProperty("img_url", c.baseUrl() + "static/img/coupon-" + id + ".png?w=320&h=160");
            item.addProperty("type", t);
            item.addProperty("title", Data.str(o, "title", ""));
            item.addProperty("code", Data.str(o, "code", ""));
            item.addProperty("expire_time", dayStart + Data.integer(o, "expire_days", 7) * 86_400_000L);
            out.add(item);
        }
        return out;
    }

    static JsonElement shopWebsiteList(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Data.array("shops", "website_list")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("icon_url", c.baseUrl() + "static/img/shop-" + Data.integer(o, "id", 0) + ".png?w=96&h=96");
            out.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("website_list", out);
        return data;
    }

    /** The latest version from the data file; need_update when it is newer than the caller's inner_version (base header). */
    static JsonElement checkVersion(Call c) {
        JsonObject latest = Data.object("config").getAsJsonObject("version").deepCopy();
        int client = Data.integer(c.base(), "inner_version", 0);
        JsonObject data = new JsonObject();
        data.addProperty("need_update", Data.integer(latest, "inner_version", 0) > client ? 1 : 0);
        data.add("version", latest);
        return data;
    }

    static JsonElement feedback(Call c) throws ApiError {
        String content = c.str("content", "").trim();
        if (content.isEmpty()) throw new ApiError(BackendServer.CODE_ERROR, "content empty");
        String token = c.header("token");
        User u = token == null ? null : usersByToken.get(token);
        if (u != null) {
            synchronized (u.feedback) {
                u.feedback.add(content);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("result", "received");
        return data;
    }

    static String randomText(int n) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }
}
