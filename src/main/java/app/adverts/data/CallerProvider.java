/*
 * Serves three unrelated helpers from one factory class, chosen by the kind passed to the
 * constructor; the ApiProvider classes in this package take an instance of it as their call
 * adapter source.
 */
package app.adverts.data;

import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import app.scheduler.SchedulerProvider;

/**
 * kind picks the product: 0 gives an RxJava3CallAdapterFactory, 1 an ApiErrorMapper, and any other value a
 * SchedulerProvider. Each get() returns a new object.
 */
public final class CallerProvider implements dagger.internal.Factory {
    public final int kind;
    public final RetrofitFactory module;


    /**
     * Used by the default branch of get(); the module is only null-checked, and the returned
     * SchedulerProvider takes no arguments.
     */
    public static SchedulerProvider createDefault(RetrofitFactory retrofitFactory) {
        retrofitFactory.getClass();
        return new SchedulerProvider();
    }
    public CallerProvider(RetrofitFactory retrofitFactory, int i) {
        this.kind = i;
        this.module = retrofitFactory;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        RetrofitFactory retrofitFactory = this.module;
        switch (i) {
            case 0:
                // Every branch null-checks the module first, so a null module throws whichever
                // kind is asked for.
                retrofitFactory.getClass();
                return RxJava3CallAdapterFactory.create();
            case 1:
                retrofitFactory.getClass();
                return new ApiErrorMapper();
            default:
                return createDefault(retrofitFactory);
        }
    }
}
