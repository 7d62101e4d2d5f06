package app.social.login;

/**
 * The screen that a sign-in provider reports its outcome to; the social sign-in screen is one.
 */
public interface LoginResultCallback {
}
