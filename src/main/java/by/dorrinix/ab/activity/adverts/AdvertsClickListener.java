/*
 * Handles the clicks for three actions on the adverts screen, chosen by the position fixed at
 * construction. Position 0 runs the user filter flow, 1 restarts loading from the first page, and
 * any other value opens the options screen. Each branch reaches the presenter through the
 * activity. The filter branch builds an Rx stream whose Empty, Success and Failure items go to
 * AdvertsPresenterCallbacks with index 0.
 */
package by.dorrinix.ab.activity.adverts;

import android.content.Intent;
import android.view.View;

import by.dorrinix.advert.activity.AdvertsOptionsActivity;
import by.dorrinix.ab.repository.model.Page;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import app.reviews.UserFiltersInteractor;
import app.reviews.UserFiltersMapper;

import util.RxUtils;
import schedulers.IoSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class AdvertsClickListener implements View.OnClickListener {

    /**
     * Chosen once by the creator. The switch in onClick gives 0 and 1 their own branches and sends
     * every other value, 2 included, to the options screen.
     */
    public final int position;
    public final AdvertsActivity activity;

    public AdvertsClickListener(AdvertsActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        int i = position;
        AdvertsActivity advertsactivity = activity;

        switch (i) {
          // Reads the current advert count and passes it to AdvertsOptionsActivity under the extra
          // key adverts_count.
          case 2: default:
            Intrinsics.checkNotNullParameter(advertsactivity, "this$0");

            int advertCount;
            Intent intent;

            advertCount = advertsactivity.getAdvertsCount();
            intent = new Intent(advertsactivity, AdvertsOptionsActivity.class);
            intent.putExtra("adverts_count", advertCount);
            advertsactivity.startActivity(intent);
            return;
          case 0: {
            Intrinsics.checkNotNullParameter(advertsactivity, "this$0");
            AdvertsActivityPresenter presenter = advertsactivity.getPresenter();
            // A user who is not logged in is asked by the view to log in. A logged-in user with a
            // lastFilterChange of 0 falls back to loadRecommended. Only a nonzero value starts the
            // filter request.
            if (presenter.accountManager.isLoggedIn()) {
                UserFiltersInteractor interactor = presenter.advertsService;
                if (interactor.userFiltersRepository.lastFilterChange != 0L) {
                    presenter.getViewState().showUserFilterProgress(true);
                    CompositeDisposable disposables = presenter.compositeDisposable;
                    // Clearing disposes any request the presenter's composite still holds before
                    // the new one is added, so an older response cannot reach the callbacks after
                    // this click.
                    disposables.clear();
                    Observable source = interactor.accountModel.createUserFlow().flatMap(new UserFiltersMapper(interactor, 2));
                    // MAPPER_2 wraps each emitted value as a Success. The ObservableOnErrorReturn
                    // with MAPPER_3 turns an upstream error into a Failure item, so the observer
                    // receives errors as data. startWith emits an Empty from CALLABLE_1 first,
                    // which the index 0 callback shows as progress. The map runs on the
                    // IoSchedulers scheduler because observeOn comes before it.
                    Observable mapped = RxUtils.applySchedulers(presenter.schedulers, source).observeOn(IoSchedulers.scheduler()).map(ResponseMapper.MAPPER_2);
                    Observable withErrors = new ObservableOnErrorReturn(mapped, ResponseMapper.MAPPER_3);
                    Observable withLoading = withErrors.startWith(new ObservableFromCallable(ResultCallable.CALLABLE_1));
                    // Index 0 sends each Result to case 0 of handleResponse. Success applies the
                    // options, NotFoundException reloads the filters, and other failures are
                    // reported.
                    AdvertsPresenterCallbacks callbacks = new AdvertsPresenterCallbacks(presenter, 0);
                    io.reactivex.rxjava3.functions.Consumer onError = Functions.ON_ERROR_MISSING;
                    LambdaObserver observer = new LambdaObserver(callbacks, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    withLoading.subscribe(observer);
                    disposables.add(observer);
                } else {
                    presenter.loadRecommended();
                }
            } else {
                presenter.getViewState().loginForUserFilter();
            }
            return;
          }
          case 1: {
            Intrinsics.checkNotNullParameter(advertsactivity, "this$0");
            AdvertsActivityPresenter presenter = advertsactivity.getPresenter();
            // The page is reset to position 0 and the list is cleared before loadAdverts, so
            // loading starts from the first page. On a first page the index 1 callback skips its
            // duplicate filter.
            presenter.currentPage = new Page(0, 0, null, 0);
            presenter.adverts.clear();
            presenter.loadAdverts(false, true);
            return;
          }
        }

    }

}
