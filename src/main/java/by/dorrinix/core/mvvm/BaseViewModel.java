package by.dorrinix.core.mvvm;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public class BaseViewModel extends ViewModel implements CoroutineScope {
    public final CoroutineDispatcher dispatcher = Dispatchers.getIO();
    
    public final CompositeDisposable disposables = new CompositeDisposable();

    private final CompletableJob job = JobKt.Job(null);

    public void onInit() {}

    /**
     * Coroutines in this scope run on the dispatcher under a job; onCleared cancels the job and disposes
     * everything held in disposables.
     */
    @Override
    public void onCleared() {
        job.cancel(null);
        disposables.dispose();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.job.plus(this.dispatcher);
    }
}
