/*
 * Immutable value holding a captcha id, type and the key later passed to RecaptchaTokenRequest,
 * with equality over all three fields.
 */
package by.dorrinix.authentication.feature.captcha;

import util.RxUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CaptchaEntity {

    public final String captchaId;

    public final String type;

    public final String key;

    public CaptchaEntity(String captchaId, String type, String key) {
        this.captchaId = captchaId;
        this.type = type;
        this.key = key;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // The same reference is equal at once; otherwise all three fields must match, and two
        // nulls count as equal.
        if (this != obj) {
            if (!(obj instanceof CaptchaEntity)) {
                return false;
            }
            CaptchaEntity captchaEntity = (CaptchaEntity) obj;
            if (!Intrinsics.areEqual(this.captchaId, captchaEntity.captchaId)
                    || !Intrinsics.areEqual(this.type, captchaEntity.type)
                    || !Intrinsics.areEqual(this.key, captchaEntity.key)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String captchaId = this.captchaId;
        // Hash is (h(captchaId) * 31 + h(type)) * 31 + h(key); with captchaId and type both null
        // it is just key.hashCode().
        int hashCode = (captchaId == null ? 0 : captchaId.hashCode()) * 31;
        String type = this.type;
        int combined = (hashCode + (type != null ? type.hashCode() : 0)) * 31;
        // captchaId and type may be null, but key is dereferenced, so a CaptchaEntity with a null
        // key throws NullPointerException here.
        return this.key.hashCode() + combined;
    }

    @Override // java.lang.Object
    public final String toString() {
        // appendAndBuild is handed the key and the closing parenthesis to finish the text.
        return RxUtils.appendAndBuild(new StringBuilder("CaptchaEntity(captchaId=").append(this.captchaId).append(", type=").append(this.type)
                .append(", key="), this.key, ")");
    }
}
