/*
 * Empty holder that DividerShadowModel creates for its shadow divider row.
 */
package app.ui.layout;

import by.dorrinix.ui.base.BaseViewHolder;

public final class DividerShadowHolder extends BaseViewHolder {}
