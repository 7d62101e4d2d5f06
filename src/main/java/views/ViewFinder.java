package views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import by.dorrinix.ab.activity.create_review.first_step.CreateReviewFirstStepView;
import by.dorrinix.advert.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import mode.CreateMode;

/**
 * The app's small helpers for finding views, closing screens, copying a font into a cache file and
 * the snackbar of the first review step.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /**
     * The view with the id under root, root itself included; null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, int id) {
        return (T) root.findViewById(id);
    }

    /**
     * Switches the animator with the id in the fragment's view.
     */
    public static by.dorrinix.abtest.util.ViewFinder animatorSwitcher(int animatorId, Fragment fragment) {
        return new by.dorrinix.abtest.util.ViewFinder(null, null, fragment.requireView(), animatorId);
    }

    /**
     * Switches the animator with the id in the activity's views.
     */
    public static by.dorrinix.abtest.util.ViewFinder animatorSwitcher(Activity activity, int animatorId) {
        return new by.dorrinix.abtest.util.ViewFinder(activity, null, null, animatorId);
    }

    public static void close(Activity activity) {
        activity.finish();
    }

    /**
     * Closes the screen with a fade.
     */
    public static void closeActivity(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public static void finishAfterTransition(Activity activity) {
        ActivityCompat.finishAfterTransition(activity);
    }

    public static void finishWithoutAnimation(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /**
     * The page type that the analytics events of a review or advert editor carry.
     */
    public static String toParams(CreateMode mode) {
        switch (mode) {
            case ADVERT_CREATION:
                return "create_ad";
            case ADVERT_MODIFICATION:
                return "edit_ad";
            case REVIEW_CREATION:
                return "create_review";
            default:
                return "edit_review";
        }
    }

    /**
     * The view's snackbar; bits of mask leave out the message resource (1), the message (2) and
     * the duration (4, a short bar then).
     */
    public static void showMessage(CreateReviewFirstStepView view, Integer messageRes, String message, int mask) {
        view.showSnackbarError((mask & 1) != 0 ? null : messageRes, (mask & 2) != 0 ? null : message, -1);
    }

    /**
     * A new file in the cache directory, or null when none can be made.
     */
    public static File getTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
                // the next name is tried
            }
        }
        return null;
    }

    public static boolean copyStreamToFile(File file, InputStream stream) {
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        InputStream stream = null;
        try {
            stream = resources.openRawResource(id);
            return copyStreamToFile(file, stream);
        } finally {
            closeQuietly(stream);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
