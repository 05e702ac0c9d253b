/*
 * Builds an int table once, at class load, sized to the number of q6_2 constants, for switch
 * statements over that enum to index. Slots 1, 5, 4, 3, 2, 0, 7 and 8 receive 1 to 8 in that
 * order. Any other slot, such as 6, stays 0 and matches none of the labels 1 to 8.
 */
package app.ads;

import com.mitavio.sdk.q6_2;

/**
 * Switch lookup table for the network type enum.
 */
public abstract class NetworkTypeMapping {
    public static final int[] $SwitchMap$com$mitavio$sdk$q6_2;

    static {
        int[] map = new int[q6_2.values().length];
        // Each write has its own try, so a NoSuchFieldError skips only that entry. The constant
        // read is NT_ETHERNET every time.
        try {
            q6_2 networkType = q6_2.NT_ETHERNET;
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            q6_2 networkType = q6_2.NT_ETHERNET;
            map[5] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            q6_2 networkType = q6_2.NT_ETHERNET;
            map[4] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            q6_2 networkType = q6_2.NT_ETHERNET;
            map[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            q6_2 networkType = q6_2.NT_ETHERNET;
            map[2] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            q6_2 networkType = q6_2.NT_ETHERNET;
            map[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            q6_2 networkType = q6_2.NT_ETHERNET;
            map[7] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            q6_2 networkType = q6_2.NT_ETHERNET;
            map[8] = 8;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$mitavio$sdk$q6_2 = map;
    }
}
