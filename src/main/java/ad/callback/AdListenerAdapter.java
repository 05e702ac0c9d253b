/*
 * Gives every AdListener callback an empty body and allows showing by default, so a subclass
 * overrides only the events it needs; it also adds an extra no-op hook of its own.
 */
package ad.callback;

import poly.ad.model.Platform;

public abstract class AdListenerAdapter implements AdListener {

    /**
     * Returning true means this adapter never blocks an ad from showing unless a subclass
     * overrides the check.
     */
    @Override
    public boolean isCanShow() {
        return true;
    }

    @Override
    public void onStartShow() {

    }

    @Override
    public void onClick(Platform platform) {

    }

    @Override
    public void onShowed(Platform platform, String name, double ecpm, boolean cusLoad, boolean cache) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onReward() {

    }

    @Override
    public void onFail() {

    }

    /**
     * This is not part of AdListener; only callers using this type can invoke it.
     */
    public void onNoReady() {

    }

    @Override
    public void onShowFail(Platform platform, String str1, Integer num, String str2) {

    }

    @Override
    public void onRefresh(Platform platform, String str, double d, boolean cusLoad, boolean cache) {

    }
}
