/*
 * A shared function value that does nothing, for callbacks needing no action.
 */
package by.dorrinix.payment.feature.base

internal val NoOpAction: () -> Unit = {}
