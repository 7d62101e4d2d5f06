/*
 * Empty base type for navigation commands; subclasses add any payload fields.
 */
package by.dorrinix.ab.router;

public abstract class Route {
    public Route() {
    }
}
