/*
 * Receives the Intent that a launched activity returns to its caller.
 */
package camera;

import android.content.Intent;

public interface ResultCallback {
    void onResult(Intent intent);
}
