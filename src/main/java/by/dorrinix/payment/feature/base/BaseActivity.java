/*
 * Base activity that wraps each attached context with a ViewPump holding one Calligraphy
 * interceptor, so inflated text gets Roboto Regular from the app's assets unless a view's fontPath
 * attribute names another font. onCreate also registers a back-press callback. Both overrides are
 * final, so subclasses keep these steps.
 */
package by.dorrinix.payment.feature.base;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;

import by.dorrinix.advert.R;

import wrappers.ContextWrappers;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity<B extends androidx.viewbinding.ViewBinding> extends by.dorrinix.core.mvvm.BaseActivity<B> {

    // Wraps the base context so that Calligraphy applies the default font.
    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        ArrayList arrayList = new ArrayList();
        String fontPath = "fonts/Roboto-Regular.ttf";
        CalligraphyConfig.Builder builder = new CalligraphyConfig.Builder();
        int attr = R.attr.fontPath;
        CalligraphyConfig calligraphyConfig = builder.setDefaultFontPath(fontPath)
                .setFontAttrId(attr)
                .build();
        CalligraphyInterceptor calligraphyInterceptor = new CalligraphyInterceptor(calligraphyConfig);
        arrayList.add(calligraphyInterceptor);
        List interceptors = CollectionsKt.toList(arrayList);
        ViewPump viewPump = ContextWrappers.viewPump(interceptors, true, true);
        Context wrapped = ContextWrappers.wrap(context, viewPump);
        // The wrapped context must reach super here, before any view is inflated, or inflation
        // would bypass the interceptor.
        super.attachBaseContext(wrapped);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
        // Passing this activity as lifecycle owner makes the dispatcher drop the callback once the
        // activity is destroyed.
        dispatcher.addCallback(this, new CloseOnBackCallback(1, this, true));
    }

}
