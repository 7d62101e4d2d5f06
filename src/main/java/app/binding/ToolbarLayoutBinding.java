package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a LinearLayout root with a nested toolbar binding. getRoot() returns the layout, not the
 * toolbar.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
  public final LinearLayout layout;

  public final ToolbarBinding toolbarBinding;

  public ToolbarLayoutBinding(final LinearLayout layout,
      final ToolbarBinding toolbarBinding) {
    this.layout = layout;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  public View getRoot() {
    return layout;
  }
}
