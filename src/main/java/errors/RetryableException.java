package errors;

/**
 * A failure that is worth trying again later: PaymentInteractor2 waits and repeats the request
 * while it sees one.
 */
public class RetryableException extends RuntimeException {
}
