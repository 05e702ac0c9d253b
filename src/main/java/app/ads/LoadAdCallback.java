/*
 * Examines the AdMetadata from one ad load, then lets the listener proceed or fails the load as
 * blocked. Tracking, tag and fallback-tag events are reported for the task's b and position. When
 * requiresCheck is set and the content check passes, d0_2.d on the tag and adKey decides whether
 * the load ends with error -10011. Otherwise d0_2.a receives false and the listener's n(position)
 * and h() run.
 */
package app.ads;

import com.mitavio.sdk.I;
import com.mitavio.sdk.i0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadAdCallback implements Function1 {
    public final I adConfig;
    public final int position;
    public final boolean requiresCheck;
    public final String adKey;
    public final i0 loadListener;

    public LoadAdCallback(I adLoadTask, int position, boolean requiresCheck, String adKey, String secondaryKey, i0 listener) {
        this.adConfig = adLoadTask;
        this.position = position;
        this.requiresCheck = requiresCheck;
        this.adKey = adKey;
        this.loadListener = listener;
    }

    @Override
    public Object invoke(Object obj) {
        AdMetadata adMetadata = (AdMetadata) obj;
        I adLoadTask = this.adConfig;
        int position = this.position;
        boolean hasContent = false;
        if (adMetadata != null && adMetadata.hasTrackingIds()) {
            EventReporter.reportTrackingIds(adLoadTask.b, 4, position);
        }
        // With requiresCheck false, the callback returns right after the tracking report: no tag
        // reports, no block test, and no listener call.
        if (!this.requiresCheck) {
            return Unit.INSTANCE;
        }
        // Null metadata leaves hasContent false and tag null, with nothing reported, so the call
        // goes straight to the listener's n and h.
        if (adMetadata != null) {
            hasContent = AdContentCheck.hasAdContent(adMetadata);
        }
        String tag = adMetadata != null ? adMetadata.tag : null;
        if (tag == null || kotlin.text.x_2.B(tag)) {
            String fallbackTag = adMetadata != null ? adMetadata.fallbackTag : null;
            if (fallbackTag != null && fallbackTag.length() != 0) {
                EventReporter.reportFallbackTag(adLoadTask.b, 4, position);
            }
        } else {
            EventReporter.reportTagged(adLoadTask.b, 4, position);
            if (hasContent) {
                EventReporter.reportTaggedWithContent(adLoadTask.b, 4, position);
            }
        }
        i0 listener = this.loadListener;
        // The block test runs only after the content check passed, so a tag without content never
        // leads to -10011.
        if (hasContent) {
            if (com.mitavio.sdk.d0_2.d(tag, this.adKey)) {
                EventReporter.reportBlocked(adLoadTask.b, 4, position);
                com.mitavio.sdk.d0_2.a(adLoadTask.b, 4, true);
                listener.d(-10011, "ERROR_LOAD_AD_BLOCKED");
                return Unit.INSTANCE;
            }
        }
        // A flag left from an earlier block is reported and cleared
        if (com.mitavio.sdk.d0_2.b(adLoadTask.b, 4)) {
            EventReporter.reportUnblocked(adLoadTask.b, 4);
            adLoadTask.d = true;
        }
        com.mitavio.sdk.d0_2.a(adLoadTask.b, 4, false);
        listener.n(position);
        listener.h();
        return Unit.INSTANCE;
    }
}
