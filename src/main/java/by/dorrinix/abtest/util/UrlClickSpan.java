/*
 * A clickable span that does not open its wrapped URLSpan; it hands that span's URL string to a
 * callback. The caller therefore decides what a tap on a link does, for example showing it in-app.
 */
package by.dorrinix.abtest.util;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import by.dorrinix.ab.activity.review.controller.model.TextActionLambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class UrlClickSpan extends ClickableSpan {

    public final Function1 callback;

    public final URLSpan urlSpan;

    public UrlClickSpan(final TextActionLambda textAction, final URLSpan urlSpan) {
        super();
        this.callback = textAction;
        this.urlSpan = urlSpan;
    }

    @Override
    public final void onClick(final View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        final String url = urlSpan.getURL();
        // Throws if the wrapped span holds a null URL, so the callback always receives a non-null
        // string.
        Intrinsics.checkNotNullExpressionValue(url, "getURL(...)");
        callback.invoke(url);
    }
}
