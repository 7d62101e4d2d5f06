/*
 * Binds the empty-state part of the photos step: a placeholder text and a nested footer whose
 * buttons are bound through ViewAdvertCreationPhotosFooterBinding.bind. bind resolves the children
 * in order and throws a NullPointerException naming the first id it cannot find.
 */
package by.dorrinix.ab.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;

/**
 * View binding of layout/view_advert_creation_photos_empty.xml.
 */
public final class ViewAdvertCreationPhotosEmptyBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView placeholderText;

  public final ViewAdvertCreationPhotosFooterBinding creationFooter;

  public ViewAdvertCreationPhotosEmptyBinding(final LinearLayout root,
      final TextView placeholderText,
      final ViewAdvertCreationPhotosFooterBinding creationFooter) {
    this.root = root;
    this.placeholderText = placeholderText;
    this.creationFooter = creationFooter;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ViewAdvertCreationPhotosEmptyBinding bind(final View rootView) {
    int id;
    // The last id assigned before a break is the one reported. If placeholder_text is found but
    // creation_footer is not, the message names creation_footer.
    missingId: {
      id = R.id.placeholder_text;
      final TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }
      id = R.id.creation_footer;
      final View creationFooterView = ViewBindings.findChildViewById(rootView, id);
      if (creationFooterView == null) {
        break missingId;
      }
      // The footer is bound in turn. Its own bind can throw for one of its buttons, and in that
      // case the message names the button's id, not creation_footer.
      final ViewAdvertCreationPhotosFooterBinding creationFooter = ViewAdvertCreationPhotosFooterBinding.bind(creationFooterView);
      return new ViewAdvertCreationPhotosEmptyBinding((LinearLayout) rootView, placeholderText, creationFooter);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
