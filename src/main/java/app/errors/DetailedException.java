/*
 * Checked exception holding a detail text and an attempt count; its own message stays null.
 */
package app.errors;

public final class DetailedException extends Exception {
    private final int attempts;
    private final String details;

    /**
     * Nothing reaches Exception's message, so getMessage returns null; read getDetails instead.
     */
    public DetailedException(String details, int attempts) {
        this.details = details;
        this.attempts = attempts;
    }

    public final String getDetails() {
        return this.details;
    }
}
