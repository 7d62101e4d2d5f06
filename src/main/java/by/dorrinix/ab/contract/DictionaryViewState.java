/*
 * Records each DictionaryView call as a Moxy command and forwards it to every attached view, so a
 * view that attaches later is replayed the latest state. Each method builds its command, passes it
 * to viewCommands.beforeApply, returns early when no view is attached, and otherwise loops over
 * views and then calls afterApply. All four commands use AddToEndSingleStrategy, which removes a
 * queued command of the same class before appending the new one. The queue therefore holds at most
 * one command of each kind.
 */
package by.dorrinix.ab.contract;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DictionaryViewState extends MvpViewState<DictionaryView> implements DictionaryView {

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // Queuing comes before the view check, so the command is stored even when no view is
        // attached.
        this.viewCommands.beforeApply(showProgressCommand);

        // With no view attached the method stops here and skips afterApply; the queued command
        // waits for the next view.
        if (this.hasNotView()) {
            return;
        }

        for (DictionaryView dictionaryView : views) {
            dictionaryView.showProgress();
        }

        // afterApply lets the strategy act after the command has run; AddToEndSingleStrategy
        // leaves it queued for replay.
        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showError(Throwable throwable) {
        // The command holds the throwable so the error can be shown again to a view that attaches
        // later.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable);
        this.viewCommands.beforeApply(showErrorCommand);

        if (this.hasNotView()) {
            return;
        }

        for (DictionaryView dictionaryView : views) {
            dictionaryView.showError(throwable);
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showDictionaries(List<Dictionary> dictionaries, Dictionary current) {
        // The command keeps the given list and current dictionary as references for replay.
        ShowDictionariesCommand showDictionariesCommand = new ShowDictionariesCommand(dictionaries, current);
        this.viewCommands.beforeApply(showDictionariesCommand);

        if (this.hasNotView()) {
            return;
        }

        for (DictionaryView dictionaryView : views) {
            dictionaryView.showDictionaries(dictionaries, current);
        }

        this.viewCommands.afterApply(showDictionariesCommand);
    }

    @Override
    public void showContent() {
        ShowContentCommand showContentCommand = new ShowContentCommand();
        this.viewCommands.beforeApply(showContentCommand);

        if (this.hasNotView()) {
            return;
        }

        for (DictionaryView dictionaryView : views) {
            dictionaryView.showContent();
        }

        this.viewCommands.afterApply(showContentCommand);
    }

    public class ShowProgressCommand extends ViewCommand<DictionaryView> {
        public ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DictionaryView dictionaryView) {
            dictionaryView.showProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<DictionaryView> {
        public final Throwable throwable;

        public ShowErrorCommand(Throwable throwable) {
            super("showError", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(DictionaryView dictionaryView) {
            dictionaryView.showError(this.throwable);
        }
    }

    public class ShowContentCommand extends ViewCommand<DictionaryView> {
        public ShowContentCommand() {
            super("showContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DictionaryView dictionaryView) {
            dictionaryView.showContent();
        }
    }

    public class ShowDictionariesCommand extends ViewCommand<DictionaryView> {
        public final List<Dictionary> dictionaries;
        public final Dictionary current;

        public ShowDictionariesCommand(List<Dictionary> dictionaries, Dictionary current) {
            // The tag "show" does not decide replacement here, because AddToEndSingleStrategy
            // matches queued commands by class.
            super("show", AddToEndSingleStrategy.class);
            this.dictionaries = dictionaries;
            this.current = current;
        }

        @Override
        public void apply(DictionaryView dictionaryView) {
            dictionaryView.showDictionaries(this.dictionaries, this.current);
        }
    }
}
