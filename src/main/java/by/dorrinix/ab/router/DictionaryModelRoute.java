/*
 * Navigation command carrying a dictionary, model details and a model list; the constructor
 * accepts null for each.
 */
package by.dorrinix.ab.router;

import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.generation.ModelDetails;

import java.util.ArrayList;
import java.util.List;

public final class DictionaryModelRoute extends Route {
    public final Dictionary dictionary;
    public final ModelDetails modelDetails;
    public final List models;

    public DictionaryModelRoute(Dictionary dictionary, ModelDetails modelDetails, ArrayList arrayList) {
        super();
        this.dictionary = dictionary;
        this.modelDetails = modelDetails;
        // Keeps the caller's list itself rather than a copy, so later changes to it show through.
        this.models = arrayList;
    }
}
