// Stand-in for com.lxj.xpopup.core.PopupInfo (XPopup 2.x, not served): the options of one popup. The
// app sets the fields by their one-letter names (a..g), so the stand-in keeps those names; their
// meaning is read from the call sites (a loading popup that must not be closed sets a and b false;
// the drop-down list anchored to a field sets d, f and c=false).
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    /** Back closes the popup. */
    public boolean a = true;
    /** A tap outside the popup's content closes it. */
    public boolean b = true;
    /** The screen behind the popup is dimmed. */
    public boolean c = true;
    /** Anchor view of an attached popup (shown just below it); null centres the popup. */
    public View d;
    /** Entry animation; null shows the popup without one. */
    public PopupAnimation e;
    /** Width of an attached popup in px; 0 or less wraps its content. */
    public int f;
    /** Lifecycle callback. */
    public XPopupCallback g;
}
