/*
 * Screen that lets the user pick one or several equipment dictionaries. The presenter calls
 * showOptions with the label, the options and the current selection. That call builds an Epoxy
 * controller and hands it the mode taken from the intent. Back, the toolbar home button and the
 * accept button all go to submitSelection. It copies the controller's selection into the
 * presenter's shared state, sets RESULT_OK and finishes. Because controller is only assigned in
 * showOptions, that call has to happen before any of those exits.
 */
package by.dorrinix.ab.activity.equipment_multiple

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.DebugBaseActivity
import app.binding.EquipmentMultipleChoiceBinding
import navigation.ActivityRouter
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.equipment_multiple.contoller.EquipmentMultipleChoiceController
import by.dorrinix.ab.repository.model.Dictionary
import moxy.presenter.InjectPresenter

class EquipmentMultipleChoiceActivity : DebugBaseActivity(), EquipmentMultipleView {
    @JvmField
    var navigator: ActivityRouter? = null

    private val binding by lazy { EquipmentMultipleChoiceBinding.inflate(layoutInflater) }

    private val toolbar by lazy { binding.toolbar.toolbarContent as Toolbar }

    private val recyclerView by lazy { binding.recycler }

    private val acceptButton by lazy { binding.buttonAccept }

    @InjectPresenter
    lateinit var presenter: EquipmentMultipleChoicePresenter

    lateinit var controller: EquipmentMultipleChoiceController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val toolbar = toolbar
        val extras = intent.extras
        // If the extras bundle or the title is missing, the title falls back to an empty string.
        toolbar.title = extras?.getString("title", "") ?: ""
        toolbar.setNavigationIcon(R.drawable.ic_close)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        acceptButton.setOnClickListener {
            submitSelection()
        }
    }

    override fun showOptions(label: String?, dictionaries: List<Dictionary>, selectedDictionaries: MutableList<Dictionary>) {
        controller = EquipmentMultipleChoiceController()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = controller.adapter
        // The cast is non-null, so a missing "mode" extra, or one that is not an EquipmentMode,
        // throws here.
        val equipmentMode = intent.extras?.getSerializable("mode") as EquipmentMode
        controller.setData(label, equipmentMode, dictionaries, selectedDictionaries)
    }

    /**
     * Back never calls super; submitSelection finishes the activity itself.
     */
    override fun onBackPressed() {
        submitSelection()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                submitSelection()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    // Stores the chosen dictionaries in the shared state and closes the screen
    fun submitSelection() {
        val selectedItems = controller.getSelectedDictionaries()
        val extraItems = presenter.state.extras
        // Clearing first replaces the old selection instead of appending to it. selectedItems is
        // the controller's own list, so clearing extras does not empty it.
        extraItems.clear()
        extraItems.addAll(selectedItems)
        setResult(Activity.RESULT_OK)
        finish()
    }
}
