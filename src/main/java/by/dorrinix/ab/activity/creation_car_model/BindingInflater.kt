/*
 * Builds the activity's ActivityRecyclerSearchBinding and serves as the lazy initializer for its
 * binding property, so it runs once, on first access. It inflates activity_recycler_search without
 * a parent, looks up each required child in a fixed order, and constructs the binding only when
 * all of them are found. Otherwise it throws a NullPointerException that names the first missing
 * view.
 */
package by.dorrinix.ab.activity.creation_car_model

import android.view.View
import android.widget.LinearLayout
import android.widget.ViewAnimator
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.advert.R
import by.dorrinix.core.common.widget.TextInputEditTextAutofill
import com.google.android.material.textfield.TextInputLayout
import databinding.ActivityRecyclerSearchBinding
import app.binding.ErrorBinding
import app.binding.ToolbarBinding
import kotlin.jvm.internal.Lambda
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import views.ViewFinder

class BindingInflater(private val activity: AdvertCreationCarModelActivity) :
    Lambda<ActivityRecyclerSearchBinding>(0),
    Function0<ActivityRecyclerSearchBinding> {

    override fun invoke(): ActivityRecyclerSearchBinding {
        // With a null root and attachToRoot false, the inflated view has no parent until the
        // activity sets it as content.
        val view =
            activity.layoutInflater.inflate(R.layout.activity_recycler_search, null, false)
        // Required children are checked in order; the first missing one is reported by name.
        var missingId = R.id.animator
        // return@run leaves only this block. The sole exit from invoke with a value is the return
        // below.
        run {
            // The animator, animator_search, content and progress views are only checked for
            // presence and are not passed to the binding constructor.
            if (ViewFinder.find<ViewAnimator>(view, R.id.animator) == null) return@run
            missingId = R.id.animator_search
            if (ViewFinder.find<ViewAnimator>(view, R.id.animator_search) == null) return@run
            missingId = R.id.content
            if (ViewFinder.find<ConstraintLayout>(view, R.id.content) == null) return@run
            missingId = R.id.progress
            if (ViewFinder.find<MaterialProgressBar>(view, R.id.progress) == null) return@run
            missingId = R.id.recycler
            val recycler = ViewFinder.find<RecyclerView>(view, R.id.recycler) ?: return@run
            missingId = R.id.search
            val search =
                ViewFinder.find<TextInputEditTextAutofill>(view, R.id.search) ?: return@run
            missingId = R.id.searchContainer
            val searchContainer =
                ViewFinder.find<TextInputLayout>(view, R.id.searchContainer) ?: return@run
            missingId = R.id.view_error
            val viewError = ViewFinder.find<View>(view, R.id.view_error) ?: return@run
            // The error binding exposes the retry button that SearchErrorProvider returns.
            val errorBinding = ErrorBinding.bind(viewError)
            missingId = R.id.view_toolbar
            val viewToolbar = ViewFinder.find<View>(view, R.id.view_toolbar) ?: return@run
            // If view_toolbar is not a Toolbar, this cast throws ClassCastException instead of the
            // missing-view message.
            val toolbar = viewToolbar as Toolbar
            return ActivityRecyclerSearchBinding(
                view as LinearLayout,
                recycler,
                search,
                searchContainer,
                errorBinding,
                ToolbarBinding(1, toolbar, toolbar)
            )
        }
        // getResourceName yields the "package:id/name" form, so the message names the view by its
        // id entry.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
