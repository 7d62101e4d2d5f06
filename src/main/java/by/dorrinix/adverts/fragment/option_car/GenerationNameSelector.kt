/*
 * Maps a generation to its name, using an empty string when the name is null.
 */
package by.dorrinix.adverts.fragment.option_car

import by.dorrinix.ab.repository.model.generation.Generation

object GenerationNameSelector : (Generation) -> String {

    override fun invoke(generation: Generation): String = generation.name.orEmpty()
}
