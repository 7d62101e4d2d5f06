/*
 * Records every call to EquipmentView as a Moxy command, forwards it to all attached views, and
 * keeps what a recreated screen needs for replay. Loading, error and list display all use the
 * "state" tag with add-to-end-single-tag, so at most one of them is stored and the screen comes
 * back in whichever state was set last. Updates to the chosen values keep only their newest
 * command, while the multiple-choice prompt is delivered once. Each method records its command
 * before checking for views and calls afterApply only after delivery.
 */
package by.dorrinix.adverts.fragment.equipment;

import java.util.Map;

import advert.equipment.EquipmentsList;
import advert.equipment.FilterValue;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class EquipmentViewState extends MvpViewState<EquipmentView> implements EquipmentView {
    @Override
    public void updateChosenEquipments(Map<String, ? extends FilterValue> chosen) {
        UpdateChosenEquipmentsCommand command = new UpdateChosenEquipmentsCommand(chosen);
        // Recording the command before the view check lets a change made while no screen is
        // attached still be replayed on attach.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(EquipmentView view : views) {
            view.updateChosenEquipments(chosen);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoadingState() {
        ShowLoadingStateCommand command = new ShowLoadingStateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(EquipmentView view : views) {
            view.showLoadingState();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable error) {
        // The error command shares the "state" tag, so it replaces a pending loading or list
        // command and is itself replaced by the next of those.
        ShowEquipmentErrorCommand command = new ShowEquipmentErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(EquipmentView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMultipleChoice(String title) {
        ShowMultipleChoiceCommand command = new ShowMultipleChoiceCommand(title);
        viewCommands.beforeApply(command);

        // Returning early skips afterApply, so the one-execution prompt stays queued and is shown
        // once when a screen attaches.
        if (hasNotView()) {
            return;
        }

        for(EquipmentView view : views) {
            view.showMultipleChoice(title);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEquipments(EquipmentsList equipments, Map<String, ? extends FilterValue> chosen) {
        // The list and the chosen map are stored by reference, so a replay shows their contents at
        // replay time.
        ShowEquipmentsCommand command = new ShowEquipmentsCommand(equipments, chosen);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(EquipmentView view : views) {
            view.showEquipments(equipments, chosen);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingStateCommand extends ViewCommand<EquipmentView> {
        public ShowLoadingStateCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(EquipmentView view) {
            view.showLoadingState();
        }
    }

    public class ShowEquipmentErrorCommand extends ViewCommand<EquipmentView> {
        public final Throwable error;

        public ShowEquipmentErrorCommand(Throwable error) {
            super("state", AddToEndSingleTagStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(EquipmentView view) {
            view.showError(error);
        }
    }

    public class ShowEquipmentsCommand extends ViewCommand<EquipmentView> {
        public final EquipmentsList equipment;
        public final Map<String, ? extends FilterValue> chosen;

        public ShowEquipmentsCommand(EquipmentsList equipments, Map<String, ? extends FilterValue> chosen) {
            super("state", AddToEndSingleTagStrategy.class);
            equipment = equipments;
            this.chosen = chosen;
        }

        @Override
        public void apply(EquipmentView view) {
            view.showEquipments(equipment, chosen);
        }
    }

    public class ShowMultipleChoiceCommand extends ViewCommand<EquipmentView> {
        public final String message;

        public ShowMultipleChoiceCommand(String title) {
            super("showMultipleChoiceView", OneExecutionStateStrategy.class);
            message = title;
        }

        @Override
        public void apply(EquipmentView view) {
            view.showMultipleChoice(message);
        }
    }

    /**
     * Only the newest chosen-values update is kept. It is stored apart from the "state" commands,
     * so a replay can apply both a state and the latest choices.
     */
    public class UpdateChosenEquipmentsCommand extends ViewCommand<EquipmentView> {
        public final Map<String, ? extends FilterValue> chosen;

        public UpdateChosenEquipmentsCommand(Map<String, ? extends FilterValue> chosen) {
            super("updateChosenEquipments", AddToEndSingleStrategy.class);
            this.chosen = chosen;
        }

        @Override
        public void apply(EquipmentView view) {
            view.updateChosenEquipments(chosen);
        }
    }
}
