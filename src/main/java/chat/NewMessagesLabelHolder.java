/*
 * Empty BaseViewHolder subclass with no members of its own, giving the new-messages label a
 * distinct holder type.
 */
package chat;

import by.dorrinix.ui.base.BaseViewHolder;

public final class NewMessagesLabelHolder extends BaseViewHolder {
}
