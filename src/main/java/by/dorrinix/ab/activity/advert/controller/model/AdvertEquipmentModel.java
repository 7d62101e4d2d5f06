/*
 * Renders an advert's equipment as a flat run of title rows and option rows inside the holder's
 * options container, taking display names from the dictionaries map. The two public fields are the
 * whole bindable state: bind reads them, and equals, hashCode and toString cover them. So they
 * should be set before the model is added to a controller and left unchanged afterwards. Both bind
 * entry points, e and u, go through bind, which rebuilds the container on every call. Group titles
 * come from the "equipment_sections" dictionary, and each item's key selects the dictionary that
 * names its values.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.advert.equipment.EquipmentBoolean;
import by.dorrinix.ab.repository.model.advert.equipment.EquipmentGroup;
import by.dorrinix.ab.repository.model.advert.equipment.EquipmentList;
import by.dorrinix.ab.repository.model.advert.equipment.EquipmentString;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import kotlin.jvm.internal.Intrinsics;
import app.advert.entity.AdvertEntity;
import equipment.EquipmentItem;

import java.util.List;
import java.util.Map;
import by.dorrinix.ui.base.ViewHelpers;

public class AdvertEquipmentModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {

    /**
     * Source of the equipment groups; null is handled like missing groups, so the section shows
     * with no options.
     */
    public AdvertEntity advertEntity;
    /**
     * Lookup tables keyed by name: "equipment_sections" names the groups, and each item's key
     * names its values; null leaves every title and value text null.
     */
    public Map<String, List<Dictionary>> dictionaries;

    // Fails if the model was mutated after it had been added to the controller
    @Override
    public final void handlePostBind(Object holder, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * Makes the same call as handlePostBind, with a message about changes made during bind.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    /**
     * Both e and u cast and delegate to bind, so a holder of any other type fails with
     * ClassCastException.
     */
    @Override
    public final void e(Object holder) {
        bind((EquipmentHolder) holder);
    }

    /**
     * Equality needs the superclass state plus both fields, compared with their own equals; two
     * null fields count as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AdvertEquipmentModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AdvertEquipmentModel that = (AdvertEquipmentModel) o;
        if (advertEntity != null ? !advertEntity.equals(that.advertEntity) : that.advertEntity != null) {
            return false;
        }
        if (dictionaries != null ? !dictionaries.equals(that.dictionaries) : that.dictionaries != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds each field's hash into the superclass hash (null counts as 0), using the same fields
     * as equals so equal models hash alike.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        result = (result + (advertEntity != null ? advertEntity.hashCode() : 0)) * 31;
        return result + (dictionaries != null ? dictionaries.hashCode() : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_advert_equipment;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    /**
     * Leaves the holder untouched; the rows added by bind stay until the next bind clears them.
     */
    @Override
    public final void s(Object holder) {
    }

    @Override
    public final String toString() {
        return "AdvertEquipmentModel_{advertEntity=" + advertEntity + ", dictionaries=" + dictionaries + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((EquipmentHolder) holder);
    }

    /**
     * Each call returns a new EquipmentHolder, the type that e and u cast back to.
     */
    @Override
    public final BaseViewHolder v() {
        return new EquipmentHolder();
    }

    /**
     * Reads both fields once, clears the container, then adds a title row per group followed by
     * rows for its items. Example: one group holding a boolean item and a list item with two
     * values adds four rows: the title, the boolean's name, and one row per list value.
     */
    public final void bind(EquipmentHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        AdvertEntity entity = advertEntity;
        Map<String, List<Dictionary>> dicts = dictionaries;
        LayoutInflater inflater = LayoutInflater.from(ViewHelpers.contextOf(holder));

        // Clearing first stops a rebind of the same holder from stacking rows on top of an earlier
        // advert's rows.
        holder.getOptionsContainer().removeAllViews();

        //Bind equipment

        // An empty group list hides the section; a missing one shows it without options
        if (entity != null && entity.shortEntity != null && entity.shortEntity.equipments != null && entity.shortEntity.equipments.groups != null && entity.shortEntity.equipments.groups.isEmpty()) {
            ViewHelpers.hide(holder.getEquipmentContainer());
        } else {
            ViewHelpers.show(holder.getEquipmentContainer());

            // When groups are missing, the loop runs over an empty list, so the container stays
            // visible but empty.
            List<EquipmentGroup> equipments = entity != null && entity.shortEntity != null && entity.shortEntity.equipments != null && entity.shortEntity.equipments.groups != null
                    ? entity.shortEntity.equipments.groups
                    : (List<EquipmentGroup>) (List) kotlin.collections.EmptyList.INSTANCE;
            for (EquipmentGroup group : equipments) {
                // Inflated with the container as parent but not attached; addView attaches it once
                // its text is set.
                View titleView = inflater.inflate(R.layout.view_advert_option_title, holder.getOptionsContainer(), false);

                TextView title = titleView.findViewById(R.id.title);
                // Linear search for the section whose id equals the group id; the first match
                // wins, and no match sets the title text to null.
                List<Dictionary> sections = dicts != null ? dicts.get("equipment_sections") : null;
                Dictionary section = null;
                if (sections != null) {
                    for (Dictionary dictionary : sections) {
                        if (Intrinsics.areEqual(dictionary.getId(), group.getId())) {
                            section = dictionary;
                            break;
                        }
                    }
                }
                title.setText(section != null ? section.getName() : null);

                holder.getOptionsContainer().addView(titleView);

                // Only the three item kinds below add rows; an item of any other type has its row
                // inflated but never added.
                for (EquipmentItem item : group.getItems()) {
                    View itemView = inflater.inflate(R.layout.view_advert_option, holder.getOptionsContainer(), false);
                    TextView itemTextView = itemView.findViewById(R.id.text);

                    // Boolean items show their own name, with no dictionary lookup.
                    if (item instanceof EquipmentBoolean) {
                        itemTextView.setText(item.name());
                        holder.getOptionsContainer().addView(itemView);
                    } else if (item instanceof EquipmentString) {
                        // The value's name comes from the dictionary under the item's key; no
                        // match still adds the row, with null text.
                        List<Dictionary> values = dicts != null ? dicts.get(item.getKey()) : null;
                        Dictionary valueDictionary = null;
                        if (values != null) {
                            for (Dictionary dictionary : values) {
                                if (Intrinsics.areEqual(dictionary.getId(), item.value())) {
                                    valueDictionary = dictionary;
                                    break;
                                }
                            }
                        }
                        itemTextView.setText(valueDictionary != null ? valueDictionary.getName() : null);
                        holder.getOptionsContainer().addView(itemView);
                    } else if (item instanceof EquipmentList) {
                        // Fetched once per list item and reused for each of its values.
                        List<Dictionary> values = dicts != null ? dicts.get(item.getKey()) : null;

                        // Each value gets its own row, so an empty data list adds nothing for this
                        // item.
                        for (String value : ((EquipmentList) item).getData()) {
                            View valueView = inflater.inflate(R.layout.view_advert_option, holder.getOptionsContainer(), false);
                            TextView valueTextView = valueView.findViewById(R.id.text);
                            Dictionary valueDictionary = null;
                            if (values != null) {
                                for (Dictionary dictionary : values) {
                                    if (Intrinsics.areEqual(dictionary.getId(), value)) {
                                        valueDictionary = dictionary;
                                        break;
                                    }
                                }
                            }

                            valueTextView.setText(valueDictionary != null ? valueDictionary.getName() : null);
                            holder.getOptionsContainer().addView(valueView);
                        }
                    }
                }
            }
        }
    }
}
