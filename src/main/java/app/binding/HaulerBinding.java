package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.futured.hauler.HaulerView;

import c3.a_2;

/**
 * b() always returns rootHauler, never hauler2 or the coordinator.
 */
public final class HaulerBinding implements a_2 {
  public final HaulerView rootHauler;

  public final HaulerView hauler2;

  public final CoordinatorLayout coordinator;

  public HaulerBinding(final HaulerView rootHauler, final HaulerView hauler2, final CoordinatorLayout coordinator) {
    this.rootHauler = rootHauler;
    this.hauler2 = hauler2;
    this.coordinator = coordinator;
  }

  @Override
  public View b() {
    return this.rootHauler;
  }
}
