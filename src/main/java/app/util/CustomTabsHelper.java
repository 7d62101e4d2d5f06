/*
 * Opens a web address in a Chrome Custom Tab whose toolbar is tinted with the app's blue made
 * fully opaque. Addresses without an http or https scheme get an http prefix. If no activity can
 * show the tab, the failure is logged rather than thrown.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import by.dorrinix.advert.R;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import kotlin.jvm.internal.Intrinsics;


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
            CustomTabsIntent.Builder intentBuilder2 = new CustomTabsIntent.Builder();
            Integer color = androidx.core.content.ContextCompat.getColor(context, R.color.clear_blue);
            // ORing with 0xFF000000 forces full alpha, so 0x00112233 becomes 0xFF112233.
            Integer opaqueColor = color | -16777216;
            if (opaqueColor != null) {
                intentBuilder2.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(opaqueColor).build());
            }

            // 1 shows the page title in the toolbar.
            intentBuilder2.setShowTitle(true);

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
                // Only ActivityNotFoundException is caught; any other exception from launchUrl
                // reaches the caller.
                Logs.logger.logErrorMessage(e, "Start chrome activity");
            }
        }
    }
}
