/*
 * Keeps one in-memory list of photo pairs per CreateMode, each held in a LazyValue, and mirrors it
 * into one preferences file per mode. In each pair (ReviewsWithStats), the first value is a Uri
 * and the second is a Map. savePhotos always replaces the live list; only when forced does it also
 * write the Uris and the Maps as two parallel JSON arrays. loadPhotoPairs reads those arrays back
 * and zips them by index. The four lazy list suppliers each receive this instance.
 */
package by.dorrinix.ab.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import lazy.LazyValue;
import common.ReviewsWithStats;
import mode.CreateMode;
import collections.CollectionUtils;
import util.ListUtils;
import kotlin.collections.IntIterator;
import json.JsonErrors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import com.squareup.moshi.Types;

public final class PhotoStorage {

    public final Context context;

    /**
     * This value is forced straight away in the constructor, because keysAdapter needs Moshi.
     */
    public final LazyValue moshiLazy;

    /**
     * Serializes the List<Uri> kept under "photos_keys".
     */
    public final JsonAdapter keysAdapter;

    /**
     * Built on first use; it serializes the list of Maps kept under "photos_values".
     */
    public final LazyValue valuesAdapterLazy;

    /**
     * One lazy list per mode, for this field and the three below; getPhotoList chooses among them.
     */
    public final LazyValue advertCreatePhotos;

    public final LazyValue advertEditPhotos;

    public final LazyValue reviewCreatePhotos;

    public final LazyValue reviewEditPhotos;

    public PhotoStorage(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        moshiLazy = new LazyValue(MoshiFactory.INSTANCE);

        // Building this adapter here calls moshiLazy.getValue(), so Moshi is created at
        // construction time despite the LazyValue.
        final JsonAdapter keysAdapter = ((Moshi) moshiLazy.getValue()).adapter(Types.newParameterizedType(List.class, Uri.class), JsonErrors.NO_ANNOTATIONS, null);
        this.keysAdapter = keysAdapter;
        valuesAdapterLazy = new LazyValue(new ValuesAdapterSupplier(this));
        advertCreatePhotos = new LazyValue(new AdvertCreatePhotosSupplier(this));
        advertEditPhotos = new LazyValue(new AdvertEditPhotosSupplier(this));
        reviewCreatePhotos = new LazyValue(new ReviewCreatePhotosSupplier(this));
        reviewEditPhotos = new LazyValue(new ReviewEditPhotosSupplier(this));
    }

    /**
     * Returns the live list, not a copy, so clearPhotos and savePhotos change what later calls
     * see. A null mode makes the switch throw NullPointerException.
     */
    public final List getPhotoList(final CreateMode mode) {
        final List value;
        switch (mode) {
            case ADVERT_CREATION: {
                value = (List) advertCreatePhotos.getValue();
                break;
            }
            case ADVERT_MODIFICATION: {
                value = (List) advertEditPhotos.getValue();
                break;
            }
            case REVIEW_CREATION: {
                value = (List) reviewCreatePhotos.getValue();
                break;
            }
            case REVIEW_MODIFICATION: {
                value = (List) reviewEditPhotos.getValue();
                break;
            }
            default: throw new NoWhenBranchMatchedException();
        }
        return value;
    }

    /**
     * Each mode has its own preferences file, so clearing one mode leaves the saved photos of the
     * other modes alone.
     */
    public final SharedPreferences getPreferences(final CreateMode mode) {
        final String name;
        switch (mode) {
            case ADVERT_CREATION: {
                name = "photo_storage_advert_create";
                break;
            }
            case ADVERT_MODIFICATION: {
                name = "photo_storage_advert_edit";
                break;
            }
            case REVIEW_CREATION: {
                name = "photo_storage_review_create";
                break;
            }
            case REVIEW_MODIFICATION: {
                name = "photo_storage_review_edit";
                break;
            }
            default: throw new NoWhenBranchMatchedException();
        }
        final SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences;
    }

    /**
     * Builds a new list of the pairs whose Map is non-empty. For example, pairs holding {a=1} and
     * {} give a list with only the first.
     */
    public final ArrayList getNonEmptyPairs(final CreateMode mode) {
        final Iterable iterable = getPhotoList(mode);
        final ArrayList list = new ArrayList();
        for (final Object o : iterable) {
            if (!((Map) ((ReviewsWithStats) o).getSecond()).isEmpty()) {
                list.add(o);
            }
        }
        return list;
    }

    public final void clearPhotos(final CreateMode mode) {
        getPhotoList(mode).clear();
        // apply() writes the cleared file in the background, but the in-memory list is already
        // empty when this returns.
        getPreferences(mode).edit().clear().apply();
    }

    /**
     * Both loops below walk photos in the same order, so index i in the keys JSON matches index i
     * in the values JSON. loadPhotoPairs relies on that when it zips them.
     */
    public final void savePhotos(final List photos, final boolean forceSave, final CreateMode mode) {
        Intrinsics.checkNotNullParameter(photos, "photos");
        getPhotoList(mode).clear();
        getPhotoList(mode).addAll((Collection) photos);
        if (forceSave) {
            final ArrayList uris = new ArrayList(CollectionUtils.sizeOrDefault((Iterable) photos));
            final Iterator iterator = photos.iterator();
            while (iterator.hasNext()) {
                uris.add((Uri) ((ReviewsWithStats) iterator.next()).getFirst());
            }
            final List uriCopy = CollectionsKt.toMutableList((Collection) uris);
            final String keysJson = keysAdapter.toJson(uriCopy);
            final JsonAdapter valuesAdapter = (JsonAdapter) valuesAdapterLazy.getValue();
            final ArrayList values = new ArrayList(CollectionUtils.sizeOrDefault((Iterable) photos));
            final Iterator iterator2 = photos.iterator();
            while (iterator2.hasNext()) {
                values.add((Map) ((ReviewsWithStats) iterator2.next()).getSecond());
            }
            final String valuesJson = valuesAdapter.toJson(CollectionsKt.toMutableList((Collection) values));
            // Both strings go through one editor and one apply(), so they are stored together.
            final SharedPreferences.Editor editor = getPreferences(mode).edit();
            editor.putString("photos_keys", keysJson);
            editor.putString("photos_values", valuesJson);
            editor.apply();
        }
    }

    /**
     * A missing entry, or JSON that decodes to null, counts as an empty list. If the two lists
     * differ in length, nothing is paired: 3 keys and 2 values give an empty result. Equal lengths
     * zip by index, so keys [u1,u2] and values [m1,m2] give (u1,m1),(u2,m2).
     */
    public static final ArrayList loadPhotoPairs(final PhotoStorage photoStorage, final CreateMode createMode) {
        try {
            final SharedPreferences preferences = photoStorage.getPreferences(createMode);
            final String keysJson = preferences.getString("photos_keys", (String) null);
            final String valuesJson = preferences.getString("photos_values", (String) null);
            List parsedKeys = null;
            if (keysJson != null) {
                final List decodedKeys = (List) photoStorage.keysAdapter.fromJson(keysJson);
                parsedKeys = decodedKeys == null ? new ArrayList() : decodedKeys;
            }
            List keys;
            if ((keys = parsedKeys) == null) {
                keys = new ArrayList();
            }
            List parsedValues = null;
            if (valuesJson != null) {
                final List decodedValues = (List) ((JsonAdapter) photoStorage.valuesAdapterLazy.getValue()).fromJson(valuesJson);
                parsedValues = decodedValues == null ? new ArrayList() : decodedValues;
            }
            List values;
            if ((values = parsedValues) == null) {
                values = new ArrayList();
            }
            // A length mismatch also covers the case where only one of the two entries exists,
            // such as keys saved but values missing.
            if (keys.size() != values.size()) {
                return new ArrayList();
            }
            final ArrayList pairs = new ArrayList();
            final IntIterator iterator = ListUtils.indices((Collection) keys).iterator();
            while (iterator.hasNext()) {
                final int index = iterator.nextInt();
                pairs.add(new ReviewsWithStats(keys.get(index), values.get(index)));
            }
            return pairs;
        } catch (Throwable thrown) {
            // Any failure, including IOException or JsonDataException from Moshi's fromJson on
            // malformed JSON, reaches the caller unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, including checked ones from the JSON adapters.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception be thrown without being declared. The
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
