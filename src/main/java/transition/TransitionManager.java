/*
 * Starts animated layout changes on a view group. beginTransition ignores a root that is already
 * changing or not yet laid out, marks it as changing, and clones the given transition or the
 * default one. It then pauses transitions already running on that root, captures values, exits the
 * current scene, and defers the start to a TransitionStarter that waits for the next pre-draw
 * pass. Running transitions are kept per thread in a map held through a weak reference.
 */
package transition;

import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import collection.RunningTransitionMap;

public abstract class TransitionManager {
    public static final AutoTransition DEFAULT_TRANSITION = new AutoTransition();
    public static final ThreadLocal<WeakReference<RunningTransitionMap>> runningTransitions =
            new ThreadLocal<>();
    public static final ArrayList<ViewGroup> sceneChangeViews = new ArrayList<>();

    public static void beginTransition(ViewGroup sceneRoot, Transition transition) {
        // Skip scene roots that are already changing
        if (sceneChangeViews.contains(sceneRoot)) {
            return;
        }
        if (!ViewCompat.isLaidOut(sceneRoot)) {
            return;
        }
        // From here on the root is in sceneChangeViews, so later calls for the same root return
        // early at the contains check.
        sceneChangeViews.add(sceneRoot);
        if (transition == null) transition = DEFAULT_TRANSITION;
        // Cloning keeps the shared DEFAULT_TRANSITION and the caller's instance free of per-run
        // state.
        transition = transition.clone();

        ArrayList<Transition> runningTransitions =
                (ArrayList<Transition>) getRunningTransitions().get(sceneRoot);
        if (runningTransitions != null && runningTransitions.size() > 0) {
            for (Transition runningTransition : runningTransitions) {
                // Transitions already running on this root are paused before the new one captures
                // its values.
                runningTransition.pause(sceneRoot);
            }
        }

        if (transition != null) {
            transition.captureValues(sceneRoot, true);
        }

        ToStringHelper.exitCurrentScene(sceneRoot.getTag(R.id.transition_current_scene));

        // Clear the current scene
        sceneRoot.setTag(R.id.transition_current_scene, null);

        // Defer starting the transition until the next pre-draw pass
        if (transition != null) {
            TransitionStarter starter = new TransitionStarter();
            starter.transition = transition;
            starter.sceneRoot = sceneRoot;
            sceneRoot.addOnAttachStateChangeListener(starter);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(starter);
        }
    }

    public static RunningTransitionMap getRunningTransitions() {
        ThreadLocal<WeakReference<RunningTransitionMap>> threadLocal = runningTransitions;
        // The map lives per thread behind a WeakReference, so the garbage collector may drop it
        // when nothing else holds it; a fresh empty map is then created and stored, as also
        // happens on a thread's first call.
        WeakReference<RunningTransitionMap> runningTransitionsWeakReference = threadLocal.get();
        RunningTransitionMap runningTransitions = null;
        if (runningTransitionsWeakReference != null) {
            runningTransitions = runningTransitionsWeakReference.get();
        }
        if (runningTransitions == null) {
            runningTransitions = new RunningTransitionMap();
            threadLocal.set(new WeakReference<>(runningTransitions));
        }
        return runningTransitions;
    }
}
