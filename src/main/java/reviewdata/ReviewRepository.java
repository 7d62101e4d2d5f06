package reviewdata;

import app.scheduler.SchedulerProvider;
import by.dorrinix.ab.repository.api.AdvertsApi;
import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.core.network.ErrorMapper;

/**
 * The car reviews backend as the review screens reach it: the review endpoints of AdvertsApi,
 * the schedulers its requests run on and the mapper of its error answers.
 */
public final class ReviewRepository {
    public final AdvertsApi api;

    public final SchedulerProvider schedulers;

    public final ErrorMapper errorTransformer;

    public ReviewRepository(AdvertsApi api, SchedulerProvider schedulers, ErrorMapper errorTransformer) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(errorTransformer, "errorTransformer");
        this.api = api;
        this.schedulers = schedulers;
        this.errorTransformer = errorTransformer;
    }
}
