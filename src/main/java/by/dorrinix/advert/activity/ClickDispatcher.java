package by.dorrinix.advert.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import adverts.OptionsListFragment;

import analytics.AnalyticsTracker;

import app.advert.options.OptionsAdapter;
import app.advert.options.PlainOptionViewHolder;
import app.advert.options.ZoomablePhotoHolder;
import app.events.ReviewFilterScreenEvent;
import app.events.ReviewsTab;

import by.dorrinix.ab.activity.create_review.CreateReviewActivity;
import by.dorrinix.ab.activity.create_review.first_step.FirstStepCreatingReviewFragment;
import by.dorrinix.ab.activity.location_site.CarLocationActivity;
import by.dorrinix.ab.activity.review.ReviewDetailsActivity;
import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesFragment;
import by.dorrinix.ab.activity.review.controller.model.ImageListenerCallback;
import by.dorrinix.ab.activity.review.controller.model.ReviewAdvertsListener;
import by.dorrinix.ab.activity.review.controller.model.ReviewPhotoHolder;
import by.dorrinix.ab.activity.reviews_filter.options_list.ReviewsFilterOptionFragment;
import by.dorrinix.ab.activity.subscriptions.SubscriptionsActivity;
import by.dorrinix.ab.repository.model.car_review.ReviewImage;

import comment.CommentHolder;

import io.reactivex.rxjava3.internal.operators.observable.p0;

import java.util.ArrayList;

import views.ViewFinder;

/**
 * The click listener of several screens and rows; mode selects what a click on the view does to
 * target: 0 the advert editor loads its step again, 4 the comment-on-moderation sheet closes,
 * 5 the review editor closes, 6 the review's first step loads again, 12 the empty saved searches
 * open the adverts, 13 the car locations load again, 17 the review loads again, 18 the review's
 * other reviews header opens the review listing, 19 the review's adverts header opens all reviews,
 * 20 a review photo opens the photos full-screen, 21 the new review promo opens the review editor,
 * 23 the reviews filter's order row opens the order choice, 24 the subscriptions load again,
 * 25 a full-screen photo loads again, 26 the adverts filter's order row opens the order choice,
 * 29 a comment's author name opens the author's profile.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ClickDispatcher(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((AdvertCreationActivity) target).initStep();
                return;
            case 4:
                ViewFinder.finishWithoutAnimation((Activity) target);
                return;
            case 5:
                ((CreateReviewActivity) target).finish();
                return;
            case 6:
                ((FirstStepCreatingReviewFragment) target).getPresenter().loadCarReview(true);
                return;
            case 12:
                ((FavoriteSearchesFragment) target).getPresenter().getViewState().startAdvertsScreen();
                return;
            case 13:
                ((CarLocationActivity) target).getPresenter().loadLocations();
                return;
            case 17:
                ((ReviewDetailsActivity) target).getPresenter().loadReview();
                return;
            case 18:
                ((ReviewDetailsActivity) target).onReviewListingClick();
                return;
            case 19:
                ((ReviewAdvertsListener) target).onAllReviewsClick();
                return;
            case 20:
                openReviewPhotos((ReviewPhotoHolder) target);
                return;
            case 21:
                Activity promo = (Activity) target;
                promo.startActivity(p0.r(promo));
                promo.finish();
                return;
            case 23:
                // The order has its own tab of the reviews filter, opened by its screen event.
                if (target != null) {
                    AnalyticsTracker.track(new ReviewFilterScreenEvent(ReviewsTab.ORDER, null, null, null, null));
                }
                return;
            case 24:
                ((SubscriptionsActivity) target).getPresenter().loadFeatures();
                return;
            case 25:
                ((ZoomablePhotoHolder) target).loadImage();
                return;
            case 26: {
                PlainOptionViewHolder holder = (PlainOptionViewHolder) target;
                ((OptionsListFragment) holder.listener).openOptionScreen(OptionsAdapter.optionForType(holder.getItemViewType()));
                return;
            }
            case 29:
                ((CommentHolder) target).onCommentClick();
                return;
            default:
                throw new IllegalStateException("mode " + mode);
        }
    }

    /**
     * The review's photos in the full-screen pager, starting at the tapped one; a photo without an
     * original keeps its place as an empty address.
     */
    private static void openReviewPhotos(ReviewPhotoHolder holder) {
        ImageListenerCallback callback = (ImageListenerCallback) holder.getListener();
        if (callback == null) {
            return;
        }
        ArrayList<String> photos = new ArrayList<>();
        if (callback.images != null) {
            for (ReviewImage image : callback.images) {
                photos.add(image.original != null ? image.original : "");
            }
        }
        Activity activity = (Activity) callback.listener;
        Intent intent = new Intent(activity, AdvertPhotosActivity.class);
        intent.putStringArrayListExtra("advert_photos", photos);
        intent.putExtra("advert_photos_position", holder.getPosition());
        activity.startActivity(intent);
    }
}
