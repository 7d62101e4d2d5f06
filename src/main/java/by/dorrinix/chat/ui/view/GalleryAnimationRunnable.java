/*
 * Runs one GalleryChooser animation step, chosen by kind. Each animating kind first ends the
 * animator stored in chooser.expandAnimator and clears it, then stores and starts a new one.
 * Because of this, a later run can always stop the animation started by an earlier run. Kind 0
 * marks the chooser not expanded and reveals the whole chooser. Kind 1 hides the images container
 * and kind 2 reveals it. Any other kind calls the chooser's expand().
 */
package by.dorrinix.chat.ui.view;

import android.animation.Animator;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;
import app.util.DeviceIdHelper;
import app.util.ViewAnimations;

public final class GalleryAnimationRunnable implements Runnable {
    // Fields
    public final int kind;
    public final GalleryChooser chooser;

    // Constructor
    public GalleryAnimationRunnable(GalleryChooser chooser, int kind) {
        this.kind = kind;
        this.chooser = chooser;
    }

    // Logic

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(chooser, "this$0");
                // The flag is cleared before the reveal starts, so any code that reads isExpanded
                // during the animation sees false.
                chooser.isExpanded = false;
                Animator expandAnimator = chooser.expandAnimator;
                if (expandAnimator != null) {
                    // Animator.end() jumps the running animation to its final values, so the new
                    // animation never starts from a half-finished frame.
                    expandAnimator.end();
                }
                chooser.expandAnimator = null;
                // The arguments come only from display metrics: the screen width in pixels, 172 dp
                // converted to pixels, and the screen width as a float. The reveal therefore looks
                // the same whatever the chooser's current size.
                chooser.expandAnimator = ViewAnimations.circularReveal(
                        chooser, chooser.getResources().getDisplayMetrics().widthPixels,
                        DeviceIdHelper.dpToPixels(172.0f),
                        (float) chooser.getResources().getDisplayMetrics().widthPixels);
                // The animator is stored before it starts, so the next run of any kind can end it
                // through this field.
                chooser.expandAnimator.start();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(chooser, "this$0");
                Animator animator = chooser.expandAnimator;
                if (animator != null) {
                    animator.end();
                }
                chooser.expandAnimator = null;
                GalleryChooser viewGroup = chooser;
                // The container field is read and null-checked three times. If it was never set,
                // Kotlin's UninitializedPropertyAccessException naming imagesControllerContainer
                // is thrown and no animation starts.
                FrameLayout frameLayout = chooser.imagesControllerContainer;
                if (frameLayout != null) {
                    int width = frameLayout.getWidth();
                    View view = viewGroup.imagesControllerContainer;
                    if (view != null) {
                        int height = view.getHeight();
                        View parent = viewGroup.imagesControllerContainer;
                        if (parent != null) {
                            // The arguments are the container's own width, its height and its
                            // width as a float. For example, a 1080×600 container passes 1080, 600
                            // and 1080.0.
                            viewGroup.expandAnimator = ViewAnimations.circularHide(
                                    frameLayout, width, height, (float) parent.getWidth());
                            viewGroup.expandAnimator.start();
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("imagesControllerContainer");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imagesControllerContainer");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imagesControllerContainer");
                    throw null;
                }
            case 2:
                Intrinsics.checkNotNullParameter(chooser, "this$0");
                Animator animator2 = chooser.expandAnimator;
                if (animator2 != null) {
                    animator2.end();
                }
                chooser.expandAnimator = null;
                GalleryChooser viewGroup2 = chooser;
                FrameLayout frameLayout2 = chooser.imagesControllerContainer;
                if (frameLayout2 != null) {
                    int width2 = frameLayout2.getWidth();
                    View view2 = viewGroup2.imagesControllerContainer;
                    if (view2 != null) {
                        int height2 = view2.getHeight();
                        View parent = viewGroup2.imagesControllerContainer;
                        if (parent != null) {
                            // Same steps and arguments as kind 1, but it reveals the container.
                            // Any hide still stored in expandAnimator is ended first.
                            viewGroup2.expandAnimator = ViewAnimations.circularReveal(
                                    frameLayout2, width2, height2, (float) parent.getWidth());
                            viewGroup2.expandAnimator.start();
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("imagesControllerContainer");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imagesControllerContainer");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imagesControllerContainer");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(chooser, "this$0");
                // Kinds other than 0 to 2 leave the animation to the chooser's own expand().
                chooser.expand();
                break;
        }
    }
}
