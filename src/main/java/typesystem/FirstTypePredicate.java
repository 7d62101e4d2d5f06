/*
 * Empty sub-interface of TypeMarker that TypeSystemContext uses as a parameter type.
 */
package typesystem;

public interface FirstTypePredicate extends TypeMarker {
}
