/*
 * Holds the three supported review sort orders. On the first view attach it sends them to the
 * view, together with the order saved in ReviewOptionsStore. The fragment reads orders and
 * orderStorage directly when a row is picked.
 */
package by.dorrinix.ab.activity.reviews_filter.order

import order.OrderOption
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.reviews_filter.base.BaseReviewFilterPresenter
import by.dorrinix.ab.storage.ReviewOptionsStore

import moxy.InjectViewState

@InjectViewState
class ReviewsFilterOrderPresenter(val orderStorage: ReviewOptionsStore)
    : BaseReviewFilterPresenter<OrderView>() {
    /**
     * These ids must match the ones ReviewOrderController maps to labels, because any other id
     * makes it throw.
     */
    val orders = listOf(
                OrderOption("actuality:desc"),
                OrderOption("discussed"),
                OrderOption("useful"))

    override fun getDefaultId(): Int? =
        R.string.label_adverts_option_order

    override fun getLimit(): Int =
        R.drawable.ic_back

    override fun isSearchable(): Boolean =
        false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showOrder(orders, orderStorage.options.order)
    }
}
