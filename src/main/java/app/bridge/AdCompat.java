/*
 * Static helpers that each make one fixed call on the Android ad services or ActivityOptions APIs,
 * so callers get a preset metadata marker, empty selection signals, a fixed ad-tech identifier or
 * a background start mode without repeating literals. The methods share no state and can be called
 * in any order.
 */
package app.bridge;

import android.adservices.common.AdData;
import android.adservices.common.AdSelectionSignals;
import android.adservices.common.AdTechIdentifier;
import android.app.ActivityOptions;

// Small static helpers around the ad services and activity options APIs.
public abstract class AdCompat {

    // ─────────────────────────────────────────────────────────────
    // AD DATA — non-real metadata marker
    // ─────────────────────────────────────────────────────────────
    public static AdData.Builder withNonRealMetadata(AdData.Builder builder)
    {
        // Writes the fixed not-real-ad marker as metadata and returns the builder from
        // setMetadata, so the call can be chained before build().
        return builder.setMetadata("{'isRealAd': false}");
    }

    // ─────────────────────────────────────────────────────────────
    // AD FILTER — empty selection signals
    // ─────────────────────────────────────────────────────────────
    public static AdSelectionSignals emptySelectionSignals()
    {
        // Built from an empty JSON object, so selection runs with no extra signals.
        return AdSelectionSignals.fromString("{}");
    }

    // ─────────────────────────────────────────────────────────────
    // AD FILTER — Meta ad-tech identifier
    // ─────────────────────────────────────────────────────────────
    public static AdTechIdentifier facebookAdTechId()
    {
        return AdTechIdentifier.fromString("facebook.com");
    }

    // ─────────────────────────────────────────────────────────────
    // PENDING INTENTS — background activity start mode
    // ─────────────────────────────────────────────────────────────
    public static void setBackgroundStartMode(ActivityOptions options, int startMode)
    {
        // startMode is passed through unchecked; the platform decides which values it accepts.
        options.setPendingIntentBackgroundActivityStartMode(startMode);
    }

    // ─────────────────────────────────────────────────────────────
    // Empty hooks
    // ─────────────────────────────────────────────────────────────
    public static void noOp()
    { }

    public static void doNothing()
    { }

    public static void ignore()
    { }

    public static void skip()
    { }
}
