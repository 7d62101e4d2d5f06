/*
 * Handles show and hide messages for transient bars delivered by a Handler, with the behavior
 * chosen by the id passed to the constructor. Id 0 serves Snackbar from this package, id 1
 * forwards timeouts to DelayedTask, and any other id serves TransientBar. In both bar modes,
 * message.what 0 attaches and shows the view and what 1 hides it, with message.arg1 carrying the
 * event passed on to the animation listeners. handleMessage returns true for the what values a
 * mode handles and false otherwise, so other messages fall through to the Handler's own
 * handleMessage.
 */
package app.snackbar;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import app.bottombar.AlphaUpdateListener;
import app.bottombar.HideAnimatorListener;
import app.bottombar.SlideUpdateListener;
import app.bottombar.TransientBar;
import app.bottombar.TransientBarLayout;
import app.cache.ObjectAdapter;
import app.cache.SwipeBehaviorDelegate;
import app.coordinator.CoordinatorBehavior;
import app.coordinator.CoordinatorParams;
import app.drag.DragHelper;
import app.interpolation.AccelerateInterpolatorCompat;
import app.net.ProtoWriterWrapper;
import app.tasks.DelayedTask;

import com.androidadvance.topsnackbar.TSnackbar;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.List;

public final class SnackbarCallback implements Handler.Callback {
    public final int $r8$classId;

    public SnackbarCallback(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int classId = this.$r8$classId;
        // z starts true and is cleared only for a what value the mode does not handle; every
        // handled path returns it unchanged.
        boolean z = true;
        switch (classId) {
            case 0:
                {
                    int what = message.what;
                    if (what != 0) {
                        if (what != 1) {
                            z = false;
                        } else {
                            Snackbar snackbar = (Snackbar) message.obj;
                            int event = message.arg1;
                            View view = snackbar.view;
                            // A view whose visibility is not 0 skips the animation and is
                            // dismissed at once below.
                            if (view.getVisibility() == 0) {
                                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                                CoordinatorBehavior behavior;
                                DragHelper dragHelper;
                                // Slide out unless the view is currently being swiped
                                if (!(layoutParams instanceof CoordinatorParams)
                                        || !((behavior = ((CoordinatorParams) layoutParams).behavior) instanceof SwipeDismissBehavior)
                                        || (dragHelper = ((SwipeDismissBehavior) behavior).a) == null || dragHelper.dragState == 0) {
                                    ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
                                    // Moves the view up by its own height; for a 96-pixel view,
                                    // the target translation is -96.
                                    animator.translationY(-view.getHeight());
                                    AccelerateInterpolatorCompat interpolator = Interpolators.FAST_OUT_SLOW_IN_INTERPOLATOR;
                                    View animatedView = view;
                                    if (animatedView != null) {
                                        animatedView.animate().setInterpolator(interpolator);
                                    }
                                    // The slide runs for 250 ms, and its listener receives the
                                    // snackbar together with the event from arg1.
                                    animator.setDuration(250L);
                                    animator.setListener(new ObjectAnimationListener(snackbar, event));
                                    animator.start();
                                    return z;
                                }
                            }
                            // Reached when the view is not visible or its drag helper reports a
                            // non-zero drag state, so the snackbar is dismissed without the slide.
                            snackbar.dismiss();
                        }
                    } else {
                        Snackbar snackbar = (Snackbar) message.obj;
                        TSnackbar.SnackbarLayout view = snackbar.view;
                        // The view is added to its parent, and given a swipe behavior, only when
                        // it is not attached yet; later show messages reuse the attachment.
                        if (view.getParent() == null) {
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            if (layoutParams instanceof CoordinatorParams) {
                                SwipeDismissBehavior snackbarSwipeBehavior = new SnackbarSwipeBehavior(snackbar);
                                // Clamping to the range 0 to 1 leaves 0.1 unchanged, and 0.6 on
                                // the next line likewise; a value outside that range would be cut
                                // to the nearest bound.
                                snackbarSwipeBehavior.g = Math.min(Math.max(0.0F, 0.1F), 1.0F);
                                snackbarSwipeBehavior.h = Math.min(Math.max(0.0F, 0.6F), 1.0F);
                                snackbarSwipeBehavior.e = 0;
                                // A SnackbarListener, which reports dismissals and drag states to
                                // SnackbarManager, is handed to the behavior.
                                snackbarSwipeBehavior.b = new SnackbarListener(snackbar);
                                ((CoordinatorParams) layoutParams).setBehavior(snackbarSwipeBehavior);
                            }
                            snackbar.parent.addView(view);
                        }
                        view.setOnAttachStateChangeListener(new ProtoWriterWrapper(snackbar, 27));
                        // If the view is already laid out, the snackbar is shown now; otherwise,
                        // showing is left to a SnackbarListener set as the layout-change listener.
                        if (ViewCompat.isLaidOut(view)) {
                            snackbar.show();
                        } else {
                            view.setOnLayoutChangeListener(new SnackbarListener(snackbar));
                        }
                    }
                    return z;
                }
            case 1:
                // Only what 1 is handled in this mode; the DelayedTask in obj receives the
                // timeout.
                if (message.what == 1) {
                    ((DelayedTask) message.obj).onTimeout();
                } else {
                    z = false;
                }
                return z;
            default:
                {
                    int what = message.what;
                    if (what != 0) {
                        if (what != 1) {
                            z = false;
                        } else {
                            TransientBar bar = (TransientBar) message.obj;
                            int event = message.arg1;
                            AccessibilityManager accessibilityManager = bar.accessibilityManager;
                            // Animate only when no spoken-feedback accessibility service is enabled
                            animate: {
                                // Without an accessibility manager, the check is skipped and the
                                // bar animates.
                                if (accessibilityManager != null) {
                                    List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(1);
                                    // A null list, or any enabled service of that feedback type,
                                    // sends control to hideView below with no animation.
                                    if (enabledAccessibilityServiceList == null
                                            || !enabledAccessibilityServiceList.isEmpty()) {
                                        break animate;
                                    }
                                }
                                TransientBarLayout barView = bar.view;
                                if (barView.getVisibility() == 0) {
                                    // Animation mode 1 fades alpha from 1 to 0 over fadeDuration;
                                    // any other mode slides.
                                    if (barView.getAnimationMode() == 1) {
                                        ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
                                        animator.setInterpolator(bar.fadeInterpolator);
                                        animator.addUpdateListener(new AlphaUpdateListener(bar, 0));
                                        animator.setDuration(bar.fadeDuration);
                                        animator.addListener(new HideAnimatorListener(bar, event, 0));
                                        animator.start();
                                        return z;
                                    }
                                    ValueAnimator animator = new ValueAnimator();
                                    int height = barView.getHeight();
                                    ViewGroup.LayoutParams layoutParams = barView.getLayoutParams();
                                    // The slide distance includes the bottom margin: a 120-pixel
                                    // bar with a 16-pixel bottom margin animates from 0 to 136.
                                    animator.setIntValues(0,
                                            layoutParams instanceof ViewGroup.MarginLayoutParams
                                            ? height + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin
                                            : height);
                                    animator.setInterpolator(bar.slideInterpolator);
                                    animator.setDuration(bar.slideDuration);
                                    // HideAnimatorListener receives 0 for the fade above and 1 for
                                    // this slide as its last argument.
                                    animator.addListener(new HideAnimatorListener(bar, event, 1));
                                    animator.addUpdateListener(new SlideUpdateListener(bar));
                                    animator.start();
                                    return z;
                                }
                            }
                            // Reached when the view is not visible or when animation was skipped
                            // for accessibility, so the bar hides immediately.
                            bar.hideView();
                        }
                    } else {
                        TransientBar bar = (TransientBar) message.obj;
                        TransientBarLayout barView = bar.view;
                        // Only a detached bar gets a coordinator behavior and is added to
                        // targetParent; a bar that is already attached goes straight to the show
                        // step.
                        if (barView.getParent() == null) {
                            ViewGroup.LayoutParams layoutParams = barView.getLayoutParams();
                            if (layoutParams instanceof CoordinatorParams) {
                                CoordinatorParams params = (CoordinatorParams) layoutParams;
                                BaseTransientBottomBar.Behavior behavior = new BaseTransientBottomBar.Behavior();
                                SwipeBehaviorDelegate delegate = behavior.j;
                                // The behavior's delegate shares the bar's manager callback.
                                delegate.managerCallback = bar.managerCallback;
                                behavior.b = new ObjectAdapter(bar, 23);
                                params.setBehavior(behavior);
                                params.gravity = 80;
                            }
                            // The flag is raised only for the duration of addView.
                            barView.addingToTargetParent = true;
                            bar.targetParent.addView(barView);
                            barView.addingToTargetParent = false;
                            // The bar is added with visibility 4 before showView runs.
                            barView.setVisibility(4);
                        }
                        // If the view is not laid out yet, pendingShowingView marks the show as
                        // deferred instead of calling showView now.
                        if (ViewCompat.isLaidOut(barView)) {
                            bar.showView();
                        } else {
                            bar.pendingShowingView = true;
                        }
                    }
                    return z;
                }
        }
    }
}
