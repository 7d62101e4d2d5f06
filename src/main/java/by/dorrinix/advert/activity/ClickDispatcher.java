package by.dorrinix.advert.activity;

import android.app.Activity;
import android.view.View;

import app.advert.options2.ZoomablePhotoHolder;

import by.dorrinix.ab.activity.create_review.CreateReviewActivity;
import by.dorrinix.ab.activity.create_review.first_step.FirstStepCreatingReviewFragment;
import by.dorrinix.ab.activity.location_site.CarLocationActivity;
import by.dorrinix.ab.activity.review.ReviewDetailsActivity;
import by.dorrinix.ab.activity.review.controller.model.ReviewAdvertsListener;

import io.reactivex.rxjava3.internal.operators.observable.p0;

import views.ViewFinder;

/**
 * The click listener of several screens and rows; mode selects what a click on the view does to
 * target: 0 the advert editor loads its step again, 4 the comment-on-moderation sheet closes,
 * 5 the review editor closes, 6 the review's first step loads again, 13 the car locations load
 * again, 17 the review loads again, 19 the review's adverts header opens all reviews, 21 the new
 * review promo opens the review editor, 25 a full-screen photo loads again.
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
            case 13:
                ((CarLocationActivity) target).getPresenter().loadLocations();
                return;
            case 17:
                ((ReviewDetailsActivity) target).getPresenter().loadReview();
                return;
            case 19:
                ((ReviewAdvertsListener) target).onAllReviewsClick();
                return;
            case 21:
                Activity promo = (Activity) target;
                promo.startActivity(p0.r(promo));
                promo.finish();
                return;
            case 25:
                ((ZoomablePhotoHolder) target).loadImage();
                return;
            default:
                throw new IllegalStateException("mode " + mode);
        }
    }
}
