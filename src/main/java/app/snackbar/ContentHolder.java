/*
 * Wraps a Snackbar so that SnackbarRecord can refer to it weakly.
 */
package app.snackbar;

public final class ContentHolder {
    public final Snackbar snackbar;

    public ContentHolder(Snackbar snackbar) {
        this.snackbar = snackbar;
    }
}
