/*
 * Keeps per-price success statistics and derives bid floors from them. Each bucket maps a price
 * key to a SuccessRateTracker; recordImpression adds a success, while recordClick and recordView
 * add failures. findFloorPrice and findHighConfidence scan the keys in the order ItemComparator
 * gives for modes 1 and 2 and return the first price meeting their rate threshold, or 0.01 when
 * none does. The class is Gson-mapped, and every public method except getBucket re-creates buckets
 * when it is null.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import iterables.IterableUtils;
import org.jetbrains.annotations.NotNull;

public final class PriceFloorTable {
   @SerializedName("xApWo3GO")
   @NotNull
   private String label;
   @SerializedName("mdyIN2Ix")
   private Map<Double, SuccessRateTracker> buckets;

   public PriceFloorTable(String label) {
      this.label = label;
      this.buckets = new HashMap<>();
   }

   /**
    * Creates a tracker for a missing key, so lookups grow the map; keys must match exactly as
    * Double, so 2.5 and 2.50000001 are separate buckets. Returns null only when buckets is null.
    */
   public final SuccessRateTracker getBucket(double price) {
      Map<Double, SuccessRateTracker> buckets = this.buckets;
      if (buckets != null) {
         SuccessRateTracker tracker;
         if (buckets.containsKey(price)) {
            tracker = buckets.get(price);
         } else {
            tracker = new SuccessRateTracker(price);
            buckets.put(price, tracker);
         }
         return tracker;
      }
      return null;
   }

   // Highest price whose bucket succeeds at least 35% of the time, raised by one step when the buckets allow it.
   public final double findFloorPrice() {
      // Gson can build this class without running the constructor, leaving buckets null, so it is
      // re-created before use.
      if (this.buckets == null) {
         this.buckets = new HashMap<>();
      }

      Map<Double, SuccessRateTracker> buckets = this.buckets;
      double raised = 0.01;
      if (buckets != null) {
         ArrayList prices = new ArrayList<>(buckets.keySet());
         for (Number number : (List<Number>) IterableUtils.sortedWith(new ItemComparator(1), prices)) {
            double price = number.doubleValue();
            if (buckets.containsKey(price)) {
               SuccessRateTracker tracker = buckets.get(price);
               if (tracker != null && tracker.getSuccessRate() >= 0.35) {
                  if (tracker.canRaise()) {
                     int step;
                     double stepValue;
                     double next;
                     // The next price goes up one step: 10 when c.c(price) is at least 80,
                     // otherwise 5 from 40, 4 from 24, 3 from 9; from 5 it adds 1 and truncates,
                     // and below 5 it rounds up to the next 0.5. E.g. 12 gives (int)(15/3)*3 = 15,
                     // 10 gives (int)(13/3)*3 = 12, 6.4 gives 7, and 2.3 gives 0.5*(int)(5.6) =
                     // 2.5.
                     if (com.bumptech.glide.c.c(price) >= 80.0) {
                        step = 10;
                        stepValue = step;
                        next = (int) ((price + stepValue) / stepValue) * step;
                     } else if (price >= 40.0) {
                        step = 5;
                        stepValue = step;
                        next = (int) ((price + stepValue) / stepValue) * step;
                     } else if (price >= 24.0) {
                        step = 4;
                        stepValue = step;
                        next = (int) ((price + stepValue) / stepValue) * step;
                     } else if (!(price >= 9.0)) {
                        if (price >= 5.0) {
                           next = (int) (1 + price);
                        } else {
                           next = 0.5 * (int) ((price + 0.5) / 0.5);
                        }
                     } else {
                        step = 3;
                        stepValue = step;
                        next = (int) ((price + stepValue) / stepValue) * step;
                     }
                     // A candidate under 0.01 leaves raised at its initial 0.01.
                     if (!(next < 0.01)) {
                        raised = next;
                     }
                     // The raise is refused only when the candidate already has a bucket whose
                     // tracker is null or not reliable; a candidate with no bucket yet is
                     // accepted.
                     if (buckets.containsKey(raised)) {
                        SuccessRateTracker nextTracker = buckets.get(raised);
                        if (nextTracker == null || !nextTracker.isReliable()) {
                           return price;
                        }
                     }
                     price = raised;
                  }
                  return price;
               }
            }
         }
      }

      // Reached when no bucket passes the threshold, including when the map is empty.
      return 0.01;
   }

   // Highest price whose bucket succeeds at least 70% of the time.
   public final double findHighConfidence() {
      if (this.buckets == null) {
         this.buckets = new HashMap<>();
      }

      Map<Double, SuccessRateTracker> buckets = this.buckets;
      if (buckets != null) {
         ArrayList prices = new ArrayList<>(buckets.keySet());
         for (Number number : (List<Number>) IterableUtils.sortedWith(new ItemComparator(2), prices)) {
            double price = number.doubleValue();
            if (buckets.containsKey(price)) {
               SuccessRateTracker tracker = buckets.get(price);
               if (tracker != null && tracker.getSuccessRate() >= 0.7) {
                  return price;
               }
            }
         }
      }

      return 0.01;
   }

   /**
    * A click counts as a failure for its bucket, the same as recordView; only recordImpression
    * adds a success.
    */
   public final void recordClick(double price) {
      if (this.buckets == null) {
         this.buckets = new HashMap<>();
      }

      if (this.buckets != null) {
         // The key is c.c(price) rather than price itself, and all three record methods use the
         // same call, so one input always lands in the same bucket.
         SuccessRateTracker tracker = this.getBucket(com.bumptech.glide.c.c(price));
         if (tracker != null) {
            tracker.recordFailure();
         }
      }

   }

   public final void recordImpression(double price) {
      if (this.buckets == null) {
         this.buckets = new HashMap<>();
      }

      if (this.buckets != null) {
         SuccessRateTracker tracker = this.getBucket(com.bumptech.glide.c.c(price));
         if (tracker != null) {
            tracker.recordSuccess();
         }
      }

   }

   public final void recordView(double price) {
      if (this.buckets == null) {
         this.buckets = new HashMap<>();
      }

      if (this.buckets != null) {
         SuccessRateTracker tracker = this.getBucket(com.bumptech.glide.c.c(price));
         if (tracker != null) {
            tracker.recordFailure();
         }
      }

   }
}
