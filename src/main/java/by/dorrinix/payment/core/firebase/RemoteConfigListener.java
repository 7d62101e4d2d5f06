/*
 * Chains two Firebase Remote Config task completions and turns their outcome into one of two
 * callbacks. With caseIndex 0, the listener waits on the task it is attached to. If that task
 * succeeded, it starts fetchAndActivate with a new listener built with caseIndex 1, and that
 * second listener reads the string stored under the source's configKey. Both steps read
 * RemoteConfigSource.remoteConfig only when their task completes, and do nothing more while it is
 * null. A failed task at either step is reported to Logs.logger, and its exception goes to the
 * error callback.
 */
package by.dorrinix.payment.core.firebase;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import logging.Logs;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigListener implements OnCompleteListener {

    /**
     * 0 selects the first step; every other value, such as the 1 set at the chaining call, runs
     * the read step in the default branch.
     */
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

        switch (this.caseIndex) {
            case 0: {
                Intrinsics.checkNotNullParameter(remoteConfigSource, "this$0");
                Intrinsics.checkNotNullParameter(firstCallback, "$onError");
                Intrinsics.checkNotNullParameter(secondCallback, "$onSuccess");
                Intrinsics.checkNotNullParameter(task, "resetTask");
                if (task.isSuccessful()) {
                    FirebaseRemoteConfig storageComponents = remoteConfigSource.remoteConfig;
                    if (storageComponents != null) {
                        Task fetchTask = storageComponents.fetchAndActivate();
                        if (fetchTask != null) {
                            // Passing onSuccess into the onError slot and the reverse is what lets
                            // the read step call the success callback through its first field.
                            fetchTask.addOnCompleteListener(new RemoteConfigListener(remoteConfigSource, secondCallback, firstCallback, 1));
                        }
                    }
                } else {
                    Logs.logger.report(task.getException());
                    // The chain ends here, since no fetch is started after a failed first task.
                    firstCallback.invoke(task.getException());
                }
                return;
            }

            default: {
                // Created by case 0 with the callbacks swapped: here the first one receives the value.
                Intrinsics.checkNotNullParameter(remoteConfigSource, "this$0");
                Intrinsics.checkNotNullParameter(firstCallback, "$onSuccess");
                Intrinsics.checkNotNullParameter(secondCallback, "$onError");
                Intrinsics.checkNotNullParameter(task, "it");

                String string;

                if (task.isSuccessful()) {
                    FirebaseRemoteConfig storageComponents = remoteConfigSource.remoteConfig;
                    if (storageComponents != null) {
                        // The activated value is read first, then the default; a key missing
                        // from both logs a warning and gives the empty string. Listeners are
                        // notified only when the activated value exists.
                        string = storageComponents.getString(remoteConfigSource.configKey);
                    } else {
                        string = null;
                    }
                    // string is null only when remoteConfig is null, so the success callback then
                    // gets "" rather than null.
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
