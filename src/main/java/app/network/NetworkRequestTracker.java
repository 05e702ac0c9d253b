/*
 * One class serves several unrelated roles, chosen by the constructor and recorded in type, with
 * owner, pending and paused reused differently by each role. The Context role keeps a connectivity
 * monitor and registers its network callback from registerIfNeeded when pending is non-empty. The
 * no-argument role holds requests in a weak set and a strong set for clearAndRemove, and the
 * SingleObserver role runs a consumer on subscribe and silences downstream after that consumer
 * fails. The Glide role builds a registry in get() behind a reentrancy guard, and the Declaration
 * role compares types in b(). No method checks type, so each method must only be called on an
 * instance built by the matching constructor.
 */
package app.network;

import ad.bridge.MemoizingSupplier;

import monitor.FrameworkConnectivityMonitor;

import descriptors.Classifier;
import descriptors.Declaration;
import descriptors.TypeParameter;

import either.LeftValue;
import either.RightValue;

import rx.SingleObserver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import androidx.tracing.Trace;

import com.yandex.div.core.view2.Div2View;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import types.ResponseSource;

import app.common.CommonUtils;
import app.util.DivViewUtils;
import app.util.callbacks.ValueConsumer;
import app.iap.StringConcat;

import connectivity.ConnectivityManagerGetter;
import disposables.Disposable;
import equivalence.DeclarationPairMatcher;
import equivalence.DescriptorEquivalence;
import errors.ErrorUtils;
import requests.Request;
import supply.ValueSupplier;

public final class NetworkRequestTracker implements SingleObserver, ValueSupplier, kotlin.reflect.jvm.internal.impl.types.checker.d_2 {
    /**
     * Holds the Context-role singleton; it is volatile so the double-checked lock in getInstance
     * publishes a fully built object.
     */
    public static volatile NetworkRequestTracker instance;

    public final Object owner;
    public final Object pending;
    /**
     * Meaning depends on role: callback registered for the Context role, failed for the observer
     * role, build in progress for the Glide role, and the flag passed to the equivalence check for
     * the Declaration role.
     */
    public boolean paused;
    // Selects which role this instance plays; set by each constructor.
    public final int type;

	public NetworkRequestTracker(LeftValue value, boolean flag) {
        this.type = 1;
		this.owner = value;
		this.pending = null;
		this.paused = flag;
	}

	public NetworkRequestTracker(Declaration first, Declaration second, boolean flag) {
		this.type = 6;
		this.paused = flag;
		this.owner = first;
		this.pending = second;
	}

	public NetworkRequestTracker(com.bumptech.glide.b_2 glide, ArrayList serviceConfiguration, CommonUtils commonUtils) {
		this.type = 5;
		this.owner = glide;
		this.pending = serviceConfiguration;
	}

	public NetworkRequestTracker(RightValue value, boolean flag) {
		this.type = 1;
		this.owner = null;
		this.pending = value;
		this.paused = flag;
    }

    public NetworkRequestTracker(SingleObserver call, ValueConsumer atomicOnSubscribe) {
		this.type = 3;
		this.owner = call;
		this.pending = atomicOnSubscribe;
	}

	public static NetworkRequestTracker getInstance(Context context) {
        if (instance == null) {
			synchronized (NetworkRequestTracker.class) {
				if (instance == null) {
					Context applicationContext = context.getApplicationContext();
					instance = new NetworkRequestTracker(applicationContext);
				}
			}
		}
		return instance;
	}

    public NetworkRequestTracker(Div2View div2View) {
        this.type = 4;
        this.owner = div2View;
        this.pending = new ArrayList();
    }

    public NetworkRequestTracker() {
        this.type = 2;
        // Requests in this set are weakly referenced and can disappear once unreachable elsewhere,
        // while pending holds strong references.
        this.owner = Collections.newSetFromMap(new WeakHashMap());
        this.pending = new HashSet();
    }

    public NetworkRequestTracker(Context context) {
        this.type = 0;
        this.pending = new HashSet();
        ConnectivityManagerGetter getter = new ConnectivityManagerGetter(context);
        MemoizingSupplier supplier = new MemoizingSupplier(getter);
        ConnectivityListener connectivityListener = new ConnectivityListener(this);
        this.owner = new FrameworkConnectivityMonitor(supplier, connectivityListener);
    }

    @Override // rx.SingleObserver
	public void onSubscribe(Disposable disposable) {
		SingleObserver observer = (SingleObserver) this.owner;
		try {
			((ValueConsumer)this.pending).accept(disposable);
		} catch (Throwable th) {
			// After throwIfFatal, the disposable is disposed and downstream still receives
			// onSubscribe, with EmptyDisposable, before onError, so it sees subscribe before
			// termination.
			ErrorUtils.throwIfFatal(th);
			this.paused = true;
			disposable.dispose();
			observer.onSubscribe(EmptyDisposable.INSTANCE);
			observer.onError(th);
			return;
		}
		observer.onSubscribe(disposable);
	}

	@Override
	public boolean b(ResponseSource left, ResponseSource right) {
		boolean z = true;
		if (Intrinsics.areEqual(left, right)) {
			z = true;
		} else {
			Classifier leftClassifier = left.classifier();
			Classifier rightClassifier = right.classifier();
			if (leftClassifier instanceof TypeParameter && rightClassifier instanceof TypeParameter) {
				z = DescriptorEquivalence.INSTANCE.areEquivalent((TypeParameter)leftClassifier, (TypeParameter)rightClassifier, this.paused, new DeclarationPairMatcher((Declaration)this.owner, (Declaration)this.pending));
			} else {
				z = false;
            }
		}
		return z;
	}

	public boolean clearAndRemove(Request request) {
		if (request == null) {
			return true;
		}
		boolean removed = ((Set)this.owner).remove(request);
		// The pending removal is written before the ||, so it runs even when the weak set already
		// matched. For example, a request held only in pending returns true and is cleared, and
		// one held in neither set returns false and is left alone.
		removed = ((HashSet) this.pending).remove(request) || removed;
		if (removed) {
			request.clear();
		}
	    return removed;
	}

	public void registerIfNeeded() {
		// Skips when the callback is already registered or when no requests are pending.
		if (this.paused || ((HashSet) this.pending).isEmpty()) {
			return;
		}
		FrameworkConnectivityMonitor monitor = (FrameworkConnectivityMonitor) this.owner;
		MemoizingSupplier supplier = (MemoizingSupplier) monitor.connectivityManager;
		Network activeNetwork = ((ConnectivityManager) supplier.get()).getActiveNetwork();
		// isConnected is seeded from the current active network before registering, so it is set
		// even if registration throws.
		monitor.isConnected = activeNetwork != null;
		boolean success = true;
		try {
			((ConnectivityManager) supplier.get()).registerDefaultNetworkCallback((NetworkStateCallback) monitor.networkCallback);
		} catch (RuntimeException e) {
            boolean isLoggable2 = Log.isLoggable("ConnectivityMonitor", 5);
			if (isLoggable2) {
				Log.w("ConnectivityMonitor", "Failed to register callback", e);
			}
			success = false;
		}
		// After a failure paused stays false, so a later call tries to register again.
		this.paused = success;
	}

    @Override
    public Object get() {
		if (!this.paused) {
			Trace.beginSection("Glide registry");
            // The flag is set before the build and cleared in finally, so a get() reached during
            // the build throws the IllegalStateException below, while a build that threw still
            // allows a retry.
            this.paused = true;
			try {
				return com.bumptech.glide.f.a((com.bumptech.glide.b_2) this.owner, (ArrayList) this.pending);
			} finally {
				this.paused = false;
				Trace.endSection();
			}
        }
        throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
    }

	@Override
	public void onError(Throwable throwable) {
        if (this.paused) {
            // Downstream already received onError when the consumer failed, so later errors go to
            // DivViewUtils.onError instead.
            DivViewUtils.onError(throwable);
        } else {
            ((SingleObserver) this.owner).onError(throwable);
        }
    }

	@Override
	public void onSuccess(Object t) {
		if (!this.paused) {
			((SingleObserver) this.owner).onSuccess(t);
        }
    }

    @Override
	public String toString() {
		switch (this.type) {
            case 2:
				// numRequests counts only the weak set, so requests held only in pending are not
				// counted; the other roles use the default Object.toString.
				return StringConcat.appendBoolean("}", new StringBuilder(super.toString() + "{numRequests=" + ((Set) this.owner).size() + ", isPaused="), this.paused);
			default:
				return super.toString();
        }
    }
}
