/*
 * Holds the views of a searchable list screen: a LinearLayout root, the RecyclerView, and the
 * search field with its TextInputLayout container. It also holds nested ErrorBinding and
 * ToolbarBinding objects for the error and toolbar parts.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.ErrorBinding;
import app.binding.ToolbarBinding;
import by.dorrinix.core.common.widget.TextInputEditTextAutofill;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of layout/activity_recycler_search.xml.
 */
public final class ActivityRecyclerSearchBinding implements ViewBinding {
  public final LinearLayout root;

  public final RecyclerView recycler;

  public final TextInputEditTextAutofill search;

  public final TextInputLayout searchContainer;

  public final ErrorBinding viewError;

  public final ToolbarBinding viewToolbar;

  /**
   * Only stores what it is given and checks nothing, so any null passed in stays null in the
   * field.
   */
  public ActivityRecyclerSearchBinding(final LinearLayout root,
      final RecyclerView recycler,
      final TextInputEditTextAutofill search,
      final TextInputLayout searchContainer,
      final ErrorBinding viewError,
      final ToolbarBinding viewToolbar) {
    this.root = root;
    this.recycler = recycler;
    this.search = search;
    this.searchContainer = searchContainer;
    this.viewError = viewError;
    this.viewToolbar = viewToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
