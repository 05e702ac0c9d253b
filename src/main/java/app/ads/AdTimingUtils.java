/*
 * Gives a randomized delay drawn from one of three millisecond ranges. It also sorts the current
 * time in the fixed GMT-5 zone into an after-midnight window, an hour-start window or neither.
 */
package app.ads;

import android.app.Application;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.random.Random;

public abstract class AdTimingUtils {
    public static final TimeZone GMT_MINUS_5_ZONE = TimeZone.getTimeZone("GMT-5");

    /**
     * Math.random picks the range: below 0.5 gives 120000 to 600000 (2 to 10 minutes), below 0.8
     * gives 600000 to 1800000, and otherwise 1800000 to 3600000 (30 to 60 minutes).
     */
    public static long randomDelayMillis() {
        double random = Math.random();
        long j = 0;
        if (random < 0.5d) {
            Random.Default.getClass();
            j = Random.u.i(120000, 600000);
        } else if (random < 0.8d) {
            Random.Default.getClass();
            j = Random.u.i(600000, 1800000);
        } else {
            Random.Default.getClass();
            j = Random.u.i(1800000, 3600000);
        }
        Application application = com.mitavio.sdk.o0_2.a;
        return j;
    }

    // 1 during the first minutes after midnight, 2 during the first 30 seconds of any other hour, else 0
    public static int midnightWindowType() {
        // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND. Because hour 0 is
        // tested first, 00:00:10 gives 1 rather than 2, 00:04 gives 0 and 13:00:30 gives 2.
        Calendar calendar = Calendar.getInstance(GMT_MINUS_5_ZONE);
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        if (hour == 0) {
            if (minute <= 3) {
                return 1;
            }
            return 0;
        } else if (minute == 0 && calendar.get(13) <= 30) {
            return 2;
        } else {
            return 0;
        }
    }
}
