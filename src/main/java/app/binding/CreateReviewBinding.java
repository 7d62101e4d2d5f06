/*
 * Holds the views of the create review screen under a FrameLayout root. It has no inflate or bind,
 * so whoever builds it must find each view and pass it in. Besides the plain views it carries two
 * nested bindings, error and toolbar, and two separate progress bars, progress and
 * toolbarProgress.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * View binding of layout/activity_create_review.xml.
 */
public final class CreateReviewBinding implements ViewBinding {
  public final FrameLayout root;

  public final ViewAnimator animator;

  public final ConstraintLayout content;

  public final ErrorBinding error;

  public final ConstraintLayout nextStep;

  public final TextView nextStepText;

  public final MaterialProgressBar progress;

  public final ToolbarBinding toolbar;

  public final MaterialProgressBar toolbarProgress;

  /**
   * Stores each argument as given; nothing is checked for null here, so a missing view shows up
   * only where its field is used.
   */
  public CreateReviewBinding(final FrameLayout root,
      final ViewAnimator animator,
      final ConstraintLayout content,
      final ErrorBinding error,
      final ConstraintLayout nextStep,
      final TextView nextStepText,
      final MaterialProgressBar progress,
      final ToolbarBinding toolbar,
      final MaterialProgressBar toolbarProgress) {
    this.root = root;
    this.animator = animator;
    this.content = content;
    this.error = error;
    this.nextStep = nextStep;
    this.nextStepText = nextStepText;
    this.progress = progress;
    this.toolbar = toolbar;
    this.toolbarProgress = toolbarProgress;
  }

  /**
   * Returns the FrameLayout root with its own type, so callers need no cast.
   */
  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
