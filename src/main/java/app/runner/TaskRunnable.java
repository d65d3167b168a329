/*
 * Runs one deferred job per instance, chosen by the integer taskType, on whichever thread executes
 * it. The constructors fill three untyped slots (owner, argument and state), and run casts each
 * slot to the type its branch expects, so a caller must pair a type code with matching objects or
 * run fails with a ClassCastException. The jobs cover starting and finishing background work,
 * acknowledging cloud messages, toggling constraint proxy receivers, billing callbacks, ad signal
 * requests, consent actions and forms, analytics event and upload handling, and pacing crash
 * report sends. Each branch returns after its own work, so one call to run performs exactly one
 * job, and the slots are public and mutable, so run sees whatever they hold when it executes.
 */
package app.runner;

import adrequest.AdRequestConfig;

import adsbridge.EventForwarder;

import analytics.AdRequestBuilder;
import analytics.ServiceBinder;
import analytics.AppInfo;
import analytics.BackoffState;
import analytics.ConditionalProperty;
import analytics.ConfigStore;
import analytics.Event;
import analytics.EventConverter;
import analytics.EventLog;
import analytics.EventNames;
import analytics.EventParams;
import analytics.MeasurementHost;
import analytics.JobCallback;
import analytics.MeasurementService;
import analytics.QueuedBatch;
import analytics.ResultSender;
import analytics.ServiceClient;
import analytics.Settings;
import analytics.UploadQueueStore;
import analytics.UploadStatus;
import analytics.UserAttribute;

import animation.AnimationBounds;

import billing.ComponentFactory;
import billing.ConsentUpdateListener;
import app.billing.MultiStore;

import billingclient.ActionCallable;
import billingclient.BillingResults;
import billingclient.BillingService;
import billingclient.PendingBillingClient;

import app.billing2.ConsumeRetry;

import callbacks.PlayServicesCallback;

import checks.Checks;

import clock.WallClock;

import component.ComponentHelper;

import concurrent.DispatchRunnable;
import concurrent.PendingFuture;

import consume.ConsumeParams;

import crash.CrashReport;

import holder.ResultPair;

import inject.ProviderFactory;

import insets.InsetsAnimation;
import insets.InsetsAnimationDispatcher;

import job.JobHandler;

import linking.LinkedProvider;

import mapper.ResultConverter;

import messaging.CloudMessage;
import messaging.MessagingExecutors;
import messaging.MessengerClient;
import messaging.OneWayRequest;

import params.QueryParams;

import provider.ResultCallable;
import provider.ResultConsumer;

import reports.ReportQueue;

import runtime.AdsRuntime;

import scheduler.ConstraintScheduler;

import tasks.PendingTask;

import webview.WebViewHelper;

import work.CallbackRunnable;
import work.Logger;
import work.WorkResult;

import workimpl.ExecutionListener;
import workimpl.WorkManagerCore;
import workimpl.WorkerWrapper;

import androidx.work.impl.model.WorkSpec;

import android.animation.ValueAnimator;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.gms.ads.nonagon.signalgeneration.E_2;
import com.google.android.gms.ads.nonagon.signalgeneration.G_2;
import com.google.android.gms.ads.nonagon.signalgeneration.v_2;
import com.google.android.gms.internal.ads.Fe;
import com.google.android.gms.internal.ads.Nb;
import com.google.android.gms.internal.ads.U9;
import com.google.android.gms.internal.ads.rl;
import com.google.android.gms.internal.consent_sdk.A_2;
import com.google.android.gms.internal.consent_sdk.k_2;
import com.google.android.gms.internal.measurement.C_2;
import com.google.android.gms.internal.measurement.K;
import com.google.android.gms.internal.measurement.zzd;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.zzjj;
import com.google.android.gms.measurement.internal.zzlq;
import com.google.android.gms.measurement.internal.zzlr;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation$PrivacyOptionsRequirementStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances carry no locking of their own; the only synchronization in run is on objects passed in
 * through the slots, such as the messenger client, the scheduler lock or the AtomicReference of
 * type 24.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Values 0 through 28 each have a branch in run; any other value falls through to the
     * event-forwarding branch at the end, because that branch is reached whenever the code is not
     * 28.
     */
    public final int taskType;

    /**
     * The meaning of state, owner and argument depends on taskType; for example, type 6 keeps the
     * broadcast PendingResult in state, while type 24 keeps its AtomicReference in owner.
     */
    public Object state;
    public Object owner;
    public Object argument;


    /**
     * Leaves all three slots null, so the caller must assign owner, argument and state before run
     * executes, because each branch casts and reads them.
     */
    public TaskRunnable(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public final void run() {
        // Codes are tested in ascending order and each matching branch returns, so the order of
        // these checks only matters for the final branch, which catches everything other than 28.
        int i = this.taskType;
        if (i == 0) {
            // Type 0 expects the context in owner, the AdRequestConfig in argument and the
            // QueryInfoCallback in state; only the config's requestData is passed on, together
            // with the context.
            AdRequestConfig adRequestConfig = (AdRequestConfig) this.argument;
            QueryInfoCallback callback = (QueryInfoCallback) this.state;
            Context context = (Context) this.owner;
            Nb nb = new Nb(context, 0, adRequestConfig.requestData);
            nb.q(callback);
            return;
        }
        if (i == 1) {
            // Reports success unless the result cannot be read.
            boolean needsReschedule = true;
            // get blocks until the future in state completes; if waiting is interrupted or the
            // future failed, the flag keeps its initial true before onExecuted receives it with
            // the work id from argument.
            try {
                needsReschedule = ((Boolean) ((androidx.work.impl.utils.futures.SettableFuture) this.state).get()).booleanValue();
            } catch (InterruptedException | ExecutionException e) {

            }
            ((ExecutionListener) this.owner).onExecuted((String) this.argument, needsReschedule);
            return;
        }
        if (i == 2) {
            // Type 2 waits for the future in owner to complete before starting the worker, so
            // startWork never runs before that prerequisite; argument holds the future the caller
            // observes.
            androidx.work.impl.utils.futures.SettableFuture settableFuture = (androidx.work.impl.utils.futures.SettableFuture) this.argument;
            WorkerWrapper workerWrapper = (WorkerWrapper) this.state;
            try {
                ((PendingFuture) this.owner).get();
                Logger.get().debug(WorkerWrapper.TAG, "Starting work for " + workerWrapper.workSpec.workerClassName);
                // The worker's own future is kept on the wrapper and also linked into
                // settableFuture, so the outer future completes with whatever the worker's future
                // produces.
                workerWrapper.innerFuture = workerWrapper.worker.startWork();
                settableFuture.setFuture(workerWrapper.innerFuture);
                return;
            } catch (Throwable th) {
                // Any throwable, whether from waiting on the prerequisite or from startWork
                // itself, fails the outer future instead of escaping run on this thread.
                settableFuture.setException(th);
                return;
            }
        }
        if (i == 3) {
            // Type 3 reads the finished worker's result from the future in owner; a null result is
            // only logged, which leaves workerWrapper.result as it was before.
            String workDescription = (String) this.argument;
            WorkerWrapper workerWrapper = (WorkerWrapper) this.state;
            try {
                try {
                    WorkResult result = (WorkResult) ((androidx.work.impl.utils.futures.SettableFuture) this.owner).get();
                    if (result != null) {
                        Logger.get().debug(WorkerWrapper.TAG, String.format("%s returned a %s result.", new Object[]{workerWrapper.workSpec.workerClassName, result}));
                        workerWrapper.result = result;
                    } else {
                        Logger.get().error(WorkerWrapper.TAG, workerWrapper.workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                    }
                    return;
                } catch (CancellationException e) {
                    // Cancellation and failures are logged with the description from argument and
                    // not rethrown; in every case the finally block still calls onWorkFinished.
                    Logger.get().info(WorkerWrapper.TAG, workDescription + " was cancelled", e);
                    return;
                } catch (InterruptedException | ExecutionException e) {
                    Logger.get().error(WorkerWrapper.TAG, workDescription + " failed because it threw an exception/error", e);
                    return;
                }
            } finally {
                // Runs after success, null result, cancellation or failure alike, so the wrapper
                // always learns that this attempt has ended.
                workerWrapper.onWorkFinished();
            }
        }
        if (i == 4) {
            String messageId;
            // Type 4 acknowledges a received cloud message: the id is read from google.message_id,
            // falling back to message_id, and with no id the task is an already completed one so
            // nothing is sent.
            CountDownLatch countDownLatch = (CountDownLatch) this.state;
            Intent intent = ((CloudMessage) this.argument).intent;
            messageId = intent.getStringExtra("google.message_id");
            if (messageId == null) {
                messageId = intent.getStringExtra("message_id");
            }
            PendingTask task;
            if (TextUtils.isEmpty(messageId)) {
                task = Tasks.forResult(null);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("google.message_id", messageId);
                // The default 0 is never used, because getIntExtra is only called after hasExtra
                // confirms the key; a missing product id stays null and is left out of the bundle.
                Integer productId = intent.hasExtra("google.product_id") ? Integer.valueOf(intent.getIntExtra("google.product_id", 0)) : null;
                if (productId != null) {
                    bundle.putInt("google.product_id", productId);
                }
                Context context = (Context) this.owner;
                bundle.putBoolean("supports_message_handled", true);
                MessengerClient messengerClient = MessengerClient.getInstance(context);
                int requestId;
                // Request ids come from a counter on the shared client instance; incrementing it
                // under the client's monitor keeps concurrent senders from receiving the same id.
                synchronized (messengerClient) {
                    requestId = messengerClient.nextRequestId++;
                }
                task = messengerClient.send(new OneWayRequest(requestId, 2, bundle, 0));
            }
            // The same callback with the latch is attached on both paths, so it receives
            // completion whether a request was sent or the message had no id.
            task.addOnCompleteListener(MessagingExecutors.direct, new PlayServicesCallback(countDownLatch, 9));
            return;
        }
        if (i == 5) {
            // A failed call delivers null to the consumer.
            Object result = null;
            try {
                // The callable in owner runs on the current thread; any exception is dropped and
                // the consumer then receives null.
                result = ((ResultCallable) this.owner).call();
            } catch (Exception e) {
            }
            ResultConsumer consumer = (ResultConsumer) this.argument;
            ((Handler) this.state).post(new DispatchRunnable(consumer, 9, result));
            return;
        }
        if (i == 6) {
            // Type 6 enables or disables four constraint proxy receiver components from boolean
            // extras that default to false; an intent carrying only
            // KEY_NETWORK_STATE_PROXY_ENABLED=true enables NetworkStateProxy and disables the
            // other three.
            BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.state;
            Context context = (Context) this.owner;
            Intent intent = (Intent) this.argument;
            try {
                boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                Logger logger = Logger.get();
                String tag = androidx.work.Logger.tagWithPrefix("ConstrntProxyUpdtRecvr");
                StringBuilder sb = new StringBuilder();
                sb.append("Updating proxies: BatteryNotLowProxy enabled (");
                sb.append(batteryNotLow);
                sb.append("), BatteryChargingProxy enabled (");
                sb.append(batteryCharging);
                sb.append("), StorageNotLowProxy (");
                sb.append(storageNotLow);
                sb.append("), NetworkStateProxy enabled (");
                sb.append(networkState);
                sb.append(")");
                logger.debug(tag, sb.toString());
                ComponentHelper.setComponentEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy", batteryNotLow);
                ComponentHelper.setComponentEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy", batteryCharging);
                ComponentHelper.setComponentEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy", storageNotLow);
                ComponentHelper.setComponentEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy", networkState);
                return;
            } finally {
                // finish ends the asynchronous broadcast the pending result belongs to; being in
                // finally, it runs even when a component update throws.
                pendingResult.finish();
            }
        }
        if (i == 7) {
            View view = (View) this.owner;
            AnimationBounds bounds = (AnimationBounds) this.argument;
            // The start callback is dispatched with the bounds before the animator starts, so
            // listeners receive the start before any animated update.
            InsetsAnimationDispatcher.dispatchStart(view, bounds);
            ValueAnimator valueAnimator = (ValueAnimator) this.state;
            valueAnimator.start();
            return;
        }

        if (i == 8) {
            // Type 8 loads the spec for the work id in argument; work that no longer exists, or
            // that has no constraints, is not tracked at all.
            WorkSpec workSpec = ((WorkDatabase) this.owner).workSpecDao().getWorkSpec((String) this.argument);
            if (workSpec == null || !workSpec.hasConstraints()) {
                return;
            }
            // The map, the list and the tracker are updated under the scheduler's lock, so the
            // tracker is always replaced with the same list the map was just updated alongside.
            synchronized (((ConstraintScheduler) this.state).lock) {
                ((ConstraintScheduler) this.state).workSpecsById.put((String) this.argument, workSpec);
                ((ConstraintScheduler) this.state).workSpecs.add(workSpec);
                ConstraintScheduler scheduler = (ConstraintScheduler) this.state;
                scheduler.constraintsTracker.replace(((ConstraintScheduler) this.state).workSpecs);
            }
            return;
        }

        // Types 9 through 13 only forward their slots to a single call on the object in owner or
        // on a static helper; the work itself happens in those callees.
        if (i == 9) {
            ((WorkManagerCore) this.owner).processor.startWork((String) this.argument, (ResultConverter) this.state);
            return;
        }
        if (i == 10) {
            BillingService billingService = (BillingService) this.owner;
            ConsumeRetry consumeRetry = (ConsumeRetry) this.argument;
            ConsumeParams consumeParams = (ConsumeParams) this.state;
            // Type 10 handles a consume that timed out: the failure is recorded on the billing
            // service, then the same TIMEOUT result is delivered to the ConsumeRetry together with
            // the purchase token from the consume params.
            billingService.logFailure(zzie.EXECUTE_ASYNC_TIMEOUT, 4, BillingResults.TIMEOUT);
            consumeRetry.handleConsumeResult(BillingResults.TIMEOUT, consumeParams.purchaseToken);
            return;
        }

        if (i == 11) {
            // Types 11 to 13 pass the client in owner and the other two slots to different static
            // helpers, so argument and state hold different types in each of these branches.
            PendingBillingClient.handleListenerRequest((PendingBillingClient) this.owner, (PlayServicesCallback) this.argument, (MultiStore) this.state);
            return;
        }
        if (i == 12) {
            PendingBillingClient.handleConsume((PendingBillingClient) this.owner, (ConsumeParams) this.argument, (ConsumeRetry) this.state);
            return;
        }
        if (i == 13) {
            PendingBillingClient.handleParamsRequest((PendingBillingClient) this.owner, (QueryParams) this.argument, (MultiStore) this.state);
            return;
        }
        if (i == 14) {
            // Type 14 modifies the bundle in argument in place: accept_3p_cookie is false unless a
            // CookieManager is available and accepts third-party cookies for the source, then
            // signals are requested with that bundle as extras.
            com.google.android.gms.ads.nonagon.signalgeneration.a signalSource = (com.google.android.gms.ads.nonagon.signalgeneration.a) this.owner;
            Bundle bundle = (Bundle) this.argument;
            v_2 signalCallback = (v_2) this.state;
            WebViewHelper webViewHelper = AdsRuntime.instance.webViewHelper;
            Context context = signalSource.a;
            boolean z = false;
            webViewHelper.getClass();
            CookieManager cookieManager = WebViewHelper.getCookieManager();
            if (cookieManager != null) {
                z = cookieManager.acceptThirdPartyCookies(signalSource.b);
            }
            bundle.putBoolean("accept_3p_cookie", z);
            AdRequestBuilder requestBuilder = new AdRequestBuilder(7);
            requestBuilder.setExtras(bundle);
            PlayServicesCallback.requestSignals(context, new AdRequestConfig(requestBuilder), signalCallback);
            return;
        }

        if (i == 15) {
            // Type 15 keys its cache by a cookie flag that stays false unless argument is a
            // WebView whose cookie manager accepts third-party cookies.
            E_2 signalCache = (E_2) this.owner;
            Object source = this.argument;
            Pair pair = (Pair) this.state;
            HashMap pendingRequests = signalCache.b;
            boolean thirdPartyCookies = false;
            if (source instanceof WebView) {
                AdsRuntime.instance.webViewHelper.getClass();
                CookieManager cookieManager = WebViewHelper.getCookieManager();
                if (cookieManager != null) {
                    thirdPartyCookies = cookieManager.acceptThirdPartyCookies((WebView) source);
                }
            }
            G_2 cachedSignal = (G_2) signalCache.a.get(Boolean.valueOf(thirdPartyCookies));
            if (cachedSignal != null) {
                AdsRuntime.instance.clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // A cached entry is used only while its c exceeds the current wall-clock millis;
                // otherwise, or when nothing is cached for the flag, the pair is queued instead.
                if (cachedSignal.c > currentTimeMillis) {
                    signalCache.d(cachedSignal, pair, true);
                    return;
                }
            }
            List list = (List) pendingRequests.get(Boolean.valueOf(thirdPartyCookies));
            // The per-flag list is created on first use, so later requests with the same flag are
            // appended to the same list.
            if (list == null) {
                list = new ArrayList();
                pendingRequests.put(Boolean.valueOf(thirdPartyCookies), list);
            }
            list.add(pair);
            return;
        }

        if (i == 16) {
            // Type 16 copies the reporter's base parameters into a new map, so adding entries here
            // leaves the base map unchanged.
            rl reporter = (rl) this.owner;
            String action = (String) this.argument;
            Pair[] pairs = (Pair[]) this.state;
            reporter.getClass();
            HashMap baseParams = reporter.a;
            ConcurrentHashMap params = new ConcurrentHashMap(baseParams);
            if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(action)) {
                params.put("action", action);
            }
            // Pairs are applied in array order after action, so a later pair overwrites an earlier
            // one with the same key, including action itself.
            for (int index = 0; index < pairs.length; index++) {
                Pair entry = pairs[index];
                String key = (String) entry.first;
                String value = (String) entry.second;
                // Null or empty keys and values are skipped, which also keeps nulls out of the
                // ConcurrentHashMap, since it rejects them.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    params.put(key, value);
                }
            }
            reporter.b(params, false);
            return;
        }
        if (i == 17) {
            // Type 17 runs a named action: an empty name is only logged, the name is lower-cased,
            // and empty args stand for an empty JSON object.
            String actionName = (String) this.owner;
            if (TextUtils.isEmpty(actionName)) {
                Log.d("UserMessagingPlatform", "Error on action: empty action name");
                return;
            }
            String args = (String) this.argument;
            String lowerCase = actionName.toLowerCase();
            JSONObject jsonObject = TextUtils.isEmpty(args) ? new JSONObject() : null;
            if (jsonObject == null) {
                try {
                    jsonObject = new JSONObject(args);
                } catch (JSONException e) {
                    // Args that are present but are not a JSON object end the action after
                    // logging, so no handler sees it.
                    Log.d("UserMessagingPlatform", "Action[" + lowerCase + "]: failed to parse args: " + args);
                    return;
                }
            }

            com.google.android.gms.internal.consent_sdk.w_2[] handlers = (com.google.android.gms.internal.consent_sdk.w_2[]) this.state;
            Log.d("UserMessagingPlatform", "Action[" + lowerCase + "]: " + jsonObject.toString());
            // Stops at the first handler that reports the action as handled.
            for (com.google.android.gms.internal.consent_sdk.w_2 handler : handlers) {
                // Each handler runs the action on its own executor, but get blocks this thread
                // until that handler finishes, so handlers are tried one at a time in array order.
                FutureTask futureTask = new FutureTask(new ActionCallable(handler, lowerCase, jsonObject, 8));
                handler.a().execute(futureTask);
                try {
                    if (((Boolean) futureTask.get()).booleanValue()) {
                        return;
                    }
                } catch (ExecutionException e) {
                    // A handler that throws is logged with the underlying cause, and the next
                    // handler is tried; when no handler returns true, the loop simply ends.
                    Log.d("UserMessagingPlatform", "Failed to run Action[" + lowerCase + "]: ", e.getCause());
                } catch (InterruptedException e) {
                    Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + lowerCase + "]: ", e);
                }

            }
            return;
        }
        if (i == 18) {
            // Type 18 always posts the update listener's callback first; a consent form is built
            // only when the requirement status in the pair's second value is anything other than
            // NOT_REQUIRED.
            com.google.android.gms.internal.consent_sdk.b_2 consentClient = (com.google.android.gms.internal.consent_sdk.b_2) this.owner;
            ConsentUpdateListener updateListener = (ConsentUpdateListener) this.argument;
            ResultPair statusPair = (ResultPair) this.state;
            ((Handler) consentClient.u).post(new CallbackRunnable(updateListener, 16));
            ConsentInformation$PrivacyOptionsRequirementStatus requirementStatus = (ConsentInformation$PrivacyOptionsRequirementStatus) statusPair.second;
            ConsentInformation$PrivacyOptionsRequirementStatus notRequired = ConsentInformation$PrivacyOptionsRequirementStatus.NOT_REQUIRED;
            if (requirementStatus != notRequired) {
                com.google.android.gms.internal.consent_sdk.j_2 formLoader = (com.google.android.gms.internal.consent_sdk.j_2) consentClient.x;
                k_2 formResources = (k_2) formLoader.c.get();
                // Without stored form resources no form can be built, so this case ends with only
                // an error log.
                if (formResources == null) {
                    Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
                    return;
                }
                com.google.android.gms.internal.consent_sdk.c_2 componentHolder = (com.google.android.gms.internal.consent_sdk.c_2) formLoader.a.a_3();
                componentHolder.getClass();
                com.google.android.gms.internal.consent_sdk.b_2 components = componentHolder.a;
                com.google.android.gms.internal.consent_sdk.C_2 applicationSource = (com.google.android.gms.internal.consent_sdk.C_2) components.u;
                A_2 applicationProvider = A_2.b(new ProviderFactory(applicationSource, 21));
                com.google.android.gms.internal.consent_sdk.C_2 resourcesProvider = new com.google.android.gms.internal.consent_sdk.C_2(formResources);
                // formProvider starts without a delegate so it can be handed to the web view
                // factory before the form factory exists; the form factory itself needs the web
                // view provider, and the delegate is filled in below to close that loop.
                PlayServicesCallback formProvider = new PlayServicesCallback(26, false);
                com.google.android.gms.internal.consent_sdk.C_2 contextProvider = (com.google.android.gms.internal.consent_sdk.C_2) components.u;
                A_2 handlerProvider = (A_2) components.y;
                com.google.android.gms.internal.consent_sdk.e_2 executorProvider = (com.google.android.gms.internal.consent_sdk.e_2) components.A;
                A_2 sharedProvider = (A_2) components.v;
                ComponentFactory webViewFactory = new ComponentFactory(contextProvider, applicationProvider, handlerProvider, executorProvider, formProvider, sharedProvider, 4);
                LinkedProvider webViewProvider = new LinkedProvider(applicationProvider, 4, webViewFactory);
                A_2 storeProvider = (A_2) components.w;
                A_2 formFactoryProvider = A_2.b(new ComponentFactory(contextProvider, storeProvider, applicationProvider, sharedProvider, resourcesProvider, webViewProvider, 3));
                // The delegate may be assigned once; reaching this line with a delegate already
                // present throws IllegalStateException.
                if (formProvider.delegate != null) {
                    throw new IllegalStateException();
                }
                formProvider.delegate = formFactoryProvider;
                // The form is obtained only after the delegate is set, because formProvider has
                // nothing to supply until then.
                com.google.android.gms.internal.consent_sdk.i_2 consentForm = (com.google.android.gms.internal.consent_sdk.i_2) formProvider.get();
                consentForm.l = true;
                com.google.android.gms.internal.consent_sdk.u_2.a.post(new DispatchRunnable(formLoader, 20, consentForm));
                return;
            }
            return;
        }
        if (i == 19) {
            // Type 19 routes a conditional property by its attribute value: null goes to Y and a
            // non-null value to X, both with the app info and after A is called on the engine.
            AppInfo appInfo = (AppInfo) this.argument;
            ServiceBinder binder = (ServiceBinder) this.state;
            d_2 engine = binder.engine;
            engine.A();
            ConditionalProperty property = (ConditionalProperty) this.owner;
            if (property.attribute.getValue() == null) {
                engine.Y(property, appInfo);
                return;
            } else {
                engine.X(property, appInfo);
                return;
            }
        }
        if (i == 20) {
            Event event = (Event) this.owner;
            AppInfo appInfo = (AppInfo) this.argument;
            ServiceBinder binder = (ServiceBinder) this.state;
            binder.getClass();
            d_2 engine = binder.engine;
            // Campaign events from the install referrer are logged under a separate name.
            if ("_cmp".equals(event.name)) {
                EventParams params = event.params;
                if (params != null) {
                    BaseBundle paramBundle = params.bundle;
                    if (paramBundle.size() != 0) {
                        String campaignSource = paramBundle.getString("_cis");
                        if ("referrer broadcast".equals(campaignSource) || "referrer API".equals(campaignSource)) {
                            engine.a().info.logValue(event.toString(), "Event has been filtered ");
                            // The replacement keeps the original params, origin and timestamp and
                            // changes only the name, so later steps see _cmpx instead of _cmp.
                            event = new Event("_cmpx", params, event.origin, event.timestamp);
                        }
                    }
                }
            }
            String eventName = event.name;
            ConfigStore configStore = engine.c;
            EventConverter converter = engine.z;
            d_2.S(configStore);
            // With no package name, or no evaluator cached for that package, the event is passed
            // to j unchanged.
            C_2 evaluator = TextUtils.isEmpty(appInfo.packageName) ? null : (C_2) configStore.evaluatorCache.lookup(appInfo.packageName);
            if (evaluator == null) {
                engine.a().verbose.logValue(appInfo.packageName, "EES not loaded for");
                engine.A();
                engine.j(event, appInfo);
                return;
            }
            ResultConverter evaluation;
            try {
                // The evaluation holder is read before a runs; its current, original and created
                // values are used only after a returns true.
                evaluation = evaluator.c;
                d_2.S(converter);
                HashMap paramMap = EventConverter.toMap(event.params.toBundle(), true);
                // Names with an entry in the internal-to-public mapping are translated before
                // evaluation; a name with no entry is evaluated as is.
                String mappedName = EventNames.map(eventName, EventNames.internalNames, EventNames.publicNames);
                String evaluatedName = mappedName == null ? eventName : mappedName;
                // A false result from a, or a zzd thrown during evaluation, discards the
                // evaluation so the event goes through unchanged.
                if (!evaluator.a(new com.google.android.gms.internal.measurement.b_2(evaluatedName, event.timestamp, paramMap))) {
                    evaluation = null;
                }
            } catch (zzd e) {
                engine.a().error.logValues(appInfo.gmpAppId, eventName, "EES error. appId, eventName");
                evaluation = null;
            }
            if (evaluation == null) {
                engine.a().verbose.logValue(eventName, "EES was not applied to event");
                engine.A();
                engine.j(event, appInfo);
                return;
            }
            // If evaluation changed the event, only the edited form is logged; otherwise the event
            // as received, possibly renamed to _cmpx, is logged.
            if (!((com.google.android.gms.internal.measurement.b_2) evaluation.current).equals((com.google.android.gms.internal.measurement.b_2) evaluation.original)) {
                engine.a().verbose.logValue(eventName, "EES edited event");
                d_2.S(converter);
                Event editedEvent = EventConverter.toEvent((com.google.android.gms.internal.measurement.b_2) evaluation.current);
                engine.A();
                engine.j(editedEvent, appInfo);
            } else {
                engine.A();
                engine.j(event, appInfo);
            }
            // Events created during evaluation are each converted and passed to j after the main
            // event, in list order.
            if (!((ArrayList) evaluation.created).isEmpty()) {
                ArrayList createdEvents = (ArrayList) evaluation.created;
                int size = createdEvents.size();
                for (int index = 0; index < size; index++) {
                    com.google.android.gms.internal.measurement.b_2 createdEvent = (com.google.android.gms.internal.measurement.b_2) createdEvents.get(index);
                    engine.a().verbose.logValue(createdEvent.a, "EES logging created event");
                    d_2.S(converter);
                    Event loggedEvent = EventConverter.toEvent(createdEvent);
                    engine.A();
                    engine.j(loggedEvent, appInfo);
                }
                return;
            }
            return;
        }
        if (i == 21) {
            ServiceBinder binder = (ServiceBinder) this.state;
            binder.engine.A();
            // Type 21 passes the event in owner and the string in argument straight to h after
            // calling A on the engine.
            binder.engine.h((Event) this.owner, (String) this.argument);
            return;
        }
        if (i == 22) {
            AppInfo appInfo = (AppInfo) this.argument;
            ServiceBinder binder = (ServiceBinder) this.state;
            d_2 engine = binder.engine;
            engine.A();
            UserAttribute attribute = (UserAttribute) this.owner;
            // Type 22 mirrors type 19 for user attributes: a null value sends only the name to V,
            // while a non-null value sends the whole attribute to U.
            if (attribute.getValue() == null) {
                engine.V(attribute.name, appInfo);
                return;
            } else {
                engine.U(attribute, appInfo);
                return;
            }
        }
        // Type 23 applies a client's upload result to a queued batch: failures update backoff and
        // the retry count, while success deletes the batch and can release a related Google Signal
        // row.
        if (i == 23) {
            ServiceBinder binder = (ServiceBinder) this.owner;
            AppInfo appInfo = (AppInfo) this.argument;
            UploadStatus uploadStatus = (UploadStatus) this.state;
            d_2 engine = binder.engine;
            engine.A();
            String appId = appInfo.packageName;
            Checks.checkNotEmpty(appId);
            HashMap backoffStates = engine.X;
            engine.c().checkOnWorkerThread();
            engine.k0();
            UploadQueueStore store = engine.v;
            d_2.S(store);
            long rowId = uploadStatus.rowId;
            long signalRowId = uploadStatus.signalRowId;
            int status = uploadStatus.status;
            store.checkOnWorkerThread();
            store.checkInitialized();
            QueuedBatch batch = null;
            Cursor cursor = null;
            try {
                // Selects at most one row by rowId; columns are read by position 1 through 9, so
                // this column list must keep the order that the createBatch arguments expect.
                cursor = store.getDatabase().query("upload_queue", new String[]{"rowId", "app_id", "measurement_batch", "upload_uri", "upload_headers", "upload_type", "retry_count", "creation_timestamp", "associated_row_id", "last_upload_timestamp"}, "rowId=?", new String[]{String.valueOf(rowId)}, null, null, null, "1");
                if (cursor.moveToFirst()) {
                    String batchAppId = cursor.getString(1);
                    Checks.checkNotEmpty(batchAppId);
                    batch = store.createBatch(batchAppId, rowId, cursor.getBlob(2), cursor.getString(3), cursor.getString(4), cursor.getInt(5), cursor.getInt(6), cursor.getLong(7), cursor.getLong(8), cursor.getLong(9));
                }
            } catch (SQLiteException e) {
                EventLog queryLog = ((MeasurementHost) store.host).log;
                MeasurementHost.verifyLog(queryLog);
                // A query error is logged and leaves batch null, which ends handling with the
                // warning below, so neither the retry count nor the queue is changed.
                queryLog.error.logValues(rowId, e, "Error to querying MeasurementBatch from upload_queue. rowId");
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (batch == null) {
                engine.a().warning.logValues(appId, Long.valueOf(rowId), "[sgtm] Queued batch doesn't exist. appId, rowId");
                return;
            }
            String destination = batch.destination;
            // Any status other than SUCCESS counts as a failure; BACKOFF additionally creates or
            // advances a backoff state per destination, and every failure raises the batch's retry
            // count.
            if (status != zzlq.SUCCESS.a()) {
                if (status == zzlq.BACKOFF.a()) {
                    BackoffState backoffState = (BackoffState) backoffStates.get(destination);
                    // The first backoff for a destination keeps the new state's initial values;
                    // each later one increments attempts and recomputes nextRetryAt.
                    if (backoffState == null) {
                        backoffState = new BackoffState(engine);
                        backoffStates.put(destination, backoffState);
                    } else {
                        backoffState.attempts++;
                        backoffState.nextRetryAt = backoffState.computeNextRetry();
                    }
                    engine.e().getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    long nextRetryAt = backoffState.nextRetryAt;
                    long untilRetry = nextRetryAt - currentTimeMillis;
                    // Seconds use integer division, so a retry 30999 ms away is logged as 30.
                    engine.a().verbose.logThreeValues("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds", appId, destination, Long.valueOf(untilRetry / 1000));
                }
                UploadQueueStore retryStore = engine.v;
                d_2.S(retryStore);
                retryStore.incrementRetryCount(Long.valueOf(uploadStatus.rowId));
                engine.a().verbose.logValues(appId, Long.valueOf(uploadStatus.rowId), "[sgtm] increased batch retry count after failed client upload. appId, rowId");
                return;
            }
            // Success clears any backoff for the destination, so its next failure starts from a
            // fresh state.
            if (backoffStates.containsKey(destination)) {
                backoffStates.remove(destination);
            }
            UploadQueueStore deleteStore = engine.v;
            d_2.S(deleteStore);
            deleteStore.deleteBatch(Long.valueOf(rowId));
            engine.a().verbose.logValues(appId, Long.valueOf(rowId), "[sgtm] queued batch deleted after successful client upload. appId, rowId");
            // Only a positive signalRowId points at a related row; zero or a negative value means
            // there is none and handling stops after the delete.
            if (signalRowId > 0) {
                UploadQueueStore signalStore = engine.v;
                d_2.S(signalStore);
                MeasurementHost host = (MeasurementHost) signalStore.host;
                signalStore.checkOnWorkerThread();
                signalStore.checkInitialized();
                long pendingRowId = signalRowId;
                ContentValues contentValues = new ContentValues();
                contentValues.put("upload_type", Integer.valueOf(zzlr.GOOGLE_SIGNAL.a()));
                WallClock clock = host.clock;
                EventLog updateLog = host.log;
                clock.getClass();
                contentValues.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));
                try {
                    // The update matches only a row of this app still marked
                    // GOOGLE_SIGNAL_PENDING, switching it to GOOGLE_SIGNAL with a fresh creation
                    // timestamp; an affected-row count other than 1 only logs a warning, while an
                    // SQLiteException is logged and rethrown.
                    int update = signalStore.getDatabase().update("upload_queue", contentValues, "rowid=? AND app_id=? AND upload_type=?", new String[]{String.valueOf(signalRowId), appId, String.valueOf(zzlr.GOOGLE_SIGNAL_PENDING.a())});
                    if (update != 1) {
                        MeasurementHost.verifyLog(updateLog);
                        updateLog.warning.logValues(appId, Long.valueOf(pendingRowId), "Google Signal pending batch not updated. appId, rowId");
                    }
                } catch (SQLiteException e) {
                    MeasurementHost.verifyLog(updateLog);
                    updateLog.error.logThreeValues("Failed to update google Signal pending batch. appid, rowId", appId, Long.valueOf(pendingRowId), e);
                    throw e;
                }
                engine.a().verbose.logValues(appId, Long.valueOf(signalRowId), "[sgtm] queued Google Signal batch updated. appId, signalRowId");
                engine.t(appId);
                return;
            }
            return;
        }

        if (i == 24) {
            // Type 24 uses the AtomicReference in owner as both lock and result holder; notify in
            // finally wakes a thread waiting on it and runs while the lock is held, as notify
            // requires.
            synchronized (((AtomicReference) this.owner)) {
                try {
                    ServiceClient serviceClient = (ServiceClient) this.state;
                    MeasurementHost host = (MeasurementHost) serviceClient.host;
                    Settings settings = host.settings;
                    MeasurementHost.verifyService(settings);
                    // Without analytics storage consent the stored id is cleared in identity and
                    // settings, and the reference is set to null, so a waiting thread reads null.
                    if (settings.getConsent().isGranted(zzjj.ANALYTICS_STORAGE)) {
                        MeasurementService service = serviceClient.service;
                        if (service == null) {
                            EventLog log = host.log;
                            MeasurementHost.verifyLog(log);
                            log.error.log("Failed to get app instance id");
                        } else {
                            ((AtomicReference) this.owner).set(service.getAppInstanceId((AppInfo) this.argument));
                            String appInstanceId = (String) ((AtomicReference) this.owner).get();
                            if (appInstanceId != null) {
                                com.google.android.gms.measurement.internal.b_2 identity = ((MeasurementHost) serviceClient.host).identity;
                                MeasurementHost.verifyComponent(identity);
                                identity.z.set(appInstanceId);
                                Settings storedSettings = host.settings;
                                MeasurementHost.verifyService(storedSettings);
                                storedSettings.appInstanceId.setValue(appInstanceId);
                            }
                            serviceClient.onServiceUsed();
                        }
                    } else {
                        EventLog log = host.log;
                        MeasurementHost.verifyLog(log);
                        log.notice.log("Analytics storage consent denied; will not get app instance id");
                        com.google.android.gms.measurement.internal.b_2 identity = ((MeasurementHost) serviceClient.host).identity;
                        MeasurementHost.verifyComponent(identity);
                        identity.z.set(null);
                        Settings storedSettings = host.settings;
                        MeasurementHost.verifyService(storedSettings);
                        storedSettings.appInstanceId.setValue(null);
                        ((AtomicReference) this.owner).set(null);
                    }
                } catch (RemoteException e) {
                    EventLog log = ((MeasurementHost) ((ServiceClient) this.state).host).log;
                    MeasurementHost.verifyLog(log);
                    log.error.logValue(e, "Failed to get app instance id");
                } finally {
                    ((AtomicReference) this.owner).notify();
                }
            }
            return;
        }

        if (i == 25) {
            K callback = (K) this.argument;
            ServiceClient serviceClient = (ServiceClient) this.state;
            // Type 25 performs the same lookup as type 24, but the finally block always delivers
            // appInstanceId to the callback in argument, so it receives null when consent is
            // denied, no service is bound or the call fails.
            String appInstanceId = null;
            try {
                MeasurementHost host = (MeasurementHost) serviceClient.host;
                Settings settings = host.settings;
                EventLog log = host.log;
                MeasurementHost.verifyService(settings);
                if (settings.getConsent().isGranted(zzjj.ANALYTICS_STORAGE)) {
                    MeasurementService service = serviceClient.service;
                    if (service == null) {
                        MeasurementHost.verifyLog(log);
                        log.error.log("Failed to get app instance id");
                    } else {
                        appInstanceId = service.getAppInstanceId((AppInfo) this.owner);
                        if (appInstanceId != null) {
                            com.google.android.gms.measurement.internal.b_2 identity = host.identity;
                            MeasurementHost.verifyComponent(identity);
                            identity.z.set(appInstanceId);
                            MeasurementHost.verifyService(settings);
                            settings.appInstanceId.setValue(appInstanceId);
                        }
                        serviceClient.onServiceUsed();
                    }
                } else {
                    MeasurementHost.verifyLog(log);
                    log.notice.log("Analytics storage consent denied; will not get app instance id");
                    com.google.android.gms.measurement.internal.b_2 identity = host.identity;
                    MeasurementHost.verifyComponent(identity);
                    identity.z.set(null);
                    MeasurementHost.verifyService(settings);
                    settings.appInstanceId.setValue(null);
                }
            } catch (RemoteException e) {
                EventLog log = ((MeasurementHost) serviceClient.host).log;
                MeasurementHost.verifyLog(log);
                log.error.logValue(e, "Failed to get app instance id");
            } finally {
                ResultSender resultSender = ((MeasurementHost) serviceClient.host).resultSender;
                MeasurementHost.verifyService(resultSender);
                resultSender.sendString(appInstanceId, callback);
            }
            return;
        }

        // Type 26 forwards the upload status to the bound service; with no service the status is
        // dropped after an error log, and a RemoteException is logged with the batch row id.
        if (i == 26) {
            ServiceClient serviceClient = (ServiceClient) this.owner;
            AppInfo appInfo = (AppInfo) this.argument;
            UploadStatus uploadStatus = (UploadStatus) this.state;
            MeasurementHost host = (MeasurementHost) serviceClient.host;
            MeasurementService service = serviceClient.service;
            if (service == null) {
                EventLog log = host.log;
                MeasurementHost.verifyLog(log);
                log.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
            } else {
                try {
                    service.updateUploadStatus(appInfo, uploadStatus);
                    serviceClient.onServiceUsed();
                    return;
                } catch (RemoteException e) {
                    EventLog log = host.log;
                    MeasurementHost.verifyLog(log);
                    log.error.logValues(uploadStatus.rowId, e, "[sgtm] Failed to update batch upload status, rowId, exception");
                    return;
                }
            }
            return;
        }
        if (i == 27) {
            // Type 27 logs the last upload and reports the job in state as finished; the service
            // held by the handler must implement JobCallback or the cast fails.
            JobHandler jobHandler = (JobHandler) this.owner;
            EventLog log = (EventLog) this.argument;
            JobParameters jobParameters = (JobParameters) this.state;
            log.verbose.log("AppMeasurementJobService processed last upload request.");
            ((JobCallback) ((Service) jobHandler.service)).jobFinished(jobParameters);
            return;
        }

        if (i != 28) {
            // Reached for every code other than 28 that no earlier branch matched; the event name
            // and params are forwarded only when the forwarder has a listener, and are otherwise
            // dropped.
            EventForwarder forwarder = (EventForwarder) this.owner;
            String eventName = (String) this.argument;
            HashMap params = (HashMap) this.state;
            U9 listener = ((Fe) forwarder.listener);
            if (listener != null) {
                listener.a(eventName, params);
                return;
            }
            return;
        }
        // Type 28 sends the crash report with its completion source, resets the on-demand counter
        // to zero, then blocks this thread for a delay that grows with the queue's current step.
        Object[] formatArgs = new Object[1];
        ReportQueue reportQueue = (ReportQueue) this.state;
        CrashReport report = (CrashReport) this.owner;
        reportQueue.sendReport(report, (TaskCompletionSource) this.argument);
        ((AtomicInteger) reportQueue.onDemandCounter.counter).set(0);
        // Waits before the next report, capped at one hour.
        double delayPerStep = 60000.0d / reportQueue.ratePerMinute;
        // The delay is min(3600000, base^step × 60000 / ratePerMinute) ms; with ratePerMinute 10,
        // base 2 and step 3 it is 6000 × 8 = 48000 ms, logged as 48.00 s.
        double min = Math.min(3600000.0d, Math.pow(reportQueue.base, reportQueue.currentStep()) * delayPerStep);
        StringBuilder messageBuilder = new StringBuilder();
        messageBuilder.append("Delay for: ");
        Locale locale = Locale.US;
        formatArgs[0] = Double.valueOf(min / 1000.0d);
        messageBuilder.append(String.format(locale, "%.2f", formatArgs));
        messageBuilder.append(" s for report: ");
        messageBuilder.append(report.sessionId);
        String message = messageBuilder.toString();
        // Level 3 is Log.DEBUG, so the delay message is written only when debug logging is enabled
        // for the FirebaseCrashlytics tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        try {
            // The sleep holds the executing thread for the whole delay; an interrupt ends the wait
            // early and run then returns normally.
            Thread.sleep((long) min);
        } catch (InterruptedException e) {
        }
    }

    /**
     * General form: target goes to owner, arg to argument and state to state, for any code whose
     * branch reads those slots in this arrangement.
     */
    public TaskRunnable(Object target, Object arg, Object state, int type) {
        this.taskType = type;
        this.owner = target;
        this.argument = arg;
        this.state = state;
    }

    /**
     * Fills the same slots in a different order, obj to state, obj2 to owner and obj3 to argument;
     * the boolean only separates this signature from the four-argument one.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, int taskType, boolean stateFirst) {
        this.taskType = taskType;
        this.state = obj;
        this.owner = obj2;
        this.argument = obj3;
    }

    /**
     * Fixed to type 7, storing the view, bounds and animator that the start branch reads.
     */
    public TaskRunnable(View view, InsetsAnimation animation, AnimationBounds bounds, ValueAnimator animator) {
        this.taskType = 7;
        this.owner = view;
        this.argument = bounds;
        this.state = animator;
    }

    /**
     * Fixed to type 24; the AtomicReference becomes the lock and result holder, and a null client
     * fails here through requireNonNull instead of later inside run.
     */
    public TaskRunnable(ServiceClient task, AtomicReference message, AppInfo callbackEvent) {
        this.taskType = 24;
        this.owner = message;
        this.argument = callbackEvent;
        Objects.requireNonNull(task);
        this.state = task;
    }

    /**
     * Fixed to type 6; the pending result must come from the receiving broadcast so that run can
     * finish it once the component updates are done.
     */
    public TaskRunnable(Intent intent, Context context, BroadcastReceiver.PendingResult pendingResult) {
        this.taskType = 6;
        this.argument = intent;
        this.owner = context;
        this.state = pendingResult;
    }
}
