/*
 * Reacts to a choice on one side of a range pair by storing the chosen text in the holder and
 * reporting both ends to the listener. The type set at construction picks the side: 0 for from,
 * any other value for till. The other end is read back from the holder, so each report carries the
 * latest pair.
 */
package app.advert.range;

import app.widget.StringCallback;

import by.dorrinix.ab.activity.reviews_filter.object.ReviewsFilterObjectFragment;

public final class ReviewsFilterCallback implements StringCallback {
    public final int type;
    public final RangeEnumListener fragment;
    public final RangeEnumHolder holder;
    public final String optionKey;
    public final String title1;
    public final String title2;

    public ReviewsFilterCallback(RangeEnumHolder holder, RangeEnumListener fragment, String optionKey, String title1, String title2, int type) {
        this.type = type;
        this.holder = holder;
        this.fragment = fragment;
        this.optionKey = optionKey;
        this.title1 = title1;
        this.title2 = title2;
    }

    @Override
    public final void accept(String value) {
        // A null choice is stored and reported as an empty string.
        int type = this.type;
        String optionKey = this.optionKey;
        RangeEnumListener fragment = this.fragment;
        RangeEnumHolder holder = this.holder;
        switch (type) {
            case 0: {
                String selected;
                if (value == null) {
                    selected = "";
                } else {
                    selected = value;
                }
                holder.fromValue = selected;
                // A null listener only skips the report; the holder is already updated. A non-null
                // listener must be a ReviewsFilterObjectFragment, because it is cast before
                // selectMin is called.
                if (fragment != null) {
                    if (optionKey == null) {
                        optionKey = "";
                    }
                    ((ReviewsFilterObjectFragment) fragment).selectMin(optionKey, selected, this.title1, holder.tillValue, this.title2);
                }
                return;
            }
            default: {
                String selected;
                if (value == null) {
                    selected = "";
                } else {
                    selected = value;
                }
                // The report pairs this till value with the holder's current fromValue. Example:
                // fromValue "1" and choice "5" are sent as from "1" and till "5".
                holder.tillValue = selected;
                if (fragment != null) {
                    if (optionKey == null) {
                        optionKey = "";
                    }
                    ((ReviewsFilterObjectFragment) fragment).selectMin(optionKey, holder.fromValue, this.title1, selected, this.title2);
                }
                return;
            }
        }
    }
}
