/*
 * Delivers one result code and payload to a LoaderCallback when run. Kind 0 expects target to be a
 * CompressedAssetLoader and goes through its callback field. Any other kind expects target itself
 * to be the callback, and a mismatch throws ClassCastException in run().
 */
package loader;

import java.io.Serializable;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    public DispatchTask(Object target, int index, Serializable serializable, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = serializable;
    }

    @Override
    public final void run() {
        int index = this.index;
        Object payload = this.payload;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                final loader.CompressedAssetLoader loader = (loader.CompressedAssetLoader) target;
                loader.callback.onResult(index, payload);
                return;
            }
            default:
                ((LoaderCallback) target).onResult(index, payload);
                return;
        }
    }
}
