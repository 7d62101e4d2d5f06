/*
 * Binds the rules block, a LinearLayout with a check box and three texts, from an existing view.
 * The social-link bindings use it as a nested binding by calling bind on their rules_layout view.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;

/**
 * View binding of layout/view_rules.xml.
 */
public final class RulesLayoutBinding implements ViewBinding {
  public final LinearLayout root;

  /**
   * Holds the check box with ID rules_check.
   */
  public final CheckBox first;

  public final TextView rules;

  public final TextView rulesOne;

  public final TextView rulesTwo;

  public RulesLayoutBinding(final LinearLayout root,
      final CheckBox first,
      final TextView rules,
      final TextView rulesOne,
      final TextView rulesTwo) {
    this.root = root;
    this.first = first;
    this.rules = rules;
    this.rulesOne = rulesOne;
    this.rulesTwo = rulesTwo;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static RulesLayoutBinding bind(final View rootView) {
    int id;
    missingId: {
      // Checked first, so a missing rules_check is reported even when the three texts are missing
      // too.
      id = R.id.rules_check;
      final CheckBox first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }
      id = R.id.rules;
      final TextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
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
      // The cast needs a LinearLayout root; in the social-link bindings, that root is the view
      // found by ID rules_layout.
      return new RulesLayoutBinding((LinearLayout) rootView, first, rules, rulesOne, rulesTwo);
    }
    // Example: a rules block lacking rules_two throws with a message ending id/rules_two, after
    // the other three views are found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
