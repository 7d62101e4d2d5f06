package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import views.ViewFinder;

import by.dorrinix.advert.R;

import androidx.viewbinding.ViewBinding;

/**
 * Variant 0 or 1 means root is a LinearLayout. Any other value means a FrameLayout, and getRoot() throws
 * ClassCastException if root does not match.
 */
public final class CloseLogoBinding implements ViewBinding {
  // selects which layout this binding was created for
  public final int variant;

  public final ViewGroup root;

  public final View close;

  public final Object logo;

  public CloseLogoBinding(final ViewGroup root, final View close, final Object logo, final int variant) {
    this.variant = variant;
    this.root = root;
    this.close = close;
    this.logo = logo;
  }

  @Override
  public View getRoot() {
    switch (this.variant) {
      case 0:
      case 1:
        return (LinearLayout) this.root;
      default:
        return (FrameLayout) this.root;
    }
  }

  /**
   * Requires close and onlinerLogo inside root. The first one missing is named in the
   * NullPointerException.
   */
  public static CloseLogoBinding bind(final View root) {
    int viewId = R.id.close;
    final AppCompatImageView close = (AppCompatImageView) ViewFinder.find(root, R.id.close);
    if (close != null) {
      viewId = R.id.onlinerLogo;
      final AppCompatImageView onlinerLogo = (AppCompatImageView) ViewFinder.find(root, R.id.onlinerLogo);
      if (onlinerLogo != null) {
        // Root must be a FrameLayout, and variant 3 keeps getRoot() on the FrameLayout branch.
        return new CloseLogoBinding((FrameLayout) root, close, onlinerLogo, 3);
      }
    }
    final String missingId = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
