/*
 * A single scroll listener that chooses its behaviour by kind and drives one of four targets:
 * fast-scroller thumb geometry, an advert's photo position, a chat's first visible row, or an
 * extended floating button. On each callback the target is cast to the type its kind expects, so a
 * mismatched target and kind throws ClassCastException. onScrolled follows the motion, and
 * onScrollStateChanged acts once scrolling settles to idle.
 */
package app.recyclerview

import androidx.recyclerview.widget.FastScroller
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ScrollDirection
import by.dorrinix.ab.epoxy_holders.advert.CarAdvertHolder
import by.dorrinix.chat.feature.messaging.DirectChatActivity
import by.dorrinix.chat.feature.messaging.ScrollPositionListener
import by.dorrinix.core.common.widget.OnlinerExtendedFabButton
import scrolling.ScrollPositionTracker

// kind: 0 — быстрый скроллер, 1 — фото объявления, 2 — позиция в чате, 3 — плавающая кнопка
class ScrollListenerAdapter(val target: Any?, val kind: Int)
    : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            1 -> if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val holder = target as CarAdvertHolder
                // The first visible photo index is shifted by one before it is reported, so a list
                // resting on index 2 reports 3.
                val photoItemPosition = (holder.photosView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1
                holder.actionListener?.onAdvertSelected(holder.advert?.copy(scrollPosition = photoItemPosition))
            }
            3 -> if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val button = target as OnlinerExtendedFabButton
                // The button expands only if onScrolled last recorded SCROLL_UP; a collapse caused
                // by scrolling down stays in place until then.
                if (button.scrollState == ScrollDirection.SCROLL_UP) {
                    button.expand()
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                val scroller = target as FastScroller
                val horizontalOffset = recyclerView.computeHorizontalScrollOffset()
                val verticalOffset = recyclerView.computeVerticalScrollOffset()
                val verticalRange = scroller.mRecyclerView.computeVerticalScrollRange()
                val height = scroller.mRecyclerViewHeight
                val minimumRange = scroller.mScrollbarMinimumRange
                // A vertical bar is needed only when the content is taller than the view and the
                // view reaches the minimum range; for example, range 3000, height 1000 and minimum
                // 500 give true.
                scroller.mNeedVerticalScrollbar = verticalRange - height > 0 && height >= minimumRange
                val horizontalRange = scroller.mRecyclerView.computeHorizontalScrollRange()
                val width = scroller.mRecyclerViewWidth
                val needHorizontal = horizontalRange - width > 0 && width >= minimumRange
                scroller.mNeedHorizontalScrollbar = needHorizontal
                val needVertical = scroller.mNeedVerticalScrollbar
                if (!needVertical && !needHorizontal) {
                    if (scroller.mState != 0) {
                        scroller.setState(0)
                    }
                } else {
                    if (needVertical) {
                        val visibleHeight = height.toFloat()
                        // The thumb centre scales the middle of the visible window into view
                        // pixels; with height 1000, offset 500 and range 3000 the result is
                        // (500+500)*1000/3000 = 333.
                        scroller.mVerticalThumbCenterY = ((visibleHeight / 2.0f + verticalOffset) * visibleHeight / verticalRange).toInt()
                        // Integer math makes the thumb length proportional to the visible share,
                        // so 1000*1000/3000 gives 333; the value is capped at the full height.
                        scroller.mVerticalThumbHeight = Math.min(height, height * height / verticalRange)
                    }
                    if (scroller.mNeedHorizontalScrollbar) {
                        val visibleWidth = width.toFloat()
                        scroller.mHorizontalThumbCenterX = ((visibleWidth / 2.0f + horizontalOffset) * visibleWidth / horizontalRange).toInt()
                        scroller.mHorizontalThumbWidth = Math.min(width, width * width / horizontalRange)
                    }
                    val state = scroller.mState
                    // setState(1) is applied only from state 0 or 1, and any other state is left
                    // unchanged.
                    if (state == 0 || state == 1) {
                        scroller.setState(1)
                    }
                }
            }
            2 -> {
                val tracker = target as ScrollPositionTracker
                // The position stays 0 when the tracker has no layout manager.
                var position = 0
                val layoutManager = tracker.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    position = layoutManager.findFirstVisibleItemPosition()
                }
                val listener = tracker.listener as ScrollPositionListener?
                if (listener != null) {
                    // The listener is cast to DirectChatActivity, so any other listener type
                    // throws; the same position is written to both the activity and its chat
                    // model.
                    val activity = listener as DirectChatActivity
                    activity.firstVisiblePosition = position
                    activity.getChatModel().firstVisiblePosition = position
                }
            }
            3 -> {
                // Scrolling down collapses an expanded button and records SCROLL_DOWN; the return
                // skips the upward branch below.
                if (dy > 0) {
                    val button = target as OnlinerExtendedFabButton
                    if (button.isExpanded) {
                        button.scrollState = ScrollDirection.SCROLL_DOWN
                        button.collapse()
                        return
                    }
                }
                // Scrolling up on a collapsed button only records SCROLL_UP; the expansion itself
                // waits for the idle state.
                if (dy < 0) {
                    val button = target as OnlinerExtendedFabButton
                    if (!button.isExpanded) {
                        button.scrollState = ScrollDirection.SCROLL_UP
                    }
                }
            }
        }
    }
}
