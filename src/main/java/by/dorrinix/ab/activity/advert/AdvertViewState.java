/*
 * Implements every AdvertView call by turning it into a Moxy ViewCommand, so a presenter can drive
 * the screen whether or not one is attached. Each public method builds its command and passes it
 * to viewCommands.beforeApply, where the command's strategy updates the replay queue. It then
 * returns early when no view is attached; otherwise it calls the same method on every view in
 * views and finishes with afterApply. The nested command classes hold the arguments together with
 * a tag and a strategy. Commands that share a tag under AddToEndSingleTagStrategy replace one
 * another, which decides what a newly attached view receives when the queue is replayed.
 */
package by.dorrinix.ab.activity.advert;

import by.dorrinix.ab.repository.model.Dictionary;
import app.advert.entity.AdvertEntity;
import common.ReviewsWithStats;
import app.review.ReviewsModelDetailsEntity;

import java.util.List;
import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class AdvertViewState extends MvpViewState<AdvertView> implements AdvertView {

    @Override
    public void showSubscriptions() {
        ShowSubscriptionsCommand command = new ShowSubscriptionsCommand();
        // beforeApply runs first so the strategy can record the command; here
        // OneExecutionStateStrategy appends it, keeping it until some view has run it.
        viewCommands.beforeApply(command);

        // With no view attached the method stops here, so afterApply is skipped and the command
        // stays queued for delivery when a view attaches.
        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.showSubscriptions();
        }

        // afterApply lets the strategy react to delivery; OneExecutionStateStrategy removes the
        // command, so a later attach does not open subscriptions a second time.
        viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy keeps only the newest advertEntity and url pair, so the replay
     * delivers the latest values instead of a stack of older ones.
     */
    @Override
    public void updatePromoteLayout(AdvertEntity advertEntity, String str) {
        UpdatePromoteLayoutCommand command = new UpdatePromoteLayoutCommand(advertEntity, str);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.updatePromoteLayout(advertEntity, str);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Shares the VIEW_STATE tag with restoreState, showMessage, showError and showDefault, so
     * calling it removes whichever of those was queued.
     */
    @Override
    public void showState() {
        ShowStateCommand command = new ShowStateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.showState();
        }

        viewCommands.afterApply(command);

    }

    /**
     * The stats object stays referenced by the queue until a newer showReviewStats call replaces
     * it.
     */
    @Override
    public void showReviewStats(ReviewsModelDetailsEntity reviewsModelDetailsEntity) {
        ShowReviewStatsCommand command = new ShowReviewStatsCommand(reviewsModelDetailsEntity);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.showReviewStats(reviewsModelDetailsEntity);
        }

        viewCommands.afterApply(command);

    }

    /**
     * One of eight calls tagged progress; afterwards this loading-screen command is the only one
     * from that group left to replay.
     */
    @Override
    public void showLoadingScreen() {
        ShowLoadingScreenCommand command = new ShowLoadingScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.showLoadingScreen();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Runs once: while no view is attached it waits in the queue, and afterApply removes it after
     * the first delivery.
     */
    @Override
    public void validateUser() {
        ValidateUserCommand command = new ValidateUserCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.validateUser();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Tagged leasing together with hideLeasing and showLeasingStub, so the last of the three
     * decides what is replayed; offers followed by hideLeasing replays only the hide.
     */
    @Override
    public void showLeasingOffers(List<ReviewsWithStats> list) {
        ShowLeasingOffersCommand command = new ShowLeasingOffersCommand(list);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.showLeasingOffers(list);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Delivered at most once and never replayed after it has reached a view.
     */
    @Override
    public void loginAndBookmark() {
        LoginAndBookmarkCommand command = new LoginAndBookmarkCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.loginAndBookmark();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Through the shared leasing tag, this removes any queued showLeasingOffers or showLeasingStub
     * command.
     */
    @Override
    public void hideLeasing() {
        HideLeasingCommand command = new HideLeasingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.hideLeasing();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Clears every queued progress-tagged command and keeps only this one; showLoading, then
     * showSpinner, then hideProgress replays just hideProgress.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.hideProgress();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Its command carries no data and belongs to the VIEW_STATE group, so a replay simply calls
     * restoreState on the newly attached view.
     */
    @Override
    public void restoreState() {
        RestoreStateCommand command = new RestoreStateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.restoreState();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Position and flag are forwarded untouched, but every call uses the tag phone, so the queue
     * holds only the newest call across all positions.
     */
    @Override
    public void setPhoneVisibility(int i, boolean visible) {
        SetPhoneVisibilityCommand command = new SetPhoneVisibilityCommand(i, visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.setPhoneVisibility(i, visible);
        }

        viewCommands.afterApply(command);

    }

    /**
     * The Throwable stays queued until another VIEW_STATE command replaces it, so a reattached
     * view shows the same error again.
     */
    @Override
    public void showError(Throwable th) {
        ShowErrorCommand command = new ShowErrorCommand(th);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.showError(th);
        }

        viewCommands.afterApply(command);

    }

    /**
     * All four arguments travel in one command, and the map is stored by reference, so a replay
     * sees the map as it is at replay time.
     */
    @Override
    public void showDictionaries(AdvertEntity advertEntity, Map<String, ? extends List<Dictionary>> map, boolean flag, String str) {
        ShowDictionariesCommand command = new ShowDictionariesCommand(advertEntity, map, flag, str);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.showDictionaries(advertEntity, map, flag, str);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Replaces queued leasing offers or a hide, because all three commands share the leasing tag.
     */
    @Override
    public void showLeasingStub() {
        ShowLeasingStubCommand command = new ShowLeasingStubCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.showLeasingStub();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Replaces any pending progress command; the newest progress-tagged call is the only one
     * replayed.
     */
    @Override
    public void hideRefreshing() {
        HideRefreshingCommand command = new HideRefreshingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.hideRefreshing();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Puts the default screen into the VIEW_STATE slot, dropping any queued error, message or
     * state command.
     */
    @Override
    public void showDefault() {
        ShowDefaultCommand command = new ShowDefaultCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.showDefault();
        }

        viewCommands.afterApply(command);

    }

    /**
     * num, str and i travel together; a later showError, showState or showDefault removes this
     * message from the replay queue.
     */
    @Override
    public void showMessage(Integer num, String str, int i) {
        ShowMessageCommand command = new ShowMessageCommand(num, str, i);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.showMessage(num, str, i);
        }

        viewCommands.afterApply(command);

    }

    /**
     * SkipStrategy never queues this call, so if no view is attached the url is lost and a view
     * attached later receives no sharing setup.
     */
    @Override
    public void setUpSharing(String str) {
        SetUpSharingCommand command = new SetUpSharingCommand(str);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.setUpSharing(str);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Shares its tag with showRefreshing and hideLoading, so toggling loading on and off leaves
     * only the final call queued.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.showLoading();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Progress-tagged like the spinner and loading calls; a later hideProgress removes it from the
     * queue.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.showProgress();
        }

        viewCommands.afterApply(command);

    }

    /**
     * One-shot navigation: kept only until a view has executed it, then removed so a reattached
     * view does not open the screen again.
     */
    @Override
    public void showReviewStatsScreen() {
        ShowReviewStatsScreenCommand command = new ShowReviewStatsScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.showReviewStatsScreen();
        }

        viewCommands.afterApply(command);

    }

    /**
     * One-shot: stays queued while no view is attached and is dropped after the first delivery.
     */
    @Override
    public void showLogin() {
        ShowLoginCommand command = new ShowLoginCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.showLogin();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Tagged progress; if hideRefreshing follows while no view is attached, only the hide is
     * replayed.
     */
    @Override
    public void showRefreshing() {
        ShowRefreshingCommand command = new ShowRefreshingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.showRefreshing();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Queued until a view executes it once, in the same way as showReviewStatsScreen.
     */
    @Override
    public void showReviewsScreen() {
        ShowReviewsScreenCommand command = new ShowReviewsScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.showReviewsScreen();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Ends loading by replacing whatever progress command was queued with this hide.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.hideLoading();
        }

        viewCommands.afterApply(command);

    }

    /**
     * The string is delivered once; after a view has run it, the command leaves the queue and is
     * not repeated on reattach.
     */
    @Override
    public void showPhone(String str) {
        ShowPhoneCommand command = new ShowPhoneCommand(str);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.showPhone(str);
        }

        viewCommands.afterApply(command);

    }

    /**
     * The spinner shares the progress tag, so it replaces any queued loading, refreshing or
     * progress command.
     */
    @Override
    public void showSpinner() {
        ShowSpinnerCommand command = new ShowSpinnerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.showSpinner();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Its command class differs from hideOpenActions, so both commands can sit in the queue at
     * once; the one called later is placed last.
     */
    @Override
    public void showOpenActions() {
        ShowOpenActionsCommand command = new ShowOpenActionsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.showOpenActions();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Calls with true and with false use one command class under AddToEndSingleStrategy, so only
     * the latest visibility is kept.
     */
    @Override
    public void showVinProgress(boolean visible) {
        ShowVinProgressCommand command = new ShowVinProgressCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.showVinProgress(visible);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Keeps only the newest advertEntity for replay; any earlier queued update is removed.
     */
    @Override
    public void updateAdvert(AdvertEntity advertEntity) {
        UpdateAdvertCommand command = new UpdateAdvertCommand(advertEntity);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.updateAdvert(advertEntity);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Paired with showOpenActions: the sequence show, hide, show leaves hide then show queued, so
     * a reattached view ends with the actions open.
     */
    @Override
    public void hideOpenActions() {
        HideOpenActionsCommand command = new HideOpenActionsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.hideOpenActions();
        }

        viewCommands.afterApply(command);

    }

    /**
     * The id is delivered once and the command is then dropped, so a reattached view does not
     * start the chat a second time.
     */
    @Override
    public void startChat(String str) {
        StartChatCommand command = new StartChatCommand(str);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AdvertView advertView : views) {
            advertView.startChat(str);
        }

        viewCommands.afterApply(command);

    }

    /**
     * AddToEndSingleTagStrategy removes every queued command tagged VIEW_STATE before appending
     * this one.
     */
    public class ShowStateCommand extends ViewCommand<AdvertView> {
        public ShowStateCommand() {
            super("VIEW_STATE", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.showState();
        }
    }

    /**
     * The list is stored as given; because of the leasing tag, a later hide or stub command
     * replaces it.
     */
    public class ShowLeasingOffersCommand extends ViewCommand<AdvertView> {

        public final List<ReviewsWithStats> list;

        public ShowLeasingOffersCommand(List<ReviewsWithStats> list) {
            super("leasing", AddToEndSingleTagStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.showLeasingOffers(this.list);
        }
    }

    /**
     * OneExecutionStateStrategy appends the command and removes it after it has run on the
     * attached views.
     */
    public class StartChatCommand extends ViewCommand<AdvertView> {
        public final String str;

        public StartChatCommand(String str2) {
            super("startChat", OneExecutionStateStrategy.class);
            this.str = str2;
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.startChat(this.str);
        }
    }

    /**
     * AddToEndSingleStrategy matches by command class, not by tag, so this command does not remove
     * a queued ShowOpenActionsCommand.
     */
    public class HideOpenActionsCommand extends ViewCommand<AdvertView> {
        public HideOpenActionsCommand() {
            super("hideOpenActions", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.hideOpenActions();
        }
    }

    /**
     * Carries no data and belongs to the VIEW_STATE group, so it can displace a queued error or
     * message.
     */
    public class RestoreStateCommand extends ViewCommand<AdvertView> {
        public RestoreStateCommand() {
            super("VIEW_STATE", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.restoreState();
        }
    }

    /**
     * id is an Integer and so may be null; apply passes it on exactly as stored.
     */
    public class ShowMessageCommand extends ViewCommand<AdvertView> {
        public final Integer id;
        public final String str;
        public final int number;

        public ShowMessageCommand(Integer num, String str2, int i) {
            super("VIEW_STATE", AddToEndSingleTagStrategy.class);
            this.id = num;
            this.str = str2;
            this.number = i;
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.showMessage(this.id, this.str, this.number);
        }
    }

    /**
     * Any of the eight progress-tagged commands removes this one from the queue.
     */
    public class HideRefreshingCommand extends ViewCommand<AdvertView> {
        public HideRefreshingCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.hideRefreshing();
        }
    }

    /**
     * Member of the progress tag group; only the newest command in that group is replayed.
     */
    public class HideLoadingCommand extends ViewCommand<AdvertView> {
        public HideLoadingCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.hideLoading();
        }
    }

    /**
     * Executed once, then removed by afterApply after delivery to the attached views.
     */
    public class LoginAndBookmarkCommand extends ViewCommand<AdvertView> {
        public LoginAndBookmarkCommand() {
            super("loginAndBookmark", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.loginAndBookmark();
        }
    }

    /**
     * The string is kept only until one delivery completes.
     */
    public class ShowPhoneCommand extends ViewCommand<AdvertView> {
        public final String str;

        public ShowPhoneCommand(String str2) {
            super("showPhone", OneExecutionStateStrategy.class);
            this.str = str2;
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.showPhone(this.str);
        }
    }

    /**
     * When it arrives, all queued progress commands are cleared, including an earlier
     * ShowRefreshingCommand.
     */
    public class ShowRefreshingCommand extends ViewCommand<AdvertView> {
        public ShowRefreshingCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.showRefreshing();
        }
    }

    /**
     * Member of the progress group; any later progress call replaces it.
     */
    public class ShowLoadingCommand extends ViewCommand<AdvertView> {
        public ShowLoadingCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.showLoading();
        }
    }

    /**
     * visible is captured for each call; a newer instance removes this one because both have the
     * same class.
     */
    public class ShowVinProgressCommand extends ViewCommand<AdvertView> {

        public final boolean visible;

        public ShowVinProgressCommand(boolean visible) {
            super("showVinProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.showVinProgress(this.visible);
        }
    }

    /**
     * A later show or hide in the progress group replaces it.
     */
    public class ShowLoadingScreenCommand extends ViewCommand<AdvertView> {
        public ShowLoadingScreenCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.showLoadingScreen();
        }
    }

    /**
     * Holds the entity and the url; a newer command of this class removes the older one from the
     * queue.
     */
    public class UpdatePromoteLayoutCommand extends ViewCommand<AdvertView> {
        public final AdvertEntity advertEntity;
        public final String str;

        public UpdatePromoteLayoutCommand(AdvertEntity advertEntity2, String str2) {
            super("updatePromoteLayout", AddToEndSingleStrategy.class);
            this.advertEntity = advertEntity2;
            this.str = str2;
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.updatePromoteLayout(this.advertEntity, this.str);
        }
    }

    /**
     * AddToEndSingleStrategy matches on class, so the tag update plays no part in deciding what is
     * removed.
     */
    public class UpdateAdvertCommand extends ViewCommand<AdvertView> {

        public final AdvertEntity advertEntity;

        public UpdateAdvertCommand(AdvertEntity advertEntity2) {
            super("update", AddToEndSingleStrategy.class);
            this.advertEntity = advertEntity2;
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.updateAdvert(this.advertEntity);
        }
    }

    /**
     * Tagged progress; it evicts and is evicted by the other seven progress commands.
     */
    public class ShowSpinnerCommand extends ViewCommand<AdvertView> {
        public ShowSpinnerCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.showSpinner();
        }
    }

    /**
     * One-shot: kept until it has run, then removed.
     */
    public class ShowLoginCommand extends ViewCommand<AdvertView> {
        public ShowLoginCommand() {
            super("showLogin", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.showLogin();
        }
    }

    /**
     * Tagged progress; hideProgress, hideLoading or hideRefreshing queued after it replaces it.
     */
    public class ShowProgressCommand extends ViewCommand<AdvertView> {
        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.showProgress();
        }
    }

    /**
     * Tagged leasing, so its arrival removes queued offers or a stub.
     */
    public class HideLeasingCommand extends ViewCommand<AdvertView> {
        public HideLeasingCommand() {
            super("leasing", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.hideLeasing();
        }
    }

    /**
     * Tagged progress; after it is queued, it is the only progress command left to replay.
     */
    public class HideProgressCommand extends ViewCommand<AdvertView> {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.hideProgress();
        }
    }

    /**
     * Groups the entity, the dictionary map, the flag and the source; each newer instance replaces
     * the older one.
     */
    public class ShowDictionariesCommand extends ViewCommand<AdvertView> {
        public final AdvertEntity advertEntity;
        public final Map<String, ? extends List<Dictionary>> dictionaries;
        public final boolean flag;
        public final String source;

        public ShowDictionariesCommand(AdvertEntity advertEntity2, Map<String, ? extends List<Dictionary>> map, boolean flag, String str2) {
            super("show", AddToEndSingleStrategy.class);
            this.advertEntity = advertEntity2;
            this.dictionaries = map;
            this.flag = flag;
            this.source = str2;
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.showDictionaries(this.advertEntity, this.dictionaries, this.flag, this.source);
        }
    }

    /**
     * Tagged VIEW_STATE, so showing an error clears any queued state, default, message or restore
     * command.
     */
    public class ShowErrorCommand extends ViewCommand<AdvertView> {

        public final Throwable throwable;

        public ShowErrorCommand(Throwable th) {
            super("VIEW_STATE", AddToEndSingleTagStrategy.class);
            this.throwable = th;
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.showError(this.throwable);
        }
    }

    /**
     * One-shot navigation command, removed from the queue after its first execution.
     */
    public class ShowReviewsScreenCommand extends ViewCommand<AdvertView> {
        public ShowReviewsScreenCommand() {
            super("showReviewsScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.showReviewsScreen();
        }
    }

    /**
     * SkipStrategy leaves the queue untouched, so this command is never replayed and is dropped
     * when no view is attached.
     */
    public class SetUpSharingCommand extends ViewCommand<AdvertView> {

        public final String str;

        public SetUpSharingCommand(String str2) {
            super("setUpSharing", SkipStrategy.class);
            this.str = str2;
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.setUpSharing(this.str);
        }
    }

    /**
     * Tagged VIEW_STATE, so it replaces any queued error, message, state or restore command.
     */
    public class ShowDefaultCommand extends ViewCommand<AdvertView> {
        public ShowDefaultCommand() {
            super("VIEW_STATE", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.showDefault();
        }
    }

    /**
     * Class-matched under AddToEndSingleStrategy, so only a newer ShowOpenActionsCommand replaces
     * it.
     */
    public class ShowOpenActionsCommand extends ViewCommand<AdvertView> {
        public ShowOpenActionsCommand() {
            super("showOpenActions", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.showOpenActions();
        }
    }

    /**
     * Tagged leasing, so the stub replaces queued offers or a hide.
     */
    public class ShowLeasingStubCommand extends ViewCommand<AdvertView> {
        public ShowLeasingStubCommand() {
            super("leasing", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.showLeasingStub();
        }
    }

    /**
     * One-shot: queued until it has run once, then removed.
     */
    public class ShowReviewStatsScreenCommand extends ViewCommand<AdvertView> {
        public ShowReviewStatsScreenCommand() {
            super("showReviewStatsScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.showReviewStatsScreen();
        }
    }

    /**
     * Holds the stats entity; a newer ShowReviewStatsCommand removes this one.
     */
    public class ShowReviewStatsCommand extends ViewCommand<AdvertView> {
        public final ReviewsModelDetailsEntity stats;

        public ShowReviewStatsCommand(ReviewsModelDetailsEntity stats2) {
            super("showReviewStats", AddToEndSingleStrategy.class);
            this.stats = stats2;
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.showReviewStats(this.stats);
        }
    }

    /**
     * Executed at most once; afterApply removes it after delivery.
     */
    public class ValidateUserCommand extends ViewCommand<AdvertView> {
        public ValidateUserCommand() {
            super("validateUser", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.validateUser();
        }
    }

    /**
     * One-shot: it survives a period with no view attached, but not its first execution.
     */
    public class ShowSubscriptionsCommand extends ViewCommand<AdvertView> {
        public ShowSubscriptionsCommand() {
            super("showSubscriptions", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.showSubscriptions();
        }
    }

    /**
     * All positions share the tag phone, so (0,true) followed by (1,false) leaves only (1,false)
     * to replay.
     */
    public class SetPhoneVisibilityCommand extends ViewCommand<AdvertView> {
        public final int position;
        public final boolean visible;

        public SetPhoneVisibilityCommand(int i, boolean visible) {
            super("phone", AddToEndSingleTagStrategy.class);
            this.position = i;
            this.visible = visible;
        }

        @Override
        public void apply(AdvertView advertView) {
            advertView.setPhoneVisibility(this.position, this.visible);
        }
    }
}
