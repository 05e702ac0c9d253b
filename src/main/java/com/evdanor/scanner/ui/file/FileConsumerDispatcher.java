/*
 * Adapts a Kotlin Function1 to the R5.c accept interface. Each accepted value is handed, together
 * with the stored callback, to one of four static consumer methods picked by kind.
 */
package com.evdanor.scanner.ui.file;

import kotlin.jvm.functions.Function1;

public final class FileConsumerDispatcher implements R5.c {

    public final int kind;
    public final Function1 callback;

    public FileConsumerDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0 and 1 use the album activity's scan consumer and plain consumer, and kind 2 uses
        // the scan-from-file scan consumer. Any kind above 2 falls to the last branch. No cast
        // happens here, so the called method deals with the value's type.
        switch (this.kind) {
            case 0:
                PhotoAlbumActivity.callScanConsumer(obj, this.callback);
                return;
            case 1:
                PhotoAlbumActivity.callConsumer(obj, this.callback);
                return;
            case 2:
                ScanFromFileActivity.callScanConsumer(obj, this.callback);
                return;
            default:
                ScanFromFileActivity.callConsumer(obj, this.callback);
                return;
        }
    }
}
