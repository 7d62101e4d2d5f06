/*
 * Empty marker interface that declares no methods.
 */
package by.dorrinix.ab.activity.profile;

public interface ProfileMarker {
}
