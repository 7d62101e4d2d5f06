/*
 * Binds an error layout whose root is itself the error container: a scrolling root with a message
 * text and a retry button. bind finds error_message, then retry_btn, and passes the root in twice.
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
 * View binding of layout/view_error_retry.xml.
 */
public final class ViewErrorRetryBinding implements ViewBinding {
  public final NestedScrollView root;

  /**
   * Same object as root whenever bind creates the binding; only the public constructor can set
   * them apart.
   */
  public final NestedScrollView error;

  public final TextView errorMessage;

  public final Button retryBtn;

  public ViewErrorRetryBinding(final NestedScrollView root,
      final NestedScrollView error,
      final TextView errorMessage,
      final Button retryBtn) {
    this.root = root;
    this.error = error;
    this.errorMessage = errorMessage;
    this.retryBtn = retryBtn;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ViewErrorRetryBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.error_message;
      final TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      // Reached only when error_message was found; if retry_btn is missing, id now names retry_btn
      // for the message below.
      id = R.id.retry_btn;
      final Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }
      // The cast to NestedScrollView throws ClassCastException for any other root type.
      return new ViewErrorRetryBinding((NestedScrollView) rootView, (NestedScrollView) rootView, errorMessage, retryBtn);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
