/*
 * Bridges one bid's callbacks to a suspended coroutine and to test-event reporting. k and i first
 * call the superclass and then resume the SafeContinuation with true or false. The shared
 * AtomicBoolean lets only the first of them resume, because a SafeContinuation throws if resumed
 * twice. Each callback sends a d1 to d4 event when the EventFilter does not allow EVENT_D. Each
 * event carries the auction id, the bid's name_index and the start time.
 */
package app.ads;

import com.mitavio.sdk.id;

import java.util.concurrent.atomic.AtomicBoolean;

import bidding.BidItem;
import collections.MapUtils;
import kotlin.Pair;
import kotlin.Result;
import kotlin.coroutines.SafeContinuation;
import app.util2.AppUtils;

public final class BiddingEventListener extends com.mitavio.sdk.K_2 {
    public final com.mitavio.sdk.L_2 request;
    public final BidItem bidItem;
    public final long bidStartTime;
    /**
     * Passed in so the caller can share it; whichever callback flips it first resumes safeCont.
     */
    public final AtomicBoolean resumed;
    public final SafeContinuation<Boolean> safeCont;

    /**
     * startTime is reported as is, under key "c".
     */
    public BiddingEventListener(com.mitavio.sdk.L_2 auctionManager, BidItem bidItem, long startTime, AtomicBoolean atomicBoolean, SafeContinuation safeContinuation) {
        super(auctionManager, 0);
        this.request = auctionManager;
        this.bidItem = bidItem;
        this.bidStartTime = startTime;
        this.resumed = atomicBoolean;
        this.safeCont = safeContinuation;
    }

    @Override
    public final void k(com.mitavio.sdk.H_2 adInstance, BidItem bidItem) {
        super.k(adInstance, bidItem);
        // Events are sent only when isAllowed(EVENT_D) returns false.
        if (!((EventFilter) AdEventReporter.eventFilter.getValue()).isAllowed(id.EVENT_D)) {
            long startTime = this.bidStartTime;
            com.mitavio.sdk.L_2 auctionManager = this.request;
            // The report uses the BidItem given at construction, not the callback's argument. For
            // example, name "alpha" with index 2 gives b = "alpha_2".
            AppUtils.reportAdTest("d1", MapUtils.mapOf(new Pair[]{new Pair("a", String.valueOf(auctionManager.b.auctionId)), new Pair("b", this.bidItem.name + "_" + this.bidItem.index), new Pair("c", String.valueOf(startTime))}));
        }
        // getAndSet returns the old value, so only the first of k or i sees false and resumes the
        // wait with true.
        if (!this.resumed.getAndSet(true)) {
            Result.Companion companion = Result.Companion;
            this.safeCont.resumeWith(Boolean.TRUE);
        }
    }

    @Override
    public final void h(int code, BidItem bidItem, String message) {
        if (!((EventFilter) AdEventReporter.eventFilter.getValue()).isAllowed(id.EVENT_D)) {
            long startTime = this.bidStartTime;
            com.mitavio.sdk.L_2 auctionManager = this.request;
            Pair pair = new Pair("a", String.valueOf(auctionManager.b.auctionId));
            Pair pair2 = new Pair("b", this.bidItem.name + "_" + this.bidItem.index);
            Pair pair3 = new Pair("c", String.valueOf(startTime));
            Pair pair4 = new Pair("e", String.valueOf(code));
            // A null message is sent as "" so the f value is never null.
            if (message == null) {
                message = "";
            }
            AppUtils.reportAdTest("d4", MapUtils.mapOf(new Pair[]{pair, pair2, pair3, pair4, new Pair("f", message)}));
        }
    }

    @Override
    public final void j(com.mitavio.sdk.H_2 adInstance, BidItem bidItem) {
        // j calls the superclass and reports d3 but leaves the continuation untouched.
        super.j(adInstance, bidItem);
        if (!((EventFilter) AdEventReporter.eventFilter.getValue()).isAllowed(id.EVENT_D)) {
            long startTime = this.bidStartTime;
            com.mitavio.sdk.L_2 auctionManager = this.request;
            AppUtils.reportAdTest("d3", MapUtils.mapOf(new Pair[]{new Pair("a", String.valueOf(auctionManager.b.auctionId)), new Pair("b", this.bidItem.name + "_" + this.bidItem.index), new Pair("c", String.valueOf(startTime))}));
        }
    }

    @Override
    public final void i(com.mitavio.sdk.H_2 adInstance, BidItem bidItem, int code, String message) {
        super.i(adInstance, bidItem, code, message);
        if (!((EventFilter) AdEventReporter.eventFilter.getValue()).isAllowed(id.EVENT_D)) {
            long startTime = this.bidStartTime;
            com.mitavio.sdk.L_2 auctionManager = this.request;
            AppUtils.reportAdTest("d2", MapUtils.mapOf(new Pair[]{new Pair("a", String.valueOf(auctionManager.b.auctionId)), new Pair("b", this.bidItem.name + "_" + this.bidItem.index), new Pair("c", String.valueOf(startTime))}));
        }
        // Resumes with false if no earlier k or i has resumed; otherwise the result already
        // delivered stands.
        if (!this.resumed.getAndSet(true)) {
            Result.Companion companion = Result.Companion;
            this.safeCont.resumeWith(Boolean.FALSE);
        }
    }
}
