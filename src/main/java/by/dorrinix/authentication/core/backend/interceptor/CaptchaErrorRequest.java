/*
 * Holds a CaptchaRequired together with a request body string. Equality and hashing cover both
 * fields.
 */
package by.dorrinix.authentication.core.backend.interceptor;

import by.dorrinix.authentication.core.entity.CaptchaRequired;

import java.util.Objects;

public final class CaptchaErrorRequest {

	public final CaptchaRequired captchaRequired;

	public final String requestBody;

	public CaptchaErrorRequest(CaptchaRequired captchaRequired, String requestBody) {
		super();
		this.captchaRequired = captchaRequired;
		this.requestBody = requestBody;
	}

	@Override
	public boolean equals(Object rawO) {
		if (this == rawO) {
			return true;
		} else if (!(rawO instanceof CaptchaErrorRequest)) {
			return false;
		} else {
			CaptchaErrorRequest captchaErrorRequest = (CaptchaErrorRequest) rawO;
			// Objects.equals lets two null fields compare equal.
			if (!Objects.equals(captchaRequired, captchaErrorRequest.captchaRequired)) {
				return false;
			} else if (!Objects.equals(requestBody, captchaErrorRequest.requestBody)) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public int hashCode() {
		int hash;
		int result;
		if (captchaRequired == null) {
			hash = 0;
		} else {
			hash = captchaRequired.hashCode();
		}
		// The hash is 31 times the captchaRequired hash plus the requestBody hash, with null
		// counting as 0. Two nulls give 0, and equal objects get equal hashes.
		result = hash * 31;
		if (requestBody != null) {
			hash = requestBody.hashCode();
		} else {
			hash = 0;
		}
		return result + hash;
	}

	@Override
	public String toString() {
		return "CaptchaErrorRequest(captchaRequired=" + captchaRequired + ", requestBody=" + requestBody + ")";
	}
}
