/*
 * Part of the local stand-in server (see BackendServer): the pictures its answers point at
 * (/static/img/<name>.png?w=&h=) are drawn on request as plain placeholders: a colour taken from
 * the name, a round face for coins, a framed one for everything else.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

final class Images {

    private Images() {
    }

    static void serve(HttpExchange ex, String name, String query) throws IOException {
        int w = param(query, "w", 256), h = param(query, "h", 256);
        int hash = Data.hash(name);
        Color base = Color.getHSBColor((hash % 360) / 360f, 0.45f, 0.85f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(base);
        g.fillRect(0, 0, w, h);
        g.setColor(base.brighter());
        int m = Math.min(w, h) / 8;
        if (name.startsWith("coin")) {
            g.fillOval(m, m, Math.min(w, h) - 2 * m, Math.min(w, h) - 2 * m);
        } else {
            g.fillRect(m, m, w - 2 * m, h - 2 * m);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        BackendServer.send(ex, 200, "image/png", out.toByteArray());
    }

    private static int param(String query, String key, int def) {
        if (query == null) return def;
        for (String kv : query.split("&")) {
            if (kv.startsWith(key + "=")) {
                try {
                    return Math.max(1, Math.min(2048, Integer.parseInt(kv.substring(key.length() + 1))));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return def;
    }
}
