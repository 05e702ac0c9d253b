/*
 * Provides hashing, date-comparison and random-token helpers for the event classes. The MD5
 * helpers return an empty string instead of throwing. isSameDay compares calendar dates in
 * AppConfig's reference zone. randomToken supplies the nonce that Event.addCommonFields writes.
 */
package app.tracking;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * Shared crypto and date utilities scoped to tracker events.
 */
public abstract class EventUtils {

    /**
     * Seeded with the wall time at class load and shared by every randomToken call.
     */
    public static final Random random = new Random(System.currentTimeMillis());

    public static String cachedUserId;
    public static String cachedDeviceId;

    public static String md5Of(String input) {
        String md5 = "";
        // Null or empty input returns an empty string without hashing.
        if (!TextUtils.isEmpty(input)) {
            try {
                byte[] bytes = input.getBytes(StandardCharsets.UTF_8);
                md5 = md5Hex(bytes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return md5;
    }

    public static String md5Hex(byte[] data) {
        String md5 = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(data);
            if (digest != null && digest.length > 0) {
                StringBuilder hexBuf = new StringBuilder();
                for (byte b : digest) {
                    // Each byte becomes two lowercase hex digits, high nibble first. Masking with
                    // 0x0F removes sign extension, so byte -1 gives "ff".
                    hexBuf.append("0123456789abcdef".charAt((b >> 4) & 0x0F));
                    hexBuf.append("0123456789abcdef".charAt(b & 0x0F));
                }
                md5 = hexBuf.toString();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return md5;
    }

    public static int toDayKey(Calendar cal, long timestamp) {
        cal.setTimeInMillis(timestamp);
        // Encodes the date as yyyymmdd. MONTH is zero-based, hence the +1; month index 11 with day
        // 31 adds 1231 to year*10000.
        return cal.get(Calendar.YEAR) * 10000 + (cal.get(Calendar.MONTH) + 1) * 100 +
                cal.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isSameDay(long a, long b) {
        Calendar cal = Calendar.getInstance();
        // Restores the default reference zone if the field has been cleared.
        if (AppConfig.instance.timeZone == null && !TextUtils.isEmpty("GMT-5")) {
            try {
                AppConfig.instance.timeZone = TimeZone.getTimeZone("GMT-5");
            } catch (Throwable ignored) {
            }
        }
        cal.setTimeZone(AppConfig.instance.timeZone);
        // Both timestamps go through the same Calendar, so the comparison is by date in that zone,
        // not by a 24-hour distance.
        return toDayKey(cal, a) == toDayKey(cal, b);
    }

    /**
     * Builds 16 characters, each drawn uniformly from the 62 digits and letters.
     */
    public static String randomToken() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(
                    "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(
                            random.nextInt("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".length())));
        }
        return sb.toString();
    }
}
