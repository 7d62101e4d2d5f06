package contracts;

import by.dorrinix.ab.contract.ModelContract;
import by.dorrinix.advert.activity.AdvertCreationActivity;

/**
 * What the advert creation presenter tells its screen.
 */
public final class ContractActions {
    private ContractActions() {
    }

    /**
     * The start step ("creation" or "modification") has what it needs: the first step, photos,
     * opens in the same mode, for the result that ends the whole wizard (request 38).
     */
    public static void onLoaded(ModelContract view) {
        AdvertCreationActivity activity = (AdvertCreationActivity) view;
        activity.startActivityForResult(AdvertCreationActivity.createIntent(activity, "photos", activity.getMode()), 38);
    }
}
