package cache;

import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.generation.ModelDetails;

/**
 * The manufacturer and model picked on the car step, handed to the model picker that opens next.
 * One shared instance; the picker clears both when it goes away.
 */
public final class ResourceProvider {
    public Manufacturer manufacturer;
    public ModelDetails model;
}
