/*
 * Builds the Intent for a destination key. "my_reviews" and "my_adverts" open ProfileActivity on
 * the reviews or adverts tab, "review_search" opens ReviewListingActivity, and null or any other
 * key falls back to AdvertsIntents.createIntent.
 */
package by.dorrinix.ab.activity.generation;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import by.dorrinix.ab.activity.profile.ProfileActivity;
import by.dorrinix.ab.activity.profile.ProfileTab;
import by.dorrinix.ab.activity.review_listing.ReviewListingActivity;

import navigation.AdvertsIntents;

import kotlin.jvm.internal.Intrinsics;

public final class GenerationIntents {

    public static Intent createIntent(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (str != null) {
            // The case constants are matched against the key's hashCode, and each match is
            // confirmed with equals. A string with the same hash but different text breaks out to
            // the fallback.
            switch (str.hashCode()) {
                case -440583032:
                    if (str.equals("my_reviews")) {
                        return createProfileIntent(context, ProfileTab.REVIEWS, 2);
                    }
                    break;
                case 1192163439:
                    if (str.equals("review_search")) {
                        return new Intent(context, ReviewListingActivity.class);
                    }
                    break;
                case 1622987660:
                    if (str.equals("my_adverts")) {
                        return createProfileIntent(context, ProfileTab.ADVERTS, 2);
                    }
                    break;
            }
        }
        return AdvertsIntents.createIntent(context);
    }

    public static Intent createProfileIntent(Context context, ProfileTab profileTab, int flags) {
        // Bit 4 of flags drops the requested tab. For example, flags 2 gives 2 & 4 = 0, so the tab
        // is kept, as in both calls above, while flags 6 gives 4, so PROFILE_TAB is null.
        int defaultTab = flags & 4;
        if (defaultTab != 0) {
            profileTab = null;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, ProfileActivity.class);
        // The PROFILE extra is set to a null Parcelable in every Intent this method builds.
        intent.putExtra("PROFILE", (Parcelable) null);
        intent.putExtra("PROFILE_TAB", profileTab);
        return intent;
    }
}
