/*
 * Turns stored form state into request bodies. createCarReviewRequest splits a review draft's
 * marks into pros and cons and keeps one url per photo. It takes the car's fields from
 * createCarSpecs. createAdvertFormNew maps an advert draft, its photos and its equipment into one
 * body, with equipmentValues and hour shaping parts of it. fromOptionMap wraps a reviews filter's
 * car filters in an otherwise empty adverts filter. The helpers id and toInt turn an absent
 * dictionary or an unparseable number into null instead of failing, and no method keeps state, so
 * they can be called in any order.
 */
package app.review.mapping;

import advert.AdvertsOptions;
import advert.equipment.MultipleEquipmentEntity;
import advert.equipment.NamedEquipment;
import advert.equipment.SingleEquipmentEntity;
import app.options.ReviewsOptionsNew;
import by.dorrinix.ab.activity.create_review.first_step.ReviewCarStateEntity;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.car_review.CarReviewState;
import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkEntity;
import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkSelectedState;
import by.dorrinix.ab.repository.model.car_review.request.CarReviewRequest;
import by.dorrinix.ab.repository.model.car_review.request.SecondaryMarksRequest;
import by.dorrinix.ab.repository.model.form.AdvertFormCar;
import by.dorrinix.ab.repository.model.form.AdvertFormCarEngine;
import by.dorrinix.ab.repository.model.form.AdvertFormCarEnginePower;
import by.dorrinix.ab.repository.model.form.AdvertFormCarOdometer;
import by.dorrinix.ab.repository.model.form.AdvertFormNew;
import by.dorrinix.ab.repository.model.form.AdvertFormPhoto;
import by.dorrinix.ab.repository.model.form.AdvertFormPrice;
import by.dorrinix.ab.repository.model.form.AdvertFormSeller;
import by.dorrinix.ab.repository.model.form.AdvertFormSellerPhonePeriod;
import by.dorrinix.ab.repository.model.form.AdvertFormTerms;
import by.dorrinix.ab.repository.model.form.AdvertSellerIndividual;
import advert.seller.AdvertSellerState;
import advert.seller.AdvertState;
import advert.seller.AdvertStateCar;
import org.json.JSONObject;
import seller.AdvertSeller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds what the review forms send: the body of a new or edited review from the stored draft
 * and its uploaded photos, and the adverts filter that matches a reviews filter.
 */
public final class ReviewFormMapper {

    /**
     * The review body: the car's make, model and generation ids, its specs, the texts, tenure,
     * videos, the primary ratings, the pros and cons (marks set PLUS or MINUS) and one image url
     * per uploaded photo (its original size, else its first size). An edit sends the same body.
     */
    public static CarReviewRequest createCarReviewRequest(CarReviewState state, List<Map<String, String>> photos, boolean existingReview) {
        // car may be null; every car id below then goes out as null, and createCarSpecs returns an
        // all-null car.
        ReviewCarStateEntity car = state.car;
        List<String> pros = new ArrayList<>();
        List<String> cons = new ArrayList<>();
        // Marks in neither the PLUS nor the MINUS state are dropped, and each list keeps the order
        // of state.marks.
        for (ReviewMarkEntity mark : state.marks) {
            if (mark.reviewMarkSelectedState == ReviewMarkSelectedState.PLUS) {
                pros.add(mark.id);
            } else if (mark.reviewMarkSelectedState == ReviewMarkSelectedState.MINUS) {
                cons.add(mark.id);
            }
        }
        List<String> images = new ArrayList<>();
        for (Map<String, String> photo : photos) {
            // The original size wins. Without it the map's first value is taken, so the order of
            // the map the caller passes decides. For {"small": "a", "original": "b"} the url is
            // "b". An empty map or a null value adds nothing, so images can be shorter than
            // photos.
            String url = photo.get("original");
            if (url == null && !photo.isEmpty()) {
                url = photo.values().iterator().next();
            }
            if (url != null) {
                images.add(url);
            }
        }
        // The ids arrive as strings and go through toInt, so a non-numeric id becomes null instead
        // of throwing.
        return new CarReviewRequest(
                car != null && car.getManufacturer() != null ? toInt(car.getManufacturer().id) : null,
                car != null && car.getModel() != null ? toInt(car.getModel().getId()) : null,
                car != null && car.getGeneration() != null ? toInt(car.getGeneration().getId()) : null,
                createCarSpecs(car),
                state.reviewSummary,
                state.reviewText,
                state.tenure != null ? state.tenure.getId() : null,
                state.videos,
                state.rating,
                new SecondaryMarksRequest(pros, cons),
                images);
    }

    /** The specs of the review's car as the first step holds them; hidden fields are left out. */
    static AdvertFormCar createCarSpecs(ReviewCarStateEntity car) {
        // Without a car every spec is null, but the engine object is still sent with all-null
        // fields.
        if (car == null) {
            return new AdvertFormCar(null, null, null, new AdvertFormCarEngine(null, null, null, null, null, null), null, null, null, null, null, null, null, null);
        }
        Double capacity = null;
        // Capacity is read unless its show flag is explicitly false, so null counts as shown. A
        // comma decimal is accepted: "1,6" gives 1.6, and unparseable text gives null.
        if (!Boolean.FALSE.equals(car.getShowEngineCapacity()) && car.getEngineCapacity() != null) {
            try {
                capacity = Double.valueOf(car.getEngineCapacity().replace(',', '.'));
            } catch (NumberFormatException e) {
                capacity = null;
            }
        }
        Integer power = toInt(car.getPowerAmount());
        // Hybrid and gas are sent only when their show flag is true, so null hides them, unlike
        // capacity. Power and torque go through toInt: "1 500" gives 1500 but "1.5" gives null. No
        // power number means no power object at all, so its unit is dropped too.
        AdvertFormCarEngine engine = new AdvertFormCarEngine(
                capacity,
                id(car.getSelectedEngineType()),
                Boolean.TRUE.equals(car.getShowHybrid()) ? car.getHybrid() : null,
                Boolean.TRUE.equals(car.getShowGas()) ? car.getGas() : null,
                power != null ? new AdvertFormCarEnginePower(power, car.getSelectedPowerUnit()) : null,
                toInt(car.getTorqueAmount()));
        // An odometer without a number is dropped along with its unit; "120 000" becomes 120000.
        Integer odometer = toInt(car.getOdometerAmount());
        // Compared with createAdvertFormNew's call, the null positions are colour, modification,
        // state, warranty, manual control and VIN, which the review step does not hold.
        return new AdvertFormCar(
                id(car.getSelectedBody()),
                null,
                id(car.getSelectedDrive()),
                engine,
                null,
                odometer != null ? new AdvertFormCarOdometer(odometer, car.getSelectedOdometerUnit()) : null,
                null,
                id(car.getSelectedTransmission()),
                toInt(car.getYear()),
                null,
                null,
                null);
    }

    /**
     * The advert body that creation and editing send: the car's specs and ids, the city, the
     * description, one entry per uploaded photo, the price, the seller (an individual, or a
     * company with its contact and legal number; call hours as "HH:00"), the terms and the
     * chosen equipment.
     */
    public static AdvertFormNew createAdvertFormNew(AdvertState state, List<Map<String, String>> photos, Map equipment) {
        // Nulls are handled field by field. A missing car gives an all-null car. A missing seller
        // gives an individual seller with no phones and call hours of 09:00 to 21:00.
        AdvertStateCar car = state.car;
        AdvertSellerState seller = state.seller;
        List<AdvertFormPhoto> images = new ArrayList<>();
        // Each photo map is wrapped whole, whereas the review body keeps only one url per photo.
        for (Map<String, String> photo : photos) {
            images.add(new AdvertFormPhoto(photo));
        }
        AdvertFormCar formCar = car == null
                ? new AdvertFormCar(null, null, null, new AdvertFormCarEngine(null, null, null, null, null, null), null, null, null, null, null, null, null, null)
                : new AdvertFormCar(id(car.body), id(car.color), id(car.drive),
                new AdvertFormCarEngine(car.engineCapacity, id(car.engineType), car.hybrid, car.gas,
                        car.powerAmount != null ? new AdvertFormCarEnginePower(car.powerAmount, car.powerUnit) : null, car.torqueAmount),
                car.modification, car.odometerAmount != null ? new AdvertFormCarOdometer(car.odometerAmount, car.odometerUnit) : null,
                id(car.state), id(car.transmission), car.year, car.warranty, car.manualControl, car.vin);
        List<String> phones = new ArrayList<>();
        if (seller != null && seller.phones != null) {
            // Phones are held as plain objects; each is sent as its String.valueOf text.
            for (Object phone : seller.phones) {
                phones.add(String.valueOf(phone));
            }
        }
        // Missing call hours fall back to 9 and 21, which hour formats as "09:00" and "21:00".
        AdvertFormSellerPhonePeriod period = new AdvertFormSellerPhonePeriod(
                hour(seller != null ? seller.phonePeriodFrom : null, 9), hour(seller != null ? seller.phonePeriodTill : null, 21));
        // The seller type is the dictionary's id. Only "individual", or no seller state at all,
        // builds AdvertSellerIndividual. A seller state with any other type, null included, builds
        // AdvertFormSeller with its contact, legal number and title.
        String type = seller != null ? id(seller.seller) : null;
        AdvertSeller formSeller = "individual".equals(type) || seller == null
                ? new AdvertSellerIndividual(seller != null ? seller.sellerName : null, phones, period, type, seller != null && seller.chat)
                : new AdvertFormSeller(seller.sellerContact, seller.sellerLegalNumber, seller.sellerTitle, phones, period, type, seller.chat);
        // A missing price amount is sent as an empty string rather than null. The terms flags are
        // false when there is no seller. Equipment becomes a JSONObject only when a map is passed,
        // and is otherwise null.
        return new AdvertFormNew(
                formCar,
                seller != null ? id(seller.locationCity) : null,
                state.description,
                car != null ? id(car.manufacturerDictionary) : null,
                car != null && car.model != null ? car.model.getId() : null,
                car != null && car.generation != null ? car.generation.getId() : null,
                images,
                new AdvertFormPrice(seller != null && seller.priceAmount != null ? String.valueOf(seller.priceAmount) : "",
                        seller != null ? seller.priceCurrency : null),
                formSeller,
                new AdvertFormTerms(seller != null && seller.clearanceAvailable, seller != null && seller.exchangeAvailable,
                        seller != null && seller.includeVat),
                equipment != null ? new JSONObject(equipmentValues(equipment)) : null);
    }

    /** Each chosen equipment as the backend reads it: a ticked one true, one chosen item its id, several their ids. */
    static Map<Object, Object> equipmentValues(Map<?, ?> equipment) {
        // Values of any other type, and a single choice with an empty list, add no key. A multiple
        // choice with no items still adds an empty list. Example: {a: a NamedEquipment, b: a
        // single choice with [x]} gives {a: true, b: x's id}.
        Map<Object, Object> values = new HashMap<>();
        for (Map.Entry<?, ?> entry : equipment.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof NamedEquipment) {
                values.put(entry.getKey(), true);
            } else if (value instanceof SingleEquipmentEntity && !((SingleEquipmentEntity) value).equipmentList.isEmpty()) {
                values.put(entry.getKey(), ((SingleEquipmentEntity) value).equipmentList.get(0).getId());
            } else if (value instanceof MultipleEquipmentEntity) {
                List<String> ids = new ArrayList<>();
                for (Dictionary item : ((MultipleEquipmentEntity) value).equipmentList) {
                    ids.add(item.getId());
                }
                values.put(entry.getKey(), ids);
            }
        }
        return values;
    }

    /**
     * Formats with Locale.ROOT, so the digits stay ASCII whatever the device locale; 9 gives
     * "09:00" and 21 gives "21:00", and a null hour takes fallback.
     */
    static String hour(Integer hour, int fallback) {
        return String.format(java.util.Locale.ROOT, "%02d:00", hour != null ? hour : fallback);
    }

    /** The adverts filter for a reviews filter: the same cars, nothing else set. */
    public static AdvertsOptions fromOptionMap(ReviewsOptionsNew options) {
        // toCarFilters supplies the car part, and every other position of the constructor is
        // filled with null or false.
        return new AdvertsOptions(options.toCarFilters(), null, null, null, null, null, null, null, null, null, null,
                false, false, false, false, false, null, null, null, null, null, null, null);
    }

    /**
     * An absent dictionary yields a null id, and the bodies send that id as null.
     */
    static String id(Dictionary dictionary) {
        return dictionary != null ? dictionary.getId() : null;
    }

    /**
     * Spaces are stripped before parsing, so "150 000" gives 150000. Any other non-numeric text,
     * such as "1.5" or "abc", and any value beyond int range give null instead of throwing.
     */
    static Integer toInt(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Integer.valueOf(value.replace(" ", "").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
