/*
 * Forwards each click to an RxJava emitter by pushing Boolean.TRUE, so a subscriber sees one event
 * per click. Every type value, 0, 1, 2 and the default, runs the same steps, so type does not
 * change behavior. The stored Emitter has to be an ObservableEmitter, or the cast throws on click.
 */
package by.dorrinix.ab.epoxy_holders.review;

import android.view.View;

import by.dorrinix.ab.epoxy_holders.review.review_rating.details.ReviewRatingDetailsHolder;
import by.dorrinix.ab.epoxy_holders.review.review_rating.listing.ReviewRatingListingHolder;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Emitter;
import kotlin.reflect.KProperty;

public final class ReviewEmitterClickListener implements View.OnClickListener {
    public final int type;
    public final Emitter emitter;

    /**
     * type only picks a switch branch, and every branch here emits the same value.
     */
    public ReviewEmitterClickListener(Emitter emitter, int type) {
        this.type = type;
        this.emitter = emitter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Emitter emitter = this.emitter;
        switch (i) {
            case 0:
                // A null emitter throws in this check before the cast or the emission is reached.
                Intrinsics.checkNotNullParameter(emitter, "$emitter");
                ((io.reactivex.rxjava3.core.ObservableEmitter) emitter).onNext(Boolean.TRUE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(emitter, "$emitter");
                ((io.reactivex.rxjava3.core.ObservableEmitter) emitter).onNext(Boolean.TRUE);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(emitter, "$emitter");
                ((io.reactivex.rxjava3.core.ObservableEmitter) emitter).onNext(Boolean.TRUE);
                return;
            default:
                Intrinsics.checkNotNullParameter(emitter, "$emitter");
                ((io.reactivex.rxjava3.core.ObservableEmitter) emitter).onNext(Boolean.TRUE);
                return;
        }
    }
}
