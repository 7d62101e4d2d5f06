package by.dorrinix.authentication.feature.confirm_email;

/**
 * What the e-mail link asks of ConfirmEmailOrResetPasswordActivity: confirm a registration or
 * reset a password. The screen receives it as its ordinal under "ACTION".
 */
public enum ConfirmAction {
    CONFIRM,
    RESET
}
