/*
 * Holds eight untyped public fields, a to h, that are filled in one of two unrelated ways. The
 * Context constructor fills them with calendar item styles and a paint colour read from the
 * theme's materialCalendar style. The static a() fills them with app, build, installation and
 * package version identifiers. The field types differ between the two, so callers must know which
 * way an instance was built; for example, h is a Paint in one and a PlatformProvider in the other.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Build;

import by.dorrinix.advert.R;

import com.google.android.material.datepicker.k_2;

import java.util.ArrayList;

import widget.CalendarItemStyle;

import util.ListUtils;

import lookup.DictionaryLookup;

import chat.ChatListener;

import platform.PlatformProvider;

import styles.Styleables;

public final class b_2 {
    // Default constructor.
    public b_2()
    {

    }

    public b_2(Context context) {

        // The theme attribute is resolved first, and its data, a style resource id, becomes the
        // default style for reading the materialCalendar attributes.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(ListUtils.resolveOrThrow(R.attr.materialCalendarStyle, context, k_2.class.getCanonicalName()).data, Styleables.materialCalendar);
        // Each index is a position in Styleables.materialCalendar, and getResourceId gives 0 when
        // that attribute is unset.
        a = CalendarItemStyle.create(obtainStyledAttributes.getResourceId(3, 0), context);
        g = CalendarItemStyle.create(obtainStyledAttributes.getResourceId(1, 0), context);
        b = CalendarItemStyle.create(obtainStyledAttributes.getResourceId(2, 0), context);
        c = CalendarItemStyle.create(obtainStyledAttributes.getResourceId(4, 0), context);
        ColorStateList colors = DictionaryLookup.getColorStateList(context, obtainStyledAttributes, 6);
        d = CalendarItemStyle.create(obtainStyledAttributes.getResourceId(8, 0), context);
        e = CalendarItemStyle.create(obtainStyledAttributes.getResourceId(7, 0), context);
        f = CalendarItemStyle.create(obtainStyledAttributes.getResourceId(9, 0), context);
        Paint paint = new Paint();
        h = paint;
        // The paint takes only the default colour of the state list read at index 6.
        paint.setColor(colors.getDefaultColor());
        // Recycled only after every read, because the TypedArray must not be used once it is
        // recycled.
        obtainStyledAttributes.recycle();
    }



    /**
     * Throws NameNotFoundException when the package manager has no info for this app's own package
     * name.
     */
    public static b_2 a(Context context, ChatListener installationUuidFactory, String appId, String buildId, ArrayList buildIdInfo, PlatformProvider platformProvider)
      throws PackageManager.NameNotFoundException {
        String packageName = context.getPackageName();
        String installationId = installationUuidFactory.installationId();
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        // getLongVersionCode exists only from API 28, and older versions read the int versionCode;
        // either way the code is stored as a decimal string, so 1234 becomes "1234".
        String versionCode = Build.VERSION.SDK_INT >= 28 ? Long.toString(packageInfo.getLongVersionCode()) : Integer.toString(packageInfo.versionCode);
        String versionName = packageInfo.versionName;
        // A missing version name is stored as "0.0" rather than null.
        if(versionName == null) {
            versionName = "0.0";
        }

        b_2 calendarStyle =  new b_2();

        calendarStyle.a = appId;
        calendarStyle.b = buildId;
        calendarStyle.c = buildIdInfo;
        calendarStyle.d = installationId;
        calendarStyle.e = packageName;
        calendarStyle.f = versionCode;
        calendarStyle.g = versionName;
        calendarStyle.h = platformProvider;

        return calendarStyle;

    }


        /**
         * What each field holds depends on which constructor path filled it.
         */
        public Object a;

        public Object b;

        public Object g;
        public Object c;
        public Object d;
        public Object e;
        public Object f;

        public Object h;

}
