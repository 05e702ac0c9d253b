/*
 * Acts as both the completion and the failure listener for a Play Services Task. It holds no state
 * and forwards each callback unchanged to a static handler in the scan analysis code.
 */
package com.evdanor.scanner.scan.analysis;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class AnalysisFailureListener implements OnFailureListener, OnCompleteListener {
    public AnalysisFailureListener() {
    }

    @Override
    public void onComplete(Task task) {
        ZXAnalysisNew.onTaskFinished(task);
    }

    @Override
    public void onFailure(Exception e) {
        ZXAnalysisNew$analyzeContent$1.onScanError(e);
    }
}
