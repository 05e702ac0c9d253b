/*
 * Rolling average of the last six price samples for a key, serialized by Gson and saved through
 * PriceHistoryStore after each new sample.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class PriceHistory {

    @SerializedName("bZjh4Acp")
    @NotNull
    private final String key;

    @SerializedName("OjmvPtWU")
    @NotNull
    private final ArrayList<Double> samples;

    /**
     * Counts every sample ever added, so it keeps growing past six while the list stays capped at
     * six.
     */
    @SerializedName("B6qlgqTb6")
    private int index;

    @SerializedName("GQS4hutw")
    private double average;

    public PriceHistory(String key) {
        this.key = key;
        this.samples = new ArrayList<>();
    }

    public final double getAverage() {
        return this.average;
    }

    // Keeps a rolling average over the last six values and persists it
    public final double addSample(double value) {
        int i = this.index;
        this.index = i + 1;
        int slot = i % 6;
        if (this.samples.size() < 6) {
            this.samples.add(Double.valueOf(value));
        } else {
            this.samples.set(slot, Double.valueOf(value));
        }
        double sum = 0.0d;
        for (Double sample : this.samples) {
            sum += sample.doubleValue();
        }
        this.average = sum / this.samples.size();
        // Each sample is saved immediately, so the stored copy matches memory.
        PriceHistoryStore.save(this.key, this);
        return this.average;
    }
}
