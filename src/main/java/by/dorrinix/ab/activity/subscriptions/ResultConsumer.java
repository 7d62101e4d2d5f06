/*
 * Turns each Result emitted to the subscriptions screen into calls on the presenter's view state,
 * using the kind fixed at construction to pick the branch. Kind 0 expects a list in Success and
 * shows it together with the presenter's cached settings. Every other kind expects a string count,
 * shows it and then asks the presenter to load features. In both branches Empty shows plain
 * content and Failure is logged and shown as an error; any other Result subtype is ignored.
 */
package by.dorrinix.ab.activity.subscriptions;

import java.util.List;

import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;
import functional.ItemConsumer;
import logging.Logs;

import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumer implements ItemConsumer {

    /**
     * Only 0 selects the list branch; any other value, not just 1, selects the count branch.
     */
    public final int kind;
    public final SubscriptionsPresenter presenter;

    public ResultConsumer(SubscriptionsPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    public final void handleResult(Result it) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof Empty) {
                    presenter.getViewState().showContent();
                } else if (it instanceof Failure) {
                    presenter.getClass();
                    Throwable ex = ((Failure) it).error;
                    Logs.logger.log(ex);
                    presenter.getViewState().showError(ex);
                } else if (it instanceof Success) {
                    Object data = ((Success) it).value;
                    // A null Success value throws here, before the cast below.
                    Intrinsics.checkNotNullExpressionValue(data, "<get-data>(...)");
                    // Unchecked cast: a non-List value throws ClassCastException.
                    List response = (List) data;
                    presenter.getViewState().showSubscriptions(response, presenter.cacheHolder.settings);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof Empty) {
                    presenter.getViewState().showContent();
                } else if (it instanceof Failure) {
                    presenter.getClass();
                    Throwable ex = ((Failure) it).error;
                    Logs.logger.log(ex);
                    presenter.getViewState().showError(ex);
                } else if (it instanceof Success) {
                    String count = (String) ((Success) it).value;
                    presenter.getViewState().showCount(count);
                    // Features load only after a count arrives successfully, never on Empty or
                    // Failure.
                    presenter.loadFeatures();
                }
                return;
        }
    }

    @Override
    public final void accept(Object it) {
        // A non-Result item throws ClassCastException before any branch runs.
        handleResult((Result) it);
    }
}
