/*
 * Holds the current review filter options and option counts in memory and notifies each
 * StorageListener added through addListener. setCounts notifies on every call. setOptions notifies
 * only when the new options differ by equals, so setting the same options again triggers no
 * callbacks. clear() goes through setOptions, so it notifies only if the options were not already
 * the default.
 */
package by.dorrinix.ab.storage;

import by.dorrinix.ab.repository.model.review.count.ReviewsOptionsCounts;

import java.util.Iterator;
import androidx.collection.ArraySet;

import kotlin.jvm.internal.Intrinsics;

import app.options.ReviewsOptionsNew;
import order.OrderOption;

import java.util.HashMap;

public final class ReviewOptionsStore {

    public final ArraySet listeners;

    /**
     * Null until the first setCounts call.
     */
    private ReviewsOptionsCounts counts;

    private ReviewsOptionsNew options;

    public ReviewOptionsStore() {
        this.listeners = new ArraySet(0);
        // The same default that clear() restores.
        this.options = new ReviewsOptionsNew(new OrderOption(null), new HashMap<>());
    }

    public final void addListener(final StorageListener storageListener) {
        Intrinsics.checkNotNullParameter(storageListener, "listener");
        listeners.add(storageListener);
    }

    public final void removeListener(final StorageListener storageListener) {
        Intrinsics.checkNotNullParameter(storageListener, "listener");
        listeners.remove(storageListener);
    }

    public final ReviewsOptionsCounts getCounts() {
        return counts;
    }

    public final ReviewsOptionsNew getOptions() {
        return options;
    }

    public final void setCounts(final ReviewsOptionsCounts counts) {
        this.counts = counts;
        final Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((StorageListener) iterator.next()).onCountsChanged();
        }
    }

    /**
     * Back to no filter: a null order and no values, as the store starts.
     */
    public final void clear() {
        setOptions(new ReviewsOptionsNew(new OrderOption(null), new HashMap<>()));
    }

    public final void setOptions(final ReviewsOptionsNew options) {
        // The current options are never null: the constructor sets them, and they are replaced
        // only after checkNotNull. A null argument therefore always fails the equality test and is
        // rejected by checkNotNull.
        if (!Intrinsics.areEqual(this.options, options)) {
            Intrinsics.checkNotNull(options);
            this.options = options;
            final Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                ((StorageListener) iterator.next()).onOptionsChanged();
            }
        }
    }
}
