/*
 * Immutable value holder for one advert's summary data: 28 public final fields, each set once by
 * the constructor, which null-checks only the id. The static copy builds a new instance from an
 * existing one, using a bit mask to decide field by field whether to keep the old value or take a
 * replacement. equals, hashCode and toString all walk the same 28 fields in declaration order, so
 * two instances built from equal values compare equal and hash alike.
 */
package app.advert.entity;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import by.dorrinix.ab.repository.model.AdvertLocation;
import by.dorrinix.ab.repository.model.AdvertPrices;
import by.dorrinix.ab.repository.model.AdvertSeller;
import by.dorrinix.ab.repository.model.advert.premium.AdvertPremiumType;
import kotlin.jvm.internal.Intrinsics;
import equipment.EquipmentGroupList;
import util.RxUtils;

import java.util.List;

public final class AdvertShortEntity {

    /**
     * The only field the constructor rejects as null; hashCode relies on this by calling
     * advertId.hashCode() without a null check.
     */
    public final String advertId;

    public final String carTitle;

    public final String description;

    public final String carSummary;

    /**
     * The constructor accepts null here, but copy throws if the resulting carMileage is null.
     */
    public final String carMileage;

    public final AdvertLocation location;

    public final AdvertPremiumType premiumType;

    public final List premiumStickers;

    /**
     * Boxed, so it can be null, unlike the primitive flags such as isChangeAvailable; equals
     * compares it with areEqual and hashCode maps null to 0.
     */
    public final Boolean isPremium;

    public final boolean isChangeAvailable;

    public final boolean includeVat;

    public final List photos;

    public final AdvertPrices prices;

    public final String engine;

    public final String transmission;

    public final String carBody;

    public final String power;

    public final String driveUnit;

    public final String moreOptions;

    /**
     * hashCode hashes only this object's groups field, while equals compares the whole object with
     * areEqual.
     */
    public final EquipmentGroupList equipments;

    public final boolean isOpen;

    public final boolean isVinAvailable;

    public final String vin;

    public final List phones;

    public final String color;

    public final AdvertSeller seller;

    public final Boolean manualControl;

    public final String webUrl;

    public AdvertShortEntity(String advertId, String carTitle, String description, String carSummary,
            String carMileage, AdvertLocation location, AdvertPremiumType premiumType, List premiumStickers,
            Boolean isPremium, boolean isChangeAvailable, boolean includeVat, List photos, AdvertPrices prices,
            String engine, String transmission, String carBody, String power, String driveUnit, String moreOptions,
            EquipmentGroupList equipments, boolean isOpen, boolean isVinAvailable, String vin, List phones,
            String color, AdvertSeller seller, Boolean manualControl, String webUrl) {
        // Throws before any field is assigned if advertId is null; the message names the parameter
        // "id", the same label toString prints.
        Intrinsics.checkNotNullParameter(advertId, "id");
        this.advertId = advertId;
        this.carTitle = carTitle;
        this.description = description;
        this.carSummary = carSummary;
        this.carMileage = carMileage;
        this.location = location;
        this.premiumType = premiumType;
        this.premiumStickers = premiumStickers;
        this.isPremium = isPremium;
        this.isChangeAvailable = isChangeAvailable;
        this.includeVat = includeVat;
        this.photos = photos;
        this.prices = prices;
        this.engine = engine;
        this.transmission = transmission;
        this.carBody = carBody;
        this.power = power;
        this.driveUnit = driveUnit;
        this.moreOptions = moreOptions;
        this.equipments = equipments;
        this.isOpen = isOpen;
        this.isVinAvailable = isVinAvailable;
        this.vin = vin;
        this.phones = phones;
        this.color = color;
        this.seller = seller;
        this.manualControl = manualControl;
        this.webUrl = webUrl;
    }

    // Each set bit in mask keeps the source entity's value; an unset bit takes the argument or null/false.
    public static AdvertShortEntity copy(AdvertShortEntity entity, AdvertPremiumType premiumType,
            List premiumStickers, String vin, int mask) {
        // Always null, and copy has no webUrl parameter, so clearing bit 0x8000000 gives the copy
        // a null webUrl.
        String webUrl = null;
        // Each field has one bit, in constructor order, from 1 for advertId up to 0x8000000 for
        // webUrl. Only premiumType (0x40), premiumStickers (0x80) and vin (0x400000) have
        // replacement arguments. Example: mask 0xFBFFF3F sets every bit except those three, so the
        // copy keeps all other fields and takes the three arguments.
        String newAdvertId = (mask & 1) != 0 ? entity.advertId : null;
        String newCarTitle = (mask & 2) != 0 ? entity.carTitle : null;
        String newDescription = (mask & 4) != 0 ? entity.description : null;
        String newCarSummary = (mask & 8) != 0 ? entity.carSummary : null;
        String newCarMileage = (mask & 0x10) != 0 ? entity.carMileage : null;
        AdvertLocation newLocation = (mask & 0x20) != 0 ? entity.location : null;
        // premiumType takes the argument when bit 0x40 is clear, rather than falling back to null.
        AdvertPremiumType newPremiumType = (mask & 0x40) != 0 ? entity.premiumType : premiumType;
        List newPremiumStickers = (mask & 0x80) != 0 ? entity.premiumStickers : premiumStickers;
        Boolean newIsPremium = (mask & 0x100) != 0 ? entity.isPremium : null;
        // When their bit is clear, primitive flags fall back to false, not null; the same holds
        // for includeVat, isOpen and isVinAvailable.
        boolean newIsChangeAvailable = (mask & 0x200) != 0 ? entity.isChangeAvailable : false;
        boolean newIncludeVat = (mask & 0x400) != 0 ? entity.includeVat : false;
        List newPhotos = (mask & 0x800) != 0 ? entity.photos : null;
        AdvertPrices newPrices = (mask & 0x1000) != 0 ? entity.prices : null;
        String newEngine = (mask & 0x2000) != 0 ? entity.engine : null;
        String newTransmission = (mask & 0x4000) != 0 ? entity.transmission : null;
        String newCarBody = (mask & 0x8000) != 0 ? entity.carBody : null;
        String newPower = (mask & 0x10000) != 0 ? entity.power : null;
        String newDriveUnit = (mask & 0x20000) != 0 ? entity.driveUnit : null;
        String newMoreOptions = (mask & 0x40000) != 0 ? entity.moreOptions : null;
        EquipmentGroupList newEquipments = (mask & 0x80000) != 0 ? entity.equipments : null;
        boolean newIsOpen = (mask & 0x100000) != 0 ? entity.isOpen : false;
        boolean newIsVinAvailable = (mask & 0x200000) != 0 ? entity.isVinAvailable : false;
        // vin is the third field with a replacement argument, used when bit 0x400000 is clear.
        String newVin = (mask & 0x400000) != 0 ? entity.vin : vin;
        List newPhones = (mask & 0x800000) != 0 ? entity.phones : null;
        String newColor = (mask & 0x1000000) != 0 ? entity.color : null;
        AdvertSeller newSeller = (mask & 0x2000000) != 0 ? entity.seller : null;
        Boolean newManualControl = (mask & 0x4000000) != 0 ? entity.manualControl : null;
        String newWebUrl = (mask & 0x8000000) != 0 ? entity.webUrl : webUrl;
        // If bit 1 is clear, newAdvertId is null and this throws, so any usable mask must set bit
        // 1.
        Intrinsics.checkNotNullParameter(newAdvertId, "id");
        // Throws if bit 0x10 is clear, or if the source's carMileage is null, even though the
        // constructor would accept a null here.
        Intrinsics.checkNotNullParameter(newCarMileage, "carMileage");
        return new AdvertShortEntity(newAdvertId, newCarTitle, newDescription, newCarSummary, newCarMileage,
                newLocation, newPremiumType, newPremiumStickers, newIsPremium, newIsChangeAvailable, newIncludeVat,
                newPhotos, newPrices, newEngine, newTransmission, newCarBody, newPower, newDriveUnit, newMoreOptions,
                newEquipments, newIsOpen, newIsVinAvailable, newVin, newPhones, newColor, newSeller, newManualControl,
                newWebUrl);
    }

    @Override
    public final boolean equals(Object o) {
        // Identity shortcut that skips all 28 field comparisons.
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof AdvertShortEntity)) {
            return false;
        }
        AdvertShortEntity other = (AdvertShortEntity) o;
        // areEqual counts two nulls as equal and otherwise calls equals on the first value. Fields
        // are checked in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(advertId, other.advertId)) {
            return false;
        }
        if (!Intrinsics.areEqual(carTitle, other.carTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(carSummary, other.carSummary)) {
            return false;
        }
        if (!Intrinsics.areEqual(carMileage, other.carMileage)) {
            return false;
        }
        if (!Intrinsics.areEqual(location, other.location)) {
            return false;
        }
        // Compared by reference with != rather than through areEqual.
        if (premiumType != other.premiumType) {
            return false;
        }
        if (!Intrinsics.areEqual(premiumStickers, other.premiumStickers)) {
            return false;
        }
        if (!Intrinsics.areEqual(isPremium, other.isPremium)) {
            return false;
        }
        // Primitive flags are compared directly with !=.
        if (isChangeAvailable != other.isChangeAvailable) {
            return false;
        }
        if (includeVat != other.includeVat) {
            return false;
        }
        if (!Intrinsics.areEqual(photos, other.photos)) {
            return false;
        }
        if (!Intrinsics.areEqual(prices, other.prices)) {
            return false;
        }
        if (!Intrinsics.areEqual(engine, other.engine)) {
            return false;
        }
        if (!Intrinsics.areEqual(transmission, other.transmission)) {
            return false;
        }
        if (!Intrinsics.areEqual(carBody, other.carBody)) {
            return false;
        }
        if (!Intrinsics.areEqual(power, other.power)) {
            return false;
        }
        if (!Intrinsics.areEqual(driveUnit, other.driveUnit)) {
            return false;
        }
        if (!Intrinsics.areEqual(moreOptions, other.moreOptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(equipments, other.equipments)) {
            return false;
        }
        if (isOpen != other.isOpen) {
            return false;
        }
        if (isVinAvailable != other.isVinAvailable) {
            return false;
        }
        if (!Intrinsics.areEqual(vin, other.vin)) {
            return false;
        }
        if (!Intrinsics.areEqual(phones, other.phones)) {
            return false;
        }
        if (!Intrinsics.areEqual(color, other.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(seller, other.seller)) {
            return false;
        }
        if (!Intrinsics.areEqual(manualControl, other.manualControl)) {
            return false;
        }
        if (!Intrinsics.areEqual(webUrl, other.webUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order: each step adds a field's hash to the running
        // result and multiplies by 31, and a null field adds 0. advertId is dereferenced directly
        // because the constructor rejects null.
        int result = advertId.hashCode() * 31;
        result = (result + (carTitle == null ? 0 : carTitle.hashCode())) * 31;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        result = (result + (carSummary == null ? 0 : carSummary.hashCode())) * 31;
        // carMileage's contribution goes through ToStringHelper.addHash with the running result
        // and 31, instead of the inline null check.
        result = ToStringHelper.addHash(carMileage, result, 31);
        result = (result + (location == null ? 0 : location.hashCode())) * 31;
        result = (result + (premiumType == null ? 0 : premiumType.hashCode())) * 31;
        result = (result + (premiumStickers == null ? 0 : premiumStickers.hashCode())) * 31;
        result = (result + (isPremium == null ? 0 : isPremium.hashCode())) * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Two flags fold
        // in this one line; with both true the step is ((result + 1231) * 31 + 1231) * 31.
        result = ((result + (isChangeAvailable ? 1231 : 1237)) * 31 + (includeVat ? 1231 : 1237)) * 31;
        result = (result + (photos == null ? 0 : photos.hashCode())) * 31;
        result = (result + (prices == null ? 0 : prices.hashCode())) * 31;
        result = (result + (engine == null ? 0 : engine.hashCode())) * 31;
        result = (result + (transmission == null ? 0 : transmission.hashCode())) * 31;
        result = (result + (carBody == null ? 0 : carBody.hashCode())) * 31;
        result = (result + (power == null ? 0 : power.hashCode())) * 31;
        result = (result + (driveUnit == null ? 0 : driveUnit.hashCode())) * 31;
        result = (result + (moreOptions == null ? 0 : moreOptions.hashCode())) * 31;
        // Three fields fold here: the equipments groups hash, then the isOpen and isVinAvailable
        // flags, each followed by a multiply by 31.
        result = (((result + (equipments == null ? 0 : equipments.groups.hashCode())) * 31 + (isOpen ? 1231 : 1237))
                * 31 + (isVinAvailable ? 1231 : 1237)) * 31;
        result = (result + (vin == null ? 0 : vin.hashCode())) * 31;
        result = (result + (phones == null ? 0 : phones.hashCode())) * 31;
        result = (result + (color == null ? 0 : color.hashCode())) * 31;
        result = (result + (seller == null ? 0 : seller.hashCode())) * 31;
        result = (result + (manualControl == null ? 0 : manualControl.hashCode())) * 31;
        // The last field is added with no trailing multiply.
        return result + (webUrl != null ? webUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The builder carries every label and value up to "webUrl="; the last value and the
        // closing ")" are passed to RxUtils.appendAndBuild. advertId is printed under the label
        // "id".
        return RxUtils.appendAndBuild(new StringBuilder("AdvertShortEntity(id=").append(advertId)
                .append(", carTitle=").append(carTitle).append(", description=").append(description)
                .append(", carSummary=").append(carSummary).append(", carMileage=").append(carMileage)
                .append(", location=").append(location).append(", premiumType=").append(premiumType)
                .append(", premiumStickers=").append(premiumStickers).append(", isPremium=").append(isPremium)
                .append(", isChangeAvailable=").append(isChangeAvailable).append(", includeVat=").append(includeVat)
                .append(", photos=").append(photos).append(", prices=").append(prices).append(", engine=")
                .append(engine).append(", transmission=").append(transmission).append(", carBody=").append(carBody)
                .append(", power=").append(power).append(", driveUnit=").append(driveUnit).append(", moreOptions=")
                .append(moreOptions).append(", equipments=").append(equipments).append(", isOpen=").append(isOpen)
                .append(", isVinAvailable=").append(isVinAvailable).append(", vin=").append(vin).append(", phones=")
                .append(phones).append(", color=").append(color).append(", seller=").append(seller)
                .append(", manualControl=").append(manualControl).append(", webUrl="), webUrl, ")");
    }
}
