/*
 * Sends events to Firebase Analytics. Every event path ends in logEvent, which adds the page type
 * to the bundle. The error variants also put the error JSON, cut to 100 characters, under "error".
 * buildAdParams turns the ad fields into a string map for the Analytics type, while logAdEvent
 * puts them into a bundle and logs it. The static instance field is never assigned in this class.
 */
package by.dorrinix.abtest.util;

import analytics.Analytics;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.advert.entity.AdvertAnalyticEntity;

import analytics.Analytics;
import analytics.AnalyticsReporter;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import org.json.JSONObject;

public final class AnalyticsTracker implements AnalyticsReporter {

    public static AnalyticsTracker instance;

    public final FirebaseAnalytics analytics;

    public AnalyticsTracker(final Context context) {
        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        this.analytics = instance;
    }

    public final void setScreenName(final Activity activity, final String screenName) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A null class override makes Firebase use the activity's class name.
        analytics.setCurrentScreen(activity, screenName, null);
    }

    @Override
    public final void logEvent(final String event, final String pageType, final Bundle bundle) {
        // A null bundle is replaced by a fresh one. A passed bundle is changed in place, so the
        // caller's bundle gains "page_type".
        Bundle params;
        if ((params = bundle) == null) {
            params = new Bundle();
        }
        // putSerializable accepts null, so a null pageType is stored as null rather than rejected.
        params.putSerializable("page_type", pageType);
        analytics.logEvent(event, params);
    }

    @Override
    public final void logErrorEvent(final String event, final String pageType, final JSONObject error) {
        final Bundle bundle = new Bundle();
        // String.valueOf turns a null error into the text "null" instead of throwing.
        bundle.putString("error", truncateParam(String.valueOf(error)));
        this.logEvent(event, pageType, bundle);
    }

    @Override
    public final void logStepError(final String event, final int step, final JSONObject error, final String pageType) {
        final Bundle bundle = new Bundle();
        bundle.putString("error", truncateParam(String.valueOf(error)));
        // The step goes in as text, so 3 becomes "3".
        bundle.putString("step", String.valueOf(step));
        this.logEvent(event, pageType, bundle);
    }

    public static Analytics buildAdParams(final AdvertAnalyticEntity advertAnalyticEntity, final String pfType) {
        final HashMap hashMap = new HashMap();
        // Each field becomes "" when the entity or the field is null.
        hashMap.put("ad_id", (advertAnalyticEntity != null && advertAnalyticEntity.id != null) ? advertAnalyticEntity.id : "");
        hashMap.put("ad_region", (advertAnalyticEntity != null && advertAnalyticEntity.region != null) ? advertAnalyticEntity.region : "");
        hashMap.put("ad_condition", (advertAnalyticEntity != null && advertAnalyticEntity.specState != null) ? advertAnalyticEntity.specState : "");
        hashMap.put("ad_price", (advertAnalyticEntity != null && advertAnalyticEntity.amount != null) ? advertAnalyticEntity.amount : "");
        hashMap.put("ad_currency", (advertAnalyticEntity != null && advertAnalyticEntity.currency != null) ? advertAnalyticEntity.currency : "");
        hashMap.put("ad_mfr", (advertAnalyticEntity != null && advertAnalyticEntity.manufacturerId != null) ? advertAnalyticEntity.manufacturerId : "");
        // seller_id differs from the other fields: String.valueOf turns a null entity or authorId
        // into "null", not "".
        hashMap.put("seller_id", String.valueOf((advertAnalyticEntity != null) ? advertAnalyticEntity.authorId : null));
        hashMap.put("seller_type", (advertAnalyticEntity != null && advertAnalyticEntity.sellerType != null) ? advertAnalyticEntity.sellerType : "");
        hashMap.put("pf_type", (pfType != null) ? pfType : "");
        return new Analytics(hashMap);
    }

    /**
     * Unlike buildAdParams, missing values stay null in the bundle, and authorId keeps its own
     * type instead of becoming a string.
     */
    public static void logAdEvent(final AnalyticsTracker analyticsTracker, final String event, final AdvertAnalyticEntity advertAnalyticEntity, final String pageType) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("ad_id", advertAnalyticEntity != null ? advertAnalyticEntity.id : null);
        bundle.putSerializable("ad_region", advertAnalyticEntity != null ? advertAnalyticEntity.region : null);
        bundle.putSerializable("ad_condition", advertAnalyticEntity != null ? advertAnalyticEntity.specState : null);
        bundle.putSerializable("ad_price", advertAnalyticEntity != null ? advertAnalyticEntity.amount : null);
        bundle.putSerializable("ad_currency", advertAnalyticEntity != null ? advertAnalyticEntity.currency : null);
        bundle.putSerializable("ad_mfr", advertAnalyticEntity != null ? advertAnalyticEntity.manufacturerId : null);
        bundle.putSerializable("seller_id", advertAnalyticEntity != null ? advertAnalyticEntity.authorId : null);
        bundle.putSerializable("seller_type", advertAnalyticEntity != null ? advertAnalyticEntity.sellerType : null);
        analyticsTracker.logEvent(event, pageType, bundle);
    }

    // Parameter values are cut to at most 100 characters.
    public static String truncateParam(String value) {
        // For example, a 150-character value keeps its first 100 characters, and shorter values
        // pass through unchanged. A null value throws NullPointerException.
        if (value.length() > 100) {
            value = value.substring(0, 100);
            Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
        }
        return value;
    }
}
