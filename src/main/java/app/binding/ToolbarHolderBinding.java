package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import c3.a_2;

/**
 * A LinearLayout root plus a nested toolbar binding. b() returns the layout.
 */
public final class ToolbarHolderBinding implements a_2 {
  public final LinearLayout layout;

  public final ToolbarBinding toolbarBinding;

  public ToolbarHolderBinding(final LinearLayout layout,
      final ToolbarBinding toolbarBinding) {
    this.layout = layout;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  public View b() {
    return layout;
  }
}
