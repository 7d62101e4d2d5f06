package by.dorrinix.chat.feature.messaging;

import by.dorrinix.ab.activity.advert.AdvertView;
import by.dorrinix.ab.activity.advert.controller.AdvertController;
import by.dorrinix.ab.activity.adverts.controller.AdvertsController;
import by.dorrinix.ab.epoxy_holders.review.review_rating.listing.ReviewRatingListingListener;
import by.dorrinix.chat.feature.serviceChat.ServiceChatActivity;
import by.dorrinix.chat.feature.serviceChat.ServiceChatController;

import com.airbnb.epoxy.EpoxyController;

import app.review.AuthorTab;

import chat.FooterClickListener;

/**
 * The taps of the rows a controller builds, handed back to that controller's screen. The kind
 * names the controller: 0 the advert's details (its manufacturer rating header), 1 the adverts list
 * (the rating header with its author tabs), 2 the service chats (the list footer's retry).
 */
public class ManufacturerReviewsTabListener implements ReviewRatingListingListener, FooterClickListener {
    public final EpoxyController controller;
    public final int kind;

    public ManufacturerReviewsTabListener(EpoxyController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onTabSelected(AuthorTab tab) {
        switch (kind) {
            case 0:
                AdvertController advertController = (AdvertController) controller;
                advertController.setCurrentAuthorTab(tab);
                advertController.requestModelBuild();
                return;
            case 1:
                ((AdvertsController) controller).updateManufacturerTab(tab);
                return;
            default:
        }
    }

    @Override
    public final void onReviewsClicked() {
        switch (kind) {
            case 0:
                // The advert screen (AdvertActivity) is both the controller's listener and its view.
                Object screen = ((AdvertController) controller).getListener();
                if (screen != null) {
                    ((AdvertView) screen).showReviewsScreen();
                }
                return;
            case 1:
                // The adverts list saves its options, then opens the review listing.
                ((AdvertsController) controller).getListener().onBookmarkUpdated();
                return;
            default:
        }
    }

    @Override
    public final void onRatingClicked() {
        onDetailsClicked();
    }

    @Override
    public final void onDetailsClicked() {
        switch (kind) {
            case 0:
                Object screen = ((AdvertController) controller).getListener();
                if (screen != null) {
                    ((AdvertView) screen).showReviewStatsScreen();
                }
                return;
            case 1:
                // The adverts list hands its stats to the stats screen and opens it.
                ((AdvertsController) controller).getListener().onBookmarkClicked();
                return;
            default:
        }
    }

    @Override
    public final void onFooterClick() {
        if (kind == 2) {
            // The footer shows a failed next page: ask for it again.
            ((ServiceChatActivity) ((ServiceChatController) controller).getListener()).presenter.onFooterClicked();
        }
    }
}
