package app.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ActionCallback

// kind: 0 — наблюдатель самого RecyclerView, 1 — прокрутка списка к началу, 2 — вызов колбэка
class AdapterObserver(val target: Any?, val kind: Int)
    : RecyclerView.AdapterDataObserver() {

    /**
     * The single-argument form always uses kind 1, which scrolls the list back to the top.
     */
    constructor(recyclerView: RecyclerView?) : this(recyclerView, 1)

    override fun onChanged() {
        when (kind) {
            // The list lays itself out again; its own adapter observer applies the change.
            0 -> (target as RecyclerView).requestLayout()
            // Kind 2 forwards every kind of change to the callback, without positions.
            2 -> (target as ActionCallback).onDataChanged()
        }
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        when (kind) {
            // The list lays itself out again; its own adapter observer applies the change.
            0 -> (target as RecyclerView).requestLayout()
            2 -> (target as ActionCallback).onDataChanged()
        }
    }

    /**
     * Only kind 2 reacts here. Other kinds ignore range changes.
     */
    fun notifyRangeChanged(positionStart: Int, itemCount: Int) {
        when (kind) {
            2 -> (target as ActionCallback).onDataChanged()
        }
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        when (kind) {
            // The list lays itself out again; its own adapter observer applies the change.
            0 -> (target as RecyclerView).requestLayout()
            2 -> (target as ActionCallback).onDataChanged()
            else -> notifyRangeChanged(positionStart, itemCount)
        }
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        when (kind) {
            // The list lays itself out again; its own adapter observer applies the change.
            0 -> (target as RecyclerView).requestLayout()
            // Only inserts at the very top scroll back to position 0. A null view or layout
            // manager is skipped.
            1 -> if (positionStart == 0) {
                val recyclerView = target as RecyclerView?
                recyclerView?.layoutManager?.scrollToPosition(0)
            }
            else -> (target as ActionCallback).onDataChanged()
        }
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        when (kind) {
            // The list lays itself out again; its own adapter observer applies the change.
            0 -> (target as RecyclerView).requestLayout()
            1 -> {
                val recyclerView = target as RecyclerView?
                val manager = recyclerView?.layoutManager as LinearLayoutManager
                // список прокручивается к началу, только если первый элемент виден полностью
                if (manager.findFirstCompletelyVisibleItemPosition() == 0) {
                    (recyclerView!!.layoutManager as LinearLayoutManager).scrollToPosition(0)
                }
            }
            else -> (target as ActionCallback).onDataChanged()
        }
    }

    /**
     * Does nothing if the view or its adapter is null; unregister behaves the same way.
     */
    fun register() {
        val recyclerView = target as RecyclerView?
        recyclerView?.adapter?.registerAdapterDataObserver(this)
    }

    fun unregister() {
        val recyclerView = target as RecyclerView?
        recyclerView?.adapter?.unregisterAdapterDataObserver(this)
    }
}
