/*
 * Binds one saved user filter to a list row as an Epoxy generated model. The title names the
 * selected cars, the body is a comma-separated summary of the other set options, and the row gets
 * click, long-click and delete-checkbox handlers. The data and the click handler are set on the
 * public fields before binding. Both bind entry points route to bindViews, which reads the
 * filter's options, the dictionaries map and the delete-mode flags. Equality compares the data
 * fully but the handler only by presence, so swapping one non-null handler for another is not a
 * model change.
 */
package app.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.advert.controller.model.MultiActionClickListener;
import by.dorrinix.ab.repository.model.AdvertsOption;
import by.dorrinix.ab.repository.model.AdvertsOptionPrice;
import by.dorrinix.ab.repository.model.AdvertsOptionRange;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.user_filter.UserFilter;
import by.dorrinix.ui.base.BaseViewHolder;

import advert.AdvertsOptionLocation;
import advert.AdvertsOptions;
import advert.equipment.EquipmentListValue;
import advert.equipment.FilterValue;
import advert.equipment.NamedEquipment;
import chat.UserFilterLongClickListener;
import format.NumberFormatter;
import app.userfilters.FilterClickHandler;
import util.ListUtils;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import by.dorrinix.ui.base.ViewHelpers;

public final class UserFilterModel extends w implements GeneratedModel {

    /**
     * Must be set before binding; bindViews throws UninitializedPropertyAccessException while it
     * is null. It carries the filter, the dictionaries used to turn ids into names, and the
     * delete-mode and chosen-for-delete flags.
     */
    public UserFilterData userFilterData;

    /**
     * May be null; it is passed as-is to the row's click, long-click and checkbox listeners.
     */
    public FilterClickHandler listener;

    @Override
    public final void handlePostBind(Object obj, int i) {
        UserFilterViewHolder userFilterViewHolder = (UserFilterViewHolder) obj;
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        UserFilterViewHolder userFilterViewHolder = (UserFilterViewHolder) obj;
        t(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController epoxyController) {
        super.c(epoxyController);
        d(epoxyController);
    }

    /**
     * One of two bind entry points; each casts the holder and binds it through bindViews.
     */
    @Override
    public final void e(Object obj) {
        bindViews((UserFilterViewHolder) obj);
    }

    /**
     * Equal only when the superclass agrees, the filter data is equal (two nulls count as equal),
     * and both handlers are null or both are non-null. The handler instances themselves are never
     * compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserFilterModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        UserFilterModel userFilterModel = (UserFilterModel) obj;
        userFilterModel.getClass();
        UserFilterData userFilterData = this.userFilterData;
        if (userFilterData == null ? userFilterModel.userFilterData != null : !userFilterData.equals(userFilterModel.userFilterData)) {
            return false;
        }
        return (this.listener == null) == (userFilterModel.listener == null);
    }

    @Override
    public final int hashCode() {
        // Mixes the superclass hash with the data's hash and a 1 or 0 for handler presence,
        // matching equals, so equal models hash alike.
        int hashCode = super.hashCode() * 28629151;
        UserFilterData userFilterData = this.userFilterData;
        return (hashCode + (userFilterData != null ? userFilterData.hashCode() : 0)) * 31 + (this.listener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        // Every instance inflates the same row layout.
        return R.layout.view_user_filter;
    }

    @Override
    public final v_2 l(long j) {
        // Returns this so id setting can be chained; withId does the same with the concrete return
        // type.
        super.l(j);
        return this;
    }

    @Override
    public final void s(Object obj) {
        UserFilterViewHolder userFilterViewHolder = (UserFilterViewHolder) obj;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserFilterModel_{userFilterData=");
        sb.append(this.userFilterData);
        sb.append(", listener=");
        sb.append(this.listener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        // The second bind entry point takes the base holder type, so the holder must be a
        // UserFilterViewHolder or the cast fails.
        bindViews((UserFilterViewHolder) baseViewHolder);
    }

    @Override
    public final BaseViewHolder v() {
        // A new holder is created for each new row view.
        return new UserFilterViewHolder();
    }

    /**
     * Sets every part of the row on each bind, including listeners and visibilities, so a recycled
     * holder carries nothing over from the filter it showed before.
     */
    public final void bindViews(UserFilterViewHolder userFilterViewHolder) {
        Integer newAdvertsCount;
        String sb;
        Intrinsics.checkNotNullParameter(userFilterViewHolder, "holder");
        UserFilterData userFilterData = this.userFilterData;
        if (userFilterData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userFilterData");
            throw null;
        }
        FilterClickHandler filterClickHandler = this.listener;
        TextView textView = userFilterViewHolder.getTitleView();
        Context context = ViewHelpers.contextOf(userFilterViewHolder);
        UserFilter userFilter = userFilterData.userFilter;
        AdvertsOptions advertsOptions = userFilter.getAdvertsOptions();
        Intrinsics.checkNotNullParameter(advertsOptions, "advertsOptions");
        List list = advertsOptions.cars;
        // Only a non-empty list goes to formatCars. A null or empty list shows the
        // "any manufacture" label.
        if (list != null && !list.isEmpty()) {
            sb = ListUtils.formatCars(list);
        } else {
            sb = context.getString(R.string.label_user_filter_any_manufacture);
            Intrinsics.checkNotNull(sb);
        }
        textView.setText(sb);
        TextView textView2 = userFilterViewHolder.getContentView();
        Context context2 = ViewHelpers.contextOf(userFilterViewHolder);
        AdvertsOptions advertsOptions2 = userFilter.getAdvertsOptions();
        Intrinsics.checkNotNullParameter(advertsOptions2, "advertsOptions");
        Map map = userFilterData.dictionaries;
        Intrinsics.checkNotNullParameter(map, "dictionaries");
        // Summary parts are appended in a fixed order: year, price, location, bodies, engine
        // types, engine capacity, transmissions, drives, states, odometer, colours, sellers, the
        // boolean flags, then equipment.
        List list2 = new ArrayList();
        AdvertsOptionRange advertsOptionRange6 = advertsOptions2.year;
        // A range is shown only when at least one bound is set; formatRange builds the text for
        // that option.
        if (advertsOptionRange6 != null && (advertsOptionRange6.from != null || advertsOptionRange6.till != null)) {
            list2.add(ListUtils.formatRange(AdvertsOption.YEAR, context2, advertsOptionRange6));
        }
        AdvertsOptionPrice advertsOptionPrice = advertsOptions2.price;
        if (advertsOptionPrice != null) {
            Double till = advertsOptionPrice.till;
            Double from = advertsOptionPrice.from;
            // Price picks one of three masks depending on which bounds exist. Only till gives the
            // open-till mask, both give the closed mask, and only from gives the open-from mask;
            // for example from 5000 with no till reaches the last branch. Each mask also receives
            // the currency label from currencyLabelRes.
            if (from != null || till != null) {
                String str = "";
                if (from != null || till != null) {
                    if (from == null && till != null) {
                        str = context2.getString(R.string.mask_price_open_till, NumberFormatter.formatPrice(till), context2.getString(ListUtils.currencyLabelRes(advertsOptionPrice)));
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    } else if (from == null || till != null) {
                        str = context2.getString(R.string.mask_price_closed, NumberFormatter.formatPrice(from), NumberFormatter.formatPrice(till), context2.getString(ListUtils.currencyLabelRes(advertsOptionPrice)));
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    } else {
                        str = context2.getString(R.string.mask_price_open_from, NumberFormatter.formatPrice(from), context2.getString(ListUtils.currencyLabelRes(advertsOptionPrice)));
                        Intrinsics.checkNotNull(str);
                    }
                }
                list2.add(str);
            }
        }
        AdvertsOptionLocation advertsOptionLocation = advertsOptions2.location;
        if (advertsOptionLocation != null) {
            // Location is added only when a country object exists. Names are added from the top
            // down and each level needs the one above, so a city name is skipped when the region
            // or its name is missing.
            Dictionary dictionary = advertsOptionLocation.country;
            if (dictionary != null) {
                ArrayList arrayList = new ArrayList();
                if ((dictionary != null ? dictionary.getName() : null) != null) {
                    arrayList.add(dictionary.getName());
                    Dictionary dictionary2 = advertsOptionLocation.region;
                    if ((dictionary2 != null ? dictionary2.getName() : null) != null) {
                        arrayList.add(dictionary2.getName());
                        Dictionary dictionary3 = advertsOptionLocation.city;
                        if ((dictionary3 != null ? dictionary3.getName() : null) != null) {
                            arrayList.add(dictionary3.getName());
                        }
                    }
                }
                String join = TextUtils.join(", ", arrayList);
                Intrinsics.checkNotNullExpressionValue(join, "join(...)");
                list2.add(join);
            }
        }
        List list3 = advertsOptions2.bodies;
        // Dictionary-backed lists are added only when non-empty; formatDictionaryValues turns
        // their ids into text using the dictionaries map.
        if (list3 != null && !list3.isEmpty()) {
            list2.add(ListUtils.formatDictionaryValues(context2, AdvertsOption.BODIES, list3, map));
        }
        List list4 = advertsOptions2.engineType;
        Boolean bool = advertsOptions2.hybrid;
        Boolean bool2 = advertsOptions2.gas;
        // Entered when engine types are selected or when gas or hybrid is true; a null Boolean
        // counts as false.
        if ((list4 != null && !list4.isEmpty()) || Intrinsics.areEqual(bool2, Boolean.TRUE) || Intrinsics.areEqual(bool, Boolean.TRUE)) {
            AdvertsOption advertsOption = AdvertsOption.ENGINE_TYPES;
            // Fetched once per bind from the dictionaries map; the search for each value below is
            // linear.
            List engineDictionaries = ListUtils.dictionaryValues(advertsOption, map);
            ArrayList engineTypes = new ArrayList();
            Iterator iterator = (list4 == null ? EmptyList.INSTANCE : list4).iterator();
            while (iterator.hasNext()) {
                String value = (String) iterator.next();
                // Find the dictionary entry whose id matches the selected value
                Dictionary found = null;
                if (engineDictionaries != null) {
                    for (Object item : engineDictionaries) {
                        Dictionary candidate = (Dictionary) item;
                        // The first entry whose id equals the selected value wins. A value with no
                        // entry, or an entry with no name, contributes an empty string.
                        if (Intrinsics.areEqual(candidate.getId(), value)) {
                            found = candidate;
                            break;
                        }
                    }
                }
                String lowerName;
                if (found != null && found.getName() != null) {
                    // Lowercased with toLowerCase(), which uses the default locale.
                    lowerName = found.getName().toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
                } else {
                    lowerName = null;
                }
                if (advertsOption == AdvertsOption.COLORS && Intrinsics.areEqual(value, "other")) {
                    engineTypes.add(context2.getString(R.string.label_advert_color, lowerName));
                } else if (advertsOption == AdvertsOption.DRIVES) {
                    engineTypes.add(context2.getString(R.string.label_advert_drive, lowerName));
                } else {
                    engineTypes.add(lowerName != null ? lowerName : "");
                }
            }
            // Gas and hybrid labels follow the matched names. For example, engine value "d" with
            // an entry named "Diesel" and gas true gives "diesel" followed by the gas label.
            if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                engineTypes.add(context2.getString(R.string.label_advert_gas));
            }
            if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                engineTypes.add(context2.getString(R.string.label_advert_hybrid));
            }
            // The engine parts form a single comma-joined entry, which is then joined again with
            // the other summary parts.
            String engineJoin = TextUtils.join(", ", engineTypes);
            Intrinsics.checkNotNullExpressionValue(engineJoin, "join(...)");
            list2.add(engineJoin);
        }
        AdvertsOptionRange advertsOptionRange4 = advertsOptions2.engineCapacity;
        if (advertsOptionRange4 != null && (advertsOptionRange4.from != null || advertsOptionRange4.till != null)) {
            list2.add(ListUtils.formatRange(AdvertsOption.ENGINE_CAPACITY, context2, advertsOptionRange4));
        }
        List transmissions = advertsOptions2.transmissions;
        if (transmissions != null && !transmissions.isEmpty()) {
            list2.add(ListUtils.formatDictionaryValues(context2, AdvertsOption.TRANSMISSIONS, transmissions, map));
        }
        List drives = advertsOptions2.drives;
        if (drives != null && !drives.isEmpty()) {
            list2.add(ListUtils.formatDictionaryValues(context2, AdvertsOption.DRIVES, drives, map));
        }
        List states = advertsOptions2.states;
        if (states != null && !states.isEmpty()) {
            list2.add(ListUtils.formatDictionaryValues(context2, AdvertsOption.STATES, states, map));
        }
        AdvertsOptionRange advertsOptionRange5 = advertsOptions2.odometerAmount;
        if (advertsOptionRange5 != null && (advertsOptionRange5.from != null || advertsOptionRange5.till != null)) {
            list2.add(ListUtils.formatRange(AdvertsOption.ODOMETER_AMOUNT, context2, advertsOptionRange5));
        }
        List colors = advertsOptions2.colors;
        if (colors != null && !colors.isEmpty()) {
            list2.add(ListUtils.formatDictionaryValues(context2, AdvertsOption.COLORS, colors, map));
        }
        List sellers = advertsOptions2.sellers;
        if (sellers != null && !sellers.isEmpty()) {
            list2.add(ListUtils.formatDictionaryValues(context2, AdvertsOption.SELLERS, sellers, map));
        }
        // Each true flag adds its label from formatFlag; a false flag adds nothing.
        if (advertsOptions2.customsClearanceActive) {
            list2.add(ListUtils.formatFlag(context2, AdvertsOption.CUSTOMS_CLEARANCE));
        }
        if (advertsOptions2.warranty) {
            list2.add(ListUtils.formatFlag(context2, AdvertsOption.WARRANTY));
        }
        if (advertsOptions2.manualControl) {
            list2.add(ListUtils.formatFlag(context2, AdvertsOption.MANUAL_CONTROL));
        }
        if (advertsOptions2.ndsIncluded) {
            list2.add(ListUtils.formatFlag(context2, AdvertsOption.NDS));
        }
        if (advertsOptions2.exchangeActive) {
            list2.add(ListUtils.formatFlag(context2, AdvertsOption.EXCHANGE));
        }
        Map map2 = advertsOptions2.equipments;
        if (map2 != null && !map2.isEmpty()) {
            // Equipment entries follow the map's key iteration order. A named value adds its name,
            // a list value adds each dictionary's name with null names as empty strings, and any
            // other value type adds nothing.
            for (Object obj : map2.keySet()) {
                FilterValue filterValue = (FilterValue) map2.get(obj);
                if (filterValue instanceof NamedEquipment) {
                    list2.add(((NamedEquipment) filterValue).name);
                } else if (filterValue instanceof EquipmentListValue) {
                    Iterator it = ((EquipmentListValue) filterValue).value().iterator();
                    while (it.hasNext()) {
                        String str2 = ((Dictionary) it.next()).getName();
                        if (str2 == null) {
                            str2 = "";
                        }
                        list2.add(str2);
                    }
                }
            }
        }
        // With no options set the joined text is empty, and the next step hides the body view.
        String join2 = TextUtils.join(", ", list2);
        Intrinsics.checkNotNullExpressionValue(join2, "join(...)");
        textView2.setText(join2);
        TextView contentView = userFilterViewHolder.getContentView();
        CharSequence text = userFilterViewHolder.getContentView().getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // Visibility is decided from the text just set, so an empty summary takes no space in the
        // row.
        contentView.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
        // New listeners are created on each bind, so they hold this bind's data and handler rather
        // than a recycled row's.
        userFilterViewHolder.getItemView().setOnClickListener(new MultiActionClickListener(userFilterData, userFilterViewHolder, filterClickHandler, 1));
        userFilterViewHolder.getItemView().setOnLongClickListener(new UserFilterLongClickListener(userFilterData, filterClickHandler, 3));
        userFilterViewHolder.getUserFilterCheck().setVisibility(userFilterData.deleteModeEnable ? View.VISIBLE : View.GONE);
        // The listener is detached before setChecked because setChecked notifies the current
        // OnCheckedChangeListener. Without this, restoring the stored state on a recycled row
        // would report it as a change to the previous row's listener.
        userFilterViewHolder.getUserFilterCheck().setOnCheckedChangeListener(null);
        userFilterViewHolder.getUserFilterCheck().setChecked(userFilterData.chooseForDelete);
        userFilterViewHolder.getUserFilterCheck().setOnCheckedChangeListener(new CheckedChangeListener(filterClickHandler, userFilterData, 0));
        // The new-adverts icon shows only outside delete mode and when the count is non-null and
        // positive: a count of 3 shows it, while 0 or null hides it.
        userFilterViewHolder.getNewAdvertsIcon().setVisibility((userFilterData.deleteModeEnable || (newAdvertsCount = userFilter.getNewAdverts()) == null || newAdvertsCount.intValue() <= 0) ? View.GONE : View.VISIBLE);
    }

    /**
     * Same as l but returns UserFilterModel, so calls can keep chaining on the concrete type.
     */
    public final UserFilterModel withId(long j) {
        super.l(j);
        return this;
    }
}
