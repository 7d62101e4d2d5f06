package by.dorrinix.authentication

/**
 * No account of the app's type is signed in.
 */
class NoAccountException : Exception()
