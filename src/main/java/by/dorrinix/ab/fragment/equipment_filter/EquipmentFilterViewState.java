/*
 * Moxy view state for the equipment filter screen: each interface method wraps its arguments in a
 * command, passes it to the command queue, and forwards the call to every attached view if at
 * least one exists. The queue replays stored commands to views that attach later. Empty, error and
 * filter commands share the "state" tag, so only the newest of those three survives. Equipment
 * updates keep only their newest call, and the multiple-choice command is delivered once and then
 * dropped.
 */
package by.dorrinix.ab.fragment.equipment_filter;

import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import advert.equipment.EquipmentsList;
import advert.equipment.FilterValue;

import by.dorrinix.ab.activity.equipment_multiple.EquipmentMode;

public class EquipmentFilterViewState extends MvpViewState<EquipmentFilterView> implements EquipmentFilterView {

    @Override
    public void showMultipleChoiceView(String mainLabel, EquipmentMode mode) {
        ShowMultipleChoiceCommand command = new ShowMultipleChoiceCommand(mainLabel, mode);
        // beforeApply runs even with no view attached, so the command waits in the queue and
        // reaches the next view that attaches.
        this.viewCommands.beforeApply(command);

        if (!this.hasNotView()) {
            for (EquipmentFilterView view : this.views) {
                view.showMultipleChoiceView(mainLabel, mode);
            }

            // afterApply runs only after a live delivery; for OneExecutionStateStrategy it removes
            // the command so it does not reopen on reattach.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void updateEquipments(Map<String, ? extends FilterValue> values) {
        UpdateEquipmentsCommand command = new UpdateEquipmentsCommand(values);
        // AddToEndSingleStrategy drops any earlier UpdateEquipmentsCommand, so a later view sees
        // only the last values map.
        this.viewCommands.beforeApply(command);

        if (!this.hasNotView()) {
            for (EquipmentFilterView view : this.views) {
                view.updateEquipments(values);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showEmptyState() {
        ClearStateCommand command = new ClearStateCommand();
        // This replaces any queued ShowFilterCommand or ShowErrorCommand, since all three carry
        // the "state" tag.
        this.viewCommands.beforeApply(command);

        if (!this.hasNotView()) {
            for (EquipmentFilterView view : this.views) {
                view.showEmptyState();
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showError(Throwable e) {
        ShowErrorCommand command = new ShowErrorCommand(e);
        this.viewCommands.beforeApply(command);

        if (!this.hasNotView()) {
            for (EquipmentFilterView view : this.views) {
                view.showError(e);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showFilter(EquipmentsList equipmentsList, Map<String, ? extends FilterValue> values) {
        ShowFilterCommand command = new ShowFilterCommand(equipmentsList, values);
        // Example: showError followed by showFilter leaves only ShowFilterCommand queued, so a
        // view attached afterwards sees the filter and not the error.
        this.viewCommands.beforeApply(command);

        if (!this.hasNotView()) {
            for (EquipmentFilterView view : this.views) {
                view.showFilter(equipmentsList, values);
            }

            this.viewCommands.afterApply(command);
        }
    }

    public class ShowMultipleChoiceCommand extends ViewCommand<EquipmentFilterView> {
        public final String title;
        public final EquipmentMode choices;

        public ShowMultipleChoiceCommand(String title, EquipmentMode choices) {
            // This is a one-shot command: with no view attached it waits, and after one delivery
            // it is removed instead of replayed.
            super("showMultipleChoiceView", OneExecutionStateStrategy.class);
            this.title = title;
            this.choices = choices;
        }

        @Override
        public void apply(EquipmentFilterView view) {
            view.showMultipleChoiceView(title, choices);
        }
    }

    public class UpdateEquipmentsCommand extends ViewCommand<EquipmentFilterView> {
        /**
         * Holds the caller's map reference itself, not a copy.
         */
        public final Map<String, ? extends FilterValue> equipments;

        public UpdateEquipmentsCommand(Map<String, ? extends FilterValue> equipments) {
            super("updateEquipments", AddToEndSingleStrategy.class);
            this.equipments = equipments;
        }

        @Override
        public void apply(EquipmentFilterView view) {
            view.updateEquipments(this.equipments);
        }
    }

    public class ClearStateCommand extends ViewCommand<EquipmentFilterView> {

        public ClearStateCommand() {
            // Uses the same "state" tag as the error and filter commands, so an empty state
            // replaces either of them in the queue.
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(EquipmentFilterView view) {
            view.showEmptyState();
        }
    }

    public class ShowErrorCommand extends ViewCommand<EquipmentFilterView> {
        public final Throwable error;

        public ShowErrorCommand(Throwable error) {
            // Keeping only the latest "state" command means an error shown after a filter also
            // hides that filter on replay.
            super("state", AddToEndSingleTagStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(EquipmentFilterView view) {
            view.showError(error);
        }
    }

    public class ShowFilterCommand extends ViewCommand<EquipmentFilterView> {
        public final EquipmentsList filter;
        public final Map<String, ? extends FilterValue> equipments;

        public ShowFilterCommand(EquipmentsList filter, Map<String, ? extends FilterValue> equipments) {
            super("state", AddToEndSingleTagStrategy.class);
            this.filter = filter;
            this.equipments = equipments;
        }

        @Override
        public void apply(EquipmentFilterView view) {
            view.showFilter(filter, equipments);
        }
    }

}
