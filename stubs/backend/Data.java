/*
 * Part of the local stand-in server (see BackendServer): reads the plain JSON data files it
 * answers from (stubs/backend/data, made-up items) and pages lists.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Data {

    /** System property naming the data folder; otherwise stubs/backend/data is looked for. */
    static final String DATA_DIR_PROPERTY = "backend.data";

    private static final Map<String, JsonElement> cache = new ConcurrentHashMap<>();

    private Data() {
    }

    /** One data file (name without ".json"), parsed once. */
    static JsonElement file(String name) {
        return cache.computeIfAbsent(name, Data::read);
    }

    static JsonObject object(String name) {
        return file(name).getAsJsonObject();
    }

    static JsonArray array(String name, String key) {
        JsonElement e = object(name).get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    private static JsonElement read(String name) {
        String file = name + ".json";
        try {
            File dir = dataDir();
            if (dir != null) {
                return JsonParser.parseString(new String(Files.readAllBytes(new File(dir, file).toPath()), StandardCharsets.UTF_8));
            }
            try (InputStream in = Data.class.getResourceAsStream("/backend/data/" + file)) {
                if (in != null) return JsonParser.parseString(new String(BackendServer.readAll(in), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read data file " + file, e);
        }
        throw new IllegalStateException("data file not found: " + file);
    }

    /** The data folder: the property, else stubs/backend/data below the working folder or the classes' folder. */
    private static File dataDir() {
        String prop = System.getProperty(DATA_DIR_PROPERTY);
        if (prop != null && new File(prop).isDirectory()) return new File(prop);
        File cwd = new File(System.getProperty("user.dir"), "stubs/backend/data");
        if (cwd.isDirectory()) return cwd;
        try {
            URL loc = Data.class.getProtectionDomain().getCodeSource().getLocation();
            File f = new File(loc.toURI());
            for (int i = 0; i < 4 && f != null; i++, f = f.getParentFile()) {
                File d = new File(f, "stubs/backend/data");
                if (d.isDirectory()) return d;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /** A deep copy with "{base}" in every string replaced by the server's URL. */
    static JsonElement withBase(JsonElement e, String base) {
        if (e == null) return null;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            return s.contains("{base}") ? new JsonPrimitive(s.replace("{base}", base)) : e;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(withBase(x, base));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                out.add(en.getKey(), withBase(en.getValue(), base));
            }
            return out;
        }
        return e;
    }

    /** Items of a 1-based page (a page number below 1 counts as 1). */
    static JsonArray page(JsonArray all, int pageNo, int size) {
        int p = Math.max(1, pageNo);
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * size; i < Math.min(all.size(), p * size); i++) out.add(all.get(i));
        return out;
    }

    static boolean hasPage(JsonArray all, int pageNo, int size) {
        return Math.max(1, pageNo) * size < all.size();
    }

    static String str(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    static int integer(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    static double dbl(JsonObject o, String key, double def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsDouble();
    }

    /** A stable non-negative hash of a string. */
    static int hash(String s) {
        int h = 0;
        for (int i = 0; i < s.length(); i++) h = 31 * h + s.charAt(i);
        return h & 0x7fffffff;
    }
}
