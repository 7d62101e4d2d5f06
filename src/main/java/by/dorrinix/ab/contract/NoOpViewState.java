/*
 * View state for a plain MvpView; it adds no commands, so nothing is queued.
 */
package by.dorrinix.ab.contract;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class NoOpViewState extends MvpViewState<MvpView> implements MvpView {
}
