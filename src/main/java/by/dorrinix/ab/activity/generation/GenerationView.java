/*
 * Moxy view contract with one call that shows all generations, the selected ones and the selection
 * mode.
 */
package by.dorrinix.ab.activity.generation;

import by.dorrinix.ab.repository.model.generation.Generation;

import java.util.List;

import moxy.MvpView;

public interface GenerationView extends MvpView {
    void showData(List<Generation> generations, List<Generation> selectedGenerations, GenerationMode mode);
}
