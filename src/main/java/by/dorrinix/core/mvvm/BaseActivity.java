/*
 * Base screen with a fixed start-up order: setUpBinding must assign binding, then the binding's
 * root becomes the content view, then the view model's onInit, observeData and onViewReady run in
 * that order. getBinding throws while binding is null, so nothing may read it before setUpBinding.
 */
package by.dorrinix.core.mvvm;

import android.os.Bundle;

import compat.ActivityRef;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity<B extends ViewBinding> extends ActivityRef {

    public B binding;

    public abstract BaseViewModel getViewModel();

    public abstract void setUpBinding();

    public abstract void observeData();

    public final B getBinding() {
        B viewBinding = binding;
        if (viewBinding != null)
            return viewBinding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUpBinding();

        setContentView(getBinding().getRoot());

        getViewModel().onInit();
        observeData();
        onViewReady();
    }

    public void onViewReady() {
    }

}
