/*
 * Runs one of three actions chosen by mode, using first and second as that mode's two inputs. Mode
 * 0 detaches a text watcher from its EditText. Mode 1 unregisters a network callback, logging
 * rather than throwing on failure. Any other mode runs a task at once on the main thread, or
 * otherwise hands it to an IO scheduler worker.
 */
package by.dorrinix.abtest.util;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Log;
import android.widget.EditText;

import app.cache.ObjectAdapter;
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher;
import functional.Task;
import io.reactivex.rxjava3.core.Scheduler.Worker;
import schedulers.IoSchedulers;

import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Task {

    /**
     * Picks both the action and the types first and second must have. A mismatched pair fails with
     * ClassCastException in run.
     */
    public final int mode;
    public final Object first;
    public final Object second;

    public TaskRunnable(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                EditText editText = (EditText) first;
                CallbackTextWatcher textWatcher = (CallbackTextWatcher) second;
                Intrinsics.checkNotNullParameter(editText, "$editText");
                Intrinsics.checkNotNullParameter(textWatcher, "$textWatcher");
                editText.removeTextChangedListener(textWatcher);
                break;
            }
            case 1: {
                ObjectAdapter adapter = (ObjectAdapter) first;
                ConnectivityManager manager = (ConnectivityManager) second;
                // unregisterNetworkCallback throws if the callback is not registered. Catching it
                // lets a repeated cleanup pass quietly.
                try {
                    manager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback) adapter.networkCallback);
                } catch (Exception e) {
                    Log.e("ReactiveNetwork", "could not unregister network callback", e);
                }
                break;
            }
            default: {
                io.reactivex.rxjava3.internal.operators.observable.p0 reviewIntents =
                        (io.reactivex.rxjava3.internal.operators.observable.p0) first;
                Task task = (Task) second;
                // True only when the calling thread is the main thread, in which case the task
                // runs synchronously.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    task.run();
                } else {
                    // Post to a single worker, which is handed along so it can be disposed after running
                    Worker worker = IoSchedulers.scheduler().createWorker();
                    worker.schedule(new androidx.emoji2.text.m_2(reviewIntents, task, worker, 7));
                }
                break;
            }
        }
    }
}
