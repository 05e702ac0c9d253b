/*
 * Comparator whose ordering rule is picked by an integer mode at construction. Modes 0, 5, 6 and 7
 * compare BidItem.sortKey with the arguments swapped, while modes 8 to 13 and 15 to 18 compare the
 * same key in argument order, so the two groups sort in opposite directions. Modes 1 and 2 compare
 * Double values and modes 3 and 4 compare CacheInfo prices, all swapped. Modes 14 and 19 compare
 * Pairs by the bid value of the BidItem in their u component, and every other mode compares
 * secondarySortKey, swapped.
 */
package app.ads;

import java.util.Comparator;

import kotlin.Pair;
import ordering.Comparisons;

public final class ItemComparator implements Comparator {
    /**
     * Each mode expects one element type; a list of another type fails with ClassCastException at
     * the first comparison.
     */
    public final int mode;

    public ItemComparator(int n) {
        this.mode = n;
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (this.mode) {
            case 0: {
                return Comparisons.compareValues(((bidding.BidItem)object2).sortKey, ((bidding.BidItem)object).sortKey);
            }
            case 1: {
                // PriceFloorTable uses modes 1 and 2 to order its bucket prices before scanning
                // them, with the arguments in this swapped order.
                return Comparisons.compareValues((Double)object2, (Double)object);
            }
            case 2: {
                return Comparisons.compareValues((Double)object2, (Double)object);
            }
            case 3: {
                return Comparisons.compareValues(((CacheInfo)object2).getPrice(), ((CacheInfo)object).getPrice());
            }
            case 4: {
                return Comparisons.compareValues(((CacheInfo)object2).getPrice(), ((CacheInfo)object).getPrice());
            }
            case 5: {
                return Comparisons.compareValues(((bidding.BidItem)object2).sortKey, ((bidding.BidItem)object).sortKey);
            }
            case 6: {
                return Comparisons.compareValues(((bidding.BidItem)object2).sortKey, ((bidding.BidItem)object).sortKey);
            }
            case 7: {
                return Comparisons.compareValues(((bidding.BidItem)object2).sortKey, ((bidding.BidItem)object).sortKey);
            }
            case 8: {
                return Comparisons.compareValues(((bidding.BidItem)object).sortKey, ((bidding.BidItem)object2).sortKey);
            }
            case 9: {
                return Comparisons.compareValues(((bidding.BidItem)object).sortKey, ((bidding.BidItem)object2).sortKey);
            }
            case 10: {
                return Comparisons.compareValues(((bidding.BidItem)object).sortKey, ((bidding.BidItem)object2).sortKey);
            }
            case 11: {
                return Comparisons.compareValues(((bidding.BidItem)object).sortKey, ((bidding.BidItem)object2).sortKey);
            }
            case 12: {
                return Comparisons.compareValues(((bidding.BidItem)object).sortKey, ((bidding.BidItem)object2).sortKey);
            }
            case 13: {
                return Comparisons.compareValues(((bidding.BidItem)object).sortKey, ((bidding.BidItem)object2).sortKey);
            }
            // A BidItem with no bidInfo compares as a bid of 0.0, so it sorts together with zero
            // bids instead of throwing.
            case 14: {
                BidInfo bidInfo = ((bidding.BidItem)((Pair)object2).u).bidInfo;
                Double d3 = bidInfo != null ? bidInfo.value : 0.0;
                BidInfo bidInfo2 = ((bidding.BidItem)((Pair)object).u).bidInfo;
                return Comparisons.compareValues(d3, bidInfo2 != null ? bidInfo2.value : 0.0);
            }
            case 15: {
                return Comparisons.compareValues(((bidding.BidItem)object).sortKey, ((bidding.BidItem)object2).sortKey);
            }
            case 16: {
                return Comparisons.compareValues(((bidding.BidItem)object).sortKey, ((bidding.BidItem)object2).sortKey);
            }
            case 17: {
                return Comparisons.compareValues(((bidding.BidItem)object).sortKey, ((bidding.BidItem)object2).sortKey);
            }
            case 18: {
                return Comparisons.compareValues(((bidding.BidItem)object).sortKey, ((bidding.BidItem)object2).sortKey);
            }
            case 19: {
                BidInfo bidInfo = ((bidding.BidItem)((Pair)object2).u).bidInfo;
                Double d3 = bidInfo != null ? bidInfo.value : 0.0;
                BidInfo bidInfo2 = ((bidding.BidItem)((Pair)object).u).bidInfo;
                return Comparisons.compareValues(d3, bidInfo2 != null ? bidInfo2.value : 0.0);
            }
            // Negative modes and modes from 20 up land here.
            default: {
                return Comparisons.compareValues(((bidding.BidItem)object2).secondarySortKey, ((bidding.BidItem)object).secondarySortKey);
            }
        }
    }
}
