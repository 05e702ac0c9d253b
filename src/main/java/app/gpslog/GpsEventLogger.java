/*
 * Forwards a bundle and an event name to an m_2 logger, but only in processes where a random draw
 * made at class load succeeded. The name must also pass the x_2.r check against "gps", and
 * automatic event logging must be enabled.
 */
package app.gpslog;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.gps.GpsDebugLogger$Companion;
import com.facebook.appevents.m_2;
import com.facebook.r_2;

import kotlin.random.Random;
import kotlin.text.x_2;

public final class GpsEventLogger {
  // Only a small random sample of instances logs events.
  public static final boolean sampled;
  public final m_2 logger;
  static {
    new GpsDebugLogger$Companion(null);
    Random.n.getClass();
    // Because the draw is static, it runs once per class load, and every instance in that process
    // shares the result.
    sampled = Random.u.c() <= 0.0001;
  }

  public GpsEventLogger(Context context) {
    this.logger = new m_2(context);
  }

  public final void logGpsEvent(Bundle bundle, String eventName) {
    if (this.sampled && x_2.r(eventName, "gps", false)) {
      m_2 logger = this.logger;
      logger.getClass();
      // The flag is read on every call, so switching auto-logging off stops logging without
      // recreating the object.
      if (r_2.getAutoLogAppEventsEnabled()) {
        logger.a.h(bundle, eventName);
      }
    }
  }
}
