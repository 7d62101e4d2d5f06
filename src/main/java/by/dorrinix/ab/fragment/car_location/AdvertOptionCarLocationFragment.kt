/*
 * Shows one level of a country, region or city location picker as a list and writes the picked
 * entry into the stored filters. onCreateView inflates the binding that the lazy view lookups
 * read, and onViewCreated wires the list to the controller. The presenter's calls switch the
 * animator between loading, error and content. onOptionChanged rebuilds the location for the
 * presenter's area, saves it and goes back.
 */
package by.dorrinix.ab.fragment.car_location

import advert.copy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.timing.InjectedFragment
import by.dorrinix.advert.R
import by.dorrinix.ab.contract.ActivityHolder
import by.dorrinix.ab.contract.TitledItem
import by.dorrinix.ab.epoxy_holders.advert.AdvertClickDispatcher
import by.dorrinix.ab.fragment.car_location.controller.AdvertOptionCarLocationController
import by.dorrinix.ab.repository.model.AdvertsOptionLocationArea
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.abtest.util.ViewFinder
import app.compat.CompatMarker
import app.widget.DividerItemDecoration as ListDividerDecoration
import moxy.presenter.InjectPresenter
import advert.AdvertsOptionLocation
import app.binding.OptionBinding

class AdvertOptionCarLocationFragment : InjectedFragment(), CarLocationView, TitledItem,
    CompatMarker {
    @InjectPresenter
    lateinit var presenter: AdvertOptionCarLocationPresenter

    /**
     * Assigned in onCreateView; any lazy read before then throws, as lateinit requires.
     */
    lateinit var binding: OptionBinding

    /**
     * Each read makes a new lazy, so the view lookups run only after onCreateView has set binding
     * and find the views of the current binding.
     */
    val recyclerViewLazy get() = lazy(BindingRecyclerViewProvider(this@AdvertOptionCarLocationFragment))
    /**
     * Each read likewise builds a new lazy around a new LocationListViewGetter, so nothing is
     * cached between reads.
     */
    val confirmButtonLazy get() = lazy(LocationListViewGetter(this@AdvertOptionCarLocationFragment)::getLocationView)
    /**
     * Lives as long as the fragment, so onViewCreated reattaches the same adapter to each new
     * list.
     */
    val controller = AdvertOptionCarLocationController<Dictionary>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OptionBinding.inflate(inflater)
        // The root is cast to ViewAnimator on every branch, so the layout must have one as its
        // root.
        return when (binding.variant) {
            0 -> binding.root as ViewAnimator
            else -> binding.root as ViewAnimator
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout manager and divider are set only while a context is attached; the adapter and
        // click listener are set regardless.
        context?.let { context ->
            recyclerViewLazy.value.layoutManager = LinearLayoutManager(context)
            recyclerViewLazy.value.addItemDecoration(ListDividerDecoration(context))
        }
        controller.setListener(this)
        recyclerViewLazy.value.adapter = controller.adapter
        confirmButtonLazy.value.setOnClickListener(AdvertClickDispatcher(this@AdvertOptionCarLocationFragment, 11))
    }

    override fun getTitle(): String {
        // With no argument, the title falls back to the country level. onOptionChanged branches on
        // presenter.area instead, so both must name the same level.
        val area = arguments?.getParcelable<AdvertsOptionLocationArea>("adverts_option_location_area")
            ?: AdvertsOptionLocationArea.COUNTRY

        return when (area) {
            AdvertsOptionLocationArea.COUNTRY -> getString(R.string.label_adverts_location_site_country)
            AdvertsOptionLocationArea.REGION -> getString(R.string.label_adverts_location_site_region)
            AdvertsOptionLocationArea.CITY -> getString(R.string.label_adverts_location_site_city)
        }
    }

    /**
     * Each view callback finds the animator by id and shows one child: progress here,
     * container_error on failure, content with data.
     */
    override fun showLoading() {
        ViewFinder(null, this, null, R.id.animator).showChild(R.id.progress)
    }

    override fun showError(error: Throwable) {
        ViewFinder(null, this, null, R.id.animator).showChild(R.id.container_error)
    }

    /**
     * Content is made visible before the controller gets the list, the parent entry and the
     * counts.
     */
    override fun showDictionaries(locationList: ArrayList<Dictionary>, counts: Map<String, Int>, parentDictionary: Dictionary?) {
        ViewFinder(null, this, null, R.id.animator).showChild(R.id.content)
        controller.setData(locationList, parentDictionary, counts)
    }

    override fun onOptionChanged(id: String, name: String?) {
        val dictionary = Dictionary(id, name)
        val storage = presenter.storage
        val filters = storage.filters
        var location = filters.location
        when (presenter.area) {
            AdvertsOptionLocationArea.COUNTRY -> {
                // Picking the stored entry again keeps the whole location, lower levels too. For
                // example, the same country keeps its region and city, while a new country drops
                // both.
                if (dictionary.id != location?.country?.id) {
                    location = AdvertsOptionLocation(dictionary, null, null)
                }
            }
            AdvertsOptionLocationArea.REGION -> {
                if (dictionary.id != location?.region?.id) {
                    location = AdvertsOptionLocation(location?.country, dictionary, null)
                }
            }
            AdvertsOptionLocationArea.CITY -> {
                if (dictionary.id != location?.city?.id) {
                    location = AdvertsOptionLocation(
                        location?.country,
                        location?.region,
                        dictionary
                    )
                }
            }
        }
        // Only location changes in the copied filters; going back runs only when the activity is
        // an ActivityHolder that returns an activity.
        storage.setFilters(filters.copy(location = location), false)
        (activity as? ActivityHolder)?.getActivity()?.popBackStackSafely()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
