/*
 * Binds the activity_social_register layout: an included close logo toolbar, an avatar image and
 * name text, an included explanation block, an email field inside its container, an included rules
 * block, and register and link profile buttons. The three included blocks are each wrapped by
 * their own binding class as soon as their root is found. inflate builds the tree and passes its
 * root to bind, which resolves nine children by ID in order and throws naming the first missing
 * one.
 */
package by.dorrinix.ab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.CloseLogoBinding;
import by.dorrinix.advert.R;
import by.dorrinix.core.common.widget.TextInputEditTextAutofill;
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout;
import databinding.ExplanationBinding;
import databinding.RulesLayoutBinding;

/**
 * View binding of layout/activity_social_register.xml.
 */
public final class ActivitySocialRegisterBinding implements ViewBinding {
  public final LinearLayout root;

  /**
   * Typed as CloseLogoBinding although found by R.id.toolbar.
   */
  public final CloseLogoBinding toolbar;

  public final ImageView avatar;

  public final TextView name;

  public final ExplanationBinding explanation;

  public final OnlinerInputLayout emailContainer;

  public final TextInputEditTextAutofill email;

  public final RulesLayoutBinding rules;

  public final Button register;

  public final Button linkProfile;

  /**
   * Public and unchecked; only bind ensures all nine references are non-null.
   */
  public ActivitySocialRegisterBinding(final LinearLayout root,
      final CloseLogoBinding toolbar,
      final ImageView avatar,
      final TextView name,
      final ExplanationBinding explanation,
      final OnlinerInputLayout emailContainer,
      final TextInputEditTextAutofill email,
      final RulesLayoutBinding rules,
      final Button register,
      final Button linkProfile) {
    this.root = root;
    this.toolbar = toolbar;
    this.avatar = avatar;
    this.name = name;
    this.explanation = explanation;
    this.emailContainer = emailContainer;
    this.email = email;
    this.rules = rules;
    this.register = register;
    this.linkProfile = linkProfile;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ActivitySocialRegisterBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySocialRegisterBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; the parent, if any, only provides
    // layout params at this step.
    final View root = inflater.inflate(R.layout.activity_social_register, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ActivitySocialRegisterBinding bind(final View rootView) {
    // Last assigned ID, read only when a lookup breaks out.
    int id;
    missingId: {
      id = R.id.toolbar;
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      final CloseLogoBinding toolbar = CloseLogoBinding.bind(toolbarView);
      id = R.id.avatar;
      // Searches all descendants of rootView, not only its direct children, for the avatar.
      final ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.name;
      final TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.explanation;
      final View explanationView = ViewBindings.findChildViewById(rootView, id);
      if (explanationView == null) {
        break missingId;
      }
      final ExplanationBinding explanation = ExplanationBinding.bind(explanationView);
      id = R.id.emailContainer;
      final OnlinerInputLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }
      id = R.id.email;
      final TextInputEditTextAutofill email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      id = R.id.rules;
      // The include is located by its own ID and then handed to RulesLayoutBinding.bind for its
      // inner views.
      final View rulesView = ViewBindings.findChildViewById(rootView, id);
      if (rulesView == null) {
        break missingId;
      }
      final RulesLayoutBinding rules = RulesLayoutBinding.bind(rulesView);
      id = R.id.register;
      final Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }
      id = R.id.linkProfile;
      final Button linkProfile = ViewBindings.findChildViewById(rootView, id);
      if (linkProfile == null) {
        break missingId;
      }
      // The cast to LinearLayout throws ClassCastException if the layout root is another type.
      return new ActivitySocialRegisterBinding((LinearLayout) rootView, toolbar, avatar, name, explanation, emailContainer, email, rules, register, linkProfile);
    }
    // Example: if emailContainer and register are both missing, bind stops at emailContainer and
    // only that resource name appears in the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
