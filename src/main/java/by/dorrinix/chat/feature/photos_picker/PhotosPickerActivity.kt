/*
 * Lets the user check device pictures in a three-column grid. onCreate wires up the toolbar, grid
 * and done button, and on first creation asks the presenter to load pictures along with any
 * already chosen ones. The presenter answers through showProgress, showPhotos and showContent,
 * which switch the animator and refill the controller. The controller reports the checked count as
 * the subtitle and a reached limit as a toast.
 */
package by.dorrinix.chat.feature.photos_picker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ViewAnimator
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.photo.PhotoCheck
import by.dorrinix.advert.R
import by.dorrinix.ab.epoxy_holders.advert.AdvertClickDispatcher
import by.dorrinix.chat.feature.photos_picker.controller.PhotoPickerController
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter

/**
 * Picks pictures from the device for a chat or an advert: a grid of the device's pictures, at
 * most MAX_COUNT (an extra) of them checked; "done" returns them as the "photos" extra.
 */
class PhotosPickerActivity : MvpAppCompatActivity(), PhotosPickerView {

    /**
     * These are the intent extra keys. A missing MAX_COUNT means no practical limit, because the
     * controller falls back to Int.MAX_VALUE.
     */
    companion object {
        const val MAX_COUNT = "MAX_COUNT"
        const val SELECTED_PHOTOS = "SELECTED_PHOTOS"
        const val AUTHORITY = "AUTHORITY"
    }

    /** The intent that opens the picker; authority is the app's FileProvider authority. */
    fun createIntent(context: Context, authority: String?): Intent {
        // Only AUTHORITY is set here, so without further extras the picker gets the Int.MAX_VALUE
        // limit and nothing preselected.
        return Intent(context, PhotosPickerActivity::class.java).putExtra(AUTHORITY, authority)
    }

    @InjectPresenter
    lateinit var presenter: PhotosPickerPresenter

    /**
     * Built on first access, which is the adapter assignment in onCreate, after the intent can be
     * read.
     */
    val controller: PhotoPickerController by lazy {
        PhotoPickerController(
            intent.getIntExtra(MAX_COUNT, Int.MAX_VALUE),
            { count -> supportActionBar?.subtitle = getString(R.string.photos_picker_selected, count) },
            { max -> Toast.makeText(this, getString(R.string.photos_picker_max, max), Toast.LENGTH_SHORT).show() },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photos_picker)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.choose_photos)
        toolbar.setNavigationOnClickListener { finish() }

        val recycler = findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = GridLayoutManager(this, 3)
        recycler.adapter = controller.adapter
        findViewById<Button>(R.id.done_button).setOnClickListener(AdvertClickDispatcher(this, 21))

        // Loading starts only on first creation; an activity recreated from saved state does not
        // start a new load.
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            val selected = intent.getSerializableExtra(SELECTED_PHOTOS) as? List<*>
            // A missing extra gives an empty list, and elements that are not PhotoCheck are
            // dropped instead of failing a cast.
            presenter.loadPhotos(contentResolver, selected?.filterIsInstance<PhotoCheck>() ?: emptyList())
        }
    }

    override fun showPhotos(list: List<PhotoCheck>, list2: List<PhotoCheck>) {
        controller.setPhotos(list, list2)
    }

    override fun showProgress() {
        showChild(R.id.progress)
    }

    override fun showContent() {
        showChild(R.id.recycler)
    }

    private fun showChild(id: Int) {
        val animator = findViewById<ViewAnimator>(R.id.animator)
        // indexOfChild returns -1 when the view is not a direct child of the animator, so the id
        // must name one of its children.
        animator.displayedChild = animator.indexOfChild(findViewById(id))
    }
}
