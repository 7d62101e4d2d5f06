/*
 * Routes stream values to the presenter's view state for the reviews filter screen. Kinds 0 and 1
 * expect Result objects and pass them to handleNetworkState, which branches on kind again. Kind 0
 * drives the whole-screen content, error and filter states, while kind 1 only toggles progress and
 * updates the total. Any other kind receives screen events and turns each recognised event type
 * into one view call.
 */
package by.dorrinix.ab.activity.reviews_filter;

import by.dorrinix.ab.repository.model.review.count.ReviewsOptionsCounts;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;
import app.events.ClearOptionsVisibleEvent;
import app.events.ReviewFilterScreenEvent;
import app.events.ReviewFilterTitle;
import app.events.ReviewsFilterReset;
import app.events.ReviewsTab;
import functional.Consumer;
import logging.Logger;
import logging.Logs;
import common.ReviewsWithStats;

public final class ReviewsFilterEventConsumer implements Consumer {

  // 0 and 1 handle network results, any other kind handles filter screen events
  public final int kind;
  public final ReviewsFilterPresenter presenter;

  public ReviewsFilterEventConsumer(ReviewsFilterPresenter presenter, int kind) {
    this.kind = kind;
    this.presenter = presenter;

  }

  @Override
  public final void accept(Object it) {
    switch (this.kind) {
      case 0:
        handleNetworkState((Result) it);
        break;
      case 1:
        handleNetworkState((Result) it);
        break;
      default:
        // A value of none of the four event types falls through with no view call and no error.
        if (it instanceof ReviewFilterScreenEvent) {
          ReviewFilterScreenEvent event = (ReviewFilterScreenEvent) it;
          ((ReviewsFilterView) presenter.getViewState()).showFilters(event.screen, event.optionKey,
              event.insideKey, event.insideIndex, event.positionIndex);
        } else if (it instanceof ReviewFilterTitle) {
          ((ReviewsFilterView) presenter.getViewState())
              .updateToolbar(((ReviewFilterTitle) it).titleRes,
                  ((ReviewFilterTitle) it).title,
                  ((ReviewFilterTitle) it).navigationIcon);
        } else if (it instanceof ReviewsFilterReset) {
          ((ReviewsFilterView) this.presenter.getViewState()).closeScreen();
        } else if (it instanceof ClearOptionsVisibleEvent) {
          ((ReviewsFilterView) this.presenter.getViewState())
              .updateClearButton(((ClearOptionsVisibleEvent) it).isVisible);
        }
        break;
    }
  }

  public final void handleNetworkState(Result it) {
    switch (this.kind) {
      case 0:
        // Empty, Failure and Success are tested in turn, and a Result of any other subtype changes
        // nothing.
        if (it instanceof Empty) {
          ((ReviewsFilterView) this.presenter.getViewState()).showContent();
        } else if (it instanceof Failure) {
          Logger logger = Logs.logger;
          Throwable e = ((Failure) it).error;
          logger.error(e);
          ((ReviewsFilterView) this.presenter.getViewState()).showError(e);
        } else if (it instanceof Success) {
          // MAIN is passed with null keys and indices, so the filters are shown at that tab with
          // no option key, inside key or position.
          ReviewsTab screen = ReviewsTab.MAIN;
          ((ReviewsFilterView) this.presenter.getViewState())
              .showFilters(screen, null, null, null, null);
          // For kind 0 the Success value must be a ReviewsWithStats whose second element is a
          // ReviewsOptionsCounts; any other type throws ClassCastException here.
          ReviewsOptionsCounts options =
              (ReviewsOptionsCounts) ((ReviewsWithStats) ((Success) it).value).getSecond();
          ((ReviewsFilterView) this.presenter.getViewState()).showTotal(options.getTotal());
        }
        break;
      default:
        // Every kind other than 0 lands here, including 1. The view state gives show and hide
        // progress the same "progress" tag, so only the last of the two is replayed.
        if (it instanceof Empty) {
          ((ReviewsFilterView) this.presenter.getViewState()).showProgress();
        } else if (it instanceof Failure) {
          // A failure here is logged and hides progress, but no error is shown and the total keeps
          // its last value.
          Logs.logger.error(((Failure) it).error);
          ((ReviewsFilterView) this.presenter.getViewState()).hideProgress();
        } else if (it instanceof Success) {
          ((ReviewsFilterView) this.presenter.getViewState()).hideProgress();
          // Here the Success value itself is the counts object, unlike kind 0, where the counts
          // sit inside a pair.
          ReviewsOptionsCounts options = (ReviewsOptionsCounts) ((Success) it).value;
          ((ReviewsFilterView) this.presenter.getViewState()).showTotal(options.getTotal());
        }
        break;
    }
  }
}
