package by.dorrinix.ab.fragment.car

/**
 * Clears the engine capacity error only for non-empty text. Empty text leaves it.
 */
class EngineCapacityChangedCallback(private val fragment: AdvertCreationCarFragment) : Function4<CharSequence, Int, Int, Int, Unit> {
    override fun invoke(s: CharSequence, start: Int, before: Int, count: Int) {
        fragment.engineCapacityLayout.takeIf {
            s.toString().isNotEmpty()
        }?.setErrorState(false)
    }
}
