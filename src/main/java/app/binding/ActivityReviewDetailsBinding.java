package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import by.dorrinix.ab.widget.ScrollRecyclerView;

import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The review details screen (activity_review_details): the list, the toolbar with its progress
 * bar and the error view. ReviewDetailsActivity looks the views up and builds it.
 */
public final class ActivityReviewDetailsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ScrollRecyclerView recyclerView;

  public final ToolbarBinding toolbarBinding;

  public final MaterialProgressBar progressBar;

  public final ErrorBinding errorBinding;

  public ActivityReviewDetailsBinding(final ConstraintLayout root, final ScrollRecyclerView recyclerView,
      final ToolbarBinding toolbarBinding, final MaterialProgressBar progressBar, final ErrorBinding errorBinding) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
    this.progressBar = progressBar;
    this.errorBinding = errorBinding;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
