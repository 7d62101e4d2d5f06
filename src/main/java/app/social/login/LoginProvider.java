/*
 * Common contract for social sign-in: start a login and report its source.
 */
package app.social.login;

import androidx.fragment.app.FragmentActivity;

import social.AuthSource;

public interface LoginProvider {

    void login(FragmentActivity activity);

    AuthSource getProvider();
}
