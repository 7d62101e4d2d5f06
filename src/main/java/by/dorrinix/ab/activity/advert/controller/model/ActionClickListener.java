/*
 * Handles taps on the advert action buttons that ActionsButtonsModel binds. Code 0 closes the
 * advert, asking for confirmation first when it is premium. Codes 1 and 2 open the advert editor.
 * Code 3 asks the activity to load the advert details. Any other code raises the advert: it logs
 * an analytics event, then runs a delayed dictionaries request through ResponseMapper slots 20 and
 * 21 into an AdvertCallbackHandler. Every branch treats the listener as an AdvertActivity, and a
 * null listener makes every tap do nothing.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import android.content.Intent;
import android.view.View;

import by.dorrinix.advert.R;
import by.dorrinix.advert.activity.AdvertCreationActivity;
import by.dorrinix.ab.activity.advert.AdvertActivity;
import by.dorrinix.ab.activity.advert.AdvertCallbackHandler;
import by.dorrinix.ab.activity.advert.AdvertPresenter;
import by.dorrinix.ab.activity.advert.DialogClickListener;
import by.dorrinix.ab.activity.advert.NetworkRequestTask;
import by.dorrinix.ab.activity.advert.ResponseMapper;
import by.dorrinix.abtest.util.AnalyticsTracker;
import by.dorrinix.ui.custom_dialog.CustomDialogBuilder;
import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertShortEntity;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import app.mvp.LifecycleEvent;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import app.scheduler.SchedulerProvider;
import schedulers.IoSchedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import mode.CreateMode;
import functions.ErrorConsumer;

public final class ActionClickListener implements View.OnClickListener {
   /**
    * Action code given by ActionsButtonsModel.bindViews; it decides which branch of onClick runs.
    */
   public final int action;
   /**
    * Cast to AdvertActivity in every branch, so an implementation that is not that activity would
    * throw ClassCastException on a tap.
    */
   public final AdvertScreen listener;

   public ActionClickListener(AdvertScreen listener, int action) {
      this.action = action;
      this.listener = listener;
   }

   @Override
   public final void onClick(View v) {

      // The default label sits before cases 1 to 3, but Java still matches the numbered cases
      // first; only code 4 from bindViews, or an unlisted code, reaches default.
      switch (action) {

         case 0: {
            AdvertScreen callback = listener;
            if (callback != null) {
               AdvertActivity activity = (AdvertActivity) callback;
               AdvertEntity advert = activity.requirePresenter().getAdvert();
               if (advert != null) {
                  AdvertShortEntity shortEntity = advert.shortEntity;
                  if (shortEntity != null && Objects.equals(shortEntity.isPremium, Boolean.TRUE)) {
                     // Premium adverts ask for confirmation before closing
                     CustomDialogBuilder builder = new CustomDialogBuilder(activity);
                     builder.setMessage(R.string.close_premium_advert_confirm_message);
                     // The confirm button gets a DialogClickListener of kind 0 and does the close
                     // itself; this branch returns without calling closeAd.
                     builder.setPositiveButton(R.string.button_close, new DialogClickListener(activity, 0));
                     builder.setNegativeButton(R.string.button_cancel);
                     builder.create().show();
                     return;
                  }
               }
               // Reached when there is no advert, no short entity, or isPremium is not TRUE (null
               // counts as not premium), so the advert closes at once.
               activity.requirePresenter().closeAd();
            }
            return;
         }

         default: {
            AdvertScreen callback = listener;
            if (callback != null) {
               AdvertPresenter presenter = ((AdvertActivity) callback).requirePresenter();
               // Shown before the analytics check, so the loading screen is already visible if the
               // missing-tracker exception below is thrown.
               presenter.getViewState().showLoadingScreen();
               AnalyticsTracker tracker = AnalyticsTracker.instance;
               if (tracker == null) {
                  throw new RuntimeException("Firebase Analytics wa not set up");
               }
               AdvertEntity advert = presenter.getAdvert();
               // A missing advert logs the event with null analytics data instead of skipping it.
               AnalyticsTracker.logAdEvent(tracker, "ad_up",
                  advert != null ? advert.advertAnalyticEntity : null, "ad_view");
               // The dictionaries response is passed through AdvertCallbackHandler kind 3, which
               // supplies the next observable that the up action uses.
               Observable request = presenter.getAdvertsRepository().getDictionaries()
                  .flatMap(new AdvertCallbackHandler(presenter, 3));
               // The 300 ms delay runs on the IoSchedulers scheduler. Values that pass it are
               // wrapped by SLOT_20 as AdvertEntity successes.
               Observable mapped = request.delay(300L, TimeUnit.MILLISECONDS, IoSchedulers.scheduler())
                  .map(ResponseMapper.SLOT_20);
               // Upstream errors become a SLOT_21 failure item and end the stream normally, so the
               // onError consumer below only sees errors raised after this point.
               Observable withErrors = new ObservableOnErrorReturn(mapped, ResponseMapper.SLOT_21);
               // The value built by NetworkRequestTask.TEN is emitted before any response. Work is
               // subscribed on the provider's IO scheduler and observed on the IoSchedulers
               // scheduler.
               Observable result = withErrors.startWith(new ObservableFromCallable(NetworkRequestTask.TEN))
                  .subscribeOn(SchedulerProvider.ioScheduler())
                  .observeOn(IoSchedulers.scheduler());
               io.reactivex.rxjava3.functions.Consumer onError = Functions.ON_ERROR_MISSING;
               // AdvertCallbackHandler kind 8 receives every emitted Result: the start value, then
               // the success or the failure.
               LambdaObserver observer = new LambdaObserver(new AdvertCallbackHandler(presenter, 8), onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
               result.subscribe(observer);
               // Ties the subscription to the presenter's DESTROY event so it is disposed along
               // with the screen.
               presenter.disposeOn(observer, LifecycleEvent.DESTROY);
            }
            return;
         }

         case 1: {
            AdvertScreen callback;
            if ((callback = this.listener) == null) return;
            String advertId = ((AdvertActivity) callback).getAdvertId();
            // Codes 1 and 2 do the same thing: they open the editor in modification mode for this
            // advert id, started through the profile launcher so the activity can receive its
            // result.
            Intent intent = AdvertCreationActivity.createIntent((AdvertActivity) callback, "modification", CreateMode.ADVERT_MODIFICATION);
            intent.putExtra("advert_id", advertId);
            ((AdvertActivity) callback).getProfileLauncher().launch(intent);
            return;
         }

         case 2: {
            AdvertScreen callback;
            if ((callback = this.listener) == null) return;
            String advertId = ((AdvertActivity) callback).getAdvertId();
            Intent intent = AdvertCreationActivity.createIntent((AdvertActivity) callback, "modification", CreateMode.ADVERT_MODIFICATION);
            intent.putExtra("advert_id", advertId);
            ((AdvertActivity) callback).getProfileLauncher().launch(intent);
            return;
         }

         case 3: {
            AdvertScreen callback = listener;
            if (callback != null) {
               ((AdvertActivity) callback).loadAdvertDetails();
            }
            return;
         }
      }
   }
}
