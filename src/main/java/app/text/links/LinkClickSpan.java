/*
 * A clickable span that hands its link's URL to a callback. It keeps every argument that linkify
 * needs, and after the callback it renders the same text into the same TextView again with fresh
 * spans.
 */
package app.text.links;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LinkClickSpan extends ClickableSpan {
    public final Function1 action;
    public final URLSpan urlSpan;
    public final TextView textView;
    public final String text;
    public final boolean needsConfirm;

    public LinkClickSpan(Function1 clientInterface, URLSpan uRLSpan, TextView textView, String str, boolean z) {
        this.action = clientInterface;
        this.urlSpan = uRLSpan;
        this.textView = textView;
        this.text = str;
        this.needsConfirm = z;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        String url = this.urlSpan.getURL();
        Intrinsics.checkNotNullExpressionValue(url, "getURL(...)");
        Function1 clientInterface = this.action;
        // The callback runs first, so it receives the URL before the text is rebuilt.
        clientInterface.invoke(url);
        HtmlLinkifier.linkify(this.textView, this.text, this.needsConfirm, clientInterface);
    }
}
