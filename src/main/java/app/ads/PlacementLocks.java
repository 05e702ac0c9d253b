/*
 * Holds six shared r_2 instances, each built with 3. All code naming the same field shares one
 * instance.
 */
package app.ads;

import com.google.firebase.messaging.r_2;

/**
 * 广告位相关的共享实例集合
 */
public abstract class PlacementLocks {
    public static final r_2 bannerLock = new r_2(3);
    public static final r_2 interstitialLock = new r_2(3);
    public static final r_2 rewardedLock = new r_2(3);
    public static final r_2 nativeLock = new r_2(3);
    public static final r_2 splashLock = new r_2(3);
    public static final r_2 videoLock = new r_2(3);
}
