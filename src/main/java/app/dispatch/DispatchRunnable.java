/*
 * Runs one of thirty deferred actions on a stored object, and the integer code fixed at
 * construction picks the action. Whoever builds the runnable must pair each code with an object of
 * the type that branch casts to. Most branches make a single call. Code 1 instead walks a view
 * tree under its own guards. Codes 0 to 28 each have their own branch, and every other value,
 * negative ones included, takes the default branch.
 */
package app.dispatch;

import J0.c;
import J0.e;
import J0.g;

import android.app.Activity;
import android.view.View;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.SilentAudioStream;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.Fragment;
import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;
import androidx.work.CoroutineWorker;

import com.airbnb.lottie.D_2;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.b_2;
import com.applovin.impl.sdk.f;
import com.applovin.impl.sdk.l_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.tp.adx.sdk.ui.views.InnerSecondEndCardView;
import com.yandex.div.core.view2.errors.VariableMonitorView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipInputStream;

import q.j_2;

import y0.d_2;

public final class DispatchRunnable implements Runnable {

    /**
     * Picks the branch in run. The value never changes after construction, so one instance always
     * repeats the same action.
     */
    public final int kind;

    /**
     * Typed only as Object. Each branch casts it to its own expected type, so a code paired with
     * the wrong kind of object throws ClassCastException when run is called, not when the runnable
     * is built.
     */
    public final Object target;

    /**
     * The argument order is object first and code second. This is the reverse of the field
     * declarations.
     */
    public DispatchRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {

            case 0:

                InnerSecondEndCardView.b((InnerSecondEndCardView) this.target);

                return;

            case 1:

                e holder = (e) this.target;

                // Returns before doing any work when isObjectCrashing reports true for e.class, so
                // a class that has been flagged does nothing here.
                if (O0.a_2.isObjectCrashing(e.class)) {
                    return;
                }

                try {

                    // The activity is read twice from holder.n: once for the root view and once
                    // for the class name. The null check below applies only to the second read and
                    // to the root view.
                    Activity activity = (Activity) holder.n.get();

                    View rootView = F0.e.getRootView(activity);

                    Activity currentActivity = (Activity) holder.n.get();

                    // With no root view or no current activity, the branch returns without
                    // attaching anything.
                    if (rootView != null && currentActivity != null) {

                        // Attach click listeners to clickable views with short, non-sensitive text.
                        for (View view : c.getAllClickableViews(rootView)) {
                            // Views that d_2.isSensitiveUserData flags are skipped before their
                            // text is ever read.
                            if (!d_2.isSensitiveUserData(view)) {

                                String textOfViewRecursively = c.getTextOfViewRecursively(view);

                                int length = textOfViewRecursively.length();

                                // Only text from 1 to 300 characters long qualifies. An empty
                                // label or a 301-character one gets no listener, and a
                                // 300-character one does.
                                if (length > 0 && length <= 300) {
                                    g.x.attachListener$facebook_core_release(view, rootView, currentActivity.getLocalClassName());
                                }
                            }
                        }
                    }

                    return;
                } catch (Exception ignored) {
                    return;
                } catch (Throwable th) {
                    O0.a_2.handleThrowable(th, e.class);
                    return;
                }

            case 2:

                VariableMonitorView variableMonitorView = (VariableMonitorView) this.target;

                // The view is hidden as GONE (8) when the adapter has no items and made VISIBLE
                // (0) otherwise. The check reads the item count at the moment this runs.
                variableMonitorView.v.setVisibility(variableMonitorView.u.getItemCount() == 0 ? 8 : 0);

                return;

            case 3:

                Camera2CameraControl.d((Camera2CameraControl) this.target);

                return;

            case 4:

                CameraStateRegistry.OnOpenAvailableListener onOpenAvailableListener = (CameraStateRegistry.OnOpenAvailableListener) this.target;

                onOpenAvailableListener.onOpenAvailable();

                return;

            case 5:

                CameraStateRegistry.OnConfigureAvailableListener onConfigureAvailableListener = (CameraStateRegistry.OnConfigureAvailableListener) this.target;

                onConfigureAvailableListener.onConfigureAvailable();

                return;

            case 6:

                DeferrableSurfaces.b((I1.c) this.target);

                return;

            case 7:

                Futures.g((CallbackToFutureAdapter.Completer) this.target);

                return;

            case 8:

                DualSurfaceProcessor.d((DualSurfaceProcessor) this.target);

                return;

            case 9:

                DualSurfaceProcessorNode.a((DualSurfaceProcessorNode) this.target);

                return;

            case 10:

                ProcessCameraProvider.b((ProcessCameraProvider) this.target);

                return;

            case 11:

                SilentAudioStream.a((AudioStream.AudioStreamCallback) this.target);

                return;

            case 12:

                Carousel.a((Carousel) this.target);

                return;

            case 13:

                DefaultSpecialEffectsController.g((ArrayList) this.target);

                return;

            case 14:

                Fragment.a((Fragment) this.target);

                return;

            case 15:

                RoomTrackingLiveData$observer$1.a((RoomTrackingLiveData) this.target);

                return;

            case 16:

                CoroutineWorker.a((CoroutineWorker) this.target);

                return;

            case 17:

                // This case and the next call the same name, j_2.b. The static type of the cast
                // picks the overload at compile time, so a ZipInputStream passed under code 17
                // still goes to the InputStream version.
                j_2.b((InputStream) this.target);

                return;

            case 18:

                j_2.b((ZipInputStream) this.target);

                return;

            case 19:

                ((D_2) this.target).c();

                return;

            case 20:

                AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) this.target);

                return;

            case 21:

                MessagingServiceImpl.d((CommunicatorMessageImpl) this.target);

                return;

            case 22:

                MaxFullscreenAdImpl.i((MaxFullscreenAdImpl) this.target);

                return;

            case 23:

                MaxFullscreenAdImpl.b_2.d((MaxFullscreenAdImpl.b_2) this.target);

                return;

            case 24:

                b_2.a((b_2) this.target);

                return;

            case 25:

                f.a((f) this.target);

                return;

            case 26:

                l_2.b((l_2) this.target);

                return;

            case 27:

                com.applovin.impl.sdk.network.b_2.d((com.applovin.impl.sdk.network.b_2) this.target);

                return;

            case 28:

                MaxNativeAdView.c((MaxNativeAdView) this.target);

                return;

            // Reached for any code outside 0 to 28, so an unexpected code calls MaxAdPlacer.c
            // instead of failing.
            default:

                MaxAdPlacer.c((MaxAdPlacer) this.target);

        }
    }
}
