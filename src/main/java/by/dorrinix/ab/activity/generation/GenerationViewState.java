/*
 * Moxy view-state proxy for GenerationView. showData wraps its arguments in a ShowDataCommand,
 * queues it through beforeApply, forwards the call to every attached view, and then calls
 * afterApply. If no view is attached, it returns after queueing.
 */
package by.dorrinix.ab.activity.generation;

import by.dorrinix.ab.repository.model.generation.Generation;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class GenerationViewState extends MvpViewState<GenerationView> implements GenerationView {

    @Override
    public void showData(List<Generation> generations, List<Generation> selectedGenerations, GenerationMode mode) {
        ShowDataCommand showDataCommand = new ShowDataCommand(generations, selectedGenerations, mode);

        viewCommands.beforeApply(showDataCommand);

        if (hasNotView())
            return;

        for (GenerationView view : views)
            view.showData(generations, selectedGenerations, mode);

        viewCommands.afterApply(showDataCommand);
    }

    public class ShowDataCommand extends ViewCommand<GenerationView> {
        public final List<Generation> generations;
        public final List<Generation> selectedGenerations;
        public final GenerationMode mode;

        public ShowDataCommand(List<Generation> generations, List<Generation> selectedGenerations, GenerationMode mode) {
            // AddToEndStrategy appends every command without removing earlier ones, so a view that
            // attaches later replays each showData in order.
            super("showData", AddToEndStrategy.class);
            this.generations = generations;
            this.selectedGenerations = selectedGenerations;
            this.mode = mode;
        }

        @Override
        public void apply(GenerationView view) {
            view.showData(generations, selectedGenerations, mode);
        }
    }

}
