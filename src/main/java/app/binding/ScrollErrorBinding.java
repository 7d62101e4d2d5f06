package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Error layout rooted in a ScrollView with a message and a retry button. getRoot() returns the
 * ScrollView.
 */
public final class ScrollErrorBinding implements ViewBinding {
  public final ScrollView root;

  public final TextView messageView;

  public final Button retryButton;

  public ScrollErrorBinding(final ScrollView root, final TextView messageView, final Button retryButton) {
    this.root = root;
    this.messageView = messageView;
    this.retryButton = retryButton;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
