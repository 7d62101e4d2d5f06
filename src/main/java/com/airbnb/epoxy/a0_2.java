package com.airbnb.epoxy;

/**
 * Epoxy's GeneratedModel under its minified name: a thin hand-on to the real interface, with the
 * short member names the generated models use.
 */
public interface a0_2<T> extends GeneratedModel<T> {

    /** handlePostBind */
    void a(T object, int position);

    /** handlePreBind */
    void b(int position, T object);

    @Override
    default void handlePreBind(EpoxyViewHolder holder, T object, int position) {
        b(position, object);
    }

    @Override
    default void handlePostBind(T object, int position) {
        a(object, position);
    }
}
