/*
 * Creates a new NoOpCallback each time it is invoked, so it can serve as a factory or lazy
 * initializer.
 */
package app.adverts.data

import by.dorrinix.abtest.util.NoOpCallback

object TransformerSupplier : () -> NoOpCallback {
    override fun invoke() = NoOpCallback()
}
