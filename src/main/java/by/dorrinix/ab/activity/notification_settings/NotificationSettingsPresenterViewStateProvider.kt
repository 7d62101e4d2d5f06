/*
 * Returns a new NotificationSettingsViewState each time Moxy asks for this presenter's view state.
 */
package by.dorrinix.ab.activity.notification_settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NotificationSettingsPresenter$$ViewStateProvider`: ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView>?{
        return NotificationSettingsViewState()
    }
}
