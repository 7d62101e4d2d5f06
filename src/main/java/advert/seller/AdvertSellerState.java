/*
 * Holds the seller and price part of an advert as an immutable value that Android can pass in a
 * Parcel. Instances come from three places: the full constructor, the bit-mask constructor that
 * fills in defaults, or copy, which keeps chosen fields of an existing state and replaces the
 * three locations. writeToParcel flattens every field in a fixed order, and the creator must read
 * them back in that same order, so adding or reordering a field means changing both sides. equals
 * compares all seventeen fields.
 */
package advert.seller;

import android.os.Parcel;
import android.os.Parcelable;

import app.options.TypedParcelCreator;

import util.RxUtils;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import by.dorrinix.ab.repository.model.Dictionary;

import kotlin.jvm.internal.Intrinsics;

import ui.ObjectStringHelper;

import java.util.ArrayList;
import java.util.List;

public final class AdvertSellerState implements Parcelable {

    /**
     * Creator that Android uses to rebuild instances; whatever it reads must match the write order
     * in writeToParcel, including the 0/1 presence ints before nullable values.
     */
    public static final Parcelable.Creator<AdvertSellerState> CREATOR = new TypedParcelCreator(5);

    /**
     * Location as country, region and city; each may be null, and the masked constructor always
     * leaves region and city null.
     */
    public final Dictionary locationCountry;
    public final Dictionary locationRegion;
    public final Dictionary locationCity;

    /**
     * Never null after construction, because both constructors check it; it is written with
     * writeStringList, which treats each element as a String.
     */
    public final List phones;
    /**
     * Nullable bounds of the phone period; the masked constructor defaults them to 9 and 21 when
     * bits 16 and 32 are set.
     */
    public final Integer phonePeriodFrom;
    public final Integer phonePeriodTill;
    /**
     * Amount may be null; the masked constructor always leaves it null and sets the currency to
     * "USD" only when bit 128 is set, otherwise null.
     */
    public final Long priceAmount;
    public final String priceCurrency;
    public final Dictionary seller;
    public final String sellerLegalNumber;
    public final String sellerName;
    public final String sellerTitle;
    public final String sellerContact;
    /**
     * Written to the parcel as 1 or 0 ints; the masked constructor can set only
     * clearanceAvailable, through bit 8192, and always leaves the other three false.
     */
    public final boolean clearanceAvailable;
    public final boolean exchangeAvailable;
    public final boolean chat;
    public final boolean includeVat;

    public AdvertSellerState(Dictionary locationCountry, Dictionary locationRegion, Dictionary locationCity, List phones, Integer phonePeriodFrom, Integer phonePeriodTill, Long priceAmount, String priceCurrency, Dictionary seller, String sellerLegalNumber, String sellerName, String sellerTitle, String sellerContact, boolean clearanceAvailable, boolean exchangeAvailable, boolean chat, boolean includeVat) {
        // Rejects a null phones list with an exception before any field is assigned, so no
        // instance exists with null phones.
        Intrinsics.checkNotNullParameter(phones, "phones");
        this.locationCountry = locationCountry;
        this.locationRegion = locationRegion;
        this.locationCity = locationCity;
        this.phones = phones;
        this.phonePeriodFrom = phonePeriodFrom;
        this.phonePeriodTill = phonePeriodTill;
        this.priceAmount = priceAmount;
        this.priceCurrency = priceCurrency;
        this.seller = seller;
        this.sellerLegalNumber = sellerLegalNumber;
        this.sellerName = sellerName;
        this.sellerTitle = sellerTitle;
        this.sellerContact = sellerContact;
        this.clearanceAvailable = clearanceAvailable;
        this.exchangeAvailable = exchangeAvailable;
        this.chat = chat;
        this.includeVat = includeVat;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public AdvertSellerState(Dictionary locationCountry, List phones, Integer phonePeriodFrom, Integer phonePeriodTill, Dictionary seller, String sellerLegalNumber, String sellerName, String sellerTitle, String sellerContact, int mask) {
        // Worked example: mask 56 (8+16+32) gives an empty ArrayList for phones, 9 for
        // phonePeriodFrom and 21 for phonePeriodTill, and keeps the passed country, seller and
        // seller strings. Region, city and priceAmount are null for any mask, and bit 8192 turns
        // clearanceAvailable on rather than choosing between an argument and a default. With bit 8
        // clear a null phones argument reaches the check in the main constructor and throws.
        this((mask & 1) != 0 ? null : locationCountry, null, null, (mask & 8) != 0 ? new ArrayList() : phones, (mask & 16) != 0 ? Integer.valueOf(9) : phonePeriodFrom, (mask & 32) != 0 ? Integer.valueOf(21) : phonePeriodTill, null, (mask & 128) != 0 ? "USD" : null, (mask & 256) != 0 ? null : seller, (mask & 512) != 0 ? null : sellerLegalNumber, (mask & 1024) != 0 ? null : sellerName, (mask & 2048) != 0 ? null : sellerTitle, (mask & 4096) != 0 ? null : sellerContact, (mask & 8192) != 0, false, false, false);
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Layout: each nullable Dictionary, Integer and Long is preceded by an int, 1 when present and
     * followed by its content, or a lone 0 when null; strings go through writeString, which
     * records null by itself; the four booleans come last as 1 or 0 ints.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        // Throws if the parcel is null; "out" is only the name reported in the exception.
        Intrinsics.checkNotNullParameter(parcel, "out");
        Dictionary dictionary = this.locationCountry;
        if (dictionary == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            dictionary.writeToParcel(parcel, flags);
        }
        Dictionary region = this.locationRegion;
        if (region == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            region.writeToParcel(parcel, flags);
        }
        Dictionary city = this.locationCity;
        if (city == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            city.writeToParcel(parcel, flags);
        }
        // Phones get no presence int, because the field can never be null.
        parcel.writeStringList(this.phones);
        Integer num = this.phonePeriodFrom;
        if (num == null) {
            parcel.writeInt(0);
        } else {
            // A non-null Integer goes through writeFlaggedInt with flag 1, mirroring the bare 0
            // written for null.
            ObjectStringHelper.writeFlaggedInt(parcel, 1, num);
        }
        Integer periodTill = this.phonePeriodTill;
        if (periodTill == null) {
            parcel.writeInt(0);
        } else {
            ObjectStringHelper.writeFlaggedInt(parcel, 1, periodTill);
        }

        Long amount = this.priceAmount;
        if (amount == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(amount);
        }
        parcel.writeString(this.priceCurrency);
        Dictionary sellerDictionary = this.seller;
        if (sellerDictionary == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            sellerDictionary.writeToParcel(parcel, flags);
        }
        parcel.writeString(this.sellerLegalNumber);
        parcel.writeString(this.sellerName);
        parcel.writeString(this.sellerTitle);
        parcel.writeString(this.sellerContact);
        parcel.writeInt(this.clearanceAvailable ? 1 : 0);
        parcel.writeInt(this.exchangeAvailable ? 1 : 0);
        parcel.writeInt(this.chat ? 1 : 0);
        parcel.writeInt(this.includeVat ? 1 : 0);
    }

    // Each set bit of i keeps the value of state for the matching field.
    public static AdvertSellerState copy(AdvertSellerState state, Dictionary locationCountry, Dictionary locationRegion, Dictionary locationCity, int i) {
        // A field whose bit is clear takes the matching location argument for the first three
        // fields and null or false for every other field. Example: i = 131064 sets every bit
        // except 1, 2 and 4, so the result copies state but uses the three given locations.
        Dictionary dictionary = (i & 1) != 0 ? state.locationCountry : locationCountry;
        Dictionary region = (i & 2) != 0 ? state.locationRegion : locationRegion;
        Dictionary city = (i & 4) != 0 ? state.locationCity : locationCity;
        List list = (i & 8) != 0 ? state.phones : null;
        Integer num = (i & 16) != 0 ? state.phonePeriodFrom : null;
        Integer periodTill = (i & 32) != 0 ? state.phonePeriodTill : null;
        Long amount = (i & 64) != 0 ? state.priceAmount : null;
        String string = (i & 128) != 0 ? state.priceCurrency : null;
        Dictionary sellerDictionary = (i & 256) != 0 ? state.seller : null;
        String legalNumber = (i & 512) != 0 ? state.sellerLegalNumber : null;
        String name = (i & 1024) != 0 ? state.sellerName : null;
        String title = (i & 2048) != 0 ? state.sellerTitle : null;
        String contact = (i & 4096) != 0 ? state.sellerContact : null;
        boolean clearance = (i & 8192) != 0 ? state.clearanceAvailable : false;
        boolean exchange = (i & 16384) != 0 ? state.exchangeAvailable : false;
        boolean isChat = (i & 32768) != 0 ? state.chat : false;
        boolean vat = (i & 65536) != 0 ? state.includeVat : false;
        // With bit 8 clear, list is null and this check throws, so callers have to keep phones.
        Intrinsics.checkNotNullParameter(list, "phones");
        return new AdvertSellerState(dictionary, region, city, list, num, periodTill, amount, string, sellerDictionary, legalNumber, name, title, contact, clearance, exchange, isChat, vat);
    }

    /**
     * areEqual treats two nulls as equal and otherwise calls equals, so Dictionary values need a
     * value-based equals for two states to match.
     */
    public final boolean equals(Object obj) {

        return this == obj || (obj instanceof AdvertSellerState && Intrinsics.areEqual(this.locationCountry, ((AdvertSellerState) obj).locationCountry) && Intrinsics.areEqual(this.locationRegion, ((AdvertSellerState) obj).locationRegion) && Intrinsics.areEqual(this.locationCity, ((AdvertSellerState) obj).locationCity) && Intrinsics.areEqual(this.phones, ((AdvertSellerState) obj).phones) && Intrinsics.areEqual(this.phonePeriodFrom, ((AdvertSellerState) obj).phonePeriodFrom) && Intrinsics.areEqual(this.phonePeriodTill, ((AdvertSellerState) obj).phonePeriodTill) && Intrinsics.areEqual(this.priceAmount, ((AdvertSellerState) obj).priceAmount) && Intrinsics.areEqual(this.priceCurrency, ((AdvertSellerState) obj).priceCurrency) && Intrinsics.areEqual(this.seller, ((AdvertSellerState) obj).seller) && Intrinsics.areEqual(this.sellerLegalNumber, ((AdvertSellerState) obj).sellerLegalNumber) && Intrinsics.areEqual(this.sellerName, ((AdvertSellerState) obj).sellerName) && Intrinsics.areEqual(this.sellerTitle, ((AdvertSellerState) obj).sellerTitle) && Intrinsics.areEqual(this.sellerContact, ((AdvertSellerState) obj).sellerContact) && this.clearanceAvailable == ((AdvertSellerState) obj).clearanceAvailable && this.exchangeAvailable == ((AdvertSellerState) obj).exchangeAvailable && this.chat == ((AdvertSellerState) obj).chat && this.includeVat == ((AdvertSellerState) obj).includeVat);
    }

    /**
     * Folds fields in declaration order with multiplier 31, using 0 for null and 1231 or 1237 for
     * booleans, the same values Boolean.hashCode gives.
     */
    public final int hashCode() {

        int hashCode = (this.locationCountry == null ? 0 : this.locationCountry.hashCode()) * 31;
        Dictionary dictionary = this.locationRegion;
        hashCode = (hashCode + (dictionary == null ? 0 : dictionary.hashCode())) * 31;
        hashCode = (hashCode + (this.locationCity == null ? 0 : this.locationCity.hashCode())) * 31;
        hashCode = RxUtils.combineHash(this.phones, hashCode, 31);
        hashCode = (hashCode + (this.phonePeriodFrom == null ? 0 : this.phonePeriodFrom.hashCode())) * 31;
        hashCode = (hashCode + (this.phonePeriodTill == null ? 0 : this.phonePeriodTill.hashCode())) * 31;
        hashCode = (hashCode + (this.priceAmount == null ? 0 : this.priceAmount.hashCode())) * 31;
        String string = this.priceCurrency;
        hashCode = (hashCode + (string == null ? 0 : string.hashCode())) * 31;
        hashCode = (hashCode + (this.seller == null ? 0 : this.seller.hashCode())) * 31;
        hashCode = (hashCode + (this.sellerLegalNumber == null ? 0 : this.sellerLegalNumber.hashCode())) * 31;
        hashCode = (hashCode + (this.sellerName == null ? 0 : this.sellerName.hashCode())) * 31;
        String title = this.sellerTitle;
        hashCode = (hashCode + (title == null ? 0 : title.hashCode())) * 31;
        int contactHash = this.sellerContact != null ? this.sellerContact.hashCode() : 0;
        return ((((hashCode + contactHash) * 31 + (this.clearanceAvailable ? 1231 : 1237)) * 31 + (this.exchangeAvailable ? 1231 : 1237)) * 31 + (this.chat ? 1231 : 1237)) * 31 + (this.includeVat ? 1231 : 1237);
    }

    /**
     * Lists the fields in declaration order as name=value pairs, using is-prefixed labels for the
     * four booleans.
     */
    public final String toString() {

        StringBuilder stringBuilder = new StringBuilder("AdvertStateSeller(locationCountry=");
        stringBuilder.append(this.locationCountry);
        stringBuilder.append(", locationRegion=");
        stringBuilder.append(this.locationRegion);
        stringBuilder.append(", locationCity=");
        stringBuilder.append(this.locationCity);
        stringBuilder.append(", phones=");
        stringBuilder.append(this.phones);
        stringBuilder.append(", phonePeriodFrom=");
        stringBuilder.append(this.phonePeriodFrom);
        stringBuilder.append(", phonePeriodTill=");
        stringBuilder.append(this.phonePeriodTill);
        stringBuilder.append(", priceAmount=");
        stringBuilder.append(this.priceAmount);
        stringBuilder.append(", priceCurrency=");
        stringBuilder.append(this.priceCurrency);
        stringBuilder.append(", seller=");
        stringBuilder.append(this.seller);
        stringBuilder.append(", sellerLegalNumber=");
        stringBuilder.append(this.sellerLegalNumber);
        stringBuilder.append(", sellerName=");
        stringBuilder.append(this.sellerName);
        stringBuilder.append(", sellerTitle=");
        stringBuilder.append(this.sellerTitle);
        stringBuilder.append(", sellerContact=");
        stringBuilder.append(this.sellerContact);
        stringBuilder.append(", isClearanceAvailable=");
        stringBuilder.append(this.clearanceAvailable);
        stringBuilder.append(", isExchangeAvailable=");
        stringBuilder.append(this.exchangeAvailable);
        stringBuilder.append(", isChat=");
        stringBuilder.append(this.chat);
        stringBuilder.append(", isIncludeVat=");

        return ToStringHelper.appendAndBuild(stringBuilder, this.includeVat, ")");
    }
}
