/*
 * Handles the result of a phone request for an advert and updates the presenter's view for an
 * Empty, Failure or Success outcome. The target index picks whose phone visibility changes and, on
 * success, which phone in the returned list is shown. Every outcome ends by setting that
 * visibility: true for Empty, false after a failure or a success.
 */
package by.dorrinix.ab.activity.advert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import by.dorrinix.advert.R;
import app.errors.ConflictException;
import app.errors.NotFoundException;
import app.errors.ReadFailureException;
import views.BundleDumper;
import functional.Consumer;

public final class AdvertNetworkCallback implements Consumer {
    public final AdvertPresenter presenter;
    public final int target;

    @Override
    public final void accept(java.lang.Object result) {

        // The cast only checks the type, so anything that is not a Result throws
        // ClassCastException before any branch runs.
        result = (by.dorrinix.core.network.Result) result;

        if (result instanceof by.dorrinix.core.network.Empty) {
            presenter.getViewState().setPhoneVisibility(target, true);
        } else if (result instanceof by.dorrinix.core.network.Failure) {

            Throwable notFoundCheck = ((by.dorrinix.core.network.Failure) result).error;
            logging.Logger logger = logging.Logs.logger;
            logger.d(notFoundCheck);

            // Three known error types map to fixed string resources, and any other error is shown
            // with its own message text instead.
            if (notFoundCheck instanceof NotFoundException) {

                moxy.MvpView view = presenter.getViewState();
                BundleDumper.showError((AdvertView) view, R.string.not_found_error, null, 0, 6);

            } else if (notFoundCheck instanceof ConflictException) {

                moxy.MvpView view2 = presenter.getViewState();
                BundleDumper.showError((AdvertView) view2, R.string.limit_error_short, null, 0, 6);

            } else {

                if (notFoundCheck instanceof ReadFailureException) {

                    moxy.MvpView view3 = presenter.getViewState();
                    BundleDumper.showError((AdvertView) view3, R.string.message_error_no_internet_available, null, 0, 6);

                } else {

                    moxy.MvpView view4 = presenter.getViewState();
                    BundleDumper.showError((AdvertView) view4, null, notFoundCheck.getMessage(), 0, 5);
                }
            }

            presenter.getViewState().setPhoneVisibility(target, false);

        } else if (result instanceof by.dorrinix.core.network.Success) {

            List phones = (List) ((by.dorrinix.core.network.Success) result).value;
            ArrayList list = presenter.getItems();
            // Clearing first makes the presenter's shared item list hold exactly the latest
            // returned phones, with none of the older ones kept.
            list.clear();
            list.addAll((Collection) phones);
            // target must be a valid index into the returned list, or get throws before the phone
            // is shown.
            String phone = (String) phones.get(target);
            presenter.getViewState().showPhone(phone);
            presenter.getViewState().setPhoneVisibility(target, false);

        }

    }

    public AdvertNetworkCallback(AdvertPresenter presenter, int target) {
        this.presenter = presenter;
        this.target = target;
    }
}
