package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A LinearLayout root plus a nested toolbar binding. getRoot() returns the layout.
 */
public final class ToolbarHolderBinding implements ViewBinding {
  public final LinearLayout layout;

  public final ToolbarBinding toolbarBinding;

  public ToolbarHolderBinding(final LinearLayout layout,
      final ToolbarBinding toolbarBinding) {
    this.layout = layout;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  public View getRoot() {
    return layout;
  }
}
