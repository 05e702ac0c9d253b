/*
 * Acts as a process-wide ViewModelStoreOwner singleton whose one static store backs a lazily built
 * ViewModelProvider. Each accessor goes through getViewModel, so every caller gets the same
 * EventBusCore instead of one per screen.
 */
package com.common.android.flowbus;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FlowBusStoreOwner implements ViewModelStoreOwner {
    public static final FlowBusStoreOwner INSTANCE = new FlowBusStoreOwner();
    public static final ViewModelStore viewModelStore = new ViewModelStore();
    /**
     * The provider is built on first use; NewInstanceFactory needs a no-argument constructor,
     * which EventBusCore has.
     */
    public static final Lazy viewModelProvider = LazyKt.lazy(() -> new ViewModelProvider(INSTANCE, new ViewModelProvider.NewInstanceFactory()));

    @Override
    public final ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewModel> T getViewModel() {
        return (T) ((ViewModelProvider) viewModelProvider.getValue()).get(EventBusCore.class);
    }

    public static EventBusCore getEventBus() {
        return getViewModel();
    }

    public static EventBusCore getEventBusCore() {
        return getViewModel();
    }

    public static EventBusCore eventBus() {
        return getViewModel();
    }
}
