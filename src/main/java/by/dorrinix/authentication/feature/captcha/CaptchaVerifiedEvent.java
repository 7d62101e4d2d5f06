/*
 * Analytics event carrying a captcha token that may be null; CaptchaActivity tracks one with a
 * null token when destroyed before completion.
 */
package by.dorrinix.authentication.feature.captcha;

import util.RxUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CaptchaVerifiedEvent {

    public final String token;

    public CaptchaVerifiedEvent(String token) {
        this.token = token;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CaptchaVerifiedEvent) && Intrinsics.areEqual(this.token, ((CaptchaVerifiedEvent) obj).token);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A null token hashes to 0, which agrees with equals treating two null tokens as equal.
        String token = this.token;
        if (token == null) {
            return 0;
        }
        return token.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return RxUtils.appendAndBuild(new StringBuilder("CaptchaVerifiedEvent(token="), this.token, ")");
    }
}
