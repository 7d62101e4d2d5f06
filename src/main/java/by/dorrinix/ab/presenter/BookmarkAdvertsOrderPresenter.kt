/*
 * On the first view attach, shows five sort orders for bookmarked adverts and marks the order
 * taken from searchParams.
 */
package by.dorrinix.ab.presenter

import advert.AdvertsOptions
import advert.AdvertsOrder
import by.dorrinix.ab.contract.ItemsTearDownView
import by.dorrinix.ab.moxy.BaseMvpPresenter
import moxy.InjectViewState

@InjectViewState
class BookmarkAdvertsOrderPresenter() : BaseMvpPresenter<ItemsTearDownView>() {

    /**
     * Set this before the first view attach to mark a current order. If it is left null, the view
     * gets null as the selection.
     */
    var searchParams: AdvertsOptions? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showItems(listOf(AdvertsOrder(null, null),
                AdvertsOrder("price", "asc"),
                AdvertsOrder("price", "desc"),
                AdvertsOrder("year", "desc"),
                AdvertsOrder("odometer", "asc"))
                .toMutableList(),
                searchParams?.order)
    }
}
