package mvp;

import moxy.MvpView;

/**
 * The base of the chat screens' Moxy views.
 */
public interface BaseMvpView extends MvpView {
}
