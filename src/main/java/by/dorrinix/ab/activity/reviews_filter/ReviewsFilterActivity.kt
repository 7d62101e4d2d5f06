/*
 * Runs the reviews filter screen. It shows how many reviews match, a retry button, a clear button,
 * and one container that swaps between filter pages. The Moxy-injected presenter drives it through
 * the view callbacks: switching the animator's children, swapping the count text for a spinner,
 * rewriting the count, and choosing which filter fragment goes into the container. Each fragment
 * gets its arguments in a Bundle under the keys in the companion object. The main page replaces
 * the container without a back-stack entry, while every other page is pushed, so back and close
 * pop to the previous page before finishing.
 */
package by.dorrinix.ab.activity.reviews_filter

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.appcompat.widget.Toolbar
import app.activity.DebugBaseActivity
import navigation.ActivityRouter
import app.errors.showToast
import app.events.ReviewsTab
import app.util.pluralWithDefaults
import app.views.hide
import app.views.hideKeyboard
import app.views.makeInvisible
import app.views.makeVisible
import app.views.show
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.reviews_filter.array.ReviewsFilterArrayFragment
import by.dorrinix.ab.activity.reviews_filter.array.depend.ReviewsFilterArrayDependFragment
import by.dorrinix.ab.activity.reviews_filter.array.search.ReviewsFilterArraySearchFragment
import by.dorrinix.ab.activity.reviews_filter.`object`.ReviewsFilterObjectFragment
import by.dorrinix.ab.activity.reviews_filter.options_list.ReviewsFilterOptionFragment
import by.dorrinix.ab.activity.reviews_filter.order.ReviewsFilterOrderFragment
import by.dorrinix.ab.databinding.ActivityReviewsFilterBinding
import by.dorrinix.abtest.util.ViewFinder
import moxy.presenter.InjectPresenter

class ReviewsFilterActivity : DebugBaseActivity(), ReviewsFilterView {

	@InjectPresenter
	lateinit var presenter: ReviewsFilterPresenter

	lateinit var presenterProvider : ActivityRouter

	/**
	 * Inflated on first access, which is the setContentView call in onCreate, so every lazy view
	 * below resolves from that same inflated tree.
	 */
	private val binding by lazy {
		ActivityReviewsFilterBinding.inflate(layoutInflater)
	}

	private val toolbar by lazy { binding.toolbar.toolbarContent as Toolbar }

	/**
	 * Falls back to 0 when the launching intent has no extra under TOTAL. It only feeds the first
	 * label; later counts arrive through showTotal.
	 */
	private val total by lazy {
		intent.getIntExtra(TOTAL, 0)
	}

	private val reviewsCount by lazy { binding.reviewsCount }

	/**
	 * The retry button inside the error layout. A click reloads schemas and counts, and on success
	 * the main page is shown again.
	 */
	private val applyButton by lazy { binding.error.retryButton }

	private val clearButton by lazy { binding.buttonClear }

	private val divider by lazy { binding.divider }

	private val progressCount by lazy { binding.countProgress }

	override fun onCreate(savedInstanceState : Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(binding.root)

		with(toolbar) {
			setNavigationIcon(R.drawable.ic_close)
			setTitle(R.string.title_adverts_options)
		}

		setSupportActionBar(toolbar)

		supportActionBar?.setDisplayHomeAsUpEnabled(true)

		// The same four plural strings are used in showTotal, so the initial and updated labels
		// stay in one format.
		reviewsCount.text = pluralWithDefaults(
			total,
			R.string.show_review_one,
			R.string.show_review_two,
			R.string.show_review_five,
			R.string.show_review_zero
		)

		applyButton.setOnClickListener { presenter.loadReviewsSchemas() }

		// Tapping the count closes the screen the same way as the home icon does.
		reviewsCount.setOnClickListener { closeScreen() }

		// Clears the store directly; this screen does not refresh its own views at this point.
		clearButton.setOnClickListener { presenter.filterStorage.clear() }
	}

	override fun onOptionsItemSelected(menuItem : MenuItem) : Boolean {
		// The navigation icon, set to a close icon above, arrives as android.R.id.home. It is
		// consumed here by returning true.
		if (menuItem.itemId == android.R.id.home) {
			closeScreen()

			return true
		}

		return super.onOptionsItemSelected(menuItem)
	}

	override fun showContent() {
		ViewFinder(this, null, null, R.id.animator).showChild(R.id.progress)
	}

	override fun showError(error : Throwable) {
		ViewFinder(this, null, null, R.id.animator).showChild(R.id.error)
		showToast(this, error)
	}

	override fun showProgress() {
		// The count and clear button are hidden while the spinner shows; hideProgress reverses all
		// three.
		progressCount.show()
		reviewsCount.makeInvisible()
		clearButton.makeInvisible()
	}

	override fun hideProgress() {
		progressCount.hide()
		reviewsCount.makeVisible()
		clearButton.makeVisible()
	}

	override fun showTotal(total : Int) {
		reviewsCount.text = pluralWithDefaults(
			total,
			R.string.show_review_one,
			R.string.show_review_two,
			R.string.show_review_five,
			R.string.show_review_zero
		)
	}

	override fun showFilters(
		screen : ReviewsTab,
		optionKey : String?,
		insideKey : String?,
		index : Int?,
		positionIndex : Int?
	) {
		// The animator is flipped to its data child before the fragment is replaced, so the
		// container is on screen when the page appears.
		ViewFinder(this, null, null, R.id.animator).showChild(R.id.data)

		val transaction = supportFragmentManager.beginTransaction()

		if (screen != ReviewsTab.MAIN)
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)

		val fragment : Fragment
		val tag : String

		// Both vals must be definitely assigned, so a new ReviewsTab value will not compile until
		// it gets a branch here.
		when (screen) {
			ReviewsTab.MAIN -> {
				fragment = ReviewsFilterOptionFragment()
				tag = TAG_MAIN
			}
			ReviewsTab.ORDER -> {
				fragment = ReviewsFilterOrderFragment()
				tag = TAG_ORDER
			}
			ReviewsTab.OBJECT -> {
				fragment = ReviewsFilterObjectFragment().apply {
					arguments = Bundle().apply {
						putString(OPTION_KEY, optionKey)
					}
				}
				tag = TAG_OBJECT
			}
			ReviewsTab.ARRAY -> {
				fragment = ReviewsFilterArrayFragment().apply {
					arguments = Bundle().apply {
						putString(OPTION_KEY, optionKey)
					}
				}
				tag = TAG_ARRAY
			}
			ReviewsTab.ARRAY_DEPEND -> {
				fragment = ReviewsFilterArrayDependFragment().apply {
					arguments = Bundle().apply {
						putString(OPTION_KEY, optionKey)
						putString(INSIDE_KEY, insideKey)
						// A null index or position is stored as 0, so the fragment cannot tell a
						// missing value from 0.
						putInt(INDEX, index ?: 0)
						putInt(POSITION_INDEX, positionIndex ?: 0)
					}
				}
				tag = TAG_ARRAY_DEPEND
			}
			ReviewsTab.ARRAY_SEARCH -> {
				fragment = ReviewsFilterArraySearchFragment().apply {
					arguments = Bundle().apply {
						putString(OPTION_KEY, optionKey)
						putString(INSIDE_KEY, insideKey)
						putInt(INDEX, index ?: 0)
						putInt(POSITION_INDEX, positionIndex ?: 0)
					}
				}
				tag = TAG_ARRAY_SEARCH
			}
		}

		// The tag lets the current page be found by tag and also names its back-stack entry.
		transaction.replace(R.id.container, fragment, tag)

		// Only sub-pages are stacked. For example, MAIN then ORDER gives one entry, so back
		// returns to MAIN, and a second back finishes the activity.
		if (screen != ReviewsTab.MAIN)
			transaction.addToBackStack(tag)

		// Presenter results can arrive after the state is saved; this commits anyway, and the
		// change may be lost if the activity is restored.
		transaction.commitAllowingStateLoss()
	}

	/**
	 * A non-null title wins over the error text. If both are null, the title is cleared. The
	 * navigation icon is replaced in every case.
	 */
	override fun updateToolbar(title : Int?, error : String?, errorLeftIcon : Int) {
		if (title != null)
			toolbar.setTitle(title)
		else
			toolbar.title = error

		toolbar.setNavigationIcon(errorLeftIcon)
	}

	/**
	 * The keyboard is hidden first so it does not stay open. onBackPressed then pops the page
	 * stack or finishes the activity.
	 */
	override fun closeScreen() {
		hideKeyboard()

		onBackPressed()
	}

	override fun updateClearButton(isEnabled : Boolean) {
		// GONE removes the clear button and divider from the layout instead of leaving blank
		// space.
		clearButton.visibility = if (isEnabled) View.VISIBLE else View.GONE
		divider.visibility = if (isEnabled) View.VISIBLE else View.GONE
	}

	companion object {

		/** Read by the click listener when its class is loaded; no other use. */
		@JvmField val defaultIndex = 0

		private const val TOTAL = "total"

		/**
		 * The argument keys written into fragment Bundles; the fragments must read these same
		 * strings.
		 */
		private const val OPTION_KEY = "option_key"
		private const val INSIDE_KEY = "inside_key"
		private const val INDEX = "index"
		private const val POSITION_INDEX = "position_index"

		private const val TAG_MAIN = "ReviewsFilterOptionFragment"
		private const val TAG_ORDER = "ReviewsOrderFragment"
		private const val TAG_OBJECT = "ReviewsFilterObjectFragment"
		private const val TAG_ARRAY = "ReviewsFilterArrayFragment"
		private const val TAG_ARRAY_DEPEND = "ReviewsFilterArrayDependFragment"
		private const val TAG_ARRAY_SEARCH = "ReviewsFilterArraySearchFragment"
	}

}
