/*
 * Turns a click into one of two presenter actions on the advert screen, picked by the integer
 * given at construction: 0 offers sharing of the advert's web link, and any other value toggles
 * the wishlist. The handler is reached only through a cast to AdvertActivity, so it must be one. A
 * null handler makes the click do nothing in either case.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import android.view.View;

import by.dorrinix.ab.activity.advert.AdvertActivity;
import by.dorrinix.ab.activity.advert.AdvertPresenter;
import by.dorrinix.ab.activity.advert.AdvertView;
import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertShortEntity;

public final class AdvertClickListener implements View.OnClickListener {
    /**
     * 0 selects sharing; every other value, including negatives, selects the wishlist toggle.
     */
    public final int action;
    public final AdvertActionHandler handler;

    public AdvertClickListener(AdvertActionHandler advertActionHandler, int i) {
        this.action = i;
        this.handler = advertActionHandler;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AdvertActionHandler advertActionHandler = this.handler;
        switch (i) {
            case 0:
                if (advertActionHandler != null) {
                    AdvertPresenter requirePresenter = ((AdvertActivity) advertActionHandler).requirePresenter();
                    AdvertEntity advertEntity = requirePresenter.getAdvert();
                    if (advertEntity != null) {
                        AdvertShortEntity shortEntity = advertEntity.shortEntity;
                        if (shortEntity != null) {
                            String str2 = shortEntity.webUrl;
                            // Sharing is offered only when the advert has a web link
                            if (str2 != null && str2.length() > 0) {
                                // The URL is read again from the presenter rather than reusing
                                // str2; it is null only if the advert or its short entity is gone
                                // on this second read.
                                AdvertView viewState = requirePresenter.getViewState();
                                AdvertEntity advertEntity2 = requirePresenter.getAdvert();
                                AdvertShortEntity shortEntity2;
                                String str;
                                if (advertEntity2 != null && (shortEntity2 = advertEntity2.shortEntity) != null) {
                                    str = shortEntity2.webUrl;
                                } else {
                                    str = null;
                                }
                                viewState.setUpSharing(str);
                            }
                        }
                    }
                }
                return;
            // Any action other than 0 lands here, so a mistyped action code toggles the wishlist
            // instead of failing.
            default:
                if (advertActionHandler != null) {
                    ((AdvertActivity) advertActionHandler).requirePresenter().toggleWishlist();
                }
                return;
        }
    }
}
