/*
 * Gives callers typed fields for an error layout's scrolling root, its message text and its single
 * button. bind looks both children up under the given root and builds the binding from them; the
 * constructor only stores views the caller already holds.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;

/**
 * View binding of layout/view_error_action.xml.
 */
public final class ViewErrorActionBinding implements ViewBinding {
  public final NestedScrollView root;

  public final TextView errorMessage;

  public final Button button;

  public ViewErrorActionBinding(final NestedScrollView root,
      final TextView errorMessage,
      final Button button) {
    this.root = root;
    this.errorMessage = errorMessage;
    this.button = button;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ViewErrorActionBinding bind(final View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // A break leaves this labelled block for the throw below; the block's normal end is a return.
    missingId: {
      id = R.id.error_message;
      final TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      id = R.id.button;
      final Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      return new ViewErrorActionBinding((NestedScrollView) rootView, errorMessage, button);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
