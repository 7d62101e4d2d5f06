/*
 * Holder type, with no members of its own, for a shadow divider row.
 */
package by.dorrinix.adverts.fragment.option_car;

import by.dorrinix.ui.base.BaseViewHolder;

public final class DividerShadowHolder extends BaseViewHolder {}
