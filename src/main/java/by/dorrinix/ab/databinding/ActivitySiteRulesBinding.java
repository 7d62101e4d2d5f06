/*
 * Keeps typed views of the activity_site_rules layout: title and message text, a rules check box,
 * two rules texts, a links text, and decline and accept buttons. inflate creates the tree and
 * hands its root to bind, which looks up all eight by ID in layout order and returns them together
 * or throws for the first absent.
 */
package by.dorrinix.ab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;

/**
 * View binding of layout/activity_site_rules.xml.
 */
public final class ActivitySiteRulesBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView title;

  public final TextView message;

  /**
   * A CheckBox rather than a TextView, so checked state is available on this field.
   */
  public final CheckBox rulesCheck;

  public final TextView rulesOne;

  public final TextView rulesTwo;

  public final TextView links;

  public final Button declineButton;

  public final Button acceptButton;

  /**
   * Public and unchecked; any views passed here, null included, are stored as given, while bind
   * guarantees all eight exist.
   */
  public ActivitySiteRulesBinding(final LinearLayout root,
      final TextView title,
      final TextView message,
      final CheckBox rulesCheck,
      final TextView rulesOne,
      final TextView rulesTwo,
      final TextView links,
      final Button declineButton,
      final Button acceptButton) {
    this.root = root;
    this.title = title;
    this.message = message;
    this.rulesCheck = rulesCheck;
    this.rulesOne = rulesOne;
    this.rulesTwo = rulesTwo;
    this.links = links;
    this.declineButton = declineButton;
    this.acceptButton = acceptButton;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ActivitySiteRulesBinding inflate(final LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and its layout_ attributes have no parent
    // to generate layout params from.
    return inflate(inflater, null, false);
  }

  public static ActivitySiteRulesBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_site_rules, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ActivitySiteRulesBinding bind(final View rootView) {
    // Shared by every lookup and read only on the failure path.
    int id;
    missingId: {
      // Lookups stop at the first null, so if title and accept_button are both absent only title
      // is named; once it is restored, the next bind reports accept_button.
      id = R.id.title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.message;
      final TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.rules_check;
      final CheckBox rulesCheck = ViewBindings.findChildViewById(rootView, id);
      if (rulesCheck == null) {
        break missingId;
      }
      id = R.id.rules_one;
      final TextView rulesOne = ViewBindings.findChildViewById(rootView, id);
      if (rulesOne == null) {
        break missingId;
      }
      id = R.id.rules_two;
      final TextView rulesTwo = ViewBindings.findChildViewById(rootView, id);
      if (rulesTwo == null) {
        break missingId;
      }
      id = R.id.links;
      final TextView links = ViewBindings.findChildViewById(rootView, id);
      if (links == null) {
        break missingId;
      }
      id = R.id.decline_button;
      final Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }
      id = R.id.accept_button;
      final Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }
      return new ActivitySiteRulesBinding((LinearLayout) rootView, title, message, rulesCheck, rulesOne, rulesTwo, links, declineButton, acceptButton);
    }
    // getResourceName converts the numeric ID to its full resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
