/*
 * Command holding a target list position; a boxed Integer, so null is allowed.
 */
package by.dorrinix.ab.router;

public final class ScrollToPositionRoute extends Route {
    public final Integer position;

    public ScrollToPositionRoute(Integer num) {
        super();
        this.position = num;
    }
}
