/*
 * Moxy view contract for showing a range and setting which number format and maximum input length
 * the range input accepts.
 */
package by.dorrinix.adverts.fragment.range_option;

import by.dorrinix.ab.repository.model.AdvertsOptionRange;

import moxy.MvpView;

public interface RangeOptionView extends MvpView {
    void allowNaturalNumbers();

    void showRange(AdvertsOptionRange range);

    void allowDecimalNumbers();

    void changeMaxLength(int maxLength);
}
