package by.dorrinix.core.exception;

import java.io.IOException;

/**
 * The request could not reach the server: no connection.
 */
public final class NoInternetException extends IOException {
}
