/*
 * Rebuilds app model objects from an Android Parcel, with one creator class serving many model
 * types chosen by an integer code. createFromParcel forwards to a private switch that reads each
 * type's fields in a fixed sequence and passes them to that type's constructor, while newArray
 * returns an array of the matching class through a second switch on the same code. Nested models
 * are read by delegating to their own CREATOR objects, so reading one model can cascade into
 * reading several others. Both switches must map each code to the same class, and each read
 * sequence must match the order in which that type is written.
 */
package advert;

import android.os.Parcel;
import android.os.Parcelable;

import by.dorrinix.ab.repository.model.AdvertAuthor;
import by.dorrinix.ab.repository.model.AdvertBookmarks;
import by.dorrinix.ab.repository.model.AdvertEngine;
import by.dorrinix.ab.repository.model.AdvertLocation;
import by.dorrinix.ab.repository.model.AdvertLocationSite;
import by.dorrinix.ab.repository.model.AdvertOdometer;
import by.dorrinix.ab.repository.model.AdvertPrice;
import by.dorrinix.ab.repository.model.AdvertSeller;
import by.dorrinix.ab.repository.model.AdvertSellerPhonePeriod;
import by.dorrinix.ab.repository.model.AdvertSpecifications;
import by.dorrinix.ab.repository.model.AdvertStats;
import by.dorrinix.ab.repository.model.AdvertTerms;
import by.dorrinix.ab.repository.model.AdvertViews;
import by.dorrinix.ab.repository.model.AdvertsOptionLocationArea;
import by.dorrinix.ab.repository.model.AdvertsOptionPrice;
import by.dorrinix.ab.repository.model.AdvertsOptionRange;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.ReviewComments;
import by.dorrinix.ab.repository.model.UserAdvertPermissions;
import by.dorrinix.ab.repository.model.advert.equipment.EquipmentBoolean;
import by.dorrinix.ab.repository.model.advert.equipment.EquipmentGroup;
import by.dorrinix.ab.repository.model.advert.equipment.EquipmentList;
import by.dorrinix.ab.repository.model.advert.equipment.EquipmentString;
import by.dorrinix.ab.repository.model.advert.premium.AdvertPremiumModel;
import by.dorrinix.ab.repository.model.advert.premium.AdvertPremiumType;
import by.dorrinix.ab.repository.model.car_review.CarReview;
import by.dorrinix.ab.repository.model.car_review.CarReviewVideo;
import by.dorrinix.ab.repository.model.car_review.ModelCarRating;
import by.dorrinix.ab.repository.model.car_review.ReviewImage;
import by.dorrinix.ab.repository.model.car_review.mark.MarkDictionary;
import by.dorrinix.ab.repository.model.car_review.permission.CarReviewPermission;
import by.dorrinix.ab.repository.model.car_review.stats.ReviewStats;
import by.dorrinix.ab.repository.model.car_review.stats.ReviewsRatingStats;
import by.dorrinix.ab.repository.model.car_review.status.ReviewClosed;
import by.dorrinix.ab.repository.model.car_review.status.ReviewMark;
import by.dorrinix.ab.repository.model.car_review.status.ReviewStatus;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import by.dorrinix.ab.repository.model.manufacturer_model.ManufacturerModelCounters;
import by.dorrinix.ab.repository.model.manufacturer_model.ManufacturerModelPermissions;

import equipment.EquipmentGroupList;
import app.util.ParcelUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * Each instance is bound to one type code for its whole lifetime; codes 0 to 28 pick specific
 * models, and any other value falls through to the rating model in both switches.
 */
public final class ModelParcelCreator<T> implements Parcelable.Creator<T> {
    /**
     * Type code fixed at construction; it selects both the read sequence and the array class. For
     * example, a creator built with 1 reads an int and then a string into an AdvertLocationSite.
     */
    public final int type;

    public ModelParcelCreator(int type) {
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T createFromParcel(Parcel parcel) {
        // The cast to T is unchecked because of erasure, so if T does not match the class chosen
        // by type, the failure shows up as a ClassCastException where the caller stores the
        // result, not here.
        return (T) read(parcel);
    }

    /**
     * Reads one object of the type selected by the code. Nullable fields follow one pattern: an
     * int marker, where 0 means null and any other value means the field follows. Nullable
     * Booleans therefore take two ints, marker then value, with any nonzero value meaning true.
     * Reads consume the parcel strictly in order, so moving a single read shifts every later field
     * and corrupts the rest of the object.
     */
    private Object read(Parcel parcel) {
        Parcel source = parcel;
        int kind = this.type;
        // Scratch values shared by several cases: flag starts true and is cleared when a stored
        // int is 0, and bool stays null unless a presence marker is nonzero. Being locals, both
        // are reset on every call.
        boolean flag = true;
        Boolean bool = null;
        switch (kind) {
            case 0:
                // Three sites are read back to back with no presence markers, so all three must
                // have been written. Java evaluates constructor arguments left to right, which
                // fixes the read order.
                return new AdvertLocation(AdvertLocationSite.CREATOR.createFromParcel(source), AdvertLocationSite.CREATOR.createFromParcel(source), AdvertLocationSite.CREATOR.createFromParcel(source));
            case 1:
                return new AdvertLocationSite(parcel.readInt(), parcel.readString());
            case 2:
                return new AdvertOdometer(parcel.readInt(), parcel.readString());
            case 3:
                // A marker of 0 gives a null amount, and the string is still read, so when the
                // amount is absent the string follows the marker directly.
                return new AdvertPrice(parcel.readInt() == 0 ? null : AdvertPriceAmount.CREATOR.createFromParcel(source), parcel.readString());
            case 4:
                return new AdvertPriceAmount(parcel.readLong(), parcel.readLong());
            case 5:
                String sellerFirstString = parcel.readString();
                String sellerSecondString = parcel.readString();
                // The string list uses the platform's own length-prefixed list format rather than
                // the int marker used for the nested period.
                ArrayList<String> sellerStrings = parcel.createStringArrayList();
                AdvertSellerPhonePeriod phonePeriod = parcel.readInt() == 0 ? null : AdvertSellerPhonePeriod.CREATOR.createFromParcel(source);
                String sellerThirdString = parcel.readString();
                String sellerFourthString = parcel.readString();
                // Optional Boolean stored as marker then value: a stored pair 1, 0 yields FALSE,
                // 1, 1 yields TRUE, and a lone 0 yields null without consuming a second int.
                if (!(parcel.readInt() == 0)) {
                    bool = Boolean.valueOf(parcel.readInt() != 0);
                }
                return new AdvertSeller(sellerFirstString, sellerSecondString, sellerStrings, phonePeriod, sellerThirdString, sellerFourthString, bool);
            case 6:
                return new AdvertSellerPhonePeriod(parcel.readString(), parcel.readString());
            case 7:
                String specFirstString = parcel.readString();
                String specSecondString = parcel.readString();
                String specThirdString = parcel.readString();
                AdvertEngine engine = parcel.readInt() == 0 ? null : AdvertEngine.CREATOR.createFromParcel(source);
                String specFourthString = parcel.readString();
                AdvertOdometer odometer = parcel.readInt() == 0 ? null : AdvertOdometer.CREATOR.createFromParcel(source);
                String specFifthString = parcel.readString();
                String specSixthString = parcel.readString();
                // Plain int with no marker, so this field can never be null, unlike the two
                // optional flags that follow.
                int specInt = parcel.readInt();
                Boolean specFirstFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean specSecondFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String specSeventhString = parcel.readString();
                if (!(parcel.readInt() == 0)) {
                    bool = Boolean.valueOf(parcel.readInt() != 0);
                }
                return new AdvertSpecifications(specFirstString, specSecondString, specThirdString, engine, specFourthString, odometer, specFifthString, specSixthString, specInt, specFirstFlag, specSecondFlag, specSeventhString, bool);
            case 8:
                // Views and bookmarks each have their own marker, so either can be null
                // independently of the other.
                return new AdvertStats(parcel.readInt() == 0 ? null : AdvertViews.CREATOR.createFromParcel(source), parcel.readInt() == 0 ? null : AdvertBookmarks.CREATOR.createFromParcel(source));
            case 9:
                boolean firstTerm = parcel.readInt() != 0;
                boolean secondTerm = parcel.readInt() != 0;
                // Equivalent to reading the third int as nonzero-is-true: flag stays true for any
                // nonzero value such as 5, and becomes false only for 0.
                if (parcel.readInt() == 0) {
                    flag = false;
                }
                return new AdvertTerms(firstTerm, secondTerm, flag);
            case 10:
                // Each Integer takes one int when absent and two when present, so a null first
                // value followed by 7 is stored as 0, 1, 7.
                return new AdvertViews(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            case 11:
                String carString = parcel.readString();
                Dictionary carDictionary = parcel.readInt() == 0 ? null : Dictionary.CREATOR.createFromParcel(source);
                ModelDetails carDetails = parcel.readInt() == 0 ? null : ModelDetails.CREATOR.createFromParcel(source);
                // The generation count has no presence marker, so this list is never null; a
                // negative count makes the ArrayList constructor throw IllegalArgumentException.
                int generationCount = parcel.readInt();
                ArrayList generations = new ArrayList(generationCount);
                int generationIndex = 0;
                // The loop stops only when the index returned by the helper equals the count, so
                // it depends on addFromParcel handing back the next index each time; with a count
                // of 3, the loop ends once the returned index reaches 3.
                while (generationIndex != generationCount) {
                    generationIndex = ParcelUtils.addFromParcel(Generation.CREATOR, source, generations, generationIndex, 1);
                }
                return new AdvertsOptionCar(carString, carDictionary, carDetails, generations);
            case 12:
                return new AdvertsOptionLocation(parcel.readInt() == 0 ? null : Dictionary.CREATOR.createFromParcel(source), parcel.readInt() == 0 ? null : Dictionary.CREATOR.createFromParcel(source), parcel.readInt() == 0 ? null : Dictionary.CREATOR.createFromParcel(source));
            case 13:
                // Enum constant looked up by its stored name; an unknown or null name makes
                // valueOf throw instead of returning null.
                return AdvertsOptionLocationArea.valueOf(parcel.readString());
            case 14:
                // Both bounds are optional doubles behind their own markers, and the trailing
                // string is read whether or not the bounds are present.
                return new AdvertsOptionPrice(parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readString());
            case 15:
                return new AdvertsOptionRange(parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()));
            case 16:
                ArrayList<AdvertsOptionCar> cars = null;
                // The outer marker decides whether the whole car list is null; only when it is
                // nonzero does the element count follow.
                if (parcel.readInt() != 0) {
                    int carCount = parcel.readInt();
                    ArrayList carList = new ArrayList(carCount);
                    int carIndex = 0;
                    while (carIndex != carCount) {
                        carIndex = ParcelUtils.addFromParcel(AdvertsOptionCar.CREATOR, source, carList, carIndex, 1);
                    }
                    cars = carList;
                }
                ArrayList<String> firstStrings = parcel.createStringArrayList();
                ArrayList<String> secondStrings = parcel.createStringArrayList();
                ArrayList<String> thirdStrings = parcel.createStringArrayList();
                ArrayList<String> fourthStrings = parcel.createStringArrayList();
                Boolean firstOptionFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean secondOptionFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                ArrayList<String> fifthStrings = parcel.createStringArrayList();
                ArrayList<String> sixthStrings = parcel.createStringArrayList();
                ArrayList<String> seventhStrings = parcel.createStringArrayList();
                AdvertsOptionLocation location = parcel.readInt() == 0 ? null : AdvertsOptionLocation.CREATOR.createFromParcel(source);
                // Five plain booleans, one int each, with no null state; any nonzero int reads as
                // true.
                boolean firstSwitch = parcel.readInt() != 0;
                boolean secondSwitch = parcel.readInt() != 0;
                boolean thirdSwitch = parcel.readInt() != 0;
                boolean fourthSwitch = parcel.readInt() != 0;
                boolean fifthSwitch = parcel.readInt() != 0;
                AdvertsOrder order = parcel.readInt() == 0 ? null : AdvertsOrder.CREATOR.createFromParcel(source);
                AdvertsOptionPrice price = parcel.readInt() == 0 ? null : AdvertsOptionPrice.CREATOR.createFromParcel(source);
                AdvertsOptionRange firstRange = parcel.readInt() == 0 ? null : AdvertsOptionRange.CREATOR.createFromParcel(source);
                AdvertsOptionRange secondRange = parcel.readInt() == 0 ? null : AdvertsOptionRange.CREATOR.createFromParcel(source);
                AdvertsOptionRange thirdRange = parcel.readInt() == 0 ? null : AdvertsOptionRange.CREATOR.createFromParcel(source);
                // Both maps share one format: marker, size, then that many pairs of a string key
                // and a value read with readValue, which stores its own type tag, so values may be
                // of mixed classes. LinkedHashMap keeps entries in parcel order, and a repeated
                // key keeps the later value.
                LinkedHashMap firstMap;
                if (parcel.readInt() == 0) {
                    firstMap = null;
                } else {
                    int firstMapSize = parcel.readInt();
                    firstMap = new LinkedHashMap(firstMapSize);
                    for (int firstMapIndex = 0; firstMapIndex != firstMapSize; firstMapIndex++) {
                        String firstMapKey = parcel.readString();
                        // The AdvertsOptions class loader is passed so that values of app classes
                        // stored through readValue can be resolved.
                        Object firstMapValue = source.readValue(AdvertsOptions.class.getClassLoader());
                        firstMap.put(firstMapKey, firstMapValue);
                    }
                }
                LinkedHashMap secondMap;
                if (parcel.readInt() == 0) {
                    secondMap = null;
                } else {
                    int secondMapSize = parcel.readInt();
                    secondMap = new LinkedHashMap(secondMapSize);
                    for (int secondMapIndex = 0; secondMapIndex != secondMapSize; secondMapIndex++) {
                        String secondMapKey = parcel.readString();
                        Object secondMapValue = source.readValue(AdvertsOptions.class.getClassLoader());
                        secondMap.put(secondMapKey, secondMapValue);
                    }
                }
                return new AdvertsOptions(cars, firstStrings, secondStrings, thirdStrings, fourthStrings, firstOptionFlag, secondOptionFlag, fifthStrings, sixthStrings, seventhStrings, location, firstSwitch, secondSwitch, thirdSwitch, fourthSwitch, fifthSwitch, order, price, firstRange, secondRange, thirdRange, firstMap, secondMap);
            case 17:
                return new AdvertsOrder(parcel.readString(), parcel.readString());
            case 18:
                return new Dictionary(parcel.readString(), parcel.readString(), parcel.readString());
            case 19:
                String manufacturerFirstString = parcel.readString();
                String manufacturerSecondString = parcel.readString();
                String manufacturerThirdString = parcel.readString();
                ManufacturerModelCounters counters = parcel.readInt() == 0 ? null : ManufacturerModelCounters.CREATOR.createFromParcel(source);
                ManufacturerModelPermissions permissions = parcel.readInt() == 0 ? null : ManufacturerModelPermissions.CREATOR.createFromParcel(source);
                ArrayList models;
                // Unlike the generation list in case 11, the model list has an outer marker, so it
                // can be null as well as empty.
                if (parcel.readInt() == 0) {
                    models = null;
                } else {
                    int modelCount = parcel.readInt();
                    ArrayList modelList = new ArrayList(modelCount);
                    int modelIndex = 0;
                    while (modelIndex != modelCount) {
                        modelIndex = ParcelUtils.addFromParcel(ModelDetails.CREATOR, source, modelList, modelIndex, 1);
                    }
                    models = modelList;
                }
                return new Manufacturer(manufacturerFirstString, manufacturerSecondString, manufacturerThirdString, counters, permissions, models);
            case 20:
                return new ReviewComments(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            case 21:
                return new UserAdvertPermissions(parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
            case 22:
                String booleanFirstString = parcel.readString();
                String booleanSecondString = parcel.readString();
                // Same zero-means-false rule as case 9, applied to the third field after two
                // strings.
                if (parcel.readInt() == 0) {
                    flag = false;
                }
                return new EquipmentBoolean(booleanFirstString, booleanSecondString, flag);
            case 23:
                String groupFirstString = parcel.readString();
                String groupSecondString = parcel.readString();
                // The item count has no marker, so the item list is never null.
                int groupItemCount = parcel.readInt();
                ArrayList groupItems = new ArrayList(groupItemCount);
                int groupItemIndex = 0;
                while (groupItemIndex != groupItemCount) {
                    // Unlike the other lists here, each item is read with readParcelable, which
                    // reads the item's class from the parcel, so a group can hold items of
                    // different classes; the EquipmentGroup class loader is used to resolve them.
                    groupItems.add(source.readParcelable(EquipmentGroup.class.getClassLoader()));
                    groupItemIndex++;
                }
                return new EquipmentGroup(groupFirstString, groupSecondString, groupItems);
            case 24:
                return new EquipmentList(parcel.readString(), parcel.readString(), parcel.createStringArrayList());
            case 25:
                // A group list is only a count followed by that many groups read through
                // EquipmentGroup.CREATOR, with no null state for the list.
                int groupCount = parcel.readInt();
                ArrayList groups = new ArrayList(groupCount);
                int groupIndex = 0;
                while (groupIndex != groupCount) {
                    groupIndex = ParcelUtils.addFromParcel(EquipmentGroup.CREATOR, source, groups, groupIndex, 1);
                }
                return new EquipmentGroupList(groups);
            case 26:
                return new EquipmentString(parcel.readString(), parcel.readString(), parcel.readString());
            case 27:
                // The premium type is read before the string list even though the constructor
                // takes the list first, so parcel order differs from argument order here.
                AdvertPremiumType premiumType = parcel.readInt() == 0 ? null : AdvertPremiumType.valueOf(parcel.readString());
                ArrayList<String> premiumStrings = parcel.createStringArrayList();
                return new AdvertPremiumModel(premiumStrings, premiumType);
            case 28:
                // The longest layout: optional scalars and nested models each behind a marker, an
                // optional string-to-int map, four optional lists, three optional status, stats or
                // mark fields, four dates, and then five trailing fields read inline in the
                // constructor call.
                Integer reviewInteger = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String reviewFirstString = parcel.readString();
                String reviewSecondString = parcel.readString();
                String reviewThirdString = parcel.readString();
                AdvertAuthor author = parcel.readInt() == 0 ? null : AdvertAuthor.CREATOR.createFromParcel(source);
                Manufacturer manufacturer = parcel.readInt() == 0 ? null : Manufacturer.CREATOR.createFromParcel(source);
                ModelDetails modelDetails = parcel.readInt() == 0 ? null : ModelDetails.CREATOR.createFromParcel(source);
                Generation generation = parcel.readInt() == 0 ? null : Generation.CREATOR.createFromParcel(source);
                AdvertSpecifications specifications = parcel.readInt() == 0 ? null : AdvertSpecifications.CREATOR.createFromParcel(source);
                LinkedHashMap<String, Integer> reviewMap;
                if (parcel.readInt() == 0) {
                    reviewMap = null;
                } else {
                    int reviewMapSize = parcel.readInt();
                    LinkedHashMap reviewMapEntries = new LinkedHashMap(reviewMapSize);
                    for (int reviewMapIndex = 0; reviewMapIndex != reviewMapSize; reviewMapIndex++) {
                        // The key is read before the value because put's arguments are evaluated
                        // left to right; a repeated key keeps the later count.
                        reviewMapEntries.put(parcel.readString(), Integer.valueOf(parcel.readInt()));
                    }
                    reviewMap = reviewMapEntries;
                }
                Float reviewFloat = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
                // The two mark lists share one format and the same CREATOR, so they are told apart
                // only by their position in the parcel.
                ArrayList<MarkDictionary> firstMarks;
                if (parcel.readInt() == 0) {
                    firstMarks = null;
                } else {
                    int firstMarkCount = parcel.readInt();
                    ArrayList firstMarkList = new ArrayList(firstMarkCount);
                    int firstMarkIndex = 0;
                    while (firstMarkIndex != firstMarkCount) {
                        firstMarkIndex = ParcelUtils.addFromParcel(MarkDictionary.CREATOR, source, firstMarkList, firstMarkIndex, 1);
                    }
                    firstMarks = firstMarkList;
                }
                ArrayList<MarkDictionary> secondMarks;
                if (parcel.readInt() == 0) {
                    secondMarks = null;
                } else {
                    int secondMarkCount = parcel.readInt();
                    ArrayList secondMarkList = new ArrayList(secondMarkCount);
                    int secondMarkIndex = 0;
                    while (secondMarkIndex != secondMarkCount) {
                        secondMarkIndex = ParcelUtils.addFromParcel(MarkDictionary.CREATOR, source, secondMarkList, secondMarkIndex, 1);
                    }
                    secondMarks = secondMarkList;
                }
                ArrayList<ReviewImage> images;
                if (parcel.readInt() == 0) {
                    images = null;
                } else {
                    int imageCount = parcel.readInt();
                    ArrayList imageList = new ArrayList(imageCount);
                    int imageIndex = 0;
                    while (imageIndex != imageCount) {
                        imageIndex = ParcelUtils.addFromParcel(ReviewImage.CREATOR, source, imageList, imageIndex, 1);
                    }
                    images = imageList;
                }
                ArrayList<CarReviewVideo> videos;
                if (parcel.readInt() == 0) {
                    videos = null;
                } else {
                    int videoCount = parcel.readInt();
                    ArrayList videoList = new ArrayList(videoCount);
                    int videoIndex = 0;
                    while (videoIndex != videoCount) {
                        videoIndex = ParcelUtils.addFromParcel(CarReviewVideo.CREATOR, source, videoList, videoIndex, 1);
                    }
                    videos = videoList;
                }
                // Status and mark are enums stored by name behind a marker, so an unknown name
                // throws from valueOf rather than giving null.
                ReviewStatus status = parcel.readInt() == 0 ? null : ReviewStatus.valueOf(parcel.readString());
                ReviewStats stats = parcel.readInt() == 0 ? null : ReviewStats.CREATOR.createFromParcel(source);
                ReviewMark mark = parcel.readInt() == 0 ? null : ReviewMark.valueOf(parcel.readString());
                // Dates have no marker of their own and are read as serializable objects in this
                // fixed sequence; anything other than a Date in these slots fails the cast with
                // ClassCastException.
                Date date = (Date) source.readSerializable();
                Date date2 = (Date) source.readSerializable();
                Date date3 = (Date) source.readSerializable();
                Date date4 = (Date) source.readSerializable();
                // The last five fields are read inside the argument list, left to right: a string,
                // an optional closed state, an optional permission, another string and an optional
                // rating, each optional one behind its own marker.
                return new CarReview(reviewInteger, reviewFirstString, reviewSecondString, reviewThirdString, author, manufacturer, modelDetails, generation, specifications, reviewMap, reviewFloat, firstMarks, secondMarks, images, videos, status, stats, mark, date, date2, date3, date4, parcel.readString(), parcel.readInt() == 0 ? null : ReviewClosed.CREATOR.createFromParcel(source), parcel.readInt() == 0 ? null : CarReviewPermission.CREATOR.createFromParcel(source), parcel.readString(), parcel.readInt() == 0 ? null : ModelCarRating.CREATOR.createFromParcel(source));
            default:
                // Every code outside 0 to 28, negatives included, lands here and reads one
                // rating-stats object with no presence marker.
                return new ModelCarRating(ReviewsRatingStats.CREATOR.createFromParcel(source));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T[] newArray(int size) {
        // Unchecked for the same reason as in createFromParcel; the runtime array class comes from
        // the type code, not from T.
        return (T[]) newTypedArray(size);
    }

    /**
     * Mirrors the read switch code for code, so adding or moving a type means changing both
     * switches together, or the array class will not match the objects being created. A negative
     * size makes array creation throw NegativeArraySizeException.
     */
    private Object[] newTypedArray(int size) {
        switch (this.type) {
            case 0:
                return new AdvertLocation[size];
            case 1:
                return new AdvertLocationSite[size];
            case 2:
                return new AdvertOdometer[size];
            case 3:
                return new AdvertPrice[size];
            case 4:
                return new AdvertPriceAmount[size];
            case 5:
                return new AdvertSeller[size];
            case 6:
                return new AdvertSellerPhonePeriod[size];
            case 7:
                return new AdvertSpecifications[size];
            case 8:
                return new AdvertStats[size];
            case 9:
                return new AdvertTerms[size];
            case 10:
                return new AdvertViews[size];
            case 11:
                return new AdvertsOptionCar[size];
            case 12:
                return new AdvertsOptionLocation[size];
            case 13:
                // Array of the enum type, matching case 13 in read, which returns an existing
                // constant instead of a new object.
                return new AdvertsOptionLocationArea[size];
            case 14:
                return new AdvertsOptionPrice[size];
            case 15:
                return new AdvertsOptionRange[size];
            case 16:
                return new AdvertsOptions[size];
            case 17:
                return new AdvertsOrder[size];
            case 18:
                return new Dictionary[size];
            case 19:
                return new Manufacturer[size];
            case 20:
                return new ReviewComments[size];
            case 21:
                return new UserAdvertPermissions[size];
            case 22:
                return new EquipmentBoolean[size];
            case 23:
                return new EquipmentGroup[size];
            case 24:
                return new EquipmentList[size];
            case 25:
                return new EquipmentGroupList[size];
            case 26:
                return new EquipmentString[size];
            case 27:
                return new AdvertPremiumModel[size];
            case 28:
                return new CarReview[size];
            default:
                // This default matches the default in read, so out-of-range codes still produce
                // objects and arrays of the same class.
                return new ModelCarRating[size];
        }
    }
}
