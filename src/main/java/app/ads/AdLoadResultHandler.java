/*
 * Callback that runs once an ad load finishes, takes the LoadResponse and reports what it
 * contains. When content checking is on, it reports on the request and response ids, drops and
 * reports blocked ads, checks a limit and then notifies the dispatcher. A blocked ad stops the
 * flow early, so the limit check and the dispatcher's n and h calls run only for ads that were not
 * blocked. The return value is always Unit.
 */
package app.ads;

import com.tradplus.ads.open.TradPlusSdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdLoadResultHandler implements Function1 {

    public final com.mitavio.sdk.I task;

    public final int index;

    public final boolean checkAdContent;

    public final String placementId;

    public final com.mitavio.sdk.i0 dispatcher;

    public final Function0 onBlocked;

    public AdLoadResultHandler(com.mitavio.sdk.I adLoadTask, int scene, boolean checkAdContent, String placementId, String placement, com.mitavio.sdk.i0 dispatcher, Function0 onBlocked) {
        this.task = adLoadTask;
        this.index = scene;
        this.checkAdContent = checkAdContent;
        this.placementId = placementId;
        this.dispatcher = dispatcher;
        this.onBlocked = onBlocked;
    }

    @Override
    public final Object invoke(Object obj) {
        LoadResponse response = (LoadResponse) obj;
        com.mitavio.sdk.I currentTask = task;
        int requestType = index;
        // The flag report runs whether or not content checking is enabled.
        if (response != null && response.isFlagged()) {
            EventReporter.reportFlagged(currentTask.b, 22, requestType);
        }
        if (this.checkAdContent) {
            boolean hasAdContent = response != null ? AdContentCheck.hasAdContent(response) : false;
            String requestId = response != null ? response.requestId : null;
            // A request id that is null or rejected by the text check counts as absent, and the
            // response id is reported only if it is non-empty.
            if (requestId == null || kotlin.text.x_2.B(requestId)) {
                String responseId = response != null ? response.responseId : null;
                if (responseId != null && responseId.length() != 0) {
                    EventReporter.reportResponseId(currentTask.b, 22, requestType);
                }
            } else {
                EventReporter.reportRequestId(currentTask.b, 22, requestType);
                if (hasAdContent) {
                    EventReporter.reportAdContent(currentTask.b, 22, requestType);
                }
            }
            com.mitavio.sdk.i0 dispatcher = this.dispatcher;
            // Only responses that carry ad content are checked against the block rule.
            if (hasAdContent) {
                String placementId = this.placementId;
                // Blocked ads are dropped from the cache and reported as a load error
                if (com.mitavio.sdk.d0_2.d(requestId, placementId)) {
                    TradPlusSdk.clearCache(placementId);
                    EventReporter.reportBlocked(currentTask.b, 22, requestType);
                    com.mitavio.sdk.d0_2.a(currentTask.b, 22, true);
                    // The dispatcher gets error -10011 and then onBlocked runs; returning here
                    // skips the limit check and the normal dispatch.
                    dispatcher.d(-10011, "ERROR_LOAD_AD_BLOCKED");
                    this.onBlocked.invoke();
                    return Unit.INSTANCE;
                }
            }
            // When the limit is reached, task.d is set to true in addition to the report, and the
            // normal dispatch below still goes ahead.
            boolean limitReached = com.mitavio.sdk.d0_2.b(currentTask.b, 22);
            int taskId = currentTask.b;
            if (limitReached) {
                EventReporter.reportLimitHit(taskId, 22);
                currentTask.d = true;
            }
            // For a non-blocked load this is called with false, while the blocked path calls it
            // with true.
            com.mitavio.sdk.d0_2.a(taskId, 22, false);
            dispatcher.n(requestType);
            dispatcher.h();
        }
        return Unit.INSTANCE;
    }
}
