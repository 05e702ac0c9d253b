// Stand-in for com.lxj.xpopup.interfaces.OnSelectListener (XPopup 2.x, not served): called with the
// position and text of the row tapped in an AttachListPopupView.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
