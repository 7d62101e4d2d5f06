package login;

/**
 * What the sign-in screen does at once when it is opened for an event (extra "login_event", by
 * name): sign in through a social network, register, or read saved credentials.
 */
public enum LoginEvent {
    FACEBOOK,
    VKONTAKTE,
    GOOGLE,
    REGISTRATION,
    SMART_LOCK
}
