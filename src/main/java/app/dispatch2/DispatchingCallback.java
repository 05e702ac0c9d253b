/*
 * One class implements many listener, continuation and function interfaces. Each instance carries
 * an integer kind and three captured objects named first, second and third. Each interface method
 * either casts those objects and forwards them to a static helper, or runs inline work: writing an
 * event into SQLite tables, reading events and dropped-event counts back, reacting to consent,
 * location and remote-config results, and saving a messaging token. What first, second and third
 * must hold depends on the method called and, where it switches, on kind, so a mismatched instance
 * fails at a cast. execute() shows the chaining: it builds a kind-20 instance and passes it to the
 * store's inTransaction, and apply() holds the kind-20 insert logic.
 */
package app.dispatch2;

import app.ads.ConsentHolder;
import app.ads.ConsentDismissListener;

import app.adapter.AdapterCallback;

import app.analytics.DroppedEventCount;
import app.analytics.EventBatch;
import app.analytics.GlobalUsage;
import app.analytics.SourceMetrics;
import app.analytics.StorageUsage;
import app.analytics.UploadWindow;

import app.configapi.ActivationContinuation;
import app.configapi.RemoteConfigClient;

import app.database.QuerySession;

import app.encoding.PayloadEncoding;

import app.events.EventBuilder;

import app.eventstore.EventStore;
import app.eventstore.StoreConfig;
import app.eventstore.StoreFunction;
import app.eventstore.StoredEvent;
import app.eventstore.UploadWindowFunction;

import app.firebase.FirebaseAppInfo;

import app.installations.InstallationToken;

import app.listadapter.ItemClickListener;

import app.locationerror.LocationErrorCallback;
import app.locationservice.PositionTracker;
import app.locationsettings.FusedLocationHelper;
import app.locationupdate.PositionCallback;

import app.priority.PriorityMapping;

import app.provider.ValueSupplier;

import app.remoteconfig.ConfigSnapshot;
import app.remoteconfig.ConfigStreamClient;

import app.rollout.RolloutsState;

import app.rolloutdispatch.SubscriberNotifier;

import app.scheduler.EventScheduler;

import app.subscriber.RolloutsSubscriber;

import app.sync.GuardedSection;

import app.transport.BackendContext;
import app.transport.LoggedEvent;
import app.transport.PayloadData;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.camera.core.CameraProvider;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.extensions.ExtensionsManager;
import androidx.camera.extensions.internal.ClientVersion;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

import com.applovin.impl.d2_2;
import com.applovin.impl.j2_2;
import com.applovin.impl.k2_2;
import com.applovin.impl.m_2;
import com.applovin.impl.o_2;
import com.applovin.impl.p;
import com.applovin.impl.sdk.k_2;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.j_2;
import com.google.firebase.messaging.r_2;
import com.google.firebase.messaging.s;
import com.google.firebase.messaging.t_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.googlelocator.errors.ErrorCodes;
import com.evdanor.scanner.databinding.FragmentBusinessCardListBinding;
import com.evdanor.scanner.ui.businesscard.BusinessCardListFragment;
import com.evdanor.scanner.ui.splash.SplashBaseActivity;
import com.evdanor.scanner.ui.weather.location.CityOrient;
import com.evdanor.scanner.ui.weather.location.OnLocateListener;
import com.evdanor.scanner.ui.widget.CurrencyInfoView;
import com.evdanor.scanner.ui.widget.FoodInfoView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Shared callback object; {@code kind} selects which of the captured
 * behaviours a callback method runs.
 */
public final class DispatchingCallback
        implements ConsentInformation.OnConsentInfoUpdateSuccessListener, CallbackToFutureAdapter.Resolver,
        CancellationSignal.OnCancelListener, k2_2.a_2, UserMessagingPlatform.OnConsentFormLoadFailureListener,
        SuccessContinuation, TabLayoutMediator.TabConfigurationStrategy,
        com.facebook.applinks.a_2, LocationErrorCallback, AdapterCallback, PositionCallback, OnFailureListener,
        GuardedSection, StoreFunction, ValueSupplier, Continuation,
        OnSuccessListener {
    /**
     * Branch selector for the methods that switch on it; methods without a switch ignore it.
     * Values named in this class are 0, 1, 2, 3, 6, 13, 14, 20, 21 and 24, and any value a method
     * does not match falls into that method's default branch.
     */
    public final int kind;
    /**
     * The type expected here differs by kind and method: apply() with kind 20 casts it to
     * EventStore, while onConsentInfoUpdateSuccess with kind 0 casts it to ActivityClickListener.
     */
    public final Object second;
    /**
     * With kind 20 this is the LoggedEvent to store. With kind 21 it is the ArrayList that
     * receives StoredEvent objects. In apply's default branch it is the HashMap that groups drop
     * counts by log source.
     */
    public final Object first;
    /**
     * With kinds 20 and 21 this is the BackendContext. In apply's default branch it is the r_2
     * holder that is filled and then turned into an EventBatch.
     */
    public final Object third;

    /**
     * Parameters arrive as second, first, kind, third, not in field order. execute() relies on
     * this when it passes (store, event, 20, destination): the store lands in second, the event in
     * first and the destination in third.
     */
    public DispatchingCallback(Object second, Object first, int kind, Object third) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Fixes kind 1 for the consent flow. onConsentFormDismissed reads the holder from first, the
     * ActivityClickListener from second and the activity from third, so the three roles must not
     * be swapped.
     */
    public DispatchingCallback(ConsentHolder consentHolder, ActivityClickListener activityClickListener, SplashBaseActivity splashBaseActivity) {
        this.kind = 1;
        this.first = consentHolder;
        this.second = activityClickListener;
        this.third = splashBaseActivity;
    }

    /**
     * Kind 6 casts the captured objects to o_2, k_2 and m_2 and passes them to o_2.d. Every other
     * kind casts them to p, List and k_2 for p.a, so the expected types differ completely between
     * the two branches.
     */
    @Override
    public void a(d2_2 data, j2_2 info) {
        switch (this.kind) {
            case 6:
                o_2.d(
                        (o_2) this.second,
                        (k_2) this.first,
                        (m_2) this.third,
                        data,
                        info);
                break;
            default:
                p.a(
                        (p) this.second,
                        (List) this.first,
                        (k_2) this.third,
                        data,
                        info);
                break;
        }
    }

    /**
     * Runs one of three database steps chosen by kind: 20 inserts an event, 21 turns event rows
     * into StoredEvent objects, and any other kind builds an EventBatch of drop counts and storage
     * usage. The argument is a SQLiteDatabase for kind 20 and a Cursor otherwise.
     */
    @Override
    public Object apply(Object obj) {
        // Held in a local because two branches use it: the full-database path of kind 20 and
        // reason code 2 in the default branch.
        LogEventDropped$Reason logEventDropped$Reason = LogEventDropped$Reason.CACHE_FULL;
        Object thirdArg = this.third;
        Object firstArg = this.first;
        Object secondArg = this.second;
        switch (this.kind) {
            case 20:
                // Store one event, or record it as dropped when the database is full.
                SQLiteDatabase db = (SQLiteDatabase) obj;
                EventStore store = (EventStore) secondArg;
                // Database size is page_count times page_size. With 1,000 pages of 4,096 bytes
                // that is 4,096,000 bytes. Once this reaches config.maxStorageBytes, nothing is
                // written: one CACHE_FULL drop is recorded under the event's transport name and -1
                // is returned in place of a row id.
                if (store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() >= store.config.maxStorageBytes) {
                    store.recordDroppedEvents(1L, logEventDropped$Reason, ((LoggedEvent) firstArg).transportName);
                    return -1L;
                }
                BackendContext destination = (BackendContext) thirdArg;
                // An existing transport_contexts row for the destination is reused. Otherwise a
                // new row is inserted with next_request_ms 0 and the extras Base64-encoded when
                // present, and the id returned by insert becomes the event's context_id.
                Long existingContextId = EventStore.findContextId(db, destination);
                long contextId;
                if (existingContextId != null) {
                    contextId = existingContextId.longValue();
                } else {
                    ContentValues contextValues = new ContentValues();
                    contextValues.put("backend_name", destination.backendName);
                    contextValues.put("priority", Integer.valueOf(PriorityMapping.toValue(destination.priority)));
                    contextValues.put("next_request_ms", (Integer) 0);
                    if (destination.extras != null) {
                        contextValues.put("extras", Base64.encodeToString(destination.extras, 0));
                    }
                    contextId = db.insert("transport_contexts", null, contextValues);
                }
                LoggedEvent event = (LoggedEvent) firstArg;
                byte[] payloadBytes = event.payload.bytes;
                StoreConfig storeConfig = store.config;
                // A payload of up to maxBlobBytesPerRow bytes, inclusive, stays in the events row.
                // A larger one leaves an empty array there and goes to event_payloads below; the
                // inline column tells readers such as kind 21 where to look.
                boolean inline = payloadBytes.length <= storeConfig.maxBlobBytesPerRow;
                ContentValues eventValues = new ContentValues();
                eventValues.put("context_id", Long.valueOf(contextId));
                eventValues.put("transport_name", event.transportName);
                eventValues.put("timestamp_ms", Long.valueOf(event.eventMillis));
                eventValues.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                eventValues.put("payload_encoding", event.payload.encoding.name);
                eventValues.put("code", event.code);
                eventValues.put("num_attempts", (Integer) 0);
                eventValues.put("inline", Boolean.valueOf(inline));
                eventValues.put("payload", inline ? payloadBytes : new byte[0]);
                long eventId = db.insert("events", null, eventValues);
                int chunkSize = storeConfig.maxBlobBytesPerRow;
                if (!inline) {
                    // Payloads too big for one row are split into numbered chunks.
                    int chunkCount = (int) Math.ceil((double) payloadBytes.length / chunkSize);
                    for (int sequence = 1; sequence <= chunkCount; sequence++) {
                        byte[] chunk = Arrays.copyOfRange(payloadBytes, (sequence - 1) * chunkSize, Math.min(sequence * chunkSize, payloadBytes.length));
                        ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", Long.valueOf(eventId));
                        chunkValues.put("sequence_num", Integer.valueOf(sequence));
                        chunkValues.put("bytes", chunk);
                        db.insert("event_payloads", null, chunkValues);
                    }
                }
                // Each metadata entry becomes its own event_metadata row keyed by the new event
                // id; an empty map adds no rows.
                for (Map.Entry entry : Collections.unmodifiableMap(event.metadata).entrySet()) {
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", Long.valueOf(eventId));
                    metadataValues.put("name", (String) entry.getKey());
                    metadataValues.put("value", (String) entry.getValue());
                    db.insert("event_metadata", null, metadataValues);
                }
                // The boxed row id is the result handed back for the transaction; execute()
                // unboxes it but does nothing further with it.
                return Long.valueOf(eventId);
            case 21:
                // Columns are read by position: 0 row id, 1 transport name, 2 timestamp, 3 uptime,
                // 4 encoding name, 5 inline payload, 6 code, 7 inline flag. The query producing
                // this cursor must select them in that order.
                Cursor cursor = (Cursor) obj;
                EventStore store2 = (EventStore) secondArg;
                while (cursor.moveToNext()) {
                    long rowId = cursor.getLong(0);
                    boolean inlinePayload = cursor.getInt(7) != 0;
                    EventBuilder builder = new EventBuilder();
                    builder.metadata = new HashMap();
                    String transportName = cursor.getString(1);
                    // A null transport name ends the whole read with NullPointerException, and
                    // events already appended to the list in first stay there.
                    if (transportName == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.transportName = transportName;
                    builder.eventMillis = cursor.getLong(2);
                    builder.uptimeMillis = cursor.getLong(3);
                    if (inlinePayload) {
                        String encodingName = cursor.getString(4);
                        // A null encoding column falls back to EventStore.DEFAULT_ENCODING; the
                        // same rule applies in the chunked branch.
                        PayloadEncoding payloadEncoding = encodingName == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                        byte[] blob = cursor.getBlob(5);
                        builder.payload = new PayloadData(payloadEncoding, blob);
                    } else {
                        String encodingName = cursor.getString(4);
                        PayloadEncoding payloadEncoding = encodingName == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                        // Chunks are fetched in sequence_num order and concatenated. Chunks of
                        // 100, 100 and 50 bytes give a 250-byte array filled at offsets 0, 100 and
                        // 200, and no chunk rows gives an empty payload. The finally block closes
                        // this cursor even if a read throws.
                        Cursor payloadCursor = store2.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(rowId)}, null, null, "sequence_num");
                        byte[] mergedBytes;
                        try {
                            ArrayList chunks = new ArrayList();
                            int totalLength = 0;
                            while (payloadCursor.moveToNext()) {
                                byte[] chunkBytes = payloadCursor.getBlob(0);
                                chunks.add(chunkBytes);
                                totalLength += chunkBytes.length;
                            }
                            mergedBytes = new byte[totalLength];
                            int offset = 0;
                            for (int index = 0; index < chunks.size(); index++) {
                                byte[] part = (byte[]) chunks.get(index);
                                System.arraycopy(part, 0, mergedBytes, offset, part.length);
                                offset += part.length;
                            }
                        } finally {
                            payloadCursor.close();
                        }
                        builder.payload = new PayloadData(payloadEncoding, mergedBytes);
                    }
                    // The code is set only when the column is not SQL NULL, so a missing code
                    // stays unset on the builder instead of becoming 0.
                    if (!cursor.isNull(6)) {
                        builder.code = Integer.valueOf(cursor.getInt(6));
                    }
                    // Each row is wrapped with its row id and the BackendContext from third, which
                    // is the same for every row, and appended to the caller's list; the branch
                    // itself returns null.
                    LoggedEvent loggedEvent = builder.build();
                    BackendContext eventContext = (BackendContext) thirdArg;
                    StoredEvent storedEvent = new StoredEvent(rowId, eventContext, loggedEvent);
                    ((ArrayList) firstArg).add(storedEvent);
                }
                return null;
            default:
                // Each row holds a log source, a numeric drop reason and a count. Codes 0 to 6 map
                // to the enum values below; any other code is logged and treated as
                // REASON_UNKNOWN.
                Cursor cursor2 = (Cursor) obj;
                EventStore store3 = (EventStore) secondArg;
                while (cursor2.moveToNext()) {
                    String logSource = cursor2.getString(0);
                    int reasonCode = cursor2.getInt(1);
                    LogEventDropped$Reason dropReason = LogEventDropped$Reason.REASON_UNKNOWN;
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            dropReason = LogEventDropped$Reason.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            // Code 2 reuses the CACHE_FULL local from the top of the method.
                            dropReason = logEventDropped$Reason;
                        } else if (reasonCode == 3) {
                            dropReason = LogEventDropped$Reason.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            dropReason = LogEventDropped$Reason.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            dropReason = LogEventDropped$Reason.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            dropReason = LogEventDropped$Reason.SERVER_ERROR;
                        } else {
                            com.google.android.play.core.appupdate.c.t(
                                    "SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode);
                        }
                    }
                    long droppedCount = cursor2.getLong(2);
                    // Counts are grouped per log source in first's HashMap: a source seen on three
                    // rows ends with a three-element list in cursor order.
                    HashMap droppedBySource = (HashMap) firstArg;
                    if (!droppedBySource.containsKey(logSource)) {
                        droppedBySource.put(logSource, new ArrayList());
                    }
                    ((List) droppedBySource.get(logSource)).add(new DroppedEventCount(droppedCount, dropReason));
                }
                // Each source then becomes one SourceMetrics in the holder's list, with its counts
                // wrapped in an unmodifiable view.
                HashMap sourceMap = (HashMap) firstArg;
                r_2 metricsHolder = (r_2) thirdArg;
                Iterator it = sourceMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry sourceEntry = (Map.Entry) it.next();
                    int typeId = SourceMetrics.TYPE_ID;
                    new ArrayList();
                    ((ArrayList) metricsHolder.w).add(new SourceMetrics((String) sourceEntry.getKey(), Collections.unmodifiableList((List) sourceEntry.getValue())));
                }
                // The last metrics upload time is read in its own transaction, with the current
                // clock time passed to UploadWindowFunction. endTransaction in the finally block
                // ends the transaction whether or not the read succeeds.
                long currentTime = store3.clock.getTime();
                SQLiteDatabase database = store3.getDatabase();
                database.beginTransaction();
                UploadWindow uploadWindow;
                try {
                    uploadWindow = (UploadWindow) EventStore.withCursor(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new UploadWindowFunction(currentTime));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                metricsHolder.v = uploadWindow;
                // Current storage is computed as in kind 20, page_count times page_size, and is
                // paired with the limit from StoreConfig.DEFAULT.
                long storageBytes = store3.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * store3.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                long maxStorage = StoreConfig.DEFAULT.maxStorageBytes;
                metricsHolder.x = new GlobalUsage(new StorageUsage(storageBytes, maxStorage));
                // The name comes from the store's nameSupplier. The batch is then built from the
                // four values just placed in the holder, with the source list wrapped
                // unmodifiable.
                metricsHolder.u = (String) store3.nameSupplier.get();
                return new EventBatch((UploadWindow) metricsHolder.v, Collections.unmodifiableList((ArrayList) metricsHolder.w), (GlobalUsage) metricsHolder.x, (String) metricsHolder.u);
        }
    }

    /**
     * Passes the completer and the three captured objects to a static helper chosen by kind: 2 for
     * DefaultSurfaceProcessor, 3 for DualSurfaceProcessor, any other kind for ExtensionsManager.
     * Whatever the helper returns becomes the resolver's result, which CallbackToFutureAdapter
     * uses as the future's debug label.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 2:
                return DefaultSurfaceProcessor.i(
                        (DefaultSurfaceProcessor) this.second,
                        (DynamicRange) this.first,
                        (Map) this.third,
                        completer);
            case 3:
                return DualSurfaceProcessor.i(
                        (DualSurfaceProcessor) this.second,
                        (DynamicRange) this.first,
                        (Map) this.third,
                        completer);
            default:
                return ExtensionsManager.a(
                        (ClientVersion) this.second,
                        (Context) this.first,
                        (CameraProvider) this.third,
                        completer);
        }
    }

    /**
     * Kind 14 sends the click to CurrencyInfoView and any other kind to FoodInfoView. The two
     * helpers take the view and the Context in swapped positions, so first holds the view for kind
     * 14 and the Context otherwise.
     */
    @Override
    public void onBindItem(ItemClickListener itemClickListener, View view, int position) {
        switch (this.kind) {
            case 14:
                CurrencyInfoView.onAdapterItemClick(
                        (CurrencyInfoView.HomeCurrencyInfoAdapter) this.second,
                        (CurrencyInfoView) this.first,
                        (Context) this.third,
                        itemClickListener, view, position);
                break;
            default:
                FoodInfoView.onItemClick(
                        (FoodInfoView.HomeFoodInfoAdapter) this.second,
                        (Context) this.first,
                        (FoodInfoView) this.third,
                        itemClickListener, view, position);
                break;
        }
    }

    /**
     * No kind check: any instance used as a cancel listener passes second and third as Runnables
     * and first as a Transition to FragmentTransitionSupport.a.
     */
    @Override
    public void onCancel() {
        FragmentTransitionSupport.a(
                (Runnable) this.second,
                (Transition) this.first,
                (Runnable) this.third);
    }

    /**
     * No kind check: the captured binding, fragment and list go to bindTabContent along with the
     * tab and position, which the mediator supplies for each tab it creates.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        BusinessCardListFragment.bindTabContent(
                (FragmentBusinessCardListBinding) this.second,
                (BusinessCardListFragment) this.first,
                (List) this.third, tab, position);
    }

    /**
     * Passes the static d method both the FormError captured in third and the one just reported,
     * together with the two captured consent objects.
     */
    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        com.applovin.impl.privacy.cmp.a_2.d(
                (com.applovin.impl.privacy.cmp.a_2) this.second,
                (com.applovin.impl.privacy.cmp.a_2.a_3) this.first,
                (FormError) this.third, formError);
    }

    /**
     * Kind 0 runs after consent info is updated. If ads cannot be requested yet, the holder's
     * callback first receives false. Then the consent form is loaded and shown if required, with
     * the DispatchingCallback in third wrapped as its dismiss listener. Any other kind forwards
     * second, first and third to the static c method.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        switch (this.kind) {
            case 0:
                ActivityClickListener consentManager = (ActivityClickListener) this.second;
                if (!consentManager.consentInformation.canRequestAds()) {
                    ((androidx.room.support.c) ((ConsentHolder) this.first).resultCallback).invoke(Boolean.FALSE);
                }
                ConsentDismissListener dismissListener = new ConsentDismissListener((DispatchingCallback) this.third, 1);
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(consentManager.activity, dismissListener);
                return;
            default:
                com.applovin.impl.privacy.cmp.a_2.c(
                        (com.applovin.impl.privacy.cmp.a_2) this.second,
                        (Activity) this.first,
                        (com.applovin.impl.privacy.cmp.a_2.a_3) this.third);
                return;
        }
    }

    /**
     * Acts only while ConsentSettings.enabled is set. The callback receives true when the form
     * reported an error, when ads can be requested, or when privacy options are not required. It
     * receives false only when ads are blocked and privacy options are required, and in that case
     * the privacy options form is also shown on the activity in third.
     */
    public void onConsentFormDismissed(FormError formError) {
        if (ConsentSettings.enabled) {
            ConsentHolder consentHolder = (ConsentHolder) this.first;
            androidx.room.support.c resultCallback = (androidx.room.support.c) consentHolder.resultCallback;
            if (formError != null) {
                resultCallback.invoke(Boolean.TRUE);
            } else {
                ConsentInformation consentInformation = ((ActivityClickListener) this.second).consentInformation;
                if (consentInformation.canRequestAds()) {
                    resultCallback.invoke(Boolean.TRUE);
                } else if (consentInformation.getPrivacyOptionsRequirementStatus()
                        == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                    resultCallback.invoke(Boolean.FALSE);
                    ConsentDismissListener dismissListener = new ConsentDismissListener(consentHolder, 2);
                    UserMessagingPlatform.showPrivacyOptionsForm((SplashBaseActivity) this.third, dismissListener);
                } else {
                    resultCallback.invoke(Boolean.TRUE);
                }
            }
        }
    }

    /**
     * Handles a failed location-settings check. A resolvable error with status code 6 starts the
     * resolution flow when first is an Activity, using the helper's activityRequestCode. Any other
     * resolvable case, or a failed launch, reports locationServicesDisabled to the callback in
     * third.
     */
    @Override
    public void onFailure(Exception e) {
        ErrorCodes errorCodes = ErrorCodes.locationServicesDisabled;
        FusedLocationHelper locationHelper = (FusedLocationHelper) this.second;
        locationHelper.getClass();
        if (e instanceof ResolvableApiException) {
            ResolvableApiException resolvableApiException = (ResolvableApiException) e;
            if (resolvableApiException.getStatusCode() == 6) {
                Context context = (Context) this.first;
                if (context instanceof Activity) {
                    try {
                        resolvableApiException.startResolutionForResult((Activity) context, locationHelper.activityRequestCode);
                        return;
                    } catch (IntentSender.SendIntentException unused) {
                        ((DispatchingCallback) this.third).onLocationError(errorCodes);
                        return;
                    }
                }
            }
            ((DispatchingCallback) this.third).onLocationError(errorCodes);
            return;
        }
        // A non-resolvable error reports the same code unless its status is 8502. In that case
        // location updates are requested anyway, with a default LocationRequest delivered on the
        // main looper to the helper's callback.
        if (((ApiException) e).getStatusCode() != 8502) {
            ((DispatchingCallback) this.third).onLocationError(errorCodes);
            return;
        }
        LocationRequest locationRequest = new LocationRequest();
        Looper mainLooper = Looper.getMainLooper();
        locationHelper.fusedLocationClient.requestLocationUpdates(locationRequest, locationHelper.locationCallback, mainLooper);
    }

    /**
     * Kind 13 hands the error to CityOrient.startPositionUpdatesChecked. Any other kind uses the
     * first slot of the boolean array in first as a once-only flag: the first arrival sets it,
     * stops the tracker and forwards to the callback in third. Anything later on an instance
     * sharing that array is only logged.
     */
    @Override
    public void onLocationError(ErrorCodes errorCodes) {
        switch (this.kind) {
            case 13:
                CityOrient.startPositionUpdatesChecked(
                        (CityOrient) this.second,
                        (Context) this.first,
                        (OnLocateListener) this.third, errorCodes);
                break;
            default:
                PositionTracker tracker = (PositionTracker) this.second;
                tracker.getClass();
                Log.i("Geolocator", "CityOrient geolocationManager.startPositionUpdates >> ErrorCodes ");
                boolean[] replySubmitted = (boolean[]) this.first;
                if (replySubmitted[0]) {
                    Log.i("Geolocator", "CityOrient geolocationManager.startPositionUpdates >> ErrorCodes replySubmitted[0]");
                    break;
                } else {
                    replySubmitted[0] = true;
                    tracker.stopUpdates();
                    Log.i("Geolocator", "CityOrient geolocationManager.startPositionUpdates >> errorCallback.onError(errorCode)");
                    ((LocationErrorCallback) this.third).onLocationError(errorCodes);
                    break;
                }
        }
    }

    /**
     * Follows the same once-only rule as onLocationError's default branch. The flag is set before
     * stopping the tracker and forwarding, so a second report, whether a location or an error
     * sharing the array, cannot forward again.
     */
    @Override
    public void onPositionChanged(Location location) {
        PositionTracker tracker = (PositionTracker) this.second;
        tracker.getClass();
        Log.i("Geolocator", "CityOrient geolocationManager.startPositionUpdates >> location");
        boolean[] replySubmitted = (boolean[]) this.first;
        if (replySubmitted[0]) {
            Log.i("Geolocator", "CityOrient geolocationManager.startPositionUpdates >> replySubmitted[0]");
            return;
        }
        replySubmitted[0] = true;
        tracker.stopUpdates();
        Log.i("Geolocator", "CityOrient geolocationManager.startPositionUpdates >> positionChangedCallback.onPositionChanged");
        ((PositionCallback) this.third).onPositionChanged(location);
    }

    /**
     * Ignores the argument and reads the snapshot from the task captured in first, so that task
     * must already be complete. A non-null snapshot becomes a RolloutsState, and the subscriber is
     * notified on the executor held by the holder in second. A null snapshot notifies nobody, and
     * a FirebaseRemoteConfigException is only logged.
     */
    @Override
    public void onSuccess(Object result) {
        Task configTask = (Task) this.first;
        RolloutsSubscriber subscriber = (RolloutsSubscriber) this.third;
        r_2 holder = (r_2) this.second;
        holder.getClass();
        try {
            ConfigSnapshot snapshot = (ConfigSnapshot) configTask.getResult();
            if (snapshot != null) {
                RolloutsState rolloutsState = ((com.yandex.div.core.view2.animations.b_2) holder.v).w(snapshot);
                ((Executor) holder.w).execute(new SubscriberNotifier(subscriber, rolloutsState, 0));
            }
        } catch (FirebaseRemoteConfigException e) {
            Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
        }
    }

    /**
     * Ignores the task argument and calls getResult on the tasks captured in first and third, so
     * those must be complete when this runs.
     */
    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 24:
                {
                    // Kind 24 decides whether to activate a fetched config. A failed or null
                    // fetch, or one whose contents equal the active config's, yields false.
                    // Otherwise the fetched snapshot is put into activatedConfigs, and
                    // ActivationContinuation runs on the client's executor after that write. If
                    // reading the active config failed, the fetched one is activated without
                    // comparison.
                    RemoteConfigClient client = (RemoteConfigClient) this.second;
                    Task fetchedTask = (Task) this.first;
                    Task resultTask;
                    if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
                        ConfigSnapshot fetched = (ConfigSnapshot) fetchedTask.getResult();
                        Task activeTask = (Task) this.third;
                        if (activeTask.isSuccessful()) {
                            ConfigSnapshot active = (ConfigSnapshot) activeTask.getResult();
                            // Nothing to activate when the fetched config matches the active one.
                            if (active != null && fetched.contents.equals(active.contents)) {
                                return Tasks.forResult(Boolean.FALSE);
                            }
                        }
                        Task storeTask = client.activatedConfigs.put(fetched);
                        ActivationContinuation continuation = new ActivationContinuation(client);
                        resultTask = storeTask.continueWith(client.executor, continuation);
                    } else {
                        resultTask = Tasks.forResult(Boolean.FALSE);
                    }
                    return resultTask;
                }
            default:
                {
                    // Any other kind opens the config update stream. The token task is checked
                    // before the ID task, and either failure becomes a failed task carrying the
                    // original exception as cause. Otherwise the URL is built from the namespace,
                    // the connection is opened and given the installation ID and token, and an
                    // IOException becomes a failed task instead of propagating.
                    ConfigStreamClient streamClient = (ConfigStreamClient) this.second;
                    Task tokenTask = (Task) this.first;
                    Task resultTask;
                    if (!tokenTask.isSuccessful()) {
                        resultTask = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.",
                                tokenTask.getException()));
                    } else {
                        Task idTask = (Task) this.third;
                        if (!idTask.isSuccessful()) {
                            resultTask = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.",
                                    idTask.getException()));
                        } else {
                            HttpURLConnection connection;
                            try {
                                URL url;
                                try {
                                    url = new URL(streamClient.buildUrl(streamClient.namespace));
                                } catch (MalformedURLException e) {
                                    Log.e("FirebaseRemoteConfig", "URL is malformed");
                                    url = null;
                                }
                                connection = (HttpURLConnection) url.openConnection();
                                String token = ((InstallationToken) tokenTask.getResult()).token;
                                streamClient.setRequestParams(connection, (String) idTask.getResult(), token);
                            } catch (IOException e) {
                                return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection",
                                        e));
                            }
                            resultTask = Tasks.forResult(connection);
                        }
                    }
                    return resultTask;
                }
        }
    }

    /**
     * Saves a freshly obtained messaging token and returns it as a completed task. The write is
     * synchronized on the token store and uses the key app prefix + "|T|" + scope + "|*". The
     * default app has an empty prefix, so scope "abc" gives "|T|abc|*"; other apps use their
     * persistence key as prefix.
     */
    @Override
    public Task then(Object value) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.second;
        String scope = (String) this.first;
        s cachedToken = (s) this.third;
        String token = (String) value;
        t_2 tokenStore = FirebaseMessaging.c(messaging.b);
        FirebaseAppInfo app = messaging.a;
        app.checkNotDeleted();
        String keyPrefix = "[DEFAULT]".equals(app.name) ? "" : app.getPersistenceKey();
        String tokenMetadata = messaging.h_3.b();
        synchronized (tokenStore) {
            String serialized = s.a(System.currentTimeMillis(), token, tokenMetadata);
            // Nothing is stored when serialization returns null, but the token is still compared
            // and returned below; commit writes synchronously.
            if (serialized != null) {
                SharedPreferences.Editor editor = tokenStore.a.edit();
                editor.putString(keyPrefix + "|T|" + scope + "|*", serialized);
                editor.commit();
            }
        }
        // Broadcast a new token only for the default app and only when it changed.
        if (cachedToken == null || !token.equals(cachedToken.a)) {
            FirebaseAppInfo defaultApp = messaging.a;
            defaultApp.checkNotDeleted();
            if ("[DEFAULT]".equals(defaultApp.name)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.checkNotDeleted();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + defaultApp.name);
                }
                // The token travels as the "token" extra of a NEW_TOKEN intent handed to a j_2
                // built from messaging.b.
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new j_2(messaging.b).b(intent);
            }
        }
        return Tasks.forResult(token);
    }

    /**
     * Stores one event for a destination, then asks the work scheduler to schedule that
     * destination. The insert runs as a kind-20 instance passed to the store's inTransaction, and
     * the schedule call follows whatever id comes back. Debug logging happens only when the tag is
     * loggable at DEBUG.
     */
    @Override
    public Object execute() {
        EventScheduler scheduler = (EventScheduler) this.second;
        EventStore store = (EventStore) scheduler.eventStore;
        store.getClass();
        BackendContext destination = (BackendContext) this.first;
        LoggedEvent event = (LoggedEvent) this.third;
        String tag = com.google.android.play.core.appupdate.c.J("SQLiteEventStore");
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + destination.priority + ", name=" + event.transportName + " for destination " + destination.backendName);
        }
        ((Long) store.inTransaction(new DispatchingCallback(store, event, 20, destination))).longValue();
        scheduler.workScheduler.schedule(destination, 1, false);
        return null;
    }

    /**
     * Runs the SQL in first with the selection arguments in third on the session's database. The
     * cursor is added to the session's openCursors list before being returned, so the same cursor
     * is both tracked by the session and handed to the caller.
     */
    @Override
    public Object get() {
        QuerySession session = (QuerySession) this.second;
        Cursor cursor = session.database.sqliteDatabase.rawQuery((String) this.first, (String[]) this.third);
        session.openCursors.add(cursor);
        return cursor;
    }
}
