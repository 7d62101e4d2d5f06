package orders;

import errors.RetryableException;

/**
 * The order has no final status yet (none, or pending), so its status is asked again.
 */
public final class OrderPendingException extends RetryableException {
}
