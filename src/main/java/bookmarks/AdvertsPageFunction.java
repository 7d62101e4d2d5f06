package bookmarks;

import advert.AdvertsOptions;
import app.reviews.BookmarkActions;
import by.dorrinix.ab.repository.model.Page;
import functional.UnaryFunction;

/**
 * Turns the user's token into the request for one page of a list: modes 0 and 1 are the page of bookmarked
 * adverts under the given options.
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

    @Override
    public Object apply(Object token) {
        return actions.bookmarkModel.getBookmarks((String) token, options, page);
    }
}
