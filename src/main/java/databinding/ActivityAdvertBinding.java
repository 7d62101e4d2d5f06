/*
 * Holds the views of the advert screen's layout: bind looks up ten section views under a
 * FrameLayout root and passes them to the constructor, which only stores them. getRoot hands that
 * root back to the caller. The section views are kept as plain View, so nothing here depends on
 * their concrete types.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;

/**
 * View binding of layout/activity_advert.xml.
 */
public final class ActivityAdvertBinding implements ViewBinding {
  public final FrameLayout root;

  public final View equipmentView;

  public final View leasingView;

  public final View mainView;

  public final View priceView;

  public final View reviewView;

  public final View secondaryView;

  public final View sellerView;

  public final View tertiaryView;

  public final View timingsView;

  public final View vinView;

  public ActivityAdvertBinding(final FrameLayout root,
      final View equipmentView,
      final View leasingView,
      final View mainView,
      final View priceView,
      final View reviewView,
      final View secondaryView,
      final View sellerView,
      final View tertiaryView,
      final View timingsView,
      final View vinView) {
    this.root = root;
    this.equipmentView = equipmentView;
    this.leasingView = leasingView;
    this.mainView = mainView;
    this.priceView = priceView;
    this.reviewView = reviewView;
    this.secondaryView = secondaryView;
    this.sellerView = sellerView;
    this.tertiaryView = tertiaryView;
    this.timingsView = timingsView;
    this.vinView = vinView;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ActivityAdvertBinding bind(final View rootView) {
    // A null root is reported by name here, before any lookup or cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    int id;
    // The labeled block is left by break as soon as a lookup returns null. Because id is set
    // before each lookup, it still holds the missing view's id after the break. For example, a
    // layout without vin_view passes nine lookups and reports R.id.vin_view.
    missingId: {
      id = R.id.equipment_view;
      final View equipmentView = ViewBindings.findChildViewById(rootView, id);
      if (equipmentView == null) {
        break missingId;
      }
      id = R.id.leasing_view;
      final View leasingView = ViewBindings.findChildViewById(rootView, id);
      if (leasingView == null) {
        break missingId;
      }
      id = R.id.main_view;
      final View mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }
      id = R.id.price_view;
      final View priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }
      id = R.id.review_view;
      final View reviewView = ViewBindings.findChildViewById(rootView, id);
      if (reviewView == null) {
        break missingId;
      }
      id = R.id.secondary_view;
      final View secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) {
        break missingId;
      }
      id = R.id.seller_view;
      final View sellerView = ViewBindings.findChildViewById(rootView, id);
      if (sellerView == null) {
        break missingId;
      }
      id = R.id.tertiary_view;
      final View tertiaryView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryView == null) {
        break missingId;
      }
      id = R.id.timings_view;
      final View timingsView = ViewBindings.findChildViewById(rootView, id);
      if (timingsView == null) {
        break missingId;
      }
      id = R.id.vin_view;
      final View vinView = ViewBindings.findChildViewById(rootView, id);
      if (vinView == null) {
        break missingId;
      }
      // Reached only when all ten views were found. The cast needs the layout's root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new ActivityAdvertBinding((FrameLayout) rootView, equipmentView, leasingView, mainView, priceView, reviewView, secondaryView, sellerView, tertiaryView, timingsView, vinView);
    }
    // getResourceName turns the missing id into its full resource name for the message, in the
    // form package:id/name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
