/*
 * On click, casts the stored AdvertActionListener to UserAdvertsFragment and calls
 * openPremiumForAdvert with the stored advert id. PromoteUserAdvertModel attaches two of these,
 * with classId 0 and 1, to its send-request buttons.
 */
package by.dorrinix.ab.epoxy_holders.advert;

import by.dorrinix.ab.epoxy_holders.user_advert_action.AdvertActionListener;
import android.view.View;

import by.dorrinix.ab.activity.profile.user_adverts.UserAdvertsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertIdClickListener implements View.OnClickListener {
    public final int classId;
    public final AdvertActionListener listener;
    public final String advertId;

    /**
     * The listener must be a UserAdvertsFragment, or the cast in onClick throws
     * ClassCastException.
     */
    public AdvertIdClickListener(AdvertActionListener listener, String advertId, int classId) {
        this.classId = classId;
        this.listener = listener;
        this.advertId = advertId;
    }

    @Override
    public final void onClick(View view) {
        int classId = this.classId;
        String advertId = this.advertId;
        AdvertActionListener advertActionListener = this.listener;
        // Case 0 and every other classId run the same steps. A null listener or id fails the
        // Intrinsics checks and throws before the cast is reached.
        switch (classId) {
            case 0:
                Intrinsics.checkNotNullParameter(advertActionListener, "$listener");
                Intrinsics.checkNotNullParameter(advertId, "$advertId");
                ((UserAdvertsFragment) advertActionListener).openPremiumForAdvert(advertId);
                break;
            default:
                Intrinsics.checkNotNullParameter(advertActionListener, "$listener");
                Intrinsics.checkNotNullParameter(advertId, "$advertId");
                ((UserAdvertsFragment) advertActionListener).openPremiumForAdvert(advertId);
                break;
        }
    }
}
