/*
 * Immutable entry of a choice list: an id, an int text value, whether to show a radio button, and
 * whether the entry is selected. copy$default changes only the selected flag, and equals and
 * hashCode cover all four fields.
 */
package by.dorrinix.ui.custom_dialog;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;

public final class ChooseItem {
    public final int id;
    public final boolean isSelected;
    public final boolean needRadioButton;
    public final int text;

    public ChooseItem(int id, int text, boolean needRadioButton, boolean isSelected) {
        this.id = id;
        this.text = text;
        this.needRadioButton = needRadioButton;
        this.isSelected = isSelected;
    }

    public static ChooseItem copy$default(ChooseItem chooseItem, boolean isSelected) {
        return new ChooseItem(chooseItem.id, chooseItem.text, chooseItem.needRadioButton, isSelected);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChooseItem)) {
            return false;
        }
        ChooseItem chooseItem = (ChooseItem) obj;
        if (this.id != chooseItem.id || this.text != chooseItem.text || this.needRadioButton != chooseItem.needRadioButton || this.isSelected != chooseItem.isSelected) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; for id 1, text
        // 2, no radio button and selected, ((1*31+2)*31+1237)*31+1231 gives 71291.
        return ((this.id * 31 + this.text) * 31 + (this.needRadioButton ? 1231 : 1237)) * 31 + (this.isSelected ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ChooseItem(id=");
        builder.append(this.id);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", needRadioButton=");
        builder.append(this.needRadioButton);
        builder.append(", isSelected=");
        return ToStringHelper.appendAndBuild(builder, this.isSelected, ")");
    }
}
