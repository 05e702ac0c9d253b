// Stand-in for com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions (ML Kit document
// scanner; runs inside Google Play services, not served). The options the app sets; the constant
// values are the ones the app also passes as plain numbers (PDF = 102, full mode = 1).
package com.google.mlkit.vision.documentscanner;

public class GmsDocumentScannerOptions {

    public static final int RESULT_FORMAT_PDF = 102;
    public static final int SCANNER_MODE_FULL = 1;

    private final int[] resultFormats;

    private GmsDocumentScannerOptions(Builder b) {
        this.resultFormats = b.resultFormats;
    }

    /** Whether the scan result should carry a PDF. */
    boolean wantsPdf() {
        for (int f : resultFormats) {
            if (f == RESULT_FORMAT_PDF) {
                return true;
            }
        }
        return false;
    }

    public static class Builder {
        private int[] resultFormats = new int[0];

        /** The picker stand-in has one mode; the value is not used. */
        public Builder setScannerMode(int mode) {
            return this;
        }

        public Builder setResultFormats(int... formats) {
            this.resultFormats = formats == null ? new int[0] : formats.clone();
            return this;
        }

        /** Picking from the gallery is all the stand-in does; the value is not used. */
        public Builder setGalleryImportAllowed(boolean allowed) {
            return this;
        }

        public GmsDocumentScannerOptions build() {
            return new GmsDocumentScannerOptions(this);
        }
    }
}
