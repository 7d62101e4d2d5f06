/*
 * Keeps a solver goal as a list of variables, each carrying its own nine-level goals vector
 * instead of a plain coefficient. pickPivot compares those vectors from the highest level down to
 * choose a variable, updateFromRow substitutes a definition row into the goal, and addToGoal and
 * removeVariable keep the list and each variable's inRow flag in step. The goal holder serves as a
 * cursor whose variable field is pointed at each variable before it is read or printed.
 */
package solver;

import by.dorrinix.ab.activity.type_review.SpanStartComparator;

import java.util.Arrays;

import cache.SolverCache;
import holder.RowHolder;

public final class PriorityGoalRow extends ArrayRow {
    public RowHolder goal;
    /**
     * Number of live entries at the start of variables; slots at or past it are stale.
     */
    public int size;
    /**
     * Buffer used only by addToGoal while sorting.
     */
    public SolverVariable[] sortedVariables;
    public SolverVariable[] variables;

    public PriorityGoalRow(SolverCache agent) {
        super(agent);
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    // Picks the non-excluded variable with the most negative goal vector, compared from the highest priority down.
    @Override
    public SolverVariable pickPivot(boolean[] exclude) {
        int best = -1;
        for (int i = 0; i < size; i++) {
            final SolverVariable variable = variables[i];
            if (exclude[variable.id]) {
                continue;
            }
            final RowHolder goal = this.goal;
            goal.variable = variable;
            if (best == -1) {
                // A first candidate is accepted only if its highest nonzero level is negative;
                // all-zero vectors and a positive leading level are skipped.
                for (int j = 8; j >= 0; j--) {
                    if (((SolverVariable) goal.variable).goals[j] > 0.0f) {
                        break;
                    } else if (((SolverVariable) goal.variable).goals[j] < 0.0f) {
                        best = i;
                        break;
                    }
                }
            } else {
                SolverVariable bestVariable = variables[best];
                // With best goals[8]=0, goals[7]=-0.5 and candidate goals[8]=0, goals[7]=-1, level
                // 8 ties and level 7 has -1 < -0.5, so the candidate wins; the first unequal level
                // decides either way.
                for (int j = 8; j >= 0; j--) {
                    float bestStrength = bestVariable.goals[j];
                    float candidate = ((SolverVariable) goal.variable).goals[j];
                    if (candidate == bestStrength) {
                        continue;
                    }
                    if (candidate < bestStrength) {
                        best = i;
                        break;
                    }
                    break;
                }
            }
        }

        // Null means no eligible variable has a negative leading level.
        if (best == -1) {
            return null;
        }
        return variables[best];
    }

    @Override
    public void updateFromRow(LinearSystem system, ArrayRow definition, boolean removeFromDefinition) {
        final SolverVariable definitionVariable = definition.constantVariable;
        // With no constant variable there is nothing to substitute, so the goal is left unchanged.
        if (definitionVariable == null) {
            return;
        }
        final RowVariables variables = definition.variables;
        int numVariablesInDefinition = variables.size();
        for (int i = 0; i < numVariablesInDefinition; i++) {
            final SolverVariable variable = variables.getVariable(i);
            final float value = variables.getValue(i);
            goal.variable = variable;
            // A variable already in the goal gets the definition's vector, scaled by its
            // coefficient, added level by level; a new one gets that scaled vector copied and is
            // appended.
            if (variable.inRow) {
                boolean removeVariable = true;
                for (int j = 0; j < 9; j++) {
                    float v = ((SolverVariable) goal.variable).goals[j] += definitionVariable.goals[j] * value;
                    // Results below 0.0001 in magnitude snap to zero, e.g. 2 + 1 * -2 = 0; if all
                    // nine levels end at zero the variable is dropped from the goal.
                    if (Math.abs(v) < 0.0001f) {
                        ((SolverVariable) goal.variable).goals[j] = 0.0f;
                    } else {
                        removeVariable = false;
                    }
                }
                if (removeVariable) {
                    ((PriorityGoalRow) goal.goal).removeVariable((SolverVariable) goal.variable);
                }
            } else {
                for (int j = 0; j < 9; j++) {
                    float v = definitionVariable.goals[j];
                    if (v != 0) {
                        float val = v * value;
                        if (Math.abs(val) < 0.0001f) {
                            val = 0.0f;
                        }
                        ((SolverVariable) goal.variable).goals[j] = val;
                    } else {
                        ((SolverVariable) goal.variable).goals[j] = 0.0f;
                    }
                }
                addToGoal(variable);
            }
            this.constant += definition.constant * value;
        }
        // The substituted variable is removed last, after its vector has been spread over the
        // definition's variables.
        removeVariable(definitionVariable);
    }

    @Override
    public String toString() {
        String result = " goal -> (" + this.constant + ") : ";
        for (int i = 0; i < size; i++) {
            final SolverVariable variable = variables[i];
            goal.variable = variable;
            String v = goal + " ";
            result += v;
        }
        return result;
    }

    public void addToGoal(SolverVariable variable) {
        if (size + 1 > variables.length) {
            variables = Arrays.copyOf(variables, variables.length * 2);
            sortedVariables = Arrays.copyOf(variables, variables.length * 2);
        }
        variables[size] = variable;
        size++;
        // Re-sorting happens only when the new id is lower than the one before it: appending id 5
        // after 3, 7 triggers it, appending 9 does not.
        if (size > 1 && variables[size - 2].id > variable.id) {
            for (int i = 0; i < size; i++) {
                sortedVariables[i] = variables[i];
            }
            Arrays.sort(sortedVariables, 0, size, new SpanStartComparator(this, 1));
            for (int i = 0; i < size; i++) {
                variables[i] = sortedVariables[i];
            }
        }
        // Marking inRow makes updateFromRow take the add-to-existing branch next time, and
        // registering lets the variable reach this row through its client list.
        variable.inRow = true;
        variable.addClientRow(this);
    }

    public void removeVariable(SolverVariable definitionVariable) {
        // Removes only the first match by shifting later entries left; a variable not in the list
        // is ignored and keeps its inRow flag.
        for (int i = 0; i < size; i++) {
            if (variables[i] == definitionVariable) {
                for (int j = i; j < size - 1; j++) {
                    variables[j] = variables[j + 1];
                }
                size--;
                definitionVariable.inRow = false;
                return;
            }
        }
    }
}
