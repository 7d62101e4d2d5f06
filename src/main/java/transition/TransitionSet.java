/*
 * Composite transition that holds child transitions and forwards most operations to them. The
 * interpolator, ordering, path motion and propagation setters each record a bit in flags, so
 * addTransition can apply the same settings to children added later; a non-negative start delay is
 * forwarded too. Children either all start at once or, when playTogether is false, start one after
 * another, each triggered through a SequentialStartListener on its predecessor. A
 * TransitionSetListener on every child turns the first child start into the set's start and the
 * last child end into the set's end, using started and childrenRemaining.
 */
package transition;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import app.review.mapping.ReviewFormMapper;
import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import by.dorrinix.core.review.RatingTransitionListener;
import propagation.TransitionPropagation;
import maps.TransitionValuesMaps;

import java.util.ArrayList;
import java.util.Iterator;

public class TransitionSet extends Transition {

    /**
     * addTransition sets each child's parent to this set, and clone gives the copy its own
     * reparented children.
     */
    public ArrayList<Transition> children = new ArrayList<>();

    public boolean playTogether = true;
    /**
     * Number of children that have not yet ended; start sets it to the child count and
     * TransitionSetListener decrements it.
     */
    public int childrenRemaining;
    public boolean started = false;
    /**
     * Settings to replay on added children: bit 1 interpolator, 2 ordering, 4 path motion, 8
     * propagation.
     */
    public int flags = 0;

    public TransitionSet() {
    }

    @Override
    public final void applyOrdering() {
        flags |= 2;
        int numChildren = children.size();
        for (int i = 0; i < numChildren; ++i) {
            Transition childTransition = children.get(i);
            childTransition.applyOrdering();
        }
    }

    @Override
    public final void setDuration(long duration) {
        // Only the set's own duration changes; children keep theirs until createAnimators adds
        // this value to them.
        this.duration = duration;
    }

    @Override
    public final void setInterpolator(TimeInterpolator interpolator) {
        flags |= 1;
        if (children != null) {
            int numChildren = children.size();
            for (int i = 0; i < numChildren; ++i) {
                children.get(i).setInterpolator(interpolator);
            }
        }
        this.interpolator = interpolator;
    }

    @Override
    public final void capturePausedValues(TransitionValues transitionValues) {
        int numTransitions = this.children.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition child = this.children.get(i);
            child.capturePausedValues(transitionValues);
        }
    }

    @Override
    public final void addListener(TransitionCallback listener) {
        super.addListener(listener);
    }

    public final void addTransitionListener(RatingTransitionListener listener) {
        super.addListener(listener);
    }

    @Override
    public final void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues,
                                TransitionValuesMaps endValues, ArrayList<TransitionValues> startValuesList,
                                ArrayList<TransitionValues> endValuesList) {
        // The set's duration is added to each affected child's duration: with the set at 300 and a
        // child at 200 the child becomes 500, and a child without a positive duration takes 300.
        // When children play in sequence, only the first child is changed.
        long startDelay = this.duration;
        int numTransitions = this.children.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition child = this.children.get(i);
            if (startDelay > 0 && (this.playTogether || i == 0)) {
                long childStartDelay = child.duration;
                if (childStartDelay > 0) {
                    child.setDuration(childStartDelay + startDelay);
                } else {
                    child.setDuration(startDelay);
                }
            }
            child.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }
    }

    @Override
    public final void removeListener(TransitionCallback listener) {
        super.removeListener(listener);
    }

    @Override
    public final void setStartDelayInternal(long startDelay) {
        // Routing through setStartDelay lets nested sets pass the delay on to their own children.
        setStartDelay(startDelay);
    }

    @Override
    public final void start() {
        // With no children the set reports its start and end at once, so listeners still see a
        // complete run.
        if (children.isEmpty()) {
            notifyStart();
            notifyEnd();
        } else {
            TransitionSetListener listener = new TransitionSetListener();
            listener.transitionSet = this;
            for (Transition child : children) {
                child.addListener(listener);
            }
            // Set before any child starts, because the listener decrements it as children end and
            // it must reach 0 exactly at the last end.
            childrenRemaining = children.size();
            if (!playTogether) {
                // Each child from index 1 on is started by a listener on the child before it, so
                // only the first is started directly here.
                for (int i = 1; i < children.size(); ++i) {
                    Transition previousTransition = children.get(i - 1);
                    Transition nextTransition = children.get(i);
                    previousTransition.addListener(new SequentialStartListener(this, nextTransition, 2));
                }
                Transition firstTransition = children.get(0);
                if (firstTransition != null) {
                    firstTransition.start();
                }
            } else {
                for (Transition child : children) {
                    child.start();
                }
            }
        }
    }

    @Override
    public final void setPathMotion(ReviewFormMapper pathMotion) {
        super.setPathMotion(pathMotion);
        // The flag makes addTransition hand the same path motion to children added after this
        // call.
        flags |= 4;
        if (children != null) {
            for (int i = 0; i < children.size(); ++i) {
                children.get(i).setPathMotion(pathMotion);
            }
        }
    }

    @Override
    public final void setPropagation(TransitionPropagation transitionPropagation) {
        this.propagation = transitionPropagation;
        flags |= 8;
        int numTransitions = children.size();
        for (int i = 0; i < numTransitions; ++i) {
            children.get(i).setPropagation(transitionPropagation);
        }
    }

    @Override
    public final String toStringIndented(String indent) {
        String result = super.toStringIndented(indent);
        for (int i = 0; i < children.size(); ++i) {
            // Each child goes on its own line, indented two spaces deeper than the set, so nested
            // sets print as a tree.
            result = ToStringHelper.startBuilder(result,
                    "\n").append(children.get(i).toStringIndented(indent + "  "))
                    .toString();
        }
        return result;
    }

    @Override
    public final void addTarget(View target) {
        for (int i = 0; i < children.size(); ++i) {
            children.get(i).addTarget(target);
        }
        targets.add(target);
    }

    public final void addTransition(Transition transition) {
        children.add(transition);
        transition.parent = this;
        long startDelay = this.startDelay;
        // A negative start delay on the set is not passed on, so the child keeps its own.
        if (startDelay >= 0) {
            transition.setStartDelayInternal(startDelay);
        }
        if ((flags & 1) != 0) {
            transition.setInterpolator(interpolator);
        }
        if ((flags & 2) != 0) {
            transition.applyOrdering();
        }
        if ((flags & 4) != 0) {
            transition.setPathMotion(pathMotion);
        }
        if ((flags & 8) != 0) {
            transition.setPropagation(propagation);
        }
    }

    public final void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        // Negative values are stored on the set but not forwarded to children.
        if (startDelay >= 0) {
            if (children != null) {
                int numTransitions = children.size();
                for (int i = 0; i < numTransitions; ++i) {
                    children.get(i).setStartDelayInternal(startDelay);
                }
            }
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // A view is offered to children only if the set itself targets it; each child that also
        // targets it writes into the same TransitionValues and is recorded in appliedTransitions.
        if (isValidTarget(view)) {
            Iterator<Transition> childrenItr = children.iterator();
            while (childrenItr.hasNext()) {
                Transition child = childrenItr.next();
                if (child.isValidTarget(view)) {
                    child.captureEndValues(transitionValues);
                    transitionValues.appliedTransitions.add(child);
                }
            }
        }
    }

    @Override
    public final void removeTarget(View target) {
        for (int i = 0; i < children.size(); ++i) {
            children.get(i).removeTarget(target);
        }
        targets.remove(target);
    }

    @Override
    public final void resume(ViewGroup sceneRoot) {
        // The set resumes itself before its children, the same order pause uses.
        super.resume(sceneRoot);
        int numTransitions = children.size();
        for (int i = 0; i < numTransitions; ++i) {
            children.get(i).resume(sceneRoot);
        }
    }

    @Override
    public final void pause(View sceneRoot) {
        super.pause(sceneRoot);
        int numTransitions = children.size();
        for (int i = 0; i < numTransitions; ++i) {
            children.get(i).pause(sceneRoot);
        }
    }

    @Override
    public final Transition clone() {
        TransitionSet clone = (TransitionSet) super.clone();
        // A fresh list keeps the clone from sharing this set's children; each child is cloned and
        // reparented to the copy.
        clone.children = new ArrayList<>();
        int numTransitions = children.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition childClone = children.get(i).clone();
            clone.children.add(childClone);
            childClone.parent = clone;
        }
        return clone;
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (isValidTarget(view)) {
            for (Transition child : children) {
                if (child.isValidTarget(view)) {
                    child.captureStartValues(transitionValues);
                    transitionValues.appliedTransitions.add(child);
                }
            }
        }
    }

    @Override
    public final void setStartDelayInternalPlaceholderGuard() {
    }
}
