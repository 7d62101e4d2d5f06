/*
 * Callable that, when invoked, makes the held photos fragment launch its file picker.
 */
package by.dorrinix.adverts.fragment.creation_photo

class CreationPhotosFragmentUAction(
    private val creationPhotosFragment: CreationPhotosFragment
) : () -> Unit {
    override fun invoke() {
        creationPhotosFragment.launchFilePicker()
    }
}
