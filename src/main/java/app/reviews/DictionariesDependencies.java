package app.reviews;

import app.adverts.data.DictionariesRepository;
import app.filter.FilterState;
import com.google.common.base.e_2;
import by.dorrinix.ab.fragment.generation_option.GenerationMapper;

/**
 * Bundles the dictionaries repository, the FilterState kept as dictionariesCache, and the
 * generation mapper. All three are passed to e_2.l.
 */
public final class DictionariesDependencies {

    public final DictionariesRepository dictionariesRepository;
    public final FilterState dictionariesCache;
    public final GenerationMapper generationMapping;

    public DictionariesDependencies(
            DictionariesRepository dictionariesRepository,
            FilterState dictionariesCache,
            GenerationMapper mapping
    ) {
        e_2.l(dictionariesRepository, "dictionariesRepository");
        e_2.l(dictionariesCache, "dictionariesCache");
        e_2.l(mapping, "generationMapping");
        this.dictionariesRepository = dictionariesRepository;
        this.dictionariesCache = dictionariesCache;
        this.generationMapping = mapping;
    }
}
