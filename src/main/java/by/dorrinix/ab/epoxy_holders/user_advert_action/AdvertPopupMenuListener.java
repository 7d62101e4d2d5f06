/*
 * Dispatches the items of an advert's popup menu (close, edit and open) to the owning fragment.
 * The listener must be a UserAdvertsFragment, because every branch casts it before using its
 * myAdsMode flag, presenter, context or paymentLauncher. Every branch returns true, including
 * unknown item ids, so the click always counts as consumed.
 */
package by.dorrinix.ab.epoxy_holders.user_advert_action;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import by.dorrinix.advert.R;
import by.dorrinix.advert.activity.AdvertCreationActivity;
import by.dorrinix.ab.activity.profile.user_adverts.UserAdvertsClickListener;
import by.dorrinix.ab.activity.profile.user_adverts.UserAdvertsFragment;
import by.dorrinix.ui.custom_dialog.CustomDialogBuilder;

import mode.CreateMode;
import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertShortEntity;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final AdvertMenuListener listener;
    public final AdvertEntity advert;

    public AdvertPopupMenuListener(AdvertMenuListener advertMenuListener, AdvertEntity advertEntity) {
        this.listener = advertMenuListener;
        this.advert = advertEntity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AdvertMenuListener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        AdvertEntity advert = this.advert;
        Intrinsics.checkNotNullParameter(advert, "$advert");
        int itemId = menuItem.getItemId();
        String advId = advert.id;
        // Closing does nothing in myAdsMode. Otherwise a premium advert goes through a
        // confirmation dialog, and any other advert goes straight to refreshAdvert.
        if (itemId == R.id.close_advert) {
            UserAdvertsFragment fragment = (UserAdvertsFragment) listener;
            if (!fragment.myAdsMode) {
                AdvertShortEntity shortEntity = advert.shortEntity;
                // Comparing with areEqual against Boolean.TRUE means a null isPremium counts as
                // not premium, the same as a null shortEntity.
                if (shortEntity != null && Intrinsics.areEqual(shortEntity.isPremium, Boolean.TRUE)) {
                    // Premium adverts ask for confirmation before closing.
                    Context context = fragment.getContext();
                    // Returning early skips refreshAdvert. The dialog's positive button instead
                    // hands the fragment, the advert id and code 1 to UserAdvertsClickListener.
                    // With no context, no dialog is shown and nothing happens.
                    if (context != null) {
                        CustomDialogBuilder builder = new CustomDialogBuilder(context);
                        builder.setMessage(R.string.close_premium_advert_confirm_message);
                        builder.setPositiveButton(R.string.button_close, new UserAdvertsClickListener(fragment, advId, 1));
                        builder.setNegativeButton(R.string.button_cancel);
                        builder.create().show();
                    }
                    return true;
                }
                fragment.getPresenter().refreshAdvert(advId);
            }
        } else if (itemId == R.id.edit_advert) {
            UserAdvertsFragment fragment = (UserAdvertsFragment) listener;
            Context context = fragment.getContext();
            if (context != null) {
                // This is the same editor launch as the edit button in AdvertActionClickListener,
                // and it is skipped when the fragment has no context.
                Intent intent = AdvertCreationActivity.createIntent(context, "modification", CreateMode.ADVERT_MODIFICATION);
                intent.putExtra("advert_id", advId);
                fragment.paymentLauncher.launch(intent);
            }
        } else if (itemId == R.id.open_advert) {
            UserAdvertsFragment fragment = (UserAdvertsFragment) listener;
            // Like action 0 of AdvertActionClickListener, this calls removeAdvert and is ignored
            // in myAdsMode.
            if (!fragment.myAdsMode) {
                fragment.getPresenter().removeAdvert(advId);
            }
        }

        return true;
    }
}
