package mellario;

import advert.AdvertsOptionCar;
import advert.AdvertsOptionLocation;
import advert.AdvertsOptions;
import advert.LabeledOption;
import by.dorrinix.ab.repository.model.user_filter.UserFilter;
import by.dorrinix.ab.repository.model.user_filter.UserFilters;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The component's mapper bindings, by kind: 5 the equipment mapper, 6 the paid features mapper
 * (a new mapper on each get), 7 the equipment sections builder (one object).
 */
public final class UserFilterResolver implements dagger.internal.Factory {
    public static final UserFilterResolver KIND_FIVE = new UserFilterResolver(5);
    public static final UserFilterResolver KIND_SIX = new UserFilterResolver(6);
    public static final UserFilterResolver KIND_SEVEN = new UserFilterResolver(7);

    public final int kind;

    public UserFilterResolver(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 5:
                return new MellaRioMapper();
            case 6:
                return new FeaturesMapper();
            case 7:
                return EquipmentSectionBuilder.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    /**
     * The user's filters arrive holding ids only: each car's manufacturer takes its name from the
     * dictionaries, its model and generations from the answer's models and generations, the
     * location's region and city from its regions and cities (the country from the dictionaries).
     * The filters list is updated in place; an id found nowhere keeps its bare entry.
     */
    public static void resolveFilters(UserFilters userFilters, Map dictionaries) {
        List<UserFilter> filters = userFilters.filters;
        for (int i = 0; i < filters.size(); i++) {
            UserFilter filter = filters.get(i);
            AdvertsOptions options = filter.getAdvertsOptions();
            List<AdvertsOptionCar> cars = options.cars;
            if (cars != null) {
                cars = new ArrayList<>();
                for (AdvertsOptionCar car : options.cars) {
                    List generations = new ArrayList<>();
                    for (Object generation : car.generations) {
                        generations.add(find(userFilters.getGenerations(), (LabeledOption) generation));
                    }
                    cars.add(new AdvertsOptionCar(car.optionId, find((List) dictionaries.get("manufacturer"), car.manufacturer),
                            find(userFilters.getModels(), car.models), generations));
                }
            }
            AdvertsOptionLocation location = options.location;
            if (location != null) {
                location = new AdvertsOptionLocation(find((List) dictionaries.get("country"), location.country),
                        find(userFilters.getRegions(), location.region), find(userFilters.getCities(), location.city));
            }
            // Mask: every value but the cars (bit 0) and the location (bit 10) is kept.
            AdvertsOptions resolved = AdvertsOptions.copy(options, cars, null, null, null, null, null, null, null, null, null,
                    location, false, false, false, false, false, null, null, null, null, null, null, null, 8387582);
            filters.set(i, new UserFilter(filter.getId(), resolved, filter.getCreatedAt(), filter.getNewAdverts()));
        }
    }

    /** The entry of the list with the given option's id, or the given option when none has it. */
    @SuppressWarnings("unchecked")
    static <T extends LabeledOption> T find(List list, T option) {
        if (option == null || list == null) {
            return option;
        }
        for (Object entry : list) {
            if (option.getId() != null && option.getId().equals(((LabeledOption) entry).getId())) {
                return (T) entry;
            }
        }
        return option;
    }
}
