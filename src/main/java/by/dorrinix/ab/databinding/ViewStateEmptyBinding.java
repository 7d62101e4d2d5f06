/*
 * Binds the empty-state layout: a text and an action button, the latter wrapped in
 * ViewButtonActionBinding. bind finds each child by id, binds the button layout, and throws a
 * NullPointerException that names the first missing id.
 */
package by.dorrinix.ab.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;

/**
 * View binding of layout/view_state_empty.xml.
 */
public final class ViewStateEmptyBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView emptyText;

  public final ViewButtonActionBinding viewButtonActionEmpty;

  public ViewStateEmptyBinding(final LinearLayout root,
      final TextView emptyText,
      final ViewButtonActionBinding viewButtonActionEmpty) {
    this.root = root;
    this.emptyText = emptyText;
    this.viewButtonActionEmpty = viewButtonActionEmpty;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ViewStateEmptyBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.empty_text;
      final TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      // The button is looked up as a plain View, then handed to the nested bind.
      id = R.id.view_button_action_empty;
      final View viewButtonActionEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonActionEmptyView == null) {
        break missingId;
      }
      // The nested bind only null-checks and casts. A non-null view that is not an
      // OnlinerExtendedFabButton throws ClassCastException here, not the NullPointerException
      // below.
      final ViewButtonActionBinding viewButtonActionEmpty = ViewButtonActionBinding.bind(viewButtonActionEmptyView);
      return new ViewStateEmptyBinding((LinearLayout) rootView, emptyText, viewButtonActionEmpty);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
