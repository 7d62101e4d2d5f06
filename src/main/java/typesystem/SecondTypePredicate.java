/*
 * Empty sub-interface of TypeMarker that TypeSystemContext's getLowerBound takes as its parameter.
 */
package typesystem;

public interface SecondTypePredicate extends TypeMarker {
}
