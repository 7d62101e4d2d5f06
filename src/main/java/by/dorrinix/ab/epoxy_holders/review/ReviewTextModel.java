/*
 * Epoxy model for the free-text review field in view_review_text. bind renders the text as
 * markdown and switches the field between error and normal styling. It then subscribes to text
 * changes, debounced by one second on the main thread, and forwards them to the listener. The
 * subscription is kept in the holder's fadeObserver so that s can dispose it when the holder is
 * unbound.
 */
package by.dorrinix.ab.epoxy_holders.review;

import java.util.List;
import java.util.concurrent.TimeUnit;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.adverts.DispatchingConsumer;
import by.dorrinix.ab.activity.reviews_filter.FilterClickListener;
import by.dorrinix.ab.util.markdown.MarkdownRenderer;
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import androidx.core.content.ContextCompat;

import disposables.DisposableUtils;

import io.reactivex.rxjava3.internal.functions.Functions;



import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import by.dorrinix.core.common.DelayedRunnable;
import by.dorrinix.ui.base.ViewHelpers;

public final class ReviewTextModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Null is bound as an empty string.
     */
    public String text;
    /**
     * A non-null value switches the field to error styling and is shown as the hint text.
     */
    public String error;
    /**
     * Compared only for presence in equals and hashCode, so swapping one listener for another does
     * not make two models unequal.
     */
    public ReviewTextListener listener;

    @Override
    public final void handlePostBind(Object holder, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object holder) {
        bind((EditTextHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewTextModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReviewTextModel other = (ReviewTextModel) o;
        String text = this.text;
        if (text != null ? !text.equals(other.text) : other.text != null) {
            return false;
        }
        String error = this.error;
        if (error != null ? !error.equals(other.error) : other.error != null) {
            return false;
        }
        // A null listener equals only a null listener, and any two non-null listeners compare
        // equal here.
        return (listener == null) == (other.listener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        String text = this.text;
        int withText = (result + (text != null ? text.hashCode() : 0)) * 31;
        String error = this.error;
        // Example: with text and error null and a listener set, the result is (super.hashCode() *
        // 28629151 * 31) * 31 + 1.
        return (withText + (error != null ? error.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_review_text;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
        EditTextHolder editTextHolder = (EditTextHolder) holder;
        Intrinsics.checkNotNullParameter(editTextHolder, "holder");
        // Null when the holder was never bound, in which case nothing is disposed.
        io.reactivex.rxjava3.disposables.Disposable observer = editTextHolder.fadeObserver;
        if (observer != null) {
            DisposableUtils.dispose(observer);
        }
    }

    @Override
    public final String toString() {
        return "ReviewTextModel_{text=" + text + ", error=" + error + ", listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((EditTextHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new EditTextHolder();
    }

    public final void bind(EditTextHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String text = this.text;
        if (text == null) {
            text = "";
        }
        String error = this.error;
        ReviewTextListener listener = this.listener;
        // The markdown is set first, so the emptiness check in the error branch sees the newly
        // bound text.
        MarkdownRenderer.setMarkdownText(holder.getField(), text, null, 12);
        if (error != null) {
            ((OnlinerInputLayout) holder.getContainer()).setHint(null);
            CharSequence text2 = holder.getField().getText();
            // In the error state the red field hint shows only while the field is empty. Null text
            // counts as empty.
            if (text2 != null && text2.length() != 0) {
                holder.getField().setHint(null);
            } else {
                holder.getField().setHint(R.string.create_review_review_hint);
            }
            ((OnlinerInputLayout) holder.getContainer()).setErrorState();
            holder.getField().setHintTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.watermelon));
            holder.getHintText().setText(error);
            holder.getHintText().setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.watermelon));
        } else {
            ((OnlinerInputLayout) holder.getContainer()).setNormalState();
            holder.getField().setHintTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.black_secondary));
            holder.getHintText().setText(R.string.create_review_review_hint_describe);
            holder.getHintText().setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.black_disabled));
        }
        // Text changes are debounced and delivered to the listener on the main thread.
        FilterClickListener textChangeSource = new FilterClickListener(holder, 8);
        Observable observable = Observable.create(textChangeSource)
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
        DispatchingConsumer consumer = new DispatchingConsumer(listener, text, 8);
        // Errors from the source are not handled here. ON_ERROR_MISSING passes them on to
        // RxJavaPlugins.onError.
        io.reactivex.rxjava3.functions.Consumer errorConsumer = Functions.ON_ERROR_MISSING;
        // Completion does nothing and onSubscribe is a no-op. The observer is also a Disposable,
        // which is why it can be stored below.
        io.reactivex.rxjava3.internal.observers.LambdaObserver observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver(consumer, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        observable.subscribe(observer);
        // Each bind stores its new subscription here for s to dispose on unbind.
        holder.fadeObserver = observer;
        // View.post runs the runnable later on the UI thread, after the current bind has finished.
        holder.getField().post(
                new DelayedRunnable(holder, 16)
        );
    }
}
