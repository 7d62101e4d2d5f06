/*
 * Gives callers typed access to the views of coordinator-style layouts, reusing one set of fields
 * across layouts whose root types differ. The int variant records which layout filled the fields,
 * and getRoot() relies on it to cast coordinator; the untyped fields hold whatever the chosen
 * constructor received.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import by.dorrinix.core.common.widget.OnlinerExtendedFabButton;

import androidx.viewbinding.ViewBinding;

import viewbinding.AppBarBinding;

/**
 * getRoot() casts coordinator by variant: 0 CoordinatorLayout, 2 ConstraintLayout, 3 FrameLayout, and 1
 * or 4 and above ViewAnimator.
 */
public final class CoordinatorBinding implements ViewBinding {
  // selects which layout this binding was created for
  public final int variant;

  /**
   * Must be of the type getRoot() expects for variant, otherwise the cast there throws
   * ClassCastException.
   */
  public final ViewGroup coordinator;

  public final ViewGroup container;

  public final Object fab;

  public final Object fab2;

  public final Object scroll;

  /**
   * Not what getRoot() returns; the CoordinatorLayout constructor stores its ViewPager here.
   */
  public final View root;

  public final Object coordinatorChild;

  /**
   * Takes the caller's variant as given; a mismatch with coordinator's real type shows up only
   * when getRoot() runs.
   */
  public CoordinatorBinding(final ViewGroup coordinator, final ViewAnimator container, final Object fab, final Object fab2, final Object scroll, final View root, final ViewGroup coordinatorChild, final int variant) {
    this.variant = variant;
    this.coordinator = coordinator;
    this.container = container;
    this.fab = fab;
    this.fab2 = fab2;
    this.scroll = scroll;
    this.root = root;
    this.coordinatorChild = coordinatorChild;
  }

  @Override
  public View getRoot() {
    // For example variant 3 with a FrameLayout returns it, while variant 7 falls to default and
    // casts to ViewAnimator.
    switch (this.variant) {
      case 0:
        return (CoordinatorLayout) this.coordinator;
      case 1:
        return (ViewAnimator) this.coordinator;
      case 2:
        return (ConstraintLayout) this.coordinator;
      case 3:
        return (FrameLayout) this.coordinator;
      default:
        return (ViewAnimator) this.coordinator;
    }
  }

  /**
   * Fixes variant at 0, so coordinator must be the CoordinatorLayout that getRoot() expects. Here root
   * holds the ViewPager and container the second CoordinatorLayout.
   */
  public CoordinatorBinding(final CoordinatorLayout coordinator, final OnlinerExtendedFabButton fab, final OnlinerExtendedFabButton fab2, final NestedScrollView scroll, final CoordinatorLayout container, final ViewPager pager, final AppBarBinding coordinatorChild) {
    this.variant = 0;
    this.coordinator = coordinator;
    this.fab = fab;
    this.fab2 = fab2;
    this.scroll = scroll;
    this.container = container;
    this.root = pager;
    this.coordinatorChild = coordinatorChild;
  }
}
