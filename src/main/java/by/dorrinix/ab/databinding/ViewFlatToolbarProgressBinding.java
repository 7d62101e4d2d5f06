/*
 * Binds a layout whose root is itself the progress bar. No child lookup happens, so the only
 * failure is a null root.
 */
package by.dorrinix.ab.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * View binding of layout/view_flat_toolbar_progress.xml.
 */
public final class ViewFlatToolbarProgressBinding implements ViewBinding {
  public final MaterialProgressBar root;

  /**
   * This field is the same object as root, because the layout's only view is the bar.
   */
  public final MaterialProgressBar flatToolbarProgress;

  public ViewFlatToolbarProgressBinding(final MaterialProgressBar root,
      final MaterialProgressBar flatToolbarProgress) {
    this.root = root;
    this.flatToolbarProgress = flatToolbarProgress;
  }

  @Override
  public MaterialProgressBar getRoot() {
    return root;
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ViewFlatToolbarProgressBinding bind(final View rootView) {
    // The only check is for a null root; a non-null view of another type fails instead at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewFlatToolbarProgressBinding((MaterialProgressBar) rootView, (MaterialProgressBar) rootView);
  }
}
