/*
 * Runs the photo step of the advert and review wizards. Photos come from the camera or a system
 * picker and go to CreationPhotosPresenter through addPhotos. The presenter sends back view
 * callbacks that patch a PhotoGridAdapter by row position. The presenter owns the URI lists and
 * upload state, while the adapter keeps rows with progress and error marks keyed by position, so
 * any removal has to shift those marks. Views, pickers, permissions and a sign-in are set up as
 * the view is built, and Navigation is held only between onStart and onStop.
 */
package by.dorrinix.adverts.fragment.creation_photo

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.timing.InjectedFragment
import by.dorrinix.advert.R
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.advert.activity.AdvertCreationActivity
import by.dorrinix.advert.activity.CreationStepCallback
import by.dorrinix.ab.activity.create_review.CreateReviewStep
import by.dorrinix.ab.activity.create_review.CreateReviewActivity
import by.dorrinix.ab.activity.create_review.base.Navigation
import by.dorrinix.ab.activity.create_review.base.NavigationListener
import mode.CreateMode
import by.dorrinix.ab.databinding.FragmentAdvertCreationPhotosBinding
import by.dorrinix.chat.feature.photos_picker.PhotosPickerActivity
import by.dorrinix.ui.base.ViewHelpers
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.disposables.Disposable
import views.ViewFinder
import extensions.cameraPermissionFor
import extensions.mediaPermissionFor
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import app.util.PermissionRequester
import app.util.StoragePermissionChecker
import app.advert.options.PhotoGridAdapter
import app.advert.options.StartChatLookup
import camera.CameraCapture
import camera.PhotosPickerLauncher
import gallery.GalleryPhoto
import navigation.ActivityRouter
import app.scheduler.SchedulerProvider

/**
 * Upper bound checked before each camera shot and passed to the gallery picker as its own limit.
 */
private const val MAX_PHOTOS_COUNT = 50
class CreationPhotosFragment : InjectedFragment(), CreationPhotoView, StartChatLookup, NavigationListener {
  @InjectPresenter
  lateinit var presenter: CreationPhotosPresenter

  @Inject
  lateinit var photoStore: SchedulerProvider

  @Inject
  lateinit var accountModule: AccountModel

  @Inject
  lateinit var accountModel: AccountModel

  @Inject
  lateinit var analytics: ActivityRouter

  /**
   * Both are disposed in onDestroy, not with the view, so they outlive a view rebuild.
   */
  private var photoDisposable: Disposable? = null
  private var createDisposable: Disposable? = null

  private var filePicker: CameraCapture? = null
  /**
   * A camera shot always arrives as a one-item list, so the presenter takes camera and gallery
   * photos through the same addPhotos path.
   */
  private val filePickerCallback: (Uri) -> Unit = { uri ->
    presenter.addPhotos(listOf(uri))
  }

  private var photoPicker: PhotosPickerLauncher? = null
  private val photoPickerCallback: (List<Uri>) -> Unit = { uris ->
    presenter.addPhotos(uris)
  }

  private lateinit var photosRecycler: RecyclerView
  private lateinit var photosAcceptButton: TextView
  private lateinit var placeholderText: TextView
  private lateinit var permissionChecker: StoragePermissionChecker

  /**
   * Built in onViewCreated; once access is granted they run launchFilePicker or launchPhotoPicker.
   */
  private var cameraPermission: PermissionRequester? = null
  private var galleryPermission: PermissionRequester? = null

  var itemTouchHelper: ItemTouchHelper? = null
  /**
   * The touch helper made from this in onViewCreated is attached to photosRecycler there.
   */
  private val itemTouchCallback = FragmentRef(this)

  /**
   * Stays null if the context is missing in onViewCreated, which is why every view callback checks
   * it before touching rows.
   */
  var photosAdapter: PhotoGridAdapter? = null

  private var navigation: Navigation? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val binding = FragmentAdvertCreationPhotosBinding.inflate(inflater, container, false)

    photosRecycler = binding.recycler
    photosAcceptButton = binding.buttonAccept
    placeholderText = binding.empty.placeholderText
    binding.empty.creationFooter.buttonPickPhotoCamera.setOnClickListener { takePhotoWithPermission() }
    binding.empty.creationFooter.buttonPickPhotoSystem.setOnClickListener { pickPhotoWithPermission() }
    binding.buttonAccept.setOnClickListener { onAcceptClick() }
    // Creation and modification share one hint per wizard kind, so only advert versus review
    // changes the text.
    placeholderText.setText(
      when (advertMode) {
        CreateMode.ADVERT_CREATION -> R.string.label_commentary_advert_creation_photos
        CreateMode.ADVERT_MODIFICATION -> R.string.label_commentary_advert_creation_photos
        CreateMode.REVIEW_CREATION -> R.string.label_commentary_review_car_photos
        CreateMode.REVIEW_MODIFICATION -> R.string.label_commentary_review_car_photos
      }
    )
    return binding.root
  }

  override fun reauthenticate(photoFile: Uri) {
    val account = accountModel
    // The sign-in result reaches PhotoAuthCallback together with the photo that needed it.
    accountModule.login(requireActivity(), null, PhotoAuthCallback(this, photoFile, account))
  }

  override fun onDestroy() {
    super.onDestroy()
    // The presenter's URI list is dropped only when the activity is really closing, so a recreated
    // fragment still sees the photos it had.
    if (requireActivity().isFinishing) {
      presenter.photoUris.clear()
    }
    createDisposable?.dispose()
    photoDisposable?.dispose()
  }

  override fun onDestroyView() {
    // View-bound subscriptions are cleared before the view goes, so no callback reaches a
    // destroyed RecyclerView.
    presenter.viewDisposables.clear()
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // forceSave = false refreshes the stored list in memory without writing it to disk. Stored
    // photos are kept while the presenter holds none: an edit's photos are read into it only
    // when the sign-in callback arrives, after this.
    if (presenter.reviewsWithStats.isNotEmpty())
      presenter.photoStorage.savePhotos(presenter.reviewsWithStats, false, presenter.createMode)
  }

  override fun onSaveInstanceState(bundle: Bundle) {
    super.onSaveInstanceState(bundle)
    // Copies the adapter's order into the presenter, so a restore brings back any reordering done
    // by dragging.
    presenter.replacePhotos(photosAdapter?.photoUris ?: emptyList())
  }

  override fun showError(uri: Uri, text: String?, textRes: Int?) {
    // The message is chosen in order: non-empty text, then the resource, then the generic upload
    // error. For example, text "" with textRes null gives upload_image_error.
    val errorText = when {
      !text.isNullOrEmpty() -> text
      textRes != null -> getString(textRes)
      else -> getString(R.string.upload_image_error)
    }
    val adapter = photosAdapter
    // A URI no longer in the adapter, such as one removed while it was uploading, is ignored
    // rather than marking a wrong row.
    if (adapter != null && adapter.photos.indexOfValue(uri) >= 0) {
      val index = adapter.indexOfUri(uri)
      adapter.errors[index] = errorText
      adapter.notifyItemChanged(index)
    }
  }

  override fun onStart() {
    super.onStart()
    // Only a host that implements Navigation is subscribed; otherwise navigation stays null and
    // showNextStep does nothing for reviews.
    if (context is Navigation) {
      val navigation = context as Navigation
      this.navigation = navigation
      navigation.subscribe(this)
    }
  }

  override fun onStop() {
    super.onStop()
    navigation?.unsubscribe(this)
    navigation = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The camera writes to the file createTempImageFile made; the picker returns its photos extra.
    filePicker = CameraCapture(this) { filePickerCallback(CameraCapture.getImageUri(requireContext(), getString(R.string.authoritiesFiles))) }
    photoPicker = PhotosPickerLauncher(PhotosPickerActivity(), this) { intent ->
      photoPickerCallback((intent?.getSerializableExtra("photos") as? List<*>).orEmpty().mapNotNull { (it as? GalleryPhoto)?.uri })
    }

    context?.let { context ->
      photosRecycler.setHasFixedSize(true)
      photosRecycler.layoutManager = LinearLayoutManager(context)

      // With change animations off, the frequent notifyItemChanged calls for progress and errors
      // redraw the row without a cross-fade.
      photosRecycler.itemAnimator = DefaultItemAnimator().apply {
        supportsChangeAnimations = false
      }

      val touchHelper = ItemTouchHelper(itemTouchCallback)
      itemTouchHelper = touchHelper
      touchHelper.attachToRecyclerView(photosRecycler)

      val adapter = PhotoGridAdapter(context, this)
      photosAdapter = adapter
      photosRecycler.adapter = adapter
    }

    photosAcceptButton.setText(R.string.button_continue)

    // Only the advert wizard shows its own continue button; review modes leave moving on to the
    // host's navigation.
    when (advertMode) {

      CreateMode.ADVERT_MODIFICATION,
      CreateMode.ADVERT_CREATION -> ViewHelpers.show(photosAcceptButton)

      CreateMode.REVIEW_MODIFICATION,
      CreateMode.REVIEW_CREATION
      -> ViewHelpers.hide(photosAcceptButton)
    }

    val account = accountModel
    // Signed in, the stored photos of this mode are shown again (CreationStepCallback kind 1).
    accountModule.login(requireActivity(), savedInstanceState, CreationStepCallback(this, account, 1))

    cameraPermission = cameraPermissionFor(
      this,
      { launchFilePicker() },
      getString(R.string.label_permission_take_photo)
    )
    galleryPermission = mediaPermissionFor(
      requireContext(),
      this,
      { launchPhotoPicker() },
      getString(R.string.label_permission_photos),
      null
    )
    permissionChecker = StoragePermissionChecker(requireContext())
  }

  override fun hideError(uri: Uri) {
    val adapter = photosAdapter
    if (adapter != null && adapter.photos.indexOfValue(uri) >= 0) {
      val index = adapter.indexOfUri(uri)
      // The error is keyed by position, so it is removed by the index looked up from the URI.
      adapter.errors.remove(index)
      adapter.notifyItemChanged(index)
    }
  }

  override fun showEmptyState() {
    ViewFinder.animatorSwitcher(R.id.animator, this).showChild(R.id.container_empty)
  }

  override fun showDefaultState() {
    ViewFinder.animatorSwitcher(R.id.animator, this).showChild(R.id.content)
  }

  override fun showProgress(uri: Uri) {
    val adapter = photosAdapter
    if (adapter != null && adapter.photos.indexOfValue(uri) >= 0) {
      val index = adapter.indexOfUri(uri)
      adapter.progressPositions.add(index)
      adapter.notifyItemChanged(index)
    }
  }

  override fun showAppending(photoFiles: ArrayList<Uri>) {
    photosRecycler.apply {
      // Cached row views are dropped so that rows shifted by the append are bound again from
      // scratch.
      recycledViewPool.clear()
    }
    val adapter = photosAdapter ?: return
    // The index where new photos start is the row count without the add-button rows. For example,
    // 4 rows with 1 add button and 2 new photos means inserting 2 rows at 3.
    val previousLastPhotoIndex = adapter.itemCount - adapter.addButtonPositions.size
    val appendedList = ArrayList<Uri>().apply {
      addAll(adapter.photoUris)
      addAll(photoFiles)
    }
    adapter.setPhotos(appendedList)
    // When there were no photos, the whole list is redrawn instead of being inserted into.
    if (previousLastPhotoIndex == 0) {
      adapter.notifyDataSetChanged()
    } else {
      adapter.notifyItemRangeInserted(previousLastPhotoIndex, photoFiles.size)
    }
  }

  fun pickPhotoWithPermission() {
    if (permissionChecker.hasMediaPermission()) {
      launchPhotoPicker()
    } else {
      galleryPermission?.requestPermission(requireActivity())
    }
  }

  fun takePhotoWithPermission() {
    // Below API 23 camera access is granted at install, so the camera opens without asking.
    val isPreMarshmallow = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
    val isPermissionGranted = ContextCompat.checkSelfPermission(permissionChecker.context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    if (!isPreMarshmallow && !isPermissionGranted) {
      cameraPermission?.requestPermission(requireActivity())
    } else {
      launchFilePicker()
    }
  }

  override fun showRemoving(photoFiles: ArrayList<Uri>, removedPhotoUri: Uri) {
    val adapter = photosAdapter ?: return
    val removedPhotoIndex = adapter.indexOfUri(removedPhotoUri)

    // A URI the adapter does not hold (index -1) leaves rows and marks untouched.
    if (removedPhotoIndex != -1) {
      adapter.photos.remove(removedPhotoIndex)

      // Positions after the removed photo move one step back
      val progressPositions = adapter.progressPositions
      // The loop walks a copy because the set itself is changed inside it.
      val previousProgressPositions = HashSet(progressPositions)
      progressPositions.remove(removedPhotoIndex)
      for (position in previousProgressPositions) {
        if (position > removedPhotoIndex) {
          progressPositions.add(position - 1)
          progressPositions.remove(position)
        }
      }

      val errorMessages = adapter.errors
      // Same shift for error texts, walking a copy of the keys while the map is edited.
      val previousErrorMessages = HashMap(errorMessages)
      errorMessages.remove(removedPhotoIndex)
      for (position in previousErrorMessages.keys) {
        if (position > removedPhotoIndex) {
          errorMessages[position - 1] = errorMessages[position]
          errorMessages.remove(position)
        }
      }

      adapter.setPhotos(photoFiles)
      adapter.notifyItemRemoved(removedPhotoIndex)

      // The row at the position equal to the header count is redrawn as well, but only while
      // photos remain.
      if (photoFiles.isNotEmpty()) {
        adapter.notifyItemChanged(adapter.headerPositions.size)
      }
    }
  }

  override fun hideProgress(uri: Uri) {
    val adapter = photosAdapter
    if (adapter != null && adapter.photos.indexOfValue(uri) >= 0) {
      val index = adapter.indexOfUri(uri)
      adapter.progressPositions.remove(index)
      adapter.notifyItemChanged(index)
    }
  }

  override fun showNextStep() {
    if (advertMode == CreateMode.ADVERT_CREATION || advertMode == CreateMode.ADVERT_MODIFICATION) {
      // The advert wizard keeps the photos in the adapter's order and goes on to the car step,
      // for the result (38) that the last step ends with.
      presenter.replacePhotos(photosAdapter?.photoUris ?: emptyList())
      // Saving with forceSave true writes the list so the next activity can read it.
      presenter.photoStorage.savePhotos(presenter.reviewsWithStats, true, presenter.createMode)
      requireActivity().startActivityForResult(AdvertCreationActivity.createIntent(requireActivity(), "car", advertMode), 38)
      return
    }
    val navigation = navigation ?: return
    // A review host is assumed to be CreateReviewActivity; another Navigation type fails this
    // cast.
    val reviewPresenter = (navigation as CreateReviewActivity).presenter
    // The step is picked by ordinal: 0 moves to PHOTOS, 1 to REVIEW, and any other step stays put.
    val nextStep = when (reviewPresenter.currentStep.ordinal) {
      0 -> CreateReviewStep.PHOTOS
      1 -> CreateReviewStep.REVIEW
      else -> null
    }
    if (nextStep != null) {
      reviewPresenter.navigateToStep(nextStep, true, true)
    }
  }

  override fun onAcceptClick() {
    val presenter = presenter
    // Running uploads are checked before an empty list, so a list whose only photo is still
    // uploading reports the progress error.
    when {
      presenter.uploadingUris.isNotEmpty() ->
        presenter.viewState.showSnackError(R.string.message_error_advert_creation_photos_progress)
      presenter.photoUris.isEmpty() ->
        presenter.viewState.showSnackError(R.string.message_error_car_review_photos)
      else -> {
        presenter.logCreateStep()
        presenter.viewState.showNextStep()
      }
    }
  }

  fun launchFilePicker() {
      // At 50 or more photos the camera is not opened and a snackbar shows the limit.
      if (presenter.photoUris.size >= MAX_PHOTOS_COUNT) {
          val errorMessage = resources.getString(R.string.message_error_advert_creation_max_size, MAX_PHOTOS_COUNT)
          view?.let { view ->
              Snackbar.make(view, errorMessage, Snackbar.LENGTH_LONG).show()
          }
      } else {
          context?.let {
            // The temp file has to exist before the capture intent that points the camera at it is
            // built.
            CameraCapture.createTempImageFile(it)
            filePicker?.launcher?.launch(CameraCapture.createCaptureIntent(it, getString(R.string.authoritiesFiles)))
          }
      }
  }

  fun launchPhotoPicker() {
    // The picker gets the full limit of 50, regardless of how many photos are already chosen.
    photoPicker?.let { it.launcher.launch(it.host.createIntent(requireContext(), getString(R.string.authoritiesFiles)).putExtra(PhotosPickerActivity.MAX_COUNT, MAX_PHOTOS_COUNT)) }
  }

  override fun showSnackError(messageId: Int) {
    view?.let { view ->
      val message = view.resources.getText(messageId)
      Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }
  }

  /**
   * Marks from the presenter are keyed by URI and are turned into row positions here. Rows are not
   * notified, so they show the marks on their next bind.
   */
  override fun change(photoFilesError: HashMap<Uri, String>, photoFilesProgress: HashSet<Uri>) {
    val adapter = photosAdapter ?: return

    photoFilesError.forEach {
      adapter.errors[adapter.indexOfUri(it.key)] = it.value
    }

    photoFilesProgress.forEach {
      adapter.progressPositions.add(adapter.indexOfUri(it))
    }
  }

  val advertMode: CreateMode
    get() = arguments?.getSerializable("advert_mode") as CreateMode
}
