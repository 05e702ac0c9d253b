/*
 * Runs one of several unrelated background jobs chosen by the type code, reading its inputs from
 * three untyped fields whose meaning depends on that code. Type 0 sends a crash report through a
 * RateLimitedSender and then sleeps for a rate-derived delay. Type 1 links a scheduled Runnable
 * into a SequentialDisposable, 2 calls com.facebook.applinks.b_2.a under CrashGuard, 3 saves a
 * cropped bitmap, 4 shows a loaded bitmap in a CropImageView, and any other code looks up a device
 * identifier by manufacturer name. Each case casts the fields to the types it expects, so a
 * mismatched constructor call fails with ClassCastException in run.
 */
package crash.report;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import callbacks.PostedRunnable;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.isseiaoki.simplecropview.CropImageView;

import common.SessionReport;

import crop.CropLoadTask;

import app.dispatch2.DispatchingCallback;

import dispose.DisposableHandle;

import emit.CompleteEmitter;

import huawei.HuaweiIdClient;

import ids.ResultCallback;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import oaid.OaidProvider;

import safety.CrashGuard;

public final class BackgroundTask implements Runnable {
    public final Object data1;
    public final Object data2;
    public final Object data3;
    public final int type;

    /**
     * Argument order differs from field order: obj becomes data3 (the target), obj2 becomes data1
     * (the argument) and obj3 becomes data2 (the extra), matching how run reads them.
     */
    public BackgroundTask(Object obj, Object obj2, int i, Object obj3) {
        this.type = i;
        this.data3 = obj;
        this.data1 = obj2;
        this.data2 = obj3;
    }

    /**
     * Fixed to type 2, so run passes this context, string and callback straight to the helper.
     */
    public BackgroundTask(Context data1, String data2, DispatchingCallback data3) {
        this.type = 2;
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object extra = this.data2;
        Object target = this.data3;
        Object argument = this.data1;
        switch (i) {
            case 0: {
                RateLimitedSender rateLimitedSender = (RateLimitedSender) target;
                SessionReport sessionReport = (SessionReport) argument;
                rateLimitedSender.sendReport(sessionReport, (TaskCompletionSource) extra);
                ((AtomicInteger) rateLimitedSender.logger.secondary).set(0);
                // Base spacing between sends in milliseconds: at 10 reports per minute this is
                // 6000, and a multiplier of 2 at backoff level 3 scales it to 48000, capped at
                // 3600000 (one hour).
                double claimDelay = 60000.0 / rateLimitedSender.maxCapacity;
                int backoff = rateLimitedSender.updateRate();
                double millis = Math.min(3600000.0, Math.pow(rateLimitedSender.delayMultiplier, (double) backoff) * claimDelay);
                StringBuilder builder = new StringBuilder("Delay for: ");
                builder.append(String.format(Locale.US, "%.2f", new Object[]{Double.valueOf(millis / 1000.0d)}));
                builder.append(" s for report: ");
                builder.append(sessionReport.reportId);
                String message = builder.toString();
                // Level 3 is Log.DEBUG, so the message is built every time but written only when
                // debug logging is enabled for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    // Blocks this thread for the whole computed delay, holding back anything that
                    // runs next on the same thread.
                    Thread.sleep((long) millis);
                } catch (InterruptedException e) {
                    // Interrupted while waiting; nothing left to do.
                }
                return;
            }
            case 1: {
                DisposableHandle handle = ((io.reactivex.internal.schedulers.c) target).a((Runnable) extra);
                SequentialDisposable sequentialDisposable = (SequentialDisposable) argument;
                // getClass() throws NullPointerException on a null disposable before the handle is
                // passed on.
                sequentialDisposable.getClass();
                DisposableHelper.c(sequentialDisposable, handle);
                return;
            }
            case 2:
                // Skips the call once CrashGuard has flagged this task, and routes any Throwable
                // from the helper to CrashGuard instead of letting it escape run.
                if (!CrashGuard.isObjectCrashing(this)) {
                    try {
                        com.facebook.applinks.b_2.a((Context) argument, (String) extra, (DispatchingCallback) target);
                    } catch (Throwable th2) {
                        CrashGuard.handleThrowable(th2, this);
                    }
                }
                return;
            case 3: {
                CropImageView cropImageView = (CropImageView) target;
                try {
                    // mIsSaving stays true while the bitmap is written to the Uri; the finally
                    // block clears it on success and on failure alike.
                    cropImageView.mIsSaving.set(true);
                    CropImageView._access$2100(cropImageView, (Bitmap) argument, (Uri) extra);
                    // Follow-up work is posted to the view's handler, and only when the save did
                    // not throw.
                    cropImageView.mHandler.post(new PostedRunnable(this, 14));
                } catch (Exception e3) {
                    // A failure is passed to the view with a null first argument instead of being
                    // rethrown.
                    CropImageView._access$1100(cropImageView, null, e3);
                } finally {
                    cropImageView.mIsSaving.set(false);
                }
                return;
            }
            case 4: {
                CropLoadTask loadTask = (CropLoadTask) target;
                CropImageView cropImageView2 = (CropImageView) loadTask.view;
                // The angle is reset to the EXIF rotation before the new drawable is set, and the
                // emitter completes only after the image is in place.
                cropImageView2.mAngle = cropImageView2.mExifRotation;
                cropImageView2 = (CropImageView) loadTask.view;
                cropImageView2.setImageDrawableInternal(new BitmapDrawable(cropImageView2.getResources(), (Bitmap) argument));
                ((CompleteEmitter) extra).onComplete();
                return;
            }
            default: {
                ResultCallback callback = (ResultCallback) argument;
                // Provider results go through this wrapper, while unknown manufacturers and thrown
                // errors report straight to the caller's callback.
                ResultCallback resultCallback = new ResultCallback(this, 14);
                try {
                    int vendor;
                    // Matching is exact and case-sensitive, so a lowercase name falls to -1; a
                    // null name throws NullPointerException, which the outer catch turns into
                    // onError.
                    switch ((String) extra) {
                        case "LENOVO":
                            vendor = 5;
                            break;
                        case "SAMSUNG":
                            vendor = 4;
                            break;
                        case "ONEPLUS":
                            vendor = 2;
                            break;
                        case "ASUS":
                            vendor = 0;
                            break;
                        case "OPPO":
                            vendor = 1;
                            break;
                        case "MEIZU":
                            vendor = 7;
                            break;
                        case "MOTOLORA":
                            vendor = 6;
                            break;
                        case "HUAWEI":
                            vendor = 3;
                            break;
                        default:
                            vendor = -1;
                            break;
                    }
                    Context context = (Context) target;
                    // Manufacturers that share a branch use the same provider mode: OPPO with
                    // ONEPLUS, and LENOVO with MOTOLORA.
                    switch (vendor) {
                        case 0:
                            new OaidProvider(context, 8).request(resultCallback);
                            return;
                        case 1:
                        case 2:
                            new OaidProvider(context, 9).request(resultCallback);
                            return;
                        case 3: {
                            HuaweiIdClient client = new HuaweiIdClient();
                            client.context = context;
                            client.callback = resultCallback;
                            client.start();
                            return;
                        }
                        case 4:
                            new OaidProvider(context, 10).request(resultCallback);
                            return;
                        case 5:
                        case 6:
                            new OaidProvider(context, 7).request(resultCallback);
                            return;
                        case 7: {
                            try {
                                // A missing package is only printed; the content query below runs
                                // regardless.
                                context.getPackageManager().getPackageInfo("com.meizu.flyme.openidsdk", 0);
                            } catch (Throwable e4) {
                                e4.printStackTrace();
                            }
                            Uri parse = Uri.parse("content://com.meizu.flyme.openidsdk/");
                            ContentResolver contentResolver = context.getContentResolver();
                            String error = "Empty";
                            String str = null;
                            Cursor query = null;
                            try {
                                // Reads the "value" column of the first row; a missing column
                                // leaves str null and leads to the error path.
                                query = contentResolver.query(parse, null, null, new String[]{"oaid"}, null);
                                if (query != null && !query.isClosed()) {
                                    query.moveToFirst();
                                    int columnIndex = query.getColumnIndex("value");
                                    if (columnIndex >= 0) {
                                        str = query.getString(columnIndex);
                                    }
                                }
                                if (!TextUtils.isEmpty(str)) {
                                    resultCallback.onSuccess(false, str);
                                }
                            } catch (Throwable e5) {
                                error = e5.getMessage();
                            } finally {
                                if (query != null) {
                                    query.close();
                                }
                            }
                            // An empty or absent value reports "Empty", or the exception's message
                            // when the query threw.
                            if (TextUtils.isEmpty(str)) {
                                resultCallback.onError(error);
                            }
                            return;
                        }
                        default:
                            // Any manufacturer string outside the list ends here, with the error
                            // sent to the original callback rather than the wrapper.
                            callback.onError("TradPlus get oaid failded");
                            return;
                    }
                } catch (Throwable e6) {
                    callback.onError(e6.getMessage());
                }
                return;
            }
        }
    }
}
