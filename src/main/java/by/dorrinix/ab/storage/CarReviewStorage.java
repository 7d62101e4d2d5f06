/*
 * Persists review drafts as Moshi JSON in two separate SharedPreferences files, each under the key
 * "car_state", and keeps the decoded CarReviewState of each in memory. The constructor reads both
 * files at once and substitutes an empty draft for anything missing or undecodable, so both states
 * start non-null. saveState updates memory and writes the file, clearState swaps in a fresh empty
 * draft and wipes the file, and getState only reads memory. All encoding and decoding go through
 * one lazily built JsonAdapter.
 */
package by.dorrinix.ab.storage;

import android.content.Context;
import android.content.SharedPreferences;

import by.dorrinix.ab.activity.create_review.first_step.ReviewCarStateEntity;
import by.dorrinix.ab.repository.model.car_review.CarReview;
import by.dorrinix.ab.repository.model.car_review.CarReviewState;
import by.dorrinix.ab.repository.model.car_review.CarReviewVideo;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import mode.CreateMode;

// Keeps two independent review drafts: ordinal 2 of the mode uses the primary slot, ordinal 3 the secondary one
public final class CarReviewStorage {

    /**
     * Kept in step with the primary file by saveState and clearState. The file itself is read only
     * in the constructor.
     */
    public CarReviewState primaryState;

    public CarReviewState secondaryState;

    /**
     * Created on first getValue by CreatePreferencesSupplier, which the constructor forces
     * immediately.
     */
    public final lazy.LazyValue primaryPrefs;

    public final lazy.LazyValue secondaryPrefs;

    /**
     * Built on first use by CarReviewAdapterSupplier from this instance, so moshi has to be
     * assigned before it is first read; the constructor assigns moshi first.
     */
    public final lazy.LazyValue jsonAdapter;

    public final Moshi moshi;

    /**
     * Set to null by clearState for the primary slot; the secondary slot's counterpart is
     * pendingUploadReview.
     */
    public CarReview pendingReview;

    public CarReview pendingUploadReview;

    public CarReviewStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        CreatePreferencesSupplier primaryPrefsProvider = new CreatePreferencesSupplier(context);
        this.primaryPrefs = new lazy.LazyValue(primaryPrefsProvider);
        EditPreferencesSupplier secondaryPrefsProvider = new EditPreferencesSupplier(context);
        this.secondaryPrefs = new lazy.LazyValue(secondaryPrefsProvider);
        Moshi.Builder builder = new Moshi.Builder();
        // Unknown VideoType names decode to null instead of making fromJson throw, so one unknown
        // value does not discard a whole draft.
        builder.add(CarReviewVideo.VideoType.class, EnumJsonAdapter.create(CarReviewVideo.VideoType.class).withUnknownFallback(null));
        this.moshi = builder.build();
        CarReviewAdapterSupplier adapterProvider = new CarReviewAdapterSupplier(this);
        this.jsonAdapter = new lazy.LazyValue(adapterProvider);
        SharedPreferences primaryPrefsValue = (SharedPreferences) this.primaryPrefs.getValue();
        CarReviewState carReviewState3 = null;
        // A missing key gives null, which falls through to the empty draft further down.
        String string = primaryPrefsValue.getString("car_state", null);
        List empty = EmptyList.INSTANCE;
        CarReviewState carReviewState;
        // A missing or unreadable stored state falls back to an empty one
        if (string != null) {
            try {
                // Malformed JSON throws, and a JSON null decodes to null. Both end in an empty
                // draft instead of failing construction.
                carReviewState = (CarReviewState) ((JsonAdapter) this.jsonAdapter.getValue()).fromJson(string);
                if (carReviewState == null) {
                    // The empty draft holds empty lists and nulls with "km" and "horse" preset,
                    // wrapped with two empty strings. This same value is rebuilt wherever a
                    // default is needed in this class.
                    ReviewCarStateEntity entity = new ReviewCarStateEntity(null, empty, null, empty, null, null, null, empty, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, "km", empty, "horse", empty, null, null, null, empty, null);
                    carReviewState = new CarReviewState(entity, "", "", null, null, null, empty);
                }
            } catch (Exception e) {
                ReviewCarStateEntity entity = new ReviewCarStateEntity(null, empty, null, empty, null, null, null, empty, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, "km", empty, "horse", empty, null, null, null, empty, null);
                carReviewState = new CarReviewState(entity, "", "", null, null, null, empty);
            }
        } else {
            carReviewState = null;
        }
        // Also covers the case of no stored string, where carReviewState was set to null above.
        if (carReviewState == null) {
            ReviewCarStateEntity entity = new ReviewCarStateEntity(null, empty, null, empty, null, null, null, empty, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, "km", empty, "horse", empty, null, null, null, empty, null);
            carReviewState = new CarReviewState(entity, "", "", null, null, null, empty);
        }
        this.primaryState = carReviewState;
        // The secondary file is decoded separately, so a broken draft in one file does not reset
        // the other.
        String string2 = ((SharedPreferences) this.secondaryPrefs.getValue()).getString("car_state", null);
        if (string2 != null) {
            try {
                carReviewState3 = (CarReviewState) ((JsonAdapter) this.jsonAdapter.getValue()).fromJson(string2);
                if (carReviewState3 == null) {
                    ReviewCarStateEntity entity = new ReviewCarStateEntity(null, empty, null, empty, null, null, null, empty, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, "km", empty, "horse", empty, null, null, null, empty, null);
                    carReviewState3 = new CarReviewState(entity, "", "", null, null, null, empty);
                }
            } catch (Exception e) {
                ReviewCarStateEntity entity = new ReviewCarStateEntity(null, empty, null, empty, null, null, null, empty, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, "km", empty, "horse", empty, null, null, null, empty, null);
                carReviewState3 = new CarReviewState(entity, "", "", null, null, null, empty);
            }
        }
        if (carReviewState3 == null) {
            ReviewCarStateEntity entity = new ReviewCarStateEntity(null, empty, null, empty, null, null, null, empty, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, "km", empty, "horse", empty, null, null, null, empty, null);
            carReviewState3 = new CarReviewState(entity, "", "", null, null, null, empty);
        }
        this.secondaryState = carReviewState3;
    }

    public final CarReviewState getState(CreateMode mode) {
        final int ordinal = mode.ordinal();
        // Ordinal 2 returns primaryState, 3 returns secondaryState, and 0 or any other ordinal
        // returns null.
        return ordinal != 2 ? ordinal != 3 ? null : this.secondaryState : this.primaryState;
    }

    public final void clearState(CreateMode mode) {
        final int ordinal = mode.ordinal();
        List empty = EmptyList.INSTANCE;
        // Modes other than the two slots are a no-op.
        if (ordinal != 2) {
            if (ordinal == 3) {
                // Drops the pending upload review, installs an empty draft and empties the whole
                // secondary file. clear removes every key there, not only car_state, and apply
                // writes in the background.
                this.pendingUploadReview = null;
                ReviewCarStateEntity entity = new ReviewCarStateEntity(null, empty, null, empty, null, null, null, empty, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, "km", empty, "horse", empty, null, null, null, empty, null);
                this.secondaryState = new CarReviewState(entity, "", "", null, null, null, empty);
                ((SharedPreferences) this.secondaryPrefs.getValue()).edit().clear().apply();
            }
        } else {
            this.pendingReview = null;
            ReviewCarStateEntity entity = new ReviewCarStateEntity(null, empty, null, empty, null, null, null, empty, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, "km", empty, "horse", empty, null, null, null, empty, null);
            this.primaryState = new CarReviewState(entity, "", "", null, null, null, empty);
            ((SharedPreferences) this.primaryPrefs.getValue()).edit().clear().apply();
        }
    }

    public final void saveState(final CarReviewState state, final CreateMode mode) {
        // A null state is ignored, leaving both memory and the file unchanged.
        if (state == null) {
            return;
        }
        final int ordinal = mode.ordinal();
        lazy.LazyValue adapter = this.jsonAdapter;
        if (ordinal != 2) {
            if (ordinal == 3) {
                this.secondaryState = state;
                // Memory is updated first. apply makes the new JSON visible to this process at
                // once and writes it to disk asynchronously.
                final String json = ((JsonAdapter) adapter.getValue()).toJson(state);
                ((SharedPreferences) this.secondaryPrefs.getValue()).edit().putString("car_state", json).apply();
            }
        } else {
            this.primaryState = state;
            final String json = ((JsonAdapter) adapter.getValue()).toJson(state);
            ((SharedPreferences) this.primaryPrefs.getValue()).edit().putString("car_state", json).apply();
        }
    }
}
