package app.binding;

import android.view.View;

import by.dorrinix.core.common.widget.OnlinerExtendedFabButton;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot() always returns rootFab whatever the variant, so variant never changes the root here.
 */
public final class FabPairBinding implements ViewBinding {
  // selects which layout this binding was created for
  public final int variant;

  public final OnlinerExtendedFabButton rootFab;

  public final OnlinerExtendedFabButton fab2;

  public FabPairBinding(final OnlinerExtendedFabButton rootFab, final OnlinerExtendedFabButton fab2, final int variant) {
    this.variant = variant;
    this.rootFab = rootFab;
    this.fab2 = fab2;
  }

  @Override
  public View getRoot() {
    return this.rootFab;
  }
}
