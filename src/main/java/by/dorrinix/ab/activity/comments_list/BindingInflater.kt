/*
 * Inflates the comments-list layout and checks its required child views one at a time, in a fixed
 * order, before wrapping them in a SearchBinding. Each check sits inside the one before it, so the
 * first missing view stops the chain and leaves id holding that view's id. Reaching the end of the
 * nesting always means a lookup failed, and the exception then names the view that was not found.
 * Some views are looked up only to prove they exist and are not passed to the binding.
 */
package by.dorrinix.ab.activity.comments_list

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.binding.ErrorBinding
import app.binding.SearchBinding
import app.binding.ToolbarBinding
import by.dorrinix.advert.R
import by.dorrinix.ab.widget.ScrollRecyclerView
import by.dorrinix.ab.widget.edittext.BackPressedEditText

class BindingInflater(
    private val activity: CommentsListActivity,
) : () -> SearchBinding {

    override fun invoke(): SearchBinding {
        // The layout is inflated with no parent and is not attached, so the view returned is the
        // layout's own root. That root is cast to ConstraintLayout when the binding is built.
        val root: View = activity.layoutInflater.inflate(R.layout.activity_comments_list, null, false)
        // id of the view that is checked last, reported when it is missing
        var id = R.id.animatorView
        // animatorView, containerComments and progress are presence checks only. A missing one
        // fails the build, but none of them is passed to SearchBinding.
        if (ViewBindings.findChildViewById<ViewAnimator>(root, R.id.animatorView) != null) {
            id = R.id.commentsText
            val commentsText = ViewBindings.findChildViewById<BackPressedEditText>(root, R.id.commentsText)
            if (commentsText != null) {
                id = R.id.containerComments
                if (ViewBindings.findChildViewById<FrameLayout>(root, R.id.containerComments) != null) {
                    id = R.id.createCommentContainer
                    val createCommentContainer =
                        ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.createCommentContainer)
                    if (createCommentContainer != null) {
                        id = R.id.error
                        val errorView = ViewBindings.findChildViewById<View>(root, R.id.error)
                        if (errorView != null) {
                            // The error view is wrapped in its own ErrorBinding, which is the form
                            // SearchBinding takes.
                            val error = ErrorBinding.bind(errorView)
                            id = R.id.progress
                            if (ViewBindings.findChildViewById<ProgressBar>(root, R.id.progress) != null) {
                                id = R.id.recycler
                                val recycler = ViewBindings.findChildViewById<ScrollRecyclerView>(root, R.id.recycler)
                                if (recycler != null) {
                                    id = R.id.rulesText
                                    val rulesText = ViewBindings.findChildViewById<TextView>(root, R.id.rulesText)
                                    if (rulesText != null) {
                                        id = R.id.sendCommentBtn
                                        val sendCommentBtn =
                                            ViewBindings.findChildViewById<ImageView>(root, R.id.sendCommentBtn)
                                        if (sendCommentBtn != null) {
                                            id = R.id.swipeRefresh
                                            val swipeRefresh =
                                                ViewBindings.findChildViewById<SwipeRefreshLayout>(root, R.id.swipeRefresh)
                                            if (swipeRefresh != null) {
                                                id = R.id.toolbar
                                                val toolbarView = ViewBindings.findChildViewById<View>(root, R.id.toolbar)
                                                if (toolbarView != null) {
                                                    // The toolbar is looked up as a plain View and then
                                                    // cast. If a view of another type has this id, a
                                                    // ClassCastException is thrown here instead of the
                                                    // NullPointerException below.
                                                    val toolbar = toolbarView as Toolbar
                                                    val toolbarBinding = ToolbarBinding(1, toolbar, toolbar)
                                                    // This cast requires the layout's top element to be
                                                    // a ConstraintLayout; any other type throws
                                                    // ClassCastException.
                                                    return SearchBinding(
                                                        root as ConstraintLayout,
                                                        commentsText,
                                                        createCommentContainer,
                                                        error,
                                                        recycler,
                                                        rulesText,
                                                        sendCommentBtn,
                                                        swipeRefresh,
                                                        toolbarBinding
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: every view up to sendCommentBtn is found, but swipeRefresh is not. Then id was
        // last set to R.id.swipeRefresh, so getResourceName returns the full
        // package:id/swipeRefresh name, and the message is the fixed prefix followed by that name.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
