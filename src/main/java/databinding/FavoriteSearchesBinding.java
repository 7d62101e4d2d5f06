/*
 * Binds an already inflated favorite-searches layout, since no inflate exists here. bind finds the
 * animator, the delete progress overlay, the error view, the progress bar and the filter list by
 * ID, wraps the error view in ViewErrorActionBinding, and builds the holder. The first absent ID
 * ends bind with a NullPointerException naming it.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;

/**
 * View binding of layout/fragment_favorites_searches.xml.
 */
public final class FavoriteSearchesBinding implements ViewBinding {
  public final FrameLayout root;

  public final ViewAnimator animator;

  /**
   * A FrameLayout looked up separately from progress; both must exist for bind to succeed.
   */
  public final FrameLayout deleteProgressLayout;

  public final ViewErrorActionBinding error;

  public final ProgressBar progress;

  public final RecyclerView userFilterRecycler;

  public FavoriteSearchesBinding(final FrameLayout root,
      final ViewAnimator animator,
      final FrameLayout deleteProgressLayout,
      final ViewErrorActionBinding error,
      final ProgressBar progress,
      final RecyclerView userFilterRecycler) {
    this.root = root;
    this.animator = animator;
    this.deleteProgressLayout = deleteProgressLayout;
    this.error = error;
    this.progress = progress;
    this.userFilterRecycler = userFilterRecycler;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static FavoriteSearchesBinding bind(final View rootView) {
    // Last ID tried; read after the block to name the missing view.
    int id;
    missingId: {
      id = R.id.animator;
      final ViewAnimator animator = ViewBindings.findChildViewById(rootView, id);
      if (animator == null) {
        break missingId;
      }
      id = R.id.deleteProgressLayout;
      final FrameLayout deleteProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteProgressLayout == null) {
        break missingId;
      }
      id = R.id.error;
      final View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      final ViewErrorActionBinding error = ViewErrorActionBinding.bind(errorView);
      id = R.id.progress;
      final ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The layout must keep the ID user_filter_recycler for this lookup to succeed, even though
      // the field is named userFilterRecycler.
      id = R.id.user_filter_recycler;
      final RecyclerView userFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (userFilterRecycler == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FavoriteSearchesBinding((FrameLayout) rootView, animator, deleteProgressLayout, error, progress, userFilterRecycler);
    }
    // Example: if deleteProgressLayout is absent, only animator has been found, id is
    // R.id.deleteProgressLayout, and the message ends with id/deleteProgressLayout.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
