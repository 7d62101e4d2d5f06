package bookmarks;

import advert.AdvertsOptions;
import app.reviews.AdvertsContext;
import app.reviews.BookmarkActions;
import by.dorrinix.ab.repository.model.Page;
import functional.UnaryFunction;
import rx.RxErrorTransformer;
import util.RxUtils;

/**
 * Turns the user's token into the request for one page of a list: modes 0 and 1 are the page of bookmarked
 * adverts under the given options; mode 2 is the page of the adverts of the user userId (a profile's adverts).
 */
public final class AdvertsPageFunction implements UnaryFunction {
    public final BookmarkActions actions;
    public final AdvertsOptions options;
    public final Page page;
    public final int mode;

    public AdvertsPageFunction(BookmarkActions actions, AdvertsOptions options, Page page, int mode) {
        this.actions = actions;
        this.options = options;
        this.page = page;
        this.mode = mode;
    }

    public AdvertsContext context;
    public Long userId;

    public AdvertsPageFunction(AdvertsContext context, Long userId, Page page, int mode) {
        this.actions = null;
        this.options = null;
        this.page = page;
        this.mode = mode;
        this.context = context;
        this.userId = userId;
    }

    @Override
    public Object apply(Object token) {
        if (mode == 2) {
            String authorization = RxUtils.format(new Object[]{token}, 1, "Bearer %s", "format(...)");
            return RxErrorTransformer.transformObservable(context.advertsModel.advertsApi.getUserAdverts(authorization, String.valueOf(userId), page.getCurrentPosition(), page.getLimit()), context.advertsModel.errorTransformer);
        }
        return actions.bookmarkModel.getBookmarks((String) token, options, page);
    }
}
