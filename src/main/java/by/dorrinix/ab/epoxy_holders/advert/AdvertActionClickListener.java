/*
 * Forwards a view click to the held AdvertHolderListener's onAdvertActionClick, and does nothing
 * when that listener is null.
 */
package by.dorrinix.ab.epoxy_holders.advert;

import android.view.View;

public final class AdvertActionClickListener implements View.OnClickListener {
    public final int classId;
    public final AdvertHolderListener listener;

    public AdvertActionClickListener(AdvertHolderListener listener, int classId) {
        this.classId = classId;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        int classId = this.classId;
        AdvertHolderListener advertHolderListener = this.listener;
        // The 0 case and every other classId make the same null-checked call, so classId does not
        // change what a click does.
        switch (classId) {
            case 0:
                if (advertHolderListener != null) {
                    advertHolderListener.onAdvertActionClick();
                }
                break;
            default:
                if (advertHolderListener != null) {
                    advertHolderListener.onAdvertActionClick();
                }
                break;
        }
    }
}
