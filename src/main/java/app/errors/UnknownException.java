/*
 * Checked exception with no message, for failures of unknown kind.
 */
package app.errors;

public final class UnknownException extends Exception {
}
