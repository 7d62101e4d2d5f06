/*
 * Handles clicks on the car step of the advert-creation form, where the index fixed at
 * construction picks one action. The actions are retrying the data load, flipping one of four
 * checkboxes, opening the VIN search screen, opening the manufacturer, model, generation or colour
 * pickers, or validating the step. All state is read through the presenter's storage entry, whose
 * value.car holds the form as last saved. Validation runs in two passes: required fields first,
 * then value ranges, and the ranges run only when every required field passed. Only when both
 * passes succeed is the step logged and AdvertCreationActivity started for its "options" step with
 * request code 38.
 */
package by.dorrinix.ab.fragment.car;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import advert.seller.AdvertStateCar;
import by.dorrinix.advert.R;
import by.dorrinix.advert.activity.AdvertCreationActivity;
import by.dorrinix.ab.activity.find_vin.FindVinActivity;
import by.dorrinix.ab.activity.generation.GenerationMode;
import by.dorrinix.ab.activity.generation.GenerationSelection;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import by.dorrinix.ab.repository.model.manufacturer_model.ManufacturerGenerationsCounters;
import by.dorrinix.ab.storage.StorageEntry;
import by.dorrinix.abtest.util.AnalyticsTracker;
import by.dorrinix.abtest.util.DateUtils;
import by.dorrinix.ab.widget.MaterialInputLayout;
import by.dorrinix.ab.widget.MaterialSpinner;
import by.dorrinix.ab.widget.MaterialSpinnerButton;
import by.dorrinix.core.common.widget.TextInputEditTextAutofill;
import common.ReviewsWithStats;
import views.ViewFinder;
import cache.ResourceProvider;
import org.json.JSONObject;
import helpers.AdvertFormat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import kotlin.text.StringsKt;

public final class AdvertCreationCarClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 to 9 each have their own case, and any other value falls to
     * the default branch, which toggles the manual-control checkbox.
     */
    public final int index;
    /**
     * Source of every view, string and presenter the branches use; it is held for as long as the
     * listener lives.
     */
    public final AdvertCreationCarFragment fragment;

    public AdvertCreationCarClickListener(AdvertCreationCarFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AdvertCreationCarFragment fragment = this.fragment;
        // The index selects which control of the car form this listener serves
        switch (index) {
            // The error view's retry button loads the form's data again.
            case 0:
                {
                    fragment.getPresenter().loadInitialData();
                    return;
                }
            case 1:
                {
                    // toggle() flips the box's current checked state rather than setting it, so
                    // each click reverses the last one; cases 8, 9 and the default work the same
                    // way for their boxes.
                    fragment.getHybridCheckBox().toggle();
                    return;
                }
            case 2:
                {
                    // getActivity() is null while the fragment is not attached, and the check then
                    // skips navigation instead of failing.
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.startActivity(new Intent(activity, FindVinActivity.class));
                        // The fade pair replaces the default transition and only affects the
                        // activity just started, so it must come after startActivity.
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                    return;
                }
            case 3:
                {
                    // The form is written to storage first, so the checks below read what is on
                    // screen now; each check then sets or clears its own field's mark.
                    fragment.saveAdvertState();
                    // Required fields
                    HashMap<String, String> errors = new HashMap<>();
                    // Holds one Boolean per check that ran; the step passes only if no false is in
                    // it. errors maps API-style field keys such as "specs.year" to the message
                    // shown, and is logged as JSON when the step fails.
                    ArrayList<Boolean> results = new ArrayList<>();
                    // car may be null; the direct null checks below then treat every field as
                    // missing, and the VIN check for an unknown state clears its error.
                    AdvertStateCar car = fragment.getPresenter().getStorage().value.car;
                    MaterialSpinnerButton manufacturerButton = fragment.getManufacturer();
                    // The manufacturer is checked against the chosen dictionary entry, not the
                    // Manufacturer object that case 5 reads.
                    boolean manufacturerValid = AdvertCreationCarFragment.Companion.validateButton(manufacturerButton, car != null ? car.manufacturerDictionary : null);
                    if (!manufacturerValid) {
                        String message = fragment.getString(R.string.car_manufacturer_error);
                        errors.put("manufacturer_id", message);
                    }
                    MaterialSpinnerButton modelButton = fragment.getModel();
                    // This model result carries no error entry; the model_id message comes from
                    // the second model check below, which adds its own result too.
                    results.add(AdvertCreationCarFragment.Companion.validateButton(modelButton, car != null ? car.model : null));
                    results.add(manufacturerValid);
                    MaterialSpinnerButton modelButton2 = fragment.getModel();
                    boolean modelValid = AdvertCreationCarFragment.Companion.validateButton(modelButton2, car != null ? car.model : null);
                    if (!modelValid) {
                        String message = fragment.getString(R.string.car_model_error);
                        errors.put("model_id", message);
                    }
                    results.add(modelValid);
                    // A generation is required only when the chosen model reports more than zero
                    // generations; with no model, no counters or a count of 0, no generation
                    // result is added.
                    if (car != null) {
                        ModelDetails model = car.model;
                        if (model != null) {
                            ManufacturerGenerationsCounters counters = model.manufacturerGenerationsCounters;
                            if (counters != null && counters.getCount() > 0) {
                                MaterialSpinnerButton generationButton = fragment.getGeneration();
                                boolean generationValid = AdvertCreationCarFragment.Companion.validateButton(generationButton, car.generation);
                                if (!generationValid) {
                                    String message = fragment.getString(R.string.car_generation_error);
                                    errors.put("generation_id", message);
                                }
                                results.add(generationValid);
                            }
                        }
                    }
                    MaterialSpinner bodySpinner = fragment.getBody();
                    // Spinners go through validateSpinner and buttons through validateButton; each
                    // pairs a widget with the stored value it should show.
                    boolean bodyValid = AdvertCreationCarFragment.Companion.validateSpinner(bodySpinner, car != null ? car.body : null);
                    if (!bodyValid) {
                        String message = fragment.getString(R.string.car_body_error);
                        errors.put("specs.body_type", message);
                    }
                    results.add(bodyValid);
                    MaterialSpinnerButton colorButton = fragment.getColor();
                    boolean colorValid = AdvertCreationCarFragment.Companion.validateButton(colorButton, car != null ? car.color : null);
                    if (!colorValid) {
                        String message = fragment.getString(R.string.car_color_error);
                        errors.put("specs.color", message);
                    }
                    results.add(colorValid);
                    MaterialSpinner stateSpinner = fragment.getState();
                    boolean stateValid = AdvertCreationCarFragment.Companion.validateSpinner(stateSpinner, car != null ? car.state : null);
                    if (!stateValid) {
                        String message = fragment.getString(R.string.car_state_error);
                        errors.put("specs.state", message);
                    }
                    results.add(stateValid);
                    MaterialSpinner engineSpinner = fragment.getEngine();
                    boolean engineValid = AdvertCreationCarFragment.Companion.validateSpinner(engineSpinner, car != null ? car.engineType : null);
                    if (!engineValid) {
                        String message = fragment.getString(R.string.car_engine_type_error);
                        errors.put("specs.engine.type", message);
                    }
                    results.add(engineValid);
                    MaterialSpinner driveSpinner = fragment.getDrive();
                    boolean driveValid = AdvertCreationCarFragment.Companion.validateSpinner(driveSpinner, car != null ? car.drive : null);
                    if (!driveValid) {
                        String message = fragment.getString(R.string.car_drivetrain_error);
                        errors.put("specs.drivetrain", message);
                    }
                    results.add(driveValid);
                    MaterialSpinner transmissionSpinner = fragment.getTransmission();
                    boolean transmissionValid = AdvertCreationCarFragment.Companion.validateSpinner(transmissionSpinner, car != null ? car.transmission : null);
                    if (!transmissionValid) {
                        String message = fragment.getString(R.string.car_transmission_error);
                        errors.put("specs.transmission", message);
                    }
                    results.add(transmissionValid);
                    TextInputEditTextAutofill powerAmountField = fragment.getPowerAmount();
                    // The power unit is required only when parseIntegerText gives a number for the
                    // power amount; otherwise no unit result is added and the unit spinner's mark
                    // is left as it was.
                    if (AdvertCreationCarFragment.Companion.parseIntegerText(powerAmountField) != null) {
                        MaterialSpinner powerUnitSpinner = fragment.getPowerUnitSpinner();
                        String powerUnit;
                        if (car != null) {
                            powerUnit = car.powerUnit;
                        } else {
                            powerUnit = null;
                        }
                        // The unit is read from the stored car rather than validated through
                        // validateSpinner; invalidate() redraws the spinner so the new error mark
                        // shows at once.
                        if (powerUnit == null) {
                            powerUnitSpinner.setHasError(true);
                            powerUnitSpinner.invalidate();
                        } else {
                            powerUnitSpinner.clearError();
                        }
                        boolean powerUnitValid = powerUnit != null;
                        if (!powerUnitValid) {
                            String message = fragment.getString(R.string.car_power_unit_error);
                            errors.put("specs.engine.power.unit", message);
                        }
                        results.add(powerUnitValid);
                    }
                    Integer year = car != null ? car.year : null;
                    MaterialInputLayout yearLayout = fragment.getYearLayout();
                    // A null year, also when car is null, marks the year field and adds false; the
                    // range check later runs only on a present year.
                    if (year == null) {
                        yearLayout.setErrorState(true);
                        results.add(Boolean.FALSE);
                        String message = fragment.getString(R.string.car_year_error);
                        errors.put("specs.year", message);
                    } else {
                        yearLayout.setErrorState(false);
                    }
                    Dictionary state = car != null ? car.state : null;
                    MaterialInputLayout odometerLayout = fragment.getOdometerAmountLayout();
                    // Odometer unit and amount are required only when a state is set and its id is
                    // not "new", ignoring case: "used" requires both, "NEW" or no state requires
                    // neither.
                    if (state != null && !StringsKt.equals("new", car.state.getId(), true)) {
                        MaterialSpinner odometerUnitSpinner = fragment.getOdometerUnitSpinner();
                        String odometerUnit = car.odometerUnit;
                        if (odometerUnit == null) {
                            odometerUnitSpinner.setHasError(true);
                            odometerUnitSpinner.invalidate();
                        } else {
                            odometerUnitSpinner.clearError();
                        }
                        boolean odometerUnitValid = odometerUnit != null;
                        if (!odometerUnitValid) {
                            String message = fragment.getString(R.string.car_odometer_unit_error);
                            errors.put("specs.odometer.unit", message);
                        }
                        results.add(odometerUnitValid);
                        if (car.odometerAmount == null) {
                            odometerLayout.setErrorState(true);
                            results.add(Boolean.FALSE);
                            String message = fragment.getString(R.string.car_odometer_error);
                            errors.put("specs.odometer", message);
                        } else {
                            odometerLayout.setErrorState(false);
                        }
                    }
                    // Engine capacity is required when an engine type is set and its id is not
                    // "electric", ignoring case; with no engine type it is not checked here.
                    if ((car != null ? car.engineType : null) != null && !StringsKt.equals("electric", car.engineType.getId(), true)) {
                        if (car.engineCapacity == null) {
                            fragment.getEngineCapacityLayout().setErrorState(true);
                            results.add(Boolean.FALSE);
                            String message = fragment.getString(R.string.car_engine_capacity_error);
                            errors.put("specs.engine.capacity", message);
                        } else {
                            fragment.getEngineCapacityLayout().setErrorState(false);
                        }
                    }
                    Dictionary carState;
                    String stateId;
                    if (car != null && (carState = car.state) != null) {
                        stateId = carState.getId();
                    } else {
                        stateId = null;
                    }
                    // For a "new" car the VIN must be exactly 17 characters: an empty VIN gets the
                    // need-input message, while a null or 16-character VIN falls to the length
                    // message below.
                    if (StringsKt.equals("new", stateId, true)) {
                        String vin;
                        if (car != null && (vin = car.vin) != null && vin.length() == 0) {
                            String message = fragment.getString(R.string.error_need_input_vin);
                            fragment.getVinInputLayout().setError(message);
                            results.add(Boolean.FALSE);
                            errors.put("specs.vin", message);
                        } else {
                            String fullVin;
                            if (car != null && (fullVin = car.vin) != null && fullVin.length() == 17) {
                                fragment.getVinInputLayout().setError(null);
                            } else {
                                String message = fragment.getString(R.string.error_vin_is_longer);
                                fragment.getVinInputLayout().setError(message);
                                results.add(Boolean.FALSE);
                                errors.put("specs.vin", message);
                            }
                        }
                    } else if (car != null) {
                        String vin = car.vin;
                        if (vin != null && vin.length() > 0 && vin.length() != 17) {
                            String message = fragment.getString(R.string.error_vin_is_longer);
                            fragment.getVinInputLayout().setError(message);
                            results.add(Boolean.FALSE);
                            errors.put("specs.vin", message);
                        } else {
                            fragment.getVinInputLayout().setError(null);
                        }
                    } else {
                        fragment.getVinInputLayout().setError(null);
                    }
                    // invalid is the Boolean.FALSE looked up in both result lists; the pair built
                    // next holds whether none was found and the error map.
                    Boolean invalid = Boolean.FALSE;
                    ReviewsWithStats fieldsResult = new ReviewsWithStats(!results.contains(invalid), errors);
                    // Range checks run only when every required check passed; otherwise the else
                    // branch logs the field errors and shows a single message.
                    if ((Boolean) fieldsResult.getFirst()) {
                        // Value ranges, checked once all required fields are filled
                        HashMap<String, String> rangeErrors = new HashMap<>();
                        ArrayList<Boolean> rangeResults = new ArrayList<>();
                        // Read again from storage; nothing between the two reads saves the form,
                        // so it is the same saved state checked above.
                        AdvertStateCar checkedCar = fragment.getPresenter().getStorage().value.car;
                        if ((checkedCar != null ? checkedCar.year : null) != null) {
                            // The year must lie from 1890 up to the current year taken from
                            // DateUtils, both ends included: 1890 passes and 1889 fails.
                            if (checkedCar.year.intValue() >= 1890
                                    && checkedCar.year.intValue() <= DateUtils.toZonedDateTime(DateUtils.now()).getYear()) {
                                yearLayout.setErrorState(false);
                            } else {
                                yearLayout.setErrorState(true);
                                // Each failing range check shows its own snackbar, so two bad
                                // ranges give two calls here.
                                AdvertFormat.showSnackbarError(fragment, R.string.message_error_advert_creation_car_year, null, 2);
                                rangeResults.add(invalid);
                                String message = fragment.getString(R.string.message_error_advert_creation_car_year);
                                rangeErrors.put("specs.year", message);
                            }
                        }
                        // This range check compares the state id to "new" case-sensitively; an
                        // absent amount is skipped because the required pass has already flagged
                        // it.
                        if ((checkedCar != null ? checkedCar.state : null) != null && !"new".equals(checkedCar.state.getId())) {
                            Integer odometerAmount = checkedCar.odometerAmount;
                            if (odometerAmount != null) {
                                // The amount must be from 1 to 10,000,000: 0 fails, 10,000,000
                                // passes, 10,000,001 fails.
                                if (odometerAmount.intValue() > 0 && odometerAmount.intValue() <= 10000000) {
                                    odometerLayout.setErrorState(false);
                                } else {
                                    odometerLayout.setErrorState(true);
                                    AdvertFormat.showSnackbarError(fragment, R.string.message_error_advert_creation_car_odometer_amount, null, 2);
                                    rangeResults.add(invalid);
                                    String message = fragment.getString(R.string.message_error_advert_creation_car_odometer_amount);
                                    rangeErrors.put("specs.odometer.value", message);
                                }
                            }
                        }
                        if ((checkedCar != null ? checkedCar.engineType : null) != null && !"electric".equals(checkedCar.engineType.getId())) {
                            Double engineCapacity = checkedCar.engineCapacity;
                            if (engineCapacity != null) {
                                // Capacity must lie from 0.1 to 10.0 inclusive: 0.05 fails, 0.1
                                // and 10.0 pass, 10.5 fails.
                                if (!(engineCapacity < 0.1) && !(engineCapacity > 10.0)) {
                                    fragment.getEngineCapacityLayout().setErrorState(false);
                                } else {
                                    fragment.getEngineCapacityLayout().setErrorState(true);
                                    AdvertFormat.showSnackbarError(fragment, R.string.message_error_advert_creation_car_engine_capacity, null, 2);
                                    rangeResults.add(invalid);
                                    String message = fragment.getString(R.string.message_error_advert_creation_car_engine_capacity);
                                    rangeErrors.put("specs.engine.capacity", message);
                                }
                            }
                        }
                        if ((checkedCar != null ? checkedCar.powerAmount : null) != null) {
                            int powerAmount = checkedCar.powerAmount;
                            MaterialInputLayout powerLayout = fragment.getPowerAmountLayout();
                            // Power has only an upper bound: 2000 passes and 2001 fails; zero or
                            // negative values are not rejected here.
                            if (powerAmount > 2000) {
                                powerLayout.setErrorState(true);
                                AdvertFormat.showSnackbarError(fragment, R.string.message_error_advert_creation_car_engine_power, null, 2);
                                rangeResults.add(invalid);
                                String message = fragment.getString(R.string.message_error_advert_creation_car_engine_power);
                                rangeErrors.put("specs.engine.power.value", message);
                            } else {
                                powerLayout.setErrorState(false);
                            }
                        }
                        if ((checkedCar != null ? checkedCar.torqueAmount : null) != null) {
                            int torque = checkedCar.torqueAmount;
                            MaterialInputLayout torqueLayout = fragment.getTorqueAmountLayout();
                            // Torque uses the same single upper bound of 2000 as power.
                            if (torque > 2000) {
                                torqueLayout.setErrorState(true);
                                AdvertFormat.showSnackbarError(fragment, R.string.message_error_advert_creation_car_engine_torque, null, 2);
                                rangeResults.add(invalid);
                                String message = fragment.getString(R.string.message_error_advert_creation_car_engine_torque);
                                rangeErrors.put("specs.engine.torque", message);
                            } else {
                                torqueLayout.setErrorState(false);
                            }
                        }
                        ReviewsWithStats rangesResult = new ReviewsWithStats(!rangeResults.contains(invalid), rangeErrors);
                        if ((Boolean) rangesResult.getFirst()) {
                            AnalyticsTracker tracker = AnalyticsTracker.instance;
                            // A null tracker instance throws here, before the next step opens; the
                            // success log passes null where the failure branches pass their error
                            // JSON.
                            if (tracker == null) {
                                throw new RuntimeException("Firebase Analytics wa not set up");
                            }
                            tracker.logStepError("create_ad", 2, null, ViewFinder.toParams(fragment.getCreateMode()));
                            ComponentActivity activity = fragment.getActivity();
                            if (activity != null) {
                                // The next step opens for a result with request code 38, so the
                                // result comes back to this activity's result handling; with no
                                // activity nothing opens after the log.
                                activity.startActivityForResult(AdvertCreationActivity.createIntent(activity, "options", fragment.getCreateMode()), 38);
                            }
                        } else {
                            // Range failures are logged as JSON built from the range error map
                            // only; the required-field map is not part of it.
                            HashMap rangeErrorMap = (HashMap) rangesResult.getSecond();
                            AnalyticsTracker.instance.logStepError("create_ad", 2, new JSONObject(rangeErrorMap), ViewFinder.toParams(fragment.getCreateMode()));
                        }
                    } else {
                        // Required-field failures log their map and show one "fields empty"
                        // message; range checks do not run, so range error marks keep whatever
                        // state they had.
                        HashMap errorMap = (HashMap) fieldsResult.getSecond();
                        AnalyticsTracker.instance.logStepError("create_ad", 2, new JSONObject(errorMap), ViewFinder.toParams(fragment.getCreateMode()));
                        AdvertFormat.showSnackbarError(fragment, R.string.message_error_advert_creation_fields_empty, null, 2);
                    }
                    return;
                }
            case 4:
                {
                    AdvertCreationCarPresenter presenter = fragment.getPresenter();
                    AdvertCreationCarView viewState = presenter.getViewState();
                    AdvertStateCar car = presenter.getStorage().value.car;
                    // The current dictionary entry, or null, is passed so the picker can start
                    // from the current choice.
                    viewState.openManufacturers(car != null ? car.manufacturerDictionary : null);
                    return;
                }
            case 5:
                {
                    AdvertCreationCarPresenter presenter = fragment.getPresenter();
                    StorageEntry storage = presenter.getStorage();
                    AdvertStateCar car = storage.value.car;
                    // The model list opens only once a manufacturer is stored; otherwise the click
                    // does nothing.
                    if (car != null) {
                        Manufacturer manufacturer = car.manufacturer;
                        if (manufacturer != null) {
                            ResourceProvider manufacturerModelResolver = presenter.getResourceProvider();
                            // Manufacturer and current model are put on the resource provider
                            // before openModels, so the model screen can read them from there.
                            manufacturerModelResolver.manufacturer = manufacturer;
                            AdvertStateCar currentCar = storage.value.car;
                            manufacturerModelResolver.model = currentCar != null ? currentCar.model : null;
                            presenter.getViewState().openModels();
                        }
                    }
                    return;
                }
            case 6:
                {
                    AdvertCreationCarPresenter presenter = fragment.getPresenter();
                    StorageEntry storage = presenter.getStorage();
                    AdvertStateCar car = storage.value.car;
                    // Stays 0 when no car or year is stored, which selects the model's full list
                    // below.
                    int year = 0;
                    if (car != null) {
                        Integer carYear = car.year;
                        if (carYear != null) {
                            year = carYear;
                        }
                    }
                    List generations;
                    // With a positive year, the list comes from the presenter's by-year lookup.
                    // Otherwise it is the model's own generations, and kotlin.collections.EmptyList.INSTANCE is
                    // used when the model or its list is null.
                    if (year > 0) {
                        generations = presenter.generationsForYear(year);
                    } else {
                        AdvertStateCar currentCar = storage.value.car;
                        if (currentCar != null) {
                            ModelDetails model = currentCar.model;
                            if (model != null) {
                                generations = model.generations;
                                if (generations == null) {
                                    generations = kotlin.collections.EmptyList.INSTANCE;
                                }
                            } else {
                                generations = kotlin.collections.EmptyList.INSTANCE;
                            }
                        } else {
                            generations = kotlin.collections.EmptyList.INSTANCE;
                        }
                    }
                    GenerationSelection generationSelection = presenter.getGenerationSelection();
                    // The shared selection is reset before reuse: cleared, set to single choice,
                    // and its pending items replaced with the new list.
                    generationSelection.clear();
                    generationSelection.mode = GenerationMode.SINGLE;
                    ArrayList pendingItems = generationSelection.pendingItems;
                    pendingItems.clear();
                    pendingItems.addAll((Collection) generations);
                    AdvertStateCar selectedCar = storage.value.car;
                    // The stored generation is toggled after the list is filled, so the picker
                    // opens with the current choice marked; a null generation is passed as it is.
                    generationSelection.toggleSelection(selectedCar != null ? selectedCar.generation : null);
                    presenter.getViewState().openGenerations();
                    return;
                }
            case 7:
                {
                    AdvertCreationCarPresenter presenter = fragment.getPresenter();
                    AdvertCreationCarView viewState = presenter.getViewState();
                    AdvertStateCar car = presenter.getStorage().value.car;
                    // The stored colour, or null, is handed to the colour picker as the current
                    // choice.
                    viewState.openColors(car != null ? car.color : null);
                    return;
                }
            case 8:
                {
                    fragment.getGasCheckBox().toggle();
                    return;
                }
            case 9:
                {
                    fragment.getWarrantyCheckBox().toggle();
                    return;
                }
            default:
                {
                    fragment.getManualControlCheckBox().toggle();
                    return;
                }
        }
    }
}
