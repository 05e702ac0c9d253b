/*
 * Adapts four NewsFragment callbacks to Function1. Kind 0 takes loaded NewsViewModel.PageData,
 * kind 1 a VipChange event, kind 2 a clicked View, and any other kind a finished Animator. The
 * argument is cast to that type before the static handler is called with the fragment, and the
 * handler's return value is passed back.
 */
package com.evdanor.scanner.ui.news;

import android.animation.Animator;
import android.view.View;

import com.evdanor.scanner.event.VipChange;

import kotlin.jvm.functions.Function1;

public final class NewsFragmentCallback implements Function1 {
    public final int kind;
    public final NewsFragment fragment;

    public NewsFragmentCallback(NewsFragment newsFragment, int i) {
        this.kind = i;
        this.fragment = newsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return NewsFragment$loadData$1.onPageData(this.fragment, (NewsViewModel.PageData) obj);
            case 1:
                return NewsFragment.onVipChange(this.fragment, (VipChange) obj);
            case 2:
                return NewsFragment.onViewClick(this.fragment, (View) obj);
            default:
                return NewsFragment.onAnimationEnd(this.fragment, (Animator) obj);
        }
    }
}
