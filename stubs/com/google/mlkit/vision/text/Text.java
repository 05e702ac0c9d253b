// Stand-in for com.google.mlkit.vision.text.Text (ML Kit text recognition): the recognised text,
// its blocks and their lines with boxes, as TextRecognition builds them from tesseract's words.
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import java.util.List;

public class Text {

    /** One line of recognised text with its box in the image. */
    public static class Line {
        private final String text;
        private final Rect boundingBox;

        public Line(String text, Rect boundingBox) {
            this.text = text;
            this.boundingBox = boundingBox;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }
    }

    /** A paragraph-like group of lines. */
    public static class TextBlock {
        private final List<Line> lines;

        public TextBlock(List<Line> lines) {
            this.lines = lines;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    private final String text;
    private final List<TextBlock> textBlocks;

    public Text(String text, List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = textBlocks;
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }
}
