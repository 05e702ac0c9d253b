/*
 * Binds a captured tab list to a two-argument callback. invoke casts its arguments to a tab index
 * and its View, then forwards both, together with the list, to onTabItem.
 */
package com.evdanor.scanner.ui.news;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class NewsInitViewFunction implements Function2 {
    public final List list;

    public NewsInitViewFunction(List list) {
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not an Integer throws ClassCastException here.
        Integer index = (Integer) obj;
        View view = (View) obj2;
        return NewsFragment$initView$4$1.onTabItem(this.list, index, view);
    }
}
