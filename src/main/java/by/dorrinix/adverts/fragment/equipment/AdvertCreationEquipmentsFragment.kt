/*
 * Fragment that shows the equipment list for advert creation and passes the user's choices to its
 * presenter. onCreateView inflates the binding, and onViewCreated builds the controller, sets up
 * the recycler and wires the accept and retry buttons. The view callbacks switch an animator
 * between its progress, error and content children. Check, single and multiple changes reported by
 * the controller go to the presenter. A multiple change opens EquipmentMultipleChoiceActivity with
 * request code 43, and a RESULT_OK for that code makes the presenter apply the staged selection.
 */
package by.dorrinix.adverts.fragment.equipment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.timing.InjectedFragment
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.equipment_multiple.EquipmentMode
import by.dorrinix.ab.activity.equipment_multiple.EquipmentMultipleChoiceActivity
import by.dorrinix.ab.fragment.equipment.contoller.AdvertCreationEquipmentsController
import by.dorrinix.ab.repository.model.Dictionary
import databinding.FragmentEquipmentsBinding
import app.equipment.section.EquipmentsListener
import app.equipment.section.SectionHeaderItemDecoration
import advert.equipment.EquipmentsList
import advert.equipment.FilterValue
import moxy.presenter.InjectPresenter
import navigation.ActivityRouter
import views.ViewFinder

class AdvertCreationEquipmentsFragment : InjectedFragment(), EquipmentView, EquipmentsListener {

    @InjectPresenter
    lateinit var presenter: AdvertCreationEquipmentsPresenter

    /**
     * Assigned only in onViewCreated, and only when a context exists. showEquipments and
     * updateChosenEquipments depend on it.
     */
    lateinit var controller: AdvertCreationEquipmentsController
    /**
     * Set in onCreateView. The lazy view properties read it, so they must not be touched before
     * then.
     */
    lateinit var binding: FragmentEquipmentsBinding
    @JvmField
    var chooser: ActivityRouter? = null

    /**
     * The view is resolved from binding on first access and cached after that.
     */
    private val recyclerView: RecyclerView by lazy(EquipmentRecyclerProvider(this))
    private val acceptButton: TextView by lazy(AcceptButtonProvider(this))
    private val retryButton: Button by lazy(EquipmentsViewProvider(this))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = with(FragmentEquipmentsBinding.inflate(inflater, null, false)) {
        binding = this
        root
    }

    override fun showLoadingState() {
        ViewFinder.animatorSwitcher(R.id.animator, this)
            .showChild(R.id.progress)
    }

    override fun showError(error: Throwable) {
        ViewFinder.animatorSwitcher(R.id.animator, this)
            .showChild(R.id.container_error)
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        errors.ErrorHandler.handle(requireActivity(), error)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The controller reports changes to this fragment, which forwards them through the
        // listener callbacks below.
        context?.let { context ->
            controller = AdvertCreationEquipmentsController().apply {
                listener = this@AdvertCreationEquipmentsFragment
            }

            with(recyclerView) {
                layoutManager = LinearLayoutManager(context)
                adapter = controller.adapter
                addItemDecoration(SectionHeaderItemDecoration(context))
            }
        }

        // EquipmentClickListener treats CLICK_ACCEPT_TAG as accept and any other kind, such as the
        // 1 used for retry, as a reload.
        acceptButton.setOnClickListener(EquipmentClickListener(this, CLICK_ACCEPT_TAG))
        retryButton.setOnClickListener(EquipmentClickListener(this, 1))
    }

    override fun showEquipments(equipments: EquipmentsList, chosenEquipments: Map<String, FilterValue>) {
        ViewFinder.animatorSwitcher(R.id.animator, this)
            .showChild(R.id.content)
        // The content child is shown before the controller receives the list and the current
        // choices.
        controller.setEquipments(equipments.equipmentList, chosenEquipments)
    }

    override fun showMultipleChoice(title: String?) {
        // Nothing starts while the fragment has no context.
        context?.also { context ->
            startActivityForResult(
                Intent(context, EquipmentMultipleChoiceActivity::class.java)
                    .apply {
                        putExtra("title", title)
                        // The picker receives the title and multiple-choice mode as extras.
                        putExtra("mode", EquipmentMode.MULTIPLE)
                    }, 43
            )
        }
    }

    override fun updateChosenEquipments(chosenEquipments: Map<String, FilterValue>) {
        controller.updateChosenEquipments(chosenEquipments)
    }

    override fun onCheckChanged(id: String, label: String?, isChecked: Boolean) {
        presenter.selectBoolean(id, label, isChecked)
    }

    override fun onSingleChanged(id: String, dictionary: Dictionary?) {
        presenter.selectSingle(id, dictionary)
    }

    override fun onMultipleChanged(
        id: String, label: String?, equipmentList: List<*>,
        selectedEquipmentList: List<*>
    ) {
        presenter.selectMultiple(id, label, equipmentList, selectedEquipmentList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request 43 with RESULT_OK commits the choice. A cancel leaves chosenState as
        // selectMultiple staged it.
        if (requestCode == 43 && resultCode == Activity.RESULT_OK) {
            presenter.applySelection()
        }
    }

    companion object {
        /**
         * Value that EquipmentClickListener matches to run the accept action.
         */
        const val CLICK_ACCEPT_TAG = 0
    }
}
