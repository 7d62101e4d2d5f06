/*
 * Receives a network Result that carries a Dictionary and writes it into a copy of the presenter's
 * advertFilter, replacing only the location, then counts down the latch. A Failure is logged
 * through Timber and releases the latch without touching the filter, so a thread waiting on the
 * latch continues in either case. The same class serves two location slots. accept just casts and
 * delegates, and applyDictionaryResult does the per-mode work.
 */
package by.dorrinix.ab.router;

import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import java.util.concurrent.CountDownLatch;

import advert.AdvertsOptionLocation;
import advert.AdvertsOptions;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Applies a loaded dictionary to the presenter's location filter and then releases the latch. The
 * mode picks which argument slot of AdvertsOptionLocation.copy gets the dictionary: mode 0
 * passes it third with 3, any other mode passes it second with 5.
 */
public final class DictionaryResultCallback implements io.reactivex.rxjava3.functions.Consumer {

    /**
     * Any value other than 0 behaves the same way. The mode is read on every call and never
     * changed.
     */
    public final int mode;
    public final CountDownLatch latch;
    public final NavigationRouterPresenter presenter;

    public DictionaryResultCallback(CountDownLatch latch, NavigationRouterPresenter presenter, int mode) {
        this.mode = mode;
        this.latch = latch;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        // Both branches are identical; the mode only matters inside applyDictionaryResult.
        switch (mode) {
            case 0:
                applyDictionaryResult((Result) value);
                return;
            default:
                applyDictionaryResult((Result) value);
                return;
        }
    }

    // Puts the loaded dictionary into the presenter's location filter and releases the latch
    public final void applyDictionaryResult(Result it) {
        // Never assigned, so when the current filter has no location the copy gets a null location
        // instead of a new one.
        AdvertsOptionLocation emptyLocation = null;
        AdvertsOptions copy = null;
        switch (mode) {
            case 0:
                // Throws if the emitted Result is null, before the latch is touched.
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof Failure) {
                    Timber.e(((Failure) it).error);
                    latch.countDown();
                } else if (it instanceof Success) {
                    AdvertsOptions currentFilters = presenter.advertFilter;
                    // With no filter yet, copy stays null and the assignment below stores null, so
                    // a missing filter is not created here.
                    if (currentFilters != null) {
                        AdvertsOptionLocation locationFilter = currentFilters.location;
                        // Apart from currentFilters, only the location argument is built from
                        // data; the other arguments and the trailing number are constants passed
                        // as written.
                        copy = AdvertsOptions.copy(
                            currentFilters, null, null,
                            null, null, null, null, null, null, null,
                            null,
                            locationFilter != null
                                ? AdvertsOptionLocation.copy(
                                    locationFilter, null, null, (Dictionary) ((Success) it).value,
                                    3) : emptyLocation,
                            false, false, false, false, false,
                            null, null, null, null,
                            null, null, null, 8387583
                        );
                    }
                    // The filter is written before countDown, so a thread returning from the
                    // latch's await sees the new filter, because countDown happens-before a
                    // successful await.
                    presenter.advertFilter = copy;
                    latch.countDown();
                }
                return;
            default:
                // Mirror of the mode 0 branch; a change to one branch usually needs the same
                // change in the other.
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof Failure) {
                    Timber.e(((Failure) it).error);
                    latch.countDown();
                } else if (it instanceof Success) {
                    AdvertsOptions currentFilters = presenter.advertFilter;
                    if (currentFilters != null) {
                        AdvertsOptionLocation locationFilter = currentFilters.location;
                        copy = AdvertsOptions.copy(
                            currentFilters, null, null,
                            null, null, null, null, null, null, null,
                            null,
                            locationFilter != null
                                ? AdvertsOptionLocation.copy(
                                    locationFilter, null, (Dictionary) ((Success) it).value, null,
                                    5) : emptyLocation,
                            false, false, false, false, false,
                            null, null, null, null,
                            null, null, null, 8387583
                        );
                    }
                    presenter.advertFilter = copy;
                    latch.countDown();
                }
                return;
        }
    }
}
