/*
 * Hosts a single-choice list of countries, regions or cities, with the level taken from the
 * "advert_location_area" intent extra, and returns the picked entry to the caller. onCreate
 * inflates the binding and wires the toolbar, the retry button and the RecyclerView, then hands
 * the list adapter to a CarLocationController. The presenter drives the screen through
 * showLoading, showLocations and showError, and each of these switches the ViewAnimator to one
 * child. When a row's check state changes, onCheckChanged puts the id, the name and the area into
 * the result intent and closes the activity.
 */
package by.dorrinix.ab.activity.location_site

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.DebugBaseActivity
import app.binding.RecyclerBinding
import by.dorrinix.advert.R
import by.dorrinix.advert.activity.ClickDispatcher
import by.dorrinix.ab.activity.location_site.controller.CarLocationController
import by.dorrinix.ab.repository.model.AdvertsOptionLocationArea
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.abtest.util.ViewFinder
import errors.ErrorDisplay
import lazy.LazyValue
import marker.ItemKey
import moxy.presenter.InjectPresenter
import app.widget.DividerItemDecoration

class CarLocationActivity :
    DebugBaseActivity(),
    LocationSitesView,
    ItemKey {

    companion object {
        const val INITIAL_INDEX = 0
    }

    @InjectPresenter
    lateinit var presenter: CarLocationPresenter

    /**
     * The toolbar, recycler and retry-button providers below each read their view from this
     * binding, and setContentView uses its root.
     */
    val bindingLazy: LazyValue<RecyclerBinding> = LazyValue(ViewBindingFactory(activity = this))

    val toolbarLazy: LazyValue<Toolbar> = LazyValue(ToolbarProvider(activity = this))
    val recyclerViewLazy: LazyValue<RecyclerView> = LazyValue(RecyclerViewProvider(activity = this))
    val retryButtonLazy: LazyValue<Button> = LazyValue(RetryButtonProvider(activity = this))

    /**
     * The field is nullable because it is assigned only in onCreate; the ?. calls in the callbacks
     * do nothing while it is null.
     */
    var controller: CarLocationController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingLazy.value.root)

        // The retry button sits inside the error child, and its clicks go through ClickDispatcher
        // with this activity as target.
        retryButtonLazy.value.setOnClickListener(ClickDispatcher(this, 13))

        setSupportActionBar(toolbarLazy.value)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // The title follows locationArea, and this when covers all three areas with no else
        // branch, so adding an enum constant stops this from compiling until it gets a title.
        supportActionBar?.setTitle(
            when (locationArea) {
                AdvertsOptionLocationArea.COUNTRY -> R.string.label_adverts_location_site_country
                AdvertsOptionLocationArea.REGION -> R.string.label_adverts_location_site_region
                AdvertsOptionLocationArea.CITY -> R.string.label_adverts_location_site_city
            }
        )

        // The list is vertical and not reversed, with dividers between rows.
        recyclerViewLazy.value.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerViewLazy.value.addItemDecoration(DividerItemDecoration(this))

        controller = CarLocationController()
        recyclerViewLazy.value.adapter = controller?.adapter
        controller?.listener = this
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow, enabled above, only finishes the activity; no setResult is
        // called on this path, so the caller receives RESULT_CANCELED.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // CALLBACKS

    override fun showLocations(location: List<Dictionary>, currentValue: String?) {
        // The recycler child is made visible before the controller gets the new data.
        ViewFinder(this, null, null, R.id.animator).showChild(R.id.recycler)

        // currentValue is the code already chosen at this level, or null; the controller also
        // receives the area so it can render the rows for it.
        controller?.setLocation(location, locationArea, currentValue)
    }


    /**
     * Builds the reply: a Dictionary made from id and name under "chose_id", and the current area
     * under the same key the screen was started with, so the caller can tell which level was
     * picked.
     */
    override fun onCheckChanged(id: String, name: String?, isChecked: Boolean) {
        val location = Dictionary(id, name)
        val data = Intent()
        data.putExtra("chose_id", location)
        data.putExtra("advert_location_area", locationArea as Parcelable)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Switches to the error child, which holds the retry button, and passes the error to
     * ErrorDisplay.
     */
    override fun showError(error: Throwable) {
        ViewFinder(this, null, null, R.id.animator).showChild(R.id.error)

        ErrorDisplay.showError(this, error)
    }

    override fun showLoading() {
        ViewFinder(this, null, null, R.id.animator).showChild(R.id.progress)
    }

    /**
     * The value is read from the intent on each access; a missing extra falls back to COUNTRY, so
     * a screen started without it lists countries.
     */
    val locationArea: AdvertsOptionLocationArea
        get() = intent.getParcelableExtra("advert_location_area") ?: AdvertsOptionLocationArea.COUNTRY
}
