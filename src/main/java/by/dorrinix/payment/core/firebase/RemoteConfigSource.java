/*
 * Holds the Remote Config key chosen from the domain, and the FirebaseRemoteConfig that
 * RemoteConfigListener reads; remoteConfig is not set here.
 */
package by.dorrinix.payment.core.firebase;

// import appconfig.BuildFlags;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigSource {

    public final String configKey;
    public FirebaseRemoteConfig remoteConfig;

    public RemoteConfigSource(String domain) {
        String productionHost = "portal.example";
        Intrinsics.checkNotNullParameter(domain, "domain");
        // Case-sensitive substring test: "api.portal.example" gets the first key, while
        // "localhost" gets the one ending in _DEBUG.
        this.configKey = StringsKt.contains(domain, productionHost, false) ? "BEPAID_ONLINER_USER_PUBLIC_KEY"
                : "BEPAID_ONLINER_USER_PUBLIC_KEY_DEBUG";
    }

}
