package domain;

import advert.AdvertsOptions;
import app.reviews.BookmarkActions;
import by.dorrinix.ab.repository.model.Page;
import functional.UnaryFunction;

/**
 * For the token it is given, loads one page of the user's bookmarked adverts with the options and
 * page it was made with (BookmarkAdvertsRepository.getBookmarks).
 */
public final class BookmarkPageLoader implements UnaryFunction {

    public final BookmarkActions bookmarks;
    public final AdvertsOptions options;
    public final Page page;
    public final int kind;

    public BookmarkPageLoader(BookmarkActions bookmarks, AdvertsOptions options, Page page, int kind) {
        this.bookmarks = bookmarks;
        this.options = options;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public Object apply(Object token) {
        return bookmarks.bookmarkModel.getBookmarks((String) token, options, page);
    }
}
