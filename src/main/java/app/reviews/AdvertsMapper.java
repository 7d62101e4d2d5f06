/*
 * Maps advert data against a dictionaries map that is captured at construction. Index 0 turns one
 * AdvertDetails into an own-advert item, tagged with the current user's id. Any other index turns
 * an Adverts page into an AdvertsEntity that holds the mapped items, the user's profile, the count
 * and the page. Both branches read their mappers from the owning AdvertInfoLoader.
 */
package app.reviews;

import advert.AdvertDetails;
import advert.summary.AdvertSummaryMapper;
import app.advert.entity.AdvertsEntity;
import by.dorrinix.ab.repository.model.Adverts;
import by.dorrinix.authentication.core.entity.User;
import kotlin.jvm.internal.Intrinsics;
import functional.UnaryFunction;

import java.util.Map;

public final class AdvertsMapper implements UnaryFunction {
    public final int index;
    public final Map dictionaries;
    public final AdvertInfoLoader owner;

    public AdvertsMapper(AdvertInfoLoader advertInfoLoader, Map map, int i) {
        this.index = i;
        this.owner = advertInfoLoader;
        this.dictionaries = map;
    }

    @Override
    public final Object apply(Object obj) {
        AdvertInfoLoader owner = this.owner;
        Map dictionaries = this.dictionaries;
        switch (this.index) {
            case 0:
                AdvertDetails advertDetails = (AdvertDetails) obj;
                Intrinsics.checkNotNullParameter(advertDetails, "it");
                AdvertSummaryMapper advertSummaryMapper = owner.advertsMapping;
                User user = owner.accountModel.currentUser();
                // With no signed-in user, the mapper receives null as the user id.
                return advertSummaryMapper.toOwnAdvertItem(advertDetails, dictionaries, user != null ? Long.valueOf(user.id) : null);
            default:
                Adverts adverts = (Adverts) obj;
                Intrinsics.checkNotNullParameter(adverts, "it");
                return new AdvertsEntity(owner.advertsMapping.toAdvertItems(adverts.adverts, dictionaries), owner.profileMapping.toProfile(adverts.user), adverts.advertsCount, adverts.page);
        }
    }
}
