/*
 * Handles results of three picker screens opened from the first review-creation step and applies
 * each selection to the step's presenter. The kind given at construction picks the branch: 0 reads
 * a manufacturer Dictionary, 1 reads ModelDetails, and any other value reads the first generation
 * from the presenter's generation repository. Each branch clears that field's validation error and
 * ignores non-OK results and unchanged ids. Otherwise it updates presenter.reviewState. The
 * manufacturer and model branches also start an Rx load whose items go to a
 * FirstStepReviewCallback and save the state to CarReviewStorage. Every branch that has a state
 * pushes it to the view through setCarState.
 */
package by.dorrinix.ab.activity.create_review.first_step;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import by.dorrinix.ab.activity.create_review.first_step.controller.FirstStepCreatingReviewController;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.car_review.CarReviewState;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import by.dorrinix.ab.storage.CarReviewStorage;

import disposables.DisposableUtils;

import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import io.reactivex.rxjava3.core.Observable;
import schedulers.IoSchedulers;

import util.RxUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    /**
     * 0 selects the manufacturer branch, 1 the model branch, and any other value the generation
     * branch.
     */
    public final int kind;
    /**
     * Gives access to the fragment's controller for clearing field errors and to its presenter,
     * whose fields every branch reads and replaces.
     */
    public final FirstStepCreatingReviewFragment fragment;

    public ActivityResultHandler(FirstStepCreatingReviewFragment firstStepCreatingReviewFragment, int kind) {
        this.kind = kind;
        this.fragment = firstStepCreatingReviewFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        // Errors reaching the load observers go to Functions.ON_ERROR_MISSING, which reports them
        // through RxJavaPlugins as OnErrorNotImplementedException; onErrorReturn first turns load
        // failures into items.
        io.reactivex.rxjava3.functions.Consumer errorConsumer = Functions.ON_ERROR_MISSING;
        int kind = this.kind;
        FirstStepCreatingReviewFragment firstStepCreatingReviewFragment = this.fragment;
        // Only the generation branch uses this; it stays null when there is no state or no stored
        // generation, which then matches a null selection.
        String currentGenerationId = null;
        switch (kind) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                int stepNumber = FirstStepCreatingReviewFragment.STEP_NUMBER;
                // A cancelled picker changes nothing, not even the field error.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    // A missing intent or extra yields null, treated below as a selection with a
                    // null id.
                    Dictionary dictionary = intent != null ? (Dictionary) intent.getParcelableExtra("advert_car_manufacturer") : null;
                    FirstStepCreatingReviewController firstStepCreatingReviewController = firstStepCreatingReviewFragment.controller;
                    if (firstStepCreatingReviewController != null) {
                        // The field error is cleared before the change check, so re-picking the
                        // same manufacturer still removes it.
                        firstStepCreatingReviewController.removeErrorInField("manufacturer_id");
                    }
                    FirstStepCreatingReviewPresenter presenter = firstStepCreatingReviewFragment.getPresenter();
                    String selectedManufacturerId = dictionary != null ? dictionary.getId() : null;
                    ReviewCarStateEntity currentState = presenter.reviewState;
                    Dictionary currentDictionary;
                    String currentManufacturerId;
                    // The current id comes from the state's manufacturer dictionary; a missing
                    // state or dictionary counts as null.
                    if (currentState != null && (currentDictionary = currentState.getManufacturerDictionary()) != null) {
                        currentManufacturerId = currentDictionary.getId();
                    } else {
                        currentManufacturerId = null;
                    }
                    // Example: if the state holds id "5" and the picker returns "5", the ids are
                    // equal and nothing reloads or saves. If it returns "7", the state is rebuilt
                    // and models for "7" are loaded. Two nulls are also equal.
                    if (!Objects.equals(selectedManufacturerId, currentManufacturerId)) {
                        ReviewCarStateEntity reviewCarStateEntity = presenter.reviewState;
                        // The new state is a copy with the picked dictionary as the only field
                        // argument. Without a current state it stays null, and the save and view
                        // steps below are skipped.
                        presenter.reviewState = reviewCarStateEntity != null
                                ? ReviewCarStateEntity.copy(reviewCarStateEntity, null, null, null, null, null, null, null, null,
                                null, null, null, null, dictionary, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, 536784895) : null;
                        if (dictionary != null) {
                            // Any earlier manufacturer load is disposed first so its late results
                            // cannot arrive after the new selection's; presenter.loadDisposable
                            // holds the one live load.
                            io.reactivex.rxjava3.disposables.Disposable loadDisposable = presenter.loadDisposable;
                            if (loadDisposable != null) {
                                DisposableUtils.dispose(loadDisposable);
                            }
                            // SUCCESS_MANUFACTURER wraps success items, and ERROR_MANUFACTURER
                            // turns an upstream error into a single failure item, so the stream
                            // ends normally.
                            Observable manufacturerResults = presenter.repository.getManufacturerModels(dictionary.getId()).map(ResultMapper.SUCCESS_MANUFACTURER);
                            ResultMapper manufacturerErrors = ResultMapper.ERROR_MANUFACTURER;
                            Observable withErrors = new ObservableOnErrorReturn(manufacturerResults, manufacturerErrors);
                            CreateResultCallable loadingResult = CreateResultCallable.RESULT_5;
                            // startWith emits the Empty from CreateResultCallable.RESULT_5 before
                            // any result, so the callback sees that item first and then one mapped
                            // result per upstream item.
                            Observable withLoading = withErrors.startWith(new ObservableFromCallable(loadingResult));
                            // After RxUtils.applySchedulers wraps the stream with the review
                            // repository, subscription runs on IoSchedulers.io() and items are
                            // delivered on IoSchedulers.scheduler().
                            Observable observable = RxUtils.applySchedulers(presenter.reviewRepository, withLoading).subscribeOn(IoSchedulers.io()).observeOn(IoSchedulers.scheduler());
                            FirstStepReviewCallback callback = new FirstStepReviewCallback(presenter, 4);
                            io.reactivex.rxjava3.internal.observers.LambdaObserver observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver(callback,
                                    errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                            observable.subscribe(observer);
                            // The observer itself is the Disposable, stored so the next
                            // manufacturer pick can cancel it.
                            presenter.loadDisposable = observer;
                        }
                        // This save and view update also run for a null selection, since they sit
                        // outside the dictionary check.
                        ReviewCarStateEntity reviewCarStateEntity2 = presenter.reviewState;
                        if (reviewCarStateEntity2 != null) {
                            CarReviewStorage reviewStorage = presenter.reviewStorage;
                            CarReviewState carReviewState = reviewStorage.getState(presenter.createMode);
                            // The stored CarReviewState is copied with the new car state; if
                            // storage has none for this createMode, null is passed to saveState.
                            CarReviewState updatedState = carReviewState != null
                                    ? CarReviewState.copy(carReviewState, reviewCarStateEntity2, null, null, null, null, null, null, 126)
                                    : null;
                            reviewStorage.saveState(updatedState, presenter.createMode);
                            ((CreateReviewFirstStepView) presenter.getViewState()).setCarState(presenter.mode, reviewCarStateEntity2);
                        }
                    }
                }
                return;
            case 1:
                ActivityResult result2 = (ActivityResult) obj;
                int stepNumber2 = FirstStepCreatingReviewFragment.STEP_NUMBER;
                if (result2.getResultCode() == Activity.RESULT_OK) {
                    Intent intent2 = result2.getData();
                    // Null when the result has no intent or extra.
                    ModelDetails modelDetails = intent2 != null ? (ModelDetails) intent2.getParcelableExtra("advert_car_model") : null;
                    FirstStepCreatingReviewController firstStepCreatingReviewController2 = firstStepCreatingReviewFragment.controller;
                    if (firstStepCreatingReviewController2 != null) {
                        firstStepCreatingReviewController2.removeErrorInField("model_id");
                    }
                    FirstStepCreatingReviewPresenter presenter2 = firstStepCreatingReviewFragment.getPresenter();
                    ReviewCarStateEntity currentState2 = presenter2.reviewState;
                    Manufacturer manufacturer;
                    String manufacturerId;
                    // The manufacturer id for the details request comes from getManufacturer() on
                    // the state read before the model is replaced.
                    if (currentState2 != null && (manufacturer = currentState2.getManufacturer()) != null) {
                        manufacturerId = manufacturer.id;
                    } else {
                        manufacturerId = null;
                    }
                    String selectedModelId = modelDetails != null ? modelDetails.getId() : null;
                    ModelDetails currentModel;
                    String currentModelId;
                    if (currentState2 != null && (currentModel = currentState2.getModel()) != null) {
                        currentModelId = currentModel.getId();
                    } else {
                        currentModelId = null;
                    }
                    // Same id check as the manufacturer branch, compared on ModelDetails ids.
                    if (!Objects.equals(selectedModelId, currentModelId)) {
                        ReviewCarStateEntity reviewCarStateEntity3 = presenter2.reviewState;
                        ReviewCarStateEntity reviewCarStateEntity4;
                        if (reviewCarStateEntity3 != null) {
                            // Copy with the picked ModelDetails as the only field argument; null
                            // when there is no current state.
                            reviewCarStateEntity4 = ReviewCarStateEntity.copy(reviewCarStateEntity3, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, modelDetails, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null,
                                    536788991);
                        } else {
                            reviewCarStateEntity4 = null;
                        }
                        presenter2.reviewState = reviewCarStateEntity4;
                        // Details are loaded, and the state saved and shown, only when a model was
                        // picked and a manufacturer id is known; otherwise only
                        // presenter.reviewState changes.
                        if (modelDetails != null && manufacturerId != null) {
                            // A further copy with every field argument null is applied before the
                            // load starts.
                            presenter2.reviewState = reviewCarStateEntity4 != null
                                    ? ReviewCarStateEntity.copy(reviewCarStateEntity4, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, 536870911) : null;
                            // The model load is tracked in saveDisposable, separate from
                            // loadDisposable, so a model pick cancels only an earlier model load,
                            // not a manufacturer one.
                            io.reactivex.rxjava3.disposables.Disposable saveDisposable = presenter2.saveDisposable;
                            if (saveDisposable != null) {
                                DisposableUtils.dispose(saveDisposable);
                            }
                            Observable modelResults = presenter2.repository.getModelDetails(manufacturerId, modelDetails.getId()).map(ResultMapper.SUCCESS_MODEL_DETAILS);
                            ResultMapper modelErrors = ResultMapper.ERROR_MODEL_DETAILS;
                            Observable withErrors2 = new ObservableOnErrorReturn(modelResults, modelErrors);
                            CreateResultCallable loadingResult2 = CreateResultCallable.RESULT_2;
                            // RESULT_2 supplies the leading Empty for this stream; the callback
                            // here is built with kind 1.
                            Observable withLoading2 = withErrors2.startWith(new ObservableFromCallable(loadingResult2));
                            Observable observable2 = RxUtils.applySchedulers(presenter2.reviewRepository, withLoading2).subscribeOn(IoSchedulers.io()).observeOn(IoSchedulers.scheduler());
                            FirstStepReviewCallback callback2 = new FirstStepReviewCallback(presenter2, 1);
                            io.reactivex.rxjava3.internal.observers.LambdaObserver observer2 = new io.reactivex.rxjava3.internal.observers.LambdaObserver(callback2,
                                    errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                            observable2.subscribe(observer2);
                            presenter2.saveDisposable = observer2;
                            ReviewCarStateEntity reviewCarStateEntity5 = presenter2.reviewState;
                            if (reviewCarStateEntity5 != null) {
                                CarReviewStorage reviewStorage2 = presenter2.reviewStorage;
                                // Persisted and pushed the same way as in the manufacturer branch,
                                // using the state after both copies.
                                CarReviewState carReviewState2 = reviewStorage2.getState(presenter2.createMode);
                                CarReviewState updatedState2 = carReviewState2 != null
                                        ? CarReviewState.copy(carReviewState2, reviewCarStateEntity5, null, null, null, null, null, null, 126)
                                        : null;
                                reviewStorage2.saveState(updatedState2, presenter2.createMode);
                                ((CreateReviewFirstStepView) presenter2.getViewState()).setCarState(presenter2.mode, reviewCarStateEntity5);
                            }
                        }
                    }
                }
                return;
            default:
                ActivityResult result3 = (ActivityResult) obj;
                int stepNumber3 = FirstStepCreatingReviewFragment.STEP_NUMBER;
                if (result3.getResultCode() == Activity.RESULT_OK) {
                    FirstStepCreatingReviewController firstStepCreatingReviewController3 = firstStepCreatingReviewFragment.controller;
                    if (firstStepCreatingReviewController3 != null) {
                        firstStepCreatingReviewController3.removeErrorInField("generation_id");
                    }
                    FirstStepCreatingReviewPresenter presenter3 = firstStepCreatingReviewFragment.getPresenter();
                    // The generation picker's choice is read from the repository's selectedItems;
                    // only the first item is used, and an empty list means no generation.
                    ArrayList list = presenter3.generationRepository.selectedItems;
                    Generation generation = !list.isEmpty() ? (Generation) list.get(0) : null;
                    // selectedGeneration is set before the change check, so it updates even when
                    // the id matches.
                    presenter3.selectedGeneration = generation;
                    String selectedGenerationId = generation != null ? generation.getId() : null;
                    ReviewCarStateEntity reviewCarStateEntity6 = presenter3.reviewState;
                    if (reviewCarStateEntity6 != null) {
                        Generation generation2 = reviewCarStateEntity6.getGeneration();
                        if (generation2 != null) {
                            currentGenerationId = generation2.getId();
                        }
                    }
                    // On a changed id the generation is handed to presenter.setGeneration, and the
                    // view is then refreshed from whatever reviewState holds; this branch writes
                    // no storage itself.
                    if (!Objects.equals(selectedGenerationId, currentGenerationId)) {
                        presenter3.setGeneration(generation);
                        ReviewCarStateEntity reviewCarStateEntity7 = presenter3.reviewState;
                        if (reviewCarStateEntity7 != null) {
                            ((CreateReviewFirstStepView) presenter3.getViewState()).setCarState(presenter3.mode, reviewCarStateEntity7);
                        }
                    }
                }
                return;
        }
    }
}
