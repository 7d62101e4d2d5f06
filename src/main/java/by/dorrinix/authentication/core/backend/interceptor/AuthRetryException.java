/*
 * Unchecked exception with no fields or message of its own.
 */
package by.dorrinix.authentication.core.backend.interceptor;

public final class AuthRetryException extends RuntimeException {

}
