/*
 * Handles taps on one option row, picked by position and OptionType, by working on the presenter's
 * list of AdvertsOptionCar entries. Action 0 clears the row: it blanks or removes the entry, saves
 * the list minus its last entry into the stored filters, and redraws the list. Any other action
 * opens the picker for the row's type. When the type's ordinal is 2, it first loads the current
 * generations into the shared GenerationSelection.
 */
package by.dorrinix.adverts.fragment.option_car;

import android.view.View;

import advert.AdvertsOptions;
import advert.AdvertsOptionCar;
import by.dorrinix.ab.activity.generation.GenerationMode;
import by.dorrinix.ab.activity.generation.GenerationSelection;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.storage.OptionsStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {

    public final OptionCarListener listener;
    public final int position;
    public final OptionType type;
    public final int action;

    public OptionClickListener(OptionCarListener listener, int position, OptionType type, int action) {
        this.listener = listener;
        this.position = position;
        this.type = type;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // action 0 — очистка позиции, иначе — открытие списка выбора.
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(type, "$type");
                // The listener must be an AdvertsOptionCarFragment, or this cast throws
                // ClassCastException; a presenter not yet assigned throws before the list is
                // touched.
                AdvertsOptionCarPresenter presenter = ((AdvertsOptionCarFragment) listener).presenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                List items = presenter.getOptions();
                AdvertsOptionCar entity = (AdvertsOptionCar) items.get(position);
                int ordinal = type.ordinal();
                EmptyList emptyList = EmptyList.INSTANCE;
                // For ordinals 1 and 2 the row stays in place, replaced by AdvertsOptionCar.copy
                // called with the empty list and a flag. Ordinal 0 removes the row, and any other
                // ordinal leaves the list as it was before the save below.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            items.set(position, AdvertsOptionCar.copy(entity, emptyList, 7));
                        }
                    } else {
                        items.set(position, AdvertsOptionCar.copy(entity, emptyList, 3));
                    }
                } else {
                    // When there are exactly five entries and the last has a manufacturer id, a
                    // blank entry is appended before the removal. For example, removing from 5
                    // entries gives 6 and then 5, with a blank entry at the end.
                    if (items.size() == 5) {
                        Dictionary lastManufacturer = ((AdvertsOptionCar) items.get(items.size() - 1)).manufacturer;
                        if ((lastManufacturer != null ? lastManufacturer.getId() : null) != null) {
                            items.add(new AdvertsOptionCar(null, null, null, null, 15));
                        }
                    }
                    items.remove(position);
                }
                // В опции сохраняются все элементы, кроме последнего.
                List cars = items.size() > 1 ? items.subList(0, items.size() - 1) : emptyList;
                // Example: after removing from 3 entries, 2 remain and only the first is saved;
                // with one entry or none left, the empty list is saved.
                OptionsStore store = presenter.getStorage();
                store.setFilters(AdvertsOptions.copy(store.filters, cars, null, null, null, null, null, null, null, null, null, null, false, false,
                        false, false, false, null, null, null, null, null, null, null, 8388606), false);
                // An emptied list gets one blank entry, so setUpContent never receives an empty
                // list.
                if (items.isEmpty()) {
                    items.add(new AdvertsOptionCar(null, null, null, null, 15));
                }
                ((OptionCarView) presenter.getViewState()).setUpContent(items);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(type, "$type");
                AdvertsOptionCarPresenter presenter = ((AdvertsOptionCarFragment) listener).presenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                int ordinal = type.ordinal();
                List items = presenter.getOptions();
                // Ordinal 0 opens the manufacturers and ordinal 1 the models, each with the tapped
                // entry. Ordinal 2 loads the generation selection first, and other ordinals do
                // nothing.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            GenerationSelection selection = presenter.getGenerationSelection();
                            // The selection is shared through the presenter, so it is cleared and
                            // refilled from the tapped entry's generations before the picker
                            // opens; a null entry or list leaves it empty.
                            selection.clear();
                            selection.mode = GenerationMode.MULTIPLE;
                            AdvertsOptionCar entity = (AdvertsOptionCar) items.get(position);
                            selection.listener = entity;
                            ArrayList selected = selection.selectedItems;
                            selected.clear();
                            if (entity != null) {
                                List generations = entity.generations;
                                if (generations != null) {
                                    selected.addAll((Collection) generations);
                                }
                            }
                            ((OptionCarView) presenter.getViewState()).openGenerations();
                        }
                    } else {
                        ((OptionCarView) presenter.getViewState()).openModels((AdvertsOptionCar) items.get(position));
                    }
                } else {
                    ((OptionCarView) presenter.getViewState()).openManufacturers((AdvertsOptionCar) items.get(position));
                }
                return;
            }
        }
    }
}
