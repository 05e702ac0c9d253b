/*
 * Wraps a Function1 callback so that an ML Kit result list reaches the static analyze-content
 * result handler together with the analysis object and the source InputImage.
 */
package com.evdanor.scanner.scan.analysis;

import com.google.mlkit.vision.common.InputImage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ZXAnalysisCallback implements Function1 {
    public final ZXAnalysisNew analysis;
    public final InputImage inputImage;
    public final Function1 callback;

    public ZXAnalysisCallback(ZXAnalysisNew zXAnalysisNew, InputImage inputImage, Function1 function1) {
        this.analysis = zXAnalysisNew;
        this.inputImage = inputImage;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 function1 = this.callback;
        return ZXAnalysisNew$analyzeContent$1.handleMlkitResults(this.analysis, this.inputImage, function1, (List) obj);
    }
}
