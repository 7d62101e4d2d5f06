/*
 * Screen for picking generations from a list. When the Moxy presenter attaches, it calls showData,
 * which forwards the lists to the Epoxy controller. Tapping a row calls onGenerationSelected,
 * which toggles that generation in the presenter's shared GenerationSelection and replays the
 * updated lists through viewState. Every exit sets RESULT_OK with an Intent carrying no extras.
 */
package by.dorrinix.ab.activity.generation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import app.activity.DebugBaseActivity
import app.binding.AutofitRecyclerBinding
import app.binding.ToolbarBinding
import navigation.ActivityRouter
import views.ViewFinder
import app.widget.SpacingDecoration
import by.dorrinix.advert.R
import by.dorrinix.ab.repository.model.generation.Generation
import by.dorrinix.ab.widget.AutofitRecyclerView
import moxy.presenter.InjectPresenter

class GenerationSelectActivity : DebugBaseActivity(), GenerationView, GenerationListener {

    private val binding = lazy {
        val view = layoutInflater.inflate(R.layout.activity_recycler, null, false)
        // missingId follows the view under check, so the exception names the first required view
        // that is absent.
        var missingId = R.id.recycler
        val recycler = ViewFinder.find<AutofitRecyclerView>(view, R.id.recycler)
        if (recycler != null) {
            missingId = R.id.view_toolbar
            val toolbarView = ViewFinder.find<View>(view, R.id.view_toolbar)
            if (toolbarView != null) {
                val toolbarBinding = ToolbarBinding.bind(toolbarView)
                return@lazy AutofitRecyclerBinding(view as LinearLayout, recycler, toolbarBinding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    /**
     * The toolbar view from the included layout is cast to Toolbar, which fails if the layout
     * holds another type.
     */
    private val toolbar by lazy { binding.value.toolbarBinding.toolbarContent as Toolbar }
    private val recyclerView by lazy { binding.value.recycler }

    lateinit var injector: ActivityRouter
    /**
     * Null until onCreate, so showData calls made before then are dropped by the safe call.
     */
    private var controller: GenerationSelectController? = null

    @InjectPresenter
    lateinit var presenter: GenerationSelectPresenter


    override fun showData(generations: List<Generation>, selectedGenerations: List<Generation>, mode: GenerationMode) {
        controller?.showGenerations(generations, selectedGenerations, mode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.root)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        controller = GenerationSelectController(this)
        // The controller's adapter drives the recycler, so list changes arrive through showData
        // and requestModelBuild, not through direct adapter calls.
        recyclerView.adapter = controller?.adapter
        val extraSpacing = resources.getDimensionPixelSize(R.dimen.generation_holder_extra_spacing)
        recyclerView.addItemDecoration(SpacingDecoration(extraSpacing))
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The toolbar's up button finishes with the same RESULT_OK as back does.
        return if (menuItem.itemId == android.R.id.home) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
            true
        } else {
            super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
        super.onBackPressed()
    }

    override fun onGenerationSelected(generation: Generation, mode: GenerationMode) {
        // The state is the same object the presenter holds, so the toggle mutates it in place
        // before the view is refreshed from it.
        val state = presenter.state
        state.toggleSelection(generation)
        presenter.viewState.showData(state.pendingItems, state.selectedItems, state.mode)
        // In SINGLE mode one tap both selects and closes. In MULTIPLE mode the screen stays open
        // for more toggles.
        if (mode == GenerationMode.SINGLE) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }
}
