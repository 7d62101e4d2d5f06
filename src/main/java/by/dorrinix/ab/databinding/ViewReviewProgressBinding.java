/*
 * Binds a FrameLayout holding two progress layers and two count labels. bind resolves the four
 * children in a fixed order, back layer, minus count, plus count, then front layer, and stores
 * them as first through fourth. The first missing child ends binding with a NullPointerException
 * naming its id.
 */
package by.dorrinix.ab.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;

/**
 * View binding of layout/view_review_progress.xml.
 */
public final class ViewReviewProgressBinding implements ViewBinding {
  public final FrameLayout root;

  /**
   * The view found by R.id.progress_back.
   */
  public final View first;

  /**
   * The text found by R.id.minus_count.
   */
  public final TextView second;

  /**
   * The text found by R.id.plus_count.
   */
  public final TextView third;

  /**
   * The view found by R.id.progress_front.
   */
  public final View fourth;

  public ViewReviewProgressBinding(final FrameLayout root,
      final View first,
      final TextView second,
      final TextView third,
      final View fourth) {
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ViewReviewProgressBinding bind(final View rootView) {
    int id;
    missingId: {
      // The lookup order sets which id is reported: if both progress_back and progress_front are
      // absent, only progress_back is named.
      id = R.id.progress_back;
      final View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }
      id = R.id.minus_count;
      final TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }
      id = R.id.plus_count;
      final TextView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }
      id = R.id.progress_front;
      final View fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }
      return new ViewReviewProgressBinding((FrameLayout) rootView, first, second, third, fourth);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
