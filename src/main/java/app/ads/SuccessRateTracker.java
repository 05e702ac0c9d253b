/*
 * Tracks the success rate of the latest ten outcomes in a Gson-serialisable ring buffer, along
 * with a request count and a timestamp. Each record call overwrites the oldest slot once ten
 * outcomes are stored, then recomputes the rate as successes divided by stored outcomes.
 * isReliable needs a rate of at least 0.6 over at least four requests. isExpired checks whether
 * more than one day has passed since the timestamp.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class SuccessRateTracker {
    @SerializedName("kaXNBIJo")
    private double initialRate;
    @SerializedName("qzJxN0kS")
    private long lastTimestamp;
    @SerializedName("B96n72oC6")
    private int requestCount;
    @SerializedName("a8zhuFXy")
    private double successRate;
    @SerializedName("Ur59psD0")
    private final long windowMillis;
    @SerializedName("Pyd8AfMd")
    private final int windowSize;
    // Ring buffer of the latest outcomes, 1 marks a success
    @SerializedName("ARW0khjr")
    @NotNull
    private ArrayList<Integer> outcomes;

    public SuccessRateTracker(double initialRate) {
        this.initialRate = initialRate;
        // 86 400 000 ms is 24 hours.
        this.windowMillis = 86400000L;
        this.windowSize = 10;
        this.outcomes = new ArrayList();
    }

    public final boolean isReliable() {
        return this.successRate >= 0.6d && this.requestCount >= 4;
    }

    public final boolean isExpired() {
        return System.currentTimeMillis() - this.lastTimestamp > this.windowMillis;
    }

    public final double getSuccessRate() {
        return this.successRate;
    }

    public final void recordFailure() {
        // Gson can build this class without running the constructor and can leave the list null
        // when the key is missing, so the list is recreated before use.
        if (this.outcomes == null) {
            this.outcomes = new ArrayList();
        }
        this.lastTimestamp = System.currentTimeMillis();
        // The slot is taken before the count goes up. With ten stored outcomes and requestCount
        // 13, slot 3 is overwritten; it holds the oldest remaining outcome, the fourth request.
        int i = this.requestCount % this.windowSize;
        this.requestCount++;
        if (this.outcomes.size() < this.windowSize) {
            this.outcomes.add(0);
        } else {
            this.outcomes.set(i, 0);
        }
        double successNum = 0.0d;
        for (Integer num : this.outcomes) {
            if (num.intValue() == 1) {
                successNum += 1.0d;
            }
        }
        double count = (double) this.outcomes.size();
        // Example: 7 successes in 10 slots gives 0.7. After 3 calls with 2 successes the rate is
        // about 0.667, but isReliable stays false until requestCount reaches 4.
        this.successRate = successNum / count;
    }

    public final void recordSuccess() {
        if (this.outcomes == null) {
            this.outcomes = new ArrayList();
        }
        this.lastTimestamp = 0L;
        int i = this.requestCount % this.windowSize;
        this.requestCount++;
        if (this.outcomes.size() < this.windowSize) {
            this.outcomes.add(1);
        } else {
            this.outcomes.set(i, 1);
        }
        double successNum = 0.0d;
        for (Integer num : this.outcomes) {
            if (num.intValue() == 1) {
                successNum += 1.0d;
            }
        }
        double count = (double) this.outcomes.size();
        // Same calculation as recordFailure; the list always has at least one entry here, so the
        // division is never by zero.
        this.successRate = successNum / count;
    }
}
