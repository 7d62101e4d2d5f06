/*
 * Handles taps on the two buttons of an advert action row. The listener is built with an action
 * code, and onClick branches on that code. One branch asks the fragment's presenter to remove the
 * advert, and the other opens the advert editor. The listener passed in must be a
 * UserAdvertsFragment, because both branches cast it before reading its myAdsMode flag, presenter,
 * context or paymentLauncher.
 */
package by.dorrinix.ab.epoxy_holders.user_advert_action;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import by.dorrinix.advert.activity.AdvertCreationActivity;
import by.dorrinix.ab.activity.profile.user_adverts.UserAdvertsFragment;

import mode.CreateMode;
import app.advert.entity.AdvertEntity;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertActionClickListener implements View.OnClickListener {
    // 0 opens the advert, any other value opens its editor.
    public final int action;
    public final AdvertActionListener listener;
    public final AdvertEntity advert;

    public AdvertActionClickListener(AdvertActionListener listener, AdvertEntity advert, int action) {
        this.action = action;
        this.listener = listener;
        this.advert = advert;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        AdvertActionListener advertActionListener = this.listener;
        AdvertEntity advertEntity = this.advert;
        // Code 0 calls removeAdvert with the advert id, but only when the fragment is not in
        // myAdsMode; in myAdsMode the tap does nothing.
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(advertActionListener, "$listener");
                Intrinsics.checkNotNullParameter(advertEntity, "$advert");
                UserAdvertsFragment userAdvertsFragment = (UserAdvertsFragment) advertActionListener;
                if (!userAdvertsFragment.myAdsMode) {
                    userAdvertsFragment.getPresenter().removeAdvert(advertEntity.id);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(advertActionListener, "$listener");
                Intrinsics.checkNotNullParameter(advertEntity, "$advert");
                UserAdvertsFragment userAdvertsFragment = (UserAdvertsFragment) advertActionListener;
                // A fragment with no context returns null here, and the tap is then ignored.
                // Otherwise the editor starts in modification mode with the advert id as the
                // "advert_id" extra, launched through the fragment's paymentLauncher.
                Context context = userAdvertsFragment.getContext();
                if (context != null) {
                    Intent intent = AdvertCreationActivity.createIntent(context, "modification", CreateMode.ADVERT_MODIFICATION);
                    intent.putExtra("advert_id", advertEntity.id);
                    userAdvertsFragment.paymentLauncher.launch(intent);
                    return;
                }
                return;
            }
        }
    }
}
