/*
 * Binds one review form row that pairs a free-text input with a clickable selector field onto a
 * reused ReviewFieldClickAndEditHolder. The public fields are set before binding, the dropdown
 * callback also through its setter. bind then reads them. inputData, changeListener and
 * dropdownSelectedListener must be non-null or binding throws. Every other field is optional and
 * falls back to empty text, no hint, no error or no focus. The input's text comes from
 * changeListener, keyed by the field type, not from the model. equals and hashCode cover the same
 * fields, so the two stay consistent.
 */
package by.dorrinix.ab.epoxy_holders.review;

import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.advert.controller.model.MultiActionClickListener;
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher;
import by.dorrinix.ui.base.BaseViewHolder;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.review.KeyboardType;
import app.review.FocusViewNameHolder;
import app.review.InputType;
import app.review.ReviewFieldController;
import app.review.ReviewFieldData;
import by.dorrinix.ui.base.ViewHelpers;
// import watchers.WatcherFactory;

public final class ReviewFieldClickAndEditModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Required at bind. Supplies the input types, the maximum length, the hint resource for the
     * text container, and the field type used both to fetch the text and to match focus.
     */
    public ReviewFieldData inputData;

    /**
     * A non-empty message puts the text container into error state with a red hint; null or ""
     * clears both.
     */
    public String errorInput;

    /**
     * A non-empty message shows on the selector container only; null or "" clears it, and the hint
     * colour is not touched.
     */
    public String errorSelector;

    /**
     * Required at bind. Provides the field's current text, is kept on the holder as its validator
     * and is handed to the editor action listener.
     */
    public ReviewFieldController changeListener;

    /**
     * Focus is requested on the input only when its focusName equals inputData.fieldType.
     */
    public FocusViewNameHolder requestViewNameFocus;

    /**
     * String resource id for the selector hint; null resets the hint to "" so a reused holder does
     * not keep an old one.
     */
    public Integer clickHintText;

    /**
     * Required at bind; passed to the selector click listener together with the available values.
     */
    public Function1<String, Unit> dropdownSelectedListener;

    /**
     * Text shown in the selector field; null shows an empty field.
     */
    public String selectedDropDownValue;

    /**
     * Passed to KeyboardType.Companion.createTextWatcher; if that yields null, no extra watcher is
     * attached.
     */
    public KeyboardType typeWatcher;

    /**
     * Raw list of selectable values handed to the click listener; equals and hashCode compare it
     * through List.equals.
     */
    public List availableDropDownList;

    @Override
    public final void handlePostBind(Object holder, int position) {
        ReviewFieldClickAndEditHolder boundHolder = (ReviewFieldClickAndEditHolder) holder;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        ReviewFieldClickAndEditHolder boundHolder = (ReviewFieldClickAndEditHolder) holder;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object holder) {
        bind((ReviewFieldClickAndEditHolder) holder);
    }

    /**
     * Two models that differ only in which listener instances they hold compare equal, so swapping
     * a callback alone does not make the model differ.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewFieldClickAndEditModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewFieldClickAndEditModel other = (ReviewFieldClickAndEditModel) o;
        if (inputData != null ? !inputData.equals(other.inputData) : other.inputData != null) {
            return false;
        }
        if (clickHintText != null ? !clickHintText.equals(other.clickHintText) : other.clickHintText != null) {
            return false;
        }
        if (selectedDropDownValue != null ? !selectedDropDownValue.equals(other.selectedDropDownValue)
                : other.selectedDropDownValue != null) {
            return false;
        }
        if (availableDropDownList != null ? !availableDropDownList.equals(other.availableDropDownList)
                : other.availableDropDownList != null) {
            return false;
        }
        if (errorInput != null ? !errorInput.equals(other.errorInput) : other.errorInput != null) {
            return false;
        }
        if (errorSelector != null ? !errorSelector.equals(other.errorSelector) : other.errorSelector != null) {
            return false;
        }
        if (requestViewNameFocus != null ? !requestViewNameFocus.equals(other.requestViewNameFocus)
                : other.requestViewNameFocus != null) {
            return false;
        }
        // listeners are compared only by presence
        if ((changeListener == null) != (other.changeListener == null)) {
            return false;
        }
        if ((dropdownSelectedListener == null) != (other.dropdownSelectedListener == null)) {
            return false;
        }
        if (typeWatcher != null ? !typeWatcher.equals(other.typeWatcher) : other.typeWatcher != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added and then multiplied by 31, starting from the parent hash
        // times a fixed factor; listeners add 1 when set and 0 when null, matching equals. With
        // every field null the result is super.hashCode() * 28629151 * 31^9, wrapping on int
        // overflow, and typeWatcher adds its hash last with no further multiply.
        int result = super.hashCode() * 28629151;
        result = (result + (inputData != null ? inputData.hashCode() : 0)) * 31;
        result = (result + (clickHintText != null ? clickHintText.hashCode() : 0)) * 31;
        result = (result + (selectedDropDownValue != null ? selectedDropDownValue.hashCode() : 0)) * 31;
        result = (result + (availableDropDownList != null ? availableDropDownList.hashCode() : 0)) * 31;
        result = (result + (errorInput != null ? errorInput.hashCode() : 0)) * 31;
        result = (result + (errorSelector != null ? errorSelector.hashCode() : 0)) * 31;
        result = (result + (requestViewNameFocus != null ? requestViewNameFocus.hashCode() : 0)) * 31;
        result = (result + (changeListener != null ? 1 : 0)) * 31;
        result = (result + (dropdownSelectedListener != null ? 1 : 0)) * 31;
        return result + (typeWatcher != null ? typeWatcher.hashCode() : 0);
    }

    @Override
    public final int i() {
        // Layout resource inflated for this row.
        return R.layout.view_review_click_and_edit_model;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        // Id handling is delegated to the parent; returning this keeps the call chainable.
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
        ReviewFieldClickAndEditHolder unboundHolder = (ReviewFieldClickAndEditHolder) holder;
    }

    @Override
    public final String toString() {
        return "ReviewFieldClickAndEditModel_{inputData=" + inputData + ", clickHintText=" + clickHintText
                + ", selectedDropDownValue=" + selectedDropDownValue
                + ", availableDropDownList=" + availableDropDownList + ", errorInput=" + errorInput
                + ", errorSelector=" + errorSelector
                + ", requestViewNameFocus=" + requestViewNameFocus + ", changeListener=" + changeListener
                + ", dropdownSelectedListener=" + dropdownSelectedListener
                + ", typeWatcher=" + typeWatcher + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((ReviewFieldClickAndEditHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        // Each call returns a fresh, unbound holder for bind to fill.
        return new ReviewFieldClickAndEditHolder();
    }

    /**
     * Required fields are checked in nesting order: inputData, then changeListener, then
     * dropdownSelectedListener. The first null one raises Kotlin's
     * UninitializedPropertyAccessException naming that field before the holder is touched.
     */
    public final void bind(ReviewFieldClickAndEditHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final ReviewFieldData inputData = this.inputData;
        if (inputData != null) {
            final String componentError = this.errorInput;
            final String selectorError = this.errorSelector;
            final ReviewFieldController changeListener = this.changeListener;
            if (changeListener != null) {
                final String selectValue = this.selectedDropDownValue;
                final List selectList = this.availableDropDownList;
                final Function1<String, Unit> dropdownSelectedListener = this.dropdownSelectedListener;
                if (dropdownSelectedListener != null) {
                    final FocusViewNameHolder requestViewNameFocus = this.requestViewNameFocus;
                    final Number clickHintText = this.clickHintText;
                    final KeyboardType wather = this.typeWatcher;
                    // Stored on the holder so they outlive this call, replacing whatever an
                    // earlier bind left there.
                    holder.validator = changeListener;
                    holder.formatter = inputData;
                    // The holder is reused across rows, so watchers from the previous bind are
                    // detached first. Without this, each bind would stack another watcher, and the
                    // setText below would fire the old ones with this row's text.
                    if (holder.listener != null) {
                        holder.getInput().removeTextChangedListener(holder.listener);
                    }

                    if (holder.textWatcher != null) {
                        holder.getInput().removeTextChangedListener(holder.textWatcher);
                    }

                    // One input class is chosen with precedence NUMBER, then DECIMAL, then text.
                    // For example [DECIMAL, NUMBER] yields the plain number class, and a null or
                    // empty list yields plain text.
                    List inputTypes = inputData.inputTypes;
                    if (inputTypes != null && !inputTypes.isEmpty()) {
                        if (inputTypes.contains(InputType.NUMBER)) {
                            holder.getInput().setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                        } else if (inputTypes.contains(InputType.DECIMAL)) {
                            holder.getInput().setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        } else {
                            // In the text branch, capitalisation is set first and the multi-line
                            // step ORs onto the current type. So [CAP_SENTENCES, MULTI_LINE] ends
                            // as TYPE_CLASS_TEXT | CAP_SENTENCES | MULTI_LINE with single-line
                            // off.
                            if (inputTypes.contains(InputType.CAP_SENTENCES)) {
                                holder.getInput().setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                            } else {
                                holder.getInput().setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                            }

                            // getInputType is read back here so the capitalisation flag set just
                            // above survives.
                            if (inputTypes.contains(InputType.MULTI_LINE)) {
                                holder.getInput().setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE | holder.getInput().getInputType());
                                holder.getInput().setSingleLine(false);
                            } else {
                                holder.getInput().setInputType(android.text.InputType.TYPE_CLASS_TEXT | holder.getInput().getInputType());
                                holder.getInput().setSingleLine(true);
                            }
                        }
                    } else {
                        holder.getInput().setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                    }

                    // Replaces any earlier filters with a single cap of inputData.inputLength
                    // characters.
                    holder.getInput().setFilters((InputFilter[])(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(inputData.inputLength)}));
                    // hintText goes straight to getString, so it must name an existing string
                    // resource.
                    holder.getContainerInput().setHint((CharSequence)ViewHelpers.contextOf(holder).getString(inputData.hintText));
                    // A value such as "abc" is shown with the cursor at index 3, after the last
                    // character, and null clears the field. This runs before the new watchers are
                    // added, so setting the text does not trigger them.
                    String correctData = changeListener.getCorrectData(inputData.fieldType);
                    if (correctData != null) {
                        holder.getInput().setText((CharSequence)correctData);
                        holder.getInput().setSelection(correctData.length());
                    } else {
                        TextView inputView = holder.getInput();
                        inputView.setText("");
                    }

                    // New watchers are created and kept on the holder so the next bind can remove
                    // exactly these.
                    holder.listener = new NameTextChangeListener(holder);
                    KeyboardType.Companion.getClass();
                    // KeyboardType picks the extra watcher; a null result means only the
                    // NameTextChangeListener is attached.
                    holder.textWatcher = KeyboardType.Companion.createTextWatcher(wather);
                    holder.getInput().addTextChangedListener(holder.listener);
                    CallbackTextWatcher textWatcher = holder.textWatcher;
                    if (textWatcher != null) {
                        holder.getInput().addTextChangedListener(textWatcher);
                    }

                    kotlin.Unit hintApplied;
                    // hintApplied records whether a selector hint was set; when clickHintText is
                    // null, the hint is reset to "" instead.
                    if (clickHintText != null) {
                        int hintRes = clickHintText.intValue();
                        holder.getContainerClick().setHint((CharSequence)ViewHelpers.contextOf(holder).getString(hintRes));
                        hintApplied = kotlin.Unit.INSTANCE;
                    } else {
                        hintApplied = null;
                    }

                    if (hintApplied == null) {
                        TextInputLayout clickContainer = holder.getContainerClick();
                        clickContainer.setHint("");
                    }

                    // A null selection shows an empty field rather than the previous row's value.
                    if (selectValue != null) {
                        holder.getFieldClick().setText((CharSequence)selectValue);
                    } else {
                        TextView clickField = holder.getFieldClick();
                        clickField.setText("");
                    }

                    // Rebuilt on every bind with this row's value list and callback, replacing the
                    // previous row's click listener.
                    holder.getFieldClick().setOnClickListener(new MultiActionClickListener(holder, selectList, dropdownSelectedListener, 4));
                    // Empty and null errors are treated alike. Each branch sets both the error and
                    // the default hint colour, so a reused holder does not keep red from an
                    // earlier row.
                    if (componentError != null && componentError.length() > 0) {
                        holder.getContainerInput().setError((CharSequence)componentError);
                        TextInputLayout inputContainer = holder.getContainerInput();
                        ColorStateList errorHintColor = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.re_500));
                        inputContainer.setDefaultHintTextColor(errorHintColor);
                    } else {
                        holder.getContainerInput().setError((CharSequence)null);
                        TextInputLayout inputContainer = holder.getContainerInput();
                        ColorStateList hintColor = ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.charcoal_grey_54));
                        inputContainer.setDefaultHintTextColor(hintColor);
                    }

                    // Selector errors change only the error text; the selector hint colour is left
                    // as it is.
                    if (selectorError != null && selectorError.length() > 0) {
                        holder.getContainerClick().setError((CharSequence)selectorError);
                    } else {
                        holder.getContainerClick().setError((CharSequence)null);
                    }

                    String focusName;
                    // Without requestViewNameFocus the name is null, and Intrinsics.areEqual is
                    // null-safe, so focus is then requested only if fieldType is null too. Focus
                    // is only ever requested here, never cleared.
                    if (requestViewNameFocus != null) {
                        focusName = requestViewNameFocus.focusName;
                    } else {
                        focusName = null;
                    }

                    if (Intrinsics.areEqual(focusName, inputData.fieldType)) {
                        holder.getInput().requestFocus();
                    }

                    // Set on every bind, replacing the editor action listener from an earlier
                    // bind.
                    holder.getInput().setOnEditorActionListener(new ReviewEditorActionListener(changeListener, inputData, 0));
                    return;
                } else {
                    // The helper always throws, so throw null is never reached; it only lets the
                    // branch end without a return.
                    Intrinsics.throwUninitializedPropertyAccessException("dropdownSelectedListener");
                    throw null;
                }

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("changeListener");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("inputData");
            throw null;
        }
    }

    /**
     * Setter for the dropdown callback. onMutation runs before the assignment, and the model is
     * returned so calls can be chained.
     */
    public final ReviewFieldClickAndEditModel dropdownSelectedListener(Function1<String, Unit> dropdownSelectedListener) {
        onMutation();
        this.dropdownSelectedListener = dropdownSelectedListener;
        return this;
    }

    /**
     * Typed counterpart of l(id): the same delegation to the parent, but it returns this model's
     * own type for chaining.
     */
    public final ReviewFieldClickAndEditModel id(long id) {
        super.l(id);
        return this;
    }
}
