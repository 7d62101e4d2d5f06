package by.dorrinix.core.mvvm;

import androidx.lifecycle.z0_2;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public class BaseViewModel extends z0_2 implements CoroutineScope {
    public final CoroutineDispatcher dispatcher = Dispatchers.getIO();
    
    public final CompositeDisposable disposables = new CompositeDisposable();

    public void onInit() {}

    /**
     * Coroutines in this scope run on the dispatcher alone; f disposes everything held in
     * disposables.
     */
    @Override
    public void f() {
        disposables.dispose();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.dispatcher;
    }
}
