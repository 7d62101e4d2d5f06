/*
 * Navigation command holding a page number, which may be null.
 */
package by.dorrinix.ab.router;

public final class PageNumberRoute extends Route {
    public final Integer pageNumber;

    public PageNumberRoute(Integer num) {
        super();
        this.pageNumber = num;
    }
}
