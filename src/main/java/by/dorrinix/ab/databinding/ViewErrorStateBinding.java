/*
 * Binds the generic error layout, which has a message and a retry button under a NestedScrollView
 * root. The root view doubles as the error field. bind checks the two children in order and
 * reports the first missing one by name in a NullPointerException.
 */
package by.dorrinix.ab.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;

/**
 * View binding of layout/view_error_state.xml.
 */
public final class ViewErrorStateBinding implements ViewBinding {
  public final NestedScrollView root;

  /**
   * This field holds the same object as root, because bind passes rootView for both.
   */
  public final NestedScrollView error;

  public final TextView errorMessage;

  public final Button retryButton;

  public ViewErrorStateBinding(final NestedScrollView root,
      final NestedScrollView error,
      final TextView errorMessage,
      final Button retryButton) {
    this.root = root;
    this.error = error;
    this.errorMessage = errorMessage;
    this.retryButton = retryButton;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ViewErrorStateBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.error_message;
      final TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      id = R.id.retry_btn;
      final Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      // rootView is cast twice, once for root and once for error, so both fields refer to one
      // view.
      return new ViewErrorStateBinding((NestedScrollView) rootView, (NestedScrollView) rootView, errorMessage, retryButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
