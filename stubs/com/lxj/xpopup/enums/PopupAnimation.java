// Stand-in for com.lxj.xpopup.enums.PopupAnimation (XPopup 2.x, not served): the entry animation a
// PopupInfo may name. Only the value the app sets is kept; BasePopupView plays it as a fade-in that
// slides down from slightly above.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScrollAlphaFromTop
}
