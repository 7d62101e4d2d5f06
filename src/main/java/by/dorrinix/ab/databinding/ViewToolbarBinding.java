package by.dorrinix.ab.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;

/**
 * View binding of layout/view_toolbar.xml.
 */
public final class ViewToolbarBinding implements ViewBinding {
  public final Toolbar root;

  public final Toolbar toolbar;

  public ViewToolbarBinding(final Toolbar root,
      final Toolbar toolbar) {
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  public Toolbar getRoot() {
    return root;
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ViewToolbarBinding bind(final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewToolbarBinding((Toolbar) rootView, (Toolbar) rootView);
  }
}
