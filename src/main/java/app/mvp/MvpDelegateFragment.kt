/*
 * Ties a Moxy MvpDelegate to this fragment's lifecycle. The delegate is created on first access
 * and attached in onStart and onResume. It is detached on stop, on view destruction and when state
 * is saved. It is destroyed only when the activity is finishing or this fragment or an ancestor is
 * being removed. The stateSaved flag lets onDestroy keep presenters alive when the fragment is
 * expected to be recreated.
 */
package app.mvp

import android.os.Bundle
import androidx.fragment.app.Fragment
import moxy.MvpDelegate

open class MvpDelegateFragment : Fragment() {
    @JvmField
    var mvpDelegate: MvpDelegate<*>? = null
    /**
     * Set when state is saved and cleared on start or resume. If it is still set when onDestroy
     * runs, the presenters are kept.
     */
    var stateSaved = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        getMvpDelegate()?.onCreate(bundle)
    }

    override fun onDestroy() {
        super.onDestroy()
        val activity = activity
        // A finishing activity will not be recreated, so the presenters are destroyed whatever
        // stateSaved says.
        if (activity != null && activity.isFinishing) {
            getMvpDelegate()?.onDestroy()
            return
        }
        if (stateSaved) {
            stateSaved = false
            return
        }
        // Presenters are destroyed only when this fragment or one of its parents is being removed.
        var isRemoving = false
        var parentFragment = parentFragment
        // Stops at the first ancestor being removed. For example, a child of a parent being
        // removed finds true after one step.
        while (!isRemoving && parentFragment != null) {
            isRemoving = parentFragment.isRemoving()
            parentFragment = parentFragment.getParentFragment()
        }
        if (this.isRemoving || isRemoving) {
            getMvpDelegate()?.onDestroy()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMvpDelegate()?.onDetach()
        getMvpDelegate()?.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        stateSaved = false
        getMvpDelegate()?.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        stateSaved = true
        getMvpDelegate()?.onSaveInstanceState(outState)
        getMvpDelegate()?.onDetach()
    }

    override fun onStart() {
        super.onStart()
        stateSaved = false
        getMvpDelegate()?.onAttach()
    }

    override fun onStop() {
        super.onStop()
        getMvpDelegate()?.onDetach()
    }

    /**
     * Creating the delegate on first call means onCreate and every later callback share one
     * instance.
     */
    fun getMvpDelegate(): MvpDelegate<*>? {
        if (mvpDelegate == null) {
            mvpDelegate = MvpDelegate(this)
        }
        return mvpDelegate
    }
}
