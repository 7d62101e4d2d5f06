/*
 * Base presenter that sorts Rx subscriptions into two CompositeDisposables by lifecycle event.
 * Subscriptions registered for DETACH are cleared whenever a view detaches, and those registered
 * for DESTROY are cleared when the presenter is destroyed.
 */
package by.dorrinix.ab.moxy

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView
import app.mvp.LifecycleEvent

abstract class BaseMvpPresenter<View : MvpView> : MvpPresenter<View>() {

    val destroyDisposables = CompositeDisposable()
    val detachDisposables = CompositeDisposable()

    override fun detachView(view: View) {
        super.detachView(view)
        // clear disposes the held subscriptions but keeps the container usable, so subscriptions
        // added after the next attach are still tracked.
        detachDisposables.clear()
    }

    // Keeps the subscription until the view is detached or the presenter is destroyed
    fun disposeOn(disposable: Disposable, event: LifecycleEvent) {
        // Events other than DESTROY and DETACH register nothing, so disposing such a subscription
        // stays the caller's job.
        when (event) {
            LifecycleEvent.DESTROY -> destroyDisposables.add(disposable)
            LifecycleEvent.DETACH -> detachDisposables.add(disposable)
            else -> Unit
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyDisposables.clear()
    }
}
