package by.dorrinix.ab.comments.epoxy_models

import android.content.Context

import com.google.android.flexbox.FlexboxLayoutManager

class CommentNameLayoutManager(context: Context) : FlexboxLayoutManager(context) {

    override fun getFlexDirection() = 0

    override fun getFlexWrap() = 1

    override fun getAlignItems() = 4

    var scrollEnabled: Boolean = false

    /**
     * canScrollHorizontally() and canScrollVertically() return false while scrollEnabled is false, its default, whatever the superclass
     * allows.
     */
    override fun canScrollHorizontally(): Boolean {
        return scrollEnabled && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }

}
