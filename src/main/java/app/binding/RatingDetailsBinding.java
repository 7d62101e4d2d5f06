/*
 * Holds the views of the rating details screen under a HaulerView root. These are two titles, a
 * rating star and text, a quality list, and an icon and text pair for each of advantages and
 * limitations. inflate builds the tree and passes it to bind, which checks ten children in a fixed
 * order and throws NullPointerException naming the first id with no view. Only when all ten are
 * found is the binding made, with the root serving as both root and dragLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.futured.hauler.HaulerView;
import by.dorrinix.advert.R;

/**
 * View binding of layout/activity_rating_details.xml.
 */
public final class RatingDetailsBinding implements ViewBinding {
  public final HaulerView root;

  /**
   * The same object as root.
   */
  public final HaulerView dragLayout;

  public final CoordinatorLayout snackbarContent;

  public final TextView reviewTitle;

  public final TextView carTitle;

  public final ImageView ratingStar;

  public final TextView ratingText;

  public final RecyclerView qualityRecycler;

  public final ImageView advantageIcon;

  public final TextView advantages;

  public final ImageView limitationIcon;

  public final TextView limitations;

  /**
   * Takes twelve arguments, root and dragLayout first. Several neighbours share a type, such as
   * reviewTitle and carTitle, so swapping two arguments at a call site would still compile but
   * bind the wrong views.
   */
  public RatingDetailsBinding(final HaulerView root,
      final HaulerView dragLayout,
      final CoordinatorLayout snackbarContent,
      final TextView reviewTitle,
      final TextView carTitle,
      final ImageView ratingStar,
      final TextView ratingText,
      final RecyclerView qualityRecycler,
      final ImageView advantageIcon,
      final TextView advantages,
      final ImageView limitationIcon,
      final TextView limitations) {
    this.root = root;
    this.dragLayout = dragLayout;
    this.snackbarContent = snackbarContent;
    this.reviewTitle = reviewTitle;
    this.carTitle = carTitle;
    this.ratingStar = ratingStar;
    this.ratingText = ratingText;
    this.qualityRecycler = qualityRecycler;
    this.advantageIcon = advantageIcon;
    this.advantages = advantages;
    this.limitationIcon = limitationIcon;
    this.limitations = limitations;
  }

  @Override
  public HaulerView getRoot() {
    return root;
  }

  public static RatingDetailsBinding inflate(final LayoutInflater inflater) {
    // With no parent the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static RatingDetailsBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Inflated with attachToRoot false; the addView below attaches it when asked, and it throws if
    // parent is null then.
    final View root = inflater.inflate(R.layout.activity_rating_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static RatingDetailsBinding bind(final View rootView) {
    // id always holds the last id tried, which is the missing one when a break leaves the block.
    int id;
    missingId: {
      id = R.id.snackbarContent;
      final CoordinatorLayout snackbarContent = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContent == null) {
        break missingId;
      }
      id = R.id.review_title;
      final TextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }
      id = R.id.car_title;
      final TextView carTitle = ViewBindings.findChildViewById(rootView, id);
      if (carTitle == null) {
        break missingId;
      }
      id = R.id.rating_star;
      final ImageView ratingStar = ViewBindings.findChildViewById(rootView, id);
      if (ratingStar == null) {
        break missingId;
      }
      // Uses the id ratingText as the layout names it, camel case unlike the snake-case ids around
      // it.
      id = R.id.ratingText;
      final TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }
      // For example, if quality_recycler is missing, the five lookups before it have succeeded and
      // the break leaves id at R.id.quality_recycler. The message then ends with
      // ":id/quality_recycler", and the four lookups after it are never made.
      id = R.id.quality_recycler;
      final RecyclerView qualityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (qualityRecycler == null) {
        break missingId;
      }
      id = R.id.advantage_icon;
      final ImageView advantageIcon = ViewBindings.findChildViewById(rootView, id);
      if (advantageIcon == null) {
        break missingId;
      }
      id = R.id.advantages;
      final TextView advantages = ViewBindings.findChildViewById(rootView, id);
      if (advantages == null) {
        break missingId;
      }
      id = R.id.limitation_icon;
      final ImageView limitationIcon = ViewBindings.findChildViewById(rootView, id);
      if (limitationIcon == null) {
        break missingId;
      }
      id = R.id.limitations;
      final TextView limitations = ViewBindings.findChildViewById(rootView, id);
      if (limitations == null) {
        break missingId;
      }
      // rootView is cast to HaulerView twice; a root of another type throws ClassCastException
      // here, after all ten lookups have passed.
      return new RatingDetailsBinding((HaulerView) rootView, (HaulerView) rootView, snackbarContent, reviewTitle, carTitle, ratingStar, ratingText, qualityRecycler, advantageIcon, advantages, limitationIcon, limitations);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
