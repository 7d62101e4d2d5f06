/*
 * Empty marker interface with no methods; implementing it only adds the type.
 */
package by.dorrinix.chat.ui.view;

public interface ChatViewMarker {
}
