/*
 * Immutable holder for one popup reference, fixed at construction.
 */
package app.ads.adapter;

public final class PopupHolder {
    public final com.lxj.xpopup.impl.a_2 popup;

    public PopupHolder(com.lxj.xpopup.impl.a_2 p) { this.popup = p; }
}
