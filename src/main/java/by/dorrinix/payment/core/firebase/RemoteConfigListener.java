package by.dorrinix.payment.core.firebase;

import android.util.Log;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import configvalues.ConfigCache;
import configvalues.ParameterHandler;

import logging.Logs;

import remoteconfig.StorageComponents;

/**
 * Completion handler for the remote config chain: caseIndex 0 handles the reset task, any other
 * value handles the fetch task that case 0 starts.
 */
public final class RemoteConfigListener implements OnCompleteListener {

    public final int caseIndex;
    public final Function1 onError;
    public final Function1 onSuccess;
    public final RemoteConfigSource config;
    public RemoteConfigListener(RemoteConfigSource config, Function1 onError, Function1 onSuccess, int caseIndex) {
        this.caseIndex = caseIndex;
        this.config = config;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void onComplete(Task task) {
        RemoteConfigSource remoteConfigSource = this.config;
        Function1 firstCallback = this.onError;
        Function1 secondCallback = this.onSuccess;

        // Only 0 is a distinct case, so every nonzero caseIndex behaves like 1.
        switch (this.caseIndex) {
            case 0: {
                com.google.common.base.e_2.l(remoteConfigSource, "this$0");
                com.google.common.base.e_2.l(firstCallback, "$onError");
                com.google.common.base.e_2.l(secondCallback, "$onSuccess");
                com.google.common.base.e_2.l(task, "resetTask");
                // A fetch is started only after a successful reset. If remoteConfig is null or
                // fetchConfig returns null, no callback runs at all.
                if (task.isSuccessful()) {
                    StorageComponents storageComponents = remoteConfigSource.remoteConfig;
                    if (storageComponents != null) {
                        Task fetchTask = storageComponents.fetchConfig();
                        if (fetchTask != null) {
                            // The callbacks are passed in swapped order because the constructor
                            // takes onError before onSuccess. In the new listener the onError
                            // field therefore holds the success callback.
                            fetchTask.addOnCompleteListener(new RemoteConfigListener(remoteConfigSource, secondCallback, firstCallback, 1));
                        }
                    }
                } else {
                    // Failure is reported and then passed on, so callers get the exception from
                    // the reset task and not from a fetch.
                    Logs.logger.report(task.getException());
                    firstCallback.invoke(task.getException());
                }
                return;
            }

            default: {
                // Created by case 0 with the callbacks swapped: here the first one receives the value.
                com.google.common.base.e_2.l(remoteConfigSource, "this$0");
                com.google.common.base.e_2.l(firstCallback, "$onSuccess");
                com.google.common.base.e_2.l(secondCallback, "$onError");
                com.google.common.base.e_2.l(task, "it");

                String string;

                if (task.isSuccessful()) {
                    StorageComponents storageComponents = remoteConfigSource.remoteConfig;
                    if (storageComponents != null) {
                        ParameterHandler handler = storageComponents.parameterHandler;
                        ConfigCache activatedCache = handler.activatedCache;
                        String key = remoteConfigSource.configKey;
                        // The activated value is read first. Listeners are notified only when that
                        // value exists, not when the default or empty fallback is used.
                        string = ParameterHandler.readString(activatedCache, key);
                        if (string != null) {
                            handler.notifyListeners(ParameterHandler.readConfigs(activatedCache), key);
                        } else {
                            // Falls back to the defaults cache. If the key is missing there as
                            // well, a warning is logged and the result becomes the empty string.
                            string = ParameterHandler.readString(handler.defaultsCache, key);
                            if (string == null) {
                                Log.w("FirebaseRemoteConfig",
                                        String.format("No value of type '%s' exists for parameter key '%s'.", "String", key));
                                string = "";
                            }
                        }
                    } else {
                        // This is the only path that leaves string null, and the line below turns
                        // it into "".
                        string = null;
                    }
                    // On success the callback always gets a non-null String, possibly empty.
                    firstCallback.invoke(string != null ? string : "");
                } else {
                    Logs.logger.report(task.getException());
                    secondCallback.invoke(task.getException());
                }
                return;
            }
        }
    }
}
