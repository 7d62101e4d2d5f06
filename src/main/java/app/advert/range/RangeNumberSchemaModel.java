/*
 * Epoxy list model that shows a two-field range, a lower and an upper bound, in the view_range
 * layout and reports edits of either field. bindHolder puts the model's values, hints, length
 * limits and key listeners onto the RangeHolder's two edit texts. It then subscribes one debounced
 * text-change stream per field and stores each subscription in the holder. unbind disposes both,
 * and bindHolder also disposes any left from an earlier bind, so a recycled holder feeds only its
 * current model's handlers.
 */
package app.advert.range;

import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;

import by.dorrinix.advert.R;

import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;

import schedulers.SchedulersHolder;

import disposables.DisposableUtils;

import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import schedulers.IoSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

public class RangeNumberSchemaModel extends EpoxyModelWithHolder implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Passed to both text-change handlers along with the listener.
     */
    public String optionKey;
    /**
     * Written into the lower field on every bind, replacing whatever text the field held.
     */
    public String from;
    /**
     * Hint for the lower field; null or empty falls back to a string resource, and the handlers
     * receive that resolved hint.
     */
    public String fromText;
    /**
     * Maximum characters for the lower field; null removes any length filter.
     */
    public Integer fromMaxLength;
    public String till;
    public String tillText;
    public Integer tillMaxLength;
    public RangeListener listener;
    /**
     * True restricts both fields to the digits 0 to 9 through a key listener; false restores plain
     * text input.
     */
    public boolean integerEnable;
    /**
     * Starts empty; bindHolder requires it non-null, while equals and hashCode also accept null.
     */
    public ArrayList preferred = new ArrayList();

    @Override
    public final void handlePostBind(Object obj, int position) {
        RangeHolder holder = (RangeHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        RangeHolder holder = (RangeHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public final void bind(Object obj) {
        bindHolder((RangeHolder) obj);
    }

    /**
     * Compares every public field, the listener by its own equals, so a changed value, hint, limit
     * or preferred list makes the row rebind.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RangeNumberSchemaModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        RangeNumberSchemaModel that = (RangeNumberSchemaModel) obj;
        that.getClass();
        String optionKey = this.optionKey;
        if (optionKey == null ? that.optionKey != null : !optionKey.equals(that.optionKey)) {
            return false;
        }
        String from = this.from;
        if (from == null ? that.from != null : !from.equals(that.from)) {
            return false;
        }
        String fromText = this.fromText;
        if (fromText == null ? that.fromText != null : !fromText.equals(that.fromText)) {
            return false;
        }
        Integer fromMaxLength = this.fromMaxLength;
        if (fromMaxLength == null ? that.fromMaxLength != null : !fromMaxLength.equals(that.fromMaxLength)) {
            return false;
        }
        String till = this.till;
        if (till == null ? that.till != null : !till.equals(that.till)) {
            return false;
        }
        String tillText = this.tillText;
        if (tillText == null ? that.tillText != null : !tillText.equals(that.tillText)) {
            return false;
        }
        Integer tillMaxLength = this.tillMaxLength;
        if (tillMaxLength == null ? that.tillMaxLength != null : !tillMaxLength.equals(that.tillMaxLength)) {
            return false;
        }
        RangeListener rangeListener = this.listener;
        if (rangeListener == null ? that.listener != null : !rangeListener.equals(that.listener)) {
            return false;
        }
        if (this.integerEnable != that.integerEnable) {
            return false;
        }
        ArrayList arrayList = this.preferred;
        if (arrayList == null ? that.preferred != null : !arrayList.equals(that.preferred)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same fields as equals with factor 31, null counting as 0 and the boolean
        // adding 1 or 0.
        int hashCode = super.hashCode() * 28629151;
        String optionKey = this.optionKey;
        int preferredHash = 0;
        int hashCode2 = (hashCode + (optionKey != null ? optionKey.hashCode() : 0)) * 31;
        String from = this.from;
        int hashCode3 = (hashCode2 + (from != null ? from.hashCode() : 0)) * 31;
        String fromText = this.fromText;
        int hashCode4 = (hashCode3 + (fromText != null ? fromText.hashCode() : 0)) * 31;
        Integer fromMaxLength = this.fromMaxLength;
        int hashCode5 = (hashCode4 + (fromMaxLength != null ? fromMaxLength.hashCode() : 0)) * 31;
        String till = this.till;
        int hashCode6 = (hashCode5 + (till != null ? till.hashCode() : 0)) * 31;
        String tillText = this.tillText;
        int hashCode7 = (hashCode6 + (tillText != null ? tillText.hashCode() : 0)) * 31;
        Integer tillMaxLength = this.tillMaxLength;
        int hashCode8 = (hashCode7 + (tillMaxLength != null ? tillMaxLength.hashCode() : 0)) * 31;
        RangeListener rangeListener = this.listener;
        int hashCode9 = (((hashCode8 + (rangeListener != null ? rangeListener.hashCode() : 0)) * 31) + (this.integerEnable ? 1 : 0)) * 31;
        ArrayList arrayList = this.preferred;
        if (arrayList != null) {
            preferredHash = arrayList.hashCode();
        }
        return hashCode9 + preferredHash;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_range;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(Object obj) {
        RangeHolder holder = (RangeHolder) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Disposing both streams stops debounced results from reaching the listener once the row
        // is unbound; the holder keeps the disposed references, which the next bind disposes again
        // before replacing them.
        io.reactivex.rxjava3.disposables.Disposable fromDisposable = holder.fromDisposable;
        if (fromDisposable != null) {
            DisposableUtils.dispose(fromDisposable);
        }
        io.reactivex.rxjava3.disposables.Disposable tillDisposable = holder.tillDisposable;
        if (tillDisposable != null) {
            DisposableUtils.dispose(tillDisposable);
        }
    }

    @Override
    public final String toString() {
        return "RangeNumberSchemaModel_{optionKey=" + this.optionKey + ", from=" + this.from + ", fromText=" + this.fromText + ", fromMaxLength=" + this.fromMaxLength + ", till=" + this.till + ", tillText=" + this.tillText + ", tillMaxLength=" + this.tillMaxLength + ", listener=" + this.listener + ", integerEnable=" + this.integerEnable + ", preferred=" + this.preferred + "}" + super.toString();
    }

    /**
     * Entry point for the holder base type, following the same path as bind(Object).
     */
    public final void bind(BaseViewHolder holder) {
        bindHolder((RangeHolder) holder);
    }

    @Override
    public final BaseViewHolder createNewHolder(android.view.ViewParent parent) {
        return new RangeHolder();
    }

    /**
     * Copies the fields to locals first, so the handlers built below are given this bind's values.
     */
    public final void bindHolder(RangeHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String optionKey = this.optionKey;
        String from = this.from;
        String fromText = this.fromText;
        Integer fromMaxLength = this.fromMaxLength;
        String till = this.till;
        String tillText = this.tillText;
        Integer tillMaxLength = this.tillMaxLength;
        RangeListener rangeListener = this.listener;
        boolean integerEnable = this.integerEnable;
        ArrayList preferred = this.preferred;
        Intrinsics.checkNotNullParameter(preferred, "preferred");
        // The caret position is read before setText and then clamped to the new length, e.g. a
        // caret at 5 with new text "12" ends at 2, so the caret keeps its place where it still
        // fits.
        int selectionEnd = holder.fromEditText().getSelectionEnd();
        holder.fromEditText().setText(from);
        if (selectionEnd > holder.fromEditText().length()) {
            holder.fromEditText().setSelection(holder.fromEditText().length());
        } else {
            holder.fromEditText().setSelection(selectionEnd);
        }
        // The fallback also replaces fromText for the handlers below, so they see the hint
        // actually shown.
        if (fromText == null || fromText.length() <= 0) {
            fromText = ViewHelpers.contextOf(holder).getString(R.string.hint_adverts_options_range_from);
            Intrinsics.checkNotNull(fromText);
        }
        holder.fromEditText().setHint(fromText);
        // Same caret handling for the upper field.
        int selectionEnd2 = holder.tillEditText().getSelectionEnd();
        holder.tillEditText().setText(till);
        if (selectionEnd2 > holder.tillEditText().length()) {
            holder.tillEditText().setSelection(holder.tillEditText().length());
        } else {
            holder.tillEditText().setSelection(selectionEnd2);
        }
        // Same hint fallback for the upper field.
        if (tillText == null || tillText.length() <= 0) {
            tillText = ViewHelpers.contextOf(holder).getString(R.string.hint_adverts_options_range_till);
            Intrinsics.checkNotNull(tillText);
        }
        holder.tillEditText().setHint(tillText);
        // A limit is applied only when set. A null limit clears the limit a recycled holder may
        // keep from an earlier row.
        if (fromMaxLength != null) {
            holder.fromEditText().setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(fromMaxLength)});
        } else {
            holder.fromEditText().setFilters(new InputFilter[0]);
        }
        if (tillMaxLength != null) {
            holder.tillEditText().setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(tillMaxLength)});
        } else {
            holder.tillEditText().setFilters(new InputFilter[0]);
        }
        if (integerEnable) {
            // Each field gets the digit listener, so only the characters 0 to 9 can be typed, with
            // no sign or separator.
            holder.fromEditText().setKeyListener(DigitsKeyListener.getInstance("1234567890"));
            holder.tillEditText().setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        } else {
            // A recycled holder gets back the plain text input of a new field.
            holder.fromEditText().setKeyListener(TextKeyListener.getInstance());
            holder.tillEditText().setKeyListener(TextKeyListener.getInstance());
        }
        // Text changes of each field are debounced and passed on to the listener
        if (holder.fromDisposable != null) {
            // Old subscriptions are disposed first so a recycled holder does not report text into
            // a previous model's handler.
            DisposableUtils.dispose(holder.fromDisposable);
        }
        if (holder.tillDisposable != null) {
            DisposableUtils.dispose(holder.tillDisposable);
        }
        // ObservableOnErrorReturn turns an error in a text stream into one item from the error
        // mapper and then completes, so later edits in that field go unreported until the next
        // bind; errors that still reach the observer go to the missing-error consumer.
        io.reactivex.rxjava3.functions.Consumer errorConsumer = Functions.ON_ERROR_MISSING;
        // Handler for the lower field's results, given the listener, key, resolved hints, holder
        // and preferred list.
        SubscriptionsResultHandler fromHandler = new SubscriptionsResultHandler(rangeListener, optionKey, fromText, holder, tillText, preferred);
        io.reactivex.rxjava3.internal.observers.LambdaObserver fromObserver = new io.reactivex.rxjava3.internal.observers.LambdaObserver(fromHandler, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Each edit is mapped through the validator, then waits for 700 ms without edits before
        // the result mapper runs; typing 1, 12 and 120 with short gaps emits only the value from
        // 120. The item from the callable is emitted first through startWith.
        new ObservableOnErrorReturn(ViewHelpers.textChanges(holder.fromEditText()).map(ReviewsFilterMapper.NUMERIC_VALIDATOR).debounce(700L, TimeUnit.MILLISECONDS).subscribeOn(SchedulersHolder.io).observeOn(IoSchedulers.scheduler()).map(ReviewsFilterMapper.SUCCESS_MAPPER), ReviewsFilterMapper.ERROR_MAPPER).startWith(new ObservableFromCallable(NetworkResultCallable.INSTANCE_ZERO)).subscribe(fromObserver);
        // The observer itself is the disposable that unbind and the next bind dispose.
        holder.fromDisposable = fromObserver;
        // The upper field's handler uses the overload ending in 1, and its pipeline uses the ALT
        // mappers and its own start item with the same 700 ms debounce.
        SubscriptionsResultHandler tillHandler = new SubscriptionsResultHandler(rangeListener, optionKey, holder, fromText, tillText, preferred, 1);
        io.reactivex.rxjava3.internal.observers.LambdaObserver tillObserver = new io.reactivex.rxjava3.internal.observers.LambdaObserver(tillHandler, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        new ObservableOnErrorReturn(ViewHelpers.textChanges(holder.tillEditText()).map(ReviewsFilterMapper.NUMERIC_VALIDATOR_ALT).debounce(700L, TimeUnit.MILLISECONDS).subscribeOn(SchedulersHolder.io).observeOn(IoSchedulers.scheduler()).map(ReviewsFilterMapper.SUCCESS_MAPPER_ALT), ReviewsFilterMapper.ERROR_MAPPER_ALT).startWith(new ObservableFromCallable(NetworkResultCallable.INSTANCE_ONE)).subscribe(tillObserver);
        // Stored so unbind can stop this stream.
        holder.tillDisposable = tillObserver;
    }
}
