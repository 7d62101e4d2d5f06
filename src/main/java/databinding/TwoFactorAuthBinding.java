/*
 * Binds the two-factor layout. inflate creates the LinearLayout tree, and bind looks up seven
 * views by ID, from approve to twoAuthExplain, wrapping the explanation view in
 * ExplanationBinding. The first ID not found stops bind with a NullPointerException naming it, so
 * every field of a binding from bind is set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;
import by.dorrinix.core.common.widget.TextInputEditTextAutofill;
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout;

/**
 * View binding of layout/activity_two_factor_auth.xml.
 */
public final class TwoFactorAuthBinding implements ViewBinding {
  public final LinearLayout root;

  public final Button approve;

  /**
   * codeLayout and smsCodeLayout are two separate OnlinerInputLayout lookups, so both IDs must be
   * present.
   */
  public final OnlinerInputLayout codeLayout;

  /**
   * Built by ExplanationBinding.bind, whose root and explanation fields both hold the one view
   * found by ID explanation.
   */
  public final ExplanationBinding explanation;

  public final Button getCode;

  public final TextInputEditTextAutofill smsCode;

  public final OnlinerInputLayout smsCodeLayout;

  public final TextView twoAuthExplain;

  public TwoFactorAuthBinding(final LinearLayout root,
      final Button approve,
      final OnlinerInputLayout codeLayout,
      final ExplanationBinding explanation,
      final Button getCode,
      final TextInputEditTextAutofill smsCode,
      final OnlinerInputLayout smsCodeLayout,
      final TextView twoAuthExplain) {
    this.root = root;
    this.approve = approve;
    this.codeLayout = codeLayout;
    this.explanation = explanation;
    this.getCode = getCode;
    this.smsCode = smsCode;
    this.smsCodeLayout = smsCodeLayout;
    this.twoAuthExplain = twoAuthExplain;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static TwoFactorAuthBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params without attaching, then adds the root only on
   * request. A null parent with attachToParent true throws NullPointerException.
   */
  public static TwoFactorAuthBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_two_factor_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static TwoFactorAuthBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.approve;
      final Button approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }
      id = R.id.codeLayout;
      final OnlinerInputLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }
      id = R.id.explanation;
      final View explanationView = ViewBindings.findChildViewById(rootView, id);
      if (explanationView == null) {
        break missingId;
      }
      // ExplanationBinding.bind casts the view to TextView, so a view of another type at this ID
      // throws ClassCastException instead of the missing-ID error.
      final ExplanationBinding explanation = ExplanationBinding.bind(explanationView);
      id = R.id.getCode;
      final Button getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }
      id = R.id.smsCode;
      final TextInputEditTextAutofill smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }
      id = R.id.smsCodeLayout;
      final OnlinerInputLayout smsCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeLayout == null) {
        break missingId;
      }
      id = R.id.twoAuthExplain;
      final TextView twoAuthExplain = ViewBindings.findChildViewById(rootView, id);
      if (twoAuthExplain == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root.
      return new TwoFactorAuthBinding((LinearLayout) rootView, approve, codeLayout, explanation, getCode, smsCode, smsCodeLayout, twoAuthExplain);
    }
    // Example: if smsCode is absent, approve, codeLayout, explanation and getCode are found first,
    // id is R.id.smsCode, and the message ends with id/smsCode.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
