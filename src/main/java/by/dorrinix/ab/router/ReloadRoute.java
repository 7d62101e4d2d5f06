/*
 * Data-free reload command, shared through one INSTANCE.
 */
package by.dorrinix.ab.router;

public final class ReloadRoute extends Route {
    public static final ReloadRoute INSTANCE = new ReloadRoute();

    public ReloadRoute() {
        super();
    }
}
