package app.ui;

/**
 * Where the list that drives the extended button is in its scroll: idle, dragged or settling.
 */
public enum ScrollState {
    NONE,
    DRAGGING,
    SETTLING
}
