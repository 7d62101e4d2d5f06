package by.dorrinix.ab.activity.adverts

import app.mvp.LifecycleEvent
import io.reactivex.rxjava3.internal.observers.i_2
import util.RxUtils

/**
 * AdvertsActivityPresenter's requestAuthorization from another version of the adverts screen:
 * nothing calls it (this version's screen signs in through AccountModel.addAccount) and its
 * consumer, androidx.activity.result.j_2, is in no file. Left out of the build.
 */
fun AdvertsActivityPresenter.requestAuthorization(requestCode: Int) {
    // email stays null when no user is signed in.
    val email = if (accountManager.currentUser() != null) {
        accountManager.currentUser()?.email
    } else {
        null
    }
    val observer = i_2(androidx.activity.result.j_2(this, requestCode, email), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING)
    RxUtils.applySchedulers(schedulers, accountManager.loginFlow())
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(observer)
    // Tied to DETACH, unlike the other requests here, which are tied to DESTROY.
    disposeOn(observer, LifecycleEvent.DETACH)
}
