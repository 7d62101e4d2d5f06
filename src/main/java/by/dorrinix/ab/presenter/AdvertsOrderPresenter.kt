/*
 * On the first view attach, shows the sort orders to choose from for adverts and marks the order
 * currently stored in the filters.
 */
package by.dorrinix.ab.presenter

import advert.AdvertsOrder
import by.dorrinix.ab.contract.ItemsView
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.storage.OptionsStore
import moxy.InjectViewState

@InjectViewState
class AdvertsOrderPresenter(val storage: OptionsStore) : BaseMvpPresenter<ItemsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Seven fixed orders, each a field and a direction, where the first has neither. They are
        // passed as a mutable list together with storage.filters.order as the current choice.
        viewState.showItems(listOf(AdvertsOrder(null, null),
                AdvertsOrder("created_at", "desc"),
                AdvertsOrder("price", "asc"),
                AdvertsOrder("price", "desc"),
                AdvertsOrder("year", "desc"),
                AdvertsOrder("year", "asc"),
                AdvertsOrder("odometer", "asc"))
                .toMutableList(),
                storage.filters.order)
    }
}
