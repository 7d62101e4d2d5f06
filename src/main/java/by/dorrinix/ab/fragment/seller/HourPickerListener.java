package by.dorrinix.ab.fragment.seller;

import picker.HourPickerCallback;

// Callback for the hour picker; index 0 is the "from" hour, 1 the "till" hour.
public final class HourPickerListener implements HourPickerCallback {

    public final int index;
    public final AdvertCreationSellerFragment fragment;

    /**
     * SellerClickListener passes 0 from the from-hour picker and 1 from the till-hour picker.
     */
    public HourPickerListener(AdvertCreationSellerFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

}
