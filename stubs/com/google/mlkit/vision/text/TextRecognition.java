// Stand-in for com.google.mlkit.vision.text.TextRecognition (ML Kit text recognition; native OCR
// with bundled models, no served replacement). Plain stand-in: the recogniser finds no text in any
// image; its Task succeeds with an empty Text.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class TextRecognition {

    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return new TextRecognizer() {
            @Override
            public Task<Text> process(InputImage image) {
                return Tasks.forResult(Text.empty());
            }

            @Override
            public void close() {
            }
        };
    }
}
