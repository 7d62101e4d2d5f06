/*
 * Moxy view state for the equipment options screen. showOptions records a command, then forwards
 * the call to each attached view. When no view is attached, it stops after recording so the call
 * can be replayed later.
 */
package by.dorrinix.ab.activity.equipment_multiple;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class EquipmentMultipleViewState extends MvpViewState<EquipmentMultipleView> implements EquipmentMultipleView {
    @Override
    public void showOptions(String optionalHeader, List firstOptions, List secondOptions) {
        ShowOptionsCommand command = new ShowOptionsCommand(optionalHeader, firstOptions, secondOptions);
        this.viewCommands.beforeApply(command);
        // The command is already recorded, so an early return here still leaves it for the next
        // attached view.
        if (hasNotView()) return;
        for (EquipmentMultipleView equipmentMultipleView : this.views) {
            equipmentMultipleView.showOptions(optionalHeader, firstOptions, secondOptions);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowOptionsCommand extends ViewCommand<EquipmentMultipleView> {

        /**
         * The header and both lists are kept by reference, exactly as passed to showOptions, for
         * replay.
         */
        public final String optionalHeader;
        public final List<Dictionary> firstOptions;
        public final List<Dictionary> secondOptions;

        public ShowOptionsCommand(String optionalHeader, List<Dictionary> firstOptions, List<Dictionary> secondOptions) {
            // The "state" tag with AddToEndSingleTagStrategy keeps only the latest showOptions
            // call, so a reattached view gets the last header and lists, not every earlier one.
            super("state", AddToEndSingleTagStrategy.class);
            this.optionalHeader = optionalHeader;
            this.firstOptions = firstOptions;
            this.secondOptions = secondOptions;
        }

        @Override
        public void apply(EquipmentMultipleView viewInstance) {
            viewInstance.showOptions(this.optionalHeader, this.firstOptions, this.secondOptions);
        }
    }
}
