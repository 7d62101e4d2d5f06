/*
 * Serves the presenter's RxJava chains both as a mapping function (apply) and as a result consumer
 * (accept), with kind picking one step of the first review-creation screen. apply turns loaded
 * data into a ReviewCarStateEntity: kind 0 merges dictionary lists into the presenter's current
 * state, kind 1 builds a fresh state from the car review, dictionaries and model details, stores
 * it and pairs it with a photos stream, and other kinds save draft photos and pass a state on.
 * accept hands every value to handleResult, which updates presenter.reviewState, mode or restoring
 * and the view for each Empty, Failure or Success. Kind 2's success starts a further load whose
 * results reach a new kind 3 instance. The presenter's createMode must be set before kind 1 or the
 * draft-photo step runs, or they throw.
 */
package by.dorrinix.ab.activity.create_review.first_step;

import by.dorrinix.advert.R;
import app.reviews.PhotosDownloaderHolder;
import by.dorrinix.ab.repository.model.AdvertEngine;
import by.dorrinix.ab.repository.model.AdvertOdometer;
import by.dorrinix.ab.repository.model.AdvertSpecifications;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.car_review.CarReview;
import by.dorrinix.ab.repository.model.car_review.CarReviewState;
import by.dorrinix.ab.repository.model.car_review.ReviewImage;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import by.dorrinix.ab.repository.model.manufacturer_model.ManufacturerGenerationsCounters;
import by.dorrinix.ab.repository.model.user_filter.AdvertEnginePower;
import by.dorrinix.ab.storage.CarReviewStorage;
import by.dorrinix.ab.storage.PhotoStorage;

import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import com.squareup.moshi.Types;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;

import advert.AdvertDetails;
import app.errors.ReadFailureException;
import functional.Consumer;
import functional.UnaryFunction;
import json.JsonErrors;
import app.mvp.LifecycleEvent;
import photos.PhotoRepository;
import app.reviews.AdvertPhotosSupplier;
import app.reviews.ManufacturerModelsLoader;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import util.RxUtils;
import schedulers.IoSchedulers;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import moxy.MvpView;
import mode.CreateMode;
import functions.ErrorConsumer;
import common.ReviewsWithStats;

// Handles the presenter's loading steps; {@code kind} selects which step this instance serves.
public final class FirstStepReviewCallback implements UnaryFunction, Consumer {

    /**
     * Picks the branch in both apply and handleResult: apply tells apart 0, 1 and every other
     * value, while handleResult tells apart 0, 1, 2, 3 and every other value, so kinds 2 and 3
     * share apply's draft-photo branch.
     */
    public final int kind;
    /**
     * Shared with the presenter's other callbacks: the branches read and replace
     * presenter.reviewState, presenter.mode and presenter.restoring, so whichever callback runs
     * last decides what these fields hold.
     */
    public final FirstStepCreatingReviewPresenter presenter;

    public FirstStepReviewCallback(FirstStepCreatingReviewPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        // Every case makes the same call with the same argument, so kind matters only inside
        // handleResult; a value that is not a Result fails with ClassCastException before any
        // branch logic runs.
        switch (kind) {
            case 0:
                this.handleResult((Result) obj);
                break;
            case 1:
                this.handleResult((Result) obj);
                break;
            case 2:
                this.handleResult((Result) obj);
                break;
            case 3:
                this.handleResult((Result) obj);
                break;
            default:
                this.handleResult((Result) obj);
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        // All work runs inside one try so that any throwable, including the checked IOException
        // that Moshi's toJson and fromJson declare, is rethrown unchanged through sneakyThrow
        // without this method declaring it.
        try {
            // Shared fallback: each missing dictionary list, photo list or generation list below
            // is replaced by this empty list, so later code never iterates a null list.
            List emptyList = EmptyList.INSTANCE;
            int kind = this.kind;
            FirstStepCreatingReviewPresenter presenter = this.presenter;
            switch (kind) {
                case 0: {
                    // The kind 0 input is a map from a dictionary key such as "body_type" or
                    // "drivetrain" to its list of entries; a null map fails the check on the next
                    // line.
                    Map map = (Map) obj;
                    Intrinsics.checkNotNullParameter(map, "it");
                    PhotoRepository photoRepository = presenter.photoRepository;
                    ReviewCarStateEntity reviewCarStateEntity = presenter.reviewState;
                    // Calling getClass on the repository throws NullPointerException when it is
                    // null, so the step fails here and not midway through building the copy.
                    photoRepository.getClass();
                    ReviewCarStateEntity reviewCarStateEntity2 = null;
                    // With no current state there is nothing to merge into: reviewCarStateEntity2
                    // stays null and the presenter's state is set to null below, while the map
                    // still flows on.
                    if (reviewCarStateEntity != null) {
                        List list = (List) map.get("body_type");

                        List list8 = list == null ? emptyList : list;

                        List list2 = (List) map.get("drivetrain");
                        List list3 = list2 == null ? emptyList : list2;

                        Dictionary engineType2 = reviewCarStateEntity.getSelectedEngineType();
                        String id = engineType2 != null ? engineType2.getId() : null;

                        // True unless the selected engine type id equals "electric" ignoring case;
                        // "Electric" gives false, while another id or no selection at all gives
                        // true, because equals with a null id returns false.
                        Boolean bool = Boolean.valueOf(!StringsKt.equals("electric", id, true));

                        List list4 = (List) map.get("engine_type");
                        List list5 = list4 == null ? emptyList : list4;

                        // Worked the same way as the flag above from the same selected engine
                        // type, so both flags always agree.
                        Boolean bool2 = Boolean.valueOf(!StringsKt.equals(
                                "electric", engineType2 != null ? engineType2.getId() : null, true));

                        // False for "electric" or "diesel" in any letter case and true for any
                        // other id or none; for example "DIESEL" gives false.
                        Boolean bool3 = Boolean.valueOf(!StringsKt.equals(
                                "electric", engineType2 != null ? engineType2.getId() : null, true) &&
                                !StringsKt.equals(
                                        "diesel", engineType2 != null ? engineType2.getId() : null, true));
                        // The odometer and power unit lists come from the repository and not from
                        // the map, so they are filled in even when the map lacks them.
                        List list6 = photoRepository.getOdometerUnits();
                        List list7 = photoRepository.getPowerUnits();
                        List list10 = (List) map.get("transmission");
                        // Builds the new state with ReviewCarStateEntity.copy from the current
                        // state, the map's lists (empty when a key is missing), the three engine
                        // flags and the unit lists; a missing "transmission" key also becomes the
                        // empty list.
                        reviewCarStateEntity2 = ReviewCarStateEntity.copy(reviewCarStateEntity, null, list8,
                                null, list3, bool, null, null, list5, bool2,
                                        null, bool3, null, null, null,
                                        null, null, null, null, null,
                                        null, null, null, list6, null, list7, null,
                                        null, null, list10 != null ? list10 : emptyList, null, 784333413);
                    }

                    // Written even when null, so a missing starting state stays missing after this
                    // step.
                    presenter.reviewState = reviewCarStateEntity2;
                    // The map is returned unchanged so the next stage of the chain still receives
                    // the dictionaries.
                    return map;
                }
                case 1: {
                    // The kind 1 input pairs the dictionaries map (first) with a ModelDetails
                    // (second), which is read at the end of this branch.
                    ReviewsWithStats reviewsWithStats = (ReviewsWithStats) obj;
                    Intrinsics.checkNotNullParameter(reviewsWithStats, "it");
                    PhotoRepository photoRepository2 = presenter.photoRepository;
                    // Both the dictionaries and the presenter's car review feed the new state; the
                    // car review may be null, and every read below guards against that.
                    Map dictionaries = (Map) reviewsWithStats.getFirst();
                    CarReview carReview = presenter.getCarReview();
                    CreateMode createMode = presenter.createMode;
                    if (createMode == null) {
                        // A null createMode never gets past this point. If Intrinsics.throwUninitializedPropertyAccessException returns, throw
                        // null raises a NullPointerException.
                        Intrinsics.throwUninitializedPropertyAccessException("createMode");
                        throw null;
                    }
                    // Calling getClass here throws NullPointerException when the repository is
                    // null, before any storage is touched.
                    photoRepository2.getClass();
                    Intrinsics.checkNotNullParameter(dictionaries, "dictionaries");
                    ModelDetails modelDetails = carReview != null ? carReview.model : null;
                    ManufacturerGenerationsCounters manufacturerGenerationsCounters;
                    // Generation count of the review's model, or null when the review, its model
                    // or its counters are missing.
                    Integer count = (modelDetails == null || (manufacturerGenerationsCounters = modelDetails.manufacturerGenerationsCounters) == null) ? null : manufacturerGenerationsCounters.getCount();
                    AdvertSpecifications advertSpecifications = carReview != null ? carReview.specs : null;
                    Integer integer2;
                    // The model year as text, for example 2015 gives "2015"; it is null only when
                    // the review or its specs are missing, since Integer.valueOf never returns
                    // null.
                    String obj2 = (advertSpecifications == null || (integer2 = Integer.valueOf(advertSpecifications.year)) == null) ? null : integer2.toString();
                    ModelDetails modelDetails2 = carReview != null ? carReview.model : null;
                    List list12 = modelDetails2 != null ? modelDetails2.generations : null;

                    // Review storage is keyed by createMode, so every getState and saveState call
                    // in this branch uses the same slot.
                    CarReviewStorage storage = photoRepository2.carReviewStorage;
                    ReviewCarStateEntity reviewCarStateEntity3 = null;
                    List list;

                    // With a year, the stored car state gets that year and the generations are
                    // picked by it; without one, the generation list used below stays empty.
                    if (obj2 != null){
                        try {
                            int i = Integer.parseInt(obj2);
                            // Reads the saved state, writes the year into its car part and saves
                            // it back before picking generations, so storage holds the year even
                            // if the selection that follows throws.
                            CarReviewState state = storage.getState(createMode);
                            if (state != null) {
                                ReviewCarStateEntity reviewCarStateEntity4 = state.car;

                                if (reviewCarStateEntity4 != null) {
                                    reviewCarStateEntity3 = ReviewCarStateEntity.copy(reviewCarStateEntity4,
                                                            null, null, null, null, null, null, null, null, null, null,
                                                            null, null, null, null, null, null, null, null, null, null,
                                                            null, null, null, null, null, null, null, null, null,
                                                            obj2, 536870911);
                                }

                                // When the saved state has no car part, reviewCarStateEntity3
                                // stays null and that null goes into the state copy.
                                state = CarReviewState.copy(state, reviewCarStateEntity3, null,
                                                            null, null, null, null, null, 126);
                            }

                            // saveState is passed the state as it stands, which is null when
                            // nothing was stored for this createMode.
                            storage.saveState(state, createMode);
                            // Selects from the model's generations with the parsed year as the
                            // index argument; the result is what the "no generations" flag below
                            // is tested against.
                            list = PhotoRepository.selectByIndex(i, list12);

                        } catch (Throwable unused) {
                            // A throwable from parsing, storage or selection lands here; only an
                            // empty year string leads to re-saving the stored state and reading
                            // the generations back from its car model, and any other failure
                            // leaves the list empty.
                            if(obj2.length() == 0) {
                                CarReviewState state = storage.getState(createMode);
                                CarReviewState copy = state != null ?
                                            CarReviewState.copy(
                                                state,
                                                state.car != null ?
                                                            ReviewCarStateEntity.copy(
                                                                state.car,
                                                                null, null, null, null, null,
                                                                null, null, null, null, null,
                                                                null, null, null, null, null,
                                                                null, null, null, null, null,
                                                                null, null, null, null, null,
                                                                null, null, null, null, null,
                                                                536870911
                                                    ) : null, null, null, null, null, null, null, 126
                                    ) : null;

                                // The copy is saved and then read back, so the generations come
                                // from what storage returns after the save rather than from the
                                // copy held here.
                                storage.saveState(copy, createMode);
                                CarReviewState state2 = storage.getState(createMode);

                                ReviewCarStateEntity carState = state2 != null ? state2.car : null;
                                ModelDetails modelDetails4 = carState != null ? carState.getModel() : null;
                                list = modelDetails4 != null ? modelDetails4.generations : null;

                                if (list == null) {
                                    list = emptyList;
                                }
                            } else {
                                list = emptyList;
                            }
                        }
                    } else {
                        list = emptyList;
                    }

                    ModelDetails modelDetails5 = carReview != null ? carReview.model : null;
                    List list13 = modelDetails5 != null ? modelDetails5.generations : null;
                    List list14 = emptyList;

                    // True when the review's model has at least one generation or the review
                    // already carries a generation; it becomes one of the Boolean flags of the new
                    // state.
                    boolean z = !(list13 == null || list13.isEmpty()) || (carReview != null ? carReview.generation : null) != null;

                    // Each of the four lists is kept in the new state beside the entry matched
                    // from it, with the empty list standing in for a missing key.
                    List list15 = (List) dictionaries.get("body_type");
                    if (list15 == null) {
                        list15 = list14;
                    }
                    // Each lookup takes the first dictionary entry for which Intrinsics.areEqual matches the
                    // advert's value, or null when none does. The same goes for drivetrain, engine
                    // type and transmission below.
                    Iterator it6 = ((Iterable) list15).iterator();
                    Object next5;
                    while (true) {
                        if (!it6.hasNext()) {
                            next5 = null;
                            break;
                        }
                        next5 = it6.next();

                        String id4 = ((Dictionary) next5).getId();
                        AdvertSpecifications advertSpecifications3 = carReview != null ? carReview.specs : null;
                        if (Intrinsics.areEqual(id4, advertSpecifications3 != null ? advertSpecifications3.body : null)) {
                            break;
                        }
                    }
                    Dictionary dictionary = (Dictionary) next5;

                    List list16 = (List) dictionaries.get("drivetrain");
                    if (list16 == null) {
                        list16 = list14;
                    }
                    Iterator it7 = ((Iterable) list16).iterator();
                    Object next6;
                    while (true) {
                        if (!it7.hasNext()) {
                            next6 = null;
                            break;
                        }
                        next6 = it7.next();

                        String id5 = ((Dictionary) next6).getId();
                        AdvertSpecifications advertSpecifications4 = carReview != null ? carReview.specs : null;
                        if (Intrinsics.areEqual(id5, advertSpecifications4 != null ? advertSpecifications4.drive : null)) {
                            break;
                        }
                    }
                    Dictionary dictionary2 = (Dictionary) next6;

                    AdvertSpecifications advertSpecifications5 = carReview != null ? carReview.specs : null;
                    AdvertEngine advertEngine = advertSpecifications5 != null ? advertSpecifications5.engine : null;
                    AdvertSpecifications advertSpecifications6 = carReview != null ? carReview.specs : null;
                    String str = advertSpecifications6 != null ? advertSpecifications6.transmission : null;

                    List list17 = (List) dictionaries.get("engine_type");
                    if (list17 == null) {
                        list17 = list14;
                    }
                    Iterator it8 = ((Iterable) list17).iterator();
                    Object next7;
                    while (true) {
                        if (!it8.hasNext()) {
                            next7 = null;
                            break;
                        }
                        next7 = it8.next();

                        String id6 = ((Dictionary) next7).getId();
                        String str2 = advertEngine != null ? advertEngine.type : null;
                        if (Intrinsics.areEqual(id6, str2)) {
                            break;
                        }
                    }
                    Dictionary dictionary3 = (Dictionary) next7;

                    List list18 = (List) dictionaries.get("transmission");
                    if (list18 == null) {
                        list18 = list14;
                    }
                    Iterator it9 = ((Iterable) list18).iterator();
                    Object next8;
                    while (true) {
                        if (!it9.hasNext()) {
                            next8 = null;
                            break;
                        }
                        next8 = it9.next();
                        if (Intrinsics.areEqual(((Dictionary) next8).getId(), str)) {
                            break;
                        }
                    }
                    Dictionary dictionary4 = (Dictionary) next8;

                    // The electric test runs on the matched engine type entry, so an advert whose
                    // engine type is missing from the dictionary counts as not electric.
                    Boolean bool4 = Boolean.valueOf(!StringsKt.equals(
                            "electric", dictionary3 != null ? dictionary3.getId() : null, true));
                    Double double2;
                    // Engine capacity as text through Double.toString, so 1.6 becomes "1.6" and
                    // 2.0 becomes "2.0"; null when there is no engine or no capacity.
                    String obj3 = (advertEngine == null || (double2 = advertEngine.capacity) == null) ? null : double2.toString();
                    // Same test and value as bool4, placed in a second field of the state.
                    Boolean bool5 = Boolean.valueOf(!StringsKt.equals(
                            "electric", dictionary3 != null ? dictionary3.getId() : null, true));
                    AdvertEngine advertEngine2;
                    Boolean bool6 = (advertSpecifications5 == null || (advertEngine2 = advertSpecifications5.engine) == null) ? null : advertEngine2.hybrid;

                    // False when the matched engine type is electric or diesel in any letter case,
                    // true otherwise, including when nothing matched.
                    Boolean bool7 = Boolean.valueOf(!StringsKt.equals(
                            "electric", dictionary3 != null ? dictionary3.getId() : null, true) &&
                            !StringsKt.equals(
                                    "diesel", dictionary3 != null ? dictionary3.getId() : null, true));

                    AdvertEngine advertEngine3;
                    Boolean bool9 = (advertSpecifications5 == null || (advertEngine3 = advertSpecifications5.engine) == null) ? null : advertEngine3.gas;

                    AdvertSpecifications advertSpecifications7 = carReview != null ? carReview.specs : null;
                    Integer integer;
                    // The same year text as obj2, read again from the specs for the state's year
                    // field.
                    String obj4 = (advertSpecifications7 == null || (integer = Integer.valueOf(advertSpecifications7.year)) == null) ? null : integer.toString();

                    AdvertSpecifications advertSpecifications8 = carReview != null ? carReview.specs : null;
                    AdvertOdometer advertOdometer;
                    String amount = advertSpecifications8 != null && (advertOdometer = advertSpecifications8.odometer) != null
                                                ? String.valueOf(advertOdometer.amount) : null;

                    AdvertSpecifications advertSpecifications9 = carReview != null ? carReview.specs : null;
                    AdvertOdometer advertOdometer2;
                    String unitOdometer = (advertSpecifications9 == null || (advertOdometer2 = advertSpecifications9.odometer) == null) ? null : advertOdometer2.unit;

                    // The repository supplies the odometer unit list, alongside the advert's own
                    // unit text read just above.
                    List bList = photoRepository2.getOdometerUnits();

                    String powerUnit;
                    AdvertSpecifications advertSpecifications10 = carReview != null ? carReview.specs : null;
                    AdvertEngine advertEngine5 = advertSpecifications10 != null ? advertSpecifications10.engine : null;
                    AdvertEnginePower advertEnginePower = advertEngine5 != null ? advertEngine5.power : null;
                    // Falls back to "horse" when the advert has no power or no power unit, so the
                    // state always carries a power unit.
                    if (advertEnginePower == null || (powerUnit = advertEnginePower.unit) == null) {
                        powerUnit = "horse";
                    }

                    List cList = photoRepository2.getPowerUnits();

                    String powerValue;
                    AdvertSpecifications advertSpecifications11 = carReview != null ? carReview.specs : null;
                    AdvertEngine advertEngine6 = advertSpecifications11 != null ? advertSpecifications11.engine : null;
                    AdvertEnginePower advertEnginePower2 = advertEngine6 != null ? advertEngine6.power : null;
                    // Null when the advert has no power or no power value, so the power field
                    // stays empty instead of holding the text "null".
                    powerValue = advertEnginePower2 != null && advertEnginePower2.value != null
                                                ? String.valueOf(advertEnginePower2.value) : null;

                    AdvertSpecifications advertSpecifications12 = carReview != null ? carReview.specs : null;
                    AdvertEngine advertEngine7 = advertSpecifications12 != null ? advertSpecifications12.engine : null;
                    Integer intTorque;
                    String torque = advertEngine7 != null && (intTorque = advertEngine7.torque) != null
                                                ? String.valueOf(intTorque) : null;

                    Manufacturer manufacturerRef;
                    // Manufacturer id and name read separately; when the review or its
                    // manufacturer is missing both are null.
                    String manufacturerId = carReview != null && (manufacturerRef = carReview.manufacturer) != null ? manufacturerRef.id : null;
                    Manufacturer manufacturerRef2;
                    String manufacturerName = carReview != null && (manufacturerRef2 = carReview.manufacturer) != null ? manufacturerRef2.name : null;

                    // Builds the state from scratch out of the advert data, then copies it with
                    // the ModelDetails from the input pair; the manufacturer Dictionary gets an
                    // empty id when none exists. The last flag is true only when the generation
                    // count is above zero and the year lookup found nothing, so a count of 3 with
                    // no generations gives true and a count of 0 gives false.
                    ReviewCarStateEntity newState = ReviewCarStateEntity.copy(new ReviewCarStateEntity(
                            dictionary,
                            list15,
                            dictionary2,
                            list16,
                            bool4,
                            obj3,
                            dictionary3,
                            list17,
                            bool5,
                            bool6,
                            bool7,
                            bool9,
                            new Dictionary(
                                    manufacturerId == null ? "" : manufacturerId,
                                    manufacturerName, null),
                            carReview != null ? carReview.manufacturer : null,
                            carReview != null ? carReview.model : null,
                            Boolean.valueOf((carReview != null ? carReview.manufacturer : null) != null),
                            carReview != null ? carReview.generation : null,
                            Boolean.valueOf(z),
                            Boolean.valueOf((carReview != null ? carReview.model : null) != null),
                            Boolean.valueOf(count != null && count.intValue() > 0 && list.isEmpty()),
                            amount,
                            unitOdometer,
                            bList,
                            powerUnit,
                            cList,
                            powerValue,
                            torque,
                            dictionary4,
                            list18,
                            obj4
                    ),
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null,
                            (ModelDetails) reviewsWithStats.getSecond(),
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null,
                            1073725439);

                    // Replaces the presenter's state outright; anything it held before this step
                    // is dropped, not merged.
                    presenter.reviewState = newState;

                    // Only a presenter with a car review writes the new state into storage; each
                    // read of createMode repeats the null check, since this code reads the field
                    // afresh every time.
                    if (presenter.getCarReview() != null) {
                        CreateMode createMode2 = presenter.createMode;
                        if (createMode2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("createMode");
                            throw null;
                        }
                        CarReviewStorage storage2 = presenter.reviewStorage;
                        CarReviewState state2 = storage2.getState(createMode2);

                        // When nothing is stored for this mode the copy is null and that null is
                        // saved.
                        CarReviewState copy2 = state2 != null ?
                                                CarReviewState.copy(state2, newState, null,
                                                                    null, null, null, null,
                                                                    null, 126) : null;


                        CreateMode createMode3 = presenter.createMode;
                        if (createMode3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("createMode");
                            throw null;
                        }
                        storage2.saveState(copy2, createMode3);
                    }

                    // The review's photos, or the empty list when there is no review or no photos.
                    CarReview reviewState2 = presenter.getCarReview();
                    List imageList = reviewState2 != null ? reviewState2.photos : null;
                    if (imageList == null) {
                        imageList = emptyList;
                    }
                    PhotosDownloaderHolder photosSource = presenter.generationsSource;
                    // Calling getClass throws NullPointerException when the photos source is null,
                    // before any conversion work.
                    photosSource.getClass();
                    ArrayList imageMaps = new ArrayList<>();
                    // A new Moshi instance and both adapters are built on every call of this
                    // branch.
                    Moshi moshi = new Moshi.Builder().build();
                    com.squareup.moshi.JsonAdapter imageAdapter = moshi.adapter(ReviewImage.class);
                    // The adapter reads JSON objects as Map of String to String, so each image
                    // comes out as a flat map from field name to text.
                    com.squareup.moshi.JsonAdapter mapAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class),
                            JsonErrors.NO_ANNOTATIONS, null);
                    // Each image is turned into a string map by way of its JSON form.
                    for (ReviewImage image : (List<ReviewImage>) imageList) {
                        // Each image goes through its JSON form into a string map. A null parse
                        // result is replaced by MapsKt.emptyMap(), so imageMaps keeps exactly one entry per
                        // image, in the same order.
                        Map imageMap = (Map) mapAdapter.fromJson(imageAdapter.toJson(image));
                        if (imageMap == null) {
                            imageMap = MapsKt.emptyMap();
                        }
                        imageMaps.add(imageMap);
                    }
                    // The supplier gets the converted image maps and the photos source;
                    // Observable.defer calls it only when the result is subscribed.
                    AdvertPhotosSupplier photosSupplier = new AdvertPhotosSupplier(imageMaps, photosSource, 1);
                    // combineLatest emits only after both sources have emitted; Observable.just
                    // emits newState once, so each photos emission is paired with that same state
                    // by PhotosEntityCombiner.
                    return Observable.combineLatest(
                                                        Observable.defer((io.reactivex.rxjava3.functions.Supplier) photosSupplier),
                                                        Observable.just(newState), PhotosEntityCombiner.INSTANCE);
                }
                default: {
                    // Kinds 2, 3 and any other value land here; the input pairs a list of images
                    // (first) with a ReviewCarStateEntity (second).
                    ReviewsWithStats reviewsWithStats3 = (ReviewsWithStats) obj;
                    Intrinsics.checkNotNullParameter(reviewsWithStats3, "it");
                    PhotoStorage photoStorage = presenter.draftStorage;
                    List images = (List) reviewsWithStats3.getFirst();
                    CreateMode createMode5 = presenter.createMode;
                    if (createMode5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("createMode");
                        throw null;
                    }
                    // The images are written to draft storage under the current createMode before
                    // the state is passed on, so a failing save stops the state from reaching the
                    // next stage.
                    photoStorage.savePhotos(images, false, createMode5);
                    return (ReviewCarStateEntity) reviewsWithStats3.getSecond();
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw keyword only lets this line end the
            // method, and the caught throwable leaves unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public void handleResult(Result result) {

        // Message resource used by kind 1 and the default kind when the failure is a
        // ReadFailureException; other failures show the throwable's own message.
        Integer errorMessage = R.string.message_error_no_internet_available;
        int kind = this.kind;
        FirstStepCreatingReviewPresenter presenter = this.presenter;
        // Stays null unless a branch builds a new state, so a missing current state is written
        // back as null.
        ReviewCarStateEntity reviewCarStateEntity = null;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "it");
                // Kinds 0, 2 and 3 share this pattern: Empty resets the view, Failure marks the
                // presenter as restoring before showing the error, and Success refreshes the view
                // from the presenter.
                if (result instanceof Empty) {
                    ((CreateReviewFirstStepView) presenter.getViewState()).resetState();
                } else if (result instanceof Failure) {
                    presenter.restoring = true;
                    CreateReviewFirstStepView firstStepView = (CreateReviewFirstStepView) presenter.getViewState();

                    firstStepView.showError(((Failure)result).error);
                } else if (result instanceof Success) {
                    FirstStepCreatingReviewPresenter.updateView(presenter);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(result, "it");
                if (result instanceof Empty) {
                    // On an empty result two flags in the current state are set to false and the
                    // view is refreshed; with no current state the presenter's state stays null
                    // and the view is not updated.
                    ReviewCarStateEntity reviewCarStateEntity4 = presenter.reviewState;
                    if (reviewCarStateEntity4 != null) {
                        int i = 1073348607;

                        Boolean bool = Boolean.FALSE;
                        reviewCarStateEntity = ReviewCarStateEntity.copy(
                                                        reviewCarStateEntity4,
                                                        null, null, null, null, null,
                                                        null, null, null, null, null,
                                                        null, null, null, null, null,
                                                        null, null, bool, bool, null,
                                                        null, null, null, null, null,
                                                        null, null, null, null, null,
                                                        i);
                    }
                    presenter.reviewState = reviewCarStateEntity;
                    if (reviewCarStateEntity != null) {
                        ((CreateReviewFirstStepView) presenter.getViewState()).setCarState(presenter.mode, reviewCarStateEntity);
                    }
                } else if (result instanceof Failure) {
                    Throwable th = ((Failure)result).error;
                    // A ReadFailureException shows the stored resource message, passing 6 as the
                    // last argument; any other error passes its own message text, which may be
                    // null, with 5.
                    if (th instanceof ReadFailureException) {
                        MvpView viewState = presenter.getViewState();
                        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
                        ViewFinder.showMessage((CreateReviewFirstStepView) viewState, errorMessage, null, 6);
                    } else {
                        MvpView viewState2 = presenter.getViewState();
                        Intrinsics.checkNotNullExpressionValue(viewState2, "getViewState(...)");
                        ViewFinder.showMessage((CreateReviewFirstStepView) viewState2, null, th.getMessage(), 5);
                    }
                } else if (result instanceof Success) {

                    // Success carries the ModelDetails that is copied into the current state, with
                    // one flag reset to false.
                    ReviewCarStateEntity currentState = presenter.reviewState;
                    ReviewCarStateEntity reviewCarStateEntityCopy =
                            currentState != null ?
                                        ReviewCarStateEntity.copy(currentState,
                                        null, null, null, null, null,
                                        null, null, null, null, null,
                                        null, null, null, null,
                                        (ModelDetails) ((Success)result).value,
                                        null, null, Boolean.FALSE, null, null,
                                        null, null, null, null, null,
                                        null, null, null, null, null,
                                        1073594367) : null;

                    presenter.reviewState = reviewCarStateEntityCopy;
                    // The year is read from the copy before applyReviewState runs, so
                    // onYearChanged below gets the year as the copy held it.
                    String obj = reviewCarStateEntityCopy != null ? reviewCarStateEntityCopy.getYear() : null;
                    presenter.applyReviewState(reviewCarStateEntityCopy);
                    // The state is read again after applyReviewState, so the view gets whatever
                    // that call left in reviewState rather than the copy made here.
                    ReviewCarStateEntity carState2 = presenter.reviewState;
                    if (carState2 != null) {
                        ((CreateReviewFirstStepView) presenter.getViewState()).setCarState(presenter.mode, carState2);
                    }
                    // onYearChanged runs only when the state has a year, after the view has been
                    // updated.
                    if (obj != null) {
                        presenter.onYearChanged(obj);
                    }
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(result, "it");
                if (result instanceof Empty) {
                    ((CreateReviewFirstStepView) presenter.getViewState()).resetState();
                } else if (result instanceof Failure) {
                    presenter.restoring = true;
                    CreateReviewFirstStepView firstStepView2 = (CreateReviewFirstStepView) presenter.getViewState();

                    firstStepView2.showError(((Failure)result).error);
                } else if (result instanceof Success) {
                    AdvertDetails advertDetails = (AdvertDetails)((Success)result).value;
                    // The advert is stored as the presenter's mode before the id check, so a null
                    // or id-less advert still replaces the previous mode.
                    presenter.mode = advertDetails;

                    // An advert with a null or empty id needs no further loading and refreshes the
                    // view at once; one with an id starts the combined load below.
                    if (advertDetails == null || advertDetails.id == null || advertDetails.id.length() <= 0) {
                        FirstStepCreatingReviewPresenter.updateView(presenter);
                    } else {
                        ManufacturerModelsLoader repository = presenter.repository;
                        // A missing manufacturer or manufacturer id is passed on as an empty
                        // string; the model details call below treats the model id the same way.
                        Observable modelsObservable = repository.getManufacturerModels(
                                                                    advertDetails.manufacturer != null && advertDetails.manufacturer.id != null
                                                                            ? advertDetails.manufacturer.id : "");

                        Observable modelDetailsObservable = repository.getModelDetails(
                                                                    advertDetails.manufacturer != null && advertDetails.manufacturer.id != null
                                                                            ? advertDetails.manufacturer.id : "",
                                                                    advertDetails.model != null && advertDetails.model.getId() != null
                                                                            ? advertDetails.model.getId() : "");

                        List imageList = advertDetails.photos;
                        if (imageList == null) {
                            imageList = EmptyList.INSTANCE;
                        }
                        PhotosDownloaderHolder photosSource = presenter.generationsSource;
                        photosSource.getClass();
                        ArrayList convertedImages = PhotosDownloaderHolder.convertImages(imageList);
                        // zip waits for one item from each of the three sources, the models, the
                        // model details and the deferred photos, and combines them through
                        // ReviewAdvertFactory before the result is mapped to a success result.
                        Observable observable = Observable.zip(
                                                                modelsObservable,
                                                                modelDetailsObservable,
                                                                Observable.defer(
                                                                (io.reactivex.rxjava3.functions.Supplier) new AdvertPhotosSupplier(
                                                                convertedImages,
                                                                photosSource,
                                                                0)),
                                                                new ReviewAdvertFactory(presenter, advertDetails)
                        ).map(ResultMapper.SUCCESS_ADVERT_DETAILS);

                        ResultMapper resultMapper = ResultMapper.ERROR_ADVERT_DETAILS;

                        // Any error in the zipped stream is turned into a result value by
                        // ERROR_ADVERT_DETAILS, so the stream completes normally instead of
                        // failing.
                        Observable observable2 = new ObservableOnErrorReturn(observable, resultMapper);

                        CreateResultCallable createCallable = CreateResultCallable.RESULT_3;

                        // The item from CreateResultCallable.RESULT_3 is emitted before any zipped
                        // result, so the kind 3 callback sees it first.
                        Observable observable3 = observable2.startWith(
                                new io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable(createCallable));

                        Observable observable4 = RxUtils.applySchedulers(presenter.reviewRepository, observable3);

                        // The whole chain, including the three loads and the repository step, is
                        // subscribed on the io scheduler; the result comes back on the main thread.
                        Observable observableSubscribeOn = observable4.subscribeOn(IoSchedulers.io()).observeOn(IoSchedulers.scheduler());
                        // A kind 3 callback takes the results: Empty resets the view, Failure
                        // shows the error and Success stores the advert and refreshes the view.
                        FirstStepReviewCallback callback2 = new FirstStepReviewCallback(presenter, 3);

                        io.reactivex.rxjava3.functions.Consumer consumer = Functions.ON_ERROR_MISSING;
                        // Stream errors go to Functions.ON_ERROR_MISSING and not to the view, so
                        // this path never calls showError.
                        LambdaObserver observer = new LambdaObserver(callback2, consumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        observableSubscribeOn.subscribe(observer);
                        // The subscription is disposed when the presenter reaches DESTROY, so
                        // results arriving afterwards are not delivered to the view.
                        presenter.disposeOn(observer, LifecycleEvent.DESTROY);
                    }
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(result, "it");
                if (result instanceof Empty) {
                    ((CreateReviewFirstStepView) presenter.getViewState()).resetState();
                } else if (result instanceof Failure) {
                    presenter.restoring = true;
                    CreateReviewFirstStepView firstStepView3 = (CreateReviewFirstStepView) presenter.getViewState();

                    firstStepView3.showError(((Failure)result).error);
                } else if (result instanceof Success) {
                    AdvertDetails advertDetails2 = (AdvertDetails)((Success)result).value;

                    // The loaded advert replaces the mode set earlier in kind 2, and updateView
                    // then works from it.
                    presenter.mode = advertDetails2;

                    FirstStepCreatingReviewPresenter.updateView(presenter);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(result, "it");

                if (result instanceof Empty) {
                    // Kinds other than 0 to 3 handle the manufacturer step here: Empty sets three
                    // flags in the current state to false and refreshes the view when a state
                    // exists.
                    ReviewCarStateEntity carState4 = presenter.reviewState;
                    if (carState4 != null) {
                        carState4 = ReviewCarStateEntity.copy(carState4,
                                                null, null, null, null, null,
                                                null, null, null, null, null,
                                                null, null, null, null, null,
                                                Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null,
                                                null, null, null, null, null,
                                                null, null, null, null, null,
                                                536363007
                                                );
                    }
                    presenter.reviewState = carState4;
                    if (carState4 != null) {
                        ((CreateReviewFirstStepView) presenter.getViewState()).setCarState(presenter.mode, carState4);
                    }
                } else if (result instanceof Failure) {
                    // Same split as kind 1: a ReadFailureException shows the stored resource
                    // message and any other error shows its own text.
                    Throwable th2 = ((Failure)result).error;
                    if (th2 instanceof ReadFailureException) {
                        MvpView viewState3 = presenter.getViewState();
                        Intrinsics.checkNotNullExpressionValue(viewState3, "getViewState(...)");
                        ViewFinder.showMessage((CreateReviewFirstStepView) viewState3, errorMessage, null, 6);
                    } else {
                        MvpView viewState4 = presenter.getViewState();
                        Intrinsics.checkNotNullExpressionValue(viewState4, "getViewState(...)");
                        ViewFinder.showMessage((CreateReviewFirstStepView) viewState4, null, th2.getMessage(), 5);
                    }
                } else if (result instanceof Success) {
                    // Success carries a Manufacturer that is copied into the current state
                    // together with a true flag; with no current state nothing changes and the
                    // view is not updated.
                    ReviewCarStateEntity reviewCarStateEntity6 = presenter.reviewState;
                    if (reviewCarStateEntity6 != null) {
                        reviewCarStateEntity6 = ReviewCarStateEntity.copy(reviewCarStateEntity6,
                                                null, null, null, null, null,
                                                null, null, null, null, null,
                                                null, null, null,
                                                (Manufacturer) ((Success)result).value,
                                                null, Boolean.TRUE, null, null, null,
                                                null, null, null, null, null,
                                                null, null, null, null, null, null,
                                                1073700863);
                    }
                    presenter.reviewState = reviewCarStateEntity6;
                    if (reviewCarStateEntity6 != null) {
                        ((CreateReviewFirstStepView) presenter.getViewState()).setCarState(presenter.mode, reviewCarStateEntity6);
                    }
                }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op at runtime, so the original throwable is thrown as
        // is; the RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
