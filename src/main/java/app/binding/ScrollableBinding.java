/*
 * Binds the header, payload and footer views of layouts rooted in either a ScrollView or a
 * LinearLayout, with variant telling getRoot() which cast applies.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollableBinding implements ViewBinding {
  // selects which layout this binding was created for
  public final int variant;

  public final ViewGroup container;

  public final View header;

  public final Object payload;

  public final View footer;

  @Override
  public View getRoot() {
    // Variant 0 casts to ScrollView; any other value, including negatives, casts to LinearLayout.
    switch (this.variant) {
      case 0:
        return (ScrollView) this.container;
      default:
        return (LinearLayout) this.container;
    }
  }

  public ScrollableBinding(final ViewGroup container, final View header, final Object payload, final View footer, final int variant) {
    this.variant = variant;
    this.container = container;
    this.header = header;
    this.payload = payload;
    this.footer = footer;
  }
}
