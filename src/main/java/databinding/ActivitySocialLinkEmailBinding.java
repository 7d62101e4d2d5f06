/*
 * Turns the email variant of the social-link layout into a typed holder. inflate creates the tree
 * and calls bind, which finds ten views by ID in a fixed order, turns toolbar and rules_layout
 * into nested bindings, and gives them all, plus the root, to the constructor. The first view not
 * found aborts bind with a NullPointerException naming that ID, so a binding returned by bind has
 * no null field.
 */
package databinding;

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

/**
 * View binding of layout/activity_social_link_email.xml.
 */
public final class ActivitySocialLinkEmailBinding implements ViewBinding {
  public final LinearLayout root;

  public final CloseLogoBinding toolbar;

  public final ImageView avatar;

  public final TextView name;

  /**
   * Input layout around the email field; emailContainer and email are separate lookups, so both
   * IDs must exist.
   */
  public final OnlinerInputLayout emailContainer;

  public final TextInputEditTextAutofill email;

  public final OnlinerInputLayout passwordContainer;

  public final TextInputEditTextAutofill password;

  public final TextView passwordRecovery;

  /**
   * Built from the rules_layout view by RulesLayoutBinding.bind, which also requires that view to
   * be a LinearLayout.
   */
  public final RulesLayoutBinding rulesLayout;

  public final Button makeLogin;

  public ActivitySocialLinkEmailBinding(final LinearLayout root,
      final CloseLogoBinding toolbar,
      final ImageView avatar,
      final TextView name,
      final OnlinerInputLayout emailContainer,
      final TextInputEditTextAutofill email,
      final OnlinerInputLayout passwordContainer,
      final TextInputEditTextAutofill password,
      final TextView passwordRecovery,
      final RulesLayoutBinding rulesLayout,
      final Button makeLogin) {
    this.root = root;
    this.toolbar = toolbar;
    this.avatar = avatar;
    this.name = name;
    this.emailContainer = emailContainer;
    this.email = email;
    this.passwordContainer = passwordContainer;
    this.password = password;
    this.passwordRecovery = passwordRecovery;
    this.rulesLayout = rulesLayout;
    this.makeLogin = makeLogin;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  public static ActivitySocialLinkEmailBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used during inflation only to resolve the root's layout params, and it receives the
   * view only when attachToParent is true. A null parent with attachToParent true throws
   * NullPointerException at addView.
   */
  public static ActivitySocialLinkEmailBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_social_link_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ActivitySocialLinkEmailBinding bind(final View rootView) {
    int id;
    // Labeled block: each null check jumps past the return to the shared throw, so all ten lookups
    // share one error path.
    missingId: {
      id = R.id.toolbar;
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      final CloseLogoBinding toolbar = CloseLogoBinding.bind(toolbarView);
      id = R.id.avatar;
      final ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.name;
      final TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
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
      id = R.id.passwordContainer;
      final OnlinerInputLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }
      id = R.id.password;
      final TextInputEditTextAutofill password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }
      id = R.id.passwordRecovery;
      final TextView passwordRecovery = ViewBindings.findChildViewById(rootView, id);
      if (passwordRecovery == null) {
        break missingId;
      }
      id = R.id.rules_layout;
      final View rulesLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (rulesLayoutView == null) {
        break missingId;
      }
      // A missing child of the rules layout is reported by RulesLayoutBinding.bind with that
      // child's ID, not with rules_layout.
      final RulesLayoutBinding rulesLayout = RulesLayoutBinding.bind(rulesLayoutView);
      id = R.id.makeLogin;
      final Button makeLogin = ViewBindings.findChildViewById(rootView, id);
      if (makeLogin == null) {
        break missingId;
      }
      // Requires a LinearLayout root, or the cast throws ClassCastException.
      return new ActivitySocialLinkEmailBinding((LinearLayout) rootView, toolbar, avatar, name, emailContainer, email, passwordContainer, password, passwordRecovery, rulesLayout, makeLogin);
    }
    // Example: if passwordRecovery is the first absent view, id holds R.id.passwordRecovery and
    // the message ends with id/passwordRecovery; views after it are never looked up.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
