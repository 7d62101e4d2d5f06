/*
 * Screen that hosts the car manufacturer fragment under a toolbar. onCreate sets the layout from
 * the lazily built binding and installs the toolbar as the action bar with an up button. It adds
 * the fragment only when no container fragment exists. The home button closes the screen.
 */
package by.dorrinix.advert.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.activity.BaseActivity
import app.binding.ToolbarLayoutBinding
import by.dorrinix.ab.fcm.event.AnalyticsEvent
import by.dorrinix.ab.fragment.creation_manufacturer_car.AdvertCreationCarManufacturerFragment
import by.dorrinix.ab.repository.model.Dictionary

class AdvertCreationCarManufacturerActivity : BaseActivity() {

    companion object {
        const val NO_VALUE = 0
    }

    val bindingLazy: Lazy<ToolbarLayoutBinding> = lazy(ActivityLayoutBinder(this))
    val toolbarLazy: Toolbar by lazy(CarManufacturerToolbarProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingLazy.value.layout)
        setSupportActionBar(toolbarLazy)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // On recreation the restored fragment stays, and no second copy is added on top of it.
        if (!AnalyticsEvent.fragments(this).hasContainerFragment()) {
            AnalyticsEvent.fragments(this).showFragment(
                    AdvertCreationCarManufacturerFragment().apply {
                        arguments = Bundle().apply {
                            // Copies the extra as is; if the intent lacks it, null is stored under
                            // the same key.
                            putParcelable("advert_car_manufacturer", intent.getParcelableExtra<Dictionary>("advert_car_manufacturer"))
                        }
                    })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) = when {
        item.itemId == android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)

    }

}
