/*
 * Handles clicks on the equipments fragment's buttons and picks the action by kind.
 * CLICK_ACCEPT_TAG logs step 3 of "create_ad", then starts AdvertCreationActivity on the
 * "description" step with request code 38, passing the fragment's "advert_mode" argument. Any
 * other kind asks the presenter to reload the equipments.
 */
package by.dorrinix.adverts.fragment.equipment

import android.view.View
import by.dorrinix.advert.activity.AdvertCreationActivity
import mode.CreateMode
import views.ViewFinder
import by.dorrinix.abtest.util.AnalyticsTracker

class EquipmentClickListener(
    private val fragment: AdvertCreationEquipmentsFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            AdvertCreationEquipmentsFragment.CLICK_ACCEPT_TAG -> {
                (AnalyticsTracker.instance ?: throw RuntimeException("Firebase Analytics wa not set up"))
                    .logStepError(
                        "create_ad",
                        3,
                        null,
                        ViewFinder.toParams(fragment.arguments?.getSerializable("advert_mode") as CreateMode)
                    )
                val intent = AdvertCreationActivity.createIntent(
                    fragment.context,
                    "description",
                    fragment.arguments?.getSerializable("advert_mode") as CreateMode
                )
                // The host activity, not the fragment, receives the result. Nothing starts if the
                // fragment is detached.
                fragment.activity?.startActivityForResult(intent, 38)
            }

            else -> {
                fragment.presenter.loadEquipments()
            }
        }
    }
}
