/*
 * Holds the views of the equipment multiple choice screen: a toolbar from an included layout, a
 * list and an accept control under a LinearLayout root. inflate builds the tree and hands it to
 * bind, which finds each view by id and wraps the toolbar in its own ToolbarBinding. The first id
 * with no matching view is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;

/**
 * View binding of layout/activity_equipment_multiple_choice.xml.
 */
public final class EquipmentMultipleChoiceBinding implements ViewBinding {
  public final LinearLayout root;

  public final ToolbarBinding toolbar;

  public final RecyclerView recycler;

  /**
   * Typed as a TextView, not a Button, and found under the id button_accept.
   */
  public final TextView buttonAccept;

  public EquipmentMultipleChoiceBinding(final LinearLayout root,
      final ToolbarBinding toolbar,
      final RecyclerView recycler,
      final TextView buttonAccept) {
    this.root = root;
    this.toolbar = toolbar;
    this.recycler = recycler;
    this.buttonAccept = buttonAccept;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static EquipmentMultipleChoiceBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EquipmentMultipleChoiceBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Inflated detached, with parent used for layout params; it is attached below only if
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_equipment_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static EquipmentMultipleChoiceBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Looked up as a plain View and null-checked first, so ToolbarBinding.bind is never handed
      // null.
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      final ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
      // id moves on only after the toolbar is wrapped, so from here a miss reports recycler or
      // button_accept instead.
      id = R.id.recycler;
      final RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.button_accept;
      final TextView buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new EquipmentMultipleChoiceBinding((LinearLayout) rootView, toolbar, recycler, buttonAccept);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
