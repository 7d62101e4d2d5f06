/*
 * Moxy view state that sits between the presenter and the car model views. Each method records a
 * command in viewCommands, then forwards the call to every attached view. If no view is attached,
 * it returns after recording, so the command can be replayed when a view attaches. Shared tags
 * limit what is replayed. "footer" covers the models list and the empty footer. "state" covers
 * details, empty state and error. Closing the screen is delivered once.
 */
package by.dorrinix.ab.activity.creation_car_model;

import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.generation.ModelDetails;

import java.util.List;
import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CarModelViewState extends MvpViewState<CarModelView> implements CarModelView {
    @Override
    public void showModels(List models) {
        ShowModelsCommand command = new ShowModelsCommand(models);
        // Recording comes before the view check; swapping them would drop calls made while no view
        // is attached.
        this.viewCommands.beforeApply(command);
        // afterApply is skipped on this early return, since no view has applied the command yet.
        if (hasNotView()) return;
        // Every attached view receives the same list instance.
        for (CarModelView carModelView : this.views) {
            carModelView.showModels(models);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showModelDetails(Manufacturer manufacturer, ModelDetails modelDetails, Map counters) {
        ShowModelDetailsCommand command = new ShowModelDetailsCommand(manufacturer, modelDetails, counters);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CarModelView carModelView : this.views) {
            carModelView.showModelDetails(manufacturer, modelDetails, counters);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CarModelView carModelView : this.views) {
            carModelView.showEmptyState();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand command = new ShowErrorCommand(throwable);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CarModelView carModelView : this.views) {
            carModelView.showError(throwable);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyFooter() {
        ShowEmptyFooterCommand command = new ShowEmptyFooterCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CarModelView carModelView : this.views) {
            carModelView.showEmptyFooter();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void closeScreen(ModelDetails modelDetails) {
        CarModelCloseScreenCommand command = new CarModelCloseScreenCommand(modelDetails);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CarModelView carModelView : this.views) {
            carModelView.closeScreen(modelDetails);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowEmptyFooterCommand extends ViewCommand<CarModelView> {

        public ShowEmptyFooterCommand() {
            // Under AddToEndSingleTagStrategy a newer command with the "footer" tag replaces this
            // one, so only the latest of showModels and showEmptyFooter is replayed.
            super("footer", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(CarModelView viewInstance) {
            viewInstance.showEmptyFooter();
        }
    }

    public class ShowModelsCommand extends ViewCommand<CarModelView> {

        public final List<ModelDetails> models;

        public ShowModelsCommand(List<ModelDetails> models) {
            // Shares the "footer" tag with ShowEmptyFooterCommand, so a models list and an empty
            // footer never both wait for replay.
            super("footer", AddToEndSingleTagStrategy.class);
            this.models = models;
        }

        @Override
        public void apply(CarModelView viewInstance) {
            viewInstance.showModels(this.models);
        }
    }

    public class ShowModelDetailsCommand extends ViewCommand<CarModelView> {

        public final ModelDetails modelDetails;
        public final Manufacturer manufacturer;
        public final Map<String, Integer> counters;

        public ShowModelDetailsCommand(Manufacturer manufacturer, ModelDetails modelDetails, Map<String, Integer> modelCounters) {
            // "state" is shared with the empty-state and error commands, so a reattached view sees
            // only the last of those three.
            super("state", AddToEndSingleTagStrategy.class);
            this.manufacturer = manufacturer;
            this.modelDetails = modelDetails;
            this.counters = modelCounters;
        }

        @Override
        public void apply(CarModelView viewInstance) {
            viewInstance.showModelDetails(this.manufacturer, this.modelDetails, this.counters);
        }
    }

    public class ShowEmptyStateCommand extends ViewCommand<CarModelView> {

        public ShowEmptyStateCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(CarModelView viewInstance) {
            viewInstance.showEmptyState();
        }
    }

    public class ShowErrorCommand extends ViewCommand<CarModelView> {

        public final Throwable throwable;

        public ShowErrorCommand(Throwable throwable) {
            // Holds the Throwable so a view attaching later can still show the same error.
            super("state", AddToEndSingleTagStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(CarModelView viewInstance) {
            viewInstance.showError(this.throwable);
        }
    }

    public class CarModelCloseScreenCommand extends ViewCommand<CarModelView> {

        public final ModelDetails modelDetails;

        public CarModelCloseScreenCommand(ModelDetails modelDetails) {
            // OneExecutionStateStrategy delivers this once and does not replay it, so a recreated
            // view is not closed again.
            super("closeScreen", OneExecutionStateStrategy.class);
            this.modelDetails = modelDetails;
        }

        @Override
        public void apply(CarModelView viewInstance) {
            viewInstance.closeScreen(this.modelDetails);
        }
    }
}
