package app.tracking;

import android.content.Context;
import android.widget.Toast;

import androidx.collection.ArraySet;

import com.google.firebase.messaging.o_2;
import com.yandex.div.core.view2.animations.b_2;

import java.util.TimeZone;

/**
 * In-memory configuration shared by the tracking classes.
 */
public final class AppConfig {

    /**
     * Single process-wide instance. The fields are plain public fields with no synchronization.
     */
    public static final AppConfig instance = new AppConfig();

    public String deviceToken;

    public String userId;

    public String sessionId;

    public String region;

    /** AppsFlyer dev key; loaded from storage when unset. */
    public String appsFlyerKey;

    public int retryCount;

    /** Reference timezone used for day-key calculations. */
    public TimeZone timeZone = TimeZone.getTimeZone("GMT-5");

    public o_2 messagingConfig;

    public String email;

    /** Activity class names whose start does not open a session. */
    public final ArraySet pendingKeys = new ArraySet();

    /**
     * Shows a long toast on b_2.w.u and prints a stack trace carrying the message. Any failure,
     * such as a null or non-Context value, is swallowed.
     */
    public static void showToast(String message) {
        try {
            Toast.makeText((Context) b_2.w.u, message, Toast.LENGTH_LONG).show();
            new IllegalArgumentException(message).printStackTrace();
        } catch (Throwable ignored) {
        }
    }
}
