package com.common.android.flowbus.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import coroutines.CoroutineJob;
import coroutines.CoroutineLauncher;

import kotlin.jvm.functions.Function2;

public abstract class LifecycleScopeLauncher {
    public static final CoroutineJob launchWhenStateAtLeast(LifecycleOwner lifecycleOwner, Lifecycle.State state, Function2 block) {
        // Runs in the owner's lifecycle scope, so the job is cancelled when the owner is
        // destroyed.
        return CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, null, new EventUtilsKt$launchWhenStateAtLeast$1(lifecycleOwner, state, block, null), 3);
    }
}
