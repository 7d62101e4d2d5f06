/*
 * Returns a new Empty result on every call, through one shared Callable instance that holds no
 * state.
 */
package by.dorrinix.ab.fragment.car_location;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class CarLocationNetworkFactory implements Callable {

    public static final CarLocationNetworkFactory INSTANCE = new CarLocationNetworkFactory();

    @Override
    public final Object call() {
        return new Empty();
    }

}
