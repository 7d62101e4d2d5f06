/*
 * Presenter holding an OptionsStore, with only the base lifecycle disposal.
 */
package by.dorrinix.ab.presenter

import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.storage.OptionsStore
import moxy.MvpView

class AdvertsOptionsNavigationPresenter(val storage: OptionsStore): BaseMvpPresenter<MvpView>()
