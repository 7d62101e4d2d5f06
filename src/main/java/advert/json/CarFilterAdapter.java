/*
 * Converts the car-search filter JSON object to and from AdvertsOptions through Moshi. fromJson
 * starts every field at a default and reads known keys into it. It builds AdvertsOptionCar entries
 * from the "car" array. Other keys that name an equipment property of the shared FilterState go to
 * AdvertIdLookup.readProperty, and the rest are skipped. The string lists are then sorted and
 * everything is assembled into one AdvertsOptions. toJson works the other way, writing only what
 * is set: non-empty lists, true flags, ranges with a bound, and location, car and equipment
 * entries, using the static writeStringList and writeRange helpers.
 */
package advert.json;

import advert.AdvertsOptionCar;
import advert.AdvertsOptionLocation;
import advert.AdvertsOptions;
import advert.AdvertsOrder;

import by.dorrinix.ab.repository.model.AdvertsOptionPrice;
import by.dorrinix.ab.repository.model.AdvertsOptionRange;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.equipment.BaseEquipment;
import by.dorrinix.ab.repository.model.equipment.Equipments;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import by.dorrinix.ab.repository.moshi.adapter.AdvertsOptionsAdapter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import advert.equipment.FilterValue;
import advert.equipment.MultipleEquipmentEntity;
import advert.equipment.NamedEquipment;
import advert.equipment.SingleEquipmentEntity;

import app.filter.FilterState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import json.JsonErrors;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import logging.Logs;

import lookup.AdvertIdLookup;

import common.ReviewsWithStats;
import kotlin.text.StringsKt;
import com.squareup.moshi.Types;

/**
 * Adapter typed on raw Object: fromJson returns an AdvertsOptions, and toJson casts its argument
 * to AdvertsOptions.
 */
public final class CarFilterAdapter extends JsonAdapter {

    /**
     * Shared filter state that fromJson only reads: its equipment properties decide which extra
     * keys are parsed, and its attributes are passed to readProperty.
     */
    public final FilterState context;
    /**
     * The four delegate adapters are built once in the constructor and reused on every read;
     * toJson does not use them.
     */
    public final JsonAdapter<List<String>> stringListAdapter;
    public final JsonAdapter<AdvertsOptionRange> rangeAdapter;
    public final JsonAdapter<AdvertsOptionPrice> priceAdapter;
    public final JsonAdapter<List<AdvertsOptionsAdapter.CarFilterNew>> carFilterListAdapter;

    public CarFilterAdapter(Moshi moshi, FilterState filterState) {
        this.context = filterState;
        // The list adapter is requested for the parameterized type List<String> with no qualifier
        // annotations.
        this.stringListAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), JsonErrors.NO_ANNOTATIONS, null);
        this.rangeAdapter = moshi.adapter(AdvertsOptionRange.class);
        this.priceAdapter = moshi.adapter(AdvertsOptionPrice.class);
        this.carFilterListAdapter = moshi.adapter(Types.newParameterizedType(List.class, AdvertsOptionsAdapter.CarFilterNew.class), JsonErrors.NO_ANNOTATIONS, null);
    }

    /**
     * Writes nothing, not even the key, when the list is null or empty, so reading the output back
     * leaves that field at its default empty list. Each element is cast to String, so a list
     * holding other types throws ClassCastException.
     */
    public static void writeStringList(JsonWriter writer, String name, List list) throws IOException {
        if (list != null && !list.isEmpty()) {
            writer.name(name);
            writer.beginArray();
            for (String str2 : (List<String>) list) {
                writer.value(str2);
            }
            writer.endArray();
        }
    }

    /**
     * Writes the range as an object only when at least one bound is set, mapping the till field to
     * the JSON key "to". For example, from = 2000.0 and till = null give "year": {"from": 2000.0},
     * and a range with both bounds null writes nothing.
     */
    public static void writeRange(JsonWriter writer, String name, AdvertsOptionRange advertsOptionRange) throws IOException {
        if (advertsOptionRange != null) {
            Double to = advertsOptionRange.till;
            Double from = advertsOptionRange.from;
            if (from != null || to != null) {
                writer.name(name);
                writer.beginObject();
                if (from != null) {
                    writer.name("from").value(from);
                }
                if (to != null) {
                    writer.name("to").value(to);
                }
                writer.endObject();
            }
        }
    }

    /**
     * Reads one filter object. Absent keys and keys whose value is JSON null keep their defaults,
     * so an empty object {} yields empty lists, false flags, empty ranges and no cars.
     */
    @Override // com.squareup.moshi.JsonAdapter
    public final Object fromJson(JsonReader reader) throws IOException {
        // Logs the reader's string form before any token is consumed.
        Logs.DEFAULT.log(reader.toString());
        reader.beginObject();
        // Serves as the template for the mutable lists below and as the fallback generations list
        // for built cars.
        List emptyList = EmptyList.INSTANCE;
        AdvertsOptionLocation location = new AdvertsOptionLocation(null, null, 7);
        AdvertsOptionPrice price = new AdvertsOptionPrice(null, null, null);
        AdvertsOptionRange engineCapacity = new AdvertsOptionRange(null, null);
        AdvertsOptionRange odometer = new AdvertsOptionRange(null, null);
        AdvertsOptionRange year = new AdvertsOptionRange(null, null);
        Map emptyMap = MapsKt.emptyMap();
        // hybrid starts as the same Boolean.FALSE instance; reassigning either variable later does
        // not affect the other.
        Boolean gas = Boolean.FALSE;
        Boolean hybrid = gas;
        boolean customsClearance = false;
        boolean warranty = false;
        boolean manualControl = false;
        boolean includeVat = false;
        boolean exchange = false;
        // Each list starts as its own mutable copy of the empty list; a matching key replaces it
        // with the list adapter's result.
        List bodyType = CollectionsKt.toMutableList(emptyList);
        List color = CollectionsKt.toMutableList(emptyList);
        List drivetrain = CollectionsKt.toMutableList(emptyList);
        List engineType = CollectionsKt.toMutableList(emptyList);
        List sellerType = CollectionsKt.toMutableList(emptyList);
        List state = CollectionsKt.toMutableList(emptyList);
        List transmission = CollectionsKt.toMutableList(emptyList);
        ArrayList cars = (ArrayList) CollectionsKt.toMutableList(emptyList);
        // Filled only by AdvertIdLookup.readProperty, for keys found among the equipment
        // properties.
        HashMap equipment = new HashMap<>();
        Equipments equipments = this.context.equipment;
        // Null when the context has no equipment; every unrecognised key is then skipped.
        Map<String, BaseEquipment> properties = equipments != null ? equipments.getProperties() : null;
        Map values = this.context.attributes;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A JSON null is consumed and ignored for every key, including equipment keys.
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.skipValue();
            } else {
                if (name != null) {
                    // Dispatches on String.hashCode, and each case confirms with equals; a hash
                    // match with a different name breaks out to the equipment lookup below, the
                    // same as the default case.
                    switch (name.hashCode()) {
                        case -1202757124:
                            if (!name.equals("hybrid")) {
                                break;
                            }
                            // nextBoolean throws if the value is not a JSON boolean, which applies
                            // to every flag key.
                            hybrid = reader.nextBoolean();
                            continue;
                        case -941044252:
                            if (!name.equals("manual_control")) {
                                break;
                            }
                            manualControl = reader.nextBoolean();
                            continue;
                        case -283024321:
                            if (!name.equals("customs_clearance")) {
                                break;
                            }
                            customsClearance = reader.nextBoolean();
                            continue;
                        case -109592092:
                            if (!name.equals("transmission")) {
                                break;
                            }
                            transmission = stringListAdapter.fromJson(reader);
                            continue;
                        case -66406889:
                            if (!name.equals("engine_capacity")) {
                                break;
                            }
                            engineCapacity = rangeAdapter.fromJson(reader);
                            continue;
                        case 98260: {
                            if (!name.equals("car")) {
                                break;
                            }
                            // Replaced, not appended, so if "car" appears twice only the last
                            // array is kept.
                            cars = new ArrayList<>();
                            List carFilters = carFilterListAdapter.fromJson(reader);
                            if (carFilters != null && !carFilters.isEmpty()) {
                                for (AdvertsOptionsAdapter.CarFilterNew carFilter : (List<AdvertsOptionsAdapter.CarFilterNew>) carFilters) {
                                    // each entry is grouped under its manufacturer id into a (models, generations) pair
                                    HashMap<String, ReviewsWithStats> byManufacturer = new HashMap<>();
                                    // The map is created anew for each entry, so each entry
                                    // produces at most one car. An entry with a null manufacture
                                    // creates no pair, so its model and generations are dropped
                                    // and no car is added.
                                    boolean containsKey = byManufacturer.containsKey(carFilter.manufacture);
                                    String manufacturer = carFilter.manufacture;
                                    if (!containsKey && manufacturer != null) {
                                        byManufacturer.put(manufacturer, new ReviewsWithStats(new ArrayList<>(), new ArrayList<>()));
                                    }
                                    if (carFilter.model != null) {
                                        ReviewsWithStats pair = byManufacturer.get(manufacturer);
                                        if (pair != null) {
                                            List models = (List) pair.getFirst();
                                            if (models != null) {
                                                // Only the model id is carried over; the other
                                                // ModelDetails fields stay null.
                                                models.add(new ModelDetails(carFilter.model, null, null, null, null, null, null));
                                            }
                                        }
                                    }
                                    List generationIds = carFilter.generations;
                                    if (generationIds != null) {
                                        // Each generation id becomes a Generation holding just
                                        // that id. For example, manufacture "5", model "12" and
                                        // generations ["3","4"] give one car with manufacturer
                                        // "5", model "12" and generations 3 and 4.
                                        for (String generationId : (List<String>) generationIds) {
                                            ReviewsWithStats pair = byManufacturer.get(manufacturer);
                                            if (pair != null) {
                                                List generations = (List) pair.getSecond();
                                                if (generations != null) {
                                                    generations.add(new Generation(generationId, null, null, null, null, null));
                                                }
                                            }
                                        }
                                    }
                                    for (String manufacturerId : byManufacturer.keySet()) {
                                        ReviewsWithStats pair = byManufacturer.get(manufacturerId);
                                        List models = pair != null ? (List) pair.getFirst() : null;
                                        // A fresh random id for every car built, so parsing the
                                        // same JSON twice gives cars with different ids.
                                        String id = UUID.randomUUID().toString();
                                        Dictionary dictionary = new Dictionary(manufacturerId, null, null);
                                        // Only the first model in the pair becomes the car's
                                        // model; a pair with no model gives null.
                                        ModelDetails details = (models != null && !models.isEmpty()) ? (ModelDetails) models.get(0) : null;
                                        ReviewsWithStats generationsPair = byManufacturer.get(manufacturerId);
                                        List generations;
                                        // Falls back to the shared empty list when the pair or its
                                        // generation list is missing.
                                        if (generationsPair == null || (generations = (List) generationsPair.getSecond()) == null) {
                                            generations = emptyList;
                                        }
                                        cars.add(new AdvertsOptionCar(id, dictionary, details, generations));
                                    }
                                }
                            }
                            continue;
                        }
                        case 102105:
                            if (!name.equals("gas")) {
                                break;
                            }
                            gas = reader.nextBoolean();
                            continue;
                        case 3704893:
                            if (!name.equals("year")) {
                                break;
                            }
                            year = rangeAdapter.fromJson(reader);
                            continue;
                        case 94842723:
                            if (!name.equals("color")) {
                                break;
                            }
                            color = stringListAdapter.fromJson(reader);
                            continue;
                        case 106934601:
                            if (!name.equals("price")) {
                                break;
                            }
                            price = priceAdapter.fromJson(reader);
                            continue;
                        case 109757585:
                            if (!name.equals("state")) {
                                break;
                            }
                            state = stringListAdapter.fromJson(reader);
                            continue;
                        case 275494674:
                            if (!name.equals("include_vat")) {
                                break;
                            }
                            includeVat = reader.nextBoolean();
                            continue;
                        case 501547260:
                            if (!name.equals("warranty")) {
                                break;
                            }
                            warranty = reader.nextBoolean();
                            continue;
                        case 597016254:
                            if (!name.equals("drivetrain")) {
                                break;
                            }
                            drivetrain = stringListAdapter.fromJson(reader);
                            continue;
                        case 1247989754:
                            if (!name.equals("seller_type")) {
                                break;
                            }
                            sellerType = stringListAdapter.fromJson(reader);
                            continue;
                        case 1253032887:
                            if (!name.equals("body_type")) {
                                break;
                            }
                            bodyType = stringListAdapter.fromJson(reader);
                            continue;
                        case 1701144343:
                            if (!name.equals("engine_type")) {
                                break;
                            }
                            engineType = stringListAdapter.fromJson(reader);
                            continue;
                        case 1901043637: {
                            if (!name.equals("location")) {
                                break;
                            }
                            // Reads the nested location object by hand. Keys other than country,
                            // city and region are skipped; each of the three is read with
                            // nextString, which in Moshi also accepts a number.
                            reader.beginObject();
                            Dictionary country = null;
                            Dictionary region = null;
                            Dictionary city = null;
                            // Loops until the nested object ends. The second condition compares
                            // the token type's name, not a key.
                            while (reader.peek() != JsonReader.Token.END_OBJECT
                                    && !StringsKt.equals(reader.peek().name(), "location", true)) {
                                String locationKey = reader.nextName();
                                if (locationKey != null) {
                                    if (locationKey.equals("country")) {
                                        country = new Dictionary(reader.nextString(), null, null);
                                    } else if (locationKey.equals("city")) {
                                        city = new Dictionary(reader.nextString(), null, null);
                                    } else if (locationKey.equals("region")) {
                                        region = new Dictionary(reader.nextString(), null, null);
                                    } else {
                                        reader.skipValue();
                                    }
                                }
                            }
                            reader.endObject();
                            // A location object without any of the three keys leaves the default
                            // location in place.
                            if (country == null && region == null && city == null) {
                                continue;
                            }
                            location = new AdvertsOptionLocation(country, region, city);
                            continue;
                        }
                        case 1989774883:
                            if (!name.equals("exchange")) {
                                break;
                            }
                            exchange = reader.nextBoolean();
                            continue;
                        case 2016096911:
                            if (!name.equals("odometer")) {
                                break;
                            }
                            odometer = rangeAdapter.fromJson(reader);
                            continue;
                        default:
                            break;
                    }
                }
                // Any key not handled above is read as equipment only if the context's equipment
                // properties contain it; otherwise its value is skipped so the reader stays on the
                // next name.
                if (properties != null && properties.containsKey(name)) {
                    AdvertIdLookup.readProperty(equipment, properties, values, name, reader);
                } else {
                    reader.skipValue();
                }
            }
        }
        // Sorts each list in natural order, so a selection read as ["b","a"] comes out as
        // ["a","b"] regardless of input order.
        if (bodyType != null) {
            CollectionsKt.sort(bodyType);
        }
        if (color != null) {
            CollectionsKt.sort(color);
        }
        if (drivetrain != null) {
            CollectionsKt.sort(drivetrain);
        }
        if (engineType != null) {
            CollectionsKt.sort(engineType);
        }
        if (sellerType != null) {
            CollectionsKt.sort(sellerType);
        }
        if (state != null) {
            CollectionsKt.sort(state);
        }
        if (transmission != null) {
            CollectionsKt.sort(transmission);
        }
        // Closes the outer object after the loop has consumed every name.
        reader.endObject();
        // The order is always AdvertsOrder(null, null), and the last argument is always the empty
        // map; the equipment map collected above is passed as built.
        return new AdvertsOptions(cars, bodyType, color, drivetrain, engineType, gas, hybrid, sellerType, state, transmission, location, customsClearance, warranty, manualControl, includeVat, exchange, new AdvertsOrder(null, null), price, engineCapacity, odometer, year, equipment, emptyMap);
    }

    /**
     * Writes the filter as one object, each section guarded by a null check, so a null argument
     * produces just {}.
     */
    @Override // com.squareup.moshi.JsonAdapter
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        AdvertsOptions advertsOptions = (AdvertsOptions) obj;
        writer.beginObject();
        writeStringList(writer, "body_type", advertsOptions != null ? advertsOptions.bodies : null);
        writeStringList(writer, "color", advertsOptions != null ? advertsOptions.colors : null);
        writeStringList(writer, "drivetrain", advertsOptions != null ? advertsOptions.drives : null);
        writeStringList(writer, "engine_type", advertsOptions != null ? advertsOptions.engineType : null);
        writeStringList(writer, "seller_type", advertsOptions != null ? advertsOptions.sellers : null);
        writeStringList(writer, "state", advertsOptions != null ? advertsOptions.states : null);
        writeStringList(writer, "transmission", advertsOptions != null ? advertsOptions.transmissions : null);
        // Flags are written only when true; a false flag is omitted, and on reading it defaults to
        // false anyway. gas and hybrid are Boolean, so TRUE.equals also treats null as unset.
        if (advertsOptions != null && advertsOptions.exchangeActive) {
            writer.name("exchange").value(advertsOptions.exchangeActive);
        }
        if (advertsOptions != null && Boolean.TRUE.equals(advertsOptions.gas)) {
            writer.name("gas").value(advertsOptions.gas);
        }
        if (advertsOptions != null && Boolean.TRUE.equals(advertsOptions.hybrid)) {
            writer.name("hybrid").value(advertsOptions.hybrid);
        }
        if (advertsOptions != null && advertsOptions.customsClearanceActive) {
            writer.name("customs_clearance").value(advertsOptions.customsClearanceActive);
        }
        if (advertsOptions != null && advertsOptions.warranty) {
            writer.name("warranty").value(advertsOptions.warranty);
        }
        if (advertsOptions != null && advertsOptions.manualControl) {
            writer.name("manual_control").value(advertsOptions.manualControl);
        }
        if (advertsOptions != null && advertsOptions.ndsIncluded) {
            writer.name("include_vat").value(advertsOptions.ndsIncluded);
        }
        // Each range uses writeRange's rule: the key appears only when a bound is set.
        writeRange(writer, "odometer", advertsOptions != null ? advertsOptions.odometerAmount : null);
        writeRange(writer, "year", advertsOptions != null ? advertsOptions.year : null);
        writeRange(writer, "engine_capacity", advertsOptions != null ? advertsOptions.engineCapacity : null);
        // Price is written only when from or till is set. A currency alone does not trigger it,
        // but it is included when a bound is present, as in {"currency": ..., "from": 1000.0}.
        AdvertsOptionPrice advertsOptionPrice = advertsOptions != null ? advertsOptions.price : null;
        if (advertsOptionPrice != null) {
            Double from = advertsOptionPrice.from;
            Double to = advertsOptionPrice.till;
            if (!(to == null && from == null)) {
                writer.name("price");
                writer.beginObject();
                String currency = advertsOptionPrice.currency;
                if (currency != null) {
                    writer.name("currency").value(currency);
                }
                if (from != null) {
                    writer.name("from").value(from);
                }
                if (to != null) {
                    writer.name("to").value(to);
                }
                writer.endObject();
            }
        }
        // Location ids are parsed to Long and written as JSON numbers, so a non-numeric id throws
        // NumberFormatException. The object is written if any of the three parts is present, and
        // each part independently.
        AdvertsOptionLocation advertsOptionLocation = advertsOptions != null ? advertsOptions.location : null;
        if (advertsOptionLocation != null) {
            Dictionary city = advertsOptionLocation.city;
            Dictionary country = advertsOptionLocation.country;
            Dictionary region = advertsOptionLocation.region;
            if (region != null || country != null || city != null) {
                writer.name("location");
                writer.beginObject();
                if (country != null) {
                    writer.name("country").value(Long.parseLong(country.getId()));
                }
                if (region != null) {
                    writer.name("region").value(Long.parseLong(region.getId()));
                }
                if (city != null) {
                    writer.name("city").value(Long.parseLong(city.getId()));
                }
                writer.endObject();
            }
        }
        // Each car becomes at most one object. The manufacturer id is parsed to Long, and the
        // value written is null when the car has no manufacturer.
        List<AdvertsOptionCar> carList = advertsOptions != null ? advertsOptions.cars : null;
        if (carList != null && !carList.isEmpty()) {
            writer.name("car");
            writer.beginArray();
            for (AdvertsOptionCar advertsOptionCar : carList) {
                Dictionary dictionary = advertsOptionCar.manufacturer;
                String manufacturerIdText = dictionary != null ? dictionary.getId() : null;
                Long manufacturerId = manufacturerIdText != null ? Long.parseLong(manufacturerIdText) : null;
                List<Generation> generations = advertsOptionCar.generations;
                ModelDetails modelDetails = advertsOptionCar.models;
                // Manufacturer only: no model and no generations.
                if (modelDetails == null && generations.isEmpty()) {
                    writer.beginObject();
                    writer.name("manufacturer").value(manufacturerId);
                    writer.endObject();
                }
                // Manufacturer plus model, when there are no generations.
                if ((modelDetails != null ? modelDetails.getId() : null) != null && generations.isEmpty()) {
                    writer.beginObject();
                    writer.name("manufacturer").value(manufacturerId);
                    writer.name("model").value(Long.parseLong(modelDetails.getId()));
                    writer.endObject();
                }
                // Manufacturer, model and a numeric "generation" array. The three conditions
                // exclude one another, and a car whose generations are non-empty but which has no
                // model id writes nothing.
                if ((modelDetails != null ? modelDetails.getId() : null) != null && !generations.isEmpty()) {
                    writer.beginObject();
                    writer.name("manufacturer").value(manufacturerId);
                    writer.name("model").value(Long.parseLong(modelDetails.getId()));
                    writer.name("generation");
                    writer.beginArray();
                    for (Generation generation : generations) {
                        writer.value(Long.parseLong(generation.getId()));
                    }
                    writer.endArray();
                    writer.endObject();
                }
            }
            writer.endArray();
        }
        // Writes each equipment filter under its own key, by FilterValue subtype. NamedEquipment
        // writes true. SingleEquipmentEntity writes its first entry's id as a string, and
        // CollectionsKt.first throws on an empty list. MultipleEquipmentEntity writes an array of
        // id strings. A null or other value writes nothing. Unlike location and car ids, these ids
        // stay strings.
        Map<String, FilterValue> map = advertsOptions != null ? advertsOptions.equipments : null;
        if (map != null && !map.isEmpty()) {
            for (String key : map.keySet()) {
                FilterValue filterValue = map.get(key);
                if (filterValue instanceof NamedEquipment) {
                    writer.name(key).value(true);
                } else if (filterValue instanceof SingleEquipmentEntity) {
                    writer.name(key).value(((Dictionary) CollectionsKt.first(((SingleEquipmentEntity) filterValue).equipmentList)).getId());
                } else if (filterValue instanceof MultipleEquipmentEntity) {
                    writer.name(key);
                    writer.beginArray();
                    for (Dictionary dictionary3 : (List<Dictionary>) ((MultipleEquipmentEntity) filterValue).equipmentList) {
                        writer.value(dictionary3.getId());
                    }
                    writer.endArray();
                }
            }
        }
        // Closes the single top-level object opened at the start.
        writer.endObject();
    }
}
