/*
 * Moxy view state for ReviewsFilterView, and every method follows the same steps. It wraps the
 * arguments in a command, passes it to the command queue, stops if no view is attached, calls each
 * attached view, then passes it to the queue again. The queue replays what it keeps when a view
 * attaches later, so each command's strategy decides what a recreated screen sees. Filters,
 * content and error share the "state" tag and replace each other, and show and hide progress share
 * the "progress" tag. The toolbar, total and clear button keep only their latest call, and closing
 * runs once.
 */
package by.dorrinix.ab.activity.reviews_filter;

import app.events.ReviewsTab;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ReviewsFilterViewState extends MvpViewState<ReviewsFilterView>
    implements ReviewsFilterView {

  @java.lang.Override
  public void updateToolbar(Integer title, java.lang.String subtitle, int nav) {
    UpdateToolbarCommand command = new UpdateToolbarCommand(title, subtitle, nav);

    // beforeApply runs even when no view is attached, so the queue can hold the command for a view
    // that has not attached yet.
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ReviewsFilterView view : views) {
      view.updateToolbar(title, subtitle, nav);
    }

    // afterApply lets the strategy drop the command once it has been delivered.
    viewCommands.afterApply(command);
  }

  public class UpdateToolbarCommand extends ViewCommand<ReviewsFilterView> {

    public final Integer title;

    public final java.lang.String subtitle;

    public final int nav;

    public UpdateToolbarCommand(Integer title, java.lang.String subtitle, int nav) {
      // AddToEndSingleStrategy removes any earlier command of the same class before adding this
      // one, so only the latest title, subtitle and navigation icon replay.
      super("updateToolbar", AddToEndSingleStrategy.class);

      this.title = title;
      this.subtitle = subtitle;
      this.nav = nav;
    }

    @Override
    public void apply(ReviewsFilterView mvpView) {
      mvpView.updateToolbar(title, subtitle, nav);
    }
  }

  @java.lang.Override
  public void showFilters(ReviewsTab screen, java.lang.String optionKey,
      java.lang.String insideKey, Integer insideIndex,
      Integer positionIndex) {
    ShowFiltersCommand command =
        new ShowFiltersCommand(screen, optionKey, insideKey, insideIndex, positionIndex);

    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ReviewsFilterView view : views) {
      view.showFilters(screen, optionKey, insideKey, insideIndex, positionIndex);
    }

    viewCommands.afterApply(command);
  }

  public class ShowFiltersCommand extends ViewCommand<ReviewsFilterView> {

    public final ReviewsTab screen;

    public final java.lang.String optionKey;

    public final java.lang.String insideKey;

    public final Integer insideIndex;

    public final Integer positionIndex;

    public ShowFiltersCommand(ReviewsTab screen, java.lang.String optionKey, java.lang.String insideKey,
        Integer insideIndex, Integer positionIndex) {
      // The "state" tag groups filters, content and error. For example, showFilters after
      // showError removes the error command, so a recreated view sees the filters and not the
      // error.
      super("state", AddToEndSingleTagStrategy.class);

      this.screen = screen;
      this.optionKey = optionKey;
      this.insideKey = insideKey;
      this.insideIndex = insideIndex;
      this.positionIndex = positionIndex;
    }

    @Override
    public void apply(ReviewsFilterView mvpView) {
      mvpView.showFilters(screen, optionKey, insideKey, insideIndex, positionIndex);
    }
  }

  @java.lang.Override
  public void showContent() {
    ShowContentCommand command = new ShowContentCommand();

    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ReviewsFilterView view : views) {
      view.showContent();
    }

    viewCommands.afterApply(command);
  }

  public class ShowContentCommand extends ViewCommand<ReviewsFilterView> {

    public ShowContentCommand() {
      // This command has no arguments and replaces whichever "state" command came before it,
      // whether filters or an error.
      super("state", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(ReviewsFilterView mvpView) {
      mvpView.showContent();
    }
  }

  @java.lang.Override
  public void showError(Throwable error) {
    ShowErrorCommand command = new ShowErrorCommand(error);

    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ReviewsFilterView view : views) {
      view.showError(error);
    }

    viewCommands.afterApply(command);
  }

  public class ShowErrorCommand extends ViewCommand<ReviewsFilterView> {

    public final Throwable error;

    public ShowErrorCommand(Throwable error) {
      // The Throwable stays referenced in the queue until another "state" command replaces it.
      super("state", AddToEndSingleTagStrategy.class);

      this.error = error;
    }

    @Override
    public void apply(ReviewsFilterView mvpView) {
      mvpView.showError(error);
    }
  }

  @java.lang.Override
  public void showProgress() {
    ShowProgressCommand command = new ShowProgressCommand();

    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ReviewsFilterView view : views) {
      view.showProgress();
    }

    viewCommands.afterApply(command);
  }

  public class ShowProgressCommand extends ViewCommand<ReviewsFilterView> {

    public ShowProgressCommand() {
      // It shares the "progress" tag with HideProgressCommand, so after a show followed by a hide,
      // only the hide replays.
      super("progress", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(ReviewsFilterView mvpView) {
      mvpView.showProgress();
    }
  }

  @java.lang.Override
  public void hideProgress() {
    HideProgressCommand command = new HideProgressCommand();

    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ReviewsFilterView view : views) {
      view.hideProgress();
    }

    viewCommands.afterApply(command);
  }

  public class HideProgressCommand extends ViewCommand<ReviewsFilterView> {

    public HideProgressCommand() {
      // A later showProgress removes this command in the same way, so the queue never holds both
      // progress commands.
      super("progress", AddToEndSingleTagStrategy.class);
    }

    @Override
    public void apply(ReviewsFilterView mvpView) {
      mvpView.hideProgress();
    }
  }

  @java.lang.Override
  public void showTotal(int total) {
    ShowTotalCommand command = new ShowTotalCommand(total);

    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ReviewsFilterView view : views) {
      view.showTotal(total);
    }

    viewCommands.afterApply(command);
  }

  public class ShowTotalCommand extends ViewCommand<ReviewsFilterView> {

    public final int total;

    public ShowTotalCommand(int total) {
      // Only the most recent total is kept, and the int is stored by value in the command.
      super("showTotal", AddToEndSingleStrategy.class);

      this.total = total;
    }

    @Override
    public void apply(ReviewsFilterView mvpView) {
      mvpView.showTotal(total);
    }
  }

  @java.lang.Override
  public void closeScreen() {
    CloseScreenCommand command = new CloseScreenCommand();

    viewCommands.beforeApply(command);

    // When no view is attached, afterApply is skipped, so the close command stays queued and runs
    // when the next view attaches.
    if (hasNotView()) return;

    for (ReviewsFilterView view : views) {
      view.closeScreen();
    }

    viewCommands.afterApply(command);
  }

  public class CloseScreenCommand extends ViewCommand<ReviewsFilterView> {

    public CloseScreenCommand() {
      // OneExecutionStateStrategy keeps the command only until it has been applied once, so a
      // screen recreated after closing is not closed again.
      super("closeScreen", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ReviewsFilterView mvpView) {
      mvpView.closeScreen();
    }
  }

  @java.lang.Override
  public void updateClearButton(boolean visible) {
    UpdateClearButtonCommand command = new UpdateClearButtonCommand(visible);

    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ReviewsFilterView view : views) {
      view.updateClearButton(visible);
    }

    viewCommands.afterApply(command);
  }

  public class UpdateClearButtonCommand extends ViewCommand<ReviewsFilterView> {

    public final boolean visible;

    public UpdateClearButtonCommand(boolean visible) {
      // Only the latest visibility is kept, under the same-class replacement rule as the toolbar.
      super("updateClearButton", AddToEndSingleStrategy.class);

      this.visible = visible;
    }

    @Override
    public void apply(ReviewsFilterView mvpView) {
      mvpView.updateClearButton(visible);
    }
  }
}
