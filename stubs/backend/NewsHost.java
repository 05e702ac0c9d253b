/*
 * Part of the local stand-in server (see BackendServer): the news/weather host as NewsService
 * calls it. News comes from news.json (made-up stories), its times counted back from now; lists
 * page on with the token they hand out. Weather is worked out for the city of weather.json nearest
 * to the position asked for (or named): a daily temperature curve around the city's mean, sky and
 * wind from the city's pattern by day and hour, sunrise and sunset at local 6:00 and 18:00;
 * temperatures in Fahrenheit as the client expects. The IP location answers the city the caller's
 * address maps to (the loopback address: the data file's default city).
 */
package backend;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.Call;
import static backend.BackendServer.Route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NewsHost {

    private static final int PAGE_SIZE = 6;
    private static final long DAY_MS = 86_400_000L;
    private static final String[] ABNORMAL = {"Thunderstorm", "Smoke", "Haze", "Dust", "Sand", "Ash", "Squall", "Tornado"};

    private NewsHost() {
    }

    static void register(Map<String, Route> r) {
        r.put("/api/news/localList", NewsHost::localList);
        r.put("/api/news/info", NewsHost::info);
        r.put("/api/news/forPush", NewsHost::forPush);
        r.put("/api/news/paperNews", NewsHost::paperNews);
        r.put("/api/news/paperNewsForDay", NewsHost::paperNewsForDay);
        r.put("/api/news/paperNewsForCurDay", NewsHost::paperNewsForCurDay);
        r.put("/api/weather/current", NewsHost::weatherCurrent);
        r.put("/api/weather/detail", NewsHost::weatherDetail);
        r.put("/api/weather/alerts", NewsHost::weatherAlerts);
        r.put("/api/weather/location", NewsHost::location);
    }

    // ---- news ----

    private static List<JsonObject> stories() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Data.array("news", "list")) out.add(e.getAsJsonObject());
        return out;
    }

    private static long publishTime(JsonObject s, long now) {
        return now - Data.integer(s, "minutes_ago", 0) * 60_000L;
    }

    /** A story as NewsInfo; the full text only when withContent. */
    static JsonObject newsInfo(Call c, JsonObject s, long now, boolean withContent) {
        long id = Data.integer(s, "id", 0);
        String media = Data.str(s, "media", "");
        String img = c.baseUrl() + "static/img/news-" + id + ".png?w=640&h=360";
        StringBuilder content = new StringBuilder();
        JsonArray paragraphs = s.getAsJsonArray("paragraphs");
        for (int i = 0; paragraphs != null && i < paragraphs.size(); i++) {
            content.append(paragraphs.get(i).getAsString()).append('\n');
            if (i == 0) content.append("<image src=\"").append(img).append("\">\n");
        }
        JsonObject o = new JsonObject();
        o.addProperty("news_id", id);
        o.addProperty("media_id", Data.hash(media) % 10_000);
        o.addProperty("publish_time", publishTime(s, now));
        o.addProperty("link_url", c.baseUrl() + "news/" + id + ".html");
        o.addProperty("title", Data.str(s, "title", ""));
        o.addProperty("org_img_url", img);
        o.addProperty("img_url", img);
        o.addProperty("thumbnail_url", c.baseUrl() + "static/img/news-" + id + ".png?w=160&h=90");
        o.addProperty("video_url", "");
        o.addProperty("content", withContent ? content.toString() : Data.str(s, "summary", ""));
        o.addProperty("media_name", media);
        o.addProperty("media_icon", c.baseUrl() + "static/img/media-" + Data.hash(media) % 10_000 + ".png?w=64&h=64");
        o.addProperty("content_total_length", content.length());
        o.addProperty("media_home_url", c.baseUrl() + "news/");
        o.addProperty("type", 1);
        o.addProperty("author", Data.str(s, "author", ""));
        o.addProperty("voice_url", "");
        o.addProperty("category_id", String.valueOf(Data.integer(s, "category_id", 0)));
        o.addProperty("is_hot", Data.integer(s, "is_hot", 0));
        o.addProperty("hot_word_flag", 0);
        o.addProperty("tags", Data.str(s, "tags", ""));
        o.addProperty("area_keywords", Data.str(s, "area", ""));
        o.addProperty("src_image_wh", "640*360");
        o.addProperty("is_topic", 0);
        o.addProperty("group_type", 0);
        o.addProperty("comment_count", 0);
        o.add("commentator_list", new JsonArray());
        return o;
    }

    /** A page of stories after the offset the token holds; the reply's token holds the next offset. */
    private static JsonObject pageOf(Call c, List<JsonObject> all, String token) {
        int from = 0;
        try {
            if (token != null && !token.isEmpty()) from = Math.max(0, Integer.parseInt(token));
        } catch (NumberFormatException ignored) {
        }
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        int to = Math.min(all.size(), from + PAGE_SIZE);
        for (int i = from; i < to; i++) list.add(newsInfo(c, all.get(i), now, false));
        JsonObject data = new JsonObject();
        data.addProperty("token", String.valueOf(Math.max(from, to)));
        data.add("list", list);
        return data;
    }

    /** Stories of the city nearest the position first (when one is given), then the general ones; newest first. */
    static JsonElement localList(Call c) {
        Double lat = c.dbl("lat"), lon = c.dbl("lon");
        String area = lat != null && lon != null ? Data.str(nearestCity(lat, lon, ""), "name_ascii", "") : "";
        List<JsonObject> local = new ArrayList<>(), general = new ArrayList<>();
        for (JsonObject s : byNewest(stories())) {
            String a = Data.str(s, "area", "");
            if (a.isEmpty()) general.add(s);
            else if (a.equalsIgnoreCase(area)) local.add(s);
        }
        local.addAll(general);
        return pageOf(c, local, c.str("token", ""));
    }

    static JsonElement info(Call c) throws ApiError {
        long id = c.json().has("news_id") ? c.json().get("news_id").getAsLong() : -1;
        for (JsonObject s : stories()) {
            if (Data.integer(s, "id", 0) == id) {
                JsonObject data = new JsonObject();
                data.add("news_info", newsInfo(c, s, System.currentTimeMillis(), true));
                return data;
            }
        }
        throw new ApiError(BackendServer.CODE_ERROR, "news not found");
    }

    /** type 2: the push list, the hot stories; other types: all stories. */
    static JsonElement forPush(Call c) {
        int type = c.integer("type", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : byNewest(stories())) if (type != 2 || Data.integer(s, "is_hot", 0) == 1) list.add(s);
        return pageOf(c, list, c.str("token", ""));
    }

    private static boolean inPaper(JsonObject s, int type) {
        JsonArray papers = s.getAsJsonArray("paper");
        if (papers == null) return false;
        for (JsonElement p : papers) if (p.getAsInt() == type) return true;
        return false;
    }

    /** Today's paper of one kind (0 recommend, 1 wake-up, 2 sleep): its stories of the last day. */
    static JsonElement paperNews(Call c) {
        int type = c.integer("type", 0);
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (JsonObject s : byNewest(stories())) {
            if (inPaper(s, type) && now - publishTime(s, now) < DAY_MS) list.add(newsInfo(c, s, now, false));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** The paper of one kind over the past days, one group a day (day_time in seconds), newest day first. */
    static JsonElement paperNewsForDay(Call c) {
        int type = c.integer("type", 0);
        long now = System.currentTimeMillis();
        Map<Long, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject s : byNewest(stories())) {
            if (!inPaper(s, type)) continue;
            long day = publishTime(s, now) / DAY_MS * DAY_MS / 1000;
            days.computeIfAbsent(day, d -> new JsonArray()).add(newsInfo(c, s, now, false));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Long, JsonArray> e : days.entrySet()) {
            JsonObject d = new JsonObject();
            d.addProperty("day_time", e.getKey());
            d.add("list", e.getValue());
            list.add(d);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** The hot stories of the current day (the last 24 hours, so there are some just after midnight too). */
    static JsonElement paperNewsForCurDay(Call c) {
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (JsonObject s : byNewest(stories())) {
            if (Data.integer(s, "is_hot", 0) == 1 && now - publishTime(s, now) < DAY_MS) list.add(newsInfo(c, s, now, false));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static List<JsonObject> byNewest(List<JsonObject> list) {
        list.sort((a, b) -> Integer.compare(Data.integer(a, "minutes_ago", 0), Data.integer(b, "minutes_ago", 0)));
        return list;
    }

    /** GET /news/<id>.html: the story as a plain page (its link_url). */
    static void page(Call c) throws IOException {
        String name = c.path.substring("/news/".length()).replace(".html", "");
        for (JsonObject s : stories()) {
            if (String.valueOf(Data.integer(s, "id", 0)).equals(name)) {
                StringBuilder html = new StringBuilder("<html><body><h1>").append(escape(Data.str(s, "title", ""))).append("</h1>");
                for (JsonElement p : s.getAsJsonArray("paragraphs")) html.append("<p>").append(escape(p.getAsString())).append("</p>");
                html.append("</body></html>");
                BackendServer.send(c.exchange, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        BackendServer.send(c.exchange, 404, "text/plain", "no such story".getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- weather ----

    /** The city nearest to lat/lon; with no usable position, the one named, else the default. */
    static JsonObject nearestCity(Double lat, Double lon, String name) {
        JsonArray cities = Data.array("weather", "cities");
        if (lat == null || lon == null || (lat == 0 && lon == 0)) {
            for (JsonElement e : cities) {
                if (!name.isEmpty() && Data.str(e.getAsJsonObject(), "name_ascii", "").equalsIgnoreCase(name)) return e.getAsJsonObject();
            }
            return defaultCity();
        }
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonElement e : cities) {
            JsonObject o = e.getAsJsonObject();
            double d = distanceKm(lat, lon, Data.dbl(o, "lat", 0), Data.dbl(o, "lon", 0));
            if (d < bestD) {
                bestD = d;
                best = o;
            }
        }
        return best;
    }

    private static JsonObject defaultCity() {
        int id = Data.integer(Data.object("weather"), "default_city", 0);
        for (JsonElement e : Data.array("weather", "cities")) {
            if (Data.integer(e.getAsJsonObject(), "id", -1) == id) return e.getAsJsonObject();
        }
        return Data.array("weather", "cities").get(0).getAsJsonObject();
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject cityOf(Call c) {
        return nearestCity(c.dbl("lat"), c.dbl("lon"), c.str("name", ""));
    }

    /** The city's offset from UTC in seconds (whole hours from its longitude). */
    static int timezone(JsonObject city) {
        return (int) Math.round(Data.dbl(city, "lon", 0) / 15.0) * 3600;
    }

    /** The weather of a city at one moment (epoch seconds). */
    static JsonObject weatherAt(JsonObject city, long t) {
        int tz = timezone(city);
        long local = t + tz;
        long day = Math.floorDiv(local, 86_400L);
        int hour = (int) Math.floorMod(local, 86_400L) / 3600;
        int cityId = Data.integer(city, "id", 0);
        JsonArray pattern = city.getAsJsonArray("pattern");
        JsonObject sky = pattern.get(Data.hash(cityId + ":" + day + ":" + hour / 6) % pattern.size()).getAsJsonObject();
        double mean = Data.dbl(city, "mean_f", 60) + (Data.hash(cityId + "/" + day) % 7 - 3);
        double range = Data.dbl(city, "range_f", 14);
        double temp = mean + range / 2 * Math.sin(2 * Math.PI * (hour - 9) / 24.0);
        int h = Data.hash(cityId + "#" + day + "#" + hour);
        JsonObject main = new JsonObject();
        main.addProperty("temp", round1(temp));
        main.addProperty("temp_min", round1(mean - range / 2));
        main.addProperty("temp_max", round1(mean + range / 2));
        main.addProperty("humidity", 40 + h % 45);
        main.addProperty("aqi", 15 + h % 70);
        JsonObject wind = new JsonObject();
        wind.addProperty("speed", 1 + h % 12);
        wind.addProperty("deg", h % 360);
        long dayStartUtc = day * 86_400L - tz;
        JsonObject sys = new JsonObject();
        sys.addProperty("sunrise", dayStartUtc + 6 * 3600);
        sys.addProperty("sunset", dayStartUtc + 18 * 3600);
        JsonObject o = new JsonObject();
        o.add("weather", sky.deepCopy());
        o.add("main", main);
        o.add("wind", wind);
        o.add("sys", sys);
        o.addProperty("dt", t);
        return o;
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    static JsonElement weatherCurrent(Call c) {
        JsonObject city = cityOf(c);
        JsonObject data = new JsonObject();
        data.add("current", weatherAt(city, System.currentTimeMillis() / 1000));
        data.addProperty("timezone", timezone(city));
        return data;
    }

    /** Now, the next 24 hours hour by hour, and the next 7 days at local noon. */
    static JsonElement weatherDetail(Call c) {
        JsonObject city = cityOf(c);
        int tz = timezone(city);
        long now = System.currentTimeMillis() / 1000;
        long hourStart = now / 3600 * 3600;
        JsonArray today = new JsonArray();
        for (int i = 0; i < 24; i++) today.add(weatherAt(city, hourStart + i * 3600L));
        long localDay = Math.floorDiv(now + tz, 86_400L);
        JsonArray next = new JsonArray();
        for (int d = 1; d <= 7; d++) next.add(weatherAt(city, (localDay + d) * 86_400L - tz + 12 * 3600));
        JsonObject detail = new JsonObject();
        detail.add("current", weatherAt(city, now));
        detail.addProperty("timezone", tz);
        detail.add("today_list", today);
        detail.add("next_list", next);
        JsonObject data = new JsonObject();
        data.add("detail", detail);
        return data;
    }

    /** An alert for each kind of severe sky in the city's next 24 hours; location_version is the local day. */
    static JsonElement weatherAlerts(Call c) {
        JsonObject city = cityOf(c);
        int tz = timezone(city);
        long now = System.currentTimeMillis() / 1000;
        JsonObject texts = Data.object("weather").getAsJsonObject("alerts");
        List<String> seen = new ArrayList<>();
        JsonArray alerts = new JsonArray();
        for (int i = 0; i < 24; i++) {
            String main = Data.str(weatherAt(city, now + i * 3600L).getAsJsonObject("weather"), "main", "");
            for (String a : ABNORMAL) {
                if (a.equals(main) && !seen.contains(main)) {
                    seen.add(main);
                    String text = Data.str(texts, main, main + " expected").replace("{city}", Data.str(city, "name", ""));
                    JsonObject alert = new JsonObject();
                    alert.addProperty("headline_text", text);
                    alert.addProperty("text_md5", BackendServer.md5Hex(text));
                    alerts.add(alert);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("location_version", (int) Math.floorDiv(now + tz, 86_400L));
        data.addProperty("location_id", Data.integer(city, "id", 0));
        data.add("alerts", alerts);
        return data;
    }

    /** The city of the caller's address: the default one for the loopback address, else one picked by the address. */
    static JsonElement location(Call c) {
        InetAddress addr = c.exchange.getRemoteAddress().getAddress();
        JsonObject city;
        if (addr.isLoopbackAddress() || addr.isSiteLocalAddress()) {
            city = defaultCity();
        } else {
            JsonArray cities = Data.array("weather", "cities");
            city = cities.get(Data.hash(addr.getHostAddress()) % cities.size()).getAsJsonObject();
        }
        JsonObject lc = new JsonObject();
        lc.addProperty("name", Data.str(city, "name", ""));
        lc.addProperty("name_ascii", Data.str(city, "name_ascii", ""));
        lc.addProperty("lat", Data.dbl(city, "lat", 0));
        lc.addProperty("lon", Data.dbl(city, "lon", 0));
        lc.addProperty("admin_name", Data.str(city, "admin_name", ""));
        lc.addProperty("admin_name_ascii", Data.str(city, "admin_name_ascii", ""));
        JsonObject data = new JsonObject();
        data.add("city", lc);
        return data;
    }
}
