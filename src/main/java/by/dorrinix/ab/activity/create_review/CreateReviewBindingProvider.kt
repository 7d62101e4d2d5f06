/*
 * Inflates the create-review layout and builds a CreateReviewBinding from it, checking each
 * required child view by ID in a fixed order. Each lookup is nested inside the previous one's null
 * check, so the binding is built only once every view has been found. The variable viewId always
 * holds the ID currently being looked up, which lets the single throw at the end name the first
 * missing view. The method either returns a fully populated binding or throws, so despite its
 * nullable return type it never returns null.
 */
package by.dorrinix.ab.activity.create_review

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import by.dorrinix.advert.R
import kotlin.jvm.functions.Function0
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import app.binding.CreateReviewBinding
import app.binding.ErrorBinding
import app.binding.ToolbarBinding
import androidx.viewbinding.ViewBindings

class CreateReviewBindingProvider(private val activity: CreateReviewActivity) : Function0<CreateReviewBinding?> {
    override fun invoke(): CreateReviewBinding? {
        // The layout is inflated with no parent and is not attached, so the caller decides where
        // the root goes. The root is later cast to FrameLayout, and that cast throws a
        // ClassCastException if the layout's root is another type.
        var rootView = activity.layoutInflater.inflate(R.layout.activity_create_review, null, false)
        // viewId is updated before each lookup. For example, if animator and content are found but
        // error is missing, viewId is R.id.error when the throw is reached.
        var viewId = R.id.animator
        var animatorView = ViewBindings.findChildViewById<ViewAnimator?>(rootView, R.id.animator)
        if (animatorView != null) {
            viewId = R.id.content
            var contentView = ViewBindings.findChildViewById<ConstraintLayout?>(rootView, R.id.content)
            if (contentView != null) {
                viewId = R.id.error
                var errorView = ViewBindings.findChildViewById<View?>(rootView, R.id.error)
                if (errorView != null) {
                    var errorState = ErrorBinding.bind(errorView)
                    // fragmentContainer and nextStepIcon are only required to exist, they are not kept in the binding
                    viewId = R.id.fragmentContainer
                    var fragmentContainerView = ViewBindings.findChildViewById<FrameLayout?>(rootView, R.id.fragmentContainer)
                    if (fragmentContainerView != null) {
                        viewId = R.id.nextStep
                        var nextStepView = ViewBindings.findChildViewById<ConstraintLayout?>(rootView, R.id.nextStep)
                        if (nextStepView != null) {
                            viewId = R.id.nextStepIcon
                            var nextStepIconView = ViewBindings.findChildViewById<ImageView?>(rootView, R.id.nextStepIcon)
                            if (nextStepIconView != null) {
                                viewId = R.id.nextStepText
                                var nextStepTextView = ViewBindings.findChildViewById<TextView?>(rootView, R.id.nextStepText)
                                if (nextStepTextView != null) {
                                    viewId = R.id.progress
                                    var progressView = ViewBindings.findChildViewById<MaterialProgressBar?>(rootView, R.id.progress)
                                    if (progressView != null) {
                                        viewId = R.id.toolbar
                                        var toolbarView = ViewBindings.findChildViewById<View?>(rootView, R.id.toolbar)
                                        if (toolbarView != null) {
                                            // The same toolbar view is passed as both of
                                            // ToolbarBinding's view arguments. It must be a
                                            // Toolbar, or the cast throws.
                                            var toolbar = ToolbarBinding(1, toolbarView as Toolbar, toolbarView as Toolbar)
                                            viewId = R.id.toolbarProgress
                                            var toolbarProgressView =
                                                ViewBindings.findChildViewById<MaterialProgressBar?>(rootView, R.id.toolbarProgress)
                                            if (toolbarProgressView != null) {
                                                return CreateReviewBinding(
                                                    rootView as FrameLayout, animatorView, contentView, errorState,
                                                    nextStepView, nextStepTextView, progressView, toolbar,
                                                    toolbarProgressView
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
        // This line is reached only when some lookup returned null. getResourceName turns the ID
        // in viewId into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(viewId))
    }
}
