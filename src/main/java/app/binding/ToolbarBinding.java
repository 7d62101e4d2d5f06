package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot() casts the stored toolbar view according to variant. Variant 4 returns it uncast, and 5 or
 * more expect a MaterialProgressBar.
 */
public final class ToolbarBinding implements ViewBinding {
  // selects which layout this binding was created for
  public final int variant;

  public final View toolbar;

  public final Object toolbarContent;

  public ToolbarBinding(final int variant, final View toolbar, final Object toolbarContent) {
    this.variant = variant;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
  }

  @Override
  public View getRoot() {
    switch (this.variant) {
      case 0:
        return (ScrollView) this.toolbar;
      case 1:
        return (Toolbar) this.toolbar;
      case 2:
        return (TextView) this.toolbar;
      case 3:
        return (FrameLayout) this.toolbar;
      case 4:
        return this.toolbar;
      default:
        return (MaterialProgressBar) this.toolbar;
    }
  }

  /**
   * Root must itself be a Toolbar. It fills both fields, and variant 1 makes getRoot() cast it back to
   * Toolbar.
   */
  public static ToolbarBinding bind(final View root) {
    final Toolbar toolbar = (Toolbar) root;
    return new ToolbarBinding(1, toolbar, toolbar);
  }
}
