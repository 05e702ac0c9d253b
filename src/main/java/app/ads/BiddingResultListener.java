package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

import bidding.BidItem;
import kotlin.Result;
import kotlin.coroutines.SafeContinuation;

/**
 * Resumes a suspended Boolean wait when a bid finishes. k resumes with true and i with false, each
 * after calling the superclass. The AtomicBoolean guard lets only the first callback resume, since
 * a SafeContinuation throws if resumed twice.
 */
public final class BiddingResultListener extends com.mitavio.sdk.K_2 {
    public final AtomicBoolean resumed;
    public final SafeContinuation<Boolean> safeCont;

    public BiddingResultListener(com.mitavio.sdk.L_2 auctionManager, AtomicBoolean atomicBoolean, SafeContinuation safeContinuation) {
        super(auctionManager, 0);
        this.resumed = atomicBoolean;
        this.safeCont = safeContinuation;
    }

    @Override
    public final void k(com.mitavio.sdk.H_2 adInstance, BidItem bidItem) {
        super.k(adInstance, bidItem);
        // getAndSet(true) returns the previous value, so a later i finds true and does nothing.
        if (!this.resumed.getAndSet(true)) {
            Result.Companion companion = Result.Companion;
            this.safeCont.resumeWith(Boolean.TRUE);
        }
    }

    @Override
    public final void i(com.mitavio.sdk.H_2 adInstance, BidItem bidItem, int code, String message) {
        super.i(adInstance, bidItem, code, message);
        if (!this.resumed.getAndSet(true)) {
            Result.Companion companion = Result.Companion;
            this.safeCont.resumeWith(Boolean.FALSE);
        }
    }
}
