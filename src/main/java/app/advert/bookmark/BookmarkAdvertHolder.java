/*
 * Declares three bookmark callbacks (removed, updated, clicked) on top of the advert holder,
 * footer click and advert bookmark listener contracts.
 */
package app.advert.bookmark;

import by.dorrinix.ab.epoxy_holders.advert.AdvertBookmarkListener;
import by.dorrinix.ab.epoxy_holders.advert.AdvertHolderListener;

import chat.FooterClickListener;

public interface BookmarkAdvertHolder extends AdvertHolderListener, FooterClickListener, AdvertBookmarkListener {
	void onBookmarkRemoved();
	void onBookmarkUpdated();
	void onBookmarkClicked();
}
