package by.dorrinix.ab.fcm.event;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import advert.seller.AdvertState;

import by.dorrinix.abtest.util.FragmentHelper;
import by.dorrinix.authentication.core.entity.SocialUser;
import by.dorrinix.authentication.feature.social_register.SocialRegisterActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * An event posted on the app's bus (analytics.AnalyticsTracker), told apart by its kind (15 a
 * Facebook sign-in tap, 16 a VK one), with the small static helpers its callers share.
 */
public final class AnalyticsEvent {
    public final int kind;
    public final int value;

    public AnalyticsEvent(int kind) {
        this(kind, 0);
    }

    public AnalyticsEvent(int kind, int value) {
        this.kind = kind;
        this.value = value;
    }

    /** The url of an advert photo (its sizes by name): the original, else the largest given. */
    public static String getUrl(Map photo) {
        for (String size : new String[]{"original", "1900x1180", "800x800", "600x370", "380x240"}) {
            Object url = photo.get(size);
            if (url != null) {
                return url.toString();
            }
        }
        return null;
    }

    /** An advert's photos as the photo storage keeps them: each one's urls by size name. */
    public static List fromPhotos(List photos) {
        return photos != null ? app.reviews.PhotosDownloaderHolder.convertImages(photos) : new ArrayList();
    }

    /** The fragment container of an activity. */
    public static FragmentHelper fragments(FragmentActivity activity) {
        return new FragmentHelper(activity);
    }

    /** An empty advert draft: a car and a seller with their defaults (km, calls 9 to 21, USD). */
    public static AdvertState newAdvertState() {
        return new AdvertState(null, new advert.seller.AdvertStateCar(null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 8388607),
                null, new advert.seller.AdvertSellerState(null, null, null, null, null, null, null, null, null, 16383));
    }

    /** The draft an edited advert starts from before its own values are laid over it. */
    public static AdvertState defaultAdvert() {
        return newAdvertState();
    }

    /** Opens registration with a social account that has no account here yet. */
    public static Intent newSocialRegisterIntent(Context context, String sessionId, SocialUser socialUser, Enum<?> socialType) {
        Intent intent = new Intent(context, SocialRegisterActivity.class);
        intent.putExtra(SocialRegisterActivity.SESSION_ID, sessionId);
        intent.putExtra(SocialRegisterActivity.SOCIAL_USER, socialUser);
        intent.putExtra(SocialRegisterActivity.SOCIAL_TYPE, socialType != null ? socialType.name() : null);
        return intent;
    }
}
