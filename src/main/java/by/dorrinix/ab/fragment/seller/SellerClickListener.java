/*
 * Routes a click on one seller form control to the fragment. Indices 0 to 2 open the location
 * picker, 3 and 4 open an hour picker for the call window, 5 to 8 toggle a checkbox, and any other
 * index saves the advert state and validates the form. The hour branches read the presenter's
 * current seller to seed the dialog. They then attach an HourPickerListener that writes the picked
 * hour back.
 */
package by.dorrinix.ab.fragment.seller;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import by.dorrinix.ab.repository.model.AdvertsOptionLocationArea;
import adverts.HourPickerDialog;
import advert.seller.AdvertSellerState;

// Handles clicks on the seller form controls; index selects which control this listener serves.
public final class SellerClickListener implements View.OnClickListener {

    public final int index;
    public final AdvertCreationSellerFragment fragment;

    public SellerClickListener(AdvertCreationSellerFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultMode = AdvertCreationSellerFragment.DEFAULT_MODE;
        AdvertCreationSellerFragment fragment = this.fragment;
        switch (index) {
            // Flips the exchange checkbox's checked state; the cast requires the returned view to
            // be a CheckBox.
            case 5:
                ((CheckBox) fragment.getExchangeCheckBox()).toggle();
                return;
            // Seeds the till-hour picker from the stored phonePeriodTill, or 21 when there is no
            // seller state or no till hour. For example, a stored till of 18 opens the dialog at
            // 18.
            case 4:
                int num = 21;
                AdvertSellerState advertSellerState = fragment.getPresenter().currentSeller();
                if (advertSellerState != null) {
                    Number num2 = advertSellerState.phonePeriodTill;
                    if (num2 != null) {
                        num = num2.intValue();
                    }
                }
                HourPickerDialog hourPickerDialog = new HourPickerDialog();
                Bundle bundle = new Bundle();
                // The starting hour reaches the dialog through its arguments under the key "hour".
                bundle.putInt("hour", num);
                hourPickerDialog.setArguments(bundle);
                hourPickerDialog.show(fragment.getParentFragmentManager(), HourPickerDialog.TAG);
                // Listener index 1 makes the picked hour replace phonePeriodTill while keeping the
                // other seller fields.
                hourPickerDialog.listener = new HourPickerListener(fragment, 1);
                return;
            case 3:
                // Same flow for the from-hour, with a default of 9 and listener index 0, so the
                // picked hour replaces phonePeriodFrom.
                int num3 = 9;
                AdvertSellerState advertSellerState2 = fragment.getPresenter().currentSeller();
                if (advertSellerState2 != null) {
                    Number num4 = advertSellerState2.phonePeriodFrom;
                    if (num4 != null) {
                        num3 = num4.intValue();
                    }
                }
                HourPickerDialog hourPickerDialog2 = new HourPickerDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("hour", num3);
                hourPickerDialog2.setArguments(bundle2);
                hourPickerDialog2.show(fragment.getParentFragmentManager(), HourPickerDialog.TAG);
                hourPickerDialog2.listener = new HourPickerListener(fragment, 0);
                return;
            case 2:
                // Indices 2, 1 and 0 open the location picker at city, region and country level
                // respectively.
                fragment.openLocationPicker(AdvertsOptionLocationArea.CITY);
                return;
            case 1:
                fragment.openLocationPicker(AdvertsOptionLocationArea.REGION);
                return;
            case 0:
                fragment.openLocationPicker(AdvertsOptionLocationArea.COUNTRY);
                return;
            case 6:
                ((CheckBox) fragment.getIncludeVatCheckBox()).toggle();
                return;
            case 7:
                ((CheckBox) fragment.getClearanceCheckBox()).toggle();
                return;
            case 8:
                ((CheckBox) fragment.getChatCheckBox()).toggle();
                return;
            // Any index not handled above lands here; the advert state is saved first and only
            // then is the form validated.
            default:
                fragment.saveAdvertState();
                fragment.validateForm();
                return;
        }
    }

}
