package interactors;

import advert.AdvertsOptions;
import app.reviews.AdvertInfoLoader;
import by.dorrinix.ab.repository.model.Page;
import functional.UnaryFunction;

/**
 * For the token it is given, searches one page of adverts with the options and page it was made
 * with (AdvertsRepository.getAdverts); an empty token searches without authorization.
 */
public final class AdvertsPageRequest implements UnaryFunction {

    public final AdvertInfoLoader loader;
    public final AdvertsOptions options;
    public final Page page;
    public final int kind;

    public AdvertsPageRequest(AdvertInfoLoader loader, AdvertsOptions options, Page page, int kind) {
        this.loader = loader;
        this.options = options;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public Object apply(Object token) {
        return loader.advertsModel.getAdverts((String) token, options, page);
    }
}
