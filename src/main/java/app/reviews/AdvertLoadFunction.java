/*
 * Turns each value emitted upstream into a bookmarks request for the stored options and page. The
 * request goes through the bookmark repository held by BookmarkActions.
 */
package app.reviews;

import advert.AdvertsOptions;
import by.dorrinix.ab.repository.model.Page;
import kotlin.jvm.internal.Intrinsics;
import functional.UnaryFunction;

public final class AdvertLoadFunction implements UnaryFunction {
    // every variant loads the same bookmarks page
    public final int variant;
    public final BookmarkActions bookmarks;
    public final AdvertsOptions advertInfo;
    public final Page page;

    public AdvertLoadFunction(BookmarkActions bookmarks, AdvertsOptions advertInfo, Page page, int variant) {
        this.variant = variant;
        this.bookmarks = bookmarks;
        this.advertInfo = advertInfo;
        this.page = page;
    }

    /**
     * The value must be a String and non-null. Anything else fails the cast or the null check
     * before the repository is called.
     */
    @Override
    public Object apply(Object it) {
        String token = (String) it;
        Intrinsics.checkNotNullParameter(token, "token");
        return bookmarks.bookmarkModel.getBookmarks(
                token,
                advertInfo,
                page
        );
    }
}
