/*
 * Sends a single bookmark create or remove request for one advert, given the token emitted by the
 * account flow. Both branches build the authorization value from the "Bearer %s" pattern and the
 * token. Each response is mapped through a ResponseMappers constant and wrapped with the
 * repository's error transformer.
 */
package app.reviews;

import app.adverts.data.BookmarkAdvertsRepository;
import app.adverts.data.ResponseMappers;
import by.dorrinix.ab.repository.model.AdvertBookmark;
import kotlin.jvm.internal.Intrinsics;
import functional.UnaryFunction;
import io.reactivex.rxjava3.core.ObservableSource;

import rx.RxErrorTransformer;
import util.RxUtils;

public final class BookmarkToggleFunction implements UnaryFunction {
    // 0 creates the bookmark, any other value removes it
    public final int action;
    public final BookmarkActions bookmarks;
    public final String advertId;

    public BookmarkToggleFunction(BookmarkActions bookmarks, String advertId, int action) {
        this.action = action;
        this.bookmarks = bookmarks;
        this.advertId = advertId;
    }

    /**
     * Creation posts an AdvertBookmark built from the id, while removal passes the id itself. Each
     * result is mapped with BOOKMARK_CREATED or BOOKMARK_REMOVED, and any error goes through
     * bookmarkModel.errorTransformer via RxErrorTransformer.transformObservable. A null token or
     * advert id fails the null checks before any request is built.
     */
    public ObservableSource updateBookmark(String token) {
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(token, "token");
                BookmarkAdvertsRepository bookmarkModel = bookmarks.bookmarkModel;
                Intrinsics.checkNotNullParameter(advertId, "advertId");
                String authorization = RxUtils.format(new Object[]{token}, 1, "Bearer %s", "format(...)");
                AdvertBookmark bookmark = new AdvertBookmark(advertId);
                return RxErrorTransformer.transformObservable(
                        bookmarkModel.advertsApi.createAdvertBookmark(authorization, bookmark).map(ResponseMappers.BOOKMARK_CREATED),
                        bookmarkModel.errorTransformer
                );
            }
            default: {
                Intrinsics.checkNotNullParameter(token, "token");
                BookmarkAdvertsRepository bookmarkModel = bookmarks.bookmarkModel;
                Intrinsics.checkNotNullParameter(advertId, "advertId");
                String authorization = RxUtils.format(new Object[]{token}, 1, "Bearer %s", "format(...)");
                return RxErrorTransformer.transformObservable(
                        bookmarkModel.advertsApi.removeAdvertBookmark(authorization, advertId).map(ResponseMappers.BOOKMARK_REMOVED),
                        bookmarkModel.errorTransformer
                );
            }
        }
    }
    /**
     * flatMap calls this with each upstream value; it must be a String, or the cast fails.
     */
    @Override
    public Object apply(Object it) {
        return updateBookmark((String) it);
    }
}
