/*
 * Keeps a LocationSitesView in step through Moxy's view state. Each method wraps its arguments in
 * a command, queues it with beforeApply, forwards the call to every attached view and then calls
 * afterApply. All three commands carry the tag "state" under AddToEndSingleTagStrategy. A new
 * command therefore replaces any queued command with that tag, and a view attached later is
 * replayed only the latest of loading, error or locations.
 */
package by.dorrinix.ab.activity.location_site;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class LocationSiteViewState extends MvpViewState<LocationSitesView> implements LocationSitesView {
    @Override
    public void showLocations(List<Dictionary> list, String str) {
        ShowLocationsCommand command = new ShowLocationsCommand(list, str);
        viewCommands.beforeApply(command);
        // With no view attached the method returns after beforeApply, so the command stays queued
        // for replay but afterApply is skipped.
        if (hasNotView()) {
            return;
        }
        for (LocationSitesView showLocations : this.views) {
            showLocations.showLocations(list, str);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LocationSitesView showLoading : this.views) {
            showLoading.showLoading();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable th) {
        ShowErrorCommand command = new ShowErrorCommand(th);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (LocationSitesView showError : this.views) {
            showError.showError(th);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Stores the list and query so apply can repeat the exact call on a view that attaches after
     * it was issued.
     */
    public class ShowLocationsCommand extends ViewCommand<LocationSitesView> {
        public final List<Dictionary> dictionaries;
        public final String query;

        public ShowLocationsCommand(List<Dictionary> list, String str) {
            // The shared tag "state" means this command evicts a queued loading or error command,
            // and the reverse.
            super("state", AddToEndSingleTagStrategy.class);
            this.dictionaries = list;
            this.query = str;
        }

        @Override
        public void apply(LocationSitesView locationSitesView) {
            locationSitesView.showLocations(this.dictionaries, this.query);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<LocationSitesView> {
        public ShowLoadingCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(LocationSitesView locationSitesView) {
            locationSitesView.showLoading();
        }
    }

    public class ShowErrorCommand extends ViewCommand<LocationSitesView> {
        public final Throwable error;

        public ShowErrorCommand(Throwable th) {
            super("state", AddToEndSingleTagStrategy.class);
            this.error = th;
        }

        @Override
        public void apply(LocationSitesView locationSitesView) {
            locationSitesView.showError(this.error);
        }
    }
}
