/*
 * Supplies the Moxy view state for the advert activity presenter; each getViewState call returns a
 * new state object, so no state is shared between calls.
 */
package by.dorrinix.ab.presenter;

import by.dorrinix.ab.contract.AdvertActivityPresenter$$ViewState$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AdvertActivityPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        AdvertActivityPresenter$$ViewState$$State advertActivityPresenter$$ViewState$$State = new AdvertActivityPresenter$$ViewState$$State();
        return advertActivityPresenter$$ViewState$$State;
    }
}
