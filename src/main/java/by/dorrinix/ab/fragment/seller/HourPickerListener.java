package by.dorrinix.ab.fragment.seller;

import advert.seller.AdvertSellerState;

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

    /**
     * Stores the hour as the seller's call period start (index 0) or end (index 1), keeping every
     * other seller field, and shows it on the form.
     */
    @Override
    public final void onResult(int hour) {
        AdvertCreationSellerPresenter presenter = fragment.getPresenter();
        AdvertSellerState state = presenter.currentSeller();
        boolean hasState = state != null;
        Integer from = index == 0 ? Integer.valueOf(hour) : (hasState ? state.phonePeriodFrom : null);
        Integer till = index == 0 ? (hasState ? state.phonePeriodTill : null) : Integer.valueOf(hour);
        presenter.updateSeller(new AdvertSellerState(
                hasState ? state.locationCountry : null, hasState ? state.locationRegion : null,
                hasState ? state.locationCity : null, hasState ? state.phones : null, from, till,
                hasState ? state.priceAmount : null, hasState ? state.priceCurrency : null,
                hasState ? state.seller : null, hasState ? state.sellerLegalNumber : null,
                hasState ? state.sellerName : null, hasState ? state.sellerTitle : null,
                hasState ? state.sellerContact : null, hasState && state.clearanceAvailable,
                hasState && state.exchangeAvailable, hasState && state.chat, hasState && state.includeVat));
        fragment.applyLocationState();
    }
}
