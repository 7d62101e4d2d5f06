package app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import views.BundleDumper;

import by.dorrinix.advert.OnlinerApplication;
import by.dorrinix.abtest.util.FormatUtils;

import kotlin.jvm.internal.Intrinsics;

import debug.DebugMenuInjector;

import app.di.AppComponent;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
// import io.github.inflationx.viewpump.f_2;
import io.reactivex.rxjava3.internal.operators.observable.p0;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import com.google.android.material.snackbar.Snackbar;

import app.mvp.MvpActivity;

// import resources.ResourceIds;

// import session.ElapsedEvent;
// import session.EventHub;
// import session.SessionTracker;

// import theme.ThemeAttributes;
// import theme.ThemeProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import wrappers.ContextWrappers;

public abstract class BaseActivity extends MvpActivity {
    public DebugMenuInjector debugMenuInjector;

    // Reads shared theme and resource state so those classes initialize together with this one.
    /* Left out: reads two classes' statics only so that they load with this one; no file defines them and nothing reads the values
    static {
        ThemeAttributes attributes = ThemeProvider.attributes;
        int resourceValue = ResourceIds.value;
    }
    */

    /**
     * Bit 2 of i2 drops num, so the bar anchors to the content view. Bit 4 resets i to -1. For
     * example, i2 = 6 applies both defaults.
     */
    public static void showSnackbarDefaults(BaseActivity baseActivity, String str, Integer num, int i, int i2) {
        if ((i2 & 2) != 0) {
            num = null;
        }
        if ((i2 & 4) != 0) {
            i = -1;
        }
        baseActivity.showSnackbar(num, str, i);
    }

    /**
     * A null num anchors the bar to android.R.id.content. The message text is capped at four
     * lines.
     */
    public final void showSnackbar(Integer num, String str, int i) {
        Snackbar created;
        Intrinsics.checkNotNullParameter(str, "message");
        if (num != null) {
            created = Snackbar.make(findViewById(num.intValue()), str, i);
        } else {
            created = Snackbar.make(findViewById(android.R.id.content), str, i);
        }
        Snackbar snackbar = created;
        ((TextView) snackbar.getView().findViewById(by.dorrinix.advert.R.id.snackbar_text)).setMaxLines(4);
        snackbar.show();
    }

    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        ArrayList arrayList = new ArrayList();
        arrayList.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/Roboto-Regular.ttf").setFontAttrId(by.dorrinix.advert.R.attr.fontPath).build()));
        super.attachBaseContext(ContextWrappers.wrap(context, ContextWrappers.viewPump(CollectionsKt.toList(arrayList), true, true)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        String bundleText;
        int flags = OnlinerApplication.NO_FLAGS;
        // Injected before super.onCreate because setContentView throws while the injector is null.
        debugMenuInjector = (DebugMenuInjector) ((AppComponent) p0.L(this).a()).debugMenuInjectorProvider.get();
        super.onCreate(bundle);
        FirebaseCrashlytics trackerHolder = FirebaseCrashlytics.getInstance();
        FormatUtils formatUtils = FormatUtils.INSTANCE;
        // Without extras the logged text ends in "null". The event carries milliseconds since the
        // session start and runs on the hub's worker.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bundleText = BundleDumper.dump(extras).toString();
        } else {
            bundleText = null;
        }
        String logMessage = formatUtils + ".BUNDLE " + bundleText;
        /* Left out: Crashlytics' own log write (the time since its session start, queued on its worker), inlined from its jar; log() below does it
        SessionTracker sessionTracker = trackerHolder.sessionTracker;
        long elapsed = System.currentTimeMillis() - sessionTracker.startTime;
        EventHub eventHub = sessionTracker.eventHub;
        ElapsedEvent event = new ElapsedEvent(eventHub, elapsed, logMessage);
        eventHub.worker.submit(event);
        */
        trackerHolder.log(logMessage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Fails if setContentView runs before onCreate has injected the field.
        if (this.debugMenuInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("debugMenuInjector");
            throw null;
        }
    }

    @Override
    public final void setContentView(int i) {
        super.setContentView(i);
        if (this.debugMenuInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("debugMenuInjector");
            throw null;
        }
    }
}
