/*
 * Drives ScanLoadingOrFailActivity to each of its four outcomes against the local backend and
 * checks where each run lands. Each test starts the Flow harness in setUp and launches the loading
 * screen through open with an entrance type, a list of image paths and an optional Barcode. It
 * then waits for the next started activity's Intent and inspects its extras or the stored scans.
 * Food runs pass a product Barcode and no files. Coin runs pass two JPEG paths written by photo
 * and a null Barcode.
 */
package com.evdanor.scanner.recognisers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.evdanor.scanner.R;
import com.evdanor.scanner.WithBackend;
import com.evdanor.scanner.cache.CacheControl;
import com.evdanor.scanner.db.DataDatabase;
import com.evdanor.scanner.model.Barcode;
import com.evdanor.scanner.model.currency.CurrencyHelper;
import com.evdanor.scanner.model.schema.BarcodeSchema;
import com.evdanor.scanner.ui.result.ScanResultActivity;
import com.evdanor.scanner.ui.scancoin.ScanCoinActivity;
import com.evdanor.scanner.ui.scancoin.ScanCoinResultActivity;
import com.evdanor.scanner.ui.scanloading.ScanLoadingOrFailActivity;
import com.google.zxing.BarcodeFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Food barcode and the loading / fail screen: a product barcode is looked up (the
 * openfoodfacts lookup answered by the local backend) and saved as a food scan; an unknown product
 * falls back to the plain barcode result; a coin check from the loading screen opens the stored
 * result, and a failed one offers the retry that reopens the scanner.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoadingOrFailTest extends WithBackend {

    @Before
    public void setUp() {
        // Runs before every test, because the tests use Flow.INSTANCE for the host activity, the
        // next started screen and database reads.
        Flow.INSTANCE.start();
    }

    private static Barcode product(String code) {
        // Builds an unsaved EAN-13 Barcode with id 0 and schema BARCODE, using the given code as
        // both text and formatted text; the food test later matches the stored row by this text.
        return new Barcode(0L, null, code, code, BarcodeFormat.EAN_13, BarcodeSchema.BARCODE,
                System.currentTimeMillis(), true, false, false, null, null, "", "");
    }

    private ScanLoadingOrFailActivity open(String fromType, List<String> files, Barcode barcode) {
        // Starts the loading screen from Flow's host with null as the last launch argument, then
        // returns the instance Flow reports as started next.
        ScanLoadingOrFailActivity.Companion.launch(Flow.INSTANCE.host(), fromType, files, barcode, null);
        return Flow.INSTANCE.next(ScanLoadingOrFailActivity.class, 15);
    }

    @Test
    public void foodBarcodeIsLookedUpAndSaved() {
        // The backend answers this code with a product, so the result keeps the food entrance
        // type, carries food text and is stored.
        open("entranceFoods", new ArrayList<>(), product("2000000000015"));
        Intent result = Flow.INSTANCE.nextIntent(ScanResultActivity.class, 15);
        assertEquals("entranceFoods", result.getStringExtra("key_type"));
        Barcode shown = (Barcode) result.getSerializableExtra("key_code");
        assertTrue(shown.getFoods().contains("Whole Grain Oat Flakes"));
        // The stored match needs both the code and the entranceFoods type, so a row stored only as
        // a plain barcode scan would not pass.
        List<Barcode> saved = Flow.INSTANCE.io(() -> DataDatabase.Companion.getInstance().barcodeDao().getScanList());
        assertTrue(saved.stream().anyMatch(b -> b.getText().equals("2000000000015") && b.getScanType().equals("entranceFoods")));
    }

    @Test
    public void unknownProductFallsBackToThePlainBarcodeResult() {
        // For a code with no product, the result is relabelled entranceBarcode and its Barcode
        // carries an empty foods string rather than food text.
        open("entranceFoods", new ArrayList<>(), product("2999999999990"));
        Intent result = Flow.INSTANCE.nextIntent(ScanResultActivity.class, 15);
        assertEquals("entranceBarcode", result.getStringExtra("key_type"));
        assertEquals("", ((Barcode) result.getSerializableExtra("key_code")).getFoods());
    }

    @Test
    public void coinCheckFromTheLoadingScreenOpensTheStoredResult() throws Exception {
        // Two solid-colour JPEGs act as the front and back photos, and no Barcode is passed for a
        // coin check.
        open("entranceCoin", Arrays.asList(photo("front", Color.YELLOW), photo("back", Color.GRAY)), null);
        Intent intent = Flow.INSTANCE.nextIntent(ScanCoinResultActivity.class, 20);
        // getIntExtra returns the default 0 when the extra is absent, so this also proves
        // from_page was set.
        assertEquals(1, intent.getIntExtra("from_page", 0));
        CurrencyHelper helper = (CurrencyHelper) intent.getSerializableExtra("currency_result");
        assertTrue(helper.getIdentifyCurrencyNetResp().getTypes().size() > 0);
        // The captured intent is replayed into a real ScanCoinResultActivity so the test can check
        // what the screen actually shows.
        ScanCoinResultActivity result = Robolectric.buildActivity(ScanCoinResultActivity.class, intent).setup().get();
        // Not VIP and not yet unlocked: the stored result waits behind the rewarded ad.
        assertTrue(result.findViewById(R.id.cl_ad_container).isShown());
    }

    @Test
    public void failedCoinCheckOffersRetryThatReopensTheScanner() throws Exception {
        // The session has expired: the server refuses the check (the app signs in again meanwhile).
        CacheControl.INSTANCE.setToken("expired");
        // The check now fails, so the loading screen stays open and switches to its fail view
        // instead of starting a result activity.
        ScanLoadingOrFailActivity loading = open("entranceCoin", Arrays.asList(photo("front", Color.YELLOW), photo("back", Color.GRAY)), null);
        Flow.INSTANCE.waitFor("fail view", 20, () -> loading.findViewById(R.id.ll_scan_fail).isShown());
        assertTrue(loading.findViewById(R.id.ll_reset_scan).isShown());
        Flow.INSTANCE.click(loading, R.id.tv_reset_scan);
        // Retry must first start ScanCoinActivity and then finish the loading screen; polling
        // isFinishing allows the finish to come after the start.
        Flow.INSTANCE.nextIntent(ScanCoinActivity.class, 15);
        Flow.INSTANCE.waitFor("loading screen closed", 10, loading::isFinishing);
    }

    private static String photo(String name, int color) throws Exception {
        // Writes a 320 by 320 bitmap filled with one colour as a quality-90 JPEG named <name>.jpeg
        // in the app's files dir, replacing any earlier file of that name, and returns its path.
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(Flow.INSTANCE.getApp().getFilesDir(), name + ".jpeg");
        // Try-with-resources closes the stream before the path is returned, so the file is
        // complete when the loading screen reads it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}
