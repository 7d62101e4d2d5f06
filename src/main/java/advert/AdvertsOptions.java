/*
 * Holds one set of advert filter choices in public final fields and carries it between Android
 * components as a Parcelable. The full constructor stores every argument as given. The no-arg
 * constructor fills all 23 fields with empty or neutral values, and the static copy rebuilds an
 * instance with selected fields swapped. Two comparisons sit side by side: equals and hashCode
 * match field by field, while isEquivalentTo loosens lists and cars. writeToParcel emits the
 * fields in a fixed order with 0/1 presence flags for nullable values, and CREATOR is the entry
 * point for reading them back.
 */
package advert;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import advert.equipment.FilterValue;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import by.dorrinix.ab.repository.model.AdvertsOptionPrice;
import by.dorrinix.ab.repository.model.AdvertsOptionRange;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class AdvertsOptions implements Parcelable {
    /**
     * isEquivalentTo compares these only through stripped copies, while the parcel writes them car
     * by car through each car's own writeToParcel.
     */
    @Nullable
    public final List<AdvertsOptionCar> cars;
    @Nullable
    public final List<String> bodies;
    @Nullable
    public final List<String> colors;
    @Nullable
    public final List<String> drives;
    @Nullable
    public final List<String> engineType;

    /**
     * Tri-state: null is distinct from Boolean.FALSE in equals, isEquivalentTo and the parcel. In
     * the parcel, null writes a lone 0 and a present value goes through
     * ToStringHelper.writeFlagAndBoolean.
     */
    @Nullable
    public final Boolean gas;
    @Nullable
    public final Boolean hybrid;
    @Nullable
    public final List<String> sellers;
    @Nullable
    public final List<String> states;
    @Nullable
    public final List<String> transmissions;

    @Nullable
    public final AdvertsOptionLocation location;

    /**
     * The five primitive flags cannot be null and need no presence flag; the parcel writes each as
     * an int, 1 for true and 0 for false.
     */
    public final boolean customsClearanceActive;

    public final boolean warranty;
    public final boolean manualControl;
    public final boolean ndsIncluded;
    public final boolean exchangeActive;

    @Nullable
    public final AdvertsOrder order;
    @Nullable
    public final AdvertsOptionPrice price;
    @Nullable
    public final AdvertsOptionRange engineCapacity;
    @Nullable
    public final AdvertsOptionRange odometerAmount;
    @Nullable
    public final AdvertsOptionRange year;

    /**
     * isEquivalentTo matches these by size and per-key value. The parcel writes each value with
     * Parcel.writeValue, so every value must be of a type that method accepts.
     */
    @Nullable
    public final Map<String, FilterValue> equipments;
    /**
     * Values go through Parcel.writeValue just like equipments, so each must be a type Parcel can
     * marshal.
     */
    @Nullable
    public final Map<String, Object> otherVariable;

    /**
     * No option chosen: the same values that OptionsStore.reset applies.
     */
    public AdvertsOptions() {
        // Every argument is non-null. Lists are the empty Kotlin list, gas and hybrid are FALSE
        // rather than null, and flags are false. Price and the three ranges are
        // default-constructed, order has no field or direction, and both maps are empty. Such an
        // instance is therefore neither equal nor equivalent to one built with nulls in those
        // places, since both comparisons let null match only null.
        this(kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE,
                kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE, Boolean.FALSE, Boolean.FALSE,
                kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE,
                new AdvertsOptionLocation(null, null, 7), false, false, false, false, false, new AdvertsOrder(null, null),
                new AdvertsOptionPrice(), new AdvertsOptionRange(), new AdvertsOptionRange(), new AdvertsOptionRange(),
                MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    public AdvertsOptions(
            @Nullable List<AdvertsOptionCar> cars,
            @Nullable List<String> bodies,
            @Nullable List<String> colors,
            @Nullable List<String> drives,
            @Nullable List<String> engineType,
            @Nullable Boolean gas,
            @Nullable Boolean hybrid,
            @Nullable List<String> sellers,
            @Nullable List<String> states,
            @Nullable List<String> transmissions,
            @Nullable AdvertsOptionLocation location,
            boolean customsClearanceActive,
            boolean warranty,
            boolean manualControl,
            boolean ndsIncluded,
            boolean exchangeActive,
            @Nullable AdvertsOrder order,
            @Nullable AdvertsOptionPrice price,
            @Nullable AdvertsOptionRange engineCapacity,
            @Nullable AdvertsOptionRange odometerAmount,
            @Nullable AdvertsOptionRange year,
            @Nullable Map<String, FilterValue> equipments,
            @Nullable Map<String, Object> otherVariable
    ) {
        // References are stored as passed, with no copying or checks, so later changes to a
        // caller's mutable list or map show through this object and its hashCode.
        this.cars = cars;
        this.bodies = bodies;
        this.colors = colors;
        this.drives = drives;
        this.engineType = engineType;
        this.gas = gas;
        this.hybrid = hybrid;
        this.sellers = sellers;
        this.states = states;
        this.transmissions = transmissions;
        this.location = location;
        this.customsClearanceActive = customsClearanceActive;
        this.warranty = warranty;
        this.manualControl = manualControl;
        this.ndsIncluded = ndsIncluded;
        this.exchangeActive = exchangeActive;
        this.order = order;
        this.price = price;
        this.engineCapacity = engineCapacity;
        this.odometerAmount = odometerAmount;
        this.year = year;
        this.equipments = equipments;
        this.otherVariable = otherVariable;
    }

    /**
     * Compares the options as search filters: lists are compared through {@code CollectionsKt.toSet}, cars only by
     * manufacturer, model id and name and generation ids, names and ranges; the sort order and
     * {@code otherVariable} are ignored.
     */
    public final boolean isEquivalentTo(AdvertsOptions other) {
        // Fails at once if other is null, before any field is read.
        Intrinsics.checkNotNullParameter(other, "that");
        // Stays false through the early-return checks; once everything else matches, only the
        // final year comparison decides the value returned.
        boolean equals = false;

        // Primitive flags and the nullable gas and hybrid must match exactly; a null gas matches
        // only a null gas.
        if (this.customsClearanceActive != other.customsClearanceActive) return false;
        if (this.manualControl != other.manualControl) return false;
        if (this.warranty != other.warranty) return false;
        if (this.ndsIncluded != other.ndsIncluded) return false;
        if (this.exchangeActive != other.exchangeActive) return false;
        if (!Intrinsics.areEqual(this.gas, other.gas)) return false;
        if (!Intrinsics.areEqual(this.hybrid, other.hybrid)) return false;
        // Rule for each string list below: null matches only null, and two present lists are
        // compared after both pass through CollectionsKt.toSet.
        List<String> bodies = this.bodies;
        // Example: bodies ["sedan", "coupe", "sedan"] against ["coupe", "sedan"] both become
        // {sedan, coupe}, so the check passes. An empty list against null fails, because null
        // matches only null.
        if (bodies != null ?
                other.bodies == null || !Intrinsics.areEqual(CollectionsKt.toSet(bodies), CollectionsKt.toSet(other.bodies))
                : other.bodies != null)
            return false;
        List<String> colors = this.colors;
        if (colors != null ?
                other.colors == null || !Intrinsics.areEqual(CollectionsKt.toSet(colors), CollectionsKt.toSet(other.colors))
                : other.colors != null)
            return false;
        List<String> drives = this.drives;
        if (drives != null ?
                other.drives == null || !Intrinsics.areEqual(CollectionsKt.toSet(drives), CollectionsKt.toSet(other.drives))
                : other.drives != null)
            return false;
        List<String> engineType = this.engineType;
        if (engineType != null ?
                other.engineType == null || !Intrinsics.areEqual(CollectionsKt.toSet(engineType), CollectionsKt.toSet(other.engineType))
                : other.engineType != null)
            return false;
        List<String> sellers = this.sellers;
        if (sellers != null ?
                other.sellers == null || !Intrinsics.areEqual(CollectionsKt.toSet(sellers), CollectionsKt.toSet(other.sellers))
                : other.sellers != null)
            return false;
        List<String> states = this.states;
        if (states != null ?
                other.states == null || !Intrinsics.areEqual(CollectionsKt.toSet(states), CollectionsKt.toSet(other.states))
                : other.states != null)
            return false;

        List<String> transmissions = this.transmissions;
        if (transmissions != null ?
                other.transmissions == null
                        || !Intrinsics.areEqual(CollectionsKt.toSet(transmissions), CollectionsKt.toSet(other.transmissions))
                : other.transmissions != null)
            return false;
        // Location here, and engine capacity and odometer below, use equals, with null matching
        // only null.
        AdvertsOptionLocation location = this.location;
        if (location != null ?
                !Intrinsics.areEqual(location, other.location)
                : other.location != null)
            return false;

        // Price is checked only when this side has a price object. From here the other price may
        // be null, and its bounds are then treated as null.
        AdvertsOptionPrice price = this.price;
        if (price != null) {
            Double priceTill = price.till;
            Double priceFrom = price.from;
            AdvertsOptionPrice otherPrice = other.price;

            // When both sides have both bounds, the whole price objects must also be equal by
            // equals, on top of the bound checks that follow.
            if (priceTill != null && priceFrom != null
                    && otherPrice != null
                    && otherPrice.till != null && otherPrice.from != null
                    && !Intrinsics.areEqual(price, otherPrice)) {
                return false;
            }

            // Each bound then matches by numeric value, with null matching only null. Example:
            // this till 20000.0 against other till null fails, while 20000.0 against 20000.0
            // passes even if the Double objects differ.
            Double otherTill = otherPrice != null ? otherPrice.till : null;
            if (priceTill == null ?
                    otherTill != null
                    : otherTill == null
                            || priceTill.doubleValue() != otherTill.doubleValue()) {
                return false;
            }
            Double otherFrom = otherPrice != null ? otherPrice.from : null;
            if (priceFrom == null ?
                    otherFrom != null
                    : otherFrom == null
                            || priceFrom.doubleValue() != otherFrom.doubleValue()) {
                return false;
            }
        }
        AdvertsOptionRange engineCapacity = this.engineCapacity;
        if (engineCapacity != null ?
                !Intrinsics.areEqual(engineCapacity, other.engineCapacity)
                : other.engineCapacity != null)
            return false;

        AdvertsOptionRange odometerAmount = this.odometerAmount;
        if (odometerAmount != null ?
                !Intrinsics.areEqual(odometerAmount, other.odometerAmount)
                : other.odometerAmount != null)
            return false;
        Map<String, FilterValue> equipments = this.equipments;
        Map<String, FilterValue> otherEquipments = other.equipments;

        // The sizes must match, then each key of this map must map to an equal value in the other.
        // Example: {abs=X} against {abs=X} passes, while {abs=X} against {esp=X} fails because
        // other.get("abs") returns null.
        if (equipments != null) {
            if (otherEquipments == null || equipments.size() != otherEquipments.size())
                return false;
            for (String str : equipments.keySet()) {
                if (!Intrinsics.areEqual(equipments.get(str), otherEquipments.get(str)))
                    return false;
            }
        } else if (otherEquipments != null) return false;
        List<AdvertsOptionCar> cars = this.cars;
        List<AdvertsOptionCar> otherCars = other.cars;

        // Each car is rebuilt with only the parts the comparison should see. The set comparison
        // below therefore relies on the equals of AdvertsOptionCar, ModelDetails and Generation
        // applied to these stripped copies.
        ArrayList<AdvertsOptionCar> carsCopy1 = new ArrayList<>();
        if (cars != null) {
            for (AdvertsOptionCar car : cars) {
                List<Generation> generationsCopy1 = new ArrayList<>();
                // Generation copies keep id, name and advertsOptionRange and pass null for the
                // other three constructor arguments.
                for (Generation generation : (List<Generation>) car.generations) {
                    generationsCopy1.add(new Generation(
                            generation.getId(), generation.getName(), null, null, generation.advertsOptionRange, null));
                }
                Dictionary manufacturer = car.manufacturer;
                ModelDetails models = car.models;
                String modelId = models != null ? models.getId() : null;

                // A missing model or model id is replaced by a fixed non-null id, and a
                // ModelDetails is built even when the car has none, so both sides get the same
                // shape.
                if (modelId == null) {
                    modelId = "";
                }
                carsCopy1.add(new AdvertsOptionCar(
                        null,
                        manufacturer,
                        new ModelDetails(modelId, models != null ? models.getName() : null, null, null, null, null, null),
                        generationsCopy1,
                        1
                ));
            }
        }

        // Same stripping for the other side; when other.cars is null this copy stays empty.
        ArrayList<AdvertsOptionCar> carsCopy2 = new ArrayList<>();
        if (otherCars != null) {
            for (AdvertsOptionCar car : otherCars) {
                List<Generation> generationsCopy = new ArrayList<>();
                for (Generation generation : (List<Generation>) car.generations) {
                    generationsCopy.add(new Generation(
                            generation.getId(), generation.getName(), null, null, generation.advertsOptionRange, null));
                }
                Dictionary manufacturer = car.manufacturer;
                ModelDetails model = car.models;

                String modelId = model != null ? model.getId() : null;
                if (modelId == null) {
                    modelId = "";
                }
                carsCopy2.add(new AdvertsOptionCar(
                        null,
                        manufacturer,
                        new ModelDetails(modelId, model != null ? model.getName() : null, null, null, null, null, null),
                        generationsCopy,
                        1
                ));
            }
        }
        // When this side has no car list, the other must have none either. Otherwise the stripped
        // copies are compared after CollectionsKt.toSet.
        if (cars != null ?
                !Intrinsics.areEqual(CollectionsKt.toSet(carsCopy1), CollectionsKt.toSet(carsCopy2))
                : otherCars != null)
            return false;
        AdvertsOptionRange year = this.year;
        AdvertsOptionRange otherYear = other.year;

        // Year is the last filter: with all earlier checks passed, the result is equals on the two
        // ranges, or true when both are null.
        if (year != null) {
            equals = Intrinsics.areEqual(year, otherYear);
        } else if (otherYear == null) equals = true;
        return equals;
    }


    /**
     * Builds a copy in which every value whose bit is set in {@code mask0} is taken from {@code _this}.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static AdvertsOptions copy(AdvertsOptions _this,
                                      List<AdvertsOptionCar> carList,
                                      List<String> bodiesList,
                                      List<String> colorList,
                                      List<String> driveList,
                                      List<String> engineTypeList,
                                      Boolean isGas,
                                      Boolean isHybrid,
                                      List<String> sellerList,
                                      List<String> stateList,
                                      List<String> transmissionList,
                                      AdvertsOptionLocation advertsOptionLocation,
                                      boolean isCustomsClearanceActive,
                                      boolean isWarranty,
                                      boolean isManualControl,
                                      boolean isNdsInclude,
                                      boolean isExchangeActive,
                                      AdvertsOrder advertsOrder,
                                      AdvertsOptionPrice advertsOptionPrice,
                                      AdvertsOptionRange advertsOptionRange,
                                      AdvertsOptionRange advertsOptionRange2,
                                      AdvertsOptionRange advertsOptionRange3,
                                      Map<String, FilterValue> equipMap,
                                      Map otherVariableMap,
                                      int mask0) {
        // Bit n of mask0 selects the n-th constructor parameter, from 1 for cars up to 4194304 for
        // otherVariable, and a clear bit keeps the argument even if it is null. Example: mask0
        // 8388606 sets every bit except 1, so the result takes only carList from the arguments and
        // everything else from _this.
        if ((mask0 & 1) != 0) {
            carList = _this.cars;
        }
        if ((mask0 & 2) != 0) {
            bodiesList = _this.bodies;
        }
        if ((mask0 & 4) != 0) {
            colorList = _this.colors;
        }
        if ((mask0 & 8) != 0) {
            driveList = _this.drives;
        }
        if ((mask0 & 16) != 0) {
            engineTypeList = _this.engineType;
        }
        if ((mask0 & 32) != 0) {
            isGas = _this.gas;
        }
        if ((mask0 & 64) != 0) {
            isHybrid = _this.hybrid;
        }
        if ((mask0 & 128) != 0) {
            sellerList = _this.sellers;
        }
        if ((mask0 & 256) != 0) {
            stateList = _this.states;
        }
        if ((mask0 & 512) != 0) {
            transmissionList = _this.transmissions;
        }
        if ((mask0 & 1024) != 0) {
            advertsOptionLocation = _this.location;
        }
        if ((mask0 & 2048) != 0) {
            isCustomsClearanceActive = _this.customsClearanceActive;
        }
        if ((mask0 & 4096) != 0) {
            isWarranty = _this.warranty;
        }
        if ((mask0 & 8192) != 0) {
            isManualControl = _this.manualControl;
        }
        if ((mask0 & 16384) != 0) {
            isNdsInclude = _this.ndsIncluded;
        }
        if ((32768 & mask0) != 0) {
            isExchangeActive = _this.exchangeActive;
        }
        if ((65536 & mask0) != 0) {
            advertsOrder = _this.order;
        }
        if ((131072 & mask0) != 0) {
            advertsOptionPrice = _this.price;
        }
        if ((262144 & mask0) != 0) {
            advertsOptionRange = _this.engineCapacity;
        }
        if ((524288 & mask0) != 0) {
            advertsOptionRange2 = _this.odometerAmount;
        }
        if ((1048576 & mask0) != 0) {
            advertsOptionRange3 = _this.year;
        }
        if ((2097152 & mask0) != 0) {
            equipMap = _this.equipments;
        }
        // Held as a raw Map so that either the Map argument or the stored map can be passed to the
        // constructor's Map parameter.
        Map resolvedOtherVariable = otherVariableMap;
        // Bits above 4194304 are never read, so a mask with higher bits set behaves as if they
        // were clear.
        if ((mask0 & 4194304) != 0) {
            resolvedOtherVariable = _this.otherVariable;
        }
        // The new instance shares the chosen list and map references with _this or the arguments
        // rather than copying them.
        return new AdvertsOptions(
                carList,
                bodiesList,
                colorList,
                driveList,
                engineTypeList,
                isGas,
                isHybrid,
                sellerList,
                stateList,
                transmissionList,
                advertsOptionLocation,
                isCustomsClearanceActive,
                isWarranty,
                isManualControl,
                isNdsInclude,
                isExchangeActive,
                advertsOrder,
                advertsOptionPrice,
                advertsOptionRange,
                advertsOptionRange2,
                advertsOptionRange3,
                equipMap,
                resolvedOtherVariable
        );
    }

    @Override
    public final int describeContents() {
        // Returns 0 because nothing written here needs special handling such as file descriptors.
        return 0;
    }

    /**
     * Exact comparison of all 23 fields, including order and otherVariable. Lists are compared as
     * stored rather than through CollectionsKt.toSet; isEquivalentTo is the looser, filter-level comparison.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdvertsOptions)) return false;
        AdvertsOptions other = (AdvertsOptions) o;
        // Lists compare element by element in order here: ["a", "b"] and ["b", "a"] differ for
        // equals yet pass isEquivalentTo.
        if (!Intrinsics.areEqual(this.cars, other.cars)) return false;
        if (!Intrinsics.areEqual(this.bodies, other.bodies)) return false;
        if (!Intrinsics.areEqual(this.colors, other.colors)) return false;
        if (!Intrinsics.areEqual(this.drives, other.drives)) return false;
        if (!Intrinsics.areEqual(this.engineType, other.engineType)) return false;
        if (!Intrinsics.areEqual(this.gas, other.gas)) return false;
        if (!Intrinsics.areEqual(this.hybrid, other.hybrid)) return false;
        if (!Intrinsics.areEqual(this.sellers, other.sellers)) return false;
        if (!Intrinsics.areEqual(this.states, other.states)) return false;
        if (!Intrinsics.areEqual(this.transmissions, other.transmissions)) return false;
        if (!Intrinsics.areEqual(this.location, other.location)) return false;
        if (this.customsClearanceActive != other.customsClearanceActive) return false;
        if (this.warranty != other.warranty) return false;
        if (this.manualControl != other.manualControl) return false;
        if (this.ndsIncluded != other.ndsIncluded) return false;
        if (this.exchangeActive != other.exchangeActive) return false;
        if (!Intrinsics.areEqual(this.order, other.order)) return false;
        if (!Intrinsics.areEqual(this.price, other.price)) return false;
        if (!Intrinsics.areEqual(this.engineCapacity, other.engineCapacity)) return false;
        if (!Intrinsics.areEqual(this.odometerAmount, other.odometerAmount)) return false;
        if (!Intrinsics.areEqual(this.year, other.year)) return false;
        if (!Intrinsics.areEqual(this.equipments, other.equipments)) return false;
        if (!Intrinsics.areEqual(this.otherVariable, other.otherVariable)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same 23 fields as equals, in the same order and with multiplier 31, so equal
        // objects hash alike; overflow simply wraps around.
        int result = cars == null ? 0 : cars.hashCode();
        result = result * 31 + (bodies == null ? 0 : bodies.hashCode());
        result = result * 31 + (colors == null ? 0 : colors.hashCode());
        result = result * 31 + (drives == null ? 0 : drives.hashCode());
        result = result * 31 + (engineType == null ? 0 : engineType.hashCode());
        result = result * 31 + (gas == null ? 0 : gas.hashCode());
        result = result * 31 + (hybrid == null ? 0 : hybrid.hashCode());
        result = result * 31 + (sellers == null ? 0 : sellers.hashCode());
        result = result * 31 + (states == null ? 0 : states.hashCode());
        result = result * 31 + (transmissions == null ? 0 : transmissions.hashCode());
        result = result * 31 + (location == null ? 0 : location.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so a primitive
        // flag contributes the same as a boxed one would.
        result = result * 31 + (customsClearanceActive ? 1231 : 1237);
        result = result * 31 + (warranty ? 1231 : 1237);
        result = result * 31 + (manualControl ? 1231 : 1237);
        result = result * 31 + (ndsIncluded ? 1231 : 1237);
        result = result * 31 + (exchangeActive ? 1231 : 1237);
        result = result * 31 + (order == null ? 0 : order.hashCode());
        result = result * 31 + (price == null ? 0 : price.hashCode());
        result = result * 31 + (engineCapacity == null ? 0 : engineCapacity.hashCode());
        result = result * 31 + (odometerAmount == null ? 0 : odometerAmount.hashCode());
        result = result * 31 + (year == null ? 0 : year.hashCode());
        result = result * 31 + (equipments == null ? 0 : equipments.hashCode());
        result = result * 31 + (otherVariable == null ? 0 : otherVariable.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // The primitive flags carry an is prefix here (isCustomsClearanceActive, isNdsInclude and
        // so on) that the field names lack, so anything reading this text must use these labels.
        return "AdvertsOptions(cars=" + cars + ", bodies=" + bodies + ", colors=" + colors + ", drives=" + drives
                + ", engineType=" + engineType + ", gas=" + gas + ", hybrid=" + hybrid + ", sellers=" + sellers
                + ", states=" + states + ", transmissions=" + transmissions + ", location=" + location
                + ", isCustomsClearanceActive=" + customsClearanceActive + ", isWarranty=" + warranty
                + ", isManualControl=" + manualControl + ", isNdsInclude=" + ndsIncluded
                + ", isExchangeActive=" + exchangeActive + ", order=" + order + ", price=" + price
                + ", engineCapacity=" + engineCapacity + ", odometerAmount=" + odometerAmount + ", year=" + year
                + ", equipments=" + equipments + ", otherVariable=" + otherVariable + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Cars go out as a 0/1 flag, then the size and each car's own parcel data. Reading must
        // consume every field in exactly the order written here.
        List<AdvertsOptionCar> cars = this.cars;
        if (cars == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(cars.size());
            for (AdvertsOptionCar car : cars) {
                car.writeToParcel(out, flags);
            }
        }
        // writeStringList encodes null itself, so these lists need no separate presence flag.
        out.writeStringList(bodies);
        out.writeStringList(colors);
        out.writeStringList(drives);
        out.writeStringList(engineType);
        if (gas == null) {
            out.writeInt(0);
        } else {
            ToStringHelper.writeFlagAndBoolean(out, 1, gas);
        }
        if (hybrid == null) {
            out.writeInt(0);
        } else {
            ToStringHelper.writeFlagAndBoolean(out, 1, hybrid);
        }
        out.writeStringList(sellers);
        out.writeStringList(states);
        out.writeStringList(transmissions);
        if (location == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            location.writeToParcel(out, flags);
        }
        // Written as plain ints with no presence flag, since primitives cannot be null.
        out.writeInt(customsClearanceActive ? 1 : 0);
        out.writeInt(warranty ? 1 : 0);
        out.writeInt(manualControl ? 1 : 0);
        out.writeInt(ndsIncluded ? 1 : 0);
        out.writeInt(exchangeActive ? 1 : 0);
        if (order == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            order.writeToParcel(out, flags);
        }
        if (price == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            price.writeToParcel(out, flags);
        }
        if (engineCapacity == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            engineCapacity.writeToParcel(out, flags);
        }
        if (odometerAmount == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            odometerAmount.writeToParcel(out, flags);
        }
        if (year == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            year.writeToParcel(out, flags);
        }
        // Maps go out as a flag, the entry count, then key and value per entry, in the map's own
        // iteration order.
        if (equipments == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(equipments.size());
            for (Map.Entry<String, FilterValue> entry : equipments.entrySet()) {
                out.writeString(entry.getKey());
                // writeValue tags each value with its type; a value Parcel cannot marshal makes
                // the write fail with a RuntimeException.
                out.writeValue(entry.getValue());
            }
        }
        if (otherVariable == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(otherVariable.size());
            for (Map.Entry<String, Object> entry : otherVariable.entrySet()) {
                out.writeString(entry.getKey());
                out.writeValue(entry.getValue());
            }
        }
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances, so it must read back the
     * layout that writeToParcel produces.
     */
    @SuppressWarnings("unchecked")
    public static final Creator<AdvertsOptions> CREATOR = new ModelParcelCreator(16);
}
