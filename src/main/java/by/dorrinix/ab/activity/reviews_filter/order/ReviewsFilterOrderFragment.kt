/*
 * Shows the review sort options as a list and saves the one the user taps. The presenter pushes
 * its option list and the stored order through showOrder, which hands them to a
 * ReviewOrderController. That controller only exists once onViewCreated has run with a non-null
 * context, so earlier calls do nothing. Row taps come back through onOrderSelected, which writes
 * the chosen option into the presenter's store and sends an analytics event.
 */
package by.dorrinix.ab.activity.reviews_filter.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import analytics.AnalyticsTracker
import app.binding.RecyclerPairBinding
import navigation.ActivityRouter
import app.events.ReviewsFilterReset
import order.OrderOption
import app.timing.InjectedFragment
import app.widget.DividerItemDecoration

import by.dorrinix.advert.R
import by.dorrinix.ab.activity.reviews_filter.order.controller.ReviewOrderController

import moxy.presenter.InjectPresenter

import review.contract.ReviewContract

class ReviewsFilterOrderFragment : InjectedFragment(), OrderView, ReviewContract {

    /**
     * Null until onViewCreated runs, and replaced by a new controller each time the view is
     * created.
     */
    var orderController : ReviewOrderController? = null
    lateinit var navigator : ActivityRouter

    @InjectPresenter lateinit var presenter : ReviewsFilterOrderPresenter

    /**
     * Lazy, so the fragment reuses one inflated view for its whole life. The cast throws
     * ClassCastException if the layout root is not a RecyclerView.
     */
    private val rootBinding by lazy {
        // the layout's root view is the list itself
        val view = layoutInflater.inflate(R.layout.fragment_options, null, false)
            ?: throw NullPointerException("rootView")
        val list = view as RecyclerView
        RecyclerPairBinding(list, list)
    }

    private val recyclerView by lazy { rootBinding.recycler2 }

    /**
     * An empty list with no usable default throws IndexOutOfBoundsException at DEFAULT_INDEX.
     * Example: a default whose id is "", with the list [actuality, discussed, useful], selects
     * actuality.
     */
    override fun showOrder(createOrderList : List<OrderOption>, default : OrderOption?) {
        // fall back to the first option when no order is stored
        val defaultOrder = if (default == null || default.id.isNullOrEmpty()) createOrderList[DEFAULT_INDEX] else default
        orderController?.setData(createOrderList, defaultOrder)
    }

    override fun onOrderSelected(id : String, text : String?) {
        // An id that is not in the presenter's list stores a null order.
        val order = presenter.orders.firstOrNull { it.id == id }
        val store = presenter.orderStorage
        store.setOptions(store.options.copy(order = order))
        AnalyticsTracker.track(ReviewsFilterReset())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Returns the same lazily built view every time and ignores the given inflater and
        // container.
        return rootBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = context
        if (context != null) {
            orderController = ReviewOrderController(context).also { it.setListener(this) }
            // The guard stops a second divider being added when the reused list view goes through
            // onViewCreated again.
            if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(DividerItemDecoration(context))
            recyclerView.adapter = orderController?.adapter
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(context)
            // With no item animator, rebuilt rows change their checked state without change
            // animations.
            recyclerView.itemAnimator = null
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
