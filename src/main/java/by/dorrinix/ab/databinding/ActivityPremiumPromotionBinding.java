/*
 * Binds the activity_premium_promotion layout, whose HaulerView root also fills dragLayout,
 * together with a CoordinatorLayout, the promotion message text, a send request button and an
 * included retry error block. inflate builds the tree and hands its root to bind, which resolves
 * the four children by ID and throws for the first one missing.
 */
package by.dorrinix.ab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.futured.hauler.HaulerView;
import by.dorrinix.advert.R;

/**
 * View binding of layout/activity_premium_promotion.xml.
 */
public final class ActivityPremiumPromotionBinding implements ViewBinding {
  public final HaulerView root;

  /**
   * Same object as root; bind passes rootView for both fields.
   */
  public final HaulerView dragLayout;

  public final CoordinatorLayout snackbarContent;

  public final TextView promotionMessage;

  public final Button expandedSendRequest;

  public final ViewRetryErrorBinding viewPremiumPromotionError;

  public ActivityPremiumPromotionBinding(final HaulerView root,
      final HaulerView dragLayout,
      final CoordinatorLayout snackbarContent,
      final TextView promotionMessage,
      final Button expandedSendRequest,
      final ViewRetryErrorBinding viewPremiumPromotionError) {
    this.root = root;
    this.dragLayout = dragLayout;
    this.snackbarContent = snackbarContent;
    this.promotionMessage = promotionMessage;
    this.expandedSendRequest = expandedSendRequest;
    this.viewPremiumPromotionError = viewPremiumPromotionError;
  }

  @Override
  public HaulerView getRoot() {
    return root;
  }

  public static ActivityPremiumPromotionBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPremiumPromotionBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the HaulerView root itself, which bind
    // then casts.
    final View root = inflater.inflate(R.layout.activity_premium_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ActivityPremiumPromotionBinding bind(final View rootView) {
    int id;
    missingId: {
      // dragLayout gets no lookup: findChildViewById only searches below rootView, so the root
      // could not be found by its own ID and is used directly instead.
      id = R.id.snackbarContent;
      final CoordinatorLayout snackbarContent = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContent == null) {
        break missingId;
      }
      id = R.id.promotion_message;
      final TextView promotionMessage = ViewBindings.findChildViewById(rootView, id);
      if (promotionMessage == null) {
        break missingId;
      }
      id = R.id.expanded_send_request;
      final Button expandedSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (expandedSendRequest == null) {
        break missingId;
      }
      id = R.id.view_premium_promotion_error;
      final View viewPremiumPromotionErrorView = ViewBindings.findChildViewById(rootView, id);
      if (viewPremiumPromotionErrorView == null) {
        break missingId;
      }
      // Wraps the included error view so its inner views are reachable through
      // viewPremiumPromotionError.
      final ViewRetryErrorBinding viewPremiumPromotionError = ViewRetryErrorBinding.bind(viewPremiumPromotionErrorView);
      // Both casts need rootView to be a HaulerView, otherwise ClassCastException; the one object
      // is stored twice.
      return new ActivityPremiumPromotionBinding((HaulerView) rootView, (HaulerView) rootView, snackbarContent, promotionMessage, expandedSendRequest, viewPremiumPromotionError);
    }
    // For example, with only the error include absent, id is R.id.view_premium_promotion_error and
    // its resource name ends the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
