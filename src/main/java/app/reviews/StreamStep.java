/*
 * Holds the app's small RxJava steps in one class that is both a Function and a Consumer, with the
 * owner object and an int mode choosing the step. On the function side, apply turns a stream value
 * into another value: it filters lists by typed text, trims favourites already held, maps reviews,
 * generations and gallery photos, or pairs and casts values. On the consumer side, accept reacts
 * to results, usually by branching on Success, Failure or Empty and then updating a presenter's
 * state or view. The owner is cast to the type that the mode expects, so each instance must be
 * built with a matching owner and mode and used on the right side, or the call fails with a
 * ClassCastException or an IllegalStateException.
 */
package app.reviews;

import advert.AdvertsOptionLocation;
import advert.equipment.EquipmentsList;
import adverts.AdvertsCounterFragment;

import advert.mapping.AdvertsLoader;
import advert.mapping.OptionsListPresenter;
import adverts.OptionsListFragment;

import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertsEntity;
import app.advert.entity.DictionaryEntity;
import app.bookmarks.BookmarksUpdateEvent;

import by.dorrinix.ab.activity.creation_car_model.AdvertCreationCarModelPresenter;
import by.dorrinix.ab.epoxy_holders.review.review_rating.listing.ReviewRatingListingHolder;
import by.dorrinix.ab.epoxy_holders.review.review_rating.listing.ReviewRatingListingListener;
import by.dorrinix.ab.epoxy_holders.review.review_rating.listing.ReviewRatingListingModel;
import by.dorrinix.ab.fragment.car.AdvertCreationCarFragment;
import by.dorrinix.ab.fragment.car_location.AdvertOptionCarLocationPresenter;
import by.dorrinix.ab.fragment.creation_manufacturer_car.AdvertCreationCarManufacturerPresenter;
import by.dorrinix.ab.fragment.equipment_filter.AdvertsOptionsEquipmentPresenter;
import by.dorrinix.ab.fragment.option_manufacturer_car.AdvertsOptionCarManufacturerPresenter;
import by.dorrinix.ab.repository.model.AdvertImage;
import by.dorrinix.ab.repository.model.AdvertsOptionsCounters;
import by.dorrinix.ab.repository.model.AdvertsOptionsLocationCounters;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.Page;
import by.dorrinix.ab.repository.model.car_review.CarReview;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import by.dorrinix.app.activity.favorites.adverts.FavoriteAdvertsPresenter;
import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.centrifuge.CentrifugeManager;
import by.dorrinix.chat.centrifuge.listeners.ChatActivityTracker;
import by.dorrinix.chat.centrifuge.listeners.ResumeTask;
import by.dorrinix.adverts.fragment.equipment.AdvertCreationEquipmentsPresenter;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Success;
import by.dorrinix.payment.core.payment.centrifuge.events.CardPaymentStatusChangedData;
import by.dorrinix.payment.core.payment.centrifuge.events.Status;
import by.dorrinix.payment.feature.base.BaseViewModel;
import by.dorrinix.payment.feature.base.PaymentEvents;
import by.dorrinix.payment.feature.card_3ds.Card3dsViewModel;
import by.dorrinix.payment.feature.choose_payment.ChoosePaymentViewModel;

import app.photo.PhotoCheck;
import by.dorrinix.chat.ui.view.GalleryChooser;
import common.ReviewsWithStats;
import connectivity.ConnectivityState;
import format.RangeFormatter;
import gallery.GalleryPhoto;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;

import logging.Logs;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * The app's small stream steps, picked by mode. As a function: 0 the car models whose name holds
 * the typed text, 1 a page of favourites less the adverts already held, 7 the manufacturers likewise
 * (8 those of the search filter), 9 a review as its details screen's data, 10 a model's generations
 * as the review filter's rows, 11 the value paired with the owner's object, 17 the
 * gallery's photos as the chat gallery chooser's tiles, 20 the value cast to the owner class. As a consumer: 1 a bookmark
 * change on the favourites, 10 the laid-out review rating header's "show all", 11 a typed year, 12 the locations with their
 * counts, 13 and 14 the equipment lists of the advert form and of the search filter, 17 the number
 * of adverts a search finds, 21 the network coming back for the chat connection, 24 to 26 the payment statuses (and, for 24, the messages) that reach a
 * payment screen's view model.
 */
public final class StreamStep implements Function, Consumer {
    /**
     * The object that every step casts and works on; its required type depends on the mode, for
     * example a FavoriteAdvertsPresenter for mode 1 or a Class for function mode 20.
     */
    public final Object owner;
    /**
     * The same number means different steps in apply and accept: mode 1 trims a page of favourites
     * as a function but handles bookmark changes as a consumer, and modes 10, 11 and 17 also
     * differ by side.
     */
    public final int mode;

    /**
     * Nothing is checked here, so a wrong owner or mode only shows up when apply or accept runs.
     */
    public StreamStep(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final Object apply(Object value) {
        // Any mode without a case, such as 2 to 6 or 12 to 16, falls to default and throws.
        switch (this.mode) {
            case 1: {
                // A page of favourites: on later pages, the adverts already held are dropped so
                // that appending does not show them twice.
                FavoriteAdvertsPresenter presenter = (FavoriteAdvertsPresenter) this.owner;
                AdvertsEntity page = (AdvertsEntity) value;
                // On the first page, or while nothing is held yet, there is nothing to repeat, so
                // the page passes unchanged; onBookmarkChanged clears the list before reloading,
                // which makes that reload take this path.
                if (presenter.page.isFirstPage() || presenter.adverts.isEmpty()) {
                    return page;
                }
                ArrayList<AdvertEntity> fresh = new ArrayList<>();
                for (Object advert : page.adverts) {
                    // contains relies on AdvertEntity's equals and scans the whole held list for
                    // each advert on the page.
                    if (!presenter.adverts.contains(advert)) {
                        fresh.add((AdvertEntity) advert);
                    }
                }
                // Total and page number stay as the server sent them: a page of 20 adverts with 3
                // already held yields 17 adverts under the same total.
                return new AdvertsEntity(fresh, page.user, page.total, page.page);
            }
            case 0: {
                // The typed text arrives as the value; holds returns every model when the text is
                // blank.
                List<ModelDetails> models = ((AdvertCreationCarModelPresenter) this.owner).getModels();
                ArrayList<ModelDetails> found = new ArrayList<>();
                for (ModelDetails model : models) {
                    if (holds(model.getName(), (String) value)) {
                        found.add(model);
                    }
                }
                return found;
            }
            case 7: {
                List manufacturers = ((AdvertCreationCarManufacturerPresenter) this.owner).getManufacturerList();
                ArrayList<Dictionary> found = new ArrayList<>();
                for (Object item : manufacturers) {
                    Dictionary manufacturer = (Dictionary) item;
                    // A manufacturer with a null name is kept only while the typed text is blank.
                    if (holds(manufacturer.getName(), (String) value)) {
                        found.add(manufacturer);
                    }
                }
                return found;
            }
            case 8: {
                // The search filter's manufacturers whose name holds the typed text.
                ArrayList<Dictionary> found = new ArrayList<>();
                for (Object item : ((AdvertsOptionCarManufacturerPresenter) this.owner).getSelectedOptions()) {
                    Dictionary manufacturer = (Dictionary) item;
                    if (holds(manufacturer.getName(), (String) value)) {
                        found.add(manufacturer);
                    }
                }
                return found;
            }
            case 9: {
                // The review with its dictionaries as the screen's details, then the review itself.
                ReviewDependencies repository = (ReviewDependencies) this.owner;
                ReviewsWithStats data = (ReviewsWithStats) value;
                // The pair must carry the CarReview first and the dictionaries map second, since
                // both are cast without checks.
                CarReview review = (CarReview) data.getFirst();
                User user = repository.accountModel.currentUser();
                // The raw review is kept as the second half, so later steps still have it after
                // mapping; the user id is null when nobody is signed in.
                return new ReviewsWithStats(
                        repository.reviewMapping.toReviewDetails(review, (Map) data.getSecond(), user != null ? Long.valueOf(user.id) : null),
                        review);
            }
            case 10: {
                // A model's generations as the review filter's rows: image and years beside the name.
                DictionariesDependencies dependencies = (DictionariesDependencies) this.owner;
                List<Generation> generations = ((ModelDetails) value).generations;
                ArrayList<DictionaryEntity> rows = new ArrayList<>();
                // A model without generations gives an empty list of rows, not an error.
                if (generations != null) {
                    for (Generation generation : generations) {
                        AdvertImage image = generation.advertImage;
                        rows.add(new DictionaryEntity(
                                generation.getId(),
                                generation.getName(),
                                image != null ? image.getPx256Url() : null,
                                RangeFormatter.format(dependencies.generationMapping.context,
                                        generation.advertsOptionRange != null ? generation.advertsOptionRange.from : null,
                                        generation.advertsOptionRange != null ? generation.advertsOptionRange.till : null)));
                    }
                }
                return rows;
            }
            case 11:
                // Pairs the owner (first) with the stream value (second), so a later step gets
                // both in one object.
                return new ReviewsWithStats(this.owner, value);
            case 17: {
                // The photos already chosen in the chooser stay checked (matched by id).
                List<PhotoCheck> selected = ((GalleryChooser) this.owner).galleryController.getRawSelectedPhotos();
                ArrayList<PhotoCheck> tiles = new ArrayList<>();
                for (Object item : (List) value) {
                    GalleryPhoto photo = (GalleryPhoto) item;
                    boolean checked = false;
                    // Each photo is compared with every selected check, and the |= keeps checked
                    // true once any id matches; the cost is photos times selections.
                    for (PhotoCheck check : selected) {
                        checked |= check.id == photo.id;
                    }
                    // Fresh PhotoCheck objects are built on each emission, so the checked flags
                    // reflect the selection at this moment.
                    tiles.add(new PhotoCheck(photo.id, photo.uri, checked));
                }
                return tiles;
            }
            case 20:
                // Class.cast throws ClassCastException when the value is not an instance of the
                // owner class and lets null through.
                return ((Class) this.owner).cast(value);
            default:
                throw new IllegalStateException("StreamStep has no function of mode " + this.mode);
        }
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 1:
                onBookmarkChanged((FavoriteAdvertsPresenter) this.owner, value);
                return;
            case 10: {
                // Once the marks list has been laid out, "show all" opens the rating details.
                ReviewRatingListingModel model = (ReviewRatingListingModel) this.owner;
                ((ReviewRatingListingHolder) value).getShowAll().setOnClickListener(view -> {
                    ReviewRatingListingListener listener = model.listener;
                    if (listener != null) {
                        listener.onDetailsClicked();
                    }
                });
                return;
            }
            case 11:
                ((AdvertCreationCarFragment) this.owner).getPresenter().changeYear(String.valueOf(value));
                return;
            case 12:
                showLocations((AdvertOptionCarLocationPresenter) this.owner, value);
                return;
            case 13: {
                AdvertCreationEquipmentsPresenter presenter = (AdvertCreationEquipmentsPresenter) this.owner;
                // Unlike mode 14, this step has no Empty branch: any value that is neither Success
                // nor Failure is ignored.
                if (value instanceof Success) {
                    presenter.getViewState().showEquipments((EquipmentsList) ((Success) value).value, presenter.getChosenEquipments().map);
                } else if (value instanceof Failure) {
                    Logs.logger.e(((Failure) value).error);
                    presenter.getViewState().showError(((Failure) value).error);
                }
                return;
            }
            case 14: {
                AdvertsOptionsEquipmentPresenter presenter = (AdvertsOptionsEquipmentPresenter) this.owner;
                if (value instanceof Success) {
                    // The filter's current equipment selections decide which items show as chosen.
                    presenter.getViewState().showFilter((EquipmentsList) ((Success) value).value, (Map) presenter.getAdvertStorage().filters.equipments);
                } else if (value instanceof Failure) {
                    Logs.logger.e(((Failure) value).error);
                    presenter.getViewState().showError(((Failure) value).error);
                } else if (value instanceof Empty) {
                    presenter.getViewState().showEmptyState();
                }
                return;
            }
            case 17: {
                AdvertsCounterFragment fragment = (AdvertsCounterFragment) ((AdvertsLoader) this.owner).view;
                // With no view attached the result is dropped, and Empty is ignored too, so the
                // progress indicator keeps running until a Success or a Failure arrives.
                if (fragment == null || value instanceof Empty) {
                    return;
                }
                // Progress stops for both outcomes; a Failure is only logged and leaves the shown
                // count as it was.
                fragment.finishProgress();
                if (value instanceof Success) {
                    // Any Number is accepted; a Long 1234, for example, shows as 1234.
                    fragment.showCount(((Number) ((Success) value).value).intValue());
                } else if (value instanceof Failure) {
                    Logs.logger.e(((Failure) value).error);
                }
                return;
            }
            case 18: {
                // The options list's dictionaries: kept for the next change, shown when a view is there.
                OptionsListPresenter presenter = (OptionsListPresenter) this.owner;
                if (value instanceof Success) {
                    presenter.cache = (Map) ((Success) value).value;
                    if (presenter.contract != null) {
                        ((OptionsListFragment) presenter.contract).updateAdapter(presenter.storage.filters, presenter.cache);
                    }
                } else if (value instanceof Failure) {
                    // A Failure leaves the earlier cache in place, so the next change still uses
                    // the last good dictionaries.
                    Logs.logger.e(((Failure) value).error);
                }
                return;
            }
            case 21: {
                // The network is back while a screen is shown and the realtime client is not
                // connected: connect it again, as a resumed screen does.
                ChatActivityTracker tracker = (ChatActivityTracker) this.owner;
                // All three conditions must hold: connectivity came back, the screen is resumed,
                // and a chat socket exists.
                if (((ConnectivityState) value).isConnected && tracker.isResumed && tracker.chatSocket != null) {
                    gn.e_2 client = CentrifugeManager.client;
                    // The ResumeTask is launched on the tracker, used as its coroutine scope, when
                    // there is no client or when the client's i differs from 2.
                    if (client == null || client.i != 2) {
                        BuildersKt.launch(tracker, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumeTask(tracker, null));
                    }
                }
                return;
            }
            case 24: {
                BaseViewModel viewModel = (BaseViewModel) this.owner;
                // Status and String values get their own handlers; any other event goes to
                // PaymentEvents.onPaymentEvent with the view model.
                if (value instanceof Status) {
                    viewModel.onStatus((Status) value);
                } else if (value instanceof String) {
                    viewModel.onMessage((String) value);
                } else {
                    PaymentEvents.onPaymentEvent(viewModel, value);
                }
                return;
            }
            case 25:
                // The 3-D Secure screen takes the status of the bus's decoded status change.
                if (value instanceof CardPaymentStatusChangedData) {
                    // Bus events of any other type are ignored here.
                    Card3dsViewModel.handleStatus((Card3dsViewModel) this.owner, ((CardPaymentStatusChangedData) value).getStatus());
                }
                return;
            case 26:
                // Only Status values reach this view model; everything else is dropped.
                if (value instanceof Status) {
                    ((ChoosePaymentViewModel) this.owner).onStatus((Status) value);
                }
                return;
            default:
                throw new IllegalStateException("StreamStep has no consumer of mode " + this.mode);
        }
    }

    /**
     * An advert taken out of the bookmarks leaves the favourites; one added elsewhere reloads them
     * from the first page.
     */
    private static void onBookmarkChanged(FavoriteAdvertsPresenter presenter, Object value) {
        // The subscription may deliver other objects; they are ignored.
        if (!(value instanceof BookmarksUpdateEvent)) {
            return;
        }
        BookmarksUpdateEvent event = (BookmarksUpdateEvent) value;
        // A new bookmark can belong anywhere in the list, so the list is cleared and the page
        // reset to an empty Page before loading; with the list empty, apply mode 1 passes the
        // first page through whole.
        if (event.isBookmarked) {
            presenter.adverts.clear();
            presenter.page = new Page(0, 0, null, 0);
            presenter.loadNextPage(true);
            return;
        }
        boolean removed = false;
        // The loop runs backwards so that removing at index i does not skip the element that
        // follows, and every copy with that id is removed.
        for (int i = presenter.adverts.size() - 1; i >= 0; i--) {
            if (event.bookmarkId.equals(presenter.adverts.get(i).id)) {
                presenter.adverts.remove(i);
                removed = true;
            }
        }
        // When the advert was not in the list, the view is left untouched.
        if (!removed) {
            return;
        }
        // Removing the last advert switches the screen to its nothing-found state instead of
        // showing an empty list.
        if (presenter.adverts.isEmpty()) {
            presenter.getViewState().showNothingFound();
        } else {
            presenter.getViewState().showAdverts(presenter.adverts, false);
        }
    }

    /**
     * Blank text holds for every name; else the name must contain it, case aside.
     */
    private static boolean holds(String name, String text) {
        // Null or whitespace-only text matches everything, including a null name.
        if (text == null || text.trim().isEmpty()) {
            return true;
        }
        // The text is trimmed but the name is not, and both are lowercased with the default
        // locale: the text " bm " becomes "bm", which "BMW", lowercased to "bmw", contains.
        return name != null && name.toLowerCase(Locale.getDefault()).contains(text.trim().toLowerCase(Locale.getDefault()));
    }

    /**
     * The locations of the chosen area with the number of adverts in each, the one in the filter
     * marked.
     */
    private static void showLocations(AdvertOptionCarLocationPresenter presenter, Object value) {
        // Empty marks a load in progress, so the view shows loading.
        if (value instanceof Empty) {
            presenter.getViewState().showLoading();
        } else if (value instanceof Failure) {
            Logs.logger.e(((Failure) value).error);
            presenter.getViewState().showError(((Failure) value).error);
        } else if (value instanceof Success) {
            // A Success wraps a pair with the location list first and the counters second; the
            // counters may be null.
            ReviewsWithStats data = (ReviewsWithStats) ((Success) value).value;
            AdvertsOptionsCounters counters = (AdvertsOptionsCounters) data.getSecond();
            presenter.setCounters(counters);
            // Clearing and refilling keeps the presenter's list object, so anything that holds a
            // reference to it sees the new content.
            presenter.getLocations().clear();
            presenter.getLocations().addAll((List<Dictionary>) data.getFirst());
            AdvertsOptionsLocationCounters locationCounters = counters != null ? counters.getLocation() : null;
            AdvertsOptionLocation location = presenter.getStorage().filters.location;
            Map<String, Integer> counts = null;
            Dictionary selected = null;
            // The area picks both the counts map and the selected location to use; any area other
            // than COUNTRY or REGION uses the city level.
            switch (presenter.getArea()) {
                case COUNTRY:
                    counts = locationCounters != null ? locationCounters.getCountry() : null;
                    selected = location != null ? location.country : null;
                    break;
                case REGION:
                    counts = locationCounters != null ? locationCounters.getRegion() : null;
                    selected = location != null ? location.region : null;
                    break;
                default:
                    counts = locationCounters != null ? locationCounters.getCity() : null;
                    selected = location != null ? location.city : null;
                    break;
            }
            // Missing counts become an empty map, so the view always gets a non-null map; the
            // selected location may still be null.
            presenter.getViewState().showDictionaries(presenter.getLocations(), counts != null ? counts : Collections.emptyMap(), selected);
        }
    }
}
