package interactors;

import java.util.Map;

import app.advert.entity.AdvertsEntity;
import app.reviews.AdvertInfoLoader;
import by.dorrinix.ab.repository.model.Adverts;
import functional.UnaryFunction;

/**
 * Turns a page of found adverts into the list's entities, their options named through the
 * dictionaries; the seller, total and page go along.
 */
public final class AdvertsDictionaryMapper implements UnaryFunction {

    public final AdvertInfoLoader loader;
    public final Map dictionaries;
    public final int kind;

    public AdvertsDictionaryMapper(AdvertInfoLoader loader, Map dictionaries, int kind) {
        this.loader = loader;
        this.dictionaries = dictionaries;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Adverts adverts = (Adverts) value;
        return new AdvertsEntity(loader.advertsMapping.toAdvertItems(adverts.adverts, dictionaries),
                adverts.user != null ? loader.profileMapping.toProfile(adverts.user) : null,
                adverts.advertsCount, adverts.page);
    }
}
