/*
 * Holds the current advert search options and tells registered ChangeListeners when they change.
 * Each mutator replaces filters with a new AdvertsOptions rather than editing it. putOption and
 * removeOption rebuild the equipments map and always notify. setFilters and reset go through
 * applyFilters, which copies and sorts the lists and notifies only when the result differs from
 * what is stored. Listeners are always called on the Android main thread, and a call from another
 * thread is reposted there.
 */
package by.dorrinix.ab.storage;

import by.dorrinix.ab.repository.model.AdvertsOptionPrice;
import by.dorrinix.ab.repository.model.AdvertsOptionRange;

import advert.equipment.FilterValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.collection.ArraySet;

import android.os.Looper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import advert.AdvertsOptionLocation;
import advert.AdvertsOptions;
import advert.AdvertsOrder;

public final class OptionsStore {

  /**
   * Replaced as a whole by every mutator here. It starts with empty lists, false flags, empty
   * maps, and location, order, price and range objects built from nulls.
   */
  public AdvertsOptions filters;
  /**
   * An ArraySet, so a listener added twice is stored once and gets one onChanged per notification.
   */
  public final ArraySet listeners = new ArraySet(0);

  public OptionsStore() {
    EmptyList empty = EmptyList.INSTANCE;
    AdvertsOptionLocation location = new AdvertsOptionLocation(null, null, 7);
    AdvertsOrder order = new AdvertsOrder(null, null);
    AdvertsOptionPrice price = new AdvertsOptionPrice(null, null, null);
    AdvertsOptionRange range = new AdvertsOptionRange(null, null);
    AdvertsOptionRange range_2 = new AdvertsOptionRange(null, null);
    AdvertsOptionRange range_3 = new AdvertsOptionRange(null, null);
    Map empty_2;
    Map empty_3 = empty_2 = MapsKt.emptyMap();
    Boolean b_6;
    Boolean b_7 = b_6 = Boolean.FALSE;
    // Built directly rather than through applyFilters, so no listener is notified during
    // construction.
    this.filters = new AdvertsOptions(
        empty, empty, empty, empty, empty,
        b_6, b_7, empty, empty, empty,
        location, false, false, false, false,
        false, order, price, range, range_2, range_3,
        empty_2, empty_3);
  }

  public final void putOption(String string, FilterValue filterValue) {
    Intrinsics.checkNotNullParameter(string, "id");
    // Filled from the current equipments so the old filters' map is left as it was; a null
    // equipments map just starts empty.
    HashMap hashMap = new HashMap<>();
    Map equipments = this.filters.equipments;
    if (equipments != null) {
      hashMap.putAll(equipments);
    }

    // A repeated id overwrites its earlier value; the value itself may be null.
    hashMap.put(string, filterValue);
    // The new map goes in the equipments position, the first of the two map arguments.
    this.filters = AdvertsOptions
        .copy(this.filters, null, null, null, null, null, null,
            null, null, null, null, null, false, false, false, false,
            false, null, null, null, null, null, hashMap, MapsKt.emptyMap(),
            2097151);
    // Runs even when nothing changed, unlike applyFilters.
    notifyListeners();
  }

  public final void addListener(ChangeListener changeListener) {
    Intrinsics.checkNotNullParameter(changeListener, "listener");
    this.listeners.add(changeListener);
  }

  // Unless the other variables are kept, they are reset to an empty map
  public final void setFilters(AdvertsOptions advertsOptions, boolean keepOthers) {
    // A null advertsOptions stays null in both branches, and applyFilters then stores all-null
    // options.
    if (!keepOthers) {
      applyFilters(advertsOptions != null
          ? AdvertsOptions
              .copy(advertsOptions, null, null, null, null,
                  null, null, null, null, null, null,
                  null, false, false, false, false,
                  false, null, null, null, null,
                  null, null, MapsKt.emptyMap(),
                  4194303) : null);
    } else {
      applyFilters(advertsOptions);
    }
  }

  // Copies the options (sorting all lists but the cars) and notifies listeners if anything changed
  public final void applyFilters(AdvertsOptions advertsOptions) {
    Map map = null;
    List list;
    ArrayList arrayList;
    // Each list is copied into a new ArrayList. Sorting below therefore never reorders the
    // caller's lists, and later edits to those lists don't reach filters.
    if (advertsOptions != null && (list = advertsOptions.cars) != null) {
      arrayList = (ArrayList) CollectionsKt.toMutableList((Collection) list);
    } else {
      arrayList = null;
    }
    List list_2;
    ArrayList arrayList_2;
    if (advertsOptions != null && (list_2 = advertsOptions.bodies) != null) {
      arrayList_2 = (ArrayList) CollectionsKt.toMutableList((Collection) list_2);
    } else {
      arrayList_2 = null;
    }
    List list_3;
    ArrayList arrayList_3;
    if (advertsOptions != null && (list_3 = advertsOptions.colors) != null) {
      arrayList_3 = (ArrayList) CollectionsKt.toMutableList((Collection) list_3);
    } else {
      arrayList_3 = null;
    }
    List list_4;
    ArrayList arrayList_4;
    if (advertsOptions != null && (list_4 = advertsOptions.drives) != null) {
      arrayList_4 = (ArrayList) CollectionsKt.toMutableList((Collection) list_4);
    } else {
      arrayList_4 = null;
    }
    List list_5;
    ArrayList arrayList_5;
    if (advertsOptions != null && (list_5 = advertsOptions.engineType) != null) {
      arrayList_5 = (ArrayList) CollectionsKt.toMutableList((Collection) list_5);
    } else {
      arrayList_5 = null;
    }
    List list_6;
    ArrayList arrayList_6;
    if (advertsOptions != null && (list_6 = advertsOptions.sellers) != null) {
      arrayList_6 = (ArrayList) CollectionsKt.toMutableList((Collection) list_6);
    } else {
      arrayList_6 = null;
    }
    List list_7;
    ArrayList arrayList_7;
    if (advertsOptions != null && (list_7 = advertsOptions.states) != null) {
      arrayList_7 = (ArrayList) CollectionsKt.toMutableList((Collection) list_7);
    } else {
      arrayList_7 = null;
    }
    List list_8;
    ArrayList arrayList_8;
    if (advertsOptions != null && (list_8 = advertsOptions.transmissions) != null) {
      arrayList_8 = (ArrayList) CollectionsKt.toMutableList((Collection) list_8);
    } else {
      arrayList_8 = null;
    }
    // Natural-order sort, so element types must be Comparable. Elements given as B, A are stored
    // as A, B, and two selections differing only in order end up as equal lists.
    if (arrayList_2 != null) {
      CollectionsKt.sort(arrayList_2);
    }
    if (arrayList_3 != null) {
      CollectionsKt.sort(arrayList_3);
    }
    if (arrayList_4 != null) {
      CollectionsKt.sort(arrayList_4);
    }
    if (arrayList_5 != null) {
      CollectionsKt.sort(arrayList_5);
    }
    if (arrayList_6 != null) {
      CollectionsKt.sort(arrayList_6);
    }
    if (arrayList_7 != null) {
      CollectionsKt.sort(arrayList_7);
    }
    if (arrayList_8 != null) {
      CollectionsKt.sort(arrayList_8);
    }
    // The remaining fields are taken as they are. With null options every object field becomes
    // null and every flag false.
    AdvertsOptionRange advertsOptionRange;
    if (advertsOptions != null) {
      advertsOptionRange = advertsOptions.engineCapacity;
    } else {
      advertsOptionRange = null;
    }
    AdvertsOptionLocation advertsOptionLocation;
    if (advertsOptions != null) {
      advertsOptionLocation = advertsOptions.location;
    } else {
      advertsOptionLocation = null;
    }
    boolean b;
    if (advertsOptions != null) {
      b = advertsOptions.customsClearanceActive;
    } else {
      b = false;
    }
    boolean b_2;
    if (advertsOptions != null) {
      b_2 = advertsOptions.exchangeActive;
    } else {
      b_2 = false;
    }
    boolean b_3;
    if (advertsOptions != null) {
      b_3 = advertsOptions.warranty;
    } else {
      b_3 = false;
    }
    boolean b_4;
    if (advertsOptions != null) {
      b_4 = advertsOptions.manualControl;
    } else {
      b_4 = false;
    }
    boolean b_5;
    if (advertsOptions != null) {
      b_5 = advertsOptions.ndsIncluded;
    } else {
      b_5 = false;
    }
    AdvertsOptionRange advertsOptionRange_2;
    if (advertsOptions != null) {
      advertsOptionRange_2 = advertsOptions.odometerAmount;
    } else {
      advertsOptionRange_2 = null;
    }
    AdvertsOrder advertsOrder;
    if (advertsOptions != null) {
      advertsOrder = advertsOptions.order;
    } else {
      advertsOrder = null;
    }
    AdvertsOptionPrice advertsOptionPrice;
    if (advertsOptions != null) {
      advertsOptionPrice = advertsOptions.price;
    } else {
      advertsOptionPrice = null;
    }
    AdvertsOptionRange advertsOptionRange_3;
    if (advertsOptions != null) {
      advertsOptionRange_3 = advertsOptions.year;
    } else {
      advertsOptionRange_3 = null;
    }
    Boolean bool;
    if (advertsOptions != null) {
      bool = advertsOptions.gas;
    } else {
      bool = null;
    }
    Boolean bool_2;
    if (advertsOptions != null) {
      bool_2 = advertsOptions.hybrid;
    } else {
      bool_2 = null;
    }
    Map hashMap;
    if (advertsOptions != null) {
      hashMap = advertsOptions.equipments;
    } else {
      hashMap = null;
    }
    Map hashMap_2;
    if (advertsOptions != null) {
      hashMap_2 = advertsOptions.otherVariable;
    } else {
      // map is never assigned, so null options give a null other-variables map, where the
      // constructor and reset use an empty one.
      hashMap_2 = map;
    }
    AdvertsOptions advertsOptions_2 = new AdvertsOptions(arrayList, arrayList_2,
        arrayList_3, arrayList_4, arrayList_5,
        bool, bool_2, arrayList_6, arrayList_7, arrayList_8,
        advertsOptionLocation, b, b_3, b_4, b_5,
        b_2, advertsOrder, advertsOptionPrice, advertsOptionRange, advertsOptionRange_2,
        advertsOptionRange_3, hashMap, hashMap_2);

    // If the new options equal the stored ones, the old instance stays and no listener runs.
    if (!Intrinsics.areEqual(this.filters, advertsOptions_2)) {
      this.filters = advertsOptions_2;
      notifyListeners();
    }
  }

  public final void removeListener(ChangeListener changeListener) {
    Intrinsics.checkNotNullParameter(changeListener, "listener");
    // Removing a listener that was never added does nothing.
    this.listeners.remove(changeListener);
  }

  public final void notifyListeners() {
    // A site link's filter is saved off the main thread (MessagingServiceCallable kind 0); the
    // screens listening are told on the main thread, where they may touch their views.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      // The reposted call iterates the listeners present when it runs, so one removed in the
      // meantime is not called.
      AndroidSchedulers.mainThread().scheduleDirect(this::notifyListeners);
      return;
    }
    // Listeners run one after another on this thread, each once per call.
    Iterator iterator = this.listeners.iterator();
    while (iterator.hasNext()) {
      ((ChangeListener) iterator.next()).onChanged();
    }
  }

  public final void removeOption(String string) {
    Intrinsics.checkNotNullParameter(string, "id");
    HashMap hashMap = new HashMap<>();
    Map equipments = this.filters.equipments;
    if (equipments != null) {
      hashMap.putAll(equipments);
    }

    // Removing an absent id still replaces filters and notifies.
    hashMap.remove(string);
    this.filters = AdvertsOptions.copy(this.filters,
        null, null, null, null, null,
        null, null, null, null, null,
        null, false, false, false, false,
        false, null, null, null, null,
        null, hashMap, MapsKt.emptyMap(), 2097151);
    notifyListeners();
  }

  public final void reset() {
    EmptyList empty = EmptyList.INSTANCE;
    AdvertsOptionLocation location = new AdvertsOptionLocation(null, null, 7);
    AdvertsOrder order = new AdvertsOrder(null, null);
    AdvertsOptionPrice price = new AdvertsOptionPrice(null, null, null);
    AdvertsOptionRange range = new AdvertsOptionRange(null, null);
    AdvertsOptionRange range_2 = new AdvertsOptionRange(null, null);
    AdvertsOptionRange range_3 = new AdvertsOptionRange(null, null);
    Map empty_2;
    Map empty_3 = empty_2 = MapsKt.emptyMap();
    Boolean b_6;
    Boolean b_7 = b_6 = Boolean.FALSE;
    // Same defaults as the constructor, but passed through applyFilters, so the lists are copied
    // and listeners are told only if the options actually differ.
    applyFilters(new AdvertsOptions(empty, empty, empty, empty, empty,
          b_6, b_7, empty, empty, empty,
          location, false, false, false, false, false, order,
          price, range, range_2, range_3, empty_2,
          empty_3));
  }
}
