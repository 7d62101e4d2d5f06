/*
 * Base fragment for a filter screen that shows a list with an optional search field, inflating its
 * layout once on first access and returning the root animator as the view. After the view is
 * created, subclasses fill it through setupSearch and then setupList. Arguments are read lazily,
 * and a missing key falls back to an empty string or 0. reset switches both animators back to
 * their default children.
 */
package by.dorrinix.ab.activity.reviews_filter.array.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.OptionNewSearchBinding
import app.recyclerview.AdapterObserver
import app.timing.InjectedFragment
import app.util.ViewAnimatorDisplay
import app.views.gone
import app.views.show

abstract class BaseReviewsFilterArrayFragment : InjectedFragment(), ReviewsFilterBaseView {

    /**
     * Assigned from outside, and unregistered in onDestroyView if it has been set.
     */
    var bottomSheetHandle: AdapterObserver? = null

    protected val binding by lazy { OptionNewSearchBinding.inflate(layoutInflater) }
    protected val recyclerView by lazy { binding.recycler }
    protected open val searchContainer by lazy { binding.searchContainer }
    protected open val content by lazy { binding.content }
    protected val animator by lazy { binding.contentAnimator }
    protected val animatorSearch by lazy { binding.searchAnimator }
    protected open val extraView by lazy { binding.search }
    protected open val emptyView by lazy { binding.empty.root as LinearLayout }

    val optionKey: String by lazy { arguments?.getString("option_key") ?: "" }
    val insideKey: String by lazy { arguments?.getString("inside_key") ?: "" }
    val indexArg: Int by lazy { arguments?.getInt("index") ?: 0 }
    val positionIndexArg: Int by lazy { arguments?.getInt("position_index") ?: 0 }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.rootAnimator
    }

    /**
     * Final, so subclasses cannot skip unregistering the observer.
     */
    final override fun onDestroyView() {
        // Runs before super.onDestroyView so the observer is unregistered while the view still
        // exists.
        bottomSheetHandle?.unregister()
        super.onDestroyView()
    }

    /**
     * Search is set up before the list, so list code can rely on search views already being
     * configured.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupSearch()
        setupList()
    }

    /**
     * Shows the content in the outer animator and the empty view in the search animator.
     */
    final override fun reset() {
        ViewAnimatorDisplay.from(animator).showView(content)
        ViewAnimatorDisplay.from(animatorSearch).showView(emptyView)
    }

    abstract fun setupList()

    abstract fun setupSearch()

    /**
     * A null or empty hint hides the whole search container instead of showing a blank hint.
     */
    protected fun updateSearchHint(hint: String?) {
        if (hint.isNullOrEmpty()) {
            searchContainer.gone()
        } else {
            searchContainer.show()
            searchContainer.hint = hint
        }
    }
}
