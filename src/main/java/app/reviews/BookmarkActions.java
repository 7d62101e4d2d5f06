package app.reviews;

import advert.summary.AdvertSummaryMapper;
import advert.summary.AuthorProfileMapper;
import app.adverts.data.BookmarkAdvertsRepository;
import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.storage.CommentCounterStore;
import com.google.common.base.e_2;
import io.reactivex.rxjava3.core.Observable;
/**
 * Adds and removes advert bookmarks on behalf of the signed-in account.
 */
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
        e_2.l(accountModel, "accountModel");
        e_2.l(bookmarkModel, "bookmarkModel");
        e_2.l(countersStorage, "countersStorage");
        e_2.l(mapping, "advertsMapping");
        e_2.l(profileMapping, "profileMapping");
        this.accountModel = accountModel;
        this.bookmarkModel = bookmarkModel;

        this.advertsMapping = mapping;
        this.profileMapping = profileMapping;
    }

    /**
     * Both operations get a single token, then hand it to BookmarkToggleFunction. Action 0 creates
     * the bookmark and action 1 removes it.
     */
    public Observable addBookmark(String uuid) {
        e_2.l(uuid, "advertId");

        return accountModel.createUserFlow()
                .flatMap(new BookmarkToggleFunction(this, uuid, 0));
    }

    public Observable removeBookmark(String uuid) {
        e_2.l(uuid, "advertId");

        return accountModel.createUserFlow()
                .flatMap(new BookmarkToggleFunction(this, uuid, 1));
    }
}
