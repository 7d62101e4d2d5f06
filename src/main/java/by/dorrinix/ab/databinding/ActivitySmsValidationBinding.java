/*
 * Holds typed views of the activity_sms_validation layout: an included flat toolbar with progress
 * and an included explanation block, each behind its own binding, then a phone field with its
 * input layout and get code button, and an SMS code field with its input layout and approve
 * button. inflate builds the tree and passes its root to bind, which resolves eight children by ID
 * in that order and throws naming the first one missing.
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
 * View binding of layout/activity_sms_validation.xml.
 */
public final class ActivitySmsValidationBinding implements ViewBinding {
  public final LinearLayout root;

  /**
   * Binding of an included layout found by R.id.flatToolbarProgress, not a plain view.
   */
  public final ViewFlatToolbarProgressBinding flatToolbarProgress;

  public final ExplanationBinding explanation;

  public final OnlinerInputLayout phoneLayout;

  public final TextInputEditTextAutofill phone;

  public final Button getCode;

  /**
   * Each input layout and its field are looked up separately, so both IDs must exist even if one
   * is nested in the other.
   */
  public final OnlinerInputLayout smsCodeLayout;

  public final TextInputEditTextAutofill smsCode;

  public final Button approve;

  public ActivitySmsValidationBinding(final LinearLayout root,
      final ViewFlatToolbarProgressBinding flatToolbarProgress,
      final ExplanationBinding explanation,
      final OnlinerInputLayout phoneLayout,
      final TextInputEditTextAutofill phone,
      final Button getCode,
      final OnlinerInputLayout smsCodeLayout,
      final TextInputEditTextAutofill smsCode,
      final Button approve) {
    this.root = root;
    this.flatToolbarProgress = flatToolbarProgress;
    this.explanation = explanation;
    this.phoneLayout = phoneLayout;
    this.phone = phone;
    this.getCode = getCode;
    this.smsCodeLayout = smsCodeLayout;
    this.smsCode = smsCode;
    this.approve = approve;
  }

  /**
   * Returns the LinearLayout root, the same view bind received.
   */
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ActivitySmsValidationBinding inflate(final LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  public static ActivitySmsValidationBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; with true, inflate would return the
    // parent and bind would receive the wrong view.
    final View root = inflater.inflate(R.layout.activity_sms_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ActivitySmsValidationBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.flatToolbarProgress;
      final View flatToolbarProgressView = ViewBindings.findChildViewById(rootView, id);
      if (flatToolbarProgressView == null) {
        break missingId;
      }
      // Bound at once, so the included toolbar is wrapped before the explanation lookup runs.
      final ViewFlatToolbarProgressBinding flatToolbarProgress = ViewFlatToolbarProgressBinding.bind(flatToolbarProgressView);
      id = R.id.explanation;
      final View explanationView = ViewBindings.findChildViewById(rootView, id);
      if (explanationView == null) {
        break missingId;
      }
      final ExplanationBinding explanation = ExplanationBinding.bind(explanationView);
      id = R.id.phoneLayout;
      final OnlinerInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }
      id = R.id.phone;
      final TextInputEditTextAutofill phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }
      id = R.id.getCode;
      final Button getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }
      id = R.id.smsCodeLayout;
      final OnlinerInputLayout smsCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeLayout == null) {
        break missingId;
      }
      id = R.id.smsCode;
      final TextInputEditTextAutofill smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }
      id = R.id.approve;
      final Button approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }
      // Reached only after all eight lookups succeed; rootView must be a LinearLayout for the
      // cast.
      return new ActivitySmsValidationBinding((LinearLayout) rootView, flatToolbarProgress, explanation, phoneLayout, phone, getCode, smsCodeLayout, smsCode, approve);
    }
    // Example: with both phone and smsCode absent, bind stops at phone, so the message names the
    // R.id.phone resource, not smsCode.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
