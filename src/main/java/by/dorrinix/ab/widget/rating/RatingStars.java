package by.dorrinix.ab.widget.rating;

import android.content.Context;

import androidx.core.content.ContextCompat;

import by.dorrinix.advert.R;

/**
 * The app's rating helpers (merged under this name by the minifier): the colour of a five-star
 * rating and the rating rounded for the stars.
 */
public final class RatingStars {

    private RatingStars() {
    }

    /** Red below 3, orange below 4, green from 4 up. */
    public static int colorFor(Context context, float rating) {
        int color;
        if (rating < 3.0F) {
            color = R.color.re_500;
        } else if (rating < 4.0F) {
            color = R.color.orange_700;
        } else {
            color = R.color.green_a700;
        }
        return ContextCompat.getColor(context, color);
    }

    /** The rating rounded to the nearest half star, within 0..5. */
    public static float roundToHalfStar(float rating) {
        float rounded = Math.round(rating * 2.0F) / 2.0F;
        return Math.max(0.0F, Math.min(5.0F, rounded));
    }
}
