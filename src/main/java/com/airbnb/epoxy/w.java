package com.airbnb.epoxy;

import android.view.ViewParent;

import by.dorrinix.ui.base.BaseViewHolder;

/**
 * Epoxy's EpoxyModelWithHolder under its minified name: a thin hand-on to the real Epoxy 5.1.3
 * model, with the short member names the generated models use. Each holder level call goes to its
 * short name; where a model only overrides the model level name, that one is used.
 */
public abstract class w<T extends BaseViewHolder> extends v_2<T> {

    /** createNewHolder */
    public abstract T v();

    @Override
    protected T createNewHolder(ViewParent parent) {
        return v();
    }

    /** bind(holder) */
    public void u(T holder) {
        e(holder);
    }

    /** onViewAttachedToWindow(holder) */
    public void w(T holder) {
        q(holder);
    }

    /** onViewDetachedFromWindow(holder) */
    public void x(T holder) {
        r(holder);
    }

    @Override
    public void bind(T holder) {
        u(holder);
    }

    @Override
    public void onViewAttachedToWindow(T holder) {
        w(holder);
    }

    @Override
    public void onViewDetachedFromWindow(T holder) {
        x(holder);
    }
}
