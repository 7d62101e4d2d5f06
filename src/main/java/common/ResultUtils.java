package common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import by.dorrinix.ab.activity.review.ReviewDetailsActivity;

import java.util.List;
import java.util.Random;

import kotlin.ranges.IntRange;

/**
 * The app's small checks and conversions: argument checks, decimal text to a number, the room a
 * set needs, a random number in a range, and the intent of a review's screen.
 */
public final class ResultUtils {

    private ResultUtils() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static <T> T requireNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void checkArgument(String message, boolean holds) {
        if (!holds) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * The number the text holds, or null when it holds none.
     */
    public static Float toFloatOrNull(CharSequence text, Object unused) {
        if (text == null) {
            return null;
        }
        try {
            String value = text.toString().trim();
            return value.isEmpty() ? null : Float.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Float parseFloatOrNull(CharSequence text, Object unused) {
        return toFloatOrNull(text, unused);
    }

    public static Float parseFloat(CharSequence text, Object unused) {
        return toFloatOrNull(text, unused);
    }

    /**
     * A decimal written with the device's separator, with a point instead, e.g. "12,50" gives
     * "12.50".
     */
    public static String formatDecimal(String text) {
        return text.replace(',', '.');
    }

    /**
     * The capacity of a hash set or map that holds count entries without growing.
     */
    public static int mapCapacity(int count) {
        if (count < 3) {
            return count + 1;
        }
        if (count < (1 << 30)) {
            return (int) (count / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static int nextInt(Random random, IntRange range) {
        int first = range.getFirst();
        int last = range.getLast();
        if (last < first) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        return first + random.nextInt(last - first + 1);
    }

    /**
     * The list of image transformations a request applies, in order.
     */
    public static <T> List<T> toTransformations(List<T> transformations) {
        return transformations;
    }

    /**
     * Injects the screen's members through the application's Dagger injector (its debug menu
     * injector, presenter providers and account model), before the screen's onCreate reads them.
     */
    public static void install(Activity activity) {
        dagger.android.AndroidInjection.inject(activity);
    }

    public static Intent createIntent(int reviewId, Context context) {
        return new Intent(context, ReviewDetailsActivity.class).putExtra("REVIEW_ID", reviewId);
    }

    public static Intent createReviewIntent(int reviewId, Context context) {
        return createIntent(reviewId, context);
    }

    public static Intent reviewDetailsIntent(int reviewId, Context context) {
        return createIntent(reviewId, context);
    }
}
