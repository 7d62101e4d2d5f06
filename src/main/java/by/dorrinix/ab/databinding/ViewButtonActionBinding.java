package by.dorrinix.ab.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;
import by.dorrinix.core.common.widget.OnlinerExtendedFabButton;

/**
 * View binding of layout/view_button_action.xml.
 */
public final class ViewButtonActionBinding implements ViewBinding {
  public final OnlinerExtendedFabButton root;

  public ViewButtonActionBinding(final OnlinerExtendedFabButton root) {
    this.root = root;
  }

  @Override
  public OnlinerExtendedFabButton getRoot() {
    return root;
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ViewButtonActionBinding bind(final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewButtonActionBinding((OnlinerExtendedFabButton) rootView);
  }
}
