/*
 * Epoxy list model that renders one single-choice option into the same view_option layout and
 * wires its clear control and row tap. The controller sets optionSingle and listener before adding
 * it, and bind and bindHolder then fill an OptionsSingleHolder. Unlike the multi-choice model,
 * equality looks only at whether a listener is present, not at which one.
 */
package app.advert.options;

import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.Dictionary;

import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import by.dorrinix.ui.base.ViewHelpers;

public final class OptionsSingleModel extends EpoxyModelWithHolder implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Must be set before binding; a null value makes bindHolder throw.
     */
    public OptionSingle optionSingle;
    public OptionSingleListener listener;

    public final void handlePostBind(Object obj, int position) {
        OptionsSingleHolder optionsSingleHolder = (OptionsSingleHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        OptionsSingleHolder optionsSingleHolder = (OptionsSingleHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Adds to the controller first, then runs debug validation.
     */
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    public final void bind(Object obj) {
        bindHolder((OptionsSingleHolder) obj);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OptionsSingleModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        OptionsSingleModel that = (OptionsSingleModel) obj;
        that.getClass();
        OptionSingle optionSingle2 = this.optionSingle;
        if (optionSingle2 == null ? that.optionSingle != null : !optionSingle2.equals(that.optionSingle)) {
            return false;
        }
        // Listeners compare only by presence, so swapping one listener for another leaves the
        // models equal and the row counts as unchanged.
        if (!(this.listener == null) != !(that.listener == null)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        OptionSingle optionSingle2 = this.optionSingle;
        // The listener adds 1 when present and 0 when absent, in line with equals ignoring which
        // listener it is.
        return ((hashCode + (optionSingle2 != null ? optionSingle2.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    public final int getDefaultLayout() {
        return R.layout.view_option;
    }

    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * No cleanup, since the handlers set in bindHolder are overwritten on the next bind.
     */
    public final void unbind(Object obj) {
        OptionsSingleHolder optionsSingleHolder = (OptionsSingleHolder) obj;
    }

    public final String toString() {
        return "OptionsSingleModel_{optionSingle=" + this.optionSingle + ", listener=" + this.listener + "}" + super.toString();
    }

    public final void bind(BaseViewHolder baseViewHolder) {
        bindHolder((OptionsSingleHolder) baseViewHolder);
    }

    public final BaseViewHolder createNewHolder(android.view.ViewParent parent) {
        return new OptionsSingleHolder();
    }

    /**
     * The title goes to property 0, the chosen entry's name to the value text at 1, and the clear
     * control sits at 2.
     */
    public final void bindHolder(OptionsSingleHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        OptionSingle optionSingle2 = this.optionSingle;
        if (optionSingle2 != null) {
            OptionSingleListener optionSingleListener = this.listener;
            KProperty[] viewBindingPropertyArr = OptionsSingleHolder.properties;
            ((TextView) holder.titleView.getValue(holder, viewBindingPropertyArr[0])).setText(optionSingle2.title);
            ViewLazyDelegate viewLazyDelegate = holder.clearView;
            ViewLazyDelegate viewLazyDelegate2 = holder.valueView;
            Dictionary dictionary = optionSingle2.chosenEquipment;
            // A chosen entry shows the clear control and its name; null hides both, leaving just
            // the title.
            if (dictionary != null) {
                ViewHelpers.show((View) viewLazyDelegate.getValue(holder, viewBindingPropertyArr[2]));
                ViewHelpers.show((TextView) viewLazyDelegate2.getValue(holder, viewBindingPropertyArr[1]));
                ((TextView) viewLazyDelegate2.getValue(holder, viewBindingPropertyArr[1])).setText(dictionary.getName());
            } else {
                ViewHelpers.hide((View) viewLazyDelegate.getValue(holder, viewBindingPropertyArr[2]));
                ViewHelpers.hide((TextView) viewLazyDelegate2.getValue(holder, viewBindingPropertyArr[1]));
            }
            ((View) viewLazyDelegate.getValue(holder, viewBindingPropertyArr[2])).setOnClickListener(new OptionSingleClickListener(optionSingleListener, optionSingle2, 0));
            holder.getItemView().setOnClickListener(new OptionSingleClickListener(optionSingleListener, optionSingle2, 1));
            return;
        }
        // Only reached when optionSingle was never set; that call always throws, so the throw null
        // is not executed.
        Intrinsics.throwUninitializedPropertyAccessException("optionSingle");
        throw null;
    }
}
