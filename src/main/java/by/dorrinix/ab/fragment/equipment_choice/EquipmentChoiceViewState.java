/*
 * Moxy view state that turns each showChoices call into a command and forwards it to every
 * attached view. The command uses the "state" tag with AddToEndSingleTagStrategy, so only the
 * newest call is kept in the queue. A view that attaches later therefore receives just the most
 * recent label and lists.
 */
package by.dorrinix.ab.fragment.equipment_choice;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class EquipmentChoiceViewState extends MvpViewState<EquipmentChoiceView>
        implements EquipmentChoiceView {

    @Override
    public void showChoices(String mainLabel, List<Dictionary> mainChoices, List<Dictionary> additionalChoices) {
        ShowChoicesCommand command = new ShowChoicesCommand(mainLabel, mainChoices, additionalChoices);
        // beforeApply runs before the view check, so the command is stored for replay even when no
        // view is attached.
        this.viewCommands.beforeApply(command);

        if (!this.hasNotView()) {
            for (EquipmentChoiceView view : this.views) {
                view.showChoices(mainLabel, mainChoices, additionalChoices);
            }
            this.viewCommands.afterApply(command);
        }
    }

    public class ShowChoicesCommand extends ViewCommand<EquipmentChoiceView> {
        public final String query;
        public final List<Dictionary> firstList;
        public final List<Dictionary> secondList;

        public ShowChoicesCommand(String query, List<Dictionary> mainChoices, List<Dictionary> secondList) {
            // The "state" tag groups this command so that a newer one replaces it.
            super("state", AddToEndSingleTagStrategy.class);
            this.query = query;
            this.firstList = mainChoices;
            this.secondList = secondList;
        }

        @Override
        public void apply(EquipmentChoiceView view) {
            view.showChoices(query, firstList, secondList);
        }
    }

}
