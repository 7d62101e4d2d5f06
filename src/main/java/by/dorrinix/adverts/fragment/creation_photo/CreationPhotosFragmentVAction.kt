/*
 * Callable that, when invoked, makes the held photos fragment launch its photo picker.
 */
package by.dorrinix.adverts.fragment.creation_photo

class CreationPhotosFragmentVAction(
    private val creationPhotosFragment: CreationPhotosFragment
) : () -> Unit {
    override fun invoke() {
        creationPhotosFragment.launchPhotoPicker()
    }
}
