/*
 * Turns ModelDetailsView calls into Moxy commands, forwards each one to every attached view, and
 * keeps them in viewCommands for replay to views that attach later. Every command uses
 * AddToEndSingleTagStrategy, which removes a queued command with the same tag before appending.
 * The tags create two slots. showState, showProgress and showError all use "state", so only the
 * latest of them survives, and showFooterItems and showFooter share "footer". For example,
 * showProgress, then showState, then showFooter leaves a queue of ShowStateCommand followed by
 * ShowFooterCommand.
 */
package by.dorrinix.ab.contract;

import by.dorrinix.ab.repository.model.generation.ModelDetails;

import java.util.List;
import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class ModelDetailsViewState extends MvpViewState<ModelDetailsView> implements ModelDetailsView {

    @Override
    public void showState(List<ModelDetails> details, Map<String, Integer> modelIds, ModelDetails selection) {
        ShowStateCommand showStateCommand = new ShowStateCommand(details, modelIds, selection);
        // Queuing first means a ShowStateCommand replaces any pending progress or error, even when
        // no view is attached.
        this.viewCommands.beforeApply(showStateCommand);

        // With no view attached, return before afterApply; the queued state is applied when a view
        // attaches.
        if (this.hasNotView()) {
            return;
        }

        for (ModelDetailsView modelDetailsView : views) {
            modelDetailsView.showState(details, modelIds, selection);
        }

        this.viewCommands.afterApply(showStateCommand);
    }

    @Override
    public void showFooterItems(List<ModelDetails> details) {
        // Footer items take the "footer" slot and replace a queued ShowFooterCommand or earlier
        // footer items.
        ShowFooterItemsCommand showFooterItemsCommand = new ShowFooterItemsCommand(details);
        this.viewCommands.beforeApply(showFooterItemsCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ModelDetailsView modelDetailsView : views) {
            modelDetailsView.showFooterItems(details);
        }

        this.viewCommands.afterApply(showFooterItemsCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // Progress shares the "state" tag, so it removes a queued state or error; a replay then
        // shows progress only.
        this.viewCommands.beforeApply(showProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ModelDetailsView modelDetailsView : views) {
            modelDetailsView.showProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showError(Throwable throwable) {
        // An error also takes the "state" slot, so a reattached view sees the error rather than
        // stale details.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable);
        this.viewCommands.beforeApply(showErrorCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ModelDetailsView modelDetailsView : views) {
            modelDetailsView.showError(throwable);
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showFooter() {
        // Replaces queued footer items, since both footer commands use the "footer" tag.
        ShowFooterCommand showFooterCommand = new ShowFooterCommand();
        this.viewCommands.beforeApply(showFooterCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ModelDetailsView modelDetailsView : views) {
            modelDetailsView.showFooter();
        }

        this.viewCommands.afterApply(showFooterCommand);
    }

    public class ShowStateCommand extends ViewCommand<ModelDetailsView> {
        public final List<ModelDetails> details;
        /**
         * Holds the modelIds map passed to showState, kept by reference for replay.
         */
        public final Map<String, Integer> models;
        public final ModelDetails selection;

        public ShowStateCommand(List<ModelDetails> details, Map<String, Integer> models, ModelDetails selection) {
            // The "state" tag is shared with ShowErrorCommand and ShowProgressCommand, so only one
            // of the three can be queued.
            super("state", AddToEndSingleTagStrategy.class);

            this.details = details;
            this.models = models;
            this.selection = selection;
        }

        @Override
        public void apply(ModelDetailsView modelDetailsView) {
            modelDetailsView.showState(this.details, this.models, this.selection);
        }
    }

    public class ShowFooterItemsCommand extends ViewCommand<ModelDetailsView> {
        public final List<ModelDetails> details;

        public ShowFooterItemsCommand(List<ModelDetails> details) {
            super("footer", AddToEndSingleTagStrategy.class);
            this.details = details;
        }

        @Override
        public void apply(ModelDetailsView modelDetailsView) {
            modelDetailsView.showFooterItems(this.details);
        }
    }

    public class ShowErrorCommand extends ViewCommand<ModelDetailsView> {
        public final Throwable throwable;

        public ShowErrorCommand(Throwable throwable) {
            super("state", AddToEndSingleTagStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ModelDetailsView modelDetailsView) {
            modelDetailsView.showError(this.throwable);
        }
    }

    public class ShowProgressCommand extends ViewCommand<ModelDetailsView> {
        public ShowProgressCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ModelDetailsView modelDetailsView) {
            modelDetailsView.showProgress();
        }
    }

    public class ShowFooterCommand extends ViewCommand<ModelDetailsView> {
        public ShowFooterCommand() {
            // Uses the same "footer" tag as ShowFooterItemsCommand, so queuing one removes the
            // other.
            super("footer", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ModelDetailsView modelDetailsView) {
            modelDetailsView.showFooter();
        }
    }
}
