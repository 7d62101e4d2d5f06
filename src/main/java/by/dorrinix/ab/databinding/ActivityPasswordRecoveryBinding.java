/*
 * Holds typed views of the activity_password_recovery layout: an included explanation block
 * wrapped in its own binding, an email field with its input layout, and a recover button. inflate
 * creates the tree and hands its root to bind, which checks the four children by ID in a fixed
 * order and either returns all of them or throws for the first one not found.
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
import by.dorrinix.core.common.widget.TextInputEditTextAutofill;
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout;
import databinding.ExplanationBinding;

/**
 * View binding of layout/activity_password_recovery.xml.
 */
public final class ActivityPasswordRecoveryBinding implements ViewBinding {
  public final LinearLayout root;

  /**
   * A binding for an included layout rather than a view; its inner views are reached through it.
   */
  public final ExplanationBinding explanation;

  public final OnlinerInputLayout emailLayout;

  public final TextInputEditTextAutofill email;

  public final Button recover;

  public ActivityPasswordRecoveryBinding(final LinearLayout root,
      final ExplanationBinding explanation,
      final OnlinerInputLayout emailLayout,
      final TextInputEditTextAutofill email,
      final Button recover) {
    this.root = root;
    this.explanation = explanation;
    this.emailLayout = emailLayout;
    this.email = email;
    this.recover = recover;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ActivityPasswordRecoveryBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPasswordRecoveryBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_password_recovery, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflate keeps the returned view as this layout's root; a null
      // parent here would throw.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ActivityPasswordRecoveryBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.explanation;
      final View explanationView = ViewBindings.findChildViewById(rootView, id);
      if (explanationView == null) {
        break missingId;
      }
      // Runs before the email lookups, so anything it throws is raised before emailLayout is
      // checked.
      final ExplanationBinding explanation = ExplanationBinding.bind(explanationView);
      id = R.id.emailLayout;
      final OnlinerInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }
      id = R.id.email;
      final TextInputEditTextAutofill email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      id = R.id.recover;
      final Button recover = ViewBindings.findChildViewById(rootView, id);
      if (recover == null) {
        break missingId;
      }
      return new ActivityPasswordRecoveryBinding((LinearLayout) rootView, explanation, emailLayout, email, recover);
    }
    // For example, if only the button is absent, id holds R.id.recover and the message ends with
    // that resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
