/*
 * Data-free navigation command, exposed as one shared instance.
 */
package by.dorrinix.ab.router;

public final class BackRoute extends Route {
    public static final BackRoute INSTANCE = new BackRoute();

    public BackRoute() {
        super();
    }
}
