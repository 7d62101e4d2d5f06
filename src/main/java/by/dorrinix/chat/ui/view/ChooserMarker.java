package by.dorrinix.chat.ui.view;

/**
 * The message editor's edit listener (the direct chat screen): told when the user leaves the edit
 * of a message (the camera button while editing) or confirms it (the send button while editing).
 */
public interface ChooserMarker {

    void cancelEditMessage();

    void confirmEditMessage();
}
