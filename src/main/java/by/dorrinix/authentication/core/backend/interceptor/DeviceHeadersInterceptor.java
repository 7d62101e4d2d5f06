/*
 * OkHttp interceptor that adds fixed client headers to every request before passing it down the
 * chain. These are JSON accept and content types, Russian language and locale, and a user agent
 * and client description. Those last two are built from the fixed application name and version
 * plus the device brand, model and Android release. It also adds a device id derived from the
 * Android id.
 */
package by.dorrinix.authentication.core.backend.interceptor;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import app.util.DeviceIdHelper;
import app.util.LocaleConstants;

import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import util.RxUtils;

public final class DeviceHeadersInterceptor implements Interceptor {

	public final Context context;

	public final String application;

	public final String appVersion;

	public DeviceHeadersInterceptor(Context context2) {
		this.context = context2;
		this.application = "Ab";
		this.appVersion = "1.7.10";
	}

	@Override
	public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
		Request request = chain.request();
		Request.Builder builder = request.newBuilder();
		// addHeader appends, so a header the request already carries is kept alongside the new
		// value rather than replaced.
		builder.addHeader("Accept", "application/json");
		builder.addHeader("Accept-Language", "ru");
		builder.addHeader("Locale", "ru");
		Object[] objArray = {this.application, this.appVersion, Build.BRAND, Build.MODEL, Build.VERSION.RELEASE};
		builder.addHeader("User-Agent", RxUtils.format(objArray, 5, "Nimbus %s/%s (%s %s; Android %s)", "format(...)"));
		// device id is a name-based UUID of the Android id joined with the application name
		String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
		// nameUUIDFromBytes gives the same UUID for the same bytes, so the id stays stable for a
		// given Android id and application name.
		String deviceId = UUID.nameUUIDFromBytes(DeviceIdHelper.digestBytes(androidId.concat(application))).toString();
		builder.addHeader("X-Onliner-Device", deviceId);
		// Lowercased with a fixed locale so the result does not depend on the device locale.
		Object[] objArray1 = {
			this.appVersion, Build.VERSION.RELEASE, this.application.toLowerCase(LocaleConstants.RUSSIAN_BELARUS)
		};
		builder.addHeader("X-Onliner-Client", RxUtils.format(objArray1, 3, "type=mobile; version=%s; platform=Android %s; application=%s", "format(...)"));
		builder.addHeader("Content-Type", "application/json");
		return chain.proceed(builder.build());
	}
}
