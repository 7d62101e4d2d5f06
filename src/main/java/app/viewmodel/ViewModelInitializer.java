/*
 * Pairs a model class with the initializer that InitializerFactory invokes for that class. The
 * initializer is always u0_2.b.
 */
package app.viewmodel;

import androidx.lifecycle.u0_2;

import functions.Invoker;

public final class ViewModelInitializer {
    public final Invoker initializer;
    public final Class modelClass;

    public ViewModelInitializer(Class modelClass) {
        u0_2 block = u0_2.b;
        this.modelClass = modelClass;
        this.initializer = block;
    }
}
