/*
 * Holds the views of an inflated list layout so callers can reach the auto-fitting recycler and
 * the toolbar's own binding without further lookups; every field is set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import by.dorrinix.ab.widget.AutofitRecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * LinearLayout root holding an AutofitRecyclerView and a nested toolbar binding. getRoot() returns the
 * LinearLayout.
 */
public final class AutofitRecyclerBinding implements ViewBinding {
  public final LinearLayout root;

  public final AutofitRecyclerView recycler;

  /**
   * Its own getRoot() casts by that binding's variant.
   */
  public final ToolbarBinding toolbarBinding;

  public AutofitRecyclerBinding(final LinearLayout root,
      final AutofitRecyclerView recycler,
      final ToolbarBinding toolbarBinding) {
    this.root = root;
    this.recycler = recycler;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
