/*
 * Binds an already inflated step-3 layout, since no inflate exists here. bind looks up the
 * animator, recycler, error, progress and overlay in that order, wrapping error in
 * ViewErrorDetailBinding. It stops at the first missing ID and throws a NullPointerException with
 * that ID's resource name; otherwise every field of the result is set.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;

/**
 * View binding of layout/fragment_create_review_step_3.xml.
 */
public final class FragmentCreateReviewStep3Binding implements ViewBinding {
  public final FrameLayout root;

  public final ViewAnimator animator;

  public final RecyclerView createReviewStep3Recycler;

  public final ViewErrorDetailBinding error;

  /**
   * The layout holds two progress views, progress here and overlay below, each with its own ID and
   * lookup.
   */
  public final ProgressBar progress;

  /**
   * A ContentLoadingProgressBar, whose show and hide apply a delay before showing and a minimum
   * time shown.
   */
  public final ContentLoadingProgressBar overlay;

  public FragmentCreateReviewStep3Binding(final FrameLayout root,
      final ViewAnimator animator,
      final RecyclerView createReviewStep3Recycler,
      final ViewErrorDetailBinding error,
      final ProgressBar progress,
      final ContentLoadingProgressBar overlay) {
    this.root = root;
    this.animator = animator;
    this.createReviewStep3Recycler = createReviewStep3Recycler;
    this.error = error;
    this.progress = progress;
    this.overlay = overlay;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static FragmentCreateReviewStep3Binding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.animator;
      final ViewAnimator animator = ViewBindings.findChildViewById(rootView, id);
      if (animator == null) {
        break missingId;
      }
      id = R.id.createReviewStep3Recycler;
      final RecyclerView createReviewStep3Recycler = ViewBindings.findChildViewById(rootView, id);
      if (createReviewStep3Recycler == null) {
        break missingId;
      }
      id = R.id.error;
      final View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      final ViewErrorDetailBinding error = ViewErrorDetailBinding.bind(errorView);
      id = R.id.progress;
      final ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Looked up last, so it is checked only when all four earlier views exist.
      id = R.id.overlay;
      final ContentLoadingProgressBar overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      // The cast requires a FrameLayout root.
      return new FragmentCreateReviewStep3Binding((FrameLayout) rootView, animator, createReviewStep3Recycler, error, progress, overlay);
    }
    // Example: with both createReviewStep3Recycler and overlay missing, bind reports only
    // createReviewStep3Recycler, because it breaks at the first null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
