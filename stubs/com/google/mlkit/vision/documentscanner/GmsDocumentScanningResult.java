// Stand-in for com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult (ML Kit document
// scanner; not served). fromActivityResultIntent reads the image picked through the stand-in
// scanner's IntentSender (null when there is none, e.g. cancelled) and, when the options asked for
// a PDF, writes it as a one-page PDF (the page is the image, scaled to at most 2048 px a side and
// embedded as JPEG) to <filesDir>/doc_scans/scan_<time>.pdf; getPdf() then holds its file Uri, else
// null. No edge detection or perspective correction is done.
package com.google.mlkit.vision.documentscanner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GmsDocumentScanningResult {

    /** The PDF of a scan. */
    public static class Pdf {
        private final Uri uri;

        Pdf(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }

    }

    private static Context appContext;
    private static GmsDocumentScannerOptions lastOptions;

    private final Pdf pdf;

    private GmsDocumentScanningResult(Pdf pdf) {
        this.pdf = pdf;
    }

    static synchronized void prepare(Context context, GmsDocumentScannerOptions options) {
        appContext = context;
        lastOptions = options;
    }

    public Pdf getPdf() {
        return pdf;
    }

    public static GmsDocumentScanningResult fromActivityResultIntent(Intent data) {
        Context context;
        GmsDocumentScannerOptions options;
        synchronized (GmsDocumentScanningResult.class) {
            context = appContext;
            options = lastOptions;
        }
        Uri image = data == null ? null : data.getData();
        if (image == null || context == null) {
            return null;
        }
        if (options == null || !options.wantsPdf()) {
            return new GmsDocumentScanningResult(null);
        }
        try {
            Bitmap bitmap = InputImage.fromFilePath(context, image).getBitmapInternal();
            File dir = new File(context.getFilesDir(), "doc_scans");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return new GmsDocumentScanningResult(null);
            }
            File file = new File(dir, "scan_" + System.currentTimeMillis() + ".pdf");
            try (FileOutputStream out = new FileOutputStream(file)) {
                writeOnePagePdf(bitmap, out);
            }
            return new GmsDocumentScanningResult(new Pdf(Uri.fromFile(file)));
        } catch (IOException e) {
            return new GmsDocumentScanningResult(null);
        }
    }

    /**
     * Writes a PDF of one page, the image's size in points, that shows the image (embedded as
     * JPEG). Written by hand rather than with android.graphics.pdf.PdfDocument, which has no
     * native side on the JVM host.
     */
    private static void writeOnePagePdf(Bitmap bitmap, OutputStream sink) throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        byte[] content = ("q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q\n").getBytes(StandardCharsets.US_ASCII);

        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        ascii(pdf, "%PDF-1.4\n");
        offsets.add(pdf.size());
        ascii(pdf, "1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n");
        offsets.add(pdf.size());
        ascii(pdf, "2 0 obj\n<< /Type /Pages /Kids [3 0 R] /Count 1 >>\nendobj\n");
        offsets.add(pdf.size());
        ascii(pdf, "3 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] "
                + "/Resources << /XObject << /Im0 4 0 R >> >> /Contents 5 0 R >>\nendobj\n");
        offsets.add(pdf.size());
        ascii(pdf, "4 0 obj\n<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length "
                + jpeg.size() + " >>\nstream\n");
        jpeg.writeTo(pdf);
        ascii(pdf, "\nendstream\nendobj\n");
        offsets.add(pdf.size());
        ascii(pdf, "5 0 obj\n<< /Length " + content.length + " >>\nstream\n");
        pdf.write(content);
        ascii(pdf, "endstream\nendobj\n");
        int xref = pdf.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) {
            table.append(String.format(Locale.US, "%010d 00000 n \n", off));
        }
        table.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\n")
                .append("startxref\n").append(xref).append("\n%%EOF\n");
        ascii(pdf, table.toString());
        pdf.writeTo(sink);
    }

    private static void ascii(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        out.write(b, 0, b.length);
    }
}
