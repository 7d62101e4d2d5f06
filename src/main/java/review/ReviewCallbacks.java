/*
 * Single type that joins the short and detail review listener interfaces and adds no members of
 * its own.
 */
package review;

import reviews.ReviewDetailListener;
import app.advert.reviews.ReviewShortListener;

public interface ReviewCallbacks extends ReviewShortListener, ReviewDetailListener {
}
