/*
 * Binds the FrameLayout that hosts the single extended action button. bind fails with a
 * NullPointerException naming layout_button_action when that child is absent. Otherwise it returns
 * the FrameLayout root and the button.
 */
package by.dorrinix.ab.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;
import by.dorrinix.core.common.widget.OnlinerExtendedFabButton;

/**
 * View binding of layout/view_fab_buttons.xml.
 */
public final class ViewFabButtonsBinding implements ViewBinding {
  public final FrameLayout root;

  public final OnlinerExtendedFabButton layoutButtonAction;

  public ViewFabButtonsBinding(final FrameLayout root,
      final OnlinerExtendedFabButton layoutButtonAction) {
    this.root = root;
    this.layoutButtonAction = layoutButtonAction;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ViewFabButtonsBinding bind(final View rootView) {
    int id;
    // With only one lookup, a failure here can only ever report layout_button_action.
    missingId: {
      id = R.id.layout_button_action;
      final OnlinerExtendedFabButton layoutButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonAction == null) {
        break missingId;
      }
      // The button is a direct reference, not a nested binding, so no further child checks happen.
      return new ViewFabButtonsBinding((FrameLayout) rootView, layoutButtonAction);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
