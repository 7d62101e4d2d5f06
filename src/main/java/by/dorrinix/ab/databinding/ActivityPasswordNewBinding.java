/*
 * Keeps typed references to the views of the activity_password_new layout: a password view, a
 * repeat field inside its input layout, and a create button. inflate builds the view tree and
 * passes its root to bind, which looks up each child by ID and returns a filled instance or throws
 * naming the absent ID. Instances hold only these views and no other state.
 */
package by.dorrinix.ab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;
import by.dorrinix.core.common.widget.OnlinerPasswordView;
import by.dorrinix.core.common.widget.TextInputEditTextAutofill;
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout;

/**
 * View binding of layout/activity_password_new.xml.
 */
public final class ActivityPasswordNewBinding implements ViewBinding {
  public final LinearLayout root;

  public final OnlinerPasswordView newPassword;

  public final OnlinerInputLayout newPasswordRepeatContainer;

  public final TextInputEditTextAutofill newPasswordRepeat;

  public final Button createNewPassword;

  /**
   * Public and unchecked, so values passed here directly are stored as given, null included; bind
   * is the path that ensures every view exists.
   */
  public ActivityPasswordNewBinding(final LinearLayout root,
      final OnlinerPasswordView newPassword,
      final OnlinerInputLayout newPasswordRepeatContainer,
      final TextInputEditTextAutofill newPasswordRepeat,
      final Button createNewPassword) {
    this.root = root;
    this.newPassword = newPassword;
    this.newPasswordRepeatContainer = newPasswordRepeatContainer;
    this.newPasswordRepeat = newPasswordRepeat;
    this.createNewPassword = createNewPassword;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ActivityPasswordNewBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPasswordNewBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout root, not the parent, which is what
    // bind must receive.
    final View root = inflater.inflate(R.layout.activity_password_new, parent, false);
    // Needs a non-null parent when true; with the single-argument inflate this branch is skipped.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ActivityPasswordNewBinding bind(final View rootView) {
    int id;
    // Every break leaves this block with id still set to the lookup that failed; only a full pass
    // reaches the return inside.
    missingId: {
      id = R.id.newPassword;
      final OnlinerPasswordView newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }
      id = R.id.newPasswordRepeatContainer;
      final OnlinerInputLayout newPasswordRepeatContainer = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordRepeatContainer == null) {
        break missingId;
      }
      id = R.id.newPasswordRepeat;
      final TextInputEditTextAutofill newPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordRepeat == null) {
        break missingId;
      }
      id = R.id.createNewPassword;
      final Button createNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (createNewPassword == null) {
        break missingId;
      }
      return new ActivityPasswordNewBinding((LinearLayout) rootView, newPassword, newPasswordRepeatContainer, newPasswordRepeat, createNewPassword);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
