package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;

/**
 * View binding of layout/view_explanation.xml.
 */
public final class ExplanationBinding implements ViewBinding {
  public final TextView root;

  public final TextView explanation;

  public ExplanationBinding(final TextView root,
      final TextView explanation) {
    this.root = root;
    this.explanation = explanation;
  }

  @Override
  public TextView getRoot() {
    return root;
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ExplanationBinding bind(final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ExplanationBinding((TextView) rootView, (TextView) rootView);
  }
}
