/*
 * Builds a user-agent string once, when the class initializes. Also makes an intent for the app's
 * store page that falls back to a web link.
 */
package by.dorrinix.abtest.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.activity.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppUtils {
    public static final String USER_AGENT;

    static {
        // For brand "B", model "M" and release "13", the result is "[Ab/1.7.10 (B M; Android
        // 13)]".
        final StringBuilder sb = new StringBuilder();
        final String brand = Build.BRAND;
        sb.append("[Ab/");
        sb.append("1.7.10");
        sb.append(" (");
        sb.append(brand);
        sb.append(' ');
        sb.append(Build.MODEL);
        sb.append("; Android ");
        final String release = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(release, "RELEASE");
        sb.append(release);
        sb.append(")]");
        USER_AGENT = sb.toString();
    }

    public static Intent createRateAppIntent(final BaseActivity activity) {
        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.app"));
        final Intent result = intent;
        // resolveActivity returns null when no installed app handles the market: URI; the https
        // link is then returned instead, which a browser can open.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
        }
        return result;
    }
}
