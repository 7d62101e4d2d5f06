/*
 * Handles clicks on the premium promotion screen for one of two actions fixed at construction.
 * Action 0 opens ProfileActivity and finishes the current activity. Any other value asks the
 * activity's presenter to load the adverts count.
 */
package by.dorrinix.ab.activity.premium_promotion;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import by.dorrinix.ab.activity.profile.ProfileActivity;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumPromotionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 navigates to the profile, anything else calls
     * loadAdvertsCount on the presenter.
     */
    public final int action;
    public final PremiumPromotionActivity activity;

    public PremiumPromotionClickListener(PremiumPromotionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int zero;
        switch (this.action) {
            case 0:
                zero = PremiumPromotionActivity.ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intent intent = new Intent(this.activity, ProfileActivity.class);
                // Both extras are put as explicit nulls, cast so that the Parcelable and
                // Serializable putExtra overloads are chosen.
                intent.putExtra("PROFILE", (Parcelable) null);
                intent.putExtra("PROFILE_TAB", (Serializable) null);
                this.activity.startActivity(intent);
                this.activity.finish();
                return;
            default:
                zero = PremiumPromotionActivity.ZERO;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                PremiumPromotionPresenter premiumPromotionPresenter = this.activity.presenter;
                // The presenter field must be set before this action is clicked; if it is still
                // null, an uninitialized-property exception is thrown.
                if (premiumPromotionPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                premiumPromotionPresenter.loadAdvertsCount();
                return;
        }
    }
}
