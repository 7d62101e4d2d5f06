/*
 * Moxy view-state proxy for AdvertsView. Each interface call is wrapped in a ViewCommand and
 * handed to viewCommands, whose strategy may queue it. The call is then forwarded to every
 * attached view and passed to afterApply. A view that attaches later is replayed whatever the
 * queue still holds. The strategy and tag each command class passes to its constructor decide what
 * survives. The five commands tagged "state" replace one another, as do the three tagged "footer".
 * AddToEndSingleStrategy keeps only the newest command of each class, and SkipStrategy keeps
 * nothing.
 */
package by.dorrinix.ab.activity.adverts;

import app.advert.entity.AdvertEntity;
import app.review.ReviewsModelDetailsEntity;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class AdvertsActivityViewState
        extends MvpViewState<AdvertsView>
        implements AdvertsView {

    @Override
    public void showSnackbarError(
            Integer titleRes,
            String message
    ) {
        ShowSnackbarErrorCommand showSnackbarErrorCommand = new ShowSnackbarErrorCommand(
                titleRes,
                message
        );
        // beforeApply must run before the no-view check, because that is where the strategy queues
        // the command. A call made while no view is attached can therefore still reach the next
        // view that attaches, except under SkipStrategy, which queues nothing.
        viewCommands.beforeApply(showSnackbarErrorCommand);
        // With no attached view the method returns before afterApply, so the command stays queued
        // as beforeApply left it; for OneExecutionStateStrategy commands this keeps a screen
        // transition pending until a view attaches.
        if (hasNotView()) {
            return;
        }
        // The loop delivers the call directly with the original arguments; the command object
        // built above is only used for the queue.
        for (AdvertsView view : views) {
            view.showSnackbarError(titleRes, message);
        }
        // afterApply lets the strategy drop a delivered command; of the strategies used here only
        // OneExecutionStateStrategy removes it, so the rest remain for replay.
        viewCommands.afterApply(showSnackbarErrorCommand);
    }

    @Override
    public void showStatsReviewsScreen() {
        ShowStatsReviewsScreenCommand showStatsReviewsScreenCommand =
                new ShowStatsReviewsScreenCommand();
        viewCommands.beforeApply(showStatsReviewsScreenCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertsView view : views) {
            view.showStatsReviewsScreen();
        }
        viewCommands.afterApply(showStatsReviewsScreenCommand);
    }

    @Override
    public void showUserFilterProgress(boolean show) {
        ShowUserFilterProgressCommand showUserFilterProgressCommand =
                new ShowUserFilterProgressCommand(show);
        viewCommands.beforeApply(showUserFilterProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertsView view : views) {
            view.showUserFilterProgress(show);
        }
        viewCommands.afterApply(showUserFilterProgressCommand);
    }

    @Override
    public void showAdverts(
            List<AdvertEntity> adverts,
            boolean refresh
    ) {
        // The command keeps the list reference as given, without copying, so items later added to
        // that same list are visible when the command is replayed.
        ShowAdvertsCommand showAdvertsCommand = new ShowAdvertsCommand(adverts, refresh);
        viewCommands.beforeApply(showAdvertsCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertsView view : views) {
            view.showAdverts(adverts, refresh);
        }
        viewCommands.afterApply(showAdvertsCommand);
    }

    @Override
    public void setLoading(boolean refresh) {
        // setLoading shares the "state" tag with showAdverts, appendAdverts, hideLoading and
        // showLoadError, so setLoading(true) followed by showAdverts(list, false) leaves only the
        // ShowAdvertsCommand queued. A view attaching afterwards gets showAdverts and never
        // setLoading.
        SetLoadingCommand setLoadingCommand = new SetLoadingCommand(refresh);
        viewCommands.beforeApply(setLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertsView view : views) {
            view.setLoading(refresh);
        }
        viewCommands.afterApply(setLoadingCommand);
    }

    @Override
    public void appendAdverts(List<AdvertEntity> adverts) {
        // Because AppendAdvertsCommand also takes the "state" tag, it displaces a queued
        // ShowAdvertsCommand; a view attaching afterwards receives appendAdverts with the list
        // passed here, not showAdverts.
        AppendAdvertsCommand appendAdvertsCommand = new AppendAdvertsCommand(adverts);
        viewCommands.beforeApply(appendAdvertsCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertsView view : views) {
            view.appendAdverts(adverts);
        }
        viewCommands.afterApply(appendAdvertsCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertsView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void showLoadError(Throwable error) {
        // The Throwable itself is stored, so a replayed view shows the same error until another
        // "state" command replaces it.
        ShowLoadErrorCommand showLoadErrorCommand = new ShowLoadErrorCommand(error);
        viewCommands.beforeApply(showLoadErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertsView view : views) {
            view.showLoadError(error);
        }
        viewCommands.afterApply(showLoadErrorCommand);
    }

    @Override
    public void showAdvertsCount(int count) {
        // A count of 0 is stored like any other value; only the newest count is replayed.
        ShowAdvertsCountCommand showAdvertsCountCommand = new ShowAdvertsCountCommand(count);
        viewCommands.beforeApply(showAdvertsCountCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertsView view : views) {
            view.showAdvertsCount(count);
        }
        viewCommands.afterApply(showAdvertsCountCommand);
    }

    @Override
    public void showBookmark(AdvertEntity adv) {
        // This call is recorded as LoginForBookmarksCommand, whose apply calls showBookmark with
        // the same advert. Only the newest one is kept, so after showBookmark(a) then
        // showBookmark(b) a new view receives b alone.
        LoginForBookmarksCommand loginForBookmarksCommand = new LoginForBookmarksCommand(adv);
        viewCommands.beforeApply(loginForBookmarksCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertsView view : views) {
            view.showBookmark(adv);
        }
        viewCommands.afterApply(loginForBookmarksCommand);
    }

    @Override
    public void showFooter() {
        // The "footer" tag is separate from "state", so footer changes never displace the list
        // state and the reverse.
        ShowFooterCommand showFooterCommand = new ShowFooterCommand();
        viewCommands.beforeApply(showFooterCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertsView view : views) {
            view.showFooter();
        }
        viewCommands.afterApply(showFooterCommand);
    }

    @Override
    public void showFooterError(Throwable error) {
        ShowFooterErrorCommand showFooterErrorCommand = new ShowFooterErrorCommand(error);
        viewCommands.beforeApply(showFooterErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertsView view : views) {
            view.showFooterError(error);
        }
        viewCommands.afterApply(showFooterErrorCommand);
    }

    @Override
    public void hideFooter() {
        HideFooterCommand hideFooterCommand = new HideFooterCommand();
        viewCommands.beforeApply(hideFooterCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertsView view : views) {
            view.hideFooter();
        }
        viewCommands.afterApply(hideFooterCommand);
    }

    @Override
    public void refreshOptionsMenu(
            boolean resetVisible,
            boolean sortResetVisible,
            boolean showReviews
    ) {
        // The three flags travel in one command, so a replay restores them as a set rather than
        // mixing values from different calls.
        RefreshOptionsMenuCommand refreshOptionsMenuCommand = new RefreshOptionsMenuCommand(
                resetVisible,
                sortResetVisible,
                showReviews
        );
        viewCommands.beforeApply(refreshOptionsMenuCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertsView view : views) {
            view.refreshOptionsMenu(resetVisible, sortResetVisible, showReviews);
        }
        viewCommands.afterApply(refreshOptionsMenuCommand);
    }

    @Override
    public void showStats(ReviewsModelDetailsEntity stats) {
        // stats may be null, as when NetworkEventConsumer clears modelDetails before calling; the
        // null is stored and replayed like any other value.
        ShowStatsCommand showStatsCommand = new ShowStatsCommand(stats);
        viewCommands.beforeApply(showStatsCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertsView view : views) {
            view.showStats(stats);
        }
        viewCommands.afterApply(showStatsCommand);
    }

    @Override
    public void showReviewsScreen() {
        ShowReviewsScreenCommand showReviewsScreenCommand = new ShowReviewsScreenCommand();
        viewCommands.beforeApply(showReviewsScreenCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertsView view : views) {
            view.showReviewsScreen();
        }
        viewCommands.afterApply(showReviewsScreenCommand);
    }

    @Override
    public void loginForUserFilter() {
        LoginForUserFilterCommand loginForUserFilterCommand = new LoginForUserFilterCommand();
        viewCommands.beforeApply(loginForUserFilterCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertsView view : views) {
            view.loginForUserFilter();
        }
        viewCommands.afterApply(loginForUserFilterCommand);
    }

    public class ShowSnackbarErrorCommand extends ViewCommand<AdvertsView> {
        public final Integer code;
        public final String message;

        public ShowSnackbarErrorCommand(
                Integer code,
                String str
        ) {
            // SkipStrategy never queues, so a snackbar raised while no view is attached is
            // dropped. A view that attaches later never shows it.
            super("showSnackbarError", SkipStrategy.class);
            this.code = code;
            this.message = str;
        }

        @Override
        public void apply(AdvertsView adverts) {
            adverts.showSnackbarError(code, message);
        }
    }

    public class ShowStatsReviewsScreenCommand extends ViewCommand<AdvertsView> {
        public ShowStatsReviewsScreenCommand() {
            // OneExecutionStateStrategy delivers the navigation once, either now or on the next
            // attach, and removes it afterwards so a recreated view does not navigate again.
            super("showStatsReviewsScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AdvertsView adverts) {
            adverts.showStatsReviewsScreen();
        }
    }

    public class ShowUserFilterProgressCommand extends ViewCommand<AdvertsView> {
        public final boolean show;

        public ShowUserFilterProgressCommand(boolean z) {
            // AddToEndSingleStrategy removes any earlier command of the same class before queuing,
            // so a replay shows only the latest show flag.
            super("showUserFilterProgress", AddToEndSingleStrategy.class);
            this.show = z;
        }

        @Override
        public void apply(AdvertsView adverts) {
            adverts.showUserFilterProgress(show);
        }
    }

    public class ShowAdvertsCommand extends ViewCommand<AdvertsView> {
        public final List<AdvertEntity> adverts;
        public final boolean refresh;

        public ShowAdvertsCommand(
                List<AdvertEntity> adverts,
                boolean refresh
        ) {
            // The shared "state" tag makes AddToEndSingleTagStrategy drop any queued command with
            // that tag, whatever its class, before adding this one.
            super("state", AddToEndSingleTagStrategy.class);
            this.adverts = adverts;
            this.refresh = refresh;
        }

        @Override
        public void apply(AdvertsView adverts) {
            adverts.showAdverts(this.adverts, refresh);
        }
    }

    public class SetLoadingCommand extends ViewCommand<AdvertsView> {
        public final boolean refresh;

        public SetLoadingCommand(boolean z) {
            super("state", AddToEndSingleTagStrategy.class);
            this.refresh = z;
        }

        @Override
        public void apply(AdvertsView adverts) {
            adverts.setLoading(refresh);
        }
    }

    public class AppendAdvertsCommand extends ViewCommand<AdvertsView> {
        public final List<AdvertEntity> adverts;

        public AppendAdvertsCommand(List<AdvertEntity> list) {
            super("state", AddToEndSingleTagStrategy.class);
            this.adverts = list;
        }

        @Override
        public void apply(AdvertsView adverts) {
            adverts.appendAdverts(this.adverts);
        }
    }

    public class HideLoadingCommand extends ViewCommand<AdvertsView> {
        public HideLoadingCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AdvertsView adverts) {
            adverts.hideLoading();
        }
    }

    public class ShowLoadErrorCommand extends ViewCommand<AdvertsView> {
        public final Throwable error;

        public ShowLoadErrorCommand(Throwable th) {
            super("state", AddToEndSingleTagStrategy.class);
            this.error = th;
        }

        @Override
        public void apply(AdvertsView adverts) {
            adverts.showLoadError(error);
        }
    }

    public class ShowAdvertsCountCommand extends ViewCommand<AdvertsView> {
        public final int count;

        public ShowAdvertsCountCommand(int i) {
            // AddToEndSingleStrategy compares command classes, not the tag string, so the tag here
            // does not link this command to others.
            super("showAdvertsCount", AddToEndSingleStrategy.class);
            this.count = i;
        }

        @Override
        public void apply(AdvertsView adverts) {
            adverts.showAdvertsCount(count);
        }
    }

    public class LoginForBookmarksCommand extends ViewCommand<AdvertsView> {
        public final AdvertEntity advert;

        public LoginForBookmarksCommand(AdvertEntity advert) {
            // The tag string differs from the method name, but replay still goes through apply,
            // which calls showBookmark.
            super("loginForBookmarks", AddToEndSingleStrategy.class);
            this.advert = advert;
        }

        @Override
        public void apply(AdvertsView adverts) {
            adverts.showBookmark(advert);
        }
    }

    public class ShowFooterCommand extends ViewCommand<AdvertsView> {
        public ShowFooterCommand() {
            super("footer", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AdvertsView adverts) {
            adverts.showFooter();
        }
    }

    public class HideFooterCommand extends ViewCommand<AdvertsView> {
        public HideFooterCommand() {
            // With showFooter, hideFooter and showFooterError sharing "footer", showFooterError(e)
            // followed by hideFooter() leaves a new view receiving only hideFooter.
            super("footer", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AdvertsView adverts) {
            adverts.hideFooter();
        }
    }

    public class ShowFooterErrorCommand extends ViewCommand<AdvertsView> {
        public final Throwable error;

        public ShowFooterErrorCommand(Throwable th) {
            super("footer", AddToEndSingleTagStrategy.class);
            this.error = th;
        }

        @Override
        public void apply(AdvertsView adverts) {
            adverts.showFooterError(error);
        }
    }

    public class RefreshOptionsMenuCommand extends ViewCommand<AdvertsView> {
        public final boolean resetVisible;
        public final boolean sortResetVisible;
        public final boolean showReviews;

        public RefreshOptionsMenuCommand(
                boolean z,
                boolean z2,
                boolean z3
        ) {
            // A later refreshOptionsMenu call replaces this one in the queue, whatever flag values
            // it carries.
            super("refreshOptionsMenu", AddToEndSingleStrategy.class);
            this.resetVisible = z;
            this.sortResetVisible = z2;
            this.showReviews = z3;
        }

        @Override
        public void apply(AdvertsView adverts) {
            adverts.refreshOptionsMenu(resetVisible, sortResetVisible, showReviews);
        }
    }

    public class ShowStatsCommand extends ViewCommand<AdvertsView> {
        public final ReviewsModelDetailsEntity stats;

        public ShowStatsCommand(ReviewsModelDetailsEntity stats) {
            super("showStats", AddToEndSingleStrategy.class);
            this.stats = stats;
        }

        @Override
        public void apply(AdvertsView adverts) {
            adverts.showStats(stats);
        }
    }

    public class ShowReviewsScreenCommand extends ViewCommand<AdvertsView> {
        public ShowReviewsScreenCommand() {
            // Like the stats-reviews screen, this navigation runs once and is not repeated for a
            // recreated view.
            super("showReviewsScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AdvertsView adverts) {
            adverts.showReviewsScreen();
        }
    }

    public class LoginForUserFilterCommand extends ViewCommand<AdvertsView> {
        public LoginForUserFilterCommand() {
            // If no view is attached, the login prompt waits in the queue and fires once on the
            // next attach.
            super("loginForUserFilter", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AdvertsView adverts) {
            adverts.loginForUserFilter();
        }
    }

}
