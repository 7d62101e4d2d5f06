package by.dorrinix.chat.core.moxy

import disposables.DisposableBag
import io.reactivex.rxjava3.internal.observers.i_2
import moxy.MvpPresenter
import mvpview.BaseMvpView

abstract class BaseMvpPresenter<View : BaseMvpView> : MvpPresenter<View>() {
    val destroyDisposables = DisposableBag(0)
    val viewDisposables = DisposableBag(0)

    /**
     * Очищаем disposables на стадии detachView.
     */
    override fun detachView(view: View?) {
        super.detachView(view)
        viewDisposables.clear()
    }

    /**
     * Disposables added here outlive view detaches until onDestroy.
     */
    fun addDisposable(disposable: i_2) {
        destroyDisposables.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyDisposables.clear()
    }
}
