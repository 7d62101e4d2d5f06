/*
 * Tracks which generations are selected, in the current mode. In SINGLE mode, toggleSelection
 * replaces the whole selection with the given generation. In any other mode it adds or removes the
 * generation, matched by id. clear empties both lists, and mode starts as SINGLE.
 */
package by.dorrinix.ab.activity.generation;

import by.dorrinix.ab.repository.model.generation.Generation;

import java.util.ArrayList;
import java.util.Iterator;

import advert.AdvertsOptionCar;

import kotlin.jvm.internal.Intrinsics;

public final class GenerationSelection {

    public final ArrayList<Generation> pendingItems = new ArrayList<>();
    public final ArrayList<Generation> selectedItems = new ArrayList<>();
    public GenerationMode mode = GenerationMode.SINGLE;
    public AdvertsOptionCar listener;

    public final void clear() {
        this.pendingItems.clear();
        this.selectedItems.clear();
    }

    public final void toggleSelection(Generation generation) {
        // A null generation leaves the selection unchanged.
        if (generation != null) {
            // Linear search by id with a null-safe equality. The index stays -1 when no selected
            // item matches.
            Iterator it = this.selectedItems.iterator();
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                }
                if (Intrinsics.areEqual(((Generation) it.next()).getId(), generation.getId())) {
                    break;
                } else {
                    index++;
                }
            }
            // SINGLE replaces the selection even if the same generation was already selected.
            // Otherwise it toggles: with [A, B], toggling B gives [A], and then toggling C gives
            // [A, C].
            if (this.mode == GenerationMode.SINGLE) {
                this.selectedItems.clear();
                this.selectedItems.add(generation);
            } else if (index > -1) {
                this.selectedItems.remove(index);
            } else {
                this.selectedItems.add(generation);
            }
        }
    }
}
