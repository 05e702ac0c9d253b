// Stand-in for com.google.mlkit.vision.documentscanner.GmsDocumentScanning (ML Kit document scanner;
// Google Play services UI, not served). Plain stand-in: "scanning" is picking an image
// (ACTION_GET_CONTENT, image/*); see GmsDocumentScanner and GmsDocumentScanningResult.
package com.google.mlkit.vision.documentscanner;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.tasks.Tasks;

public final class GmsDocumentScanning {

    private GmsDocumentScanning() {
    }

    public static GmsDocumentScanner getClient(GmsDocumentScannerOptions options) {
        return activity -> {
            GmsDocumentScanningResult.prepare(activity.getApplicationContext(), options);
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
            PendingIntent pending = PendingIntent.getActivity(activity, 0x5CA7, pick,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            return Tasks.forResult(pending.getIntentSender());
        };
    }
}
