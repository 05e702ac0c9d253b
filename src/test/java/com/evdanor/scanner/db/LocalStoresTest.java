/*
 * Checks the app's local stores under Robolectric: a row saved through the Room DAO is counted
 * back, values written through MMKVUtils, CacheControl and ShareDownLoadUtil read back, and an
 * MMKV value written under one user id stays apart from another id's. The Room test makes its
 * calls on a worker thread and passes results and any throwable back through arrays, because the
 * lambda may only capture effectively final locals. The last test calls init with several ids in
 * turn, so MMKVUtils is left initialised for the id given last.
 */
package com.evdanor.scanner.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdanor.scanner.CTX;
import com.evdanor.scanner.cache.CacheControl;
import com.evdanor.scanner.download.ShareDownLoadUtil;
import com.evdanor.scanner.model.pdf.PdfDoc;
import com.evdanor.scanner.utils.MMKVUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Room database "codes" and the MMKV-backed settings, as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

    @Test
    public void roomSavesAndCountsRows() throws Exception {
        // Slot 0 receives the id that save returns and slot 1 the row count; the test thread reads
        // both only after join.
        long[] out = new long[2];
        // Holds whatever the worker thread throws, so the failure can be reported on the test
        // thread instead of being lost with that thread.
        Throwable[] err = new Throwable[1];
        // Room refuses the main thread for these calls, as on a device.
        Thread t = new Thread(() -> {
            try {
                DataDatabase db = DataDatabase.Companion.getInstance();
                out[0] = db.pdfDao().save(new PdfDoc(0L, "/x.pdf", 1L, false));
                out[1] = db.pdfDao().getCount();
            } catch (Throwable e) {
                err[0] = e;
            }
        });
        // join ensures the assertions below run after both DAO calls have finished and that the
        // thread's writes to the arrays are visible.
        t.start();
        t.join();
        // A failure in the thread is rethrown as an AssertionError, so the test fails with that
        // cause rather than asserting on the zeros the arrays start with.
        if (err[0] != null) throw new AssertionError(err[0]);
        assertTrue(out[0] > 0);
        // Exactly one row after one save, so the table must be empty when this test begins.
        assertEquals(1, out[1]);
    }

    @Test
    public void settingsPersistInTheStore() {
        MMKVUtils.INSTANCE.putInt("k", 5, false);
        assertEquals(5, MMKVUtils.INSTANCE.getInt("k", 0, false));
        CacheControl.INSTANCE.setToken("tok1");
        assertEquals("tok1", CacheControl.INSTANCE.getToken());
        ShareDownLoadUtil.INSTANCE.setPath("downloads");
        ShareDownLoadUtil.INSTANCE.putString("file", "a.pdf");
        // ShareDownLoadUtil writes into the SharedPreferences file named by setPath; it is read
        // back directly with mode 0, which is MODE_PRIVATE.
        assertEquals("a.pdf", CTX.getAppContext().getSharedPreferences("downloads", 0).getString("file", null));
    }

    @Test
    public void objectsRoundTripAndUserValuesStayWithTheirUser() {
        CacheControl.INSTANCE.setCurrencyReadIdsList(new ArrayList<>(Arrays.asList("a", "b")));
        assertEquals(Arrays.asList("a", "b"), CacheControl.INSTANCE.getCurrencyReadIdsList());
        // From here MMKVUtils reads and writes the store of user 1001.
        MMKVUtils.INSTANCE.init("1001");
        MMKVUtils.INSTANCE.putInt("coins", 3, false);
        MMKVUtils.INSTANCE.init("1002");
        // Under user 1002 the key is absent, so getInt falls back to its default of 0.
        assertEquals(0, MMKVUtils.INSTANCE.getInt("coins", 0, false));
        MMKVUtils.INSTANCE.init("1001");
        // Switching back to 1001 finds the 3 written earlier, so each id keeps its own values.
        assertEquals(3, MMKVUtils.INSTANCE.getInt("coins", 0, false));
    }
}
