/*
 * Names ReviewAdvertListener under a second type without adding members.
 */
package review.decor;

import by.dorrinix.ab.activity.review.controller.model.ReviewAdvertListener;

public interface ReviewModel extends ReviewAdvertListener {
}
