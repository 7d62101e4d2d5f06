/*
 * Renders an HTML string into a TextView and routes every link to a callback instead of the
 * default URL handling. It parses the markup, then swaps each URLSpan for a LinkClickSpan covering
 * the same range with the same flags. The result becomes the view's text, and clicking a link
 * calls the callback with its URL.
 */
package app.text.links;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import androidx.core.text.HtmlCompat;

import by.dorrinix.ab.activity.review.controller.model.NoUnderlineSpan;

import kotlin.jvm.internal.Intrinsics;

public final class HtmlLinkifier {

    public static void linkify(TextView textView, String str, boolean z, Function1 clientInterface) {
        CharSequence charSequence;
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(str, "text");
        Intrinsics.checkNotNullParameter(clientInterface, "unit");
        // Version 24 and up go through HtmlCompat; older versions use the single-argument
        // Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            charSequence = HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY);
            Intrinsics.checkNotNullExpressionValue(charSequence, "fromHtml(...)");
        } else {
            charSequence = Html.fromHtml(str);
            Intrinsics.checkNotNullExpressionValue(charSequence, "fromHtml(...)");
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        // Spans are collected once up front, so replacing them inside the loop does not change
        // which spans are visited.
        URLSpan[] spans = spannableStringBuilder.getSpans(0, charSequence.length(), URLSpan.class);
        Intrinsics.checkNotNull(spans);
        // Each URL span is replaced by a clickable span that reports the link to the callback
        for (URLSpan uRLSpan : spans) {
            Intrinsics.checkNotNull(uRLSpan);
            int spanStart = spannableStringBuilder.getSpanStart(uRLSpan);
            int spanEnd = spannableStringBuilder.getSpanEnd(uRLSpan);
            int spanFlags = spannableStringBuilder.getSpanFlags(uRLSpan);
            spannableStringBuilder.setSpan(new LinkClickSpan(clientInterface, uRLSpan, textView, str, z), spanStart, spanEnd, spanFlags);
            // When z is false, the link also gets a NoUnderlineSpan over the same range.
            if (!z) {
                spannableStringBuilder.setSpan(new NoUnderlineSpan(2), spanStart, spanEnd, 0);
            }
            // Removing the URLSpan leaves LinkClickSpan as the only click target, so URLSpan's own
            // opening of the link does not also run.
            spannableStringBuilder.removeSpan(uRLSpan);
        }
        textView.setText(spannableStringBuilder);
    }
}
