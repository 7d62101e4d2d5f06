package by.dorrinix.authentication.core.captcha;

import kotlinx.coroutines.c0_2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.ContextScope;

public final class CaptchaScope {

    /**
     * Built once per CaptchaScope instance, so every coroutine started through this scope shares
     * one context and one lifetime.
     */
    public final ContextScope scope = c0_2.a(
            Dispatchers.getIO().plus(c0_2.c())
    );

}
