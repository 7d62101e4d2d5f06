/*
 * Shared Epoxy controller base type for the review-filter range controllers.
 */
package by.dorrinix.ab.activity.reviews_filter.`object`.controller

import com.airbnb.epoxy.EpoxyController

abstract class BaseFilterRangeController : EpoxyController()
