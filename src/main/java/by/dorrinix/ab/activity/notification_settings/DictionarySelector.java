/*
 * Maps chosen dictionary ids to the positions of the matching dictionaries in a list, returning
 * them as a set of indexes.
 */
package by.dorrinix.ab.activity.notification_settings;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DictionarySelector {
    // Collects the position of the first dictionary matching each chosen id; unknown ids are skipped.
    public static HashSet<Integer> selectedIndexes(List<Dictionary> dictionaries, List<String> chosenDictionaryIds) {
        Intrinsics.checkNotNullParameter(dictionaries, "dictionaries");
        Intrinsics.checkNotNullParameter(chosenDictionaryIds, "chosenDictionaryIds");
        // A HashSet drops repeats: ids [c, a, c, x] over dictionaries [a, b, c] give {2, 0}.
        HashSet<Integer> set = new HashSet<>();
        for (String id : chosenDictionaryIds) {
            Iterator<Dictionary> iterator = dictionaries.iterator();
            // The inner loop skips non-matching dictionaries with continue. It breaks after the
            // first match, or once the iterator is exhausted, in which case index stays -1 and
            // nothing is added.
            while (true) {
                int index = -1;
                if (iterator.hasNext()) {
                    Dictionary dictionary = iterator.next();
                    if (!Intrinsics.areEqual(dictionary.getId(), id)) {
                        continue;
                    }
                    index = dictionaries.indexOf(dictionary);
                }
                if (index != -1) {
                    set.add(Integer.valueOf(index));
                }
                break;
            }
        }
        return set;
    }
}
