/*
 * Moxy view state for the generation picker: each method builds a command, passes it through the
 * command queue, and calls the same method on every attached view if any exist. Commands left in
 * the queue replay to views that attach later. showEmptyState, showError and showGenerations share
 * the "state" tag, so only the newest of them is kept. updateData commands pile up and replay in
 * order.
 */
package by.dorrinix.ab.fragment.generation_option;

import by.dorrinix.ab.repository.model.generation.Generation;

import java.util.List;
import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;

public class GenerationOptionViewState extends MvpViewState<GenerationOptionView> implements GenerationOptionView {

    @Override
    public void updateData(List<Generation> generationsList, List<Generation> otherList, Map<String, Integer> counts) {
        UpdateDataCommand command = new UpdateDataCommand(generationsList, otherList, counts);
        // With AddToEndStrategy, every updateData call is appended and none is replaced; three
        // calls before a view attaches mean three replays, oldest first.
        this.viewCommands.beforeApply(command);

        // hasNotView is true when no view is attached; the command then only stays queued.
        if (!this.hasNotView()) {
            for (GenerationOptionView view : this.views) {
                view.updateData(generationsList, otherList, counts);
            }

            this.viewCommands.afterApply(command);
        }
    }

    public class UpdateDataCommand extends ViewCommand<GenerationOptionView> {
        public final List<Generation> generations;
        public final List<Generation> otherGenerations;
        public final Map<String, Integer> counts;

        public UpdateDataCommand(List<Generation> generations, List<Generation> otherGenerations, Map<String, Integer> counts) {
            // The "updateData" tag has no effect under AddToEndStrategy, which never removes
            // earlier commands.
            super("updateData", AddToEndStrategy.class);
            this.generations = generations;
            this.otherGenerations = otherGenerations;
            this.counts = counts;
        }

        @Override
        public void apply(GenerationOptionView view) {
            view.updateData(this.generations, this.otherGenerations, this.counts);
        }
    }


    @Override
    public void showEmptyState() {
        ClearStateCommand command = new ClearStateCommand();
        // Replaces any queued ShowErrorCommand or ShowGenerationsCommand, since all three use the
        // "state" tag.
        this.viewCommands.beforeApply(command);

        if (!this.hasNotView()) {
            for (GenerationOptionView view : this.views) {
                view.showEmptyState();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showError(Throwable e) {
        ShowErrorCommand command = new ShowErrorCommand(e);
        // Example: showGenerations followed by showError leaves only the error queued, so a
        // reattached view sees the error without the lists.
        this.viewCommands.beforeApply(command);

        if (!this.hasNotView()) {
            for (GenerationOptionView view : this.views) {
                view.showError(e);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showGenerations(List<Generation> generationsList, List<Generation> reductedList, Map<String, Integer> counts) {
        ShowGenerationsCommand command = new ShowGenerationsCommand(generationsList,reductedList, counts);
        // A new generations command likewise replaces a queued error or empty state, while
        // updateData commands queued earlier stay ahead of it.
        this.viewCommands.beforeApply(command);

        if (!this.hasNotView()) {
            for (GenerationOptionView view : this.views) {
                view.showGenerations(generationsList, reductedList, counts);
            }

            // afterApply is skipped when no view is attached; for these strategies beforeApply has
            // already stored the command.
            this.viewCommands.afterApply(command);
        }
    }

    public class ClearStateCommand extends ViewCommand<GenerationOptionView> {
        public ClearStateCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(GenerationOptionView view) {
            view.showEmptyState();
        }
    }

    public class ShowErrorCommand extends ViewCommand<GenerationOptionView> {
        public final Throwable error;

        public ShowErrorCommand(Throwable error) {
            super("state", AddToEndSingleTagStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(GenerationOptionView view) {
            view.showError(error);
        }
    }

    public class ShowGenerationsCommand extends ViewCommand<GenerationOptionView> {
        public final List<Generation> generations;
        public final List<Generation> otherGenerations;
        public final Map<String, Integer> counts;

        public ShowGenerationsCommand(List<Generation> generations, List<Generation> otherGenerations, Map<String, Integer> counts) {
            // Sharing the "state" tag with the empty and error commands means at most one of these
            // three is ever queued.
            super("state", AddToEndSingleTagStrategy.class );
            this.generations = generations;
            this.otherGenerations = otherGenerations;
            this.counts = counts;
        }

        @Override
        public void apply(GenerationOptionView view) {
            view.showGenerations(generations, otherGenerations, counts);
        }
    }



}
