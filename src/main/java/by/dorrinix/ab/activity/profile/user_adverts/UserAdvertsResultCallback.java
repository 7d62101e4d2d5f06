/*
 * Reacts to results from activities that the user adverts fragment launched, with the handling
 * chosen by kind. Kind 0 reloads the list from the start on RESULT_OK. Kind 1 applies a promotion
 * to the returned advert, or reloads if no id came back. Kind 2 and any other kind pass the
 * payment status and advert id extras to the fragment: kind 2 does so for any result code, the
 * others only on RESULT_OK.
 */
package by.dorrinix.ab.activity.profile.user_adverts;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import by.dorrinix.payment.core.payment.centrifuge.events.Status;

import event.AdvertUpdateEvent;

import analytics.AnalyticsTracker;

public final class UserAdvertsResultCallback implements ActivityResultCallback<ActivityResult> {
    // Selects which activity result this instance handles.
    public final int kind;
    public final UserAdvertsFragment fragment;

    public UserAdvertsResultCallback(UserAdvertsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult output) {
        // Shared by the branches that read the "advert_id" extra. It stays null when the result
        // carries no data or no such extra.
        String advertId = null;
        int kind = this.kind;
        UserAdvertsFragment userAdvertsFragment = this.fragment;
        switch (kind) {
            case 0:
                ActivityResult refreshResult = (ActivityResult) output;
                if (refreshResult.getResultCode() == Activity.RESULT_OK) {
                    userAdvertsFragment.getPresenter().reloadFromStart();
                    return;
                }
                return;
            case 1:
                ActivityResult creationResult = (ActivityResult) output;
                // Any result other than RESULT_OK, such as a cancel, is ignored.
                if (creationResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = creationResult.getData();
                    if (data != null) {
                        advertId = data.getStringExtra("advert_id");
                    }
                    // With an advert id, the update is tracked and the promotion applied to that
                    // advert; without one, the whole list is reloaded instead.
                    if (advertId != null) {
                        AnalyticsTracker.track(new AdvertUpdateEvent(advertId));
                        userAdvertsFragment.getPresenter().applyPromotion(advertId);
                        return;
                    }
                    userAdvertsFragment.getPresenter().reloadFromStart();
                    return;
                }
                return;
            case 2:
                ActivityResult subscriptionResult = (ActivityResult) output;
                // The result code is not checked here. A cancelled result therefore also reaches
                // handlePaymentStatus, with null status and id when no data is returned.
                Intent statusData = subscriptionResult.getData();
                Status status = statusData != null ? (Status) statusData.getParcelableExtra("PAYMENT_STATUS") : null;
                Intent idData = subscriptionResult.getData();
                if (idData != null) {
                    advertId = idData.getStringExtra("advert_id");
                }
                userAdvertsFragment.handlePaymentStatus(status, advertId);
                return;
            default:
                ActivityResult advertResult = (ActivityResult) output;
                // Same extraction as kind 2, but only for RESULT_OK.
                if (advertResult.getResultCode() == Activity.RESULT_OK) {
                    Intent paymentData = advertResult.getData();
                    Status paymentStatus = paymentData != null ? (Status) paymentData.getParcelableExtra("PAYMENT_STATUS") : null;
                    if (paymentData != null) {
                        advertId = paymentData.getStringExtra("advert_id");
                    }
                    userAdvertsFragment.handlePaymentStatus(paymentStatus, advertId);
                    return;
                }
                return;
        }
    }
}
