/*
 * Shows a draggable sheet with a moderation notice containing links and an action button. The
 * sheet closes without animation on back press or drag-dismiss. The binding is built lazily the
 * first time binding is read, which onCreate does through setContentView before the init methods
 * read views taken from it. The window gets a dimmed background behind the sheet.
 */
package by.dorrinix.ab.activity.comment.moderation

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.futured.hauler.HaulerView
import app.activity.DebugBaseActivity
import app.binding.SheetBinding
import by.dorrinix.advert.R
import by.dorrinix.advert.activity.ClickDispatcher
import androidx.core.content.ContextCompat
import listeners.GlobalLayoutListener
import app.text.links.HtmlLinkifier
import views.ViewFinder
import app.util.CustomTabsHelper

class CommentAtModerationActivity : DebugBaseActivity() {
  private val bindingLazy = lazy {
    // Inflated without a parent, so the root view becomes the content view directly.
    val view = layoutInflater.inflate(R.layout.activity_comment_at_moderation, null, false)
    // Id of the first required view that could not be found
    var missingId = R.id.commentAtModerationActionBtn
    // Lookups run in order, and missingId advances before each one, so a failure names the first
    // absent view.
    val actionButton = ViewFinder.find(view, R.id.commentAtModerationActionBtn) as Button?
    if (actionButton != null) {
      missingId = R.id.commentAtModerationText
      val commentText = ViewFinder.find(view, R.id.commentAtModerationText) as TextView?
      if (commentText != null) {
        // The root is cast to HaulerView, which throws ClassCastException if it is not one, and is
        // passed twice to SheetBinding.
        val dragLayout = view as HaulerView
        missingId = R.id.snackbarContent
        val snackbarContent = ViewFinder.find(view, R.id.snackbarContent) as CoordinatorLayout?
        if (snackbarContent != null) {
          return@lazy SheetBinding(dragLayout, actionButton, commentText, dragLayout, snackbarContent)
        }
      }
    }
    // Reached only when a lookup returned null. For example, a missing text view reports the
    // resource name of commentAtModerationText.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  private val commentTextLazy = lazy {
    binding.titleView
  }

  private val actionButtonLazy = lazy {
    binding.closeButton
  }

  private val dragLayoutLazy = lazy {
    binding.secondSheet
  }

  private val snackbarContentLazy = lazy {
    binding.coordinator
  }

  /**
   * The first read inflates the layout and can throw, so layout errors surface in onCreate.
   */
  val binding: SheetBinding get() = bindingLazy.getValue(this, ::binding)

  override fun onBackPressed() {
    ViewFinder.finishWithoutAnimation(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(binding.root)

    initDragLayout()
    initContentView()
  }

  private fun initContentView() {
    with(commentTextLazy.value) {
      // Links in the HTML string open in a Custom Tab, and the clicked value is cast to String.
      HtmlLinkifier.linkify(this, getString(R.string.comment_on_moderation_text), false) {
        CustomTabsHelper.openUrlInCustomTab(this@CommentAtModerationActivity, it as String)
      }
      // Without this movement method, the link spans in the text would not react to taps.
      movementMethod = LinkMovementMethod.getInstance()
    }
    actionButtonLazy.value.setOnClickListener(ClickDispatcher(this, 4))
  }

  private fun initDragLayout() {
    val dragLayout = dragLayoutLazy.value

    // Dragging the sheet away finishes the activity the same way back press does.
    dragLayout.setOnDragDismissedListener {
      ViewFinder.finishWithoutAnimation(this)
    }

    window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.black_60)))

    dragLayout.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this, 4))
  }

  companion object {
    const val initialIndex: Int = 0
  }
}
