/*
 * Epoxy model for one generation row. Chained setters store the selected flag, mode, generation,
 * count and listener, each calling p() before it assigns. Binding through e or u casts the holder
 * to GenerationItemHolder and calls updateViews, which fills the image, name, years and count and
 * wires the choice buttons. equals and hashCode compare the listener only by whether it is
 * present.
 */
package by.dorrinix.ab.activity.generation;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.AdvertImage;
import by.dorrinix.ab.repository.model.AdvertsOptionRange;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import com.bumptech.glide.RequestManager;

import format.RangeFormatter;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

public final class GenerationEpoxyModel extends w implements GeneratedModel {
    public boolean selected;
    public GenerationMode mode;
    public Generation generation;
    public Integer count;
    public GenerationListener listener;

    /**
     * Each setter calls p() before writing its field and returns this, so calls can be chained.
     */
    public final GenerationEpoxyModel selected(boolean selected) {
        p();
        this.selected = selected;
        return this;
    }

    public final GenerationEpoxyModel mode(GenerationMode mode) {
        p();
        this.mode = mode;
        return this;
    }

    public final GenerationEpoxyModel generation(Generation generation) {
        p();
        this.generation = generation;
        return this;
    }

    public final GenerationEpoxyModel count(Integer count) {
        p();
        this.count = count;
        return this;
    }

    public final GenerationEpoxyModel listener(GenerationListener listener) {
        p();
        this.listener = listener;
        return this;
    }

    public final GenerationEpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        t(position, "The model was changed during the bind call.");
    }

    /**
     * Calls the superclass version first and then d with the same controller.
     */
    @Override
    public final void c(EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    /**
     * The holder arrives untyped and is cast to GenerationItemHolder; a holder of another type
     * throws ClassCastException.
     */
    @Override
    public final void e(Object obj) {
        GenerationItemHolder generationItemHolder = (GenerationItemHolder) obj;
        updateViews(generationItemHolder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The superclass equals must also hold before the fields are compared.
        if (!(obj instanceof GenerationEpoxyModel) || !super.equals(obj)) {
            return false;
        }
        GenerationEpoxyModel generationEpoxyModel = (GenerationEpoxyModel) obj;
        if (this.selected != generationEpoxyModel.selected) {
            return false;
        }
        GenerationMode generationMode = this.mode;
        if (generationMode == null ? generationEpoxyModel.mode != null : !generationMode.equals(generationEpoxyModel.mode)) {
            return false;
        }
        Generation generation = this.generation;
        if (generation == null ? generationEpoxyModel.generation != null : !generation.equals(generationEpoxyModel.generation)) {
            return false;
        }
        Integer num = this.count;
        if (num == null ? generationEpoxyModel.count != null : !num.equals(generationEpoxyModel.count)) {
            return false;
        }
        // Listeners count as equal when both are set or both are null, so models that differ only
        // in listener instance are equal.
        return (this.listener == null) == (generationEpoxyModel.listener == null);
    }

    @Override
    public final int i() {
        return R.layout.layout_generation_holder;
    }

    @Override
    public final int hashCode() {
        // Combines the same fields equals checks. The listener adds 1 or 0 for present or absent,
        // which keeps hashCode consistent with equals.
        int hash = ((super.hashCode() * 28629151) + (this.selected ? 1 : 0)) * 31;
        GenerationMode generationMode = this.mode;
        int hash2 = (hash + (generationMode != null ? generationMode.hashCode() : 0)) * 31;
        Generation generation = this.generation;
        int hash3 = (hash2 + (generation != null ? generation.hashCode() : 0)) * 31;
        Integer num = this.count;
        return ((hash3 + (num != null ? num.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final v_2 l(long id) {
        super.l(id);
        return this;
    }

    /**
     * Intentionally left with no body.
     */
    @Override
    public final void s(Object obj) {
    }

    @Override
    public final String toString() {
        // Labels the selected flag as selectedItem and the generation as model.
        return "GenerationModel_{selectedItem=" + this.selected + ", mode=" + this.mode + ", model=" + this.generation + ", count=" + this.count + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        updateViews((GenerationItemHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        // Each call creates a new GenerationItemHolder.
        return new GenerationItemHolder();
    }

    /**
     * Needs generation, mode and listener all set. If any is null, a Kotlin uninitialized-property
     * exception is thrown, naming "model", "mode" or "listener", before any view changes.
     */
    public final void updateViews(GenerationItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Generation generation = this.generation;
        Unit unit = null;
        if (generation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        GenerationMode mode = this.mode;
        if (mode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mode");
            throw null;
        }
        boolean isSelected = this.selected;
        GenerationListener generationListener = this.listener;
        if (generationListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        Integer count = this.count;
        Context context = ViewHelpers.contextOf(holder);
        RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        AdvertImage advertImage = generation.advertImage;
        // Loads the 256px image URL. With no AdvertImage it loads null, which leaves the
        // ic_generation placeholder in place.
        com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) requestManager.load(advertImage != null ? advertImage.getPx256Url() : null).centerCrop()).placeholder(R.drawable.ic_generation);
        RequestOptions transformation = holder.cornerTransform;
        // The holder's cornerTransform must be set before binding, or this throws naming
        // "transformer".
        if (transformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transformer");
            throw null;
        }
        requestBuilder.apply(transformation).into(holder.getImageView());
        holder.getNameView().setText(generation.getName());
        TextView yearsView = holder.getYearsView();
        Context holderContext = ViewHelpers.contextOf(holder);
        AdvertsOptionRange advertsOptionRange = generation.advertsOptionRange;
        // Either end of the year range may be null when the generation has no AdvertsOptionRange.
        yearsView.setText(RangeFormatter.format(holderContext, advertsOptionRange != null ? advertsOptionRange.from : null, advertsOptionRange != null ? advertsOptionRange.till : null));
        // unit is set only when a count exists, and the next check uses it to choose hide. For
        // example, count 3 shows "3", while a null count hides the view.
        if (count != null) {
            int intValue = count.intValue();
            ViewHelpers.show((TextView) holder.getTextCountView());
            ((TextView) holder.getTextCountView()).setText(String.valueOf(intValue));
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            ViewHelpers.hide((TextView) holder.getTextCountView());
        }
        // SINGLE shows only the single-choice button, and any other mode shows only the
        // multi-choice one. The visible button is checked to match selected.
        if (mode == GenerationMode.SINGLE) {
            ViewHelpers.hide(holder.getButtonMultiChoice());
            ViewHelpers.show(holder.getButtonSingleChoice());
            holder.getButtonSingleChoice().setChecked(isSelected);
            holder.getButtonSingleChoice().setOnClickListener(new GenerationClickListener(generationListener, generation, mode, 0));
        } else {
            ViewHelpers.show(holder.getButtonMultiChoice());
            ViewHelpers.hide(holder.getButtonSingleChoice());
            holder.getButtonMultiChoice().setChecked(isSelected);
            holder.getButtonMultiChoice().setOnClickListener(new GenerationClickListener(generationListener, generation, mode, 1));
        }
        // New listeners are made on every bind, so clicks always report the currently bound
        // generation and mode.
        holder.getItemView().setOnClickListener(new GenerationClickListener(generationListener, generation, mode, 2));
    }
}
