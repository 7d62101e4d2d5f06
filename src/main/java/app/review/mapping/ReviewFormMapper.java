package app.review.mapping;

import advert.AdvertsOptions;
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

import java.util.ArrayList;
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
        ReviewCarStateEntity car = state.car;
        List<String> pros = new ArrayList<>();
        List<String> cons = new ArrayList<>();
        for (ReviewMarkEntity mark : state.marks) {
            if (mark.reviewMarkSelectedState == ReviewMarkSelectedState.PLUS) {
                pros.add(mark.id);
            } else if (mark.reviewMarkSelectedState == ReviewMarkSelectedState.MINUS) {
                cons.add(mark.id);
            }
        }
        List<String> images = new ArrayList<>();
        for (Map<String, String> photo : photos) {
            String url = photo.get("original");
            if (url == null && !photo.isEmpty()) {
                url = photo.values().iterator().next();
            }
            if (url != null) {
                images.add(url);
            }
        }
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
        if (car == null) {
            return new AdvertFormCar(null, null, null, new AdvertFormCarEngine(null, null, null, null, null, null), null, null, null, null, null, null, null, null);
        }
        Double capacity = null;
        if (!Boolean.FALSE.equals(car.getShowEngineCapacity()) && car.getEngineCapacity() != null) {
            try {
                capacity = Double.valueOf(car.getEngineCapacity().replace(',', '.'));
            } catch (NumberFormatException e) {
                capacity = null;
            }
        }
        Integer power = toInt(car.getPowerAmount());
        AdvertFormCarEngine engine = new AdvertFormCarEngine(
                capacity,
                id(car.getSelectedEngineType()),
                Boolean.TRUE.equals(car.getShowHybrid()) ? car.getHybrid() : null,
                Boolean.TRUE.equals(car.getShowGas()) ? car.getGas() : null,
                power != null ? new AdvertFormCarEnginePower(power, car.getSelectedPowerUnit()) : null,
                toInt(car.getTorqueAmount()));
        Integer odometer = toInt(car.getOdometerAmount());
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

    /** The adverts filter for a reviews filter: the same cars, nothing else set. */
    public static AdvertsOptions fromOptionMap(ReviewsOptionsNew options) {
        return new AdvertsOptions(options.toCarFilters(), null, null, null, null, null, null, null, null, null, null,
                false, false, false, false, false, null, null, null, null, null, null, null);
    }

    static String id(Dictionary dictionary) {
        return dictionary != null ? dictionary.getId() : null;
    }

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
