/*
 * Posts a frame callback built from the runnable to the calling thread's Choreographer, so that
 * thread must have a Looper.
 */
package loader;

import android.view.Choreographer;

import androidx.compose.ui.text.input.c0_2;

public abstract class FrameCallbacks {

    public static void postFrame(Runnable runnable) {
        Choreographer.getInstance().postFrameCallback(new c0_2(runnable, 1));
    }
}
