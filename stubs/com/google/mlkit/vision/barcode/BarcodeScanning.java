// Stand-in for com.google.mlkit.vision.barcode.BarcodeScanning (ML Kit barcode scanning; its
// detector is native code with bundled models). getClient() gives a scanner that decodes with ZXing
// (com.google.zxing:core): every code of every format ZXing reads, trying harder, then on the
// inverted image (light codes on dark ground). Work runs on a background thread; the Task succeeds
// with the codes found (an empty list when there are none) and its listeners run on the main
// thread. Positions are given in the upright image (the frame turned by its rotation).
package com.google.mlkit.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.InvertedLuminanceSource;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BarcodeScanning {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "barcode-scanning");
        t.setDaemon(true);
        return t;
    });

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner() {
            @Override
            public Task<List<Barcode>> process(InputImage image) {
                return Tasks.call(WORKER, () -> scan(image));
            }

            @Override
            public void close() {
            }
        };
    }

    static List<Barcode> scan(InputImage image) {
        LuminanceSource source = image.getLuminanceSource();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result[] results = decode(source, hints);
        if (results.length == 0) {
            results = decode(new InvertedLuminanceSource(source), hints);
        }
        List<Barcode> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (Result r : results) {
            if (!seen.add(r.getBarcodeFormat() + "\u0000" + r.getText())) {
                continue;
            }
            ParsedResult parsed = ResultParser.parseResult(r);
            Point[] corners = corners(r.getResultPoints(), image);
            out.add(new Barcode(r.getText(), parsed.getDisplayResult(), format(r.getBarcodeFormat()),
                    valueType(parsed), bounds(corners), corners));
        }
        return out;
    }

    private static Result[] decode(LuminanceSource source, Map<DecodeHintType, Object> hints) {
        GenericMultipleBarcodeReader reader = new GenericMultipleBarcodeReader(new MultiFormatReader());
        try {
            return reader.decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            return new Result[0];
        }
    }

    /** Result points of the unrotated frame, turned into the upright image. */
    private static Point[] corners(ResultPoint[] points, InputImage image) {
        if (points == null) {
            return new Point[0];
        }
        int w = image.getWidth();
        int h = image.getHeight();
        int rotation = ((image.getRotationDegrees() % 360) + 360) % 360;
        List<Point> out = new ArrayList<>();
        for (ResultPoint p : points) {
            if (p == null) {
                continue;
            }
            int x = Math.round(p.getX());
            int y = Math.round(p.getY());
            switch (rotation) {
                case 90: out.add(new Point(h - 1 - y, x)); break;
                case 180: out.add(new Point(w - 1 - x, h - 1 - y)); break;
                case 270: out.add(new Point(y, w - 1 - x)); break;
                default: out.add(new Point(x, y)); break;
            }
        }
        return out.toArray(new Point[0]);
    }

    private static Rect bounds(Point[] corners) {
        if (corners.length == 0) {
            return null;
        }
        Rect r = new Rect(corners[0].x, corners[0].y, corners[0].x, corners[0].y);
        for (Point p : corners) {
            r.union(p.x, p.y);
        }
        return r;
    }

    private static int format(BarcodeFormat f) {
        switch (f) {
            case CODE_128: return Barcode.FORMAT_CODE_128;
            case CODE_39: return Barcode.FORMAT_CODE_39;
            case CODE_93: return Barcode.FORMAT_CODE_93;
            case CODABAR: return Barcode.FORMAT_CODABAR;
            case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
            case EAN_13: return Barcode.FORMAT_EAN_13;
            case EAN_8: return Barcode.FORMAT_EAN_8;
            case ITF: return Barcode.FORMAT_ITF;
            case QR_CODE: return Barcode.FORMAT_QR_CODE;
            case UPC_A: return Barcode.FORMAT_UPC_A;
            case UPC_E: return Barcode.FORMAT_UPC_E;
            case PDF_417: return Barcode.FORMAT_PDF417;
            case AZTEC: return Barcode.FORMAT_AZTEC;
            default: return Barcode.FORMAT_UNKNOWN;
        }
    }

    private static int valueType(ParsedResult parsed) {
        switch (parsed.getType()) {
            case ADDRESSBOOK: return Barcode.TYPE_CONTACT_INFO;
            case EMAIL_ADDRESS: return Barcode.TYPE_EMAIL;
            case ISBN: return Barcode.TYPE_ISBN;
            case TEL: return Barcode.TYPE_PHONE;
            case PRODUCT: return Barcode.TYPE_PRODUCT;
            case SMS: return Barcode.TYPE_SMS;
            case TEXT: return Barcode.TYPE_TEXT;
            case URI: return Barcode.TYPE_URL;
            case WIFI: return Barcode.TYPE_WIFI;
            case GEO: return Barcode.TYPE_GEO;
            case CALENDAR: return Barcode.TYPE_CALENDAR_EVENT;
            default: return Barcode.TYPE_UNKNOWN;
        }
    }
}
