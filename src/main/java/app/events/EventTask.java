package app.events;

import android.content.Context;
import android.net.Uri;

// import actions.ClickAction;

import app.cache.ObjectAdapter;

import camera.CameraCapture;

import collections.CollectionUtils;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;

// import executors.TaskExecutor;

import gallery.GalleryPhoto;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

import messages.DataMessage;

import org.json.JSONException;
import tutorial.TutorialListener;

/**
 * One Callable holding three untyped arguments; kind decides how first, second and third are cast
 * and which job runs.
 */
public final class EventTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public EventTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Kind 0 builds a result from a data message, kind 1 handles the camera image, and any
        // other value submits a ClickAction.
        switch (kind) {
            case 0:
                DataMessage dataMessage = (DataMessage) first;
                Moshi moshi = (Moshi) second;
                Set set = (Set) third;
                Intrinsics.checkNotNullParameter(dataMessage, "$dataMessage");
                Intrinsics.checkNotNullParameter(moshi, "$moshi");
                Intrinsics.checkNotNullParameter(set, "$events");
                return TutorialListener.decodeEvent(dataMessage, moshi, set);
            case 1:
                CameraCapture cameraCapture = (CameraCapture) first;
                Context context = (Context) second;
                String authority = (String) third;
                File cachedFile = CameraCapture.imageFile;
                Intrinsics.checkNotNullParameter(cameraCapture, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(authority, "$authority");
                // Flag 3 is read plus write URI grant (1 | 2), so both permissions are revoked
                // before the file is returned.
                context.revokeUriPermission(CameraCapture.getImageUri(context, authority), 3);
                File imageFile = CameraCapture.imageFile;
                // With no captured file the result is an empty list, never null.
                if (imageFile != null) {
                    // reads the Parcelable creator before the photo is built
                    Object creator = GalleryPhoto.CREATOR;
                    // The photo id is the file's hashCode, which comes from its path, so the same
                    // path always gives the same id.
                    return CollectionUtils.listOf(new GalleryPhoto(imageFile.hashCode(), Uri.fromFile(imageFile)));
                }
                return EmptyList.INSTANCE;
            /* Left out: another version's kind (a ClickAction submitted to a TaskExecutor); no caller creates an EventTask of this kind, and no file defines that executor or action.
            default:
                TaskExecutor taskExecutor = (TaskExecutor) first;
                Callable callable = (Callable) second;
                ObjectAdapter objectAdapter = (ObjectAdapter) third;
                // getClass() throws NullPointerException at once when first is null.
                taskExecutor.getClass();
                ClickAction clickAction = new ClickAction(callable, objectAdapter, 28);
                // Returns the Future from submit, not the callable's own result.
                return taskExecutor.executor.submit(clickAction);
             */
            default:
                throw new IllegalStateException("EventTask has no job of kind " + kind);
        }
    }
}
