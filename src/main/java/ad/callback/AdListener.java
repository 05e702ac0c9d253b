/*
 * Callback contract for one ad's lifecycle: start of showing, shown, click, reward, close, load or
 * show failure and refresh, plus a query asking whether showing is allowed now.
 */
package ad.callback;

import poly.ad.model.Platform;

public interface AdListener {
    void onClick(Platform platform);

    void onClose();

    void onFail();

    void onRefresh(Platform platform, String placement, double d, boolean cusLoad, boolean cache);

    void onReward();

    void onShowFail(Platform platform, String placement, Integer sceneId, String msg);

    void onShowed(Platform platform, String placement, double value, boolean cusLoad, boolean cache);

    void onStartShow();

    boolean isCanShow();
}
