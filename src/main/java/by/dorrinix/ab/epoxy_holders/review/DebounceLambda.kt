package by.dorrinix.ab.epoxy_holders.review

import java.util.concurrent.TimeUnit

/**
 * Builds a controller for the owner's input view and wires its input subject to debounced updates.
 */
class DebounceLambda(
    private val owner:  DebouncedInputHolder,
    private val parent: DebouncedInputModel
) : Function0<DebouncedInputController> {

    override fun invoke(): DebouncedInputController {
        val holder = DebouncedInputController(owner.inputView, parent.items, owner)
        val subject = holder.inputSubject.value

        // React to input only after it has been quiet for 750 ms
        subject.debounce(750L, TimeUnit.MILLISECONDS)
            .subscribe({ holder.onInputChanged(it) }, { it.printStackTrace() })

        return holder
    }
}
