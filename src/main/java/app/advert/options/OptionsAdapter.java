/*
 * Lists a search filter's options in a RecyclerView: an order row, section headers and one row per
 * option kind, each identified by an integer view type from 0 to 21. Callers fill the three
 * position collections and set filter and dictionaries. The adapter then reads each position's
 * type from them, onCreateViewHolder picks a layout and holder class for that type, and
 * onBindViewHolder writes the row's title and a summary of the matching filter value. Option rows
 * get fresh click listeners on every bind, mostly code 0 for the row or divider and 1 for the
 * remove button or check box. optionForType turns a view type back into an AdvertsOption.
 */
package app.advert.options;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import advert.AdvertsOptionLocation;
import advert.AdvertsOptions;
import advert.AdvertsOrder;
import by.dorrinix.advert.R;
import by.dorrinix.advert.activity.ClickDispatcher;
import by.dorrinix.ab.repository.model.AdvertsOption;
import by.dorrinix.ab.repository.model.AdvertsOptionPrice;
import by.dorrinix.ab.repository.model.AdvertsOptionRange;
import by.dorrinix.ab.repository.model.Dictionary;
import advert.equipment.FilterValue;
import advert.equipment.MultipleEquipmentEntity;
import advert.equipment.NamedEquipment;
import advert.equipment.SingleEquipmentEntity;
import app.advert.error.UnsupportedOptionException;
import format.NumberFormatter;
import android.view.ViewGroup;
import util.ListUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Handed to every row holder built in onCreateViewHolder except section headers.
     */
    public final OptionsListener listener;
    public final LayoutInflater inflater;

    // Position to view type, checked first.
    public final SparseIntArray firstSectionTypes;

    // Position to view type, checked last.
    public final SparseIntArray secondSectionTypes;

    // Positions shown with the order view type.
    public final HashSet headerTypes;


    /**
     * Filter whose values the rows summarise. It must be set before any row other than a section
     * header is bound, because binding reads it without a null check.
     */
    public AdvertsOptions filter;


    /**
     * Raw map from a dictionary key, such as "body_type" or "color", to a List of Dictionary
     * entries that turn stored ids into names. It is read unguarded when rows of types 2 to 5 and
     * 7 to 9 are bound, though a missing key is tolerated.
     */
    public Map dictionaries;


    /**
     * Starts with all three position collections empty, so the list shows nothing until a caller
     * fills them.
     */
    public OptionsAdapter(Context context, OptionsListener listener) {

        inflater = LayoutInflater.from(context);
        this.listener = listener;

        headerTypes = new HashSet();
        firstSectionTypes = new SparseIntArray();
        secondSectionTypes = new SparseIntArray();

    }

    @Override
    public int getItemCount() {

        // The count is the sum of the three sizes, so each position from 0 to count minus one must
        // sit in exactly one of them. A position placed in two is counted twice and leaves another
        // index unmapped, and getItemViewType throws for that index.
        return headerTypes.size() + firstSectionTypes.size() + secondSectionTypes.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Order positions win over both maps. headerTypes is a raw set, so its entries must be
        // Integer for the autoboxed position to match.
        if (headerTypes.contains(position)) {
            return 0;
        }

        if (firstSectionTypes.indexOfKey(position) >= 0) {
            return firstSectionTypes.get(position);
        }

        // A position found in none of the three is an error, not an empty row.
        if (secondSectionTypes.indexOfKey(position) < 0) {
            throw new UnsupportedOptionException();
        }

        return secondSectionTypes.get(position);
    }


    @Override
    public void onBindViewHolder(
            final RecyclerView.ViewHolder recyclerHolder, int position) {

        // Every holder is cast to OptionViewHolder first, so a holder class that does not extend
        // it fails here with ClassCastException. The type switched on below is the one the holder
        // was created with.
        final OptionViewHolder holder = (OptionViewHolder) recyclerHolder;
        final AdvertsOptions optionsFilter = filter;

        switch (holder.getItemViewType()) {

            case 0: {
                final PlainOptionViewHolder viewHolder = (PlainOptionViewHolder) holder;
                final AdvertsOrder filter = optionsFilter.order;

                viewHolder.nameView.setText(R.string.label_adverts_order_headline);

                final int messageId;

                final String field = filter.field;
                final String direction = filter.direction;

                // A null field selects the default-order label whatever the direction. Otherwise
                // direction must be non-null, because equals is called on it. For example, field
                // "price" with direction "desc" selects the short price-descending label, while an
                // unlisted pair such as "odometer" with "desc" throws.
                if (field == null) {
                    messageId = R.string.label_adverts_order_short_up_descending;
                } else if (field.equals("created_at")
                        && direction.equals("desc")) {
                    messageId = R.string.label_adverts_order_short_creation_descending;
                } else if (field.equals("odometer")
                        && direction.equals("asc")) {
                    messageId = R.string.label_adverts_order_short_odometer_ascending;
                } else if (field.equals("price")
                        && direction.equals("asc")) {
                    messageId = R.string.label_adverts_order_short_price_ascending;
                } else if (field.equals("price")
                        && direction.equals("desc")) {
                    messageId = R.string.label_adverts_order_short_price_descending;
                } else if (field.equals("year")
                        && direction.equals("desc")) {
                    messageId = R.string.label_adverts_order_short_year_descending;
                } else if (field.equals("year")
                        && direction.equals("asc")) {
                    messageId = R.string.label_adverts_order_short_year_ascending;
                } else {
                    throw new IllegalArgumentException("Order is not supported.");
                }

                viewHolder.contentView.setText(messageId);
                // The order row always hides its remove button, and a tap anywhere on it goes to
                // ClickDispatcher with action code 26.
                viewHolder.removeButton.setVisibility(View.GONE);
                viewHolder.container.setOnClickListener(
                        new ClickDispatcher(viewHolder, 26));

                break;
            }

            case 1: {
                final AdvertOptionHolder viewHolder = (AdvertOptionHolder) holder;

                viewHolder.nameView.setText(R.string.label_adverts_option_car);
                viewHolder.contentView.setText(ListUtils.toText(optionsFilter.cars));

                // In the car row and the dictionary rows, the divider rather than the whole
                // container carries the open action (0).
                viewHolder.divider.setOnClickListener(
                        new AdvertsOptionClickListener(viewHolder, 0));
                viewHolder.removeButton.setOnClickListener(
                        new AdvertsOptionClickListener(viewHolder, 1));

                // An empty summary hides both the text and the remove button, leaving nothing to
                // clear. The location, price and range rows below apply the same rule.
                if (TextUtils.isEmpty(viewHolder.contentView.getText().toString())) {
                    viewHolder.contentView.setVisibility(View.GONE);
                    viewHolder.removeButton.setVisibility(View.GONE);
                } else {
                    viewHolder.contentView.setVisibility(View.VISIBLE);
                    viewHolder.removeButton.setVisibility(View.VISIBLE);
                }

                break;
            }

            case 2:
            case 3:
            case 4:
            case 7:
            case 8:
            case 9:
            case 5:
            case 6: {
                final AdvertOptionRowHolder viewHolder = (AdvertOptionRowHolder) holder;

                final Map dictionary = dictionaries;

                final int titleId;

                // Types 2 to 9 share one holder, and every nested switch here picks by the same
                // type. Adding a type to this group therefore needs a case in each switch, or that
                // switch's default throws.
                switch (viewHolder.getItemViewType()) {
                    case 2:
                        titleId = R.string.label_adverts_option_bodies;
                        break;
                    case 3:
                        titleId = R.string.label_adverts_option_colors;
                        break;
                    case 4:
                        titleId = R.string.label_adverts_option_drives;
                        break;
                    case 5:
                        titleId = R.string.label_adverts_option_fuels;
                        break;
                    case 6:
                        titleId = R.string.subtitle_options;
                        break;
                    case 7:
                        titleId = R.string.label_adverts_option_sellers;
                        break;
                    case 8:
                        titleId = R.string.label_adverts_option_states;
                        break;
                    case 9:
                        titleId = R.string.label_adverts_option_transmissions;
                        break;
                    default:
                        throw new UnsupportedOptionException();
                }

                viewHolder.nameView.setText(titleId);
                viewHolder.divider.setOnClickListener(
                        new AdvertsOptionActionListener(viewHolder, 0));
                viewHolder.removeButton.setOnClickListener(
                        new AdvertsOptionActionListener(viewHolder, 1));

                // Equipment (type 6) is summarised from the filter's equipment map, not by a
                // dictionary lookup.
                if (viewHolder.getItemViewType() == 6) {
                    String equipment = null;
                    // A null map leaves the text null, which TextView shows as empty, so the row
                    // then hides its content.
                    final Map<String, FilterValue> hashMap = optionsFilter.equipments;

                    if (hashMap != null) {
                        final ArrayList<CharSequence> filter = new ArrayList<>();
                        final Set<String> keySet = hashMap.keySet();

                        // Names are collected in the map's key iteration order and lowercased. A
                        // NamedEquipment adds its own name, a SingleEquipmentEntity only the first
                        // entry of its list (so that list must not be empty), a
                        // MultipleEquipmentEntity every entry, and any other FilterValue adds
                        // nothing.
                        for (String key: keySet) {
                            FilterValue obj = hashMap.get(key);
                            if( obj instanceof NamedEquipment) {
                                    filter.add(((NamedEquipment) obj).name.toLowerCase());
                                continue;
                            } else if( obj instanceof SingleEquipmentEntity) {
                                filter.add(((Dictionary) ((SingleEquipmentEntity)obj).equipmentList.get(0)).getName().toLowerCase());
                                continue;
                            } else if( obj instanceof MultipleEquipmentEntity) {
                              List<Dictionary>  equipmentList = ((MultipleEquipmentEntity) obj).equipmentList;
                              for (Dictionary d: equipmentList) {
                                  filter.add(d.getName().toLowerCase());
                              }
                            }
                        }

                        // Example: a named value "ABS" followed by a multiple value holding
                        // "Heated Seats" and "Sunroof" gives "abs, heated seats, sunroof".
                        equipment = TextUtils.join(", ", filter);
                    }

                    viewHolder.contentView.setText(equipment);
                } else {
                    final List<Dictionary> select;

                    // The looked-up list is null when the key is absent from dictionaries; names
                    // then fall back to the raw ids below.
                    switch (viewHolder.getItemViewType()) {
                        case 2:
                            select = (List<Dictionary>) dictionary.get("body_type");
                            break;
                        case 3:
                            select = (List<Dictionary>) dictionary.get("color");
                            break;
                        case 4:
                            select = (List<Dictionary>) dictionary.get("drivetrain");
                            break;
                        case 5:
                            select = (List<Dictionary>) dictionary.get("engine_type");
                            break;
                        case 6:
                            select = (List<Dictionary>) dictionary.get("equipment_sections");
                            break;
                        case 7:
                            select = (List<Dictionary>) dictionary.get("seller_type");
                            break;
                        case 8:
                            select = (List<Dictionary>) dictionary.get("state");
                            break;
                        case 9:
                            select = (List<Dictionary>) dictionary.get("transmission");
                            break;
                        default:
                            throw new UnsupportedOptionException();
                    }

                    final List<String> values;

                    // Each list chosen here is iterated, so it must be non-null. Type 5 builds a
                    // new list instead of using one filter field directly.
                    switch (viewHolder.getItemViewType()) {
                        case 2:
                            values = optionsFilter.bodies;
                            break;
                        case 3:
                            values = optionsFilter.colors;
                            break;
                        case 4:
                            values = optionsFilter.drives;
                            break;
                        case 5: {
                            // Engine types are extended with one fixed label for each of the
                            // hybrid and gas flags that is true, and a null flag counts as false.
                            // Copying first leaves the filter's own list unchanged, and engineType
                            // itself must be non-null for addAll.
                            final List<String> filter = optionsFilter.engineType;

                            final ArrayList<String> list = new ArrayList<>();

                            list.addAll(filter);

                            final Boolean hybrid = optionsFilter.hybrid;

                            if ((hybrid != null) && hybrid) {
                                list.add("\u0433\u0438\u0431\u0440\u0438\u0434");
                            }

                            final Boolean gas = optionsFilter.gas;

                            if ((gas != null) && gas) {
                                list.add("\u0433\u0430\u0437\u043e\u0431\u0430\u043b\u043b\u043e\u043d\u043d\u043e\u0435 \u043e\u0431\u043e\u0440\u0443\u0434\u043e\u0432\u0430\u043d\u0438\u0435");
                            }

                            values = list;
                            break;
                        }
                        case 7:
                            values = optionsFilter.sellers;
                            break;
                        case 8:
                            values = optionsFilter.states;
                            break;
                        case 9:
                            values = optionsFilter.transmissions;
                            break;
                        default:
                            throw new UnsupportedOptionException();
                    }

                    final List<CharSequence> names = new ArrayList<>();

                    // Each stored value is matched by a linear scan over the dictionary ids. A
                    // match shows the entry's name in lowercase, and a miss shows the value
                    // itself. Example: values ["1", "9"] with an entry of id "1" named "Sedan"
                    // give "sedan, 9".
                    for (final String value : values) {
                        Dictionary option = null;

                        if (select != null) {
                            for (final Dictionary element : select) {
                                if (Objects.equals(element.getId(), value)) {
                                    option = element;
                                    break;
                                }
                            }
                        }

                        if (option != null) {
                            names.add(option.getName().toLowerCase());
                        } else {
                            names.add(value);
                        }
                    }

                    viewHolder.contentView.setText(TextUtils.join(", ", names));
                }

                if (TextUtils.isEmpty(viewHolder.contentView.getText().toString())) {
                    viewHolder.contentView.setVisibility(View.GONE);
                    viewHolder.removeButton.setVisibility(View.GONE);
                } else {
                    viewHolder.contentView.setVisibility(View.VISIBLE);
                    viewHolder.removeButton.setVisibility(View.VISIBLE);
                }

                break;
            }

            case 12:
            case 11:
            case 19:
            case 20:
            case 21: {
                final CheckableOptionViewHolder viewHolder
                        = (CheckableOptionViewHolder) holder;

                final int titleId;

                // Title and checked state are picked by two separate switches, so each of types
                // 11, 12, 19, 20 and 21 must appear in both.
                switch (viewHolder.getItemViewType()) {
                    case 21:
                        titleId = R.string.advert_price_include_vat;
                        break;
                    case 11:
                        titleId = R.string.label_adverts_option_customs_clearance;
                        break;
                    case 12:
                        titleId = R.string.label_adverts_option_exchange;
                        break;
                    case 19:
                        titleId = R.string.label_adverts_option_warranty;
                        break;
                    case 20:
                        titleId = R.string.label_adverts_option_manual_control;
                        break;
                    default:
                        throw new UnsupportedOptionException();
                }

                viewHolder.nameView.setText(titleId);

                final boolean checked;

                // The check box is set from the filter flag on every bind, which also overwrites
                // whatever state a recycled holder last showed.
                switch (viewHolder.getItemViewType()) {
                    case 21:
                        checked = optionsFilter.ndsIncluded;
                        break;
                    case 11:
                        checked = optionsFilter.customsClearanceActive;
                        break;
                    case 12:
                        checked = optionsFilter.exchangeActive;
                        break;
                    case 19:
                        checked = optionsFilter.warranty;
                        break;
                    case 20:
                        checked = optionsFilter.manualControl;
                        break;
                    default:
                        throw new UnsupportedOptionException();
                }

                viewHolder.checkBox.setChecked(checked);
                // New listeners replace the previous ones on each bind. The row gets code 0 and
                // the check box code 1, so a tap on either is handled.
                viewHolder.rootView.setOnClickListener(
                        new CheckableOptionClickListener(viewHolder, 0));
                viewHolder.checkBox.setOnClickListener(
                        new CheckableOptionClickListener(viewHolder, 1));

                break;
            }

            case 10: {
                final OptionRemoveViewHolder viewHolder = (OptionRemoveViewHolder) holder;

                viewHolder.nameView.setText(R.string.label_adverts_option_location);

                // The location itself must be non-null, because its country is read without a
                // check.
                final AdvertsOptionLocation location = optionsFilter.location;

                final ArrayList<CharSequence> components = new ArrayList<>();

                final Dictionary country = location.country;

                // Each part is shown only when the broader one is set.
                if (country != null) {
                    components.add(country.getName());

                    final Dictionary region = location.region;

                    // Example: a country and a city with no region show only the country's name,
                    // since the city is read only inside the region branch.
                    if (region != null) {
                        components.add(region.getName());

                        final Dictionary city = location.city;

                        if (city != null) {
                            components.add(city.getName());
                        }
                    }
                }

                viewHolder.contentView.setText(TextUtils.join(", ", components));
                viewHolder.container.setOnClickListener(
                        new AdvertsOptionCommandListener(viewHolder, 0));
                viewHolder.removeButton.setOnClickListener(
                        new AdvertsOptionCommandListener(viewHolder, 1));

                if (TextUtils.isEmpty(viewHolder.contentView.getText().toString())) {
                    viewHolder.contentView.setVisibility(View.GONE);
                    viewHolder.removeButton.setVisibility(View.GONE);
                } else {
                    viewHolder.contentView.setVisibility(View.VISIBLE);
                    viewHolder.removeButton.setVisibility(View.VISIBLE);
                }

                break;
            }

            case 13: {
                final PriceRowViewHolder viewHolder = (PriceRowViewHolder) holder;

                viewHolder.nameView.setText(R.string.label_adverts_option_price);

                final Context context = viewHolder.itemView.getContext();

                String message = null;

                // The price must be non-null. With neither bound set, message stays null and the
                // row hides its text and remove button.
                final AdvertsOptionPrice price = optionsFilter.price;

                final Double from = price.from;
                final Double till = price.till;

                // Only an upper bound uses the open-till mask, only a lower bound the open-from
                // mask, and both bounds the closed mask with minimum then maximum. Each form adds
                // the currency sign whose resource PriceRowViewHolder.getCurrencySignRes picks
                // from the price.
                if ((from != null) || (till != null)) {
                    if ((from == null) && (till != null)) {
                        final String amount = NumberFormatter.formatPrice(till);
                        final String signature = context.getString(PriceRowViewHolder
                                .getCurrencySignRes(price));

                        message = context.getString(R.string.mask_price_open_till, amount,
                                signature);
                    } else if ((viewHolder.getItemViewType() == 16) && (from != null)
                            && (till == null)) {
                        final String amount = NumberFormatter.formatPrice(from);
                        final String signature = context.getString(PriceRowViewHolder
                                .getCurrencySignRes(price));

                        message = context.getString(R.string.mask_price_open_from_year,
                                amount, signature);
                    } else if ((from != null) && (till == null)) {
                        final String amount = NumberFormatter.formatPrice(from);
                        final String signature = context.getString(PriceRowViewHolder
                                .getCurrencySignRes(price));

                        message = context.getString(R.string.mask_price_open_from, amount,
                                signature);
                    } else {
                        // Example: from 1000 and till 5000 fill mask_price_closed with the
                        // formatted 1000, the formatted 5000 and the sign string.
                        final String minimum = NumberFormatter.formatPrice(from);
                        final String maximum = NumberFormatter.formatPrice(till);
                        final String signature = context.getString(PriceRowViewHolder
                                .getCurrencySignRes(price));

                        message = context.getString(R.string.mask_price_closed, minimum,
                                maximum, signature);
                    }
                }

                viewHolder.contentView.setText(message);
                viewHolder.container.setOnClickListener(
                        new PriceOptionClickListener(viewHolder, 0));
                viewHolder.removeButton.setOnClickListener(
                        new PriceOptionClickListener(viewHolder, 1));

                if (TextUtils.isEmpty(viewHolder.contentView.getText().toString())) {
                    viewHolder.contentView.setVisibility(View.GONE);
                    viewHolder.removeButton.setVisibility(View.GONE);
                } else {
                    viewHolder.contentView.setVisibility(View.VISIBLE);
                    viewHolder.removeButton.setVisibility(View.VISIBLE);
                }

                break;
            }

            case 14:
            case 15:
            case 16: {
                final ExtraRowViewHolder viewHolder = (ExtraRowViewHolder) holder;

                final int titleId;

                switch (viewHolder.getItemViewType()) {
                    case 14:
                        titleId = R.string.label_adverts_option_engine_capacity;
                        break;
                    case 15:
                        titleId = R.string.label_adverts_option_odometer_amount;
                        break;
                    case 16:
                        titleId = R.string.label_adverts_option_year;
                        break;
                    default:
                        throw new UnsupportedOptionException();
                }

                viewHolder.nameView.setText(titleId);

                final Context context = viewHolder.itemView.getContext();

                String message = null;

                AdvertsOptionRange range = null;

                switch (viewHolder.getItemViewType()) {
                    case 14:
                        range = optionsFilter.engineCapacity;
                        break;
                    case 15:
                        range = optionsFilter.odometerAmount;
                        break;
                    case 16:
                        range = optionsFilter.year;
                        break;
                    default:
                        throw new UnsupportedOptionException();
                }

                // The range for the chosen type must be non-null, because its bounds are read
                // without a check.
                final Double from = range.from;
                final Double till = range.till;

                // Bounds follow the price rules but with no currency. A year (type 16) with only a
                // lower bound uses its own open-from mask.
                if ((from != null) || (till != null)) {
                    if ((from == null) && (till != null)) {
                        final String amount = NumberFormatter.formatPrice(till);

                        message = context.getString(R.string.mask_range_open_till, amount);
                    } else if ((viewHolder.getItemViewType() == 16) && (from != null)
                            && (till == null)) {
                        final String amount = NumberFormatter.formatPrice(from);

                        message = context.getString(R.string.mask_range_open_from_year, amount);
                    } else if ((from != null) && (till == null)) {
                        final String amount = NumberFormatter.formatPrice(from);

                        message = context.getString(R.string.mask_range_open_from, amount);
                    } else {
                        final String minimum = NumberFormatter.formatPrice(from);
                        final String maximum = NumberFormatter.formatPrice(till);

                        message = context.getString(R.string.mask_range_closed, minimum,
                                maximum);
                    }

                    // A unit is added for engine capacity and odometer only; a year keeps the bare
                    // range. This runs only when a bound exists, so an empty range still leaves
                    // message null. Example: an odometer range from 1000 with no till first fills
                    // mask_range_open_from, then that text and the odometer unit are wrapped in
                    // the measurement mask.
                    String measurement = null;

                    switch (viewHolder.getItemViewType()) {
                        case 14:
                            measurement = context.getString(
                                    R.string.label_adverts_option_measurement_engine_capacity);
                            break;
                        case 15:
                            measurement = context.getString(
                                    R.string.label_adverts_option_measurement_odometer_amount);
                            break;
                    }

                    if (measurement != null) {
                        message = context.getString(
                                R.string.mask_adverts_option_measurement_content, message,
                                measurement);
                    }
                }

                viewHolder.contentView.setText(message);
                // As in the price row, the container gets action 0 and the remove button action 1.
                viewHolder.container.setOnClickListener(new PriceActionClickListener
                        (viewHolder, 0));
                viewHolder.removeButton.setOnClickListener(new PriceActionClickListener
                        (viewHolder, 1));

                if (TextUtils.isEmpty(viewHolder.contentView.getText().toString())) {
                    viewHolder.contentView.setVisibility(View.GONE);
                    viewHolder.removeButton.setVisibility(View.GONE);
                } else {
                    viewHolder.contentView.setVisibility(View.VISIBLE);
                    viewHolder.removeButton.setVisibility(View.VISIBLE);
                }

                break;
            }

            case 17:
            case 18: {
                final SectionHolder viewHolder = (SectionHolder) holder;

                final int titleId;

                switch (viewHolder.getItemViewType()) {
                    case 17: {
                        titleId = R.string.header_adverts_options;

                        break;
                    }
                    case 18: {
                        titleId = R.string.header_adverts_order;

                        break;
                    }
                    default:
                        throw new UnsupportedOptionException();
                }

                viewHolder.titleText.setText(titleId);
                // Section headers always hide their top and bottom borders and get no click
                // listener.
                viewHolder.headerView.setVisibility(View.GONE);
                viewHolder.footerView.setVisibility(View.GONE);

                break;
            }

            default:
                throw new UnsupportedOptionException();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType)
    {
        final RecyclerView.ViewHolder holder;

        // Every holder except section headers receives this same listener.
        final OptionsListener listener = this.listener;

        switch (viewType) {
            case 0: {
                final View view = inflateView(viewGroup, R.layout.view_option);

                holder = new PlainOptionViewHolder(view, listener);

                break;
            }
            case 1: {
                final View view = inflateView(viewGroup, R.layout.view_option);

                holder = new AdvertOptionHolder(view, listener);

                break;
            }
            case 2:
            case 3:
            case 4:
            case 7:
            case 8:
            case 9:
            case 5:
            case 6: {
                final View view = inflateView(viewGroup, R.layout.view_option);

                holder = new AdvertOptionRowHolder(view, listener);

                break;
            }
            case 12:
            case 11:
            case 19:
            case 20:
            case 21: {
                // Checkable rows use the multiple-choice layout; section headers use view_header,
                // and every other type uses view_option.
                final View view = inflateView(viewGroup, R.layout.view_choice_multiple);

                holder = new CheckableOptionViewHolder(view, listener);

                break;
            }
            case 10: {
                final View view = inflateView(viewGroup, R.layout.view_option);

                holder = new OptionRemoveViewHolder(view, listener);

                break;
            }
            case 13: {
                final View view = inflateView(viewGroup, R.layout.view_option);

                holder = new PriceRowViewHolder(view, listener);

                break;
            }
            case 14:
            case 15:
            case 16: {
                final View view = inflateView(viewGroup, R.layout.view_option);

                holder = new ExtraRowViewHolder(view, listener);

                break;
            }
            case 17:
            case 18: {
                final View view = inflateView(viewGroup, R.layout.view_header);

                // SectionHolder is built from the view alone, so its border and title fields are
                // looked up and assigned here; onBindViewHolder relies on them being set.
                final SectionHolder viewHolder = new SectionHolder(view);

                viewHolder.headerView
                        = view.findViewById(R.id.border_header_top);
                viewHolder.footerView
                        = view.findViewById(R.id.border_header_bottom);
                viewHolder.titleText = (TextView) view.findViewById(R.id.text_header);

                holder = viewHolder;

                break;
            }
            // Any type outside 0 to 21 throws, so the position collections may only yield types
            // handled here.
            default:
                throw new UnsupportedOptionException();
        }

        return holder;
    }

    /**
     * Inflates with the parent for layout parameters but without attaching, because RecyclerView
     * attaches item views itself.
     */
    public View inflateView(final ViewGroup viewGroup, final int id) {
        return inflater.inflate(id, viewGroup, false);
    }

    // Maps a view type to the option it shows.
    public static AdvertsOption optionForType(final int type) {
        final AdvertsOption option;

        // Every type from 0 to 21 has an option except the section header types 17 and 18, which
        // throw. For example, 16 gives YEAR and 0 gives ORDER.
        switch (type) {
            case 2: {
                option = AdvertsOption.BODIES;

                break;
            }
            case 1: {
                option = AdvertsOption.CAR;

                break;
            }
            case 3: {
                option = AdvertsOption.COLORS;

                break;
            }
            case 11: {
                option = AdvertsOption.CUSTOMS_CLEARANCE;

                break;
            }
            case 4: {
                option = AdvertsOption.DRIVES;

                break;
            }
            case 14: {
                option = AdvertsOption.ENGINE_CAPACITY;

                break;
            }
            case 12: {
                option = AdvertsOption.EXCHANGE;

                break;
            }
            case 5: {
                option = AdvertsOption.ENGINE_TYPES;

                break;
            }
            case 10: {
                option = AdvertsOption.LOCATION;

                break;
            }
            case 15: {
                option = AdvertsOption.ODOMETER_AMOUNT;

                break;
            }
            case 13: {
                option = AdvertsOption.PRICE;

                break;
            }
            case 7: {
                option = AdvertsOption.SELLERS;

                break;
            }
            case 8: {
                option = AdvertsOption.STATES;

                break;
            }
            case 9: {
                option = AdvertsOption.TRANSMISSIONS;

                break;
            }
            case 19: {
                option = AdvertsOption.WARRANTY;

                break;
            }
            case 20: {
                option = AdvertsOption.MANUAL_CONTROL;

                break;
            }
            case 6: {
                option = AdvertsOption.EQUIPMENTS;

                break;
            }
            case 16: {
                option = AdvertsOption.YEAR;

                break;
            }
            case 21: {
                option = AdvertsOption.NDS;

                break;
            }
            case 0: {
                option = AdvertsOption.ORDER;

                break;
            }
            default:
                throw new UnsupportedOptionException();
        }

        return option;
    }

}
