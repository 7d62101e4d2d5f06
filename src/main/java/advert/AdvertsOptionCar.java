/*
 * A car filter option holding an option id, a manufacturer, model details and a list of
 * generations. The list is never null, while the other three fields may be. Options sort by
 * manufacturer name, or by manufacturer id when the name is null. The static copy and the masked
 * constructor use a bitmask to choose, field by field, between a kept value and a default.
 * writeToParcel writes a presence flag before each nullable object, then the generation count,
 * then each generation.
 */
package advert;

import android.os.Parcel;
import android.os.Parcelable;

import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

public final class AdvertsOptionCar implements Comparable, Parcelable {
    public static final Parcelable.Creator<AdvertsOptionCar> CREATOR = new ModelParcelCreator(11);
    public final List generations;
    public final String optionId;
    public final Dictionary manufacturer;
    public final ModelDetails models;

    public AdvertsOptionCar(String optionId, Dictionary manufacturer, ModelDetails models, List generations) {
        // Only generations is null-checked here; optionId, manufacturer and models may be null.
        Intrinsics.checkNotNullParameter(generations, "generations");
        this.optionId = optionId;
        this.manufacturer = manufacturer;
        this.models = models;
        this.generations = generations;
    }

    // Each set bit of the mask keeps the value from the source; other values fall back to null or the given list
    public static AdvertsOptionCar copy(AdvertsOptionCar advertsOptionCar, EmptyList emptyGenerations, int i) {
        // The given list is used only when bit 8 is clear. For example, i=9 (bits 1 and 8) keeps
        // the source's optionId and generations and sets manufacturer and models to null.
        List list = emptyGenerations;
        ModelDetails modelDetails = null;
        String optionId = (i & 1) != 0 ? advertsOptionCar.optionId : null;
        Dictionary dictionary = (i & 2) != 0 ? advertsOptionCar.manufacturer : null;
        if ((i & 4) != 0) {
            modelDetails = advertsOptionCar.models;
        }
        if ((i & 8) != 0) {
            list = advertsOptionCar.generations;
        }
        // Dereferences the source, so a null source fails even when no mask bit is set.
        advertsOptionCar.getClass();
        // When bit 8 is clear the passed-in list is used, so it is checked here to keep the
        // non-null rule for generations.
        Intrinsics.checkNotNullParameter(list, "generations");
        return new AdvertsOptionCar(optionId, dictionary, modelDetails, list);
    }

    public int compareTo(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "other");
        if (!(obj instanceof AdvertsOptionCar)) {
            // Any object that is not an AdvertsOptionCar compares as smaller, so this option sorts
            // after it.
            return 1;
        }
        Dictionary dictionary = this.manufacturer;
        if (dictionary == null) {
            // This instance sorts first when its own manufacturer is null and the other's is not;
            // two null manufacturers compare equal.
            return ((AdvertsOptionCar) obj).manufacturer == null ? 0 : -1;
        }
        String name = dictionary.getName();
        String empty = "";
        String otherValue = null;
        int compareTo;
        // When this manufacturer has a name, it is compared with the other's name, and a missing
        // manufacturer or name on the other side counts as "". For example, "Audi" against a null
        // manufacturer gives "Audi".compareTo("") = 4, so this option sorts after it.
        if (name != null) {
            Dictionary otherManufacturer = ((AdvertsOptionCar) obj).manufacturer;
            if (otherManufacturer != null) {
                otherValue = otherManufacturer.getName();
            }
            compareTo = name.compareTo(otherValue != null ? otherValue : empty);
        } else {
            // With no name, the ids are compared instead, using the same "" substitute for a
            // missing other value.
            String id = dictionary.getId();
            Dictionary otherManufacturer = ((AdvertsOptionCar) obj).manufacturer;
            if (otherManufacturer != null) {
                otherValue = otherManufacturer.getId();
            }
            compareTo = id.compareTo(otherValue != null ? otherValue : empty);
        }
        return compareTo;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdvertsOptionCar)) {
            return false;
        }
        AdvertsOptionCar advertsOptionCar = (AdvertsOptionCar) obj;
        if (!Intrinsics.areEqual(this.optionId, advertsOptionCar.optionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manufacturer, advertsOptionCar.manufacturer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.models, advertsOptionCar.models)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.generations, advertsOptionCar.generations)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String optionId = this.optionId;
        int i = 0;
        // Standard 31-multiplier combination over the four fields, where each null field adds 0;
        // generations is called directly because it is never null.
        int hashCode = (optionId == null ? 0 : optionId.hashCode()) * 31;
        Dictionary dictionary = this.manufacturer;
        hashCode = (hashCode + (dictionary == null ? 0 : dictionary.hashCode())) * 31;
        ModelDetails modelDetails = this.models;
        if (modelDetails != null) {
            i = modelDetails.hashCode();
        }
        return this.generations.hashCode() + ((hashCode + i) * 31);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AdvertsOptionCar(id=");
        stringBuilder.append(this.optionId);
        stringBuilder.append(", manufacturer=");
        stringBuilder.append(this.manufacturer);
        stringBuilder.append(", models=");
        stringBuilder.append(this.models);
        stringBuilder.append(", generations=");
        stringBuilder.append(this.generations);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * The write order is optionId, then manufacturer, then models, then generations; a reader must
     * consume the fields in exactly this order.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.optionId);
        Dictionary dictionary = this.manufacturer;
        if (dictionary == null) {
            // A 0 flag marks a null manufacturer and nothing else is written for it; a 1 flag is
            // followed by its contents.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            dictionary.writeToParcel(parcel, i);
        }
        ModelDetails modelDetails = this.models;
        if (modelDetails == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            modelDetails.writeToParcel(parcel, i);
        }
        List list = this.generations;
        // The count comes first so a reader knows how many generations follow; each element is
        // cast to Generation, so the list must hold only Generation objects.
        parcel.writeInt(list.size());
        for (Generation generation : (List<Generation>) list) {
            generation.writeToParcel(parcel, i);
        }
    }

    // Each set bit of the mask replaces the matching argument with its default value
    public AdvertsOptionCar(String optionId, Dictionary manufacturer, ModelDetails models, List generations, int i) {
        // Generations defaults to EmptyList.INSTANCE rather than null, which keeps it non-null.
        // For example, i=14 (bits 2, 4 and 8) keeps only optionId and leaves the list empty.
        this((i & 1) != 0 ? null : optionId, (i & 2) != 0 ? null : manufacturer, (i & 4) != 0 ? null : models,
                (i & 8) != 0 ? EmptyList.INSTANCE : generations);
    }
}
