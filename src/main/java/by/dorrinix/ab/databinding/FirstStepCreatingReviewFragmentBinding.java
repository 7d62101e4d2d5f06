/*
 * Holds typed views of the first_step_creating_review_fragment layout: a ViewAnimator, the step
 * list RecyclerView, a MaterialProgressBar and an included error block bound through
 * ViewErrorStateBinding. inflate builds the tree and hands its FrameLayout root to bind, which
 * finds the four children by ID and throws naming the first one absent.
 */
package by.dorrinix.ab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * View binding of layout/first_step_creating_review_fragment.xml.
 */
public final class FirstStepCreatingReviewFragmentBinding implements ViewBinding {
  public final FrameLayout root;

  public final ViewAnimator animator;

  public final RecyclerView firstStepList;

  public final MaterialProgressBar progress;

  public final ViewErrorStateBinding error;

  public FirstStepCreatingReviewFragmentBinding(final FrameLayout root,
      final ViewAnimator animator,
      final RecyclerView firstStepList,
      final MaterialProgressBar progress,
      final ViewErrorStateBinding error) {
    this.root = root;
    this.animator = animator;
    this.firstStepList = firstStepList;
    this.progress = progress;
    this.error = error;
  }

  /**
   * Narrows the return type to FrameLayout, the layout root.
   */
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static FirstStepCreatingReviewFragmentBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FirstStepCreatingReviewFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; attaching, if asked, happens
    // below and needs a non-null parent.
    final View root = inflater.inflate(R.layout.first_step_creating_review_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static FirstStepCreatingReviewFragmentBinding bind(final View rootView) {
    // Keeps the ID of the current lookup so the failure path can name it.
    int id;
    missingId: {
      id = R.id.animator;
      final ViewAnimator animator = ViewBindings.findChildViewById(rootView, id);
      if (animator == null) {
        break missingId;
      }
      id = R.id.firstStepList;
      final RecyclerView firstStepList = ViewBindings.findChildViewById(rootView, id);
      if (firstStepList == null) {
        break missingId;
      }
      id = R.id.progress;
      final MaterialProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.error;
      final View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Wrapped at once so error exposes the included layout's inner views through its own
      // binding.
      final ViewErrorStateBinding error = ViewErrorStateBinding.bind(errorView);
      // rootView must be a FrameLayout, else the cast throws ClassCastException.
      return new FirstStepCreatingReviewFragmentBinding((FrameLayout) rootView, animator, firstStepList, progress, error);
    }
    // Example: if progress is absent, animator and firstStepList pass, id becomes R.id.progress,
    // and that resource name ends the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
