/*
 * Epoxy model that binds one editable review field. It sets the input filters, keyboard input
 * type, hint, current text, text watchers, error styling, initial focus and the IME Next/Done
 * handler, all driven by a ReviewFieldData and a ReviewFieldController. reviewFieldData and
 * changeListener must be set before bindHolder runs, or it throws. Each bind first detaches the
 * three watchers stored on the InputFieldHolder and then attaches new ones, so a recycled holder
 * ends with a single set. Typed text goes into a PublishSubject inside ReviewTextWatcher, is
 * debounced, and is then passed to a DispatchingConsumer on the main thread.
 */
package by.dorrinix.ab.epoxy_holders.review;

import io.reactivex.rxjava3.subjects.PublishSubject;
import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.adverts.DispatchingConsumer;
import by.dorrinix.core.common.textwatcher.ViewTextWatcher;
import by.dorrinix.ui.base.BaseViewHolder;

import androidx.core.content.ContextCompat;

import text.filter.EmojiInputFilter;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

// import keyboard.TypeWatcherFactory;

import app.review.FocusViewNameHolder;
import app.review.InputType;
import app.review.ReviewFieldController;
import app.review.ReviewFieldData;

import app.review.KeyboardType;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import functions.ErrorConsumer;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;
public final class ReviewFieldEditModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Field definition: fieldType, inputLength, hintText resource and inputTypes. Reading it
     * through getReviewFieldData throws while it is still null.
     */
    public ReviewFieldData reviewFieldData;
    /**
     * A non-empty value puts the container into its error state. Null and "" both clear it.
     */
    public String error;
    /**
     * Focus is requested only when its focusName equals this field's fieldType.
     */
    public FocusViewNameHolder requestViewNameFocus;
    /**
     * Supplies the stored text for the field and moves focus on IME actions. equals and hashCode
     * use only whether it is set.
     */
    public ReviewFieldController changeListener;
    /**
     * Passed to KeyboardType.Companion.createTextWatcher. The result is null-checked, and no extra
     * watcher is added when it is null.
     */
    public KeyboardType typeWatcher;

    public final ReviewFieldEditModel setId(long id) {
        // Returns ReviewFieldEditModel rather than the base type, so setters can be chained.
        super.l(id);
        return this;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        InputFieldHolder holder = (InputFieldHolder) object;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        InputFieldHolder holder = (InputFieldHolder) object;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object object) {
        bindHolder((InputFieldHolder) object);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewFieldEditModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewFieldEditModel model = (ReviewFieldEditModel) o;
        model.getClass();
        ReviewFieldData reviewFieldData = this.reviewFieldData;
        if (reviewFieldData != null ? !reviewFieldData.equals(model.reviewFieldData) : model.reviewFieldData != null) {
            return false;
        }
        String error = this.error;
        if (error != null ? !error.equals(model.error) : model.error != null) {
            return false;
        }
        FocusViewNameHolder requestViewNameFocus = this.requestViewNameFocus;
        if (requestViewNameFocus != null
                ? !requestViewNameFocus.equals(model.requestViewNameFocus)
                : model.requestViewNameFocus != null) {
            return false;
        }
        // changeListener counts only by whether it is set, mirroring the 0/1 term in hashCode.
        if ((changeListener == null ? 1 : 0) != (model.changeListener == null ? 1 : 0)) {
            return false;
        }
        KeyboardType typeWatcher = this.typeWatcher;
        if (typeWatcher != null ? !typeWatcher.equals(model.typeWatcher) : model.typeWatcher != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        ReviewFieldData reviewFieldData = this.reviewFieldData;
        int hashCode1 = (hashCode + (reviewFieldData != null ? reviewFieldData.hashCode() : 0)) * 31;
        String error = this.error;
        int hashCode2 = (hashCode1 + (error != null ? error.hashCode() : 0)) * 31;
        FocusViewNameHolder requestViewNameFocus = this.requestViewNameFocus;
        int hashCode3 = ((hashCode2 + (requestViewNameFocus != null ? requestViewNameFocus.hashCode() : 0)) * 31
                + (changeListener != null ? 1 : 0)) * 31;
        KeyboardType typeWatcher = this.typeWatcher;
        return hashCode3 + (typeWatcher != null ? typeWatcher.hashCode() : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_review_field_edit;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object object) {
        InputFieldHolder holder = (InputFieldHolder) object;
    }

    @Override
    public final String toString() {
        return "ReviewFieldEditModel_{reviewFieldData=" + reviewFieldData + ", error=" + error + ", requestViewNameFocus="
                + requestViewNameFocus + ", changeListener=" + changeListener + ", typeWatcher=" + typeWatcher + "}"
                + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bindHolder((InputFieldHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        // Unlike the other review holders, InputFieldHolder is built with a reference to this
        // model.
        return new InputFieldHolder(this);
    }

    public final void bindHolder(InputFieldHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ReviewFieldData data = getReviewFieldData();
        // Replaces any earlier filters. EmojiInputFilter runs first, then the length filter caps
        // the text at inputLength characters. For example, inputLength 4 keeps only "abcd" of a
        // pasted "abcdef".
        holder.getField().setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(data.inputLength)});
        // The holder keeps the field data in its validator slot.
        holder.validator = data;
        // Removing the previous bind's watchers before the setText call below means the
        // programmatic text change reaches neither old nor new watchers. It also stops watchers
        // stacking up on a recycled holder.
        if (holder.textWatcher != null) {
            holder.getField().removeTextChangedListener(holder.textWatcher);
        }
        if (holder.watcher != null) {
            holder.getField().removeTextChangedListener(holder.watcher);
        }
        if (holder.viewTextWatcher != null) {
            holder.getField().removeTextChangedListener(holder.viewTextWatcher);
        }
        TextView field = holder.getField();
        List inputTypes = getReviewFieldData().inputTypes;
        // Null or empty inputTypes fall back to plain text. Otherwise the first match in the order
        // NUMBER, DECIMAL, CAP_SENTENCES picks the class. For example, a list with both NUMBER and
        // DECIMAL gets plain numbers without the decimal flag.
        if (inputTypes != null && !((Collection) inputTypes).isEmpty()) {
            List inputTypes2 = getReviewFieldData().inputTypes;
            if (inputTypes2 != null && inputTypes2.contains(InputType.NUMBER)) {
                // TYPE_CLASS_NUMBER
                field.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
            } else {
                List inputTypes3 = getReviewFieldData().inputTypes;
                if (inputTypes3 != null && inputTypes3.contains(InputType.DECIMAL)) {
                    // TYPE_CLASS_NUMBER | TYPE_NUMBER_FLAG_DECIMAL
                    field.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else {
                    List inputTypes4 = getReviewFieldData().inputTypes;
                    if (inputTypes4 != null && inputTypes4.contains(InputType.CAP_SENTENCES)) {
                        // TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_CAP_SENTENCES
                        field.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    } else {
                        field.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                    }
                    // MULTI_LINE is only checked for text fields. It ORs its flag onto the class
                    // already chosen (plain or CAP_SENTENCES) and turns single-line mode off.
                    List inputTypes5 = getReviewFieldData().inputTypes;
                    if (inputTypes5 != null && inputTypes5.contains(InputType.MULTI_LINE)) {
                        // TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE
                        field.setInputType(field.getInputType() | android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        field.setSingleLine(false);
                    } else {
                        field.setInputType(field.getInputType() | android.text.InputType.TYPE_CLASS_TEXT);
                        // The number branches never call setSingleLine, so a recycled holder keeps
                        // whatever an earlier text bind set.
                        field.setSingleLine(true);
                    }
                }
            }
        } else {
            field.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
        }
        // hintText is a string resource id, resolved with the holder's context.
        holder.getContainer().setHint(ViewHelpers.contextOf(holder).getString(getReviewFieldData().hintText));
        ReviewFieldController changeListener = this.changeListener;
        String noFocusName = null;
        if (changeListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changeListener");
            throw null;
        }
        // The controller returns the stored value for this fieldType. Null empties the field.
        String correctData = changeListener.getCorrectData(getReviewFieldData().fieldType);
        if (correctData != null) {
            // The cursor position is read before setText replaces the text, so it can be restored
            // afterwards.
            int selectionEnd = holder.getField().getSelectionEnd();
            holder.getField().setText(correctData);
            // The old cursor is kept if it is non-zero and still inside the new text; otherwise it
            // moves to the end. For example, with new text "Audi", cursor 3 stays at 3, while
            // cursor 0 or 7 moves to 4.
            if (selectionEnd != 0 && selectionEnd <= holder.getField().length()) {
                holder.getField().setSelection(selectionEnd);
            } else {
                holder.getField().setSelection(correctData.length());
            }
        } else {
            TextView emptyField = holder.getField();
            emptyField.setText("");
        }
        // A new watcher, and with it a new subject, is created on every bind. The subscription
        // below listens to this watcher's subject only.
        ReviewTextWatcher textWatcher = new ReviewTextWatcher(holder);
        // Text changes are delivered to the holder only after 750 ms without typing, on the main thread
        Observable debounced = ((PublishSubject) textWatcher.textSubject.getValue())
                .debounce(750L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        // Each debounced value goes to a DispatchingConsumer built from holder.parentHolder and
        // the holder. Errors go to ErrorConsumer.INSTANCE, and the completion and subscribe
        // callbacks are empty.
        DispatchingConsumer consumer = new DispatchingConsumer(holder.parentHolder, holder, 6);
        ErrorConsumer errorConsumer = ErrorConsumer.INSTANCE;
        debounced.subscribe(new io.reactivex.rxjava3.internal.observers.LambdaObserver(consumer, errorConsumer, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()));
        // Stored on the holder so the next bind can remove it.
        holder.textWatcher = textWatcher;
        KeyboardType.Companion factory = KeyboardType.Companion;
        KeyboardType typeWatcher = this.typeWatcher;
        factory.getClass();
        // The keyboard-type watcher is rebuilt per bind and stored on the holder, so the next bind
        // can detach it.
        holder.watcher = factory.createTextWatcher(typeWatcher);
        // Attach order: the debounce watcher, then the keyboard-type watcher, then the container's
        // ViewTextWatcher.
        holder.getField().addTextChangedListener(holder.textWatcher);
        TextWatcher watcher = holder.watcher;
        if (watcher != null) {
            holder.getField().addTextChangedListener(watcher);
        }
        // Wraps the container layout rather than the field itself.
        holder.viewTextWatcher = new ViewTextWatcher(holder.getContainer());
        holder.getField().addTextChangedListener(holder.viewTextWatcher);
        String error = this.error;
        // An empty string counts as no error here, unlike ReviewDropdownModel, where any non-null
        // error is shown.
        if (error != null && error.length() > 0) {
            holder.getContainer().setError(this.error);
            holder.getContainer()
                    .setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(ViewHelpers.contextOf(holder),
                    R.color.re_500)));
        } else {
            holder.getContainer().setError(null);
            holder.getContainer()
                    .setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(ViewHelpers.contextOf(holder),
                    R.color.charcoal_grey_54)));
        }
        FocusViewNameHolder requestViewNameFocus = this.requestViewNameFocus;
        // A missing holder or a null focusName is compared as null against fieldType, so focus is
        // requested only when the two names match.
        if (Intrinsics.areEqual(requestViewNameFocus != null ? requestViewNameFocus.focusName : noFocusName,
                getReviewFieldData().fieldType)) {
            holder.getField().requestFocus();
        }
        // Replaced on every bind. It carries this model so Next/Done can reach changeListener.
        holder.getField().setOnEditorActionListener(new EditorActionListener(this));
    }

    /**
     * Non-null accessor used several times by bindHolder. It throws
     * UninitializedPropertyAccessException if reviewFieldData was never set.
     */
    public final ReviewFieldData getReviewFieldData() {
        ReviewFieldData reviewFieldData = this.reviewFieldData;
        if (reviewFieldData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reviewFieldData");
            throw null;
        }
        return reviewFieldData;
    }
}
