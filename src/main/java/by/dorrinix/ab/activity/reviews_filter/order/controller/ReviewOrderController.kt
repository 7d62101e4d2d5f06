/*
 * Builds one Epoxy row per sort option, labelled from a string resource and checked when its id
 * equals the default's id. setData and update store state and then request a rebuild, so
 * buildModels reads the latest list, default and listener.
 */
package by.dorrinix.ab.activity.reviews_filter.order.controller

import android.content.Context

import advertlist.OrderRowModel
import advertlist.OrderRowState

import order.OrderOption

import by.dorrinix.advert.R

import com.airbnb.epoxy.EpoxyController

import review.contract.ReviewContract

class ReviewOrderController(private val context : Context) : EpoxyController() {

    private val orderList : MutableList<OrderOption> = ArrayList()
    private var defaultOrder : OrderOption? = null
    private var listener : ReviewContract? = null

    override fun buildModels() {
        for (order in orderList) {
            val row = OrderRowModel()
            row.setOrderId(order.id)
            val orderId = order.id
            // A null id becomes "" in the row state but still gets the actuality label.
            val id = orderId ?: ""
            val titleRes = when {
                orderId == null || orderId == "actuality:desc" -> R.string.label_reviews_order_actually
                orderId == "discussed" -> R.string.label_reviews_order_discussed
                orderId == "useful" -> R.string.label_reviews_order_useful
                else -> throw IllegalArgumentException("Order is not supported.")
            }
            val text = context.getString(titleRes)
            // If defaultOrder is null, only rows with a null id are checked. Example: a default of
            // "discussed" checks the second of the three rows.
            row.setViewState(OrderRowState(id, text, null, orderId == defaultOrder?.id))
            // The listener is read at build time, so a call to setListener only takes effect on
            // the next build.
            row.setListener(listener)
            add(row)
        }
    }

    fun setData(orderList : List<OrderOption>, defaultOrder : OrderOption) {
        // The options are copied into the controller's own list, so later changes to the caller's
        // list don't alter the rows until setData runs again.
        this.orderList.clear()
        this.orderList.addAll(orderList)
        this.defaultOrder = defaultOrder
        requestModelBuild()
    }

    fun setListener(listener : ReviewContract?) {
        this.listener = listener
    }

    /**
     * Changes only which row is checked and leaves the option list as it is.
     */
    fun update(defaultOption : OrderOption?) {
        defaultOrder = defaultOption
        requestModelBuild()
    }
}
