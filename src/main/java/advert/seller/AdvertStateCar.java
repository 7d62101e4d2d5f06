/*
 * Immutable parcelable snapshot of a car's listing attributes, all nullable: dictionary entries
 * such as body, colour and transmission, manufacturer, model and generation objects, numeric
 * engine, odometer, power and torque values, boolean flags and free-text fields. A mask
 * constructor fills defaults for omitted values. copy derives a new instance from an existing one,
 * taking a field from the source when its mask bit is set. equals and hashCode compare every
 * field. writeToParcel serialises the fields in declaration order behind presence flags, so the
 * TypedParcelCreator must rebuild them in the same sequence.
 */
package advert.seller;

import android.os.Parcel;
import android.os.Parcelable;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;

import kotlin.jvm.internal.Intrinsics;

import app.options.TypedParcelCreator;

import util.RxUtils;

import ui.ObjectStringHelper;

public final class AdvertStateCar implements Parcelable {

    /**
     * Built with 4. The creator must read fields in exactly the order and flag layout that
     * writeToParcel uses, or every later field is misaligned.
     */
    public static final Parcelable.Creator<AdvertStateCar> CREATOR = new TypedParcelCreator(4);

    public final Dictionary body;

    public final Dictionary color;

    public final Dictionary drive;

    public final Double engineCapacity;

    public final Dictionary engineType;

    /**
     * Boolean flags are boxed, so null stays distinct from false; equals, hashCode and the parcel
     * layout each treat null as its own state.
     */
    public final Boolean hybrid;

    public final Boolean warranty;

    public final Boolean manualControl;

    public final Boolean gas;

    /**
     * Kept separately from manufacturer. copy can set the two independently, and the mask
     * constructor always leaves manufacturer null while keeping this one.
     */
    public final Dictionary manufacturerDictionary;

    public final Manufacturer manufacturer;

    public final ModelDetails model;

    public final Generation generation;

    public final String modification;

    /**
     * Integer amounts are boxed for the same reason, so zero and null are different values both in
     * equals and in the parcel.
     */
    public final Integer odometerAmount;

    /**
     * Only the mask constructor supplies a default, "km"; the primary constructor and copy can
     * leave this null.
     */
    public final String odometerUnit;

    public final String powerUnit;

    public final Integer powerAmount;

    public final Integer torqueAmount;

    public final Dictionary state;

    public final Dictionary transmission;

    public final Integer year;

    public final String vin;

    /**
     * Stores each argument as given, with no checks, so every field may be null.
     */
    public AdvertStateCar(Dictionary body,
                          Dictionary color,
                          Dictionary drive,
                          Double engineCapacity,
                          Dictionary engineType,
                          Boolean hybrid,
                          Boolean warranty,
                          Boolean manualControl,
                          Boolean gas,
                          Dictionary manufacturerDictionary,
                          Manufacturer manufacturer,
                          ModelDetails model,
                          Generation generation,
                          String modification,
                          Integer odometerAmount,
                          String odometerUnit,
                          String powerUnit,
                          Integer powerAmount,
                          Integer torqueAmount,
                          Dictionary state,
                          Dictionary transmission,
                          Integer year,
                          String vin) {
        this.body = body;
        this.color = color;
        this.drive = drive;
        this.engineCapacity = engineCapacity;
        this.engineType = engineType;
        this.hybrid = hybrid;
        this.warranty = warranty;
        this.manualControl = manualControl;
        this.gas = gas;
        this.manufacturerDictionary = manufacturerDictionary;
        this.manufacturer = manufacturer;
        this.model = model;
        this.generation = generation;
        this.modification = modification;
        this.odometerAmount = odometerAmount;
        this.odometerUnit = odometerUnit;
        this.powerUnit = powerUnit;
        this.powerAmount = powerAmount;
        this.torqueAmount = torqueAmount;
        this.state = state;
        this.transmission = transmission;
        this.year = year;
        this.vin = vin;
    }

    // A set bit in the mask replaces the given value with its default; the manufacturer is always null
    // and the odometer unit defaults to "km".
    public AdvertStateCar(Dictionary body,
                          Dictionary color,
                          Dictionary drive,
                          Double engineCapacity,
                          Dictionary engineType,
                          Boolean hybrid,
                          Boolean warranty,
                          Boolean manualControl,
                          Boolean gas,
                          Dictionary manufacturerDictionary,
                          ModelDetails model,
                          Generation generation,
                          String modification,
                          Integer odometerAmount,
                          String odometerUnit,
                          String powerUnit,
                          Integer powerAmount,
                          Integer torqueAmount,
                          Dictionary state,
                          Dictionary transmission,
                          Integer year,
                          String vin,
                          int i) {
        // Bit positions follow parameter order, from bit 1 for body up to bit 4194304 for vin. Bit
        // 1024 belongs to the manufacturer slot, which is passed as null whatever the mask.
        // Example: mask 32768 with a null odometerUnit gives "km", while mask 0 keeps every
        // argument, including a null unit.
        this((i & 1) != 0 ? null : body, (i & 2) != 0 ? null : color, (i & 4) != 0 ? null : drive,
                (i & 8) != 0 ? null : engineCapacity, (i & 16) != 0 ? null : engineType, (i & 32) != 0 ? null : hybrid,
                (i & 64) != 0 ? null : warranty, (i & 128) != 0 ? null : manualControl, (i & 256) != 0 ? null : gas,
                (i & 512) != 0 ? null : manufacturerDictionary, null, (i & 2048) != 0 ? null : model,
                (i & 4096) != 0 ? null : generation, (i & 8192) != 0 ? null : modification,
                (i & 16384) != 0 ? null : odometerAmount, (32768 & i) != 0 ? "km" : odometerUnit,
                (65536 & i) != 0 ? null : powerUnit, (131072 & i) != 0 ? null : powerAmount,
                (262144 & i) != 0 ? null : torqueAmount, (524288 & i) != 0 ? null : state,
                (1048576 & i) != 0 ? null : transmission, (2097152 & i) != 0 ? null : year,
                (i & 4194304) != 0 ? null : vin);
    }

    // A set bit in the mask keeps the source's value; otherwise the given value is used, or null where none is passed.
    public static AdvertStateCar copy(AdvertStateCar advertStateCar, Dictionary dictionary, Dictionary dictionary2, Manufacturer manufacturer, ModelDetails modelDetails, Generation generation, Integer num, int i) {
        // vin has no parameter, so it becomes null unless bit 4194304 is set.
        String vin = null;
        // Fields with no matching parameter (body, drive, engine values, flags, modification,
        // odometer, power, torque, state, transmission, vin) become null when their bit is clear;
        // they are not kept. Only color, manufacturerDictionary, manufacturer, model, generation
        // and year take the passed values. Example: mask 8388607 (all 23 bits set) returns a
        // field-for-field copy, and clearing bit 2 (8388605) replaces only color with dictionary.
        Dictionary body = (i & 1) != 0 ? advertStateCar.body : null;
        Dictionary color = (i & 2) != 0 ? advertStateCar.color : dictionary;
        Dictionary drive = (i & 4) != 0 ? advertStateCar.drive : null;
        Double engineCapacity = (i & 8) != 0 ? advertStateCar.engineCapacity : null;
        Dictionary engineType = (i & 16) != 0 ? advertStateCar.engineType : null;
        Boolean hybrid = (i & 32) != 0 ? advertStateCar.hybrid : null;
        Boolean warranty = (i & 64) != 0 ? advertStateCar.warranty : null;
        Boolean manualControl = (i & 128) != 0 ? advertStateCar.manualControl : null;
        Boolean gas = (i & 256) != 0 ? advertStateCar.gas : null;
        Dictionary manufacturerDictionary = (i & 512) != 0 ? advertStateCar.manufacturerDictionary : dictionary2;
        // Unlike the mask constructor, copy can set manufacturer, through bit 1024.
        Manufacturer manufacturer2 = (i & 1024) != 0 ? advertStateCar.manufacturer : manufacturer;
        ModelDetails model = (i & 2048) != 0 ? advertStateCar.model : modelDetails;
        Generation generation2 = (i & 4096) != 0 ? advertStateCar.generation : generation;
        String modification = (i & 8192) != 0 ? advertStateCar.modification : null;
        Integer odometerAmount = (i & 16384) != 0 ? advertStateCar.odometerAmount : null;
        // When bit 32768 is clear, the unit is null here, not the "km" default that the mask
        // constructor applies.
        String odometerUnit = (32768 & i) != 0 ? advertStateCar.odometerUnit : null;
        // The trailing arguments must keep the primary constructor's order: powerUnit,
        // powerAmount, torqueAmount, state, transmission, year (taken from num when bit 2097152 is
        // clear) and vin.
        return new AdvertStateCar(body, color, drive, engineCapacity, engineType, hybrid, warranty, manualControl, gas, manufacturerDictionary, manufacturer2, model, generation2, modification, odometerAmount, odometerUnit, (65536 & i) != 0 ? advertStateCar.powerUnit : null, (131072 & i) != 0 ? advertStateCar.powerAmount : null, (262144 & i) != 0 ? advertStateCar.torqueAmount : null, (524288 & i) != 0 ? advertStateCar.state : null, (1048576 & i) != 0 ? advertStateCar.transmission : null, (2097152 & i) != 0 ? advertStateCar.year : num, (i & 4194304) != 0 ? advertStateCar.vin : vin);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        // Fields are compared in declaration order, and the first mismatch returns false. A null
        // equals only another null.
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdvertStateCar)) {
            return false;
        }
        AdvertStateCar other = (AdvertStateCar) o;
        if (!Intrinsics.areEqual(body, other.body)) {
            return false;
        }
        if (!Intrinsics.areEqual(color, other.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(drive, other.drive)) {
            return false;
        }
        // areEqual falls back to Double.equals, so two NaN capacities compare equal and 0.0
        // differs from -0.0.
        if (!Intrinsics.areEqual((Object) engineCapacity, other.engineCapacity)) {
            return false;
        }
        if (!Intrinsics.areEqual(engineType, other.engineType)) {
            return false;
        }
        if (!Intrinsics.areEqual(hybrid, other.hybrid)) {
            return false;
        }
        if (!Intrinsics.areEqual(warranty, other.warranty)) {
            return false;
        }
        if (!Intrinsics.areEqual(manualControl, other.manualControl)) {
            return false;
        }
        if (!Intrinsics.areEqual(gas, other.gas)) {
            return false;
        }
        if (!Intrinsics.areEqual(manufacturerDictionary, other.manufacturerDictionary)) {
            return false;
        }
        if (!Intrinsics.areEqual(manufacturer, other.manufacturer)) {
            return false;
        }
        if (!Intrinsics.areEqual(model, other.model)) {
            return false;
        }
        if (!Intrinsics.areEqual(generation, other.generation)) {
            return false;
        }
        if (!Intrinsics.areEqual(modification, other.modification)) {
            return false;
        }
        if (!Intrinsics.areEqual(odometerAmount, other.odometerAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(odometerUnit, other.odometerUnit)) {
            return false;
        }
        if (!Intrinsics.areEqual(powerUnit, other.powerUnit)) {
            return false;
        }
        if (!Intrinsics.areEqual(powerAmount, other.powerAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(torqueAmount, other.torqueAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(state, other.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(transmission, other.transmission)) {
            return false;
        }
        if (!Intrinsics.areEqual(year, other.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(vin, other.vin)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier fold, with nulls counted as 0. Any field added to equals
        // must also be added here, so that equal objects keep equal hashes.
        int result = (body == null ? 0 : body.hashCode()) * 31;
        result = (result + (color == null ? 0 : color.hashCode())) * 31;
        result = (result + (drive == null ? 0 : drive.hashCode())) * 31;
        result = (result + (engineCapacity == null ? 0 : engineCapacity.hashCode())) * 31;
        result = (result + (engineType == null ? 0 : engineType.hashCode())) * 31;
        result = (result + (hybrid == null ? 0 : hybrid.hashCode())) * 31;
        result = (result + (warranty == null ? 0 : warranty.hashCode())) * 31;
        result = (result + (manualControl == null ? 0 : manualControl.hashCode())) * 31;
        result = (result + (gas == null ? 0 : gas.hashCode())) * 31;
        result = (result + (manufacturerDictionary == null ? 0 : manufacturerDictionary.hashCode())) * 31;
        result = (result + (manufacturer == null ? 0 : manufacturer.hashCode())) * 31;
        result = (result + (model == null ? 0 : model.hashCode())) * 31;
        result = (result + (generation == null ? 0 : generation.hashCode())) * 31;
        result = (result + (modification == null ? 0 : modification.hashCode())) * 31;
        result = (result + (odometerAmount == null ? 0 : odometerAmount.hashCode())) * 31;
        result = (result + (odometerUnit == null ? 0 : odometerUnit.hashCode())) * 31;
        result = (result + (powerUnit == null ? 0 : powerUnit.hashCode())) * 31;
        result = (result + (powerAmount == null ? 0 : powerAmount.hashCode())) * 31;
        result = (result + (torqueAmount == null ? 0 : torqueAmount.hashCode())) * 31;
        result = (result + (state == null ? 0 : state.hashCode())) * 31;
        result = (result + (transmission == null ? 0 : transmission.hashCode())) * 31;
        result = (result + (year == null ? 0 : year.hashCode())) * 31;
        return result + (vin != null ? vin.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Builds the text in declaration order. The vin value and the closing parenthesis are
        // passed to RxUtils.appendAndBuild, and its returned string is the result.
        return RxUtils.appendAndBuild(new StringBuilder("AdvertStateCar(body=").append(body).append(", color=").append(color)
                .append(", drive=").append(drive).append(", engineCapacity=").append(engineCapacity).append(", engineType=").append(engineType)
                .append(", hybrid=").append(hybrid).append(", warranty=").append(warranty).append(", manualControl=").append(manualControl)
                .append(", gas=").append(gas).append(", manufacturerDictionary=").append(manufacturerDictionary).append(", manufacturer=")
                .append(manufacturer).append(", model=").append(model).append(", generation=").append(generation).append(", modification=")
                .append(modification).append(", odometerAmount=").append(odometerAmount).append(", odometerUnit=").append(odometerUnit)
                .append(", powerUnit=").append(powerUnit).append(", powerAmount=").append(powerAmount).append(", torqueAmount=").append(torqueAmount)
                .append(", state=").append(state).append(", transmission=").append(transmission).append(", year=").append(year)
                .append(", vin="), vin, ")");
    }

    // Each nullable non-string value is preceded by 0 (absent) or 1 (present).
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Parcelable values write themselves after their flag using the same flags argument, so
        // each nested object keeps its own layout inside this one.
        if (body == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            body.writeToParcel(out, flags);
        }
        if (color == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            color.writeToParcel(out, flags);
        }
        if (drive == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            drive.writeToParcel(out, flags);
        }
        // An absent value writes only its 0 flag, so the parcel length varies with how many fields
        // are set.
        if (engineCapacity == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // writeDouble takes a primitive, so the Double is unboxed here; the null check above
            // keeps that from failing.
            out.writeDouble(engineCapacity);
        }
        if (engineType == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            engineType.writeToParcel(out, flags);
        }
        if (hybrid == null) {
            out.writeInt(0);
        } else {
            // The helper receives the presence flag 1 together with the value, in place of the
            // separate writeInt used for objects.
            ToStringHelper.writeFlagAndBoolean(out, 1, hybrid);
        }
        if (warranty == null) {
            out.writeInt(0);
        } else {
            ToStringHelper.writeFlagAndBoolean(out, 1, warranty);
        }
        if (manualControl == null) {
            out.writeInt(0);
        } else {
            ToStringHelper.writeFlagAndBoolean(out, 1, manualControl);
        }
        if (gas == null) {
            out.writeInt(0);
        } else {
            ToStringHelper.writeFlagAndBoolean(out, 1, gas);
        }
        if (manufacturerDictionary == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            manufacturerDictionary.writeToParcel(out, flags);
        }
        if (manufacturer == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            manufacturer.writeToParcel(out, flags);
        }
        if (model == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            model.writeToParcel(out, flags);
        }
        if (generation == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            generation.writeToParcel(out, flags);
        }
        // Strings carry no presence int because writeString records null itself, so the reader
        // must use readString at this position.
        out.writeString(modification);
        if (odometerAmount == null) {
            out.writeInt(0);
        } else {
            // As with the booleans, the presence flag 1 and the integer go through a single helper
            // call.
            ObjectStringHelper.writeFlaggedInt(out, 1, odometerAmount);
        }
        // odometerUnit and powerUnit are written back to back as plain strings.
        out.writeString(odometerUnit);
        out.writeString(powerUnit);
        if (powerAmount == null) {
            out.writeInt(0);
        } else {
            ObjectStringHelper.writeFlaggedInt(out, 1, powerAmount);
        }
        // torqueAmount follows powerAmount with the same layout. Both are flagged ints, so
        // swapping their order on one side would silently swap the values on read.
        if (torqueAmount == null) {
            out.writeInt(0);
        } else {
            ObjectStringHelper.writeFlaggedInt(out, 1, torqueAmount);
        }
        if (state == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            state.writeToParcel(out, flags);
        }
        if (transmission == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            transmission.writeToParcel(out, flags);
        }
        // year uses the same flagged-int form as the odometer, power and torque amounts.
        if (year == null) {
            out.writeInt(0);
        } else {
            ObjectStringHelper.writeFlaggedInt(out, 1, year);
        }
        // vin ends the layout as a plain string. Any new field must be written and read at the
        // same position on both sides.
        out.writeString(vin);
    }
}
