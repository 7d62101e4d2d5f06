package c3;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * AndroidX ViewBinding under its minified name: a thin hand-on to the real interface, with the
 * short member name the bindings use.
 */
public interface a_2 extends ViewBinding {

    /** getRoot */
    View b();

    @Override
    default View getRoot() {
        return b();
    }
}
