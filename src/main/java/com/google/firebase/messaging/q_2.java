/*
 * Gathers many small interface implementations in one class; the kind code n changes the behaviour
 * of e, i, p and toString, while every other method acts the same for every kind. The static
 * helpers report VAST video events by logging each tracker URL and handing it, with the config's
 * network media URL, to BidCalculator.track, and j routes a playback percentage to the start,
 * quartile or complete trackers. The file helpers rethrow IO failures unchecked through rethrow.
 * get assembles a PriorityConfig whose clock is another q_2, and f attaches load listeners to
 * entries in CacheRegistry's shared static map.
 */
package com.google.firebase.messaging;

import bidding.BidCalculator;
import cache.CacheEntry;
import cache.CacheRegistry;
import config.TokenQueue;
import keys.KeyUpdater;
import loading.LoadListener;
import loading.Loader;
import observers.Observer;
import schedule.DelayConfig;
import schedule.PriorityConfig;
import signals.Signal;
import streams.FileStreams;
import supply.InstanceSupplier;
import text.Strings;
import timing.TimeSource;
import values.ValueChecker;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.bykv.vk.openvk.IlO.IlO.IlO.EO.EO;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.tp.vast.VastAbsoluteProgressTracker;
import com.tp.vast.VastCompanionAdConfig;
import com.tp.vast.VastFractionalProgressTracker;
import com.tp.vast.VastManager;
import com.tp.vast.VastTracker;
import com.tp.vast.VastVideoConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class q_2 implements com.yandex.div.core.player.c, com.yandex.div.core.state.b_2, com.yandex.div.core.expression.variables.e, com.yandex.div.core.view2.logging.patch.a_2, com.yandex.div.internal.parser.e, com.yandex.div.internal.viewpool.m_2, Loader, ValueChecker, okhttp3.b_2, okhttp3.u, okhttp3.internal.io.a_2, KeyUpdater, InstanceSupplier, TimeSource, Observer {
    public static q_2 u;
    public static q_2 v;
    /**
     * Kind code set by each constructor; the two special constructors fix it at 9 and 3.
     */
    public final int n;

    public q_2(int kind) {
        this.n = kind;
    }

    public static q_2 g() {
        if (v == null) {
            v = new q_2(18);
        }
        return v;
    }

    /**
     * Fires every click tracker of every companion ad; a null config, companion set, companion or
     * tracker list is skipped. The logged index restarts for each companion, so two companions
     * with two trackers each log i = 0, 1, 0, 1.
     */
    public static void k(VastVideoConfig videoConfig) {
        if (videoConfig == null) {
            return;
        }
        Set<VastCompanionAdConfig> vastCompanionAdConfigs = videoConfig.getVastCompanionAdConfigs();
        if (vastCompanionAdConfigs != null) {
            Iterator<VastCompanionAdConfig> it = vastCompanionAdConfigs.iterator();
            while (it.hasNext()) {
                VastCompanionAdConfig next = it.next();
                if (next != null) {
                    List<VastTracker> clickTrackers = next.getClickTrackers();
                    if (clickTrackers != null) {
                        for (int i = 0; i < clickTrackers.size(); i++) {
                            StringBuilder message = Strings.startWith(i, "sendCompanionClickNotification companionClick i = ", " url = ");
                            message.append(clickTrackers.get(i).getContent());
                            Log.i("InnerVastNotification", message.toString());
                            BidCalculator.track(clickTrackers.get(i).getContent(), VastManager.getVastNetworkMediaUrl(videoConfig));
                        }
                    }
                }
            }
        }
    }

    /**
     * Same walk as k over each companion's creative-view trackers, so a companion with three such
     * trackers sends three requests.
     */
    public static void l(VastVideoConfig videoConfig) {
        if (videoConfig == null) {
            return;
        }
        Set<VastCompanionAdConfig> vastCompanionAdConfigs = videoConfig.getVastCompanionAdConfigs();
        if (vastCompanionAdConfigs != null) {
            Iterator<VastCompanionAdConfig> it = vastCompanionAdConfigs.iterator();
            while (it.hasNext()) {
                VastCompanionAdConfig next = it.next();
                if (next != null) {
                    List<VastTracker> creativeViewTrackers = next.getCreativeViewTrackers();
                    if (creativeViewTrackers != null) {
                        for (int i = 0; i < creativeViewTrackers.size(); i++) {
                            StringBuilder message = Strings.startWith(i, "sendCompanionImpNotification companionImp i = ", " url = ");
                            message.append(creativeViewTrackers.get(i).getContent());
                            Log.i("InnerVastNotification", message.toString());
                            BidCalculator.track(creativeViewTrackers.get(i).getContent(), VastManager.getVastNetworkMediaUrl(videoConfig));
                        }
                    }
                }
            }
        }
    }

    /**
     * Tracks every fractional tracker whose fraction equals f exactly, so several trackers at one
     * quartile all fire and a tracker at 0.3 never fires for f = 0.25. Null entries are skipped,
     * but the list itself must not be null; j checks that before calling.
     */
    public static void h(float f, ArrayList arrayList, VastVideoConfig videoConfig) {
        for (int i = 0; i < arrayList.size(); i++) {
            VastFractionalProgressTracker vastFractionalProgressTracker = (VastFractionalProgressTracker) arrayList.get(i);
            if (vastFractionalProgressTracker != null && vastFractionalProgressTracker.getTrackingFraction() == f) {
                Log.i("InnerVastNotification", "sendProgressNotification " + vastFractionalProgressTracker.getTrackingFraction() + " = " + vastFractionalProgressTracker.getContent());
                BidCalculator.track(vastFractionalProgressTracker.getContent(), VastManager.getVastNetworkMediaUrl(videoConfig));
            }
        }
    }

    /**
     * Tracks each pause tracker in list order; a null config or null list sends nothing.
     */
    public static void n(VastVideoConfig videoConfig) {
        if (videoConfig == null) {
            return;
        }
        ArrayList<VastTracker> pauseTrackers = videoConfig.getPauseTrackers();
        if (pauseTrackers != null) {
            for (int i = 0; i < pauseTrackers.size(); i++) {
                StringBuilder message = Strings.startWith(i, "sendPauseNotification pause i = ", " url = ");
                message.append(pauseTrackers.get(i).getContent());
                Log.i("InnerVastNotification", message.toString());
                BidCalculator.track(pauseTrackers.get(i).getContent(), VastManager.getVastNetworkMediaUrl(videoConfig));
            }
        }
    }

    /**
     * Routes a playback percentage to one event: 0 fires the start tracker, 100 every complete
     * tracker, and 25, 50 or 75 the fractional trackers at that fraction through h. Any other
     * value, such as 24 or 99, tracks nothing, so callers must pass exact quartiles.
     */
    public static void j(int percent, VastVideoConfig videoConfig) {
        float f;
        // Logged before the null check, so even a call with a null config leaves a log line.
        Log.i("InnerVastNotification", "sendProgressNotification = " + percent);
        if (videoConfig == null) {
            return;
        }
        // Only index 0 of the absolute trackers serves as the start event; later ones are never
        // fired here, and a null or empty list ends the call.
        if (percent == 0) {
            ArrayList absoluteTrackers = videoConfig.getAbsoluteTrackers();
            if (absoluteTrackers == null || absoluteTrackers.size() <= 0) {
                return;
            }
            Log.i("InnerVastNotification", "sendProgressNotification start = " + ((VastAbsoluteProgressTracker) absoluteTrackers.get(0)).getContent());
            BidCalculator.track(((VastAbsoluteProgressTracker) absoluteTrackers.get(0)).getContent(), VastManager.getVastNetworkMediaUrl(videoConfig));
            return;
        }
        if (percent == 100) {
            ArrayList<VastTracker> completeTrackers = videoConfig.getCompleteTrackers();
            if (completeTrackers != null) {
                for (int i = 0; i < completeTrackers.size(); i++) {
                    StringBuilder message = Strings.startWith(i, "sendProgressNotification complete i = ", " url = ");
                    message.append(completeTrackers.get(i).getContent());
                    Log.i("InnerVastNotification", message.toString());
                    BidCalculator.track(completeTrackers.get(i).getContent(), VastManager.getVastNetworkMediaUrl(videoConfig));
                }
                return;
            }
            return;
        }
        ArrayList<VastFractionalProgressTracker> fractionalTrackers = videoConfig.getFractionalTrackers();
        if (fractionalTrackers == null || fractionalTrackers.size() <= 0) {
            return;
        }
        // h scans the whole list by fraction, not by index, so the list size does not gate any
        // quartile beyond the empty check above.
        if (percent == 25 && fractionalTrackers.size() > 0) {
            f = 0.25f;
        } else if (percent == 50) {
            f = 0.5f;
        } else if (percent != 75) {
            return;
        } else {
            f = 0.75f;
        }
        // For example, percent 50 with trackers at 0.25 and 0.5 sets f to 0.5 and fires only the
        // second.
        h(f, fractionalTrackers, videoConfig);
    }

    /**
     * Tracks each resume tracker in list order; a null config or null list sends nothing.
     */
    public static void o(VastVideoConfig videoConfig) {
        if (videoConfig == null) {
            return;
        }
        ArrayList<VastTracker> resumeTrackers = videoConfig.getResumeTrackers();
        if (resumeTrackers != null) {
            for (int i = 0; i < resumeTrackers.size(); i++) {
                StringBuilder message = Strings.startWith(i, "sendResumeNotification resume i = ", " url = ");
                message.append(resumeTrackers.get(i).getContent());
                Log.i("InnerVastNotification", message.toString());
                BidCalculator.track(resumeTrackers.get(i).getContent(), VastManager.getVastNetworkMediaUrl(videoConfig));
            }
        }
    }

    /**
     * Tracks each skip tracker in list order; a null config or null list sends nothing.
     */
    public static void s(VastVideoConfig videoConfig) {
        if (videoConfig == null) {
            return;
        }
        ArrayList<VastTracker> skipTrackers = videoConfig.getSkipTrackers();
        if (skipTrackers != null) {
            for (int i = 0; i < skipTrackers.size(); i++) {
                StringBuilder message = Strings.startWith(i, "sendSkipNotification skip i = ", " url = ");
                message.append(skipTrackers.get(i).getContent());
                Log.i("InnerVastNotification", message.toString());
                BidCalculator.track(skipTrackers.get(i).getContent(), VastManager.getVastNetworkMediaUrl(videoConfig));
            }
        }
    }

    @Override
    public final void a(Object obj) {
        Long value = (Long) obj;
    }

    @Override
    public final void b(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public final void c(Function1 function1) {
    }

    /**
     * Wall-clock milliseconds since the epoch for every kind; the value jumps if the device clock
     * is changed, so it is not monotonic.
     */
    @Override
    public final long d() {
        return System.currentTimeMillis();
    }

    @Override
    public final Animator[] e(View view) {
        // Kind 10 slides the view up into place from one measured height below; every other kind
        // slides it in from the right by the root view's width, with stronger deceleration (1.8
        // against 1.3). Both take 400 ms, and an unmeasured view has height 0, so kind 10 then
        // does not move.
        switch (this.n) {
            case 10:
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0.0f);
                ofFloat.setDuration(400L);
                ofFloat.setInterpolator(new DecelerateInterpolator(1.3f));
                return new Animator[]{ofFloat};
            default:
                ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0.0f);
                ofFloat2.setDuration(400L);
                ofFloat2.setInterpolator(new DecelerateInterpolator(1.8f));
                return new Animator[]{ofFloat2};
        }
    }

    /**
     * Attaches the listener to the entry keyed by model.cl(), creating and registering a
     * CacheEntry the first time a key is seen. Lookup and insert share the CacheRegistry class
     * lock, so two callers with one key share one entry. A null model registers nothing but still
     * reaches the refresh below.
     */
    public void f(Context context, EO model, LoadListener listener) {
        ConcurrentHashMap entries = CacheRegistry.entries;
        synchronized (CacheRegistry.class) {
            if (model != null) {
                ConcurrentHashMap registered = CacheRegistry.entries;
                CacheEntry entry = (CacheEntry) registered.get(model.cl());
                if (entry == null) {
                    entry = new CacheEntry(context, model);
                    registered.put(model.cl(), entry);
                    model.vCE();
                    model.cl();
                }
                entry.addListener(listener);
                model.vCE();
                model.cl();
            }
        }
        // Runs after the lock is released; when the static signal is set it is cast to TokenQueue
        // and refreshed, so any other runtime type throws ClassCastException.
        Signal signal = com.yandex.div.internal.util.b_2.c_3;
        if (signal != null) {
            ((TokenQueue) signal).refresh();
        }
    }

    @Override
    public final Object i() {
        // Kind 5 returns a boxed Integer and every other kind a boxed Long 0, matching the types p
        // accepts for the same kind.
        switch (this.n) {
            case 5:
                return -16777216;
            default:
                return 0L;
        }
    }

    @Override
    public final boolean p(Object obj) {
        // Type test paired with i: kind 5 accepts only Integer, every other kind only Long, and
        // null passes for none.
        switch (this.n) {
            case 5:
                return obj instanceof Integer;
            default:
                return obj instanceof Long;
        }
    }

    /**
     * A failed delete counts as success when the file no longer exists, so deleting a missing file
     * is not an error.
     */
    public void q(File file) {
        try {
            if (!file.delete() && file.exists()) {
                throw new IOException("failed to delete " + file);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Empties a directory depth first but keeps the directory itself, clearing each subdirectory
     * by recursion before deleting it because File.delete fails on a non-empty directory. A null
     * listing throws, and one undeletable child stops the walk with earlier children already gone.
     */
    public void r(File file) throws IOException {
        File[] files = file.listFiles();
        if (files == null) {
            throw new IOException("not a readable directory: " + file);
        }
        for (File child : files) {
            if (child.isDirectory()) {
                r(child);
            }
            if (!child.delete()) {
                throw new IOException("failed to delete " + child);
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.n) {
            // Kind 14 has a fixed name; other kinds use the default Object form.
            case 14:
                return "FileSystem.SYSTEM";
            default:
                return super.toString();
        }
    }

    public void v(File from, File to) {
        try {
            // The target is deleted first so the rename does not meet an existing file, and a
            // missing target is fine because q tolerates it. If the rename then fails, the old
            // target is already gone.
            q(to);
            if (!from.renameTo(to)) {
                throw new IOException("failed to rename " + from + " to " + to);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * On FileNotFoundException the parent directories are created and the sink is opened exactly
     * once more; a second failure propagates.
     */
    public okio.B_2 w(File file) throws FileNotFoundException {
        okio.B_2 sink;
        try {
            sink = FileStreams.sink(file);
        } catch (FileNotFoundException e) {
            file.getParentFile().mkdirs();
            sink = FileStreams.sink(file);
        }
        return sink;
    }

    @Override
    public final Object get() {
        // Kind 17 serves here only as a clock, since d returns wall-clock milliseconds for every
        // kind.
        q_2 clock = new q_2(17);
        HashMap hashMap = new HashMap();
        Priority priority = Priority.DEFAULT;
        Set emptySet = Collections.emptySet();
        if (emptySet == null) {
            throw new NullPointerException("Null flags");
        }
        // First delays in milliseconds: DEFAULT 30000 (30 s), HIGHEST 1000 (1 s), VERY_LOW
        // 86400000 (one day) and only with DEVICE_IDLE; all three share 86400000 as the second
        // value.
        hashMap.put(priority, new DelayConfig(30000L, 86400000L, emptySet));
        Priority priority2 = Priority.HIGHEST;
        Set emptySet2 = Collections.emptySet();
        if (emptySet2 == null) {
            throw new NullPointerException("Null flags");
        }
        hashMap.put(priority2, new DelayConfig(1000L, 86400000L, emptySet2));
        Priority priority3 = Priority.VERY_LOW;
        if ((Set) Collections.emptySet() == null) {
            throw new NullPointerException("Null flags");
        }
        Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(SchedulerConfig.Flag.DEVICE_IDLE)));
        if (unmodifiableSet == null) {
            throw new NullPointerException("Null flags");
        }
        hashMap.put(priority3, new DelayConfig(86400000L, 86400000L, unmodifiableSet));
        // Every Priority constant needs an entry, so adding a constant without a matching put here
        // makes get throw IllegalStateException.
        if (hashMap.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap();
        return new PriorityConfig(clock, hashMap);
    }

    public q_2(kotlin.reflect.jvm.internal.impl.storage.o_2 storageManager, EmptyList list) {
        // Sets kind 9; the cast throws ClassCastException for a storage manager of another runtime
        // type.
        this.n = 9;
        ((kotlin.reflect.jvm.internal.impl.storage.m_2) storageManager).getClass();
        new ConcurrentHashMap<>(3, 1.0F, 2);
    }

    public q_2(com.yandex.div.core.player.b_2 player) {
        this.n = 3;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged whether checked or
        // not; the RuntimeException return type lets callers write throw rethrow(...) to end the
        // method there.
        throw (T) thrown;
    }
}
