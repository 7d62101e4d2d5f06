/*
 * Rebuilds a ReviewCarStateEntity from a Parcel by reading its thirty constructor arguments in one
 * fixed sequence. The writing side must emit the same fields in the same order, or every later
 * read shifts. Nullable objects and Booleans are preceded by an int marker, lists by their element
 * count, and strings are read directly. newArray supplies typed arrays for the Parcelable
 * machinery.
 */
package by.dorrinix.ab.activity.create_review.first_step;

import android.os.Parcel;
import android.os.Parcelable;

import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;

import kotlin.jvm.internal.Intrinsics;

import util.RxUtils;

import java.util.ArrayList;
import java.util.List;

public final class ReviewCarStateEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A null parcel fails here with Kotlin's null-parameter exception before anything is read.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // size is the running count of elements read into the current list, and it is reset to 0
        // before each list.
        int size = 0;
        // A marker int of 0 means null. Any other value means a Dictionary follows and is read by
        // Dictionary.CREATOR. Example: a marker of 0 consumes one int and yields null.
        Dictionary selectedBody = (Dictionary) (parcel.readInt() == 0 ? null : Dictionary.CREATOR.createFromParcel(parcel));
        int bodyTypesSize = parcel.readInt();
        // The read count sizes the list. A negative count makes the ArrayList constructor throw
        // IllegalArgumentException.
        List availableBodyTypes = new ArrayList(bodyTypesSize);
        // The loop ends only when the counter returned by RxUtils.addFromParcel equals the read
        // count. With a count of 0 nothing is read and the list stays empty.
        while (size != bodyTypesSize) {
            size = RxUtils.addFromParcel(Dictionary.CREATOR, parcel, availableBodyTypes, size, 1);
        }
        size = 0;
        Dictionary selectedDrive = (Dictionary) (parcel.readInt() == 0 ? null : Dictionary.CREATOR.createFromParcel(parcel));
        int driveTypesSize = parcel.readInt();
        List availableDriveTypes = new ArrayList(driveTypesSize);
        while (size != driveTypesSize) {
            size = RxUtils.addFromParcel(Dictionary.CREATOR, parcel, availableDriveTypes, size, 1);
        }
        size = 0;
        // A nullable Boolean uses two ints. A marker of 0 gives null; otherwise a second int
        // follows and any nonzero value is true. Example: 1,0 reads false and 1,5 reads true,
        // while 0 alone reads null.
        Boolean needToShowEngineCapacity = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
        String engineCapacity = parcel.readString();
        Dictionary selectedEngineType = (Dictionary) (parcel.readInt() == 0 ? null : Dictionary.CREATOR.createFromParcel(parcel));
        int engineTypesSize = parcel.readInt();
        List availableEngineTypes = new ArrayList(engineTypesSize);
        while (size != engineTypesSize) {
            size = RxUtils.addFromParcel(Dictionary.CREATOR, parcel, availableEngineTypes, size, 1);
        }
        // These four flags follow the engine type list directly, each in the two-int form
        // described above.
        Boolean firstFlag = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
        Boolean secondFlag = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
        Boolean thirdFlag = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
        Boolean fourthFlag = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
        Dictionary selectedDictionary = (Dictionary) (parcel.readInt() == 0 ? null : Dictionary.CREATOR.createFromParcel(parcel));
        // Manufacturer, ModelDetails and Generation use the same presence marker but are read by
        // their own CREATOR.
        Manufacturer manufacturer = (Manufacturer) (parcel.readInt() == 0 ? null : Manufacturer.CREATOR.createFromParcel(parcel));
        ModelDetails modelDetails = (ModelDetails) (parcel.readInt() == 0 ? null : ModelDetails.CREATOR.createFromParcel(parcel));
        Boolean fifthFlag = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
        Generation generation = (Generation) (parcel.readInt() == 0 ? null : Generation.CREATOR.createFromParcel(parcel));
        Boolean sixthFlag = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
        Boolean seventhFlag = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
        Boolean eighthFlag = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
        String firstText = parcel.readString();
        String secondText = parcel.readString();
        size = 0;
        // Each of the three Dictionary lists later in the parcel uses the same count-then-loop
        // pattern, with size reset first.
        int firstListSize = parcel.readInt();
        List firstDictionaryList = new ArrayList(firstListSize);
        while (size != firstListSize) {
            size = RxUtils.addFromParcel(Dictionary.CREATOR, parcel, firstDictionaryList, size, 1);
        }
        String thirdText = parcel.readString();
        size = 0;
        int secondListSize = parcel.readInt();
        List secondDictionaryList = new ArrayList(secondListSize);
        while (size != secondListSize) {
            size = RxUtils.addFromParcel(Dictionary.CREATOR, parcel, secondDictionaryList, size, 1);
        }
        String fourthText = parcel.readString();
        String fifthText = parcel.readString();
        Dictionary lastSelectedDictionary = (Dictionary) (parcel.readInt() == 0 ? null : Dictionary.CREATOR.createFromParcel(parcel));
        size = 0;
        int thirdListSize = parcel.readInt();
        List thirdDictionaryList = new ArrayList(thirdListSize);
        while (size != thirdListSize) {
            size = RxUtils.addFromParcel(Dictionary.CREATOR, parcel, thirdDictionaryList, size, 1);
        }
        String sixthText = parcel.readString();
        // Arguments go to the constructor in read order. The Boolean flags and texts are
        // positional, so reordering either the reads or the parameters silently mismatches values.
        ReviewCarStateEntity data = new ReviewCarStateEntity(
                selectedBody,
                availableBodyTypes,
                selectedDrive,
                availableDriveTypes,
                needToShowEngineCapacity,
                engineCapacity,
                selectedEngineType,
                availableEngineTypes,
                firstFlag,
                secondFlag,
                thirdFlag,
                fourthFlag,
                selectedDictionary,
                manufacturer,
                modelDetails,
                fifthFlag,
                generation,
                sixthFlag,
                seventhFlag,
                eighthFlag,
                firstText,
                secondText,
                firstDictionaryList,
                thirdText,
                secondDictionaryList,
                fourthText,
                fifthText,
                lastSelectedDictionary,
                thirdDictionaryList,
                sixthText
        );
        return data;
    }

    @Override
    public final Object[] newArray(int size) {
        // Every element of the returned array starts as null.
        return new ReviewCarStateEntity[size];
    }
}
