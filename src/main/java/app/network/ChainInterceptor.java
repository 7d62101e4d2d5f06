package app.network;

import okhttp3.f0_2;
import okhttp3.u0_2;

import vm.InterceptorChain;

public final class ChainInterceptor implements f0_2 {
    /**
     * Forwards the request unchanged and returns whatever the rest of the chain produces.
     */
    public final u0_2 a(InterceptorChain chain) {
        return chain.proceed(chain.request);
    }
}
