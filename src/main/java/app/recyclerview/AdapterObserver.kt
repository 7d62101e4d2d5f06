package app.recyclerview

import androidx.core.view.ViewCompat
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
            0 -> {
                val recyclerView = target as RecyclerView
                recyclerView.assertNotInLayoutOrScroll(null)
                // The structure flag is set before every item is marked changed, so the next
                // layout treats the whole data set as new.
                recyclerView.mState.mStructureChanged = true

                recyclerView.processDataSetCompletelyChanged(true)
                // A queued update already brings its own layout pass, so a layout is requested
                // here only when nothing is pending.
                if (!recyclerView.mAdapterHelper.hasPendingUpdates()) {
                    recyclerView.requestLayout()
                }
            }
            // Kind 2 forwards every kind of change to the callback, without positions.
            2 -> (target as ActionCallback).onDataChanged()
        }
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        when (kind) {
            0 -> {
                val recyclerView = target as RecyclerView
                recyclerView.assertNotInLayoutOrScroll(null)
                val helper = recyclerView.mAdapterHelper
                // Empty ranges are ignored. Bit 2 in the type mask records that a removal is
                // queued.
                if (itemCount >= 1) {
                    val pending = helper.mPendingUpdates
                    pending.add(helper.h(null, 2, positionStart, itemCount))
                    helper.mExistingUpdateTypes = helper.mExistingUpdateTypes or 2
                    // Only the first queued update schedules processing. Later ones are handled in
                    // the same pass.
                    if (pending.size == 1)
                        triggerUpdateProcessor()
                }
            }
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
            0 -> {
                val recyclerView = target as RecyclerView
                recyclerView.assertNotInLayoutOrScroll(null)
                val helper = recyclerView.mAdapterHelper
                if (itemCount >= 1) {
                    val pending = helper.mPendingUpdates
                    pending.add(helper.h(payload, 4, positionStart, itemCount))
                    helper.mExistingUpdateTypes = helper.mExistingUpdateTypes or 4
                    if (pending.size == 1)
                        triggerUpdateProcessor()
                }
            }
            2 -> (target as ActionCallback).onDataChanged()
            else -> notifyRangeChanged(positionStart, itemCount)
        }
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        when (kind) {
            0 -> {
                val recyclerView = target as RecyclerView
                recyclerView.assertNotInLayoutOrScroll(null)
                val helper = recyclerView.mAdapterHelper
                if (itemCount >= 1) {
                    val pending = helper.mPendingUpdates
                    pending.add(helper.h(null, 1, positionStart, itemCount))
                    helper.mExistingUpdateTypes = helper.mExistingUpdateTypes or 1
                    if (pending.size == 1)
                        triggerUpdateProcessor()
                }
            }
            // Only inserts at the very top scroll back to position 0. A null view or layout
            // manager is skipped.
            1 -> if (positionStart == 0) {
                val recyclerView = target as RecyclerView?
                recyclerView?.layoutManager?.scrollToPosition(0)
            }
            else -> (target as ActionCallback).onDataChanged()
        }
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int) {
        when (kind) {
            0 -> {
                val recyclerView = target as RecyclerView
                recyclerView.assertNotInLayoutOrScroll(null)
                val helper = recyclerView.mAdapterHelper
                // Moving onto the same position is ignored. Here the last slot of the op holds the
                // target position, not a count.
                if (fromPosition != toPosition) {
                    val pending = helper.mPendingUpdates
                    pending.add(helper.h(null, 8, fromPosition, toPosition))
                    helper.mExistingUpdateTypes = helper.mExistingUpdateTypes or 8
                    if (pending.size == 1)
                        triggerUpdateProcessor()
                }
            }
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

    fun triggerUpdateProcessor() {
        val recyclerView = target as RecyclerView
        // The update is posted on the next animation frame only for an attached view with a fixed
        // size. Otherwise it is flagged as arriving during measure, and a full layout is
        // requested.
        if (RecyclerView.POST_UPDATES_ON_ANIMATION && recyclerView.mHasFixedSize && recyclerView.mIsAttached) {
            ViewCompat.postOnAnimation(recyclerView, recyclerView.mUpdateChildViewsRunnable)
            return
        }
        recyclerView.mAdapterUpdateDuringMeasure = true
        recyclerView.requestLayout()
    }

    fun unregister() {
        val recyclerView = target as RecyclerView?
        recyclerView?.adapter?.unregisterAdapterDataObserver(this)
    }
}
