// Stand-in for com.google.mlkit.vision.text.TextRecognition (ML Kit text recognition; native OCR
// with bundled models, no served replacement). getClient() gives a recogniser that hands on to
// Debian's tesseract-ocr (English data): the image's pixels (as given, grey) are written to a
// temporary PNG and `tesseract <png> stdout tsv` is run on a background thread. Its words are grouped
// into a TextBlock per tesseract block and a Line per block/paragraph/line number: a line's text is
// its words joined by spaces, its box the union of theirs. The Task succeeds with that Text (empty
// when no word is found; listeners run on the main thread) and fails when the command can't run.
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.google.zxing.LuminanceSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class TextRecognition {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "text-recognition");
        t.setDaemon(true);
        return t;
    });

    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return new TextRecognizer() {
            @Override
            public Task<Text> process(InputImage image) {
                return Tasks.call(WORKER, () -> recognise(image));
            }

            @Override
            public void close() {
            }
        };
    }

    static Text recognise(InputImage image) throws IOException, InterruptedException {
        LuminanceSource source = image.getLuminanceSource();
        int w = source.getWidth();
        int h = source.getHeight();
        byte[] grey = source.getMatrix();
        BufferedImage picture = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_GRAY);
        picture.getRaster().setDataElements(0, 0, w, h, grey);
        File png = File.createTempFile("ocr", ".png");
        try {
            ImageIO.write(picture, "png", png);
            Process p = new ProcessBuilder("tesseract", png.getPath(), "stdout", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String tsv = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) {
                throw new IOException("tesseract exited with " + p.exitValue());
            }
            return parse(tsv);
        } finally {
            png.delete();
        }
    }

    /** TSV columns: level page block par line word left top width height conf text; words are level 5. */
    private static Text parse(String tsv) {
        Map<String, List<Text.Line>> blocks = new LinkedHashMap<>();
        Map<String, StringBuilder> lineText = new LinkedHashMap<>();
        Map<String, Rect> lineBox = new LinkedHashMap<>();
        for (String row : tsv.split("\n")) {
            String[] c = row.split("\t", -1);
            if (c.length < 12 || !c[0].equals("5") || c[11].trim().isEmpty()) {
                continue;
            }
            String key = c[2] + "/" + c[3] + "/" + c[4];
            int left = Integer.parseInt(c[6]);
            int top = Integer.parseInt(c[7]);
            Rect box = new Rect(left, top, left + Integer.parseInt(c[8]), top + Integer.parseInt(c[9]));
            blocks.computeIfAbsent(c[2], k -> new ArrayList<>());
            if (lineBox.containsKey(key)) {
                lineText.get(key).append(' ').append(c[11].trim());
                lineBox.get(key).union(box);
            } else {
                lineText.put(key, new StringBuilder(c[11].trim()));
                lineBox.put(key, box);
            }
        }
        StringBuilder all = new StringBuilder();
        for (String key : lineText.keySet()) {
            String text = lineText.get(key).toString();
            blocks.get(key.substring(0, key.indexOf('/'))).add(new Text.Line(text, lineBox.get(key)));
            all.append(all.length() == 0 ? "" : "\n").append(text);
        }
        List<Text.TextBlock> out = new ArrayList<>();
        for (List<Text.Line> lines : blocks.values()) {
            out.add(new Text.TextBlock(lines));
        }
        return new Text(all.toString(), out);
    }
}
