/*
 * Holds the views of the saved-search notification screen, whose root is a HaulerView. The inflate
 * methods build the layout and pass it to bind. bind finds the snackbar container and the settings
 * button by id, and throws a NullPointerException naming the first one that is missing.
 */
package by.dorrinix.ab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.futured.hauler.HaulerView;
import by.dorrinix.advert.R;

/**
 * View binding of layout/activity_notification_for_saved_filters.xml.
 */
public final class ActivityNotificationForSavedFiltersBinding implements ViewBinding {
  public final HaulerView root;

  public final HaulerView dragLayout;

  public final CoordinatorLayout snackbarContent;

  public final Button settingsButton;

  public ActivityNotificationForSavedFiltersBinding(final HaulerView root,
      final HaulerView dragLayout,
      final CoordinatorLayout snackbarContent,
      final Button settingsButton) {
    this.root = root;
    this.dragLayout = dragLayout;
    this.snackbarContent = snackbarContent;
    this.settingsButton = settingsButton;
  }

  @Override
  public HaulerView getRoot() {
    return root;
  }

  public static ActivityNotificationForSavedFiltersBinding inflate(final LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  public static ActivityNotificationForSavedFiltersBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot stays false even when attaching, because the inflater would otherwise return
    // the parent rather than the layout's root. The parent is still passed so the root's layout
    // params are built for it. addView below then attaches the root, so parent must be non-null
    // when attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_notification_for_saved_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ActivityNotificationForSavedFiltersBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.snackbarContent;
      final CoordinatorLayout snackbarContent = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContent == null) {
        break missingId;
      }
      id = R.id.settingsButton;
      final Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }
      // The root view fills both root and dragLayout, so the two are the same HaulerView. A root
      // of any other type throws ClassCastException here.
      return new ActivityNotificationForSavedFiltersBinding((HaulerView) rootView, (HaulerView) rootView, snackbarContent, settingsButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
