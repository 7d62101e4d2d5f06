/*
 * Applies the result of a car-form load to the presenter's storage and view; index chooses which
 * load an instance handles. accept casts each value to Result, and handleResult branches on index
 * and then on Empty, Failure or Success. Indexes 0 and 1 reset the view, show the error, or save a
 * copy of a loaded map as the presenter's last map and pass the map to
 * AdvertCreationCarPresenter.handleMapResult. Index 2 and every other index write ModelDetails or
 * a Manufacturer into the stored car, or clear the dependent view fields.
 */
package by.dorrinix.ab.fragment.car;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import by.dorrinix.ab.storage.StorageEntry;
import advert.seller.AdvertState;
import advert.seller.AdvertStateCar;
import app.errors.ReadFailureException;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;
import kotlin.jvm.internal.Intrinsics;
import functional.Consumer;
import helpers.AdvertFormat;
import common.ReviewsWithStats;

import java.util.HashMap;
import java.util.Map;

import moxy.MvpView;

public final class CarPresenterResultConsumer implements Consumer {

   /**
    * Indexes 0, 1 and 2 select their own branches; every other value runs the default branch.
    */
   public final int index;
   public final AdvertCreationCarPresenter presenter;

   public CarPresenterResultConsumer(AdvertCreationCarPresenter advertCreationCarPresenter, int i) {
      this.index = i;
      this.presenter = advertCreationCarPresenter;
   }

   @Override
   public final void accept(Object obj) {
      // All four branches do the same thing. A value that is not a Result throws
      // ClassCastException before any branch logic runs.
      switch (this.index) {
         case 0:
            handleResult((Result) obj);
            return;
         case 1:
            handleResult((Result) obj);
            return;
         case 2:
            handleResult((Result) obj);
            return;
         default:
            handleResult((Result) obj);
            return;
      }
   }

   public final void handleResult(Result result) {
      // Resource id used as the snackbar message when a failure is a ReadFailureException.
      Integer num = R.string.message_error_no_internet_available;
      // Stays null except in the index-2 success branch, which reads it from the updated car.
      Integer year = null;
      switch (this.index) {
         case 0:
            // A null result throws here. A result that is not Empty, Failure or Success matches no
            // test below and does nothing.
            Intrinsics.checkNotNullParameter(result, "it");
            if (result instanceof Empty) {
               this.presenter.getViewState().resetState();
            } else if (result instanceof Failure) {
               this.presenter.getViewState().showError(((Failure) result).error);
            } else if (result instanceof Success) {
               Map map;
               // The new HashMap is independent of map, so later changes to the stored copy do not
               // reach the map passed to handleMapResult.
               this.presenter.setLastMap(new HashMap<>(map = (Map) ((Success) result).value));
               AdvertCreationCarPresenter.handleMapResult(this.presenter, map);
            }
            return;
         case 1:
            Intrinsics.checkNotNullParameter(result, "it");
            if (result instanceof Empty) {
               this.presenter.getViewState().resetState();
            } else if (result instanceof Failure) {
               this.presenter.getViewState().showError(((Failure) result).error);
            } else if (result instanceof Success) {
               ReviewsWithStats value;
               // By the casts here, the first element of the loaded pair is the map and the second
               // is the ModelDetails.
               this.presenter.setLastMap(new HashMap<>((Map) (value = (ReviewsWithStats) ((Success) result).value).getFirst()));
               StorageEntry entry = this.presenter.getStorage();
               AdvertState state = entry.value;
               AdvertStateCar car = state.car;
               // If the stored state has no car, the new state gets a null car. Otherwise the car
               // copy receives the loaded ModelDetails in its fourth argument.
               entry.value = AdvertState.copy(state, null,
                       car != null ? AdvertStateCar.copy(car, null, null, null, (ModelDetails) value.getSecond(), null, null, 8386559) : null,
                       null, null, 13);
               // handleMapResult receives the original first element, not the HashMap copy saved
               // as the last map.
               AdvertCreationCarPresenter.handleMapResult(this.presenter, (Map) value.getFirst());
            }
            return;
         case 2:
            Intrinsics.checkNotNullParameter(result, "it");
            if (result instanceof Empty) {
               // Empty clears the generation in the view, passing true as z and false as z2.
               this.presenter.getViewState().changeGeneration(null, true, false);
            } else if (result instanceof Failure) {
               Throwable th = ((Failure) result).error;
               // A ReadFailureException shows the no-internet resource id. Any other failure shows
               // the throwable's own message as text.
               if (th instanceof ReadFailureException) {
                  MvpView viewState = this.presenter.getViewState();
                  Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
                  AdvertFormat.showSnackbarError((AdvertCreationCarView) viewState, num, null, 6);
               } else {
                  MvpView viewState2 = this.presenter.getViewState();
                  Intrinsics.checkNotNullExpressionValue(viewState2, "getViewState(...)");
                  AdvertFormat.showSnackbarError((AdvertCreationCarView) viewState2, null, th.getMessage(), 5);
               }
            } else if (result instanceof Success) {
               StorageEntry entry2 = this.presenter.getStorage();
               AdvertState state2 = entry2.value;
               AdvertStateCar car2 = state2.car;
               entry2.value = AdvertState.copy(state2, null,
                       car2 != null
                       ? AdvertStateCar.copy(car2, null, null, null, (ModelDetails) ((Success) result).value, null,
                       null, 8386559) : null, null, null, 13);
               // The year is read back from storage after the write, so it comes from the car just
               // stored. For example, a stored year of 2015 leads to changeYear("2015"); a null
               // car or a null year leads to no call.
               AdvertStateCar updatedCar = this.presenter.getStorage().value.car;
               if (updatedCar != null) {
                  year = updatedCar.year;
               }
               if (year != null) {
                  this.presenter.changeYear(year.toString());
               }
            }
            return;
         default:
            Intrinsics.checkNotNullParameter(result, "it");
            // Empty clears model, generation and year in the view, in that order.
            if (result instanceof Empty) {
               this.presenter.getViewState().changeModel(null, true);
               this.presenter.getViewState().changeGeneration(null, true, false);
               this.presenter.getViewState().clearYear();
            } else if (result instanceof Failure) {
               Throwable th2 = ((Failure) result).error;
               if (th2 instanceof ReadFailureException) {
                  MvpView viewState3 = this.presenter.getViewState();
                  Intrinsics.checkNotNullExpressionValue(viewState3, "getViewState(...)");
                  AdvertFormat.showSnackbarError((AdvertCreationCarView) viewState3, num, null, 6);
               } else {
                  MvpView viewState4 = this.presenter.getViewState();
                  Intrinsics.checkNotNullExpressionValue(viewState4, "getViewState(...)");
                  AdvertFormat.showSnackbarError((AdvertCreationCarView) viewState4, null, th2.getMessage(), 5);
               }
            } else if (result instanceof Success) {
               StorageEntry entry3 = this.presenter.getStorage();
               AdvertState state3 = entry3.value;
               AdvertStateCar car3 = state3.car;
               // Stores the loaded Manufacturer in the car copy's third argument, then clears the
               // model in the view with changeModel(null, false).
               entry3.value = AdvertState.copy(state3, null,
                       car3 != null
                       ? AdvertStateCar.copy(car3, null, null, (Manufacturer) ((Success) result).value, null, null,
                       null, 8387583) : null, null, null, 13);
               MvpView viewState5 = this.presenter.getViewState();
               Intrinsics.checkNotNullExpressionValue(viewState5, "getViewState(...)");
               ((AdvertCreationCarView) viewState5).changeModel(null, false);
            }
            return;
      }
   }
}
