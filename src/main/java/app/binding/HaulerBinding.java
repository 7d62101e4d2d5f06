/*
 * Keeps typed references to two HaulerView instances and a CoordinatorLayout from one inflated
 * layout, all set once in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.futured.hauler.HaulerView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot() always returns rootHauler, never hauler2 or the coordinator.
 */
public final class HaulerBinding implements ViewBinding {
  public final HaulerView rootHauler;

  /**
   * Second HaulerView, reachable only through this field since getRoot() ignores it.
   */
  public final HaulerView hauler2;

  public final CoordinatorLayout coordinator;

  public HaulerBinding(final HaulerView rootHauler, final HaulerView hauler2, final CoordinatorLayout coordinator) {
    this.rootHauler = rootHauler;
    this.hauler2 = hauler2;
    this.coordinator = coordinator;
  }

  @Override
  public View getRoot() {
    return this.rootHauler;
  }
}
