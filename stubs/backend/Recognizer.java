/*
 * Stand-in for recognising a coin or banknote in a photo (/api/image/coinCheck) and for analysing
 * a food photo (/api/ai/foodAnalysis), which no package can do here. It looks at no picture:
 * coinCheck answers the candidates the data file (recognition.json) lists for the request's
 * category ("coin" or "banknote"), the order turned by the size of the two uploaded photos so
 * different shots need not give the same first match; foodAnalysis answers the dish of
 * recognition.json whose word occurs in the request's img text (else one chosen from that text),
 * with totals and energy shares computed from its portions.
 */
package backend;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class Recognizer {

    private Recognizer() {
    }

    /** Multipart form: token, device_id, app_version, package_name, lang, category, mime_type, file1, file2. */
    static JsonElement coinCheck(Call c) throws ApiError {
        Map<String, byte[]> parts = multipart(c);
        String token = text(parts, "token");
        AppApi.requireUser(c, token);
        String category = text(parts, "category").trim().toLowerCase(Locale.ROOT);
        byte[] f1 = parts.get("file1");
        byte[] f2 = parts.get("file2");
        if (f1 == null || f2 == null) throw new ApiError(BackendServer.CODE_ERROR, "file1 and file2 required");
        JsonArray candidates = Data.array("recognition", category);
        JsonObject data = new JsonObject();
        JsonObject info = new JsonObject();
        JsonArray types = new JsonArray();
        int n = candidates.size();
        if (n == 0) {
            // An unknown category recognises nothing: the photo is marked invalid.
            data.addProperty("invalid", 1);
        } else {
            int shift = (f1.length + f2.length) % n;
            String shape = "banknote".equals(category) ? "note" : "coin";
            for (int i = 0; i < n; i++) {
                JsonObject o = candidates.get((i + shift) % n).getAsJsonObject().deepCopy();
                int id = Data.integer(o, "id", 0);
                o.addProperty("category", category);
                o.addProperty("obverse_thumbnail", c.baseUrl() + "static/img/" + shape + "-" + id + "-obverse.png?w=200&h=200");
                o.addProperty("reverse_thumbnail", c.baseUrl() + "static/img/" + shape + "-" + id + "-reverse.png?w=200&h=200");
                o.addProperty("similarity_distance", Math.round((0.12 + 0.09 * i) * 100) / 100.0);
                types.add(o);
            }
            data.addProperty("invalid", 0);
        }
        info.addProperty("count", types.size());
        info.add("types", types);
        data.add("info", info);
        return data;
    }

    /** ScanFoodReq {img}: one dish with its portions, totals and the energy share of fat, protein and carbohydrate. */
    static JsonElement foodAnalysis(Call c) throws ApiError {
        AppApi.requireUser(c, null);
        String img = c.str("img", "");
        if (img.isEmpty()) throw new ApiError(BackendServer.CODE_ERROR, "img empty");
        JsonArray dishes = Data.array("recognition", "food");
        if (dishes.size() == 0) throw new ApiError(BackendServer.CODE_ERROR, "nothing recognised");
        String lower = img.toLowerCase(Locale.ROOT);
        JsonObject dish = null;
        for (JsonElement e : dishes) {
            if (lower.contains(Data.str(e.getAsJsonObject(), "word", "\u0000"))) {
                dish = e.getAsJsonObject();
                break;
            }
        }
        if (dish == null) dish = dishes.get(Data.hash(img) % dishes.size()).getAsJsonObject();

        JsonArray list = new JsonArray();
        double w = 0, f = 0, p = 0, ch = 0;
        for (JsonElement e : dish.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            double iw = Data.dbl(it, "weight", 0), ifat = Data.dbl(it, "fat", 0),
                    ip = Data.dbl(it, "protein", 0), ic = Data.dbl(it, "carbohydrate", 0);
            list.add(nutrition(Data.str(it, "name", ""), iw, ifat, ip, ic));
            w += iw;
            f += ifat;
            p += ip;
            ch += ic;
        }
        JsonObject info = nutrition(null, w, f, p, ch);
        info.add("list", list);
        JsonObject data = new JsonObject();
        data.add("info", info);
        return data;
    }

    /** Energy 9 kcal per gram of fat, 4 per gram of protein or carbohydrate; ratios are its shares in percent (30 for 30 %). */
    private static JsonObject nutrition(String name, double weight, double fat, double protein, double carb) {
        double kcal = fat * 9 + protein * 4 + carb * 4;
        JsonObject o = new JsonObject();
        if (name != null) o.addProperty("name", name);
        o.addProperty("weight", round(weight));
        o.addProperty("calories", round(kcal));
        o.addProperty("fat", round(fat));
        o.addProperty("fat_ratio", kcal == 0 ? 0 : round(fat * 9 * 100 / kcal));
        o.addProperty("protein", round(protein));
        o.addProperty("protein_ratio", kcal == 0 ? 0 : round(protein * 4 * 100 / kcal));
        o.addProperty("carbohydrate", round(carb));
        o.addProperty("carbohydrate_ratio", kcal == 0 ? 0 : round(carb * 4 * 100 / kcal));
        return o;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String text(Map<String, byte[]> parts, String name) {
        byte[] b = parts.get(name);
        return b == null ? "" : new String(b, StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by their name. */
    static Map<String, byte[]> multipart(Call c) throws ApiError {
        String type = c.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw new ApiError(BackendServer.CODE_ERROR, "multipart body expected");
        String boundary = type.substring(at + 9).split(";")[0].trim();
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = c.body;
        Map<String, byte[]> parts = new HashMap<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.ISO_8859_1);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next boundary
            String name = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) {
                    int n = line.indexOf("name=\"");
                    if (n >= 0) name = line.substring(n + 6, line.indexOf('"', n + 6));
                }
            }
            if (name != null) {
                byte[] value = new byte[Math.max(0, end - (headerEnd + 4))];
                System.arraycopy(body, headerEnd + 4, value, 0, value.length);
                parts.put(name, value);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
