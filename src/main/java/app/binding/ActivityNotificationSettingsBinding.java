/*
 * Holds the views of the notification settings screen, whose root is a HaulerView. inflate builds
 * the tree and passes it to bind, which needs two children, the snackbar container and the
 * settings list. The first of them with no matching view is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.futured.hauler.HaulerView;
import by.dorrinix.advert.R;

/**
 * View binding of layout/activity_notification_settings.xml.
 */
public final class ActivityNotificationSettingsBinding implements ViewBinding {
  public final HaulerView root;

  /**
   * The same object as root, because the root view doubles as the drag layout.
   */
  public final HaulerView dragLayout;

  public final CoordinatorLayout snackbarContent;

  public final RecyclerView settingsList;

  public ActivityNotificationSettingsBinding(final HaulerView root,
      final HaulerView dragLayout,
      final CoordinatorLayout snackbarContent,
      final RecyclerView settingsList) {
    this.root = root;
    this.dragLayout = dragLayout;
    this.snackbarContent = snackbarContent;
    this.settingsList = settingsList;
  }

  @Override
  public HaulerView getRoot() {
    return root;
  }

  public static ActivityNotificationSettingsBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNotificationSettingsBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; it is attached below only when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ActivityNotificationSettingsBinding bind(final View rootView) {
    // Holds the id being looked up, which the failure path reads after a break.
    int id;
    missingId: {
      id = R.id.snackbarContent;
      final CoordinatorLayout snackbarContent = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContent == null) {
        break missingId;
      }
      id = R.id.settings_list;
      final RecyclerView settingsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }
      // rootView is cast twice, once for root and once for dragLayout; a root of any other type
      // throws ClassCastException.
      return new ActivityNotificationSettingsBinding((HaulerView) rootView, (HaulerView) rootView, snackbarContent, settingsList);
    }
    // For example, with no settings_list child, snackbarContent was found, id is left at
    // R.id.settings_list, and the message ends with ":id/settings_list".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
