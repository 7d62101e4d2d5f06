/*
 * A URLSpan whose behaviour depends on a mode fixed at construction. In mode 0, a click with no
 * handling activity does nothing instead of crashing. In mode 1, the link is drawn without an
 * underline. Every other mode, and every behaviour not named for a mode, stays that of a plain
 * URLSpan.
 */
package by.dorrinix.abtest.util;

import android.content.ActivityNotFoundException;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurableUrlSpan extends URLSpan {

    public ConfigurableUrlSpan(final String url, final int mode) {
        super(url);
        this.mode = mode;
    }

    // 0: clicks without a handling activity are ignored; 1: drawn without underline
    public final int mode;

    @Override
    public final void onClick(final View view) {
        // In mode 1, clicks go straight to super.onClick, so a missing activity still throws
        // ActivityNotFoundException.
        switch (mode) {
            default: {
                super.onClick(view);
                return;
            }

            case 0: {
                Intrinsics.checkNotNullParameter(view, "view");
                try {
                    super.onClick(view);
                    return;
                }
                catch (ActivityNotFoundException ignored) {
                }
            }
        }
    }

    @Override
    public final void updateDrawState(final TextPaint textPaint) {
        // Mode 0 and all other modes keep URLSpan's default link colour and underline.
        switch (mode) {
            default: {
                super.updateDrawState(textPaint);
                return;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                // super sets the underline on, so turning it off has to come afterwards to take
                // effect.
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
                return;
            }
        }
    }
}
