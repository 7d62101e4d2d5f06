/*
 * Shows a full-screen, swipeable gallery of the images passed in the launching intent. onCreate
 * hides the system bars and sets the toolbar as the action bar. It fills the pager from the
 * "images" extra and opens it at the "position" extra, then writes the progress label. It also
 * registers a page-change listener, which onDestroy removes. The system UI visibility callback
 * keeps navigationHidden in step with the navigation-hidden flag.
 */
package by.dorrinix.chat.feature.gallery

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import by.dorrinix.advert.R
import by.dorrinix.advert.activity.PhotosPageListener
import by.dorrinix.ab.activity.reviews_filter.FilterClickListener
import by.dorrinix.chat.feature.gallery.adapter.GalleryItemMarker
import by.dorrinix.chat.feature.gallery.adapter.GalleryPagerAdapter
import by.dorrinix.chat.ui.viewpager.ViewPager
import chat.ChatLayoutHolder
import compat.ActivityRef
import app.util.ViewAnimations

class GalleryActivity :
    ActivityRef(),
    View.OnSystemUiVisibilityChangeListener,
    GalleryItemMarker {

    private val binding: ChatLayoutHolder by lazy {
        ChatLayoutHolder.inflate(layoutInflater)
    }

    /**
     * pagerLazy and pagerSecondaryLazy both read binding.viewPager, so they resolve to the same
     * view.
     */
    private val pagerLazy = lazy { binding.viewPager }

    private val toolbarLazy = lazy { binding.toolbar }

    private val textPhotosLazy = lazy<TextView> { binding.textView }

    /**
     * Rewritten on every system UI visibility change; JvmField exposes it to Java as a plain
     * field.
     */
    @JvmField
    var navigationHidden = false

    val pager: ViewPager
        get() = pagerLazy.value

    val toolbar: Toolbar
        get() = toolbarLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // For rootView to go behind the navigation bar
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE
            )
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, FilterClickListener<Any>(this, 21))
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
        setSupportActionBar(toolbar)

        // Not null here because setSupportActionBar ran just above.
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(false)

        val images = intent.getStringArrayListExtra("images")
        // A missing "images" extra gives an empty adapter, so the progress label then gets a count
        // of 0.
        pager.adapter = GalleryPagerAdapter(this, images ?: emptyList<String>()).apply {
            tapListener = this@GalleryActivity
        }
        // Without a "position" extra the pager opens at DEFAULT_INDEX, the first image.
        pager.currentItem = intent.getIntExtra("position", DEFAULT_INDEX)
        updateProgressText()

        window.decorView.setOnSystemUiVisibilityChangeListener(this)

        ViewAnimations.toggleFade(toolbar, true)
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE
            )
        pagerSecondaryLazy.value.addOnPageChangeListener(pageChangeListener)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Same view as pager; this removes the listener added in onCreate.
        pagerSecondaryLazy.value.removeOnPageChangeListener(pageChangeListener)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the activity, but the superclass result is still returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSystemUiVisibilityChange(visibility: Int) {
        // True only when the HIDE_NAVIGATION bit is set in visibility; the other flags do not
        // affect it.
        navigationHidden =
            (visibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * Although it is declared after onCreate, it is initialised with the other properties at
     * construction, so it is ready when onCreate runs.
     */
    private val pagerSecondaryLazy = lazy { binding.viewPager }

    fun updateProgressText() {
        // The page number is 1-based: currentItem 2 with a 5-page adapter passes 3 and 5 to the
        // format string. With no adapter the count argument is null.
        textPhotosLazy.value.text = getString(R.string.label_advert_photos_progress, pager.currentItem + 1, pager.adapter?.count)
    }

    /**
     * A single instance is created at construction; removal in onDestroy works because it is the
     * same object that onCreate added.
     */
    private val pageChangeListener = PhotosPageListener(this, 3)

    companion object {

        private const val DEFAULT_INDEX = 0
    }
}
