/*
 * Moxy view contract for a generation picker that shows two generation lists with a string-keyed
 * count map, plus empty and error states.
 */
package by.dorrinix.ab.fragment.generation_option;

import by.dorrinix.ab.repository.model.generation.Generation;

import java.util.List;
import java.util.Map;

import moxy.MvpView;

public interface GenerationOptionView extends MvpView {

    void updateData(List<Generation> generations, List<Generation> otherGenerations, Map<String, Integer> counts);

    void showEmptyState();

    void showError(Throwable throwable);

    void showGenerations(List<Generation> generations, List<Generation> otherGenerations, Map<String, Integer> counts);
}
