/*
 * Runtime failure with no message, marking a forbidden operation.
 */
package app.errors;

public final class ForbiddenRuntimeException extends RuntimeException {
}
