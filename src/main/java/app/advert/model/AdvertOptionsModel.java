/*
 * Combines eight interfaces for advert and review callbacks, views and hosts into one type and
 * adds no members of its own, so a single implementation can be passed wherever any of those roles
 * is expected.
 */
package app.advert.model;

import by.dorrinix.ab.activity.advert.controller.model.AdvertActionHandler;
import by.dorrinix.ab.activity.advert.controller.model.AdvertActivityHost;
import by.dorrinix.ab.activity.advert.controller.model.AdvertCallback;
import by.dorrinix.ab.activity.advert.controller.model.AdvertReviewModel;
import by.dorrinix.ab.activity.advert.controller.model.AdvertScreen;
import by.dorrinix.ab.activity.advert.controller.model.AdvertView;
import by.dorrinix.ab.activity.advert.controller.model.ModelCallback;
import by.dorrinix.ab.epoxy_holders.review.ReviewCallbacks;

public interface AdvertOptionsModel extends AdvertCallback, AdvertView, AdvertActionHandler, AdvertScreen, AdvertActivityHost, ModelCallback, ReviewCallbacks, AdvertReviewModel {
}
