// Stand-in for com.lxj.xpopup.interfaces.OnConfirmListener (XPopup 2.x, not served): called when the
// confirm button of a ConfirmPopupView is tapped.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
