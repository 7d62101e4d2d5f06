/*
 * Forwards the activity lifecycle to a lazily created Moxy MvpDelegate: attach on start and
 * resume, detach on save and stop, destroy only when finishing.
 */
package app.mvp;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import compat.ActivityRef;

import moxy.MvpDelegate;

public abstract class MvpActivity extends ActivityRef {

    public MvpDelegate mvpDelegate;

    /**
     * Created on first call, so every lifecycle callback shares one delegate whichever runs first.
     */
    public final MvpDelegate getMvpDelegate() {
        if (this.mvpDelegate == null) {
            this.mvpDelegate = new MvpDelegate<>(this);
        }

        return mvpDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MvpDelegate delegate = this.getMvpDelegate();
        delegate.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MvpDelegate delegate = this.getMvpDelegate();
        // The view side is always torn down, but the delegate is destroyed only when the activity
        // is finishing, not when it is recreated.
        delegate.onDestroyView();
        if (this.isFinishing()) {
            delegate = this.getMvpDelegate();
            delegate.onDestroy();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MvpDelegate delegate = this.getMvpDelegate();
        // Attaching here as well as in onStart re-attaches after onSaveInstanceState has detached.
        delegate.onAttach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        MvpDelegate delegate = this.getMvpDelegate();
        // State is saved before detaching, while the delegate is still attached.
        delegate.onSaveInstanceState(outState);
        delegate = this.getMvpDelegate();
        delegate.onDetach();
    }

    @Override
    public final void onStart() {
        super.onStart();
        MvpDelegate delegate = this.getMvpDelegate();
        delegate.onAttach();
    }

    @Override
    public final void onStop() {
        super.onStop();
        MvpDelegate delegate = this.getMvpDelegate();
        delegate.onDetach();
    }
}
