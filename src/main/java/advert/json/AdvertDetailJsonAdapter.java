/*
 * Converts between a JSON advert-detail object and AdvertDetails using Moshi. The constructor asks
 * Moshi once for a delegate adapter per property type and builds an Options table of 29 JSON
 * names. fromJson matches each incoming name to a table index and hands the value to the adapter
 * held for that slot. It builds AdvertDetails only after the whole object is consumed and every
 * required property has been seen. toJson walks the same 29 names in the same order, so the
 * Options table, the switch cases, the write sequence and the constructor arguments have to change
 * together.
 */
package advert.json;

import advert.AdvertDetails;

import by.dorrinix.ab.repository.model.AdvertAuthor;
import by.dorrinix.ab.repository.model.AdvertImage;
import by.dorrinix.ab.repository.model.AdvertLocation;
import by.dorrinix.ab.repository.model.AdvertPrices;
import by.dorrinix.ab.repository.model.AdvertSeller;
import by.dorrinix.ab.repository.model.AdvertSpecifications;
import by.dorrinix.ab.repository.model.AdvertStats;
import by.dorrinix.ab.repository.model.AdvertTerms;
import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.UserAdvertPermissions;
import by.dorrinix.ab.repository.model.advert.leasing.Leasings;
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

public final class AdvertDetailJsonAdapter extends JsonAdapter {
    /**
     * Names are matched by position: selectName returns a name's index in this table, and
     * fromJson's switch uses those indexes as case labels, so inserting or reordering a name
     * shifts every later case.
     */
    public final JsonReader.Options options;
    /**
     * Shared String adapter for the required text properties: fromJson reads id, title, url and
     * html_url through it, each followed by its own null check, and toJson writes the same four.
     */
    public final JsonAdapter idAdapter;
    /**
     * Second String adapter, used for the two optional texts, description and closure_reason,
     * which are stored as read even when null.
     */
    public final JsonAdapter descriptionAdapter;
    public final JsonAdapter authorAdapter2;
    public final JsonAdapter manufacturerAdapter2;
    public final JsonAdapter modelAdapter2;
    public final JsonAdapter generationAdapter2;
    public final JsonAdapter specificationsAdapter2;
    public final JsonAdapter locationAdapter2;
    public final JsonAdapter sellerAdapter2;
    public final JsonAdapter pricesAdapter2;
    public final JsonAdapter termsAdapter2;
    public final JsonAdapter photosAdapter;
    public final JsonAdapter isBookmarkedAdapter2;
    public final JsonAdapter upCounterAdapter;
    public final JsonAdapter upTimeoutAdapter2;
    public final JsonAdapter statsAdapter;
    public final JsonAdapter leasingsAdapter;
    public final JsonAdapter premiumAdapter2;
    /**
     * Date adapter for the optional times created_at, updated_for_tiles and closed_at; the
     * required times updated_at and last_up_at go through modificationTimeAdapter instead.
     */
    public final JsonAdapter creationTimeAdapter;
    public final JsonAdapter modificationTimeAdapter;
    public final JsonAdapter equipmentModelAdapter2;
    public final JsonAdapter permissionsAdapter2;

    /**
     * Each delegate is looked up here once, with an empty annotation set, and reused for every
     * read and write; the trailing string labels the property the adapter serves.
     */
    public AdvertDetailJsonAdapter(Moshi moshi) {
        idAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
        descriptionAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "description");
        authorAdapter2 = moshi.adapter(AdvertAuthor.class, EmptySet.INSTANCE, "author");
        manufacturerAdapter2 = moshi.adapter(Manufacturer.class, EmptySet.INSTANCE, "manufacturer");
        modelAdapter2 = moshi.adapter(ModelDetails.class, EmptySet.INSTANCE, "model");
        generationAdapter2 = moshi.adapter(Generation.class, EmptySet.INSTANCE, "generation");
        specificationsAdapter2 = moshi.adapter(AdvertSpecifications.class, EmptySet.INSTANCE, "specification");
        locationAdapter2 = moshi.adapter(AdvertLocation.class, EmptySet.INSTANCE, "location");
        sellerAdapter2 = moshi.adapter(AdvertSeller.class, EmptySet.INSTANCE, "seller");
        pricesAdapter2 = moshi.adapter(AdvertPrices.class, EmptySet.INSTANCE, "prices");
        termsAdapter2 = moshi.adapter(AdvertTerms.class, EmptySet.INSTANCE, "terms");
        photosAdapter = moshi.adapter(Types.newParameterizedType(List.class, AdvertImage.class), EmptySet.INSTANCE, "photos");
        // Requested for the primitive boolean type, yet fromJson still checks its result for null
        // before storing it in a boxed Boolean.
        isBookmarkedAdapter2 = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "isBookmarked");
        // Boxed Integer, unlike the primitive int adapter on the next line: up_counter may be null
        // while up_available_in is required.
        upCounterAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "upCounter");
        upTimeoutAdapter2 = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "upTimeout");
        statsAdapter = moshi.adapter(AdvertStats.class, EmptySet.INSTANCE, "stats");
        leasingsAdapter = moshi.adapter(Leasings.class, EmptySet.INSTANCE, "leasings");
        premiumAdapter2 = moshi.adapter(AdvertPremiumModel.class, EmptySet.INSTANCE, "premium");
        creationTimeAdapter = moshi.adapter(Date.class, EmptySet.INSTANCE, "creationTime");
        modificationTimeAdapter = moshi.adapter(Date.class, EmptySet.INSTANCE, "modificationTime");
        equipmentModelAdapter2 = moshi.adapter(EquipmentGroupList.class, EmptySet.INSTANCE, "equipmentModel");
        permissionsAdapter2 = moshi.adapter(UserAdvertPermissions.class, EmptySet.INSTANCE, "permissions");
        // Indexes run from 0 for id to 28 for permissions; JSON names such as deal_terms and
        // up_available_in differ from the property names given to the delegates above, which is
        // why the error calls in fromJson pass both.
        this.options = JsonReader.Options.of("id","title","description","author","manufacturer","model","generation","specs","location","seller","price","deal_terms","images","in_bookmarks","up_counter","up_available_in","stats","leasings","premium","created_at","updated_at","updated_for_tiles","last_up_at","closed_at","url","html_url","closure_reason","equipment","permissions");
    }

    /**
     * A property absent from the input leaves its local null. A required property given as JSON
     * null throws at once through unexpectedNull, and one never seen throws through
     * missingProperty after endObject. If a name appears twice, the later value overwrites the
     * earlier one.
     */
    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // The numbered locals map to JSON names as follows: date created_at, date2 updated_at,
        // date3 updated_for_tiles, date4 last_up_at, date5 closed_at, str3 url, str4 html_url,
        // str5 closure_reason, num up_counter, num2 up_available_in, bool in_bookmarks.
        String str = null;
        Boolean bool = null;
        Integer num = null;
        Integer num2 = null;
        Date date = null;
        Date date2 = null;
        Date date3 = null;
        Date date4 = null;
        Date date5 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        EquipmentGroupList equipmentModel = null;
        UserAdvertPermissions permissions = null;
        AdvertAuthor advertAuthor = null;
        AdvertSeller advertSeller = null;
        AdvertSpecifications advertSpecifications = null;
        AdvertPrices advertPrices = null;
        List list = null;
        AdvertTerms advertTerms = null;
        AdvertStats advertStats = null;
        AdvertPremiumModel advertPremiumModel = null;
        AdvertLocation advertLocation = null;
        Leasings leasings = null;
        Manufacturer manufacturer = null;
        ModelDetails model = null;
        Generation generation = null;
        String id = null;
        String title = null;
        String description = null;
        while (reader.hasNext()) {
            // Consumes a known name and returns its Options index, or returns -1 and leaves an
            // unknown name unconsumed.
            int index = reader.selectName(this.options);
            // The four adapters are copied into locals on each pass so several cases can share
            // them; both Date locals and both String locals read the same types and differ only in
            // which properties use them.
            JsonAdapter modificationDateAdapter = this.modificationTimeAdapter;
            JsonAdapter stringAdapter = this.descriptionAdapter;
            JsonAdapter creationDateAdapter = this.creationTimeAdapter;
            JsonAdapter idStringAdapter = this.idAdapter;
            // Each case either stores a value or throws; break and continue behave alike here
            // because nothing follows the switch inside the loop, so either one moves on to the
            // next name.
            switch (index) {
                // Unknown names are tolerated: skipName drops the name that selectName left in
                // place, and skipValue drops its value, including any nested object or array.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    Object fromJson = idStringAdapter.fromJson(reader);
                    if (fromJson == null) {
                        throw JsonErrors.unexpectedNull("id", "id", reader);
                    }
                    id = (String) fromJson;
                    continue;
                // title is read with the id adapter and is required, so a JSON null stops parsing
                // here rather than after endObject.
                case 1:
                    Object fromJson2 = idStringAdapter.fromJson(reader);
                    if (fromJson2 == null) {
                        throw JsonErrors.unexpectedNull("title", "title", reader);
                    }
                    title = (String) fromJson2;
                    break;
                case 2:
                    // Optional: a JSON null simply stores null, with no check.
                    description = (String) stringAdapter.fromJson(reader);
                    continue;
                case 3:
                    Object fromJson3 = this.authorAdapter2.fromJson(reader);
                    if (fromJson3 == null) {
                        throw JsonErrors.unexpectedNull("author", "author", reader);
                    }
                    advertAuthor = (AdvertAuthor) fromJson3;
                    continue;
                case 4:
                    manufacturer = (Manufacturer) this.manufacturerAdapter2.fromJson(reader);
                    continue;
                case 5:
                    model = (ModelDetails) this.modelAdapter2.fromJson(reader);
                    continue;
                case 6:
                    generation = (Generation) this.generationAdapter2.fromJson(reader);
                    continue;
                case 7:
                    Object fromJson4 = this.specificationsAdapter2.fromJson(reader);
                    if (fromJson4 == null) {
                        throw JsonErrors.unexpectedNull("specification", "specs", reader);
                    }
                    advertSpecifications = (AdvertSpecifications) fromJson4;
                    break;
                case 8:
                    Object fromJson5 = this.locationAdapter2.fromJson(reader);
                    if (fromJson5 == null) {
                        throw JsonErrors.unexpectedNull("location", "location", reader);
                    }
                    advertLocation = (AdvertLocation) fromJson5;
                    break;
                case 9:
                    Object fromJson6 = this.sellerAdapter2.fromJson(reader);
                    if (fromJson6 == null) {
                        throw JsonErrors.unexpectedNull("seller", "seller", reader);
                    }
                    advertSeller = (AdvertSeller) fromJson6;
                    break;
                case 10:
                    Object fromJson7 = this.pricesAdapter2.fromJson(reader);
                    if (fromJson7 == null) {
                        throw JsonErrors.unexpectedNull("prices", "price", reader);
                    }
                    advertPrices = (AdvertPrices) fromJson7;
                    break;
                case 11:
                    Object fromJson8 = this.termsAdapter2.fromJson(reader);
                    if (fromJson8 == null) {
                        throw JsonErrors.unexpectedNull("terms", "deal_terms", reader);
                    }
                    advertTerms = (AdvertTerms) fromJson8;
                    break;
                case 12:
                    // "images" that is not an array is skipped and read as null
                    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                        list = (List) this.photosAdapter.fromJson(reader);
                        break;
                    } else {
                        reader.skipValue();
                        list = null;
                        break;
                    }
                // in_bookmarks is required; the value stays boxed here so a missing one can be
                // detected after the loop and unboxed there.
                case 13:
                    Object fromJson9 = this.isBookmarkedAdapter2.fromJson(reader);
                    if (fromJson9 == null) {
                        throw JsonErrors.unexpectedNull("isBookmarked", "in_bookmarks", reader);
                    }
                    bool = (Boolean) fromJson9;
                    break;
                // up_counter is optional, while up_available_in in the next case is required,
                // though both are integers.
                case 14:
                    num = (Integer) this.upCounterAdapter.fromJson(reader);
                    continue;
                case 15:
                    Object fromJson10 = this.upTimeoutAdapter2.fromJson(reader);
                    if (fromJson10 == null) {
                        throw JsonErrors.unexpectedNull("upTimeout", "up_available_in", reader);
                    }
                    num2 = (Integer) fromJson10;
                    break;
                case 16:
                    advertStats = (AdvertStats) this.statsAdapter.fromJson(reader);
                    continue;
                case 17:
                    leasings = (Leasings) this.leasingsAdapter.fromJson(reader);
                    continue;
                case 18:
                    advertPremiumModel = (AdvertPremiumModel) this.premiumAdapter2.fromJson(reader);
                    continue;
                case 19:
                    date = (Date) creationDateAdapter.fromJson(reader);
                    continue;
                case 20:
                    Object fromJson11 = modificationDateAdapter.fromJson(reader);
                    if (fromJson11 == null) {
                        throw JsonErrors.unexpectedNull("modificationTime", "updated_at", reader);
                    }
                    date2 = (Date) fromJson11;
                    break;
                // updated_for_tiles shares the optional creation-time adapter and is stored
                // unchecked, whereas last_up_at below uses the modification-time adapter and must
                // not be null.
                case 21:
                    date3 = (Date) creationDateAdapter.fromJson(reader);
                    break;
                case 22:
                    Object fromJson12 = modificationDateAdapter.fromJson(reader);
                    if (fromJson12 == null) {
                        throw JsonErrors.unexpectedNull("upTime", "last_up_at", reader);
                    }
                    date4 = (Date) fromJson12;
                    break;
                case 23:
                    date5 = (Date) creationDateAdapter.fromJson(reader);
                    continue;
                case 24:
                    Object fromJson13 = idStringAdapter.fromJson(reader);
                    if (fromJson13 == null) {
                        throw JsonErrors.unexpectedNull("url", "url", reader);
                    }
                    str3 = (String) fromJson13;
                    break;
                case 25:
                    Object fromJson14 = idStringAdapter.fromJson(reader);
                    if (fromJson14 == null) {
                        throw JsonErrors.unexpectedNull("webUrl", "html_url", reader);
                    }
                    str4 = (String) fromJson14;
                    break;
                case 26:
                    str5 = (String) stringAdapter.fromJson(reader);
                    continue;
                case 27:
                    Object fromJson15 = this.equipmentModelAdapter2.fromJson(reader);
                    if (fromJson15 == null) {
                        throw JsonErrors.unexpectedNull("equipmentModel", "equipment", reader);
                    }
                    equipmentModel = (EquipmentGroupList) fromJson15;
                    break;
                case 28:
                    permissions = (UserAdvertPermissions) this.permissionsAdapter2.fromJson(reader);
                    continue;
                // selectName returns only -1 or an index into options, whose 29 entries are all
                // matched by cases 0 to 28, so this branch only continues the loop.
                default:
                    continue;
            }
        }
        // Consumes the closing brace; the required-property checks run after it, so each one sees
        // the last value given for its name.
        reader.endObject();
        Object alphanumericRegex = AdvertDetails.alphanumericRegex;
        // Required properties are checked in a fixed order, and only the first missing one is
        // reported: for an object lacking both title and seller, the error names title.
        if (id == null) {
            throw JsonErrors.missingProperty("id", "id", reader);
        } else if (title == null) {
            throw JsonErrors.missingProperty("title", "title", reader);
        } else if (advertAuthor == null) {
            throw JsonErrors.missingProperty("author", "author", reader);
        } else if (advertSpecifications == null) {
            throw JsonErrors.missingProperty("specification", "specs", reader);
        } else if (advertLocation == null) {
            throw JsonErrors.missingProperty("location", "location", reader);
        } else if (advertSeller == null) {
            throw JsonErrors.missingProperty("seller", "seller", reader);
        } else if (advertPrices == null) {
            throw JsonErrors.missingProperty("prices", "price", reader);
        } else if (advertTerms == null) {
            throw JsonErrors.missingProperty("terms", "deal_terms", reader);
        } else if (bool == null) {
            throw JsonErrors.missingProperty("isBookmarked", "in_bookmarks", reader);
        } else {
            // Unboxing happens only after the null check, so a missing in_bookmarks or
            // up_available_in is reported as a missing property rather than a
            // NullPointerException.
            boolean booleanValue = bool.booleanValue();
            if (num2 == null) {
                throw JsonErrors.missingProperty("upTimeout", "up_available_in", reader);
            } else {
                int intValue = num2.intValue();
                if (date2 == null) {
                    throw JsonErrors.missingProperty("modificationTime", "updated_at", reader);
                } else if (date4 == null) {
                    throw JsonErrors.missingProperty("upTime", "last_up_at", reader);
                } else if (str3 == null) {
                    throw JsonErrors.missingProperty("url", "url", reader);
                } else if (str4 == null) {
                    throw JsonErrors.missingProperty("webUrl", "html_url", reader);
                } else if (equipmentModel != null) {
                    // Arguments follow the Options order, with in_bookmarks and up_available_in
                    // passed as the unboxed boolean and int; optional values such as description
                    // or images may be null here.
                    return new AdvertDetails(id, title, description, advertAuthor, manufacturer, model, generation, advertSpecifications, advertLocation, advertSeller, advertPrices, advertTerms, list, booleanValue, num, intValue, advertStats, leasings, advertPremiumModel, date, date2, date3, date4, date5, str3, str4, str5, equipmentModel, permissions);
                } else {
                    throw JsonErrors.missingProperty("equipmentModel", "equipment", reader);
                }
            }
        }
    }

    /**
     * Writes all 29 names in Options order, delegating each value to the same adapter fromJson
     * uses for that name, so the output uses the JSON names the reader accepts.
     */
    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        // The cast comes before both checks, so an argument of another type fails with
        // ClassCastException before the writer is examined, while a null argument passes the cast
        // and reaches the explicit check below.
        AdvertDetails value = (AdvertDetails)obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null AdvertDetails is rejected rather than written as JSON null; the message points
        // callers to nullSafe for that case.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("id");
            this.idAdapter.toJson(writer, value.id);
            writer.name("title");
            this.idAdapter.toJson(writer, value.title);
            writer.name("description");
            this.descriptionAdapter.toJson(writer, value.description);
            writer.name("author");
            this.authorAdapter2.toJson(writer, value.author);
            writer.name("manufacturer");
            this.manufacturerAdapter2.toJson(writer, value.manufacturer);
            writer.name("model");
            this.modelAdapter2.toJson(writer, value.model);
            writer.name("generation");
            this.generationAdapter2.toJson(writer, value.generation);
            writer.name("specs");
            this.specificationsAdapter2.toJson(writer, value.specification);
            writer.name("location");
            this.locationAdapter2.toJson(writer, value.location);
            writer.name("seller");
            this.sellerAdapter2.toJson(writer, value.seller);
            writer.name("price");
            this.pricesAdapter2.toJson(writer, value.prices);
            writer.name("deal_terms");
            this.termsAdapter2.toJson(writer, value.terms);
            writer.name("images");
            this.photosAdapter.toJson(writer, value.photos);
            writer.name("in_bookmarks");
            this.isBookmarkedAdapter2.toJson(writer, value.isBookmarked);
            writer.name("up_counter");
            this.upCounterAdapter.toJson(writer, value.upCounter);
            writer.name("up_available_in");
            this.upTimeoutAdapter2.toJson(writer, value.upTimeout);
            writer.name("stats");
            this.statsAdapter.toJson(writer, value.stats);
            writer.name("leasings");
            this.leasingsAdapter.toJson(writer, value.leasings);
            writer.name("premium");
            this.premiumAdapter2.toJson(writer, value.premium);
            // Same pairing as in fromJson: the creation-time adapter writes created_at,
            // updated_for_tiles and closed_at, and the modification-time adapter writes updated_at
            // and last_up_at.
            JsonAdapter creationDateAdapter = this.creationTimeAdapter;
            JsonAdapter modificationDateAdapter = this.modificationTimeAdapter;
            writer.name("created_at");
            creationDateAdapter.toJson(writer, value.creationTime);
            writer.name("updated_at");
            modificationDateAdapter.toJson(writer, value.modificationTime);
            writer.name("updated_for_tiles");
            creationDateAdapter.toJson(writer, value.updatedForTiles);
            writer.name("last_up_at");
            modificationDateAdapter.toJson(writer, value.upTime);
            writer.name("closed_at");
            creationDateAdapter.toJson(writer, value.closingTime);
            writer.name("url");
            this.idAdapter.toJson(writer, value.url);
            writer.name("html_url");
            this.idAdapter.toJson(writer, value.webUrl);
            writer.name("closure_reason");
            this.descriptionAdapter.toJson(writer, value.closingReason);
            writer.name("equipment");
            this.equipmentModelAdapter2.toJson(writer, value.equipmentModel);
            writer.name("permissions");
            this.permissionsAdapter2.toJson(writer, value.permissions);
            writer.endObject();
        }
    }
}
