/*
 * Bundles what an authentication flow needs into one immutable value: account type, texts, network
 * client, domain, optional Google settings, a listener holder, application name and an analytics
 * list. Construction takes eight arguments and fixes the other three fields: debug off, no base
 * URL, and social login on. equals, hashCode and toString each walk all eleven fields in
 * declaration order, so two configs built from equal arguments compare equal and hash alike.
 */
package app.auth;

import by.dorrinix.advert.AccountModelHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;

import okhttp3.OkHttpClient;

public final class OnlinerAuthenticationConfig {
    public final String accountType;
    public final String application;
    public final List analytics;
    public final String baseUrl;
    public final String description;
    public final GoogleAuthConfig googleAuthConfig;
    public final String domain;
    public final boolean debug;
    public final OkHttpClient networkClient;
    public final AccountModelHolder onAuthenticateListener;
    public final boolean isSocialLoginEnable;

    /**
     * Argument order differs from field order. The third argument is the network client, the
     * fourth the domain, the sixth the listener holder and the seventh the application name.
     * Swapping the two trailing string arguments would still compile but mix up domain and
     * application.
     */
    public OnlinerAuthenticationConfig(String str, String str2, OkHttpClient client, String str3, GoogleAuthConfig googleAuthConfig, AccountModelHolder accountModelHolder, String str5, List list) {
        this.accountType = str;
        this.description = str2;
        // These three values come from no argument, so every instance has debug false, baseUrl
        // null and social login enabled; changing them means changing this constructor.
        this.debug = false;
        this.networkClient = client;
        this.domain = str3;
        this.baseUrl = null;
        this.googleAuthConfig = googleAuthConfig;
        this.onAuthenticateListener = accountModelHolder;
        this.application = str5;
        this.isSocialLoginEnable = true;
        this.analytics = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnlinerAuthenticationConfig)) {
            return false;
        }
        OnlinerAuthenticationConfig onlinerAuthenticationConfig = (OnlinerAuthenticationConfig) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so nullable
        // fields such as baseUrl compare without error; the two booleans use ==.
        return Intrinsics.areEqual(this.accountType, onlinerAuthenticationConfig.accountType) && Intrinsics.areEqual(this.description, onlinerAuthenticationConfig.description) && this.debug == onlinerAuthenticationConfig.debug && Intrinsics.areEqual(this.networkClient, onlinerAuthenticationConfig.networkClient) && Intrinsics.areEqual(this.domain, onlinerAuthenticationConfig.domain) && Intrinsics.areEqual(this.baseUrl, onlinerAuthenticationConfig.baseUrl) && Intrinsics.areEqual(this.googleAuthConfig, onlinerAuthenticationConfig.googleAuthConfig) && Intrinsics.areEqual(this.onAuthenticateListener, onlinerAuthenticationConfig.onAuthenticateListener) && Intrinsics.areEqual(this.application, onlinerAuthenticationConfig.application) && this.isSocialLoginEnable == onlinerAuthenticationConfig.isSocialLoginEnable && Intrinsics.areEqual(this.analytics, onlinerAuthenticationConfig.analytics);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A 31-multiplier chain over all fields in declaration order. accountType, networkClient
        // and analytics are dereferenced without a null check, so they must be non-null; the other
        // references add 0 when null.
        int hashCode = this.accountType.hashCode() * 31;
        String str = this.description;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int i1 = ((hashCode + (str == null ? 0 : str.hashCode())) * 31 + (this.debug ? 1231 : 1237)) * 31;
        int i2 = (this.networkClient.hashCode() + i1) * 31;
        String str3 = this.domain;
        int i3 = (i2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.baseUrl;
        int i4 = (i3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        GoogleAuthConfig googleAuthConfig = this.googleAuthConfig;
        // Hashing the nested config through its id gives the same value as
        // GoogleAuthConfig.hashCode, so equal nested configs stay hash-consistent.
        int i5 = (i4 + (googleAuthConfig == null ? 0 : googleAuthConfig.serverClientId.hashCode())) * 31;
        AccountModelHolder accountModelHolder = this.onAuthenticateListener;
        int i6 = (i5 + (accountModelHolder != null ? accountModelHolder.hashCode() : 0)) * 31;
        int i7 = (ToStringHelper.hashCombine(this.application, i6, 31) + (this.isSocialLoginEnable ? 1231 : 1237)) * 31;
        return this.analytics.hashCode() + i7;
    }

    @Override // java.lang.Object
    public String toString() {
        String str = this.accountType;
        String str2 = this.description;
        boolean z = this.debug;
        OkHttpClient client = this.networkClient;
        String str3 = this.domain;
        String str4 = this.baseUrl;
        GoogleAuthConfig googleAuthConfig = this.googleAuthConfig;
        AccountModelHolder accountModelHolder = this.onAuthenticateListener;
        String str5 = this.application;
        boolean z2 = this.isSocialLoginEnable;
        List list = this.analytics;
        StringBuilder sb = new StringBuilder();
        sb.append("OnlinerAuthenticationConfig(accountType=");
        sb.append(str);
        sb.append(", description=");
        sb.append(str2);
        sb.append(", debug=");
        sb.append(z);
        sb.append(", networkClient=");
        sb.append(client);
        sb.append(", domain=");
        sb.append(str3);
        sb.append(", baseUrl=");
        sb.append(str4);
        sb.append(", googleAuthConfig=");
        sb.append(googleAuthConfig);
        sb.append(", onAuthenticateListener=");
        sb.append(accountModelHolder);
        sb.append(", application=");
        sb.append(str5);
        sb.append(", isSocialLoginEnable=");
        sb.append(z2);
        sb.append(", analytics=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }
}
