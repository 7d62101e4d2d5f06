/*
 * Holds the review creation screen's views: inflate builds the layout and passes its root to bind.
 * bind finds the action button, view animator, close layout, content, error scroll view, progress
 * bar and toolbar and hands them to the constructor, which only stores them. getRoot returns the
 * FrameLayout root for the caller to show.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * View binding of layout/activity_create_review.xml.
 */
public final class ActivityCreateReviewBinding implements ViewBinding {
  public final FrameLayout root;

  public final TextView actionButton;

  public final ViewAnimator animator;

  public final ConstraintLayout closeLayout;

  public final ConstraintLayout content;

  public final NestedScrollView error;

  public final MaterialProgressBar progress;

  public final Toolbar toolbar;

  public ActivityCreateReviewBinding(final FrameLayout root,
      final TextView actionButton,
      final ViewAnimator animator,
      final ConstraintLayout closeLayout,
      final ConstraintLayout content,
      final NestedScrollView error,
      final MaterialProgressBar progress,
      final Toolbar toolbar) {
    this.root = root;
    this.actionButton = actionButton;
    this.animator = animator;
    this.closeLayout = closeLayout;
    this.content = content;
    this.error = error;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ActivityCreateReviewBinding inflate(final LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static ActivityCreateReviewBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards. This way the parent
    // still supplies layout params, while bind runs on the layout's own root rather than on the
    // parent. Passing attachToParent true with a null parent throws at addView.
    final View root = inflater.inflate(R.layout.activity_create_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ActivityCreateReviewBinding bind(final View rootView) {
    // id is assigned before each lookup, so breaking out of missingId leaves it naming the first
    // view not found. For example, a layout lacking the toolbar passes six lookups and reports
    // R.id.toolbar.
    int id;
    missingId: {
      id = R.id.actionButton;
      final TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.animator;
      final ViewAnimator animator = ViewBindings.findChildViewById(rootView, id);
      if (animator == null) {
        break missingId;
      }
      id = R.id.closeLayout;
      final ConstraintLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }
      id = R.id.content;
      final ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.error;
      final NestedScrollView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      id = R.id.progress;
      final MaterialProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // All seven views were found; rootView must be a FrameLayout or the cast throws
      // ClassCastException.
      return new ActivityCreateReviewBinding((FrameLayout) rootView, actionButton, animator, closeLayout, content, error, progress, toolbar);
    }
    // The message names the missing resource in the form package:id/name, taken from rootView's
    // resources.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
