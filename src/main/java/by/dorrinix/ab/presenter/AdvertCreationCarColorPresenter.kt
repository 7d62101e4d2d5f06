/*
 * Presenter for a DictionaryView that holds a dictionaries repository and a scheduler provider and
 * defines no behaviour beyond the base presenter's lifecycle disposal.
 */
package by.dorrinix.ab.presenter

import by.dorrinix.ab.contract.DictionaryView
import by.dorrinix.ab.moxy.BaseMvpPresenter
import app.adverts.data.DictionariesRepository
import moxy.InjectViewState
import app.scheduler.SchedulerProvider

@InjectViewState
class AdvertCreationCarColorPresenter(
    val colorRepository: DictionariesRepository,
    val analytics: SchedulerProvider
) : BaseMvpPresenter<DictionaryView>()
