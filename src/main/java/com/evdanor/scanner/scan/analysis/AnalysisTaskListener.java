/*
 * Adapts Play Services Task callbacks to static scan-analysis handlers through one untyped target.
 * The type that target must have depends on which callback fires and, for success, on kind, so an
 * instance should only be registered for callbacks that match the object it wraps.
 */
package com.evdanor.scanner.scan.analysis;

import callback.CountrySearchListener;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

public final class AnalysisTaskListener implements OnSuccessListener, OnCompleteListener, OnFailureListener {
    // Selects which success handler this instance forwards to.
    public final int kind;
    /**
     * Cast only when a callback arrives, so a mismatched target fails at that point and not at
     * construction.
     */
    public final Object target;

    public AnalysisTaskListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onSuccess(Object obj) {
        // Kind 0 treats target as a ZXAnalysisCallback; any other value treats it as a
        // CountrySearchListener.
        switch (kind) {
            case 0:
                ZXAnalysisNew$analyzeContent$1.forwardValue((ZXAnalysisCallback) target, obj);
                return;
            default:
                ZXAnalysisNew.forwardToConsumer((CountrySearchListener) target, obj);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        // Always casts target to ImageProxy, whatever kind holds.
        ZXAnalysisNew$analyzeContent$1.closeProxyOnDone((ImageProxy) target, task);
    }

    @Override
    public void onFailure(Exception e) {
        ZXAnalysisNew.notifyFailure((Function1) target, e);
    }
}
