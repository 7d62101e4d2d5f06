/*
 * Empty abstract EpoxyController that is the common supertype of both review-filter array
 * controllers.
 */
package by.dorrinix.ab.activity.reviews_filter.array.controller

import com.airbnb.epoxy.EpoxyController

abstract class BaseReviewFilterArrayController : EpoxyController() {
}
