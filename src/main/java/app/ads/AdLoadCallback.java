/*
 * Handles the metadata that an AnyThink ad load yields, passing 26 to every report call. It first
 * reports tracking IDs and, only when checkBlocked is set, reports whether a tag or fallback tag
 * is present. It then either drops the ad as blocked or completes it. A blocked ad has its cache
 * cleared for this ad unit, sends -10011 to the listener's d and runs onFailure. Otherwise the
 * listener's n gets the request ID and h is called.
 */
package app.ads;

import com.anythink.core.api.ATAdInfo;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 广告加载回调处理类
 * 处理广告加载结果
 * 包含广告事件上报和屏蔽检查
 */
public final class AdLoadCallback implements Function1 {
    /** 加载任务 */
    public final com.mitavio.sdk.I adapter;
    /**
     * Passed to each per-request report below and to the listener's n on success.
     */
    public final int requestId;
    /** 是否继续检查屏蔽并派发结果 */
    public final boolean checkBlocked;
    /** 广告位ID */
    public final String adUnitId;
    /** AnyThink广告信息 */
    public final ATAdInfo adInfo;
    /** 广告事件派发器 */
    public final com.mitavio.sdk.i0 adListener;
    /** 广告被屏蔽时的回调 */
    public final Function0 onFailure;

    public AdLoadCallback(com.mitavio.sdk.I adapter, int i, boolean z, String str, String str2, 
            ATAdInfo aTAdInfo, com.mitavio.sdk.i0 adEventDispatcher, Function0 function0) {
        this.adapter = adapter;
        this.requestId = i;
        this.checkBlocked = z;
        this.adUnitId = str;
        this.adInfo = aTAdInfo;
        this.adListener = adEventDispatcher;
        this.onFailure = function0;
    }

    /** 
     * 处理广告加载结果
     * @param obj 广告元数据信息
     * @return Unit
     */
    @Override
    public final Object invoke(Object obj) {
        AdMetadata adMetadata = (AdMetadata) obj;
        com.mitavio.sdk.I adLoadTask = this.adapter;
        int i = this.requestId;

        // 上报广告追踪ID事件
        if (adMetadata != null && adMetadata.hasTrackingIds()) {
            // This runs before the checkBlocked return, so tracking IDs are reported even when no
            // result is dispatched. Null metadata skips it.
            AdEventReporter.reportTrackingIds(adLoadTask.b, 26, i);
        }

        // Without checkBlocked the listener is not called and onFailure does not run.
        if (!this.checkBlocked) {
            return Unit.INSTANCE;
        }

        // 检查广告内容是否有效
        boolean hasContent = adMetadata != null && AdContentCheck.hasAdContent(adMetadata);

        // 上报广告网络相关事件
        String network = adMetadata != null ? adMetadata.tag : null;
        // A null tag, or one where x_2.B is true, falls back to fallbackTag. The content report
        // fires only on the tag branch, so metadata that has content but no tag reports just the
        // fallback ID.
        if (network == null || kotlin.text.x_2.B(network)) {
            String fallbackId = adMetadata != null ? adMetadata.fallbackTag : null;
            if (fallbackId != null && fallbackId.length() != 0) {
                AdEventReporter.reportFallbackId(adLoadTask.b, 26, i);
            }
        } else {
            AdEventReporter.reportNetwork(adLoadTask.b, 26, i);
            if (hasContent) {
                AdEventReporter.reportContent(adLoadTask.b, 26, i);
            }
        }

        // Only metadata that passed hasAdContent is checked with d0_2.d. A hit calls d0_2.a with
        // true, reports -10011, runs onFailure and returns before the success steps.
        if (hasContent) {
            if (com.mitavio.sdk.d0_2.d(network, this.adUnitId)) {
                com.anythink.core.api.ATSDKGlobalSetting.clearCache(this.adUnitId, Collections.singletonList(this.adInfo));
                AdEventReporter.reportBlocked(adLoadTask.b, 26, i);
                com.mitavio.sdk.d0_2.a(adLoadTask.b, 26, true);
                this.adListener.d(-10011, "ERROR_LOAD_AD_BLOCKED");
                this.onFailure.invoke();
                return Unit.INSTANCE;
            }
        }
        // d0_2.b is read before the d0_2.a(..., false) call below, so it sees the value left by
        // earlier calls. When it is true, the task's d field is set.
        boolean sceneFlag = com.mitavio.sdk.d0_2.b(adLoadTask.b, 26);
        int instanceId = adLoadTask.b;
        if (sceneFlag) {
            AdEventReporter.reportFlagged(instanceId, 26);
            adLoadTask.d = true;
        }
        com.mitavio.sdk.d0_2.a(instanceId, 26, false);
        this.adListener.n(i);
        this.adListener.h();

        return Unit.INSTANCE;
    }
}
