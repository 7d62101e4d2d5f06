/*
 * Relays the presenter's calls to every attached OptionCarView and records each call as a command
 * in Moxy's command queue, so a view that attaches later can be brought up to date. Each method
 * follows the same order: it builds the command, lets the queue apply its strategy, returns early
 * if no view is attached, calls each view, then tells the queue the command ran. The two content
 * commands use AddToEndStrategy and the three navigation commands use SkipStrategy.
 */
package by.dorrinix.adverts.fragment.option_car;

import java.util.List;

import advert.AdvertsOptionCar;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class OptionCarViewState extends MvpViewState<OptionCarView> implements OptionCarView {

    @Override
    public void updateContent(List<AdvertsOptionCar> items) {
        UpdateContentCommand command = new UpdateContentCommand(items);
        // beforeApply must run before the no-view check, so the command goes through its strategy
        // even when nothing is attached to receive it.
        viewCommands.beforeApply(command);

        // With no view attached the call ends here; an AddToEndStrategy command stays queued for
        // the next view, while a SkipStrategy command is not kept and the call is lost.
        if (hasNotView()) return;

        for (OptionCarView view : views) {
            view.updateContent(items);
        }

        // afterApply runs only after every attached view has received the call.
        viewCommands.afterApply(command);
    }

    @Override
    public void openModels(AdvertsOptionCar entity) {
        OpenModelsCommand command = new OpenModelsCommand(entity);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OptionCarView view : views) {
            view.openModels(entity);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setUpContent(List<AdvertsOptionCar> items) {
        SetUpContentCommand command = new SetUpContentCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OptionCarView view : views) {
            view.setUpContent(items);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openManufacturers(AdvertsOptionCar entity) {
        OpenManufacturersCommand command = new OpenManufacturersCommand(entity);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OptionCarView view : views) {
            view.openManufacturers(entity);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openGenerations() {
        OpenGenerationsCommand command = new OpenGenerationsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OptionCarView view : views) {
            view.openGenerations();
        }

        viewCommands.afterApply(command);
    }

    public class UpdateContentCommand extends ViewCommand<OptionCarView> {
        public final List<AdvertsOptionCar> items;

        public UpdateContentCommand(List<AdvertsOptionCar> items) {
            // AddToEndStrategy appends this command to the queue, so a view that attaches later
            // replays every content update in order.
            super("updateContent", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(OptionCarView view) {
            view.updateContent(items);
        }
    }

    public class OpenModelsCommand extends ViewCommand<OptionCarView> {
        public final AdvertsOptionCar entity;

        public OpenModelsCommand(AdvertsOptionCar entity) {
            // SkipStrategy keeps no copy, so opening the models screen is never replayed to a view
            // that attaches later.
            super("openModels", SkipStrategy.class);
            this.entity = entity;
        }

        @Override
        public void apply(OptionCarView view) {
            view.openModels(entity);
        }
    }

    public class SetUpContentCommand extends ViewCommand<OptionCarView> {
        public final List<AdvertsOptionCar> items;

        public SetUpContentCommand(List<AdvertsOptionCar> items) {
            super("setUpContent", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(OptionCarView view) {
            view.setUpContent(items);
        }
    }

    public class OpenManufacturersCommand extends ViewCommand<OptionCarView> {
        public final AdvertsOptionCar entity;

        public OpenManufacturersCommand(AdvertsOptionCar entity) {
            super("openManufacturers", SkipStrategy.class);
            this.entity = entity;
        }

        @Override
        public void apply(OptionCarView view) {
            view.openManufacturers(entity);
        }
    }

    public class OpenGenerationsCommand extends ViewCommand<OptionCarView> {

        public OpenGenerationsCommand() {
            super("openGenerations", SkipStrategy.class);
        }

        @Override
        public void apply(OptionCarView view) {
            view.openGenerations();
        }
    }
}
