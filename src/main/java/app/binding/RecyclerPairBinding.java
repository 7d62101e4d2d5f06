/*
 * Holds two RecyclerView references from one layout, both set once in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot() always returns rootRecycler rather than recycler2.
 */
public final class RecyclerPairBinding implements ViewBinding {
  public final RecyclerView rootRecycler;

  /**
   * Reachable only through this field, since getRoot() returns the other list.
   */
  public final RecyclerView recycler2;

  public RecyclerPairBinding(final RecyclerView rootRecycler, final RecyclerView recycler2) {
    this.rootRecycler = rootRecycler;
    this.recycler2 = recycler2;
  }

  @Override
  public View getRoot() {
    return this.rootRecycler;
  }
}
