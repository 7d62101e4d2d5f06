/*
 * Unchecked conflict failure with no message, cause or extra fields.
 */
package app.errors;

public final class ConflictRuntimeException extends RuntimeException {
}
