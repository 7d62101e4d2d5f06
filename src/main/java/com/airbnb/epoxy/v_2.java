package com.airbnb.epoxy;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Epoxy's EpoxyModel under its minified name: a thin hand-on to the real Epoxy 5.1.3 model, with
 * the short member names the generated models use. It extends EpoxyModelWithHolder so that the
 * holder models under it (w) are created by Epoxy's adapter; a model that builds its own view gets
 * that view handed to its bind calls, as EpoxyModel does.
 */
public abstract class v_2<T extends EpoxyHolder> extends EpoxyModelWithHolder<T> {

    /** getDefaultLayout; a model overrides either this or getDefaultLayout itself. */
    protected int i() {
        throw new IllegalStateException("No layout given for " + getClass().getName());
    }

    @Override
    protected int getDefaultLayout() {
        return i();
    }

    /** getViewType */
    public int k() {
        return super.getViewType();
    }

    @Override
    protected int getViewType() {
        return k();
    }

    /** buildView */
    public View h(RecyclerView parent) {
        return super.buildView(parent);
    }

    @Override
    public View buildView(ViewGroup parent) {
        return h((RecyclerView) parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected T createNewHolder(ViewParent parent) {
        return (T) new ViewHolder();
    }

    /** bind */
    public void e(Object object) {
    }

    /** unbind */
    public void s(Object object) {
    }

    /** onViewAttachedToWindow */
    public void q(Object object) {
    }

    /** onViewDetachedFromWindow */
    public void r(Object object) {
    }

    @Override
    public void bind(T holder) {
        e(target(holder));
    }

    @Override
    public void unbind(T holder) {
        s(target(holder));
    }

    @Override
    public void onViewAttachedToWindow(T holder) {
        q(target(holder));
    }

    @Override
    public void onViewDetachedFromWindow(T holder) {
        r(target(holder));
    }

    /** addTo */
    public void c(EpoxyController controller) {
        super.addTo(controller);
    }

    @Override
    public void addTo(EpoxyController controller) {
        c(controller);
    }

    /** addWithDebugValidation */
    protected final void d(EpoxyController controller) {
        addWithDebugValidation(controller);
    }

    /** validateStateHasNotChangedSinceAdded */
    protected final void t(int position, String descriptionOfChange) {
        validateStateHasNotChangedSinceAdded(descriptionOfChange, position);
    }

    /** onMutation */
    protected final void p() {
        onMutation();
    }

    /** id(long) */
    public EpoxyModel<T> l(long id) {
        super.id(id);
        return this;
    }

    private static Object target(Object holder) {
        return holder instanceof ViewHolder ? ((ViewHolder) holder).view : holder;
    }

    /** Holds the view of a model that builds its own view instead of a holder. */
    static final class ViewHolder extends EpoxyHolder {
        View view;

        @Override
        protected void bindView(View itemView) {
            view = itemView;
        }
    }
}
