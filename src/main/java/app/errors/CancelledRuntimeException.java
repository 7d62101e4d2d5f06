/*
 * Runtime failure with no message or cause, marking a cancelled operation.
 */
package app.errors;

public final class CancelledRuntimeException extends RuntimeException {
}
