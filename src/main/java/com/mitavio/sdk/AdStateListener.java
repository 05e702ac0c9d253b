/*
 * Reacts to ad-state events for one BidItem by waking jobs held by an AdCacheManager. Jobs wait in
 * the manager's expiredItems and retryItems lists. filter decides which JobDelegate2 belongs to
 * this listener, and the first match is resumed with Unit. An error detail with an empty category
 * triggers a price fetch and a delayed bid job. An impression for type 22 may schedule a readiness
 * job, and revenue with a source is reported back to the manager.
 */
package com.mitavio.sdk;

import java.util.Iterator;

import adinfo.BidItem;
import app.ads.JobDelegate2;
import app.ads.PairMatchPredicate;

import kotlin.Unit;

public final class AdStateListener extends StrategyNotifyAdapter {

    public final AdCacheManager manager;
    public final PairMatchPredicate filter;

    public final BidItem adInfo;
    /**
     * Last price read from AdCacheManager.fetchPrice in setErrorDetail; it decides that method's
     * delay.
     */
    public double cachedPrice;


    public AdStateListener(AdCacheManager adCacheManager, PairMatchPredicate predicate2, BidItem BidItem) {
        super(adCacheManager, 1);
        this.manager = adCacheManager;
        this.filter = predicate2;
        this.adInfo = BidItem;
    }

    @Override
    public final void setSuccess(boolean success) {
        // Only a true success wakes a job, and only from expiredItems, not retryItems; the loop
        // keeps the first element the filter accepts, or null when none matches.
        Object obj;
        if (success) {
            Iterator iterator = this.manager.expiredItems.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    obj = iterator.next();
                    if ((Boolean) this.filter.invoke(obj)) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            JobDelegate2 jobDelegate = (JobDelegate2) obj;
            if (jobDelegate != null) {
                jobDelegate.delegate.resume(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final void setErrorDetail(String str, String str2) {
            // Only a null or empty first argument starts a price fetch; any other text makes this
            // a no-op.
            if (str == null || str.length() == 0) {
                String str4 = adInfo.unitId;
                AdCacheManager adCacheManager = manager;
                this.cachedPrice = AdCacheManager.fetchPrice(adCacheManager, str4, adCacheManager.appKey, 4);
                // The delay is 100 when the fetched price is positive and 3000 otherwise; for
                // example, a price of 0.0 or -1.0 gives 3000.
                long delay = (cachedPrice > 0.0 ? 100L : 3000L);
                B7.F_2.o(B7.F_2.b(I7.c.n), null, null, new BidPriceCoroutine(delay, manager, str2, this, adInfo, null), 3);
            }
    }

    @Override
    public final void onAdFailed(AdInstance adInstance, BidItem BidItem, int i, String str) {
        // The superclass handles the failure first; then one job is woken from each list,
        // expiredItems before retryItems, each being the first the filter accepts.
        super.onAdFailed(adInstance, BidItem, i, str);
            AdCacheManager adCacheManager = this.manager;
            Iterator iterator = adCacheManager.expiredItems.iterator();
            Object obj = null;
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    if ((Boolean) filter.invoke(next)) {
                        obj = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            JobDelegate2 jobDelegate = (JobDelegate2) obj;
            if (jobDelegate != null) {
                jobDelegate.delegate.resume(Unit.INSTANCE);
            }
            // The retry search reuses obj but resets it to null when the list runs out, so a match
            // from the first list is not resumed a second time here.
            Iterator it2 = adCacheManager.retryItems.iterator();
            while (true) {
                if (!(it2.hasNext())) {
                    obj = null;
                    break;
                }
                Object next2 = it2.next();
                if ((Boolean) filter.invoke(next2)) {
                    obj = next2;
                    break;
                }
            }
            JobDelegate2 jobDelegate2 = (JobDelegate2) obj;
            if (jobDelegate2 != null) {
                jobDelegate2.delegate.resume(Unit.INSTANCE);
            }
    }

    @Override
    public final void onAdClicked(AdInstance adInstance, BidItem BidItem) {
        // Clicks wake the same two jobs in the same order as a failure does, after the superclass
        // sees the click.
        super.onAdClicked(adInstance, BidItem);
            AdCacheManager adCacheManager = this.manager;
            Iterator iterator = adCacheManager.expiredItems.iterator();
            Object obj = null;
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    if ((Boolean) filter.invoke(next)) {
                        obj = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            JobDelegate2 jobDelegate = (JobDelegate2) obj;
            if (jobDelegate != null) {
                jobDelegate.delegate.resume(Unit.INSTANCE);
            }
            Iterator it2 = adCacheManager.retryItems.iterator();
            while (true) {
                if (!(it2.hasNext())) {
                    obj = null;
                    break;
                }
                Object next2 = it2.next();
                if ((Boolean) filter.invoke(next2)) {
                    obj = next2;
                    break;
                }
            }
            JobDelegate2 jobDelegate2 = (JobDelegate2) obj;
            if (jobDelegate2 != null) {
                jobDelegate2.delegate.resume(Unit.INSTANCE);
            }
    }

    @Override
    public final void onAdImpression(AdInstance adInstance, BidItem BidItem) {
        super.onAdImpression(adInstance, BidItem);
            // A job is scheduled only when the request has both autoReload and enabled set and the
            // impression is for a non-null item of type 22.
            AdLoader2 bannerData = manager.request;
            if (bannerData.autoReload) {
                if (bannerData.enabled && BidItem != null && BidItem.type == 22) {
                    B7.F_2.o(B7.d0_2.n, F7.n_2.a, null, new ReadyFlagCoroutine(manager, null), 2);
                }
            }
    }

    @Override
    public final void onRevenue(double d, String str) {
            // Revenue with a null or empty source is dropped; otherwise it is reported for this
            // listener's unitId with the amount d.
            if (str != null && str.length() != 0) {
                AdCacheManager.reportEvent(manager, adInfo.unitId, null, d, 10);
            }
    }
}
