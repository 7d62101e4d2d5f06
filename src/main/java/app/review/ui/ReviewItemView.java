/*
 * Merges four listener interfaces into one type, so a single object can be passed wherever any of
 * the review item callbacks is expected.
 */
package app.review.ui;

import by.dorrinix.ab.activity.review.controller.model.ReviewAdvertsListener;
import by.dorrinix.ab.epoxy_holders.review.ReviewCallbacks;
import by.dorrinix.ab.epoxy_holders.review.review_rating.listing.ReviewRatingListingListener;

import chat.FooterClickListener;

public interface ReviewItemView extends
        ReviewAdvertsListener,
        ReviewCallbacks,
        FooterClickListener,
        ReviewRatingListingListener
{}
