/*
 * Epoxy list model that renders one multi-choice option into the view_option layout and wires its
 * two click targets. A controller sets optionMultiple and listener, adds the model, and Epoxy
 * later creates an OptionsMultipleHolder and calls bind, which goes through bindHolder. The pre-
 * and post-bind hooks check that the model was not changed after being added, and equals and
 * hashCode over both fields decide whether the row needs a rebind.
 */
package app.advert.options;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.Dictionary;

import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import collections.CollectionUtils;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;
import by.dorrinix.ui.base.ViewHelpers;

public final class OptionsMultipleModel extends EpoxyModelWithHolder implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Must be set before binding; bindHolder throws an uninitialized-property error when it is
     * null.
     */
    public OptionMultiple optionMultiple;
    /**
     * Receives clear and tap callbacks; may stay null, in which case clicks do nothing.
     */
    public MultipleOptionListener listener;

    /**
     * Fails if the model's hash differs from its value when it was added, which means a field was
     * set after adding.
     */
    public final void handlePostBind(Object obj, int position) {
        OptionsMultipleHolder optionsMultipleHolder = (OptionsMultipleHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        OptionsMultipleHolder optionsMultipleHolder = (OptionsMultipleHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Registers the model first, then runs Epoxy's debug validation against the controller.
     */
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    public final void bind(Object obj) {
        bindHolder((OptionsMultipleHolder) obj);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OptionsMultipleModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        OptionsMultipleModel that = (OptionsMultipleModel) obj;
        that.getClass();
        OptionMultiple optionMultiple2 = this.optionMultiple;
        // Options compare by value through OptionMultiple.equals; the listener below compares with
        // its own equals, so a new listener instance that is not equal counts as a change.
        if (optionMultiple2 == null ? that.optionMultiple != null : !optionMultiple2.equals(that.optionMultiple)) {
            return false;
        }
        if (this.listener == null ? that.listener != null : !this.listener.equals(that.listener)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the base hash, the option's hash and the listener's hash, null fields counting
        // as 0, matching the fields equals checks.
        int hashCode = super.hashCode() * 28629151;
        OptionMultiple optionMultiple2 = this.optionMultiple;
        int listenerHash = 0;
        int hashCode2 = (hashCode + (optionMultiple2 != null ? optionMultiple2.hashCode() : 0)) * 31;
        if (this.listener != null) {
            listenerHash = this.listener.hashCode();
        }
        return hashCode2 + listenerHash;
    }

    public final int getDefaultLayout() {
        return R.layout.view_option;
    }

    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Nothing to release, since bindHolder replaces both click handlers on the next bind.
     */
    public final void unbind(Object obj) {
        OptionsMultipleHolder optionsMultipleHolder = (OptionsMultipleHolder) obj;
    }

    public final String toString() {
        return "OptionsMultipleModel_{optionMultiple=" + this.optionMultiple + ", listener=" + this.listener + "}" + super.toString();
    }

    public final void bind(BaseViewHolder baseViewHolder) {
        bindHolder((OptionsMultipleHolder) baseViewHolder);
    }

    public final BaseViewHolder createNewHolder(android.view.ViewParent parent) {
        return new OptionsMultipleHolder();
    }

    /**
     * Fills the title, value and clear views from the option and sets both click handlers; the
     * property array indexes are 0 for the title, 1 for the value text and 2 for the clear view.
     */
    public final void bindHolder(OptionsMultipleHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        OptionMultiple optionMultiple2 = this.optionMultiple;
        if (optionMultiple2 != null) {
            MultipleOptionListener multipleOptionListener = this.listener;
            KProperty[] viewBindingPropertyArr = OptionsMultipleHolder.properties;
            ((TextView) holder.titleView.getValue(holder, viewBindingPropertyArr[0])).setText(optionMultiple2.title);
            List list = optionMultiple2.chosenEquipment;
            ViewLazyDelegate viewLazyDelegate = holder.clearView;
            ViewLazyDelegate viewLazyDelegate2 = holder.valueView;
            // With a choice, the clear control shows and the value text lists the names of the
            // chosen entries joined by a comma and a space, e.g. entries named A and B give "A,
            // B"; an empty choice hides both.
            if (!list.isEmpty()) {
                ViewHelpers.show((View) viewLazyDelegate.getValue(holder, viewBindingPropertyArr[2]));
                ViewHelpers.show((TextView) viewLazyDelegate2.getValue(holder, viewBindingPropertyArr[1]));
                TextView textView = (TextView) viewLazyDelegate2.getValue(holder, viewBindingPropertyArr[1]);
                Iterable<Dictionary> iterable = list;
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable));
                for (Dictionary dictionary : iterable) {
                    arrayList.add(dictionary.getName());
                }
                String join = TextUtils.join(", ", arrayList);
                Intrinsics.checkNotNullExpressionValue(join, "join(...)");
                textView.setText(join);
            } else {
                ViewHelpers.hide((View) viewLazyDelegate.getValue(holder, viewBindingPropertyArr[2]));
                ViewHelpers.hide((TextView) viewLazyDelegate2.getValue(holder, viewBindingPropertyArr[1]));
            }
            ((View) viewLazyDelegate.getValue(holder, OptionsMultipleHolder.properties[2])).setOnClickListener(new OptionMultipleClickListener(multipleOptionListener, optionMultiple2, 0));
            // A tap anywhere on the row uses type 1, which reports onOptionsChanged with the
            // option's title and both lists.
            holder.getItemView().setOnClickListener(new OptionMultipleClickListener(multipleOptionListener, optionMultiple2, 1));
            return;
        }
        // Reached only when optionMultiple was never set; that call always throws, so the throw
        // null after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("optionMultiple");
        throw null;
    }
}
