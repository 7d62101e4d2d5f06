package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of an empty-state block (the view with id empty: an icon over a text), used by the
 * profile's adverts (variant 0) and reviews (variant 1) tabs.
 */
public final class EmptyStateBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout emptyState;

  public final ImageView emptyStateIcon;

  public final TextView emptyStateText;

  public final int variant;

  public EmptyStateBinding(final ConstraintLayout root, final ConstraintLayout emptyState,
      final ImageView emptyStateIcon, final TextView emptyStateText, final int variant) {
    this.root = root;
    this.emptyState = emptyState;
    this.emptyStateIcon = emptyStateIcon;
    this.emptyStateText = emptyStateText;
    this.variant = variant;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
