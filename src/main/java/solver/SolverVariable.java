/*
 * Holds one solver variable: its id, computed value, per-level goals vector and the rows that
 * reference it. Rows register through addClientRow; setStrength and
 * updateReferencesWithNewDefinition push a change to every registered row and then clear the list.
 */
package solver;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public int id = -1;

    public final float[] strengthVector = new float[9];
    /**
     * Nine goal levels; PriorityGoalRow reads them from index 8 down, so higher indexes dominate.
     */
    public final float[] goals = new float[9];
    public ArrayRow[] clientRows = new ArrayRow[16];
    public int rowCount = 0;

    public boolean inRow;
    public float computedValue;

    public int definitionId = -1;

    public int strength = 0;
    public boolean isFinalValue = false;

    public int variableType;

    public SolverVariable(int variableType) {
        this.variableType = variableType;
    }

    /**
     * Each row is registered at most once; the array doubles when full, so the 17th distinct row
     * grows 16 slots to 32.
     */
    public void addClientRow(ArrayRow row) {
        for (int i = 0; i < rowCount; i++) {
            if (clientRows[i] == row) {
                return;
            }
        }
        if (rowCount >= clientRows.length) {
            clientRows = Arrays.copyOf(clientRows, clientRows.length * 2);
        }
        clientRows[rowCount] = row;
        rowCount++;
    }

    public void removeClientRow(ArrayRow row) {
        for (int i = 0; i < rowCount; i++) {
            if (clientRows[i] == row) {
                for (int j = i; j < rowCount - 1; j++) {
                    clientRows[j] = clientRows[j + 1];
                }
                rowCount--;
                return;
            }
        }
    }

    public int usageCount = 0;

    /**
     * Returns the variable to defaults for reuse: variableType becomes 5, ids -1, goals zero, and
     * only the first rowCount client slots are cleared.
     */
    public void reset() {
        variableType = 5;
        strength = 0;
        definitionId = -1;
        id = -1;
        computedValue = 0;
        isFinalValue = false;
        int count = rowCount;
        for (int i = 0; i < count; i++) {
            clientRows[i] = null;
        }
        rowCount = 0;
        usageCount = 0;
        inRow = false;
        Arrays.fill(goals, 0);
    }

    // Fixes the variable to a final value and updates every row that uses it.
    public void setStrength(LinearSystem system, float value) {
        this.computedValue = value;
        isFinalValue = true;
        int count = rowCount;
        definitionId = -1;
        for (int i = 0; i < count; i++) {
            clientRows[i].updateFromFinalVariable(system, this, false);
        }
        // Clients are dropped once each has been updated with the final value.
        rowCount = 0;
    }

    public void updateReferencesWithNewDefinition(LinearSystem system, ArrayRow definition) {
        int count = rowCount;
        for (int i = 0; i < count; i++) {
            // Each client row substitutes the definition in place of this variable, after which
            // the list is emptied.
            clientRows[i].updateFromRow(system, definition, false);
        }
        rowCount = 0;
    }

    @Override
    public int compareTo(Object o) {
        SolverVariable variable = (SolverVariable) o;
        // Orders by id ascending, e.g. id 3 against 7 gives -4.
        return id - variable.id;
    }

    @Override
    public String toString() {
        return "" + id;
    }
}
