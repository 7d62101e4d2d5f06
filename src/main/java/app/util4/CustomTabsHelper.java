package app.util4;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.compose.runtime.internal.e_2;

import by.dorrinix.advert.R;

import com.google.android.gms.internal.measurement.CustomTabsIntent;
import kotlin.jvm.internal.Intrinsics;

import customtabs.CustomTabsBuilder;

import kotlin.text.StringsKt;

import logging.Logs;

public abstract class CustomTabsHelper {
    public static final int stable = 0;

    /**
     * A null context does nothing. The url must be non-null.
     */
    public static void openUrlInCustomTab(Context context, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        if (context != null) {
            CustomTabsBuilder intentBuilder2 = new CustomTabsBuilder();
            Integer color = app.compat2.ContextCompat.getColor2(context, R.color.clear_blue);
            // ORing with 0xFF000000 forces full alpha, so 0x00112233 becomes 0xFF112233.
            Integer opaqueColor = color | -16777216;
            Bundle toolbarBundle = new Bundle();
            if (opaqueColor != null) {
                toolbarBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", opaqueColor);
            }
            intentBuilder2.colorSchemeBundle = toolbarBundle;

            int version = e_2.a;
            // 1 shows the page title in the toolbar.
            intentBuilder2.intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);

            CustomTabsIntent customTabsIntent = intentBuilder2.build();
            String rawUrl = url;
            boolean hasProtocol = StringsKt.startsWith(rawUrl, "http://", false) || StringsKt.startsWith(rawUrl, "https://", false);
            if (!hasProtocol) {
                rawUrl = "http://" + rawUrl;
            }
            String resolvedUrl = rawUrl;
            try {
                customTabsIntent.launchUrl(context, Uri.parse(resolvedUrl));
            } catch (ActivityNotFoundException e) {
                int version2 = e_2.a;
                Logs.logger.logError(e, "Start chrome activity");
            }
        }
    }
}
