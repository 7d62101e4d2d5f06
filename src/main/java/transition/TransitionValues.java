/*
 * Snapshot of property values captured for one view during a transition, plus the transitions that
 * captured them. Two snapshots are equal when they refer to the same view instance and hold equal
 * value maps; appliedTransitions plays no part in equality or the hash. toString lists the view
 * and then one indented line per value key.
 */
package transition;

import android.view.View;

import androidx.transition.Transition;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final View view;
    public final HashMap<String, Object> values = new HashMap<String, Object>();
    public final ArrayList<Transition> appliedTransitions = new ArrayList<Transition>();

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TransitionValues
                && view == ((TransitionValues) other).view
                && values.equals(((TransitionValues) other).values);
    }


    @Override
    public final int hashCode() {
        // Uses the same two parts as equals, so snapshots that compare equal also give equal
        // hashes.
        int result = 31 * view.hashCode();
        result += values.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        String returnValue = ToStringHelper.startBuilder("TransitionValues@" +
                Integer.toHexString(hashCode()) + ":\n", "    view = ")
                .append(view).append("\n").toString();
        returnValue = ToStringHelper.withLabel(returnValue, "    values:");
        Set<String> keys = values.keySet();
        for (String key : keys) {
            returnValue += "    " + key + ": " + values.get(key) + "\n";
        }
        return returnValue;
    }
}
