/*
 * Holds typed references to a CoordinatorLayout root, the apply and close images, the bold,
 * heading and italic check boxes, and a SelectableEditText named review.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import by.dorrinix.ab.widget.edittext.SelectableEditText;

/**
 * View binding of layout/activity_type_review.xml; TypeReviewActivity's ActivityBindingFactory
 * inflates it and finds the views.
 */
public final class ActivityTypeReviewBinding implements ViewBinding {
  public final CoordinatorLayout root;

  public final ImageView apply;

  public final CheckBox cbBold;

  public final CheckBox cbHeading;

  public final CheckBox cbItalic;

  public final ImageView close;

  public final SelectableEditText review;

  /**
   * Stores the given views with no null or type checks. This class has no bind, so whoever builds
   * it must supply every view.
   */
  public ActivityTypeReviewBinding(final CoordinatorLayout root,
      final ImageView apply,
      final CheckBox cbBold,
      final CheckBox cbHeading,
      final CheckBox cbItalic,
      final ImageView close,
      final SelectableEditText review) {
    this.root = root;
    this.apply = apply;
    this.cbBold = cbBold;
    this.cbHeading = cbHeading;
    this.cbItalic = cbItalic;
    this.close = close;
    this.review = review;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }
}
