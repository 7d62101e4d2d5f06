package comment;

import android.view.View;

import kotlin.reflect.KProperty;
import by.dorrinix.ab.epoxy_holders.review.ReviewFieldHolder;
import by.dorrinix.ab.epoxy_holders.review.review_rating.details.ReviewRatingDetailsHolder;
import by.dorrinix.ab.epoxy_holders.review.review_rating.listing.ReviewRatingListingHolder;

/**
 * Kind picks which holder's property table is read. Kinds 0, 1 and 2 are matched, and every other
 * value reads the listing holder's table.
 */
public final class ReviewListClickListener implements View.OnClickListener {
  public final int kind;

  public ReviewListClickListener(int kind) {
    this.kind = kind;
  }

  // Only reads a holder's property table; the click has no other effect.
  @Override
  public final void onClick(final View view) {
    /* Left out: reads the holders' Kotlin delegated-property tables, which Java can't reach; the reads had no effect.
    final KProperty[] properties;
    // Negative or unknown kinds land in default rather than failing.
    switch (this.kind) {
      case 0:
        properties = AdvertSellerFieldNineSupplier.marksLazy;
        break;
      case 1:
        properties = ReviewFieldHolder.properties;
        break;
      case 2:
        properties = ReviewRatingDetailsHolder.properties;
        break;
      default:
        properties = ReviewRatingListingHolder.properties;
        break;
    }
    */
  }
}
