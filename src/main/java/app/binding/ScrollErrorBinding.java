package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import c3.a_2;

/**
 * Error layout rooted in a ScrollView with a message and a retry button. b() returns the
 * ScrollView.
 */
public final class ScrollErrorBinding implements a_2 {
  public final ScrollView root;

  public final TextView messageView;

  public final Button retryButton;

  public ScrollErrorBinding(final ScrollView root, final TextView messageView, final Button retryButton) {
    this.root = root;
    this.messageView = messageView;
    this.retryButton = retryButton;
  }

  @Override
  public View b() {
    return this.root;
  }
}
