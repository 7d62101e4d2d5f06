package adverts;

import android.content.Intent;
import android.view.View;

import by.dorrinix.advert.activity.AdvertCreationActivity;
import mode.CreateMode;
import by.dorrinix.ui.base.ViewHelpers;

/**
 * Clicks of the description step. Index 0 (the comment line) puts the cursor in the description
 * field and opens the keyboard; any other index saves the description and opens the seller step.
 */
public final class DescriptionClickListener implements View.OnClickListener {

    public final int index;

    public final AdvertDescriptionFragment fragment;

    public DescriptionClickListener(AdvertDescriptionFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AdvertDescriptionFragment fragment = this.fragment;
        switch (index) {
            case 0:
                fragment.descriptionField.requestFocus();
                ViewHelpers.showKeyboard(fragment.requireActivity());
                return;
            default: {
                fragment.saveDescription();
                Intent intent = AdvertCreationActivity.createIntent(fragment.requireContext(), "seller",
                        (CreateMode) fragment.requireArguments().getSerializable("advert_mode"));
                // Started from the activity, so the activity receives result code 38, as from the
                // other steps.
                fragment.requireActivity().startActivityForResult(intent, 38);
            }
        }
    }
}
