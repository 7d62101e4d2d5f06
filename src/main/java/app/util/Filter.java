/*
 * Interface with accept, which returns a boolean for an object, and peek, which returns an object.
 */
package app.util;

public interface Filter {
    boolean accept(Object obj);

    Object peek();
}
