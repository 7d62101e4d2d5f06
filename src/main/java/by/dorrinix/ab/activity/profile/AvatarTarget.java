/*
 * Glide target that receives the loaded avatar bitmap and puts a blurred copy of it into the
 * profile activity's background image rather than into its own view. Failure and clear callbacks
 * are empty, so a failed or cleared load leaves the background unchanged. The blur uses a sampling
 * of 2 and takes its width and height from drawable.d, and the flag drawable.b picks between
 * blurring on BlurTask.EXECUTOR with a BlurCallback and blurring synchronously on the calling
 * thread.
 */
package by.dorrinix.ab.activity.profile;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import blur.BlurOptions;
import blurtask.BlurCallback;
import blurtask.BlurTask;
import blurtask.BlurTaskRunnable;
import imaging.ImageUtils;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class AvatarTarget extends BitmapImageViewTarget {

    public final ProfileActivity activity;

    public AvatarTarget(ProfileActivity profileActivity, ImageView imageView) {
        super(imageView);
        this.activity = profileActivity;
    }

    @Override
    public final void onLoadFailed(Drawable placeholder) {
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        ProfileActivity profileActivity = activity;
        final View viewNew = new View(profileActivity);
        viewNew.setTag("a");
        BlurOptions blur = new BlurOptions(1);
        blur.sampling = 2;
        androidx.compose.ui.node.r_2 drawable = new androidx.compose.ui.node.r_2(profileActivity, bitmap, blur, true);
        int i = ProfileActivity.STABLE;
        final ImageView imageView = profileActivity.getBackgroundImage();
        blur.width = ((Bitmap) drawable.d).getWidth();
        blur.height = ((Bitmap) drawable.d).getHeight();
        // Blur in the background when async, otherwise blur and set the image right away
        if (drawable.b) {
            // The result reaches imageView through BlurCallback, so nothing is set here before
            // returning.
            BlurTask blurTask = new BlurTask(imageView.getContext(), (Bitmap) drawable.d, blur, new BlurCallback(drawable, imageView));
            BlurTask.EXECUTOR.execute(new BlurTaskRunnable(blurTask, 0));
            return;
        }
        // Synchronous path: blurs on the calling thread and wraps the result with the activity's
        // resources for correct density.
        imageView.setImageDrawable(new BitmapDrawable(profileActivity.getResources(), ImageUtils.blur(imageView.getContext(), (Bitmap) drawable.d, blur)));
    }
}
