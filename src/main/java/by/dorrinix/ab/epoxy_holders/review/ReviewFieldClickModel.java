/*
 * Binds a review field that reacts to clicks, shown inside a text input container, onto a reused
 * ReviewFieldHolder. reviewFieldData and changeListener must be set or bind throws. editing
 * switches the row between a disabled state with its own click handler and an enabled state that
 * forwards clicks through listener. Hint, text and error are each reset when absent. equals and
 * hashCode cover the same six fields, listeners by presence only.
 */
package by.dorrinix.ab.epoxy_holders.review;

import android.content.res.ColorStateList;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.epoxy_holders.advert.AdvertClickDispatcher;
import by.dorrinix.ui.base.BaseViewHolder;

import com.google.android.material.textfield.TextInputLayout;

import comment.ReviewListClickListener;
import app.review.FocusViewNameHolder;
import app.review.ReviewFieldController;
import app.review.ReviewFieldData;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

public final class ReviewFieldClickModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {

    /**
     * Required at bind. Supplies the displayed text and the hint resource, where 0 means no hint.
     */
    public ReviewFieldData reviewFieldData;
    /**
     * Passed to the click dispatcher only while not editing; a null value is passed along as it
     * is.
     */
    public ReviewFieldClickListener listener;
    public String error;
    /**
     * Null counts as false.
     */
    public Boolean editing;
    /**
     * Required at bind, though bind uses it only for the editor action listener.
     */
    public ReviewFieldController changeListener;
    /**
     * Compared by value in equals and hashCode, like the data fields.
     */
    public FocusViewNameHolder requestViewNameFocus;

    @Override
    public final void handlePostBind(Object holder, int position) {
        ReviewFieldHolder boundHolder = (ReviewFieldHolder) holder;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        ReviewFieldHolder boundHolder = (ReviewFieldHolder) holder;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object holder) {
        // The cast requires a holder created by v().
        bind((ReviewFieldHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewFieldClickModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewFieldClickModel other = (ReviewFieldClickModel) o;
        if (reviewFieldData != null ? !reviewFieldData.equals(other.reviewFieldData) : other.reviewFieldData != null) {
            return false;
        }
        // listeners are compared only by presence
        if ((listener == null) != (other.listener == null)) {
            return false;
        }
        if (error != null ? !error.equals(other.error) : other.error != null) {
            return false;
        }
        if (editing != null ? !editing.equals(other.editing) : other.editing != null) {
            return false;
        }
        if (requestViewNameFocus != null ? !requestViewNameFocus.equals(other.requestViewNameFocus)
                : other.requestViewNameFocus != null) {
            return false;
        }
        return (changeListener == null) == (other.changeListener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        // Two fields are folded in one step: (result + data hash) * 31 + listener flag, then * 31.
        // With data null and a listener set, this gives ((h * 28629151) * 31 + 1) * 31, where h is
        // super.hashCode().
        result = ((result + (reviewFieldData != null ? reviewFieldData.hashCode() : 0)) * 31 + (listener != null ? 1 : 0)) * 31;
        result = (result + (error != null ? error.hashCode() : 0)) * 31;
        result = (result + (editing != null ? editing.hashCode() : 0)) * 31;
        // changeListener adds 1 or 0 last, unmultiplied, matching its presence-only check in
        // equals.
        return (result + (requestViewNameFocus != null ? requestViewNameFocus.hashCode() : 0)) * 31
                + (changeListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_review_field_click;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
        ReviewFieldHolder unboundHolder = (ReviewFieldHolder) holder;
    }

    @Override
    public final String toString() {
        return "ReviewFieldClickModel_{reviewFieldData=" + reviewFieldData + ", listener=" + listener + ", error=" + error
                + ", editing=" + editing
                + ", requestViewNameFocus=" + requestViewNameFocus + ", changeListener=" + changeListener + "}"
                + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((ReviewFieldHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new ReviewFieldHolder();
    }

    /**
     * reviewFieldData is checked first, then changeListener. The first null one throws Kotlin's
     * UninitializedPropertyAccessException naming that field before the holder is changed.
     */
    public final void bind(ReviewFieldHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ReviewFieldData reviewFieldData = this.reviewFieldData;
        if (reviewFieldData != null) {
            ReviewFieldController changeListener = this.changeListener;
            if (changeListener != null) {
                final ReviewFieldClickListener listener = this.listener;
                final String errorComponent = this.error;
                final Boolean editingValue = this.editing;
                boolean editing;
                if (editingValue != null) {
                    editing = editingValue;
                } else {
                    editing = false;
                }

                // Both branches run on every bind, so a reused container does not stay disabled
                // from an editing row.
                if (editing) {
                    ViewHelpers.disable(holder.getContainer());
                } else {
                    ViewHelpers.enable(holder.getContainer());
                }

                int hintRes = reviewFieldData.hintText;
                // A resource id of 0 means no hint; any other value goes to getString and must
                // name a string resource.
                if (hintRes == 0) {
                    TextInputLayout container = holder.getContainer();
                    container.setHint("");
                } else {
                    holder.getContainer().setHint((CharSequence)ViewHelpers.contextOf(holder).getString(hintRes));
                }

                String profile = reviewFieldData.fieldData;
                // Null data clears the field so a reused holder does not show the previous row's
                // text.
                if (profile != null) {
                    holder.getField().setText((CharSequence)profile);
                } else {
                    TextView field = holder.getField();
                    field.setText("");
                }

                // Click handling follows the same editing flag: editing gets
                // ReviewListClickListener, otherwise clicks go through AdvertClickDispatcher with
                // listener.
                if (editing) {
                    holder.getField().setOnClickListener(new ReviewListClickListener(1));
                } else {
                    holder.getField().setOnClickListener(new AdvertClickDispatcher(listener, 3));
                }

                // Empty and null errors are treated alike. Both branches set the hint colour, red
                // with an error and grey without.
                if (errorComponent != null && errorComponent.length() > 0) {
                    holder.getContainer().setError((CharSequence)errorComponent);
                    TextInputLayout container = holder.getContainer();
                    ColorStateList errorHintColor = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.re_500));
                    container.setDefaultHintTextColor(errorHintColor);
                } else {
                    holder.getContainer().setError((CharSequence)null);
                    TextInputLayout container = holder.getContainer();
                    ColorStateList hintColor = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.charcoal_grey_54));
                    container.setDefaultHintTextColor(hintColor);
                }

                // Set on every bind, replacing the previous row's editor action listener.
                holder.getField().setOnEditorActionListener(new ReviewEditorActionListener(changeListener, reviewFieldData, 1));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("changeListener");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("reviewFieldData");
            throw null;
        }
    }

    public final ReviewFieldClickModel id(long id) {
        super.l(id);
        return this;
    }

}
