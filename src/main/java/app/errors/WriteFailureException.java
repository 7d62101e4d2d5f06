/*
 * Checked I/O failure with no message, marking a failed write.
 */
package app.errors;

import java.io.IOException;

public final class WriteFailureException extends IOException {
}
