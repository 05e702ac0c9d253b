// Stand-in for com.lxj.xpopup.interfaces.XPopupCallback (XPopup 2.x, not served): lifecycle hooks of
// a popup, set as PopupInfo.g. BasePopupView calls them in this order: onCreated (first show only),
// beforeShow, onShow, then beforeDismiss and onDismiss.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);
}
