/*
 * Text-change callback: when the new text is non-empty, it sets the odometer amount layout's error
 * state to false. Empty text leaves that state as it was.
 */
package by.dorrinix.ab.fragment.car

class OdometerAmountTextListener(private val fragment: AdvertCreationCarFragment) : Function4<CharSequence, Int, Int, Int, Unit> {

    override fun invoke(s: CharSequence, start: Int, before: Int, count: Int) {
        fragment.odometerAmountLayout.takeIf {
            s.toString().isNotEmpty()
        }?.setErrorState(false)
    }
}
