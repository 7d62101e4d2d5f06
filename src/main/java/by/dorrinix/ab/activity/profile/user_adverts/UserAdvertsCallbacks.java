/*
 * Merges the advert list's listener interfaces (menu, holder, footer click, marker, advert,
 * bookmark, action and id callback) into one type. A single object implementing it can then be
 * passed wherever any of those listeners is expected.
 */
package by.dorrinix.ab.activity.profile.user_adverts;

import by.dorrinix.ab.epoxy_holders.advert.AdvertBookmarkListener;
import by.dorrinix.ab.epoxy_holders.advert.AdvertHolderListener;
import by.dorrinix.ab.epoxy_holders.advert.AdvertIdCallback;
import by.dorrinix.ab.epoxy_holders.advert.AdvertListener;
import by.dorrinix.ab.epoxy_holders.advert.AdvertMarker;
import by.dorrinix.ab.epoxy_holders.user_advert_action.AdvertActionListener;
import by.dorrinix.ab.epoxy_holders.user_advert_action.AdvertMenuListener;
import chat.FooterClickListener;

public interface UserAdvertsCallbacks extends
        AdvertMenuListener,
        AdvertHolderListener,
        FooterClickListener,
        AdvertMarker,
        AdvertListener,
        AdvertBookmarkListener,
        AdvertActionListener,
        AdvertIdCallback {
}
