/*
 * Epoxy model for a review form dropdown row. It shows the selected dictionary, fills a PopupMenu
 * with the given dictionaries, and styles the row for either an error state or a normal state.
 * bindHolder passes the selection and text to DropdownHolder.bind and rebuilds the menu items on
 * every bind. It also installs a DropdownMenuClickListener that gets the same list, holder, text
 * and listener. The arrow and the whole row each get an AnchorClickListener that shows the popup.
 * equals and hashCode cover the displayed fields, so Epoxy can tell when a rebind is needed.
 */
package by.dorrinix.ab.epoxy_holders.review;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import util.ListUtils;

import androidx.core.content.ContextCompat;

import java.util.List;

import lazy.LazyValue;

import androidx.appcompat.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import by.dorrinix.ui.base.ViewHelpers;

public final class ReviewDropdownModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Currently chosen entry. When there is no error, null dims the dropdown text to 0.54 alpha.
     */
    public Dictionary selectedDictionary;
    /**
     * Each Dictionary in this list becomes one menu item whose id and order equal its position.
     * Null leaves the menu empty.
     */
    public List dictionaries;
    /**
     * Any non-null value, even an empty string, switches the row to error styling and shows this
     * message.
     */
    public String error;
    /**
     * Passed both to holder.bind and to the menu click listener.
     */
    public Integer text;
    /**
     * Handed to DropdownMenuClickListener on each bind.
     */
    public DictionarySelectListener listener;

    @Override
    public final void handlePostBind(Object object, int position) {
        DropdownHolder holder = (DropdownHolder) object;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        DropdownHolder holder = (DropdownHolder) object;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object object) {
        // Both e and u funnel into bindHolder, so all view setup lives in one method.
        bindHolder((DropdownHolder) object);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewDropdownModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewDropdownModel model = (ReviewDropdownModel) o;
        model.getClass();
        Dictionary selectedDictionary = this.selectedDictionary;
        if (selectedDictionary != null
                ? !selectedDictionary.equals(model.selectedDictionary)
                : model.selectedDictionary != null) {
            return false;
        }
        List dictionaries = this.dictionaries;
        if (dictionaries != null ? !dictionaries.equals(model.dictionaries) : model.dictionaries != null) {
            return false;
        }
        String error = this.error;
        if (error != null ? !error.equals(model.error) : model.error != null) {
            return false;
        }
        Integer text = this.text;
        if (text != null ? !text.equals(model.text) : model.text != null) {
            return false;
        }
        // listener is compared only by whether it is set, matching the 0/1 term in hashCode.
        // Models holding different listener instances still count as equal.
        return (listener == null ? 1 : 0) == (model.listener == null ? 1 : 0);
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        Dictionary selectedDictionary = this.selectedDictionary;
        int hashCode1 = (hashCode + (selectedDictionary != null ? selectedDictionary.hashCode() : 0)) * 31;
        List dictionaries = this.dictionaries;
        int hashCode2 = (hashCode1 + (dictionaries != null ? dictionaries.hashCode() : 0)) * 31;
        String error = this.error;
        int hashCode3 = (hashCode2 + (error != null ? error.hashCode() : 0)) * 31;
        Integer text = this.text;
        // The last term adds 1 or 0 for the listener, in line with equals, so equal models keep
        // equal hashes.
        return (hashCode3 + (text != null ? text.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        // Layout inflated for this row.
        return R.layout.view_review_dropdown;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        // Returns this so setting the id can be chained.
        return this;
    }

    @Override
    public final void s(Object object) {
        DropdownHolder holder = (DropdownHolder) object;
    }

    @Override
    public final String toString() {
        return "ReviewDropdownModel_{selectedDictionary=" + selectedDictionary + ", dictionaries=" + dictionaries
                + ", error=" + error + ", text=" + text + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bindHolder((DropdownHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        // Each created view gets a fresh DropdownHolder with no bound data.
        return new DropdownHolder();
    }

    public final void bindHolder(DropdownHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Dictionary selectedDictionary = this.selectedDictionary;
        List dictionaries = this.dictionaries;
        String error = this.error;
        DictionarySelectListener listener = this.listener;
        Integer text = this.text;
        // The holder shows the selection and text first, before the popup menu is rebuilt.
        holder.bind(selectedDictionary, text);
        kotlin.Lazy dropdownLoader = holder.dropdownLoader;
        ((PopupMenu) dropdownLoader.getValue()).getMenu().clear();
        if (dictionaries != null) {
            int index = 0;
            for (Object item : dictionaries) {
                int next = index + 1;
                // Guard for an index that wrapped past Integer.MAX_VALUE. It throws rather than
                // add a negative id.
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                Dictionary dictionary = (Dictionary) item;
                ((PopupMenu) dropdownLoader.getValue()).getMenu().add(1, index, index, dictionary.getName());
                index = next;
            }
        }
        ((PopupMenu) dropdownLoader.getValue()).setOnMenuItemClickListener(new DropdownMenuClickListener(dictionaries, holder, text, listener));
        float fullAlpha = 1.0F;
        // The error branch shows the message at full alpha with the watermelon divider and re_500
        // text colour.
        if (error != null) {
            holder.getDropdownText().setAlpha(1.0F);
            ViewHelpers.show(holder.getErrorText());
            holder.getErrorText().setText(error);
            holder.getViewDivider()
                    .setBackgroundColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.watermelon));
            holder.getDropdownText().setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.re_500));
        } else {
            // Dimmed until a dictionary is selected
            float alpha = selectedDictionary == null ? 0.54F : fullAlpha;
            holder.getDropdownText().setAlpha(alpha);
            ViewHelpers.hide(holder.getErrorText());
            TextView errorTextView = holder.getErrorText();
            // The text is cleared as well as hidden, so a recycled holder does not carry an old
            // message.
            errorTextView.setText("");
            holder.getViewDivider()
                    .setBackgroundColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.pale_grey));
            holder.getDropdownText().setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.charcoal_grey));
        }
        // The arrow and the root view both open the same popup, so tapping anywhere on the row
        // works.
        holder.getArrowDown().setOnClickListener(new AnchorClickListener(holder, 0));
        holder.getRootDropdown()
                .setOnClickListener(new AnchorClickListener(holder, 1));
    }

    public final ReviewDropdownModel setId(long id) {
        // Same as l, but returns ReviewDropdownModel so further setters can be chained.
        super.l(id);
        return this;
    }
}
