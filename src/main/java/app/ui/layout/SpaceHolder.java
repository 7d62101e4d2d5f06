/*
 * Empty holder that SpaceModel creates; bind resizes and colors its item view.
 */
package app.ui.layout;

import by.dorrinix.ui.base.BaseViewHolder;

public final class SpaceHolder extends BaseViewHolder { }
