/*
 * View state for a bare MvpView that declares no commands of its own.
 */
package by.dorrinix.ab.contract;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class IdleViewState extends MvpViewState<MvpView> implements MvpView {
}
