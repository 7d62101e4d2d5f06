/*
 * Returns a new Empty result on every call. ZERO and ONE differ only in kind, and every branch of
 * the outer and inner switches returns a new Empty, so kind never changes the result.
 */
package by.dorrinix.ab.fragment.creation_manufacturer_car;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class ManufacturerNetworkFactory implements Callable {

    public static final ManufacturerNetworkFactory ZERO = new ManufacturerNetworkFactory(0), ONE = new ManufacturerNetworkFactory(1);

    public final int kind;

    public ManufacturerNetworkFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // Example: ONE has kind 1, so it takes the outer default and then the inner default,
        // returning a new Empty exactly as ZERO does through the two case 0 branches.
        switch (this.kind) {
            case 0:
                switch (this.kind) {
                    case 0: {
                        return new Empty();
                    }
                    default: {
                        return new Empty();
                    }
                }
            default:
                switch (this.kind) {
                    case 0: {
                        return new Empty();
                    }
                    default: {
                        return new Empty();
                    }
                }
        }
    }

}
