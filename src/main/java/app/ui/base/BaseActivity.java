/*
 * Common activity base that routes view inflation through ViewPump with a Calligraphy font
 * interceptor. It also offers error helpers that hide the soft keyboard and then show a message.
 */
package app.ui.base;

import android.content.Context;

import app.util.KeyboardUtils;

import by.dorrinix.advert.R;

import by.dorrinix.ui.base.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import compat.ActivityRef;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import wrappers.ContextWrappers;

public abstract class BaseActivity extends ActivityRef {

    public final void showGeneralError() {
        KeyboardUtils.INSTANCE.hideKeyboard(this);
        ViewHelpers.showMessage(this, R.string.message_error_general);
    }

    /**
     * Empty hook that subclasses may override to react to the active flag.
     */
    public void onStateChanged(boolean active) {
    }

    public final void showErrorMessage(String error) {
        KeyboardUtils.INSTANCE.hideKeyboard(this);
        // Null and empty text both fall back to the generic error string.
        if (error == null || error.length() == 0) {
            showGeneralError();
        } else {
            ViewHelpers.showMessage(this, error);
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        ArrayList interceptors = new ArrayList();
        // Roboto-Regular from the assets fonts folder is the default typeface, and the fontPath
        // attribute lets a view name its own font.
        interceptors.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/Roboto-Regular.ttf").setFontAttrId(R.attr.fontPath).build()));
        // The wrapping has to happen here, before the base context is attached, or ViewPump never
        // sees the activity's inflations.
        super.attachBaseContext(ContextWrappers.wrap(newBase, ContextWrappers.viewPump(CollectionsKt.toList(interceptors), true, true)));
    }

    public final void showErrorResource(int messageResId) {
        KeyboardUtils.INSTANCE.hideKeyboard(this);
        ViewHelpers.showMessage(this, messageResId);
    }
}
