/*
 * Binds the migration error layout: a message text and a primary and a secondary button inside a
 * NestedScrollView root. bind finds the three children in a fixed order. The first one that is
 * absent ends binding with a NullPointerException that names its id, resolved through the root's
 * resources.
 */
package by.dorrinix.ab.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;

/**
 * View binding of layout/view_error_migration.xml.
 */
public final class ViewErrorMigrationBinding implements ViewBinding {
  public final NestedScrollView root;

  public final TextView errorMessage;

  public final Button buttonMigrationPrimary;

  public final Button buttonMigrationSecondary;

  public ViewErrorMigrationBinding(final NestedScrollView root,
      final TextView errorMessage,
      final Button buttonMigrationPrimary,
      final Button buttonMigrationSecondary) {
    this.root = root;
    this.errorMessage = errorMessage;
    this.buttonMigrationPrimary = buttonMigrationPrimary;
    this.buttonMigrationSecondary = buttonMigrationSecondary;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ViewErrorMigrationBinding bind(final View rootView) {
    int id;
    // The id variable tracks the current lookup, so the throw after the block reports exactly the
    // step that failed. For example, if the secondary button is missing, the message names
    // button_migration_secondary.
    missingId: {
      id = R.id.error_message;
      final TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      id = R.id.button_migration_primary;
      final Button buttonMigrationPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonMigrationPrimary == null) {
        break missingId;
      }
      id = R.id.button_migration_secondary;
      final Button buttonMigrationSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonMigrationSecondary == null) {
        break missingId;
      }
      // Every field is non-null here, and the root must be a NestedScrollView or the cast throws
      // ClassCastException.
      return new ViewErrorMigrationBinding((NestedScrollView) rootView, errorMessage, buttonMigrationPrimary, buttonMigrationSecondary);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
