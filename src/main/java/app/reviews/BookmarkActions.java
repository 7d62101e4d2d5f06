/*
 * Adds or removes a bookmark on an advert for the current account. Each call starts from the
 * account model's user flow. Every emitted value is then passed to BookmarkToggleFunction, which
 * sends the create or remove request. The constructor null-checks every dependency and stores the
 * account model, bookmark repository and mappers as public final fields that the step objects
 * read.
 */
package app.reviews;

import advert.summary.AdvertSummaryMapper;
import advert.summary.AuthorProfileMapper;
import app.adverts.data.BookmarkAdvertsRepository;
import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.storage.CommentCounterStore;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;
public final class BookmarkActions {

    public final AccountModel accountModel;
    public final BookmarkAdvertsRepository bookmarkModel;

    public final AdvertSummaryMapper advertsMapping;
    public final AuthorProfileMapper profileMapping;

    public BookmarkActions(
            AccountModel accountModel,
            BookmarkAdvertsRepository bookmarkModel,
            CommentCounterStore countersStorage,
            AdvertSummaryMapper mapping,
            AuthorProfileMapper profileMapping
    ) {
        Intrinsics.checkNotNullParameter(accountModel, "accountModel");
        Intrinsics.checkNotNullParameter(bookmarkModel, "bookmarkModel");
        Intrinsics.checkNotNullParameter(countersStorage, "countersStorage");
        Intrinsics.checkNotNullParameter(mapping, "advertsMapping");
        Intrinsics.checkNotNullParameter(profileMapping, "profileMapping");
        this.accountModel = accountModel;
        this.bookmarkModel = bookmarkModel;

        this.advertsMapping = mapping;
        this.profileMapping = profileMapping;
    }

    /**
     * A null id fails here at call time, before any flow exists. Action 0 selects the create
     * branch of BookmarkToggleFunction.
     */
    public Observable addBookmark(String uuid) {
        Intrinsics.checkNotNullParameter(uuid, "advertId");

        return accountModel.createUserFlow()
                .flatMap(new BookmarkToggleFunction(this, uuid, 0));
    }

    /**
     * Action 1 falls into the default branch of BookmarkToggleFunction, which removes the
     * bookmark.
     */
    public Observable removeBookmark(String uuid) {
        Intrinsics.checkNotNullParameter(uuid, "advertId");

        return accountModel.createUserFlow()
                .flatMap(new BookmarkToggleFunction(this, uuid, 1));
    }
}
