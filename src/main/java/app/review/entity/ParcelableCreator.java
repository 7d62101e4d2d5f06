/*
 * Rebuilds model objects from an Android Parcel and allocates typed arrays for them. One creator
 * class serves many model types, and an integer code picks the type. RatingDetailsEntity's CREATOR
 * is built with code 0. createFromParcel and newArray both switch on the same code, so each code
 * must map to the same class in both switches. Parcel reads are sequential, so every branch must
 * consume values in exactly the order its writer wrote them. Nested models are read by calling
 * their own CREATOR partway through the stream, which moves the position forward before the next
 * field is read.
 */
package app.review.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.notification.entity.NotificationChannel2;
import settings.NotificationSettings2;
import app.options.BaseOption;
import app.options.DictionaryListOption;
import app.options.MapOption;
import app.options.RangeEnumOption;
import app.options.RangeNumberOption;
import app.options.RangePreferredOption;
import app.options.TitleOption;
import app.schema.PreferredSchemaItem;
import app.util.ParcelUtils;

import by.dorrinix.ab.repository.model.AdvertImage;
import by.dorrinix.ab.repository.model.AdvertViews;
import by.dorrinix.ab.repository.model.AdvertsOptionRange;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.ReviewComments;
import by.dorrinix.ab.repository.model.car_review.CarReview;
import by.dorrinix.ab.repository.model.car_review.ReviewImage;
import by.dorrinix.ab.repository.model.car_review.mark.MarkDictionary;
import by.dorrinix.ab.repository.model.car_review.permission.CarReviewPermission;
import by.dorrinix.ab.repository.model.car_review.stats.ReviewMarks;
import by.dorrinix.ab.repository.model.car_review.stats.ReviewStatDictionary;
import by.dorrinix.ab.repository.model.car_review.stats.ReviewStats;
import by.dorrinix.ab.repository.model.car_review.stats.Reviews;
import by.dorrinix.ab.repository.model.car_review.stats.ReviewsRatingStats;
import by.dorrinix.ab.repository.model.car_review.stats.ReviewsRatingStatsDetails;
import by.dorrinix.ab.repository.model.car_review.status.ReviewClosed;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import by.dorrinix.ab.repository.model.geo.Location;
import by.dorrinix.ab.repository.model.manufacturer_model.ManufactureModelGroup;
import by.dorrinix.ab.repository.model.manufacturer_model.ManufacturerGenerationsCounters;
import by.dorrinix.ab.repository.model.manufacturer_model.ManufacturerModelCounters;
import by.dorrinix.ab.repository.model.manufacturer_model.ManufacturerModelPermissions;
import by.dorrinix.ab.repository.model.notifications_settings.NotificationSavedPeriod;
import by.dorrinix.ab.repository.model.notifications_settings.NotificationSettings;
import by.dorrinix.ab.repository.model.notifications_settings.NotificationValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * T is unchecked. The caller must pair T with the class its code produces. If they don't match,
 * the result fails with a ClassCastException where it is used, not inside this class.
 */
public final class ParcelableCreator<T> implements Parcelable.Creator<T> {
    // Selects which model type this creator reads and allocates.
    public final int type;

    /**
     * Codes 0 through 28 select specific models. Any other value, negatives included, falls to the
     * default branches, which read and allocate RangePreferredOption.
     */
    public ParcelableCreator(int type) {
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T createFromParcel(Parcel parcel) {
        // The Object from read is cast to T with no runtime check, because T is erased.
        return (T) read(parcel);
    }

    /**
     * The locals declared before the switch are shared scratch space. index counts the one loop
     * per branch that lacks its own counter. list, bool and num hold one nullable value and stay
     * null when that value's presence flag is 0. Each branch uses each of them at most once, so
     * starting index at 0 here is enough.
     */
    private Object read(Parcel parcel) {
        int type = this.type;
        int index = 0;
        ArrayList list = null;
        Boolean bool = null;
        Integer num = null;
        switch (type) {
            case 0:
                // Every branch starts with this null check, so a null parcel fails before anything
                // is read.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String title = parcel.readString();
                String carTitle = parcel.readString();
                // Nullable scalars use a presence flag. An int 0 means null and nothing else
                // follows; any other int is followed by the value. For example, a rating of 4.5
                // arrives as 1 then 4.5f, and a null rating as a lone 0.
                Float rating = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
                // The ratings list arrives as a flag, a count, then that many Serializable
                // elements. With flag 1 and count 2, the loop reads two elements and list becomes
                // a two-item ArrayList. Flag 0 leaves list null.
                if (parcel.readInt() != 0) {
                    int ratingCount = parcel.readInt();
                    ArrayList ratings = new ArrayList(ratingCount);
                    while (index != ratingCount) {
                        ratings.add(parcel.readSerializable());
                        index++;
                    }
                    list = ratings;
                }
                // Java evaluates arguments left to right, so the two string lists are read after
                // ratings, advantages first, matching RatingDetailsEntity.writeToParcel.
                return new RatingDetailsEntity(title, carTitle, rating, list, parcel.createStringArrayList(), parcel.createStringArrayList());
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Nine strings are read in constructor-argument order. Reordering the parameters
                // would read the stream into the wrong fields.
                return new ReviewImage(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new MarkDictionary(parcel.readString(), parcel.readString());
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Each of these Booleans takes two ints: a presence flag, then the value, where
                // any non-zero int means true.
                Boolean firstPermission = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean secondPermission = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean thirdPermission = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean fourthPermission = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean fifthPermission = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                // The sixth Boolean uses the same two-int form but lands in the shared bool local,
                // which stays null when its flag is 0.
                if (parcel.readInt() != 0) {
                    boolean allowed = parcel.readInt() != 0;
                    bool = Boolean.valueOf(allowed);
                }
                return new CarReviewPermission(firstPermission, secondPermission, thirdPermission, fourthPermission, fifthPermission, bool);
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ReviewMarks(parcel.readInt(), parcel.readInt());
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String statKey = parcel.readString();
                String statTitle = parcel.readString();
                // statCount and num use the flag-then-int form; num stays null when its flag is 0.
                Integer statCount = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                if (parcel.readInt() != 0) {
                    num = Integer.valueOf(parcel.readInt());
                }
                return new ReviewStatDictionary(statKey, statTitle, statCount, num);
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Only AdvertViews has a presence flag. ReviewMarks and ReviewComments are read
                // without one, so they are never null here and the stream must always hold them.
                return new ReviewStats(parcel.readInt() == 0 ? null : AdvertViews.CREATOR.createFromParcel(parcel), ReviewMarks.CREATOR.createFromParcel(parcel), ReviewComments.CREATOR.createFromParcel(parcel));
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Three optional CarReview values are read, each behind its own flag.
                return new Reviews(parcel.readInt() == 0 ? null : CarReview.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : CarReview.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : CarReview.CREATOR.createFromParcel(parcel));
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Four optional values are read in order, each behind its own flag: details, a
                // float, an int, then Reviews.
                return new ReviewsRatingStats(parcel.readInt() == 0 ? null : ReviewsRatingStatsDetails.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Reviews.CREATOR.createFromParcel(parcel));
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                LinkedHashMap ratingMap;
                // The map arrives as a flag, a size, then that many pairs of a string key and a
                // float value. LinkedHashMap keeps the entries in stream order.
                if (parcel.readInt() == 0) {
                    ratingMap = null;
                } else {
                    int mapSize = parcel.readInt();
                    ratingMap = new LinkedHashMap(mapSize);
                    int mapIndex = 0;
                    while (mapIndex != mapSize) {
                        ratingMap.put(parcel.readString(), Float.valueOf(parcel.readFloat()));
                        mapIndex++;
                    }
                }
                ArrayList statList;
                // addFromParcel's result is assigned back to the counter, so the loop ends once
                // that result equals the size. A size of 0 skips the loop and gives an empty list;
                // a flag of 0 gives null.
                if (parcel.readInt() == 0) {
                    statList = null;
                } else {
                    int statListSize = parcel.readInt();
                    statList = new ArrayList(statListSize);
                    int statIndex = 0;
                    while (statIndex != statListSize) {
                        statIndex = ParcelUtils.addFromParcel(ReviewStatDictionary.CREATOR, parcel, statList, statIndex, 1);
                    }
                }
                // The second list uses the shared index and list locals, and its flag works the
                // same way.
                if (parcel.readInt() != 0) {
                    int otherStatCount = parcel.readInt();
                    ArrayList otherStats = new ArrayList(otherStatCount);
                    while (index != otherStatCount) {
                        index = ParcelUtils.addFromParcel(ReviewStatDictionary.CREATOR, parcel, otherStats, index, 1);
                    }
                    list = otherStats;
                }
                return new ReviewsRatingStatsDetails(ratingMap, statList, list);
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ReviewClosed(parcel.readInt());
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Three strings are read first, then optional permissions, options range and
                // image, each behind a flag.
                return new Generation(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : ManufacturerModelPermissions.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : AdvertsOptionRange.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : AdvertImage.CREATOR.createFromParcel(parcel));
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String modelId = parcel.readString();
                String modelName = parcel.readString();
                String modelTitle = parcel.readString();
                ManufactureModelGroup modelGroup = parcel.readInt() == 0 ? null : ManufactureModelGroup.CREATOR.createFromParcel(parcel);
                ManufacturerGenerationsCounters generationsCounters = parcel.readInt() == 0 ? null : ManufacturerGenerationsCounters.CREATOR.createFromParcel(parcel);
                ManufacturerModelPermissions modelPermissions = parcel.readInt() == 0 ? null : ManufacturerModelPermissions.CREATOR.createFromParcel(parcel);
                // The generations list is flagged and counted. The list local stays null when the
                // flag is 0, so ModelDetails can receive a null list.
                if (parcel.readInt() != 0) {
                    int generationCount = parcel.readInt();
                    ArrayList generations = new ArrayList(generationCount);
                    while (index != generationCount) {
                        index = ParcelUtils.addFromParcel(Generation.CREATOR, parcel, generations, index, 1);
                    }
                    list = generations;
                }
                return new ModelDetails(modelId, modelName, modelTitle, modelGroup, generationsCounters, modelPermissions, list);
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String locationId = parcel.readString();
                String locationName = parcel.readString();
                String locationTitle = parcel.readString();
                ArrayList dictionaries;
                // Both Dictionary lists are flagged separately, so either can be null
                // independently of the other.
                if (parcel.readInt() == 0) {
                    dictionaries = null;
                } else {
                    int dictionaryCount = parcel.readInt();
                    dictionaries = new ArrayList(dictionaryCount);
                    int dictionaryIndex = 0;
                    while (dictionaryIndex != dictionaryCount) {
                        dictionaryIndex = ParcelUtils.addFromParcel(Dictionary.CREATOR, parcel, dictionaries, dictionaryIndex, 1);
                    }
                }
                if (parcel.readInt() != 0) {
                    int otherDictionaryCount = parcel.readInt();
                    ArrayList otherDictionaries = new ArrayList(otherDictionaryCount);
                    while (index != otherDictionaryCount) {
                        index = ParcelUtils.addFromParcel(Dictionary.CREATOR, parcel, otherDictionaries, index, 1);
                    }
                    list = otherDictionaries;
                }
                return new Location(locationId, locationName, locationTitle, dictionaries, list);
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ManufactureModelGroup(parcel.readInt(), parcel.readString());
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ManufacturerGenerationsCounters(parcel.readInt());
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ManufacturerModelCounters(parcel.readInt());
            case 17:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // One int is read, and any non-zero value means true. There is no presence flag,
                // so this value is never null.
                return new ManufacturerModelPermissions(parcel.readInt() != 0);
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // With Android's Parcel, a list written as null comes back null from
                // createStringArrayList rather than empty.
                return new NotificationSavedPeriod(parcel.readString(), parcel.createStringArrayList());
            case 19:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                ArrayList firstValues;
                // Two flagged NotificationValue lists are read, then an optional saved period
                // behind its own flag.
                if (parcel.readInt() == 0) {
                    firstValues = null;
                } else {
                    int firstValueCount = parcel.readInt();
                    firstValues = new ArrayList(firstValueCount);
                    int firstValueIndex = 0;
                    while (firstValueIndex != firstValueCount) {
                        firstValueIndex = ParcelUtils.addFromParcel(NotificationValue.CREATOR, parcel, firstValues, firstValueIndex, 1);
                    }
                }
                ArrayList secondValues;
                if (parcel.readInt() == 0) {
                    secondValues = null;
                } else {
                    int secondValueCount = parcel.readInt();
                    secondValues = new ArrayList(secondValueCount);
                    while (index != secondValueCount) {
                        index = ParcelUtils.addFromParcel(NotificationValue.CREATOR, parcel, secondValues, index, 1);
                    }
                }
                return new NotificationSettings(firstValues, secondValues, parcel.readInt() == 0 ? null : NotificationSavedPeriod.CREATOR.createFromParcel(parcel));
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Unlike the lists above, both channel lists are read with no presence flag. The
                // count comes directly, so neither list is ever null, and a count of 0 gives an
                // empty list.
                int channelCount = parcel.readInt();
                ArrayList channels = new ArrayList(channelCount);
                int channelIndex = 0;
                while (channelIndex != channelCount) {
                    channelIndex = ParcelUtils.addFromParcel(NotificationChannel2.CREATOR, parcel, channels, channelIndex, 1);
                }
                int otherChannelCount = parcel.readInt();
                ArrayList otherChannels = new ArrayList(otherChannelCount);
                while (index != otherChannelCount) {
                    index = ParcelUtils.addFromParcel(NotificationChannel2.CREATOR, parcel, otherChannels, index, 1);
                }
                // The title string sits between the channel lists and the optional nested
                // settings. Moving it would shift every later read.
                String settingsTitle = parcel.readString();
                NotificationSettings notificationSettings = null;
                if (parcel.readInt() != 0) {
                    notificationSettings = NotificationSettings.CREATOR.createFromParcel(parcel);
                }
                return new NotificationSettings2(channels, otherChannels, settingsTitle, notificationSettings);
            case 21:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new NotificationValue(parcel.readString(), parcel.readString());
            case 22:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Strings and booleans alternate in the stream. Each boolean is one int, and
                // non-zero means true.
                return new NotificationChannel2(parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0);
            case 23:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The list is counted with no flag, so the option always receives a list, possibly
                // empty.
                int dictionaryListSize = parcel.readInt();
                ArrayList dictionaryList = new ArrayList(dictionaryListSize);
                while (index != dictionaryListSize) {
                    index = ParcelUtils.addFromParcel(Dictionary.CREATOR, parcel, dictionaryList, index, 1);
                }
                return new DictionaryListOption(dictionaryList);
            case 24:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // One int is read and discarded before an empty BaseOption is returned, so the
                // stream still advances by one int.
                parcel.readInt();
                return new BaseOption();
            case 25:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new TitleOption(parcel.readString());
            case 26:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The map arrives as a count, then for each entry an int key, a value count and
                // that many Serializable values. For example, count 1, key 3 and value count 2
                // give {3=[a, b]}. Neither the map nor its value lists can be null.
                int entryCount = parcel.readInt();
                LinkedHashMap optionMap = new LinkedHashMap(entryCount);
                for (int entryIndex = 0; entryIndex != entryCount; entryIndex++) {
                    Integer key = Integer.valueOf(parcel.readInt());
                    int valueCount = parcel.readInt();
                    ArrayList values = new ArrayList(valueCount);
                    for (int valueIndex = 0; valueIndex != valueCount; valueIndex++) {
                        values.add(parcel.readSerializable());
                    }
                    optionMap.put(key, values);
                }
                // MapOption is built with its no-argument constructor, and its values field is
                // assigned afterwards.
                MapOption mapOption = new MapOption();
                mapOption.values = optionMap;
                return mapOption;
            case 27:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new RangeEnumOption(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 28:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // There are two optional doubles, each followed by a string. The string is read
                // whether or not the double was present.
                return new RangeNumberOption(parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readString(), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readString());
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The "from" and "to" values follow the RangeNumberOption pattern. Then comes a
                // count with no flag and that many pairs of an int key and a PreferredSchemaItem,
                // kept in stream order.
                Double fromValue = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                String fromText = parcel.readString();
                Double toValue = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                String toText = parcel.readString();
                int preferredCount = parcel.readInt();
                LinkedHashMap preferredItems = new LinkedHashMap(preferredCount);
                while (index != preferredCount) {
                    preferredItems.put(Integer.valueOf(parcel.readInt()), PreferredSchemaItem.CREATOR.createFromParcel(parcel));
                    index++;
                }
                return new RangePreferredOption(fromValue, fromText, toValue, toText, preferredItems);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T[] newArray(int size) {
        // The array's runtime class is the model class for this code, not an array of T's erasure.
        return (T[]) newTypedArray(size);
    }

    /**
     * This switch must list the same code-to-class pairs as read, or newArray would return arrays
     * that cannot hold what createFromParcel builds. The size is used as given: slots start null,
     * and a negative size throws NegativeArraySizeException.
     */
    private Object[] newTypedArray(int size) {
        switch (this.type) {
            case 0:
                return new RatingDetailsEntity[size];
            case 1:
                return new ReviewImage[size];
            case 2:
                return new MarkDictionary[size];
            case 3:
                return new CarReviewPermission[size];
            case 4:
                return new ReviewMarks[size];
            case 5:
                return new ReviewStatDictionary[size];
            case 6:
                return new ReviewStats[size];
            case 7:
                return new Reviews[size];
            case 8:
                return new ReviewsRatingStats[size];
            case 9:
                return new ReviewsRatingStatsDetails[size];
            case 10:
                return new ReviewClosed[size];
            case 11:
                return new Generation[size];
            case 12:
                return new ModelDetails[size];
            case 13:
                return new Location[size];
            case 14:
                return new ManufactureModelGroup[size];
            case 15:
                return new ManufacturerGenerationsCounters[size];
            case 16:
                return new ManufacturerModelCounters[size];
            case 17:
                return new ManufacturerModelPermissions[size];
            case 18:
                return new NotificationSavedPeriod[size];
            case 19:
                return new NotificationSettings[size];
            case 20:
                return new NotificationSettings2[size];
            case 21:
                return new NotificationValue[size];
            case 22:
                return new NotificationChannel2[size];
            case 23:
                return new DictionaryListOption[size];
            case 24:
                return new BaseOption[size];
            case 25:
                return new TitleOption[size];
            case 26:
                return new MapOption[size];
            case 27:
                return new RangeEnumOption[size];
            case 28:
                return new RangeNumberOption[size];
            default:
                // Every code outside 0 through 28 gets a RangePreferredOption array, matching
                // read's default branch.
                return new RangePreferredOption[size];
        }
    }
}
