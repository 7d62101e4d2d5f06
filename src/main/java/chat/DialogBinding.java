/*
 * Binds the views of the message menu dialog: inflate builds the layout and hands its root to
 * bind, which looks up the six action texts by id and throws when any is missing, so a returned
 * binding always holds every view.
 */
package chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;

/**
 * View binding of layout/dialog_message.xml.
 */
public final class DialogBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView edit;

  public final TextView copy;

  public final TextView choose;

  public final TextView retry;

  public final TextView complain;

  public final TextView delete;

  public DialogBinding(final LinearLayout root,
      final TextView edit,
      final TextView copy,
      final TextView choose,
      final TextView retry,
      final TextView complain,
      final TextView delete) {
    this.root = root;
    this.edit = edit;
    this.copy = copy;
    this.choose = choose;
    this.retry = retry;
    this.complain = complain;
    this.delete = delete;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Inflated unattached and added by hand, so bind gets the layout's own root rather than the
    // parent; attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.dialog_message, parent, false);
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
    // Each step sets id before its lookup, so a break leaves id on the first view not found and
    // skips the return.
    missingId: {
      id = R.id.edit;
      final TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }
      id = R.id.copy;
      final TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }
      id = R.id.choose;
      final TextView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }
      id = R.id.retry;
      final TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }
      id = R.id.complain;
      final TextView complain = ViewBindings.findChildViewById(rootView, id);
      if (complain == null) {
        break missingId;
      }
      id = R.id.delete;
      final TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException.
      return new DialogBinding((LinearLayout) rootView, edit, copy, choose, retry, complain, delete);
    }
    // Reached only by a break; the message carries the missing view's resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
