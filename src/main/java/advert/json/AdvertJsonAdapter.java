/*
 * Reads a JSON advert object into an Advert through Moshi delegate adapters. The constructor looks
 * up one adapter per property type and builds a 27-name Options table. fromJson matches each
 * incoming name to its table index and stores the delegate's result in a local. After the object
 * closes, it checks four required properties before calling the Advert constructor with the locals
 * in table order. All other properties are optional, so absent or null values pass through as
 * null.
 */
package advert.json;

import by.dorrinix.ab.repository.model.Advert;
import by.dorrinix.ab.repository.model.AdvertAuthor;
import by.dorrinix.ab.repository.model.AdvertImage;
import by.dorrinix.ab.repository.model.AdvertLocation;
import by.dorrinix.ab.repository.model.AdvertPrices;
import by.dorrinix.ab.repository.model.AdvertSeller;
import by.dorrinix.ab.repository.model.AdvertSpecifications;
import by.dorrinix.ab.repository.model.AdvertTerms;
import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.UserAdvertPermissions;
import by.dorrinix.ab.repository.model.advert.premium.AdvertPremiumModel;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;

import equipment.EquipmentGroupList;

import com.squareup.moshi.Types;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import kotlin.collections.EmptySet;

import json.JsonErrors;

public final class AdvertJsonAdapter extends JsonAdapter {
    /**
     * Case labels in fromJson are positions in this table, from 0 for id to 26 for permissions;
     * reordering names here without renumbering the cases sends values to the wrong locals.
     */
    public final JsonReader.Options options;
    public final JsonAdapter idAdapter;
    /**
     * Nullable String adapter shared by closure_reason, title, url and html_url; none of them is
     * null-checked, unlike id, which has its own adapter and check.
     */
    public final JsonAdapter closingReasonAdapter;
    /**
     * Date adapter shared by closed_at, created_at, updated_at and updated_for_tiles, all
     * optional; last_up_at, the one required time, uses upTimeAdapter.
     */
    public final JsonAdapter closingTimeAdapter;
    public final JsonAdapter imagesAdapter;
    public final JsonAdapter pricesAdapter;
    public final JsonAdapter specificationsAdapter;
    public final JsonAdapter equipmentModelAdapter;
    public final JsonAdapter premiumAdapter;
    public final JsonAdapter termsAdapter;
    public final JsonAdapter upTimeAdapter;
    /**
     * Boxed Integer adapter used for both up_available_in and up_counter, so either may be null.
     */
    public final JsonAdapter upTimeoutAdapter;
    /**
     * Primitive boolean for in_bookmarks, the required flag; is_premium uses the boxed
     * isPremiumAdapter and may be null.
     */
    public final JsonAdapter isBookmarkedAdapter;
    public final JsonAdapter isPremiumAdapter;
    public final JsonAdapter locationAdapter;
    public final JsonAdapter manufacturerAdapter;
    public final JsonAdapter generationAdapter;
    public final JsonAdapter modelAdapter;
    public final JsonAdapter authorAdapter;
    public final JsonAdapter sellerAdapter;
    public final JsonAdapter permissionsAdapter;

    /**
     * Delegates are looked up once, with no annotations, and reused on every read.
     */
    public AdvertJsonAdapter(Moshi moshi) {
        idAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
        closingReasonAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "closingReason");
        closingTimeAdapter = moshi.adapter(Date.class, EmptySet.INSTANCE, "closingTime");
        imagesAdapter = moshi.adapter(Types.newParameterizedType(List.class, AdvertImage.class), EmptySet.INSTANCE, "images");
        pricesAdapter = moshi.adapter(AdvertPrices.class, EmptySet.INSTANCE, "prices");
        specificationsAdapter = moshi.adapter(AdvertSpecifications.class, EmptySet.INSTANCE, "specification");
        equipmentModelAdapter = moshi.adapter(EquipmentGroupList.class, EmptySet.INSTANCE, "equipmentModel");
        premiumAdapter = moshi.adapter(AdvertPremiumModel.class, EmptySet.INSTANCE, "premium");
        termsAdapter = moshi.adapter(AdvertTerms.class, EmptySet.INSTANCE, "terms");
        upTimeAdapter = moshi.adapter(Date.class, EmptySet.INSTANCE, "upTime");
        upTimeoutAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "upTimeout");
        isBookmarkedAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "isBookmarked");
        isPremiumAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "isPremium");
        locationAdapter = moshi.adapter(AdvertLocation.class, EmptySet.INSTANCE, "location");
        manufacturerAdapter = moshi.adapter(Manufacturer.class, EmptySet.INSTANCE, "manufacturer");
        generationAdapter = moshi.adapter(Generation.class, EmptySet.INSTANCE, "generation");
        modelAdapter = moshi.adapter(ModelDetails.class, EmptySet.INSTANCE, "model");
        authorAdapter = moshi.adapter(AdvertAuthor.class, EmptySet.INSTANCE, "author");
        sellerAdapter = moshi.adapter(AdvertSeller.class, EmptySet.INSTANCE, "seller");
        permissionsAdapter = moshi.adapter(UserAdvertPermissions.class, EmptySet.INSTANCE, "permissions");
        this.options = JsonReader.Options.of("id", "closure_reason", "closed_at", "images", "price", "specs", "equipment", "premium", "deal_terms","title","last_up_at","up_available_in", "url","html_url","in_bookmarks","is_premium","up_counter","created_at","updated_at","updated_for_tiles","location","manufacturer","model","generation","author","seller","permissions");
    }

    /**
     * A required property sent as JSON null throws unexpectedNull during the loop, and one that
     * never appears throws missingProperty after it. A repeated name overwrites its earlier value.
     */
    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // str holds id, str7 closure_reason, str2 title, str3 url, str4 html_url, date closed_at,
        // date2 last_up_at, num up_available_in, num2 up_counter, bool in_bookmarks, bool2
        // is_premium, and date3 to date5 created_at, updated_at and updated_for_tiles.
        String str7 = null;
        String str = null;
        Date date = null;
        List list = null;
        AdvertPrices advertPrices = null;
        AdvertSpecifications advertSpecifications = null;
        EquipmentGroupList equipmentModel = null;
        AdvertPremiumModel advertPremiumModel = null;
        AdvertTerms advertTerms = null;
        String str2 = null;
        Date date2 = null;
        Integer num = null;
        String str3 = null;
        String str4 = null;
        Boolean bool = null;
        Boolean bool2 = null;
        Integer num2 = null;
        Date date3 = null;
        Date date4 = null;
        Date date5 = null;
        AdvertLocation advertLocation = null;
        Manufacturer manufacturer = null;
        ModelDetails model = null;
        Generation generation = null;
        AdvertAuthor advertAuthor = null;
        AdvertSeller advertSeller = null;
        UserAdvertPermissions permissions = null;
        while (reader.hasNext()) {
            // selectName consumes a known name and returns its index, or returns -1 and leaves an
            // unknown name in place, which case -1 then skips along with its value.
            switch(reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    Object fromJson = this.idAdapter.fromJson(reader);
                    if (fromJson == null) {
                        throw JsonErrors.unexpectedNull("id", "id", reader);
                    }
                    str = (String)fromJson;
                    break;
                case 1:
                    str7 = (String)this.closingReasonAdapter.fromJson(reader);
                    break;
                case 2:
                    date = (Date)this.closingTimeAdapter.fromJson(reader);
                    break;
                case 3:
                    // "images" that is not an array is skipped and read as null
                    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                        list = (List)this.imagesAdapter.fromJson(reader);
                    } else {
                        reader.skipValue();
                        list = null;
                    }
                    break;
                case 4:
                    advertPrices = (AdvertPrices)this.pricesAdapter.fromJson(reader);
                    break;
                case 5:
                    advertSpecifications = (AdvertSpecifications)this.specificationsAdapter.fromJson(reader);
                    break;
                case 6:
                    Object fromJson2 = this.equipmentModelAdapter.fromJson(reader);
                    if (fromJson2 == null) {
                        throw JsonErrors.unexpectedNull("equipmentModel", "equipment", reader);
                    }
                    equipmentModel = (EquipmentGroupList)fromJson2;
                    break;
                case 7:
                    advertPremiumModel = (AdvertPremiumModel)this.premiumAdapter.fromJson(reader);
                    break;
                case 8:
                    advertTerms = (AdvertTerms)this.termsAdapter.fromJson(reader);
                    break;
                // title is optional here and read through the closing-reason String adapter, so a
                // null or absent title yields a null title.
                case 9:
                    str2 = (String)this.closingReasonAdapter.fromJson(reader);
                    break;
                // last_up_at is the only required date; a JSON null fails here instead of reaching
                // the constructor.
                case 10:
                    Object fromJson3 = this.upTimeAdapter.fromJson(reader);

                    if (fromJson3 == null) {
                        throw JsonErrors.unexpectedNull("upTime", "last_up_at", reader);
                    }

                    date2 = (Date)fromJson3;
                    break;
                case 11:
                    num = (Integer)this.upTimeoutAdapter.fromJson(reader);
                    break;
                case 12:
                    str3 = (String)this.closingReasonAdapter.fromJson(reader);
                    break;
                case 13:
                    str4 = (String)this.closingReasonAdapter.fromJson(reader);
                    break;
                // Ends with continue rather than break; both lead to the next loop pass because
                // nothing follows the switch.
                case 14:
                    Object fromJson4 = this.isBookmarkedAdapter.fromJson(reader);
                    if (fromJson4 == null) {
                        throw JsonErrors.unexpectedNull("isBookmarked", "in_bookmarks", reader);
                    }
                    bool = (Boolean)fromJson4;
                    continue;
                case 15:
                    bool2 = (Boolean)this.isPremiumAdapter.fromJson(reader);
                    break;
                case 16:
                    num2 = (Integer)this.upTimeoutAdapter.fromJson(reader);
                    break;
                case 17:
                    date3 = (Date)this.closingTimeAdapter.fromJson(reader);
                    break;
                case 18:
                    date4 = (Date)this.closingTimeAdapter.fromJson(reader);
                    break;
                case 19:
                    date5 = (Date)this.closingTimeAdapter.fromJson(reader);
                    break;
                case 20:
                    advertLocation = (AdvertLocation)this.locationAdapter.fromJson(reader);
                    break;
                case 21:
                    manufacturer = (Manufacturer)this.manufacturerAdapter.fromJson(reader);
                    break;
                case 22:
                    model = (ModelDetails)this.modelAdapter.fromJson(reader);
                    break;
                case 23:
                    generation = (Generation)this.generationAdapter.fromJson(reader);
                    break;
                case 24:
                    advertAuthor = (AdvertAuthor)this.authorAdapter.fromJson(reader);
                    break;
                case 25:
                    advertSeller = (AdvertSeller)this.sellerAdapter.fromJson(reader);
                    break;
                // As the last case it needs no break; a case added below it would receive this
                // case's fall-through.
                case 26:
                    permissions = (UserAdvertPermissions)this.permissionsAdapter.fromJson(reader);
            }
        }

        // Consumes the closing brace before the required checks run, so each check sees the last
        // value given for its name.
        reader.endObject();

        // Checked in the order id, equipment, last_up_at, in_bookmarks, and only the first absent
        // one is reported; an object with none of them fails on id.
        if (str == null) {
            throw JsonErrors.missingProperty("id", "id", reader);
        } else if (equipmentModel == null) {
            throw JsonErrors.missingProperty("equipmentModel", "equipment", reader);
        } else if (date2 == null) {
            throw JsonErrors.missingProperty("upTime", "last_up_at", reader);
        } else if (bool == null) {
            throw JsonErrors.missingProperty("isBookmarked", "in_bookmarks", reader);
        } else {
            // in_bookmarks is unboxed only after its null check; arguments follow the Options
            // order, so argument k takes the value read for table index k.
            return new Advert(str, str7, date, list, advertPrices, advertSpecifications, equipmentModel, advertPremiumModel, advertTerms, str2, date2, num, str3, str4, bool.booleanValue(), bool2, num2, date3, date4, date5, advertLocation, manufacturer, model, generation, advertAuthor, advertSeller, permissions);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) {
        // Only the value type and the writer are checked; nothing is written.
        Advert value = (Advert)obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
    }
}
