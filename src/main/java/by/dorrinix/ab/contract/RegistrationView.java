/*
 * Navigation callbacks for registration: continue or reset password with login and email, or
 * finish.
 */
package by.dorrinix.ab.contract;

import moxy.MvpView;

public interface RegistrationView extends MvpView {
    void continueRegistration(String login, String email);

    void finishActivity();

    void resetPassword(String login, String email);
}
