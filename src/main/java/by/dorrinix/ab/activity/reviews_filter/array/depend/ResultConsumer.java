/*
 * Handles a Result delivered for a ReviewsFilterArrayDependPresenter and turns it into view
 * updates for one option key. accept casts its argument to Result and passes it to handleResult,
 * whatever switchingField holds. Empty shows the empty state, Failure logs the error and shows it,
 * and Success leads to presenter.showOptions(key). In mode 0 the successful collection first
 * replaces the contents of both presenter.items and presenter.selectedItems.
 */
package by.dorrinix.ab.activity.reviews_filter.array.depend;

import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import java.util.ArrayList;
import java.util.Collection;

import functional.Consumer;

import logging.Logger;
import logging.Logs;

public final class ResultConsumer
		implements Consumer
{
	// 0 stores the loaded items before showing options, any other value only shows options
	public final int switchingField;
	public final ReviewsFilterArrayDependPresenter presenter;
	public final String key;

	public ResultConsumer(ReviewsFilterArrayDependPresenter presenter, String key, int switchingField)
	{
		this.switchingField = switchingField;
		this.presenter = presenter;
		this.key = key;
	}

	/**
	 * A Result that is not Empty, Failure or Success falls through every branch and changes
	 * nothing.
	 */
	public final void handleResult(Result result)
	{
		int switchingField = this.switchingField;
		String key = this.key;
		ReviewsFilterArrayDependPresenter presenter = this.presenter;

		switch (switchingField) {
			case 0: {
                if (result instanceof Empty) {
                    presenter.getViewState().showEmpty();
                } else if (result instanceof Failure) {
                    Logger logger = Logs.logger;
                    Throwable error = ((Failure) result).error;

                    logger.d(error);
                    presenter.getViewState().showError(error);
                } else if (result instanceof Success) {
                    // Cleared before addAll, so repeated loads replace the list instead of
                    // appending to it; a Success value that is not a Collection makes the cast
                    // below throw ClassCastException.
                    presenter.items.clear();
                    ArrayList items = presenter.items;
                    Collection value = (Collection) ((Success) result).value;
                    items.addAll(value);
                    // After this, selectedItems holds exactly the same loaded elements as items.
                    ArrayList selectedItems = presenter.selectedItems;
                    selectedItems.clear();
                    selectedItems.addAll(value);
                    // Called only after both lists are refilled, so they already hold the new data
                    // when showOptions runs.
                    presenter.showOptions(key);
                }

                return;
            }
            default:
                if (result instanceof Empty) {
                    presenter.getViewState().showEmpty();
                } else if (result instanceof Failure) {
                    Logger logger = Logs.logger;
                    Throwable error = ((Failure) result).error;

                    logger.d(error);
                    presenter.getViewState().showError(error);
                } else if (result instanceof Success) {
                    presenter.showOptions(key);
                }

                return;
        }
    }

    @Override
    public final void accept(Object value)
    {
        switch (this.switchingField) {
            case 0:
                this.handleResult((Result) value);

                return;
            default:
                this.handleResult((Result) value);

                return;
        }
    }
}
