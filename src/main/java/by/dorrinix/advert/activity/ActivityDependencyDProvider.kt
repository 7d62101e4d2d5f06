/*
 * Returns the header binding's userFiltersRepository each time it is called.
 */
package by.dorrinix.advert.activity

class ActivityDependencyDProvider(private val headerController: ServiceHeaderController) :
    () -> Any {

    override fun invoke() = headerController.headerBinding.userFiltersRepository


}
