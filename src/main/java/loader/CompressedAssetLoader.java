/*
 * Holds what a loader needs to read an asset: a callback, an executor for delivering results, the
 * asset path, a file, and a key chosen by the device API level. postCallback packs a result code
 * and payload into a DispatchTask of kind 0 and runs it on the executor, where it reaches
 * callback.onResult. openAsset opens an asset through a file descriptor and turns a failed open
 * into a null stream.
 */
package loader;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

import callback.CallbackHolder;

public final class CompressedAssetLoader {
    public final LoaderCallback callback;
    public Chunk[] chunks;
    public final File file;
    public byte[] headerBytes;
    public final byte[] key;
    public boolean loaded;
    public final String assetPath;
    public final Executor executor;

    public CompressedAssetLoader(AssetManager assetManager, CallbackHolder callbackHolder, LoaderCallback callback, String assetPath, File file) {
        byte[] selectedKey = null;
        this.loaded = false;
        // The CallbackHolder serves as the Executor that postCallback runs tasks on, so results
        // arrive on whatever thread it uses.
        this.executor = callbackHolder;
        this.callback = callback;
        this.assetPath = assetPath;
        this.file = file;

        int sdkInt = Build.VERSION.SDK_INT;
        // Only API levels 24 to 34 get a key, and on any other level key stays null. For example,
        // API 29 falls in the 28 to 30 group.
        if (sdkInt >= 24 && sdkInt <= 34) {
            switch (sdkInt) {
                case 24:
                case 25:
                    selectedKey = HeaderKeys.KEY_API_24_25;
                    break;
                case 26:
                    selectedKey = HeaderKeys.KEY_API_26;
                    break;
                case 27:
                    selectedKey = HeaderKeys.KEY_API_27;
                    break;
                case 28:
                case 29:
                case 30:
                    selectedKey = HeaderKeys.KEY_API_28_30;
                    break;
                case 31:
                case 32:
                case 33:
                case 34:
                    selectedKey = HeaderKeys.KEY_API_31_34;
                    break;
            }
        }
        key = selectedKey;
    }

    public final void postCallback(int what, Serializable obj) {
        DispatchTask task = new DispatchTask(this, what, obj, 0);
        // With kind 0, the task reads callback from this loader when it runs instead of capturing
        // the callback now.
        executor.execute(task);
    }

    public final FileInputStream openAsset(AssetManager assetManager, String fileName) throws IOException {
        FileInputStream fileInputStream;
        try {
            // openFd works only for assets stored uncompressed in the package. For a compressed
            // asset it throws FileNotFoundException.
            fileInputStream = assetManager.openFd(fileName).createInputStream();
        } catch (FileNotFoundException exception) {
            String message = exception.getMessage();
            // The message check separates a compressed asset, which is reported through
            // onCompressedAsset, from other missing-file cases, which return null silently. Other
            // IOExceptions still propagate to the caller.
            if (message != null && message.contains("compressed")) {
                callback.onCompressedAsset();
            }
            fileInputStream = null;
        }

        return fileInputStream;
    }
}
