package com.common.android.flowbus;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import lazy.LazyValue;

public final class FlowBusStoreOwner implements ViewModelStoreOwner {
    public static final FlowBusStoreOwner INSTANCE = new FlowBusStoreOwner();
    /**
     * Static, so the store and its view models stay alive for the whole process rather than any
     * one screen.
     */
    public static final ViewModelStore viewModelStore = new ViewModelStore();
    public static final LazyValue viewModelProvider = kotlin.c.b(ApplicationScopeViewModelProvider$mApplicationProvider$2.INSTANCE);

    @Override
    public final ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /**
     * Returns the single EventBusCore kept in that store, so every caller shares one bus.
     */
    public static ViewModel getViewModel() {
        return ((ViewModelProvider) viewModelProvider.getValue()).get(EventBusCore.class);
    }
}
