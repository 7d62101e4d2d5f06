/*
 * A bottom panel for choosing photos in a chat, built in code. It stacks a 1dp divider, a 124dp
 * horizontal list driven by GalleryController, and a 48dp header. The header holds a title bar
 * with a collapse arrow, and on top of it a selection bar with close, count and check. The panel
 * receives the controller's callbacks as its GalleryListener: tiles launch camera capture or the
 * photos picker, and selection changes switch the header between its two layers. Expanding and
 * collapsing run circular animations through one shared expandAnimator, and loadImages subscribes
 * to media changes once attached to a window.
 */
package by.dorrinix.chat.ui.view

import android.animation.Animator
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageView
import app.reviews.StreamStep
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.advert.R
import by.dorrinix.chat.ChatController
import by.dorrinix.chat.feature.gallery.controller.GalleryController
import camera.CameraCapture
import camera.PhotosPickerLauncher
import by.dorrinix.ui.base.ViewHelpers
import gallery.GalleryListener
import gallery.GalleryItemDecoration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import observer.MediaContentObserver
import app.util.PermissionRequester
import app.util.PhoneBookSync
import app.util.StoragePermissionChecker
import app.util.ViewAnimations
import util.dpToPixels

class GalleryChooser(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0), GalleryListener {
    /**
     * Assigned in onAttachedToWindow, so loadImages must not run before the view is first
     * attached.
     */
    lateinit var permissionChecker: StoragePermissionChecker
    @JvmField
    var listener: PhotoSelectionListener? = null
    var imagesPermission: PermissionRequester? = null
    var photosPermission: PermissionRequester? = null
    var cameraPermission: PermissionRequester? = null
    // A permission request left pending when the screen was paused, replayed on resume.
    var isPermissionRequested = false
    var pendingPermissionRequest: androidx.activity.result.ActivityResultLauncher<Void?>? = null
    /**
     * The media-change subscription from loadImages. Each call replaces it, and detaching disposes
     * it.
     */
    private var loadDisposable: Disposable? = null

    @JvmField
    var attachDisposable: Disposable? = null
    @JvmField
    var detachDisposable: Disposable? = null

    @JvmField
    internal val galleryController: GalleryController
    private val recyclerView: RecyclerView
    @JvmField
    val imagesControllerContainer: FrameLayout
    @JvmField
    var expandAnimator: Animator? = null
    @JvmField
    var isExpanded = false
    /**
     * Resource id of the theme's selectableItemBackground, or 0 if the theme does not define it.
     * Used as the ripple behind the three icon buttons.
     */
    private val selectableBackground: Int
    @JvmField
    var imagesLauncher: CameraCapture? = null
    @JvmField
    var photosPickerLauncher: PhotosPickerLauncher? = null
    private val chooseText: TextView
    private val onCloseClick: ShareIntentHandler
    private val onCheckClick: ShareIntentHandler
    @JvmField
    var authority: String? = null

    fun setAuthority(authority: String) {
        this.authority = authority
    }

    fun setListener(listener: PhotoSelectionListener) {
        this.listener = listener
    }

    /** The camera tile takes a photo. */
    override fun onCameraClick() {
        openGallery()
    }

    /** The gallery tile opens the photos picker. */
    override fun onGalleryClick() {
        openPhotosPicker()
    }

    /**
     * Shows the limit reported by the controller in a short toast, using it as the format argument
     * of photos_picker_max.
     */
    override fun notifyMaxSelectedCount(maxSelected: Int) {
        Toast.makeText(context, context.getString(R.string.photos_picker_max, maxSelected), Toast.LENGTH_SHORT).show()
    }

    /** With photos chosen the header shows their count with the close and check buttons. */
    override fun onSelectedPhotoChange(selectedCount: Int) {
        if (selectedCount > 0) {
            chooseText.text = context.getString(R.string.photos_picker_selected, selectedCount)
            ViewHelpers.show(imagesControllerContainer)
        } else {
            // A count of zero animates the selection bar away through hideImages, which shows the
            // plain title bar again.
            hideImages()
        }
    }

    init {
        setBackgroundResource(R.color.white_primary)
        // Resolves the platform selectableItemBackground attribute from the theme. The TypedArray
        // is recycled right after the id is read.
        val array = context.obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackground))
        selectableBackground = array.getResourceId(0, 0)
        array.recycle()
        orientation = VERTICAL

        val divider = View(context)
        var params: LayoutParams = generateDefaultLayoutParams()
        params.height = dpToPixels(1f)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        divider.layoutParams = params

        divider.setBackgroundResource(R.color.pale_grey)
        addView(divider)

        recyclerView = RecyclerView(context)
        params = generateDefaultLayoutParams()
        params.height = dpToPixels(124f)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        recyclerView.layoutParams = params
        addView(recyclerView)

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL

        // The controller must exist before its adapter is given to the recycler a few lines below.
        galleryController = GalleryController(10)
        galleryController.setListener(this)

        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(GalleryItemDecoration())
        recyclerView.adapter = galleryController.adapter

        val header = FrameLayout(context)
        params = generateDefaultLayoutParams()
        params.height = dpToPixels(48f)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        header.layoutParams = params

        val headerContainer = FrameLayout(context)
        params = generateDefaultLayoutParams()
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        headerContainer.layoutParams = params
        headerContainer.setBackgroundResource(R.color.clear_blue)
        headerContainer.isClickable = true
        val chooseTextView: TextView = TextView(context)
        // The setTextAppearance(int) overload needs API 23 (M). Older devices use the deprecated
        // overload that takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            chooseTextView.setTextAppearance(R.style.DarkBody2Primary)
        } else {
            // This branch runs only on devices below API 23.
            @Suppress("DEPRECATION") chooseTextView.setTextAppearance(context, R.style.DarkBody2Primary)
        }
        var chooseParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        chooseParams.gravity = Gravity.CENTER
        chooseTextView.layoutParams = chooseParams
        chooseTextView.setSingleLine()
        chooseTextView.setText(R.string.choose_photos)
        headerContainer.addView(chooseTextView)

        val size = dpToPixels(48f)
        val expand = AppCompatImageView(context)
        chooseParams = FrameLayout.LayoutParams(size, size)
        chooseParams.gravity = Gravity.CENTER_VERTICAL or Gravity.END
        expand.layoutParams = chooseParams
        expand.scaleType = ImageView.ScaleType.CENTER
        expand.setImageResource(R.drawable.ic_arrow_down)
        expand.setBackgroundResource(selectableBackground)
        // The arrow collapses the panel. tryCollapse does nothing if the panel is not expanded.
        expand.setOnClickListener {
            tryCollapse()
        }
        headerContainer.addView(expand)
        header.addView(headerContainer)

        // This layer is added to the header after headerContainer. Because a FrameLayout draws
        // later children on top, the layer covers the title bar while visible. It starts hidden
        // until a photo is selected.
        imagesControllerContainer = FrameLayout(context)
        ViewHelpers.hide(imagesControllerContainer)
        imagesControllerContainer.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        imagesControllerContainer.setBackgroundResource(R.color.green_a700)

        val close = AppCompatImageView(context)
        chooseParams = FrameLayout.LayoutParams(size, size)
        chooseParams.gravity = Gravity.CENTER_VERTICAL
        close.layoutParams = chooseParams
        close.scaleType = ImageView.ScaleType.CENTER
        close.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_close_white, null))
        close.setBackgroundResource(selectableBackground)
        // These lambdas read onCloseClick and onCheckClick only when clicked. By then the end of
        // init has assigned both.
        close.setOnClickListener {
            hideImages()
            onCloseClick()
        }
        imagesControllerContainer.addView(close)

        chooseText = TextView(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            chooseText.setTextAppearance(R.style.DarkBody2Primary)
        } else {
            @Suppress("DEPRECATION") chooseText.setTextAppearance(context, R.style.DarkBody2Primary)
        }
        chooseParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        chooseParams.gravity = Gravity.CENTER
        chooseText.layoutParams = chooseParams
        chooseText.setSingleLine()
        imagesControllerContainer.addView(chooseText)

        val check = AppCompatImageView(context)
        chooseParams = FrameLayout.LayoutParams(size, size)
        chooseParams.gravity = Gravity.CENTER_VERTICAL or Gravity.END
        check.layoutParams = chooseParams
        check.scaleType = ImageView.ScaleType.CENTER
        check.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_check_white, null))
        check.setBackgroundResource(selectableBackground)
        check.setOnClickListener {
            hideImages()
            onCheckClick()
        }
        imagesControllerContainer.addView(check)

        header.addView(imagesControllerContainer)
        addView(header)

        // The whole panel starts hidden; expand reveals it.
        ViewHelpers.hide(this)
        // The 0 and 1 request types are stored, but invoke ignores them, so both handlers call
        // loadImages.
        onCloseClick = ShareIntentHandler(this, context, 0)
        onCheckClick = ShareIntentHandler(this, context, 1)
    }

    fun loadImages() {
        // Without media permission nothing happens, and any earlier subscription stays active.
        if (permissionChecker.hasMediaPermission()) {
            loadDisposable?.dispose()
            // Before the first attach contentObserver is null, so the let block is skipped and
            // loadDisposable becomes null.
            loadDisposable = contentObserver?.let { contentObserver ->
                // The media observer is registered only once for all instances
                if (!PhoneBookSync.syncing) {
                    contentObserver.context.contentResolver.registerContentObserver(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        false,
                        MediaContentObserver(contentObserver)
                    )
                    PhoneBookSync.syncing = true
                }
                // Calls refresh only when PhoneBookSync holds no cached contacts yet.
                if (PhoneBookSync.cachedContacts == null) {
                    contentObserver.refresh()
                }
                // Each change is mapped on an io thread and handed to PhotoListConsumer on the
                // main thread. Errors go to ERROR_LOGGER_1. If changeRelay is null, the chain
                // yields null and nothing is subscribed.
                PhoneBookSync.changeRelay
                    ?.map(StreamStep(this, 17))
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(PhotoListConsumer(this, 1), ErrorLogger.ERROR_LOGGER_1)
            }
        }
    }

    private var contentObserver: PhoneBookSync? = null

    /**
     * Returns true only if a collapse was posted, so a caller such as a back handler can tell
     * whether the press was used. isExpanded is cleared only when the posted runnable runs.
     */
    fun tryCollapse(): Boolean {
        var result = false
        if (isExpanded) {
            post(AnimationRunnable(this, 0))
            result = true
        }
        return result
    }

    fun hideImages() {
        // Skips the animation when the selection bar is already GONE.
        if (imagesControllerContainer.visibility != GONE) {
            imagesControllerContainer.post(AnimationRunnable(this, 2))
        }
    }

    fun openGallery() {
        // Throws IllegalStateException when no authority was set. The check runs before the
        // context and launcher checks.
        authority ?: throw IllegalStateException("Authority can not be null")
        // Does nothing when the context is not a ComponentActivity or when no imagesLauncher is
        // set.
        if (context is ComponentActivity) {
            val activity = context as ComponentActivity
            imagesLauncher?.let { launcher ->
                CameraCapture.createTempImageFile(activity)
                val intent = CameraCapture.createCaptureIntent(activity, authority!!)
                launcher.launcher.launch(intent)
            }
        }
    }

    fun expand() {
        // Runs only when collapsed, so repeated calls do not restart the animation.
        if (!isExpanded) {
            isExpanded = true
            // end() moves any running animation to its final state before the new one starts.
            expandAnimator?.end()
            expandAnimator = null
            // Passes the screen width, 172dp and the screen width as a float to circularHide. The
            // collapse in AnimationRunnable passes the same values to circularReveal.
            expandAnimator = ViewAnimations.circularHide(
                this,
                resources.displayMetrics.widthPixels,
                dpToPixels(172f),
                resources.displayMetrics.widthPixels.toFloat()
            )
            expandAnimator!!.start()
        }
    }

    fun openPhotosPicker() {
        if (context is ComponentActivity) {
            photosPickerLauncher?.let { launcher ->
                val config = ChatController.getConfig()
                val intent = launcher.host.createIntent(context, config.contentTitle)
                launcher.launcher.launch(intent)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new permission checker and observer are created on every attach. Both are fields that
        // loadImages reads.
        permissionChecker = StoragePermissionChecker(context)
        contentObserver = PhoneBookSync(context, Dispatchers.IO)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the animator reference without ending it, then disposes all three subscriptions.
        expandAnimator = null
        loadDisposable?.dispose()
        attachDisposable?.dispose()
        detachDisposable?.dispose()
    }

    /**
     * Runs on a later frame through post. Type 0 collapses the panel and clears isExpanded; type 2
     * animates the selection bar. Any other value does nothing.
     */
    private inner class AnimationRunnable internal constructor(
        private val view: GalleryChooser,
        private val requestType: Int
    ) : Runnable {
        override fun run() {
            view.run {
                when (requestType) {
                    0 -> {
                        isExpanded = false
                        expandAnimator?.end()
                        expandAnimator = null
                        expandAnimator = ViewAnimations.circularReveal(
                            this,
                            resources.displayMetrics.widthPixels,
                            dpToPixels(172f),
                            resources.displayMetrics.widthPixels.toFloat()
                        )
                        expandAnimator!!.start()
                    }
                    2 -> {
                        expandAnimator?.end()
                        expandAnimator = null
                        expandAnimator = ViewAnimations.circularReveal(
                            imagesControllerContainer,
                            resources.displayMetrics.widthPixels,
                            0,
                            dpToPixels(48f).toFloat()
                        )
                        expandAnimator!!.start()
                    }
                }
            }
        }
    }

    /**
     * A callable wrapper for the close and check buttons. invoke ignores requestType and context
     * and simply reloads images through loadImages.
     */
    private inner class ShareIntentHandler internal constructor(
        private val view: GalleryChooser,
        private val context: Context,
        private val requestType: Int
    ) {

        operator fun invoke() {
            view.loadImages()
        }
    }
}
