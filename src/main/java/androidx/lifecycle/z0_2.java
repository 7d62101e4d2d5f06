package androidx.lifecycle;

/**
 * AndroidX ViewModel under its minified name: a thin hand-on to the real class, with the short
 * member name the view models use.
 */
public abstract class z0_2 extends ViewModel {

    /** onCleared */
    protected void f() {
    }

    @Override
    protected void onCleared() {
        f();
    }
}
