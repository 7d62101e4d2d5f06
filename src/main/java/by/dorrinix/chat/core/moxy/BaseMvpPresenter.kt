/*
 * Gives each presenter two RxJava disposable groups with different lifetimes: viewDisposables is
 * emptied on every detachView, and destroyDisposables, which addDisposable fills, is emptied only
 * in onDestroy.
 */
package by.dorrinix.chat.core.moxy

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import moxy.MvpPresenter
import mvp.BaseMvpView

abstract class BaseMvpPresenter<View : BaseMvpView> : MvpPresenter<View>() {
    val destroyDisposables = CompositeDisposable()
    val viewDisposables = CompositeDisposable()

    /**
     * Очищаем disposables на стадии detachView.
     */
    override fun detachView(view: View?) {
        super.detachView(view)
        // clear() disposes the current subscriptions but keeps the container usable for the next
        // view that attaches.
        viewDisposables.clear()
    }

    fun addDisposable(disposable: Disposable) {
        destroyDisposables.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyDisposables.clear()
    }
}
