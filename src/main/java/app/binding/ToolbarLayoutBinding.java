package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import c3.a_2;

/**
 * Pairs a LinearLayout root with a nested toolbar binding. b() returns the layout, not the
 * toolbar.
 */
public final class ToolbarLayoutBinding implements a_2 {
  public final LinearLayout layout;

  public final ToolbarBinding toolbarBinding;

  public ToolbarLayoutBinding(final LinearLayout layout,
      final ToolbarBinding toolbarBinding) {
    this.layout = layout;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  public View b() {
    return layout;
  }
}
