/*
 * Groups the Rx callbacks of AdvertsActivityPresenter into one class, where the index given at
 * construction picks the behaviour of accept, apply and handleResponse. As a Consumer it receives
 * Result items (Empty, Success, Failure) or events and updates presenter state and view. As a
 * UnaryFunction it builds the next page request, filters duplicate adverts, marks bookmarked
 * adverts or supplies dictionaries. The branches read and write the presenter's fields, chiefly
 * adverts, dictionaries, currentPage and the options storages. An advert update event creates an
 * instance with index 6 to reload that single advert.
 */
package by.dorrinix.ab.activity.adverts;

import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertsEntity;
import app.advert.entity.AdvertUpEntity;

import app.bookmarks.BookmarksUpdateEvent;

import app.errors.NotFoundException;

import app.mvp.LifecycleEvent;

import app.reviews.AdvertInfoLoader;
import interactors.AdvertsDictionaryMapper;
import interactors.AdvertsPageRequest;

import by.dorrinix.ab.repository.model.Advert;
import by.dorrinix.ab.repository.model.Adverts;
import by.dorrinix.ab.repository.model.Page;
import by.dorrinix.ab.repository.model.equipment.Equipments;
import by.dorrinix.ab.repository.model.user_filter.UserFilter;

import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import schedulers.IoSchedulers;
import util.RxUtils;
import io.reactivex.rxjava3.internal.functions.Functions;

import advert.AdvertsOptions;
import advert.AdvertsOrder;

import functional.Consumer;
import functional.UnaryFunction;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import event.AdvertUpdateEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AdvertsPresenterCallbacks implements Consumer, UnaryFunction {

    /**
     * Selects the branch. The same value means different things in accept, apply and
     * handleResponse, so a new use must be checked against all three switches.
     */
    public final int index;
    public final AdvertsActivityPresenter presenter;

    public AdvertsPresenterCallbacks(AdvertsActivityPresenter presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    /**
     * Index 0 requests the next page. It copies currentPage with the position raised by one
     * (position 2 becomes 3, with finish position, limit and items kept), fetches with the stored
     * filters and maps the response with the cached dictionaries. Any other index first stores the
     * received map as the presenter's dictionaries, then calls loadWithDictionaries with it.
     */
    public ObservableSource loadAdverts(Map map) {
        int i = index;
        AdvertsActivityPresenter advertsPresenter = presenter;
        switch (i) {
          default:
            Intrinsics.checkNotNullParameter(map, "it");
            advertsPresenter.dictionaries = map;
            return advertsPresenter.loadWithDictionaries(map);
          case 0:
            Intrinsics.checkNotNullParameter(map, "it");
            AdvertInfoLoader fetcher = advertsPresenter.advertsFetcher;
            AdvertsOptions options = advertsPresenter.advertsOptionsStorage.filters;
            Page current = advertsPresenter.currentPage;
            Page page = new Page(current.getCurrentPosition() + 1, current.getFinishPosition(), current.getLimit(), current.getItems());
            Map dictionaries = advertsPresenter.dictionaries;
            return fetcher.accountModel.createUserFlow().flatMap(new AdvertsPageRequest(fetcher, options, page, 1)).map(new AdvertsDictionaryMapper(fetcher, dictionaries, 1));
        }
    }

    /**
     * Indexes 0, 2, 3, 5 and any above 5 pass a Result to handleResponse. Index 1 only caches the
     * dictionaries map, and index 4 handles bookmark and advert update events.
     */
    @Override public void accept(Object obj) {
        int i = index;
        AdvertsActivityPresenter advertsPresenter = presenter;
        switch (i) {
          case 0:
            handleResponse((Result)obj);
            return;
          case 1: {
            Map map = (Map)obj;
            Intrinsics.checkNotNullParameter(map, "it");
            advertsPresenter.dictionaries = map;
            return;
          }
          case 2:
            handleResponse((Result)obj);
            return;
          case 3:
            handleResponse((Result)obj);
            return;
          case 4: {
            Intrinsics.checkNotNullParameter(obj, "event");
            boolean isBookmarkEvent = obj instanceof BookmarksUpdateEvent;
            int position = 0;
            // A bookmark event updates the wishlist state of its id with the event's flag and
            // false as the last argument. Events of any other type than these two are ignored.
            if (isBookmarkEvent) {
                BookmarksUpdateEvent event = (BookmarksUpdateEvent)obj;
                Boolean bookmarked = event.isBookmarked;
                advertsPresenter.updateWishlistState(event.bookmarkId, bookmarked, false);
            } else if (obj instanceof AdvertUpdateEvent) {
                // For an advert update the list is searched for the first advert with that id. A
                // null id or no match does nothing.
                String id = ((AdvertUpdateEvent)obj).advertId;
                if (id != null) {
                    for (AdvertEntity advert : (ArrayList<AdvertEntity>)advertsPresenter.adverts) {
                        if (Intrinsics.areEqual(advert.id, id)) {
                            if (position > -1) {
                                // The matched advert is reloaded with the cached dictionaries.
                                // MAPPER_20 and MAPPER_21 turn the value or error into a Success
                                // or Failure, and CALLABLE_10 emits an Empty first. Index 6
                                // reaches the default branch of handleResponse, which swaps the
                                // advert in place.
                                Observable observable = advertsPresenter.advertsFetcher.loadAdvert(id, advertsPresenter.dictionaries);
                                Observable mapped = RxUtils.applySchedulers(advertsPresenter.schedulers, observable).observeOn(IoSchedulers.scheduler()).map(ResponseMapper.MAPPER_20);
                                Observable withErrors = new ObservableOnErrorReturn(mapped, ResponseMapper.MAPPER_21);
                                Observable withLoading = withErrors.startWith(new ObservableFromCallable(ResultCallable.CALLABLE_10));
                                AdvertsPresenterCallbacks callback = new AdvertsPresenterCallbacks(advertsPresenter, 6);
                                io.reactivex.rxjava3.functions.Consumer onError = Functions.ON_ERROR_MISSING;
                                LambdaObserver observer = new LambdaObserver(callback, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                                withLoading.subscribe(observer);
                                // This observer is tied to the DESTROY lifecycle event and is not
                                // added to compositeDisposable, so a later clear of that composite
                                // does not dispose it.
                                advertsPresenter.disposeOn(observer, LifecycleEvent.DESTROY);
                            }
                            return;
                        }
                        position++;
                    }
                    return;
                }
            }
            return;
          }
          case 5:
            handleResponse((Result)obj);
            return;
          default:
            handleResponse((Result)obj);
            return;
        }
    }

    /**
     * Index 0 and any index above 4 delegate to loadAdverts with the same index. Index 1 removes
     * duplicates from a page, 2 marks bookmarked adverts, and 3 and 4 supply dictionaries.
     */
    @Override public Object apply(Object obj) {
        int i = index;
        AdvertsActivityPresenter presenter = this.presenter;
        switch (i) {
          case 0:
            return loadAdverts((Map)obj);
          case 1: {
            AdvertsEntity advertsEntity = (AdvertsEntity)obj;
            Intrinsics.checkNotNullParameter(advertsEntity, "it");
            // Only later pages are filtered: an advert already in presenter.adverts, compared
            // through contains and so by equals, is dropped. Example: loaded [A, B] and received
            // [B, C] give [C]. When nothing is loaded yet, every received advert is kept. User,
            // total and page are carried over unchanged.
            if (!presenter.currentPage.isFirstPage()) {
                ArrayList list = presenter.adverts;
                ArrayList arrayList2 = new ArrayList();
                boolean listBool = list.isEmpty();

                List adverts1 = advertsEntity.adverts;
                if (listBool) {
                    arrayList2.addAll((Collection)adverts1);
                } else {
                    for (AdvertEntity advert : (List<AdvertEntity>)adverts1) {
                        if (!list.contains(advert)) {
                            arrayList2.add(advert);
                        }
                    }
                }
                advertsEntity = new AdvertsEntity(arrayList2, advertsEntity.user, advertsEntity.total, advertsEntity.page);
            }
            return advertsEntity;
          }
          case 2: {
            Adverts adverts = (Adverts)obj;
            Intrinsics.checkNotNullParameter(adverts, "it");
            ArrayList list = presenter.adverts;
            List bookmarkedAdverts = adverts.adverts;
            ArrayList arrayList = new ArrayList();
            // Marks every loaded advert that is among the bookmarked ones.
            for (AdvertEntity advert : (ArrayList<AdvertEntity>)list) {
                // Matching is by id against the Advert list. A match adds a copy whose up entity
                // is copied with the flags true and false, or null when the advert has none. No
                // match adds the original.
                Iterator iterator = bookmarkedAdverts.iterator();
                int position = 0;
                while (true) {
                    if (iterator.hasNext()) {
                        if (!Intrinsics.areEqual(((Advert)iterator.next()).id, advert.id)) {
                            position++;
                            continue;
                        }
                        if (position > -1) {
                            AdvertUpEntity upEntity = advert.upEntity;
                            arrayList.add(AdvertEntity.copy(advert, null, upEntity != null ? AdvertUpEntity.copy(upEntity, true, false, 27) : null,
                                    null, null, null, null, false, 0, 4091));
                            break;
                        }
                    }
                    arrayList.add(advert);
                    break;
                }
            }
            // The result keeps the order and size of presenter.adverts and is wrapped in a
            // one-item Observable.
            return Observable.just(arrayList);
          }
          // Index 3 always asks dictionaryRepository for fresh dictionaries and uses the
          // Equipments value only for the null check.
          case 3: {
            Equipments equipments = (Equipments)obj;
            Observable observable;
            switch (i) {
              case 3:
                Intrinsics.checkNotNullParameter(equipments, "it");
                observable = presenter.dictionaryRepository.getDictionaries();
                break;
              default: {
                Intrinsics.checkNotNullParameter(equipments, "it");
                Map map = presenter.dictionaries;
                observable = map != null ? Observable.just(map) : presenter.dictionaryRepository.getDictionaries();
                break;
              }
            }
            return observable;
          }
          // Index 4 falls to the inner default. It reuses presenter.dictionaries when that field
          // is set and fetches dictionaries only when it is null.
          case 4: {
            Equipments equipments = (Equipments)obj;
            Observable observable;
            switch (i) {
              case 3:
                Intrinsics.checkNotNullParameter(equipments, "it");
                observable = presenter.dictionaryRepository.getDictionaries();
                break;
              default: {
                Intrinsics.checkNotNullParameter(equipments, "it");
                Map map = presenter.dictionaries;
                observable = map != null ? Observable.just(map) : presenter.dictionaryRepository.getDictionaries();
                break;
              }
            }
            return observable;
          }
          default:
            return loadAdverts((Map)obj);
        }
    }

    /**
     * Empty marks loading, Success carries data and Failure carries an error. Each index reacts to
     * some of these and ignores the rest.
     */
    public void handleResponse(Result result) {
        int i = index;
        switch (i) {
          case 5:
            Intrinsics.checkNotNullParameter(result, "it");
            if (result instanceof Success) {
                // On Success, looks for the first stored user filter whose id equals lastUpdateId.
                // When one is found, its options are stored with the order created_at desc and
                // false passed to setFilters, and lastUpdateId is reset to -1 so the filter cannot
                // match again. Favorites are loaded on any Success, whether a filter was found or
                // not. Other results are ignored.
                List list = presenter.userFilterStorage.items;
                Object object = null;
                for (Object candidate : list) {
                    UserFilter userFilter = (UserFilter)candidate;
                    if (userFilter.getId() == presenter.lastUpdateId) {
                        object = candidate;
                        break;
                    }
                }
                UserFilter item = (UserFilter)object;

                if (item != null) {
                    AdvertsOrder orders = new AdvertsOrder("created_at", "desc");
                    AdvertsOptions options = AdvertsOptions.copy(item.getAdvertsOptions(), null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, orders, null, null, null, null, null, null, 8323071);
                    presenter.advertsOptionsStorage.setFilters(options, false);
                    presenter.lastUpdateId = -1L;
                }

                presenter.loadFavorites();
            }

            return;
          case 3:
            Intrinsics.checkNotNullParameter(result, "it");
            // Works like index 0 but applies the options with true. Every Failure is reported
            // through handleError, with no NotFoundException retry.
            if (result instanceof Success) {

                presenter.getViewState().showUserFilterProgress(false);

                AdvertsOptions advertsOptions = presenter.advertsOptions;

                presenter.applyOptions(advertsOptions, true);
            } else if (result instanceof Failure) {

                presenter.getViewState().showUserFilterProgress(false);

                Throwable error = ((Failure)result).error;

                presenter.handleError(error);
            } else {

                if (result instanceof Empty) {
                    presenter.getViewState().showUserFilterProgress(true);
                }
            }
            return;
          case 2:
            AdvertsActivityPresenter advertsPresenter = presenter;
            Intrinsics.checkNotNullParameter(result, "it");
            // Only Success matters here: its value, checked as non-null, replaces the list through
            // setAdverts. Empty and Failure are ignored.
            if (result instanceof Success) {
                Object data = ((Success)result).value;
                Intrinsics.checkNotNullExpressionValue(data, "<get-data>(...)");
                advertsPresenter.setAdverts((List)data, true);
            }
            return;
          case 0:
            Intrinsics.checkNotNullParameter(result, "it");
            if (result instanceof Success) {
                presenter.getViewState().showUserFilterProgress(false);
                presenter.applyOptions(presenter.advertsOptions, false);
            } else if (result instanceof Failure) {
                Throwable error;
                error = ((Failure)result).error;
                // NotFoundException leaves the progress shown and reloads the user filters with a
                // PresenterReloadAction. Any other error hides the progress and is reported.
                if (error instanceof NotFoundException) {
                    presenter.reloadUserFilters(new PresenterReloadAction(presenter));
                } else {
                    presenter.getViewState().showUserFilterProgress(false);
                    presenter.handleError(error);
                }
            } else if (result instanceof Empty) {
                presenter.getViewState().showUserFilterProgress(true);
            }

            return;
          default:
            // Reached with index 6 from the advert update event. The Success value is one
            // AdvertEntity, and the list is rebuilt with it in the slot of any advert that shares
            // its id.
            Intrinsics.checkNotNullParameter(result, "it");
            if (result instanceof Success) {
                Object data = ((Success)result).value;
                Intrinsics.checkNotNullExpressionValue(data, "<get-data>(...)");
                AdvertEntity updated = (AdvertEntity)data;
                ArrayList list = new ArrayList();
                // Replaces the advert with the same id by its updated copy.
                for (AdvertEntity advert : (ArrayList<AdvertEntity>)presenter.adverts) {
                    if (Intrinsics.areEqual(advert.id, updated.id)) {
                        list.add(updated);
                        continue;
                    }
                    list.add(advert);
                }
                presenter.setAdverts(list, true);
            }

            return;
        }
    }

}
