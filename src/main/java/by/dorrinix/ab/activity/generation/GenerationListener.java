/*
 * Callback for a picked generation together with the list mode it was picked in.
 */
package by.dorrinix.ab.activity.generation;

import by.dorrinix.ab.repository.model.generation.Generation;

public interface GenerationListener {
    void onGenerationSelected(Generation generation, GenerationMode generationMode);
}
