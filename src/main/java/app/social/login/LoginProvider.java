package app.social.login;

import androidx.fragment.app.d0_2;

import social.AuthSource;

/**
 * One social sign-in source. login starts the flow from the given activity, and getProvider names
 * the source.
 */
public interface LoginProvider {

    void login(d0_2 activity);

    AuthSource getProvider();
}
