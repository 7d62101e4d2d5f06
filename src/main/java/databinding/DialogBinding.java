/*
 * Binds the custom dialog layout. inflate creates the LinearLayout tree, and bind looks up seven
 * child views by ID, title first and accept last, before building the holder. Lookups stop at the
 * first view not found and throw a NullPointerException naming it, so every field of a binding
 * from bind is set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;

/**
 * View binding of layout/dialog_custom.xml.
 */
public final class DialogBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView title;

  public final TextView message;

  public final RecyclerView recycler;

  /**
   * Typed as a plain View, so any view class carrying the divider ID passes the lookup.
   */
  public final View divider;

  /**
   * Container of decline and accept; all three are looked up separately from the root.
   */
  public final ConstraintLayout actions;

  public final TextView decline;

  public final TextView accept;

  public DialogBinding(final LinearLayout root,
      final TextView title,
      final TextView message,
      final RecyclerView recycler,
      final View divider,
      final ConstraintLayout actions,
      final TextView decline,
      final TextView accept) {
    this.root = root;
    this.title = title;
    this.message = message;
    this.recycler = recycler;
    this.divider = divider;
    this.actions = actions;
    this.decline = decline;
    this.accept = accept;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation. It receives the view only when
   * attachToParent is true, and it must be non-null in that case.
   */
  public static DialogBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static DialogBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      // If the view with this ID is not a TextView, the assignment throws ClassCastException
      // instead of taking the missing-ID path.
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.message;
      final TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.recycler;
      final RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.actions;
      final ConstraintLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      id = R.id.decline;
      final TextView decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }
      id = R.id.accept;
      final TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }
      // Requires the dialog root to be a LinearLayout, or the cast throws ClassCastException.
      return new DialogBinding((LinearLayout) rootView, title, message, recycler, divider, actions, decline, accept);
    }
    // Example: a layout lacking only accept gets through six lookups, keeps id at R.id.accept, and
    // throws with a message ending id/accept.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
