/*
 * Wraps an error screen whose root is a NestedScrollView: bind() checks that five child views
 * exist, keeps the message and retry button, and fails with a NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import views.ViewFinder;

import by.dorrinix.advert.R;

import androidx.viewbinding.ViewBinding;

public final class ErrorBinding implements ViewBinding {
  public final NestedScrollView scrollView;

  /**
   * bind() passes the same view as root and scrollView.
   */
  public final NestedScrollView root;

  public final TextView messageView;

  public final Button retryButton;

  public ErrorBinding(final NestedScrollView root, final NestedScrollView scrollView,
      final TextView messageView, final Button retryButton) {
    this.root = root;
    this.scrollView = scrollView;
    this.messageView = messageView;
    this.retryButton = retryButton;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ErrorBinding bind(final View root) {
    // The cast comes first, so a root that is not a NestedScrollView throws ClassCastException
    // before any lookup.
    final NestedScrollView scrollView = (NestedScrollView) root;
    // Holds the id under test; whichever lookup returns null leaves its id here for the message
    // below.
    int viewId = R.id.error_container;
    final LinearLayout container = (LinearLayout) ViewFinder.find(root, R.id.error_container);
    if (container != null) {
      viewId = R.id.image_error;
      final AppCompatImageView imageError = (AppCompatImageView) ViewFinder.find(root, R.id.image_error);
      if (imageError != null) {
        viewId = R.id.messageError;
        final TextView messageView = (TextView) ViewFinder.find(root, R.id.messageError);
        if (messageView != null) {
          viewId = R.id.retry_btn;
          final Button retryButton = (Button) ViewFinder.find(root, R.id.retry_btn);
          if (retryButton != null) {
            viewId = R.id.titleErrorView;
            // The container, image and title are required but not kept in the binding.
            final TextView titleErrorView = (TextView) ViewFinder.find(root, R.id.titleErrorView);
            if (titleErrorView != null) {
              return new ErrorBinding(scrollView, scrollView, messageView, retryButton);
            }
          }
        }
      }
    }
    // getResourceName returns the full package:type/entry name of that id.
    final String missingId = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
