/*
 * Empty marker interface; it carries no methods, only type identity.
 */
package by.dorrinix.chat.feature.dialog;

public interface DialogMarker {
}
