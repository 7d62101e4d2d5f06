/*
 * Shows the car option list through AdvertsOptionCarController and turns taps on its rows into
 * screen changes. The presenter hands over options through setUpContent, which also switches the
 * ViewAnimator to the content view, or through updateContent. Row taps come back through the
 * listener methods, which replace the current fragment in the hosting activity with the
 * manufacturer, model or generation screen. The chosen option goes along as a parcelable. The host
 * is held only between onAttach and onDetach, and the open methods return without doing anything
 * when it is absent.
 */
package by.dorrinix.adverts.fragment.option_car

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.OptionBinding
import app.timing.InjectedFragment
import app.util.ViewAnimatorDisplay
import by.dorrinix.advert.R
import by.dorrinix.ab.contract.ActivityHolder
import by.dorrinix.ab.contract.TitledItem
import by.dorrinix.ab.fragment.generation_option.GenerationOptionSelectionFragment
import by.dorrinix.ab.fragment.option_manufacturer_car.AdvertsOptionCarManufacturerFragment
import app.equipment.section.SectionHeaderItemDecoration
import moxy.presenter.InjectPresenter
import navigation.ActivityRouter
import advert.AdvertsOptionCar

class AdvertsOptionCarFragment : InjectedFragment(), OptionCarView, OptionCarListener,
    TitledItem {
    /**
     * The three view fields are set in onViewCreated from the binding, so reading them before then
     * throws.
     */
    lateinit var recycler: RecyclerView
    lateinit var content: FrameLayout
    lateinit var animator: ViewAnimator
    var activityHolder: ActivityHolder? = null
    @InjectPresenter
    lateinit var presenter: AdvertsOptionCarPresenter

    lateinit var presenterLazy: ActivityRouter
    lateinit var binding: OptionBinding
    /**
     * The controller is created with the fragment rather than its view. It therefore keeps its
     * options across view recreation, and onViewCreated attaches its adapter again.
     */
    val controller = AdvertsOptionCarController(listener = this)

    override fun updateContent(options: List<AdvertsOptionCar>) {
        controller.updateOptions(newOptions = options)
    }

    override fun openModels(option: AdvertsOptionCar) {
        // This returns without navigating when no ActivityHolder is attached, for example after
        // onDetach or when the host does not implement it.
        val activity = activityHolder?.getActivity() ?: return
        val fragment = AdvertsOptionCarModelsFragment()
        val bundle = Bundle()
        bundle.putParcelable("adverts_option_car", option)
        fragment.arguments = bundle
        activity.replaceFragment(fragment)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActivityHolder) {
            activityHolder = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return OptionBinding.inflate(inflater).apply {
            // The binding is stored because onViewCreated casts its three views into the fields
            // above.
            this@AdvertsOptionCarFragment.binding = this
        }.getRoot()
    }

    override fun onDetach() {
        super.onDetach()
        activityHolder = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recycler = binding.thirdView as RecyclerView
        content = binding.secondView as FrameLayout
        animator = binding.firstView as ViewAnimator
        // The adapter, layout manager and decoration are set only while the fragment still has a
        // context.
        context?.let {
            recycler.setAdapter(controller.getAdapter())
            recycler.setLayoutManager(LinearLayoutManager(it))
            recycler.addItemDecoration(SectionHeaderItemDecoration(it))
        }
    }

    override fun setUpContent(options: List<AdvertsOptionCar>) {
        ViewAnimatorDisplay(animator).showView(content)
        controller.updateOptions(newOptions = options)
    }

    override fun getTitle(): String = getString(R.string.label_adverts_option_car)

    override fun openManufacturers(option: AdvertsOptionCar) {
        val activity = activityHolder?.getActivity() ?: return
        val fragment = AdvertsOptionCarManufacturerFragment()
        val bundle = Bundle()
        bundle.putParcelable("adverts_option_car", option)
        fragment.arguments = bundle
        activity.replaceFragment(fragment)
    }

    /**
     * Unlike the other two open methods, this one passes no arguments to the new fragment.
     */
    override fun openGenerations() {
        val activity = activityHolder?.getActivity() ?: return
        val fragment = GenerationOptionSelectionFragment()
        activity.replaceFragment(fragment)
    }
}
