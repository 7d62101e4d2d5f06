/*
 * Inflates the subscriptions activity layout without a parent and builds its view binding by hand,
 * checking first that each required child view exists. Ten views are looked up by id. Five are
 * only checked for presence. The app bar, progress frame, recycler, subtitle and toolbar are
 * passed on, together with an error binding made from the error view. Any absent view stops
 * construction with an exception that names its resource.
 */
package by.dorrinix.ab.activity.subscriptions

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewAnimator

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import by.dorrinix.advert.R

import binding.ActivitySubscriptionsBinding
import app.binding.ErrorBinding

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class ActivityBindingFactory(private val activity: SubscriptionsActivity):
        (() -> ActivitySubscriptionsBinding) {
    override fun invoke(): ActivitySubscriptionsBinding {
        // With a null parent and attachToRoot false, the inflated root is returned as it is and is
        // not attached to any view.
        val root  = activity.layoutInflater.inflate(R.layout.activity_subscriptions, null, false)

        // Reports the first required view that is missing from the layout
        fun missing(id: Int): Nothing {
            val resourceName = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // The checks run in this order, so when several views are absent only the first one listed
        // is reported.
        ViewBindings.findChildViewById<ViewAnimator>(root, R.id.animator)
            ?: missing(R.id.animator)

        val appbar = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.appbar)
            ?: missing(R.id.appbar)

        ViewBindings.findChildViewById<CollapsingToolbarLayout>(root, R.id.collapsing)
            ?: missing(R.id.collapsing)

        ViewBindings.findChildViewById<FrameLayout>(root, R.id.content)
            ?: missing(R.id.content)

        val contentProgress = ViewBindings.findChildViewById<FrameLayout>(root, R.id.content_progress)
            ?: missing(R.id.content_progress)

        ViewBindings.findChildViewById<MaterialProgressBar>(root, R.id.progress)
            ?: missing(R.id.progress)

        val recycler = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recycler)
            ?: missing(R.id.recycler)

        val subtitle = ViewBindings.findChildViewById<TextView>(root, R.id.subtitle)
            ?: missing(R.id.subtitle)

        ViewBindings.findChildViewById<TextView>(root, R.id.title)
            ?: missing(R.id.title)

        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
            ?: missing(R.id.toolbar)

        val errorView = ViewBindings.findChildViewById<View>(root, R.id.view_error)
            ?: missing(R.id.view_error)
        val errorBinding = ErrorBinding.bind(errorView)

        // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
        return ActivitySubscriptionsBinding(root as CoordinatorLayout, appbar, contentProgress, recycler, subtitle, toolbar, errorBinding)
    }
}
