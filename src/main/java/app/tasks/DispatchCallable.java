package app.tasks;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Runs one of several background jobs, selected by {@link #kind}. */
public final class DispatchCallable implements Callable {
    /**
     * Selects the job: 4 runs the Runnable payload. The library kinds (0 a BackgroundTask, 1 a
     * consent bundle, 2 app data, 3 the app instance id, 5 and 6 crash reports and sessions) stand
     * in DispatchCallableLibraryKinds, kept out.
     */
    public final int kind;
    public final Object target;
    public Object payload;

    /**
     * Always kind 0, and payload stays null.
     */
    /* Left out: library kinds merged into this class (Play services measurement's consent and app data, Crashlytics' tasks); their libraries run them, and the app passes only kind 4.
    public DispatchCallable(BackgroundTask task) {
        this.kind = 0;
        this.target = task;
    }

    */
    public DispatchCallable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    /* Left out, as above.
    }

    */
    /**
     * Kind 5 unboxes payload as a Boolean, so a null payload throws NullPointerException. False
     * deletes cached crash report files and resolves reportsHandled at once. True completes the
     * data collection token source and chains a TaskContinuation onto the Task held in pair.a. Any
     * other kind runs SessionTracker.execute with the payload as callback.
     */
    /* Left out, as above.
    public final Task dispatchTask() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 5:
                {
                    Task task;
                    if (!(Boolean) this.payload) {
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                        }
                        q5_2 pair = (q5_2) target;
                        EventHub hub = (EventHub) pair.b;
                        ReportFileFilter filter = EventHub.reportFilter;
                        // Only files passing the report filter are deleted here. The three report
                        // directories below are emptied without a filter.
                        for (File file : (List<File>) PendingWrite.toList(((File) hub.fileStore.directory).listFiles(filter))) {
                            file.delete();
                        }
                        PendingWrite store = ((ReportPersistence) ((EventHub) pair.b).sessionReporter.persistence).store;
                        ReportPersistence.deleteFiles(PendingWrite.toList(((File) store.reportsDir).listFiles()));
                        ReportPersistence.deleteFiles(PendingWrite.toList(((File) store.priorityReportsDir).listFiles()));
                        ReportPersistence.deleteFiles(PendingWrite.toList(((File) store.nativeReportsDir).listFiles()));
                        ((EventHub) pair.b).reportsHandled.trySetResult(null);
                        // Deletion runs synchronously, so the returned task is already complete.
                        task = Tasks.forResult(null);
                    } else {
                        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                        }
                        boolean granted = (Boolean) this.payload;
                        q5_2 pair = (q5_2) target;
                        DataCollectionTokenHolder holder = ((EventHub) pair.b).dataCollection;
                        if (!granted) {
                            throw new IllegalStateException("An invalid data collection token was used.");
                        }
                        ((TaskCompletionSource) holder.grantedSource).trySetResult(null);
                        Executor executor = (Executor) ((EventHub) pair.b).backgroundWorker.executor;
                        // The same executor is given to the continuation and used to run it.
                        task = ((Task) pair.a).onSuccessTask(executor, new TaskContinuation(this, executor, 0));
                    }
                    return task;
                }
            default:
                return SessionTracker.execute((SessionTracker) target, (ResultCallback) this.payload);
        }
    */
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object target = this.target;
        Bundle bundle = null;
        Object result = null;
        switch (kind) {
            /* Left out, as above.
            case 0:
                {
                    // Marked invoked before running, so AsyncTaskFuture.done does not post a
                    // second result.
                    BackgroundTask task = (BackgroundTask) target;
                    task.invoked.set(true);
                    try {
                        // 10 is Process.THREAD_PRIORITY_BACKGROUND.
                        android.os.Process.setThreadPriority(10);
                        task.coordinator.runInBackground();
                        // Hands binder commands queued by this thread to the driver before the
                        // thread is reused.
                        Binder.flushPendingCommands();
                    } catch (Throwable e) {
                        // On failure the task is marked cancelled and posted a null result, then
                        // the throwable propagates. TaskHandler then reports it through
                        // onTaskCancelled.
                        try {
                            ((BackgroundTask) target).cancelled.set(true);
                            throw e;
                        } finally {
                            task.postResult(null);
                        }
                    }
                    task.postResult(null);
                    return null;
                }
            case 1:
                {
                    // Returns a ConsentBundle holding null when the config has no consent settings
                    // for the app id.
                    ServiceBinder binder = (ServiceBinder) target;
                    binder.service.ensureStarted();
                    String appId = ((AppMetadata) this.payload).appId;
                    MeasurementService service = binder.service;
                    service.scheduler().checkOnWorkerThread();
                    service.checkReady();
                    v8_2.a();
                    ConsentConfig config = service.consentConfig;
                    MeasurementService.requireInitialized(config);
                    if (config.findConsentSettings(appId) != null) {
                        bundle = new Bundle();
                        ConsentSettings consent = service.getConsent(appId);
                        Bundle consentStates = new Bundle();
                        Iterator iterator = consent.states.entrySet().iterator();
                        String status;
                        // Entries with a null value are skipped. status is reset to "denied" on
                        // every pass, so it is "denied" after the loop.
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            status = "denied";
                            if (!hasNext) {
                                break;
                            }
                            Map.Entry entry = (Map.Entry) iterator.next();
                            Boolean value = (Boolean) entry.getValue();
                            if (value != null) {
                                String key = ((ConsentType) entry.getKey()).key;
                                if (value) {
                                    status = "granted";
                                }
                                consentStates.putString(key, status);
                            }
                        }
                        bundle.putAll(consentStates);
                        DmaConsent dmaConsent = service.resolveDmaConsent(appId, service.getConsentPolicy(appId),
                                consent, new ConsentSource(12));
                        Bundle dmaStates = new Bundle();
                        // Same null-skipping mapping for the DMA states. is_dma_region and
                        // cps_display_str are added only when set.
                        for (Map.Entry entry : (Set<Map.Entry>) dmaConsent.states.entrySet()) {
                            Boolean value = (Boolean) entry.getValue();
                            if (value != null) {
                                dmaStates.putString(((ConsentType) entry.getKey()).key,
                                        value.booleanValue() ? "granted" : "denied");
                            }
                        }
                        Boolean dmaRegion = dmaConsent.dmaRegion;
                        if (dmaRegion != null) {
                            dmaStates.putString("is_dma_region", dmaRegion.toString());
                        }
                        String cpsDisplay = dmaConsent.cpsDisplay;
                        if (cpsDisplay != null) {
                            dmaStates.putString("cps_display_str", cpsDisplay);
                        }
                        bundle.putAll(dmaStates);
                        AnalyticsSettings settings = service.settings;
                        MeasurementService.requireInitialized(settings);
                        // ad_personalization stays "denied" unless personalization is not blocked
                        // and one of two holds. Either _npa is stored with a value other than 1L,
                        // or no _npa is stored and the config grants it by default. For example,
                        // _npa = 1 gives "denied" and _npa = 0 gives "granted".
                        if (!settings.isAdPersonalizationBlocked(appId)) {
                            MeasurementStore store = service.store;
                            MeasurementService.requireInitialized(store);
                            UserProperty npa = store.getUserProperty(appId, "_npa");
                            if (npa != null) {
                                Long one = 1L;
                                if (!npa.value.equals(one)) {
                                    status = "granted";
                                }
                            } else if (config.isDefaultGranted(appId, ConsentType.AD_PERSONALIZATION)) {
                                status = "granted";
                            }
                        }
                        bundle.putString("ad_personalization", status);
                    }
                    return new ConsentBundle(bundle);
                }
            case 2:
                {
                    ServiceBinder binder = (ServiceBinder) target;
                    binder.service.ensureStarted();
                    MeasurementStore store = binder.service.store;
                    MeasurementService.requireInitialized(store);
                    return store.getAppData((String) this.payload);
                }
            case 3:
                {
                    MeasurementService service = (MeasurementService) target;
                    String appId = ((AppMetadata) this.payload).appId;
                    // The id is returned only when both the stored consent and the policy parsed
                    // from the metadata grant analytics storage. Otherwise the result is null and
                    // a warning is logged.
                    ResultUtils.checkNotEmpty(appId);
                    ConsentSettings consent = service.getConsent(appId);
                    ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                    if (consent.isGranted(analyticsStorage)
                            && ConsentSettings.parse(100, ((AppMetadata) this.payload).consentPolicy).isGranted(analyticsStorage)) {
                        result = service.getAppInfo((AppMetadata) this.payload).getAppInstanceId();
                    } else {
                        service.logger().warning.log("Analytics storage consent denied. Returning null app instance id");
                    }
                    return result;
                }
            case 4:
                // kind is 4 here, so only the Runnable branch ever runs.
            */
            default:
                // The app passes kind 4 only; the library kinds stand in DispatchCallableLibraryKinds.
                switch (kind) {
                    case 4:
                        ((Runnable) this.payload).run();
                        break;
                }
                return null;
            /* Left out, as above.
            case 5:
                // Kind 5 and unknown kinds return the Task itself, not its result.
                return this.dispatchTask();
            case 6:
                // kind is 6 here, so the default branch always runs and passes the payload string
                // to updateSession with FALSE.
                switch (kind) {
                    case 4:
                        ((Runnable) this.payload).run();
                        break;
                    default:
                        EventHub.updateSession((EventHub) target, (String) this.payload, Boolean.FALSE);
                        break;
                }
                return null;
            default:
                return this.dispatchTask();
            */
        }
    }
}
