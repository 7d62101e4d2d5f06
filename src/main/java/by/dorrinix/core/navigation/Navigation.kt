package by.dorrinix.core.navigation

/**
 * Implemented by the application that hosts the screens reached from the navigation drawer; the
 * service chats screen checks its application for it.
 */
interface Navigation
