package datasource;

import by.dorrinix.ab.repository.model.subscription.AdvertSubscription;
import functional.UnaryFunction;

import java.util.List;

/**
 * idMapper turns the subscriptions that POST /subscriptions created into the id of the first one,
 * the id the payment screen then pays for.
 */
public final class ResponseMapper implements UnaryFunction {
    public static final ResponseMapper idMapper = new ResponseMapper();

    @Override
    public Object apply(Object obj) {
        return ((AdvertSubscription) ((List) obj).get(0)).getId();
    }
}
