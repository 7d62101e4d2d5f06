/*
 * Moxy view state that turns each showPriceOptions call into a command, hands it to every attached
 * view, and keeps the latest one. Because the command uses AddToEndSingleStrategy, a view that
 * attaches later receives the newest title, subtitle and type, even if no view was attached when
 * the call was made.
 */
package by.dorrinix.adverts.fragment.price_option;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PriceOptionViewState extends MvpViewState<PriceOptionView> implements PriceOptionView {

    public class ShowPriceOptionsCommand extends ViewCommand<PriceOptionView> {
        public ShowPriceOptionsCommand(String title, String subtitle, int type) {
            super("show", AddToEndSingleStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
            this.type = type;
        }

        public final String title;
        public final String subtitle;
        public final int type;

        @Override
        public void apply(PriceOptionView view) {
            view.showPriceOptions(this.title, this.subtitle, this.type);
        }
    }

    @Override
    public void showPriceOptions(String title, String subtitle, int type) {
        PriceOptionViewState.ShowPriceOptionsCommand command =
                new PriceOptionViewState.ShowPriceOptionsCommand(title, subtitle, type);
        viewCommands.beforeApply(command);
        // beforeApply has already stored the command, so an early return here still lets a later
        // view receive it.
        if (hasNotView()) return;
        for (PriceOptionView view : views) {
            view.showPriceOptions(title, subtitle, type);
        }
        viewCommands.afterApply(command);
    }
}
