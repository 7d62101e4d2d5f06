/*
 * Holder type, with no members of its own, for DividerHeaderModel's view.
 */
package by.dorrinix.adverts.fragment.option_car;

import by.dorrinix.ui.base.BaseViewHolder;

public final class DividerHeaderHolder extends BaseViewHolder {}
