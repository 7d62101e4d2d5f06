package by.dorrinix.chat.ui.view

/**
 * What [RecyclerScrollButton.setListener] takes; the button tells it nothing yet.
 */
interface ScrollButtonListener
