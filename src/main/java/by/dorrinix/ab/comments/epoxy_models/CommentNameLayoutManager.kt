package by.dorrinix.ab.comments.epoxy_models

import android.content.Context

import com.google.android.flexbox.FlexboxLayoutManager

class CommentNameLayoutManager(context: Context) : FlexboxLayoutManager(context) {

    override fun b() = 0

    override fun c() = 1

    override fun d() = 4

    var scrollEnabled: Boolean = false

    /**
     * j() and k() return false while scrollEnabled is false, its default, whatever the superclass
     * allows.
     */
    override fun j(): Boolean {
        return scrollEnabled && super.j()
    }

    override fun k(): Boolean {
        return scrollEnabled && super.k()
    }

}
