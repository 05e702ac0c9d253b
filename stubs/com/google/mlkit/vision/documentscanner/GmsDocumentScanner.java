// Stand-in for com.google.mlkit.vision.documentscanner.GmsDocumentScanner (ML Kit document scanner;
// Google Play services UI, not served). getStartScanIntent gives an IntentSender that opens the
// system picker for one image instead of the camera scanner; cancelling the picker is a cancelled
// scan. GmsDocumentScanningResult turns the picked image into the scan result.
package com.google.mlkit.vision.documentscanner;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;

public interface GmsDocumentScanner {
    Task<IntentSender> getStartScanIntent(Activity activity);
}
