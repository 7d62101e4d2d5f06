package io.reactivex.rxjava3.internal.operators.observable;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import by.dorrinix.ab.activity.create_review.CreateReviewActivity;
import by.dorrinix.ab.activity.favorites.FavoritesActivity;
import by.dorrinix.ab.epoxy_holders.advert.AdvertAction;
import by.dorrinix.ab.repository.model.car_review.CarReview;

import java.util.Locale;

import mode.CreateMode;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The app's reach to its component and the intents of a few screens, and the small objects built
 * by mode: 0 an advert action and HTTP log sink that do nothing, 6 a plain lock, 10 a word cursor over a text.
 */
public final class p0 implements AdvertAction, HttpLoggingInterceptor.Logger {

    /**
     * The application hands out its component through this.
     */
    public interface ComponentSource {
        Object a();

        default Object component() {
            return a();
        }
    }

    public final int mode;
    public final CharSequence text;
    public final int end;
    public final Locale locale;

    public p0(int mode) {
        this(mode, 0);
    }

    public p0(int mode, int unused) {
        this.mode = mode;
        this.text = null;
        this.end = 0;
        this.locale = null;
    }

    public p0(CharSequence text, int end, Locale locale) {
        this.mode = 10;
        this.text = text;
        this.end = end;
        this.locale = locale;
    }

    @Override
    public void perform() {
    }

    @Override
    public void log(String message) {
    }

    /**
     * The component source of the application the context belongs to.
     */
    public static ComponentSource L(Context context) {
        return (ComponentSource) context.getApplicationContext();
    }

    /**
     * Favourites, on the saved searches tab when openSearches is set.
     */
    public static Intent v(Context context, boolean openSearches) {
        Intent intent = new Intent(context, FavoritesActivity.class);
        intent.putExtra("FavoritesActivity.EXTRAS_OPEN_SEARCHES", openSearches);
        return intent;
    }

    /**
     * The review editor for a new review.
     */
    public static Intent r(Context context) {
        Intent intent = new Intent(context, CreateReviewActivity.class);
        intent.putExtra("MODE", CreateMode.REVIEW_CREATION);
        return intent;
    }

    /**
     * The review editor for the given review.
     */
    public static Intent t(Context context, CarReview review) {
        Intent intent = new Intent(context, CreateReviewActivity.class);
        intent.putExtra("MODE", CreateMode.REVIEW_MODIFICATION);
        intent.putExtra("REVIEW", (Parcelable) review);
        return intent;
    }
}
