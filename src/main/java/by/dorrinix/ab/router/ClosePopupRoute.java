/*
 * Data-free command whose shared INSTANCE, built once in the static block, the router presenter
 * shows after saving filters.
 */
package by.dorrinix.ab.router;

public final class ClosePopupRoute extends Route {
    public static final ClosePopupRoute INSTANCE;

    static {
        ClosePopupRoute closePopupRoute;
        closePopupRoute = new ClosePopupRoute();
        INSTANCE = closePopupRoute;
    }

    public ClosePopupRoute() {
        super();
    }
}
