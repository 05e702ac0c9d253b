// Stand-in for com.google.mlkit.vision.text.latin.TextRecognizerOptions (ML Kit Latin-script text
// recognition; see TextRecognition: tesseract's English data). Only the default options the app passes.
package com.google.mlkit.vision.text.latin;

public final class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
