/*
 * Click listener that reports its bound Generation and GenerationMode to
 * GenerationListener.onGenerationSelected. GenerationEpoxyModel sets variant 0 on the
 * single-choice button, 1 on the multi-choice button and 2 on the whole item, but all three
 * branches run the same checks and the same call.
 */
package by.dorrinix.ab.activity.generation;

import android.view.View;

import by.dorrinix.ab.repository.model.generation.Generation;

import kotlin.jvm.internal.Intrinsics;

public final class GenerationClickListener implements View.OnClickListener {
    public final int variant;
    public final GenerationListener listener;
    public final Generation generation;
    public final GenerationMode mode;

    /**
     * The listener, generation and mode are kept as given. Nulls are caught only when a click
     * happens.
     */
    public GenerationClickListener(GenerationListener listener, Generation generation, GenerationMode mode, int variant) {
        this.variant = variant;
        this.listener = listener;
        this.generation = generation;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // Intrinsics throws on a null field before the callback runs, so
                // onGenerationSelected never gets null arguments.
                Intrinsics.checkNotNullParameter(this.listener, "$listener");
                Intrinsics.checkNotNullParameter(this.generation, "$generation");
                Intrinsics.checkNotNullParameter(this.mode, "$mode");
                this.listener.onGenerationSelected(this.generation, this.mode);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.listener, "$listener");
                Intrinsics.checkNotNullParameter(this.generation, "$generation");
                Intrinsics.checkNotNullParameter(this.mode, "$mode");
                this.listener.onGenerationSelected(this.generation, this.mode);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.listener, "$listener");
                Intrinsics.checkNotNullParameter(this.generation, "$generation");
                Intrinsics.checkNotNullParameter(this.mode, "$mode");
                this.listener.onGenerationSelected(this.generation, this.mode);
                return;
        }
    }
}
