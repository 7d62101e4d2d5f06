package mvp;

import moxy.viewstate.MvpViewState;

/**
 * Moxy view state of BaseMvpView, which declares no commands.
 */
public class BaseMvpViewState extends MvpViewState<BaseMvpView> implements BaseMvpView {
}
