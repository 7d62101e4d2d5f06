/*
 * Click listener that serves two kinds of views, chosen by the action code. Code 0 expects target
 * to be an AdvertView (in practice the AdvertActivity) and shows the phone number at position,
 * first loading the phone list when it is empty. Any other code expects a RatingView and selects
 * the star at position, telling its listener and updating the shown rating. A target of the wrong
 * type throws a ClassCastException when clicked.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import android.view.View;

import by.dorrinix.ab.activity.advert.AdvertActivity;
import by.dorrinix.ab.activity.advert.AdvertNetworkCallback;
import by.dorrinix.ab.activity.advert.AdvertPresenter;
import by.dorrinix.ab.activity.advert.NetworkRequestTask;
import by.dorrinix.ab.activity.advert.ResponseMapper;
import by.dorrinix.ab.widget.rating.RatingView;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import app.mvp.LifecycleEvent;
import app.adverts.data.AdvertsComponents;
import io.reactivex.rxjava3.core.Observable;
import rx.RxErrorTransformer;
import io.reactivex.rxjava3.internal.functions.Functions;
import util.RxUtils;
import schedulers.IoSchedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import functions.ErrorConsumer;

public final class ClickHandler implements View.OnClickListener {
   /**
    * An AdvertView for code 0 and a RatingView otherwise; it is cast without checks on each click.
    */
   public final Object target;

   /**
    * position is a phone index for code 0 and a zero-based star index for the rating.
    */
   public final int action, position;

   public ClickHandler(int position, int action, Object target) {
      this.action = action;
      this.target = target;
      this.position = position;
   }

   @Override
   public final void onClick(View v) {
      // Copied into locals once so that each branch reads a single snapshot of the fields.
      final int action = this.action, position = this.position;
      final Object target = this.target;
      switch (action) {

         case 0: {
            AdvertView callback = (AdvertView) target;
            if (callback != null) {
               AdvertPresenter presenter = ((AdvertActivity) callback).requirePresenter();
               ArrayList phones = presenter.getItems();
               if (phones.isEmpty()) {
                  // Phones are not loaded yet: request them first
                  String advertId = presenter.getAdvertId();
                  // Calls the phones endpoint directly through the repository, so errors go
                  // through its errorTransformer before the SLOT_4 and SLOT_5 mapping.
                  AdvertsComponents repository = presenter.getAdvertsUseCase().advertsRepository;
                  Observable mapped = RxErrorTransformer.transformObservable(repository.advertsApi.getPhones(advertId), repository.errorTransformer)
                     .map(ResponseMapper.SLOT_4);
                  Observable withErrors = new ObservableOnErrorReturn(mapped, ResponseMapper.SLOT_5);
                  // The NetworkRequestTask.TWO value is emitted before the phone response, and the
                  // presenter's schedulers are applied before observing on the IoSchedulers
                  // scheduler.
                  Observable withStart = withErrors.startWith(new ObservableFromCallable(NetworkRequestTask.TWO));
                  Observable result = RxUtils.applySchedulers(presenter.getSchedulerProvider(), withStart)
                     .observeOn(IoSchedulers.scheduler());
                  io.reactivex.rxjava3.functions.Consumer onError = Functions.ON_ERROR_MISSING;
                  // AdvertNetworkCallback is given the clicked position so that it knows which
                  // phone the loaded list is for.
                  LambdaObserver observer = new LambdaObserver(new AdvertNetworkCallback(presenter, position), onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                  result.subscribe(observer);
                  // Disposed on DESTROY so the request ends with the screen.
                  presenter.disposeOn(observer, LifecycleEvent.DESTROY);
               } else {
                  // Requires position to be below the list size, or get throws. The phone is shown
                  // and this position's reveal control is hidden.
                  String phone = (String) phones.get(position);
                  presenter.getViewState().showPhone(phone);
                  presenter.getViewState().setPhoneVisibility(position, false);
               }
            }
            return;
         }

         default: {
            int i = RatingView.ZERO;
            RatingView ratingView = (RatingView) target;
            // Without a listener the click is ignored entirely, and the rating shown is not
            // changed either.
            if (ratingView.ratingListener == null) return;
            // Rounds the step to one decimal, HALF_UP, using its decimal string so that float
            // noise does not carry into the product.
            String scaled = new BigDecimal(String.valueOf(Double.parseDouble(String.valueOf(ratingView.ratingStep))))
               .setScale(1, RoundingMode.HALF_UP).toString();
            // Rating is the rounded step times the one-based star number.
            float position_scaleInc = (Float.parseFloat(String.valueOf(Double.parseDouble(scaled))) * (position + 1));
            Function1 ratingListener = ratingView.ratingListener;
            if (ratingListener != null) {
               // The listener gets five times the rating, truncated to int. For step 0.5 at
               // position 2: 0.5 × 3 = 1.5, and 5 × 1.5 = 7.5 is sent as 7.
               ratingListener.invoke((int) (5 * position_scaleInc));
            }
            // The view itself shows the unscaled product, 1.5 in that example.
            ratingView.setRating(position_scaleInc);
            return;
         }
      }
   }
}
