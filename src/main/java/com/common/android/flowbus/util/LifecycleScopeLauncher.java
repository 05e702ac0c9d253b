/*
 * Gives Java callers FlowBusKt.launchWhenStateAtLeast and returns its Job, so the launched block
 * can be cancelled.
 */
package com.common.android.flowbus.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.common.android.flowbus.FlowBusKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

public abstract class LifecycleScopeLauncher {
    public static final Job launchWhenStateAtLeast(LifecycleOwner lifecycleOwner, Lifecycle.State state, Function2 block) {
        return FlowBusKt.launchWhenStateAtLeast(lifecycleOwner, state, block);
    }
}
