/*
 * Turns one loaded advert into the state a screen shows, resolving its coded fields against
 * dictionaries passed in at call time and emitting the result once. The mapper is built with the
 * advert and an index. apply casts its argument to a map of dictionary lists keyed by name and
 * hands it to mapAdvert. Index 0 builds the full car description, seller block, price and calling
 * hours. Any other index fills only the seller block onto AnalyticsEvent.defaultAdvert(). Both
 * paths wrap the state with AnalyticsEvent.fromPhotos(advert.photos) in a ReviewsWithStats and
 * return it through Observable.just.
 */
package advert.mapping;

import by.dorrinix.ab.fcm.event.AnalyticsEvent;
import by.dorrinix.ab.repository.model.AdvertEngine;
import by.dorrinix.ab.repository.model.AdvertOdometer;
import by.dorrinix.ab.repository.model.AdvertPrice;
import by.dorrinix.ab.repository.model.AdvertPrices;
import by.dorrinix.ab.repository.model.AdvertSellerPhonePeriod;
import by.dorrinix.ab.repository.model.AdvertSpecifications;
import by.dorrinix.ab.repository.model.AdvertTerms;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import by.dorrinix.ab.repository.model.user_filter.AdvertEnginePower;
import by.dorrinix.abtest.util.DateUtils;

import advert.AdvertDetails;

import functional.UnaryFunction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import lookup.DictionaryLookup;

import money.MoneyKt;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import common.ReviewsWithStats;

import advert.seller.AdvertSellerState;
import advert.seller.AdvertState;
import advert.seller.AdvertStateCar;

public final class AdvertMapper implements UnaryFunction {
  /**
   * Chooses the branch of mapAdvert: 0 selects the full mapping, and every other value selects the
   * seller-only one.
   */
  public final int index;

  /**
   * Source advert for every call; it is final, so each call maps the same advert.
   */
  public final AdvertDetails advertDetails;

  /**
   * Neither argument is checked here; a null advert fails later, in the not-null check inside
   * mapAdvert.
   */
  public AdvertMapper(AdvertDetails advertDetails, int index) {
    this.index = index;
    this.advertDetails = advertDetails;
  }

  /**
   * Expects dictionaryMap to map names such as "body_type", "color", "country" and "seller_type"
   * to lists of Dictionary entries; a name absent from the map gives a null list. The mapping runs
   * when this is called, because Observable.just takes an already built value rather than
   * deferring the work to subscription.
   */
  public final ObservableSource mapAdvert(Map dictionaryMap) {
    // Kotlin's shared empty list, used when the seller has no phone list.
    EmptyList emptyList = EmptyList.INSTANCE;

    // Default calling hours, replaced by the seller's own period when it is set.
    Integer callTillHour = 21;
    // Each hour is replaced on its own, so a phone period with only a from time of 10:00 gives
    // calling hours of 10 to 21.
    Integer callFromHour = 9;
    int selector = index;

    AdvertDetails advert = advertDetails;

    switch (selector) {
      case 0:
        Map dictionaries = dictionaryMap;
        // Throws before any work if either the dictionary map or the advert is null.
        Intrinsics.checkNotNullParameter(dictionaries, "dictionaries");
        Intrinsics.checkNotNullParameter(advert, "advertDetails");

        List body_type =
            (List) dictionaries.get("body_type");
        // With no specification block, every car field below comes out null rather than failing.
        AdvertSpecifications specs =
            advert.specification;
        Dictionary bodyType =
            DictionaryLookup.lookup(specs != null ? specs.body : null, body_type);

        List color =
            (List) dictionaries.get("color");

        Dictionary colorEntry =
            DictionaryLookup.lookup(specs != null ? specs.color : null, color);

        List drivetrain =
            (List) dictionaries.get("drivetrain");

        Dictionary drive =
            DictionaryLookup.lookup(specs != null ? specs.drive : null, drivetrain);

        AdvertEngine engine =
            specs != null ? specs.engine : null;
        Double engineCapacity = engine != null ? (engine.capacity) : null;

        List engineTypes =
            (List) dictionaries.get("engine_type");

        AdvertEngine typeEngine =
            specs != null ? specs.engine : null;
        Dictionary engineType =
            DictionaryLookup.lookup(typeEngine != null ? typeEngine.type : null, engineTypes);

        AdvertEngine advertEngine = specs != null ? specs.engine : null;
        Boolean hybrid =
            advertEngine != null ? (advertEngine.hybrid) : null;

        Boolean warranty =
            specs != null ? specs.warranty : null;

        Boolean extraOption =
            specs != null ? specs.manualControl : null;

        AdvertEngine gasEngine =
            specs != null ? specs.engine : null;
        Boolean gas = gasEngine != null ? (gasEngine.gas) : null;

        List manufacturer =
            (List) dictionaries.get("manufacturer");
        Manufacturer advertManufacturer =
            advert.manufacturer;
        Dictionary manufacturerEntry =
            DictionaryLookup.lookup(advertManufacturer != null ? advertManufacturer.id : null, manufacturer);

        ModelDetails model =
            advert.model;
        Generation generation =
            advert.generation;
        String modification =
            specs != null ? specs.modification : null;

        AdvertOdometer advertOdometer = specs != null ? specs.odometer : null;
        Integer odoAmount = advertOdometer != null ? (advertOdometer.amount) : null;
        AdvertOdometer unitOdometer = specs != null ? specs.odometer : null;
        String odoUnit = unitOdometer != null ? (unitOdometer.unit) : null;
        AdvertEngine unitEngine = specs != null ? specs.engine : null;
        AdvertEnginePower unitPower = unitEngine != null ? (unitEngine.power) : null;
        String powerUnit =
            unitPower != null ? (unitPower.unit) : null;
        AdvertEngine valueEngine = specs != null ? specs.engine : null;
        AdvertEnginePower valuePower = valueEngine != null ? (valueEngine.power) : null;
        Integer power =
            valuePower != null ? (valuePower.value) : null;
        AdvertEngine torqueEngine = specs != null ? specs.engine : null;
        Integer torque = torqueEngine != null ? (torqueEngine.torque) : null;
        List state =
            (List) dictionaries.get("state");
        Dictionary stateEntry =
            DictionaryLookup.lookup(specs != null ? specs.state : null, state);
        List transmission =
            (List) dictionaries.get("transmission");
        Dictionary transmissionEntry =
            DictionaryLookup.lookup(specs != null ? specs.transmission : null, transmission);
        Integer year =
            specs != null ? Integer.valueOf(specs.year) : null;
        String vin = specs != null ? specs.vin : null;

        // Model and generation are passed as the advert's own objects; only body, colour, drive,
        // engine type, manufacturer, state and transmission go through a dictionary lookup.
        AdvertStateCar car = new AdvertStateCar(
            bodyType,
            colorEntry,
            drive,
            engineCapacity,
            engineType,
            hybrid,
            warranty,
            extraOption,
            gas,
            manufacturerEntry,
            model,
            generation,
            modification,
            odoAmount,
            odoUnit,
            powerUnit,
            power,
            torque,
            stateEntry,
            transmissionEntry,
            year,
            vin,
            1024);

        // A zero engine capacity is dropped.
        if (car.engineCapacity != null && car.engineCapacity.equals(0.0)) {
          // Double.equals matches only an exact 0.0, so -0.0 or a small non-zero capacity such as
          // 0.001 is kept.
          car = AdvertStateCar.copy(
              car,
              null, null, null, null, null, null, 8388599);
        }

        ArrayList dates = new ArrayList();
        ArrayList phones = new ArrayList();

        AdvertSellerPhonePeriod phoneRange =
            advert.seller != null ? (advert.seller.phonePeriod) : null;
        Date timeFrom = phoneRange != null ? phoneRange.getTimeFromDate() : null;
        // Only a set from time changes the start hour; DateUtils.getHour takes the hour out of
        // that date.
        if (timeFrom != null) {
          SimpleDateFormat format = DateUtils.dateFormat;
          callFromHour = DateUtils.getHour(advert.seller.phonePeriod.getTimeFromDate());
        }

        AdvertSellerPhonePeriod tillPhoneRange =
            advert.seller != null ? (advert.seller.phonePeriod) : null;
        Date timeTill = tillPhoneRange != null ? (tillPhoneRange.getTimeTillDate()) : null;
        // The till time is checked separately from the from time, so either end can keep its
        // default.
        if (timeTill != null) {
          SimpleDateFormat format = DateUtils.dateFormat;
          callTillHour = DateUtils.getHour(advert.seller.phonePeriod.getTimeTillDate());
        }

        // A missing location or country gives a null id, and String.valueOf then turns it into the
        // text "null", which becomes the key passed to the lookup.
        Integer locationId =
            advert.location != null && advert.location.country != null ? (advert.location.country.id) : null;
        Dictionary country =
            DictionaryLookup.lookup(String.valueOf(locationId), (List) dictionaries.get("country"));
        // Takes the seller's phone list as it is, or the empty list, so the seller state here
        // never gets null phones.
        List sellerPhones = (advert.seller != null && advert.seller.phones != null)
            ? advert.seller.phones
            : emptyList;

        AdvertPrices prices = advert.prices;
        String defaultCurrency =
            prices != null ? (prices.defaultCurrency) : null;
        // Prefers the price stored in the prices map under the default currency. Failing that, it
        // builds one by parsing prices.amount in that currency. It gives null when there is no
        // amount or no currency. For example, a map lacking the default currency key but with an
        // amount set yields parseMoney(amount, defaultCurrency).
        AdvertPrice price = (prices != null && prices.prices != null && prices.prices.containsKey(defaultCurrency))
            ? (AdvertPrice) prices.prices.get(defaultCurrency)
            : (((prices != null
                    ? prices.amount
                    : null)
                != null)
                ? (prices.defaultCurrency != null
                    ? new AdvertPrice(
                        MoneyKt.parseMoney(prices.amount, prices.defaultCurrency),
                        prices.defaultCurrency)
                    : null)
                : null);
        // Only the units of the chosen price are kept; a missing price or amount gives null.
        Long priceValue =
            price != null ? price.amount != null ? price.amount.units : null : null;
        // The currency comes from defaultCurrency even when the price was read out of the map.
        String priceCurrency =
            prices != null ? (prices.defaultCurrency) : null;

        List sellerTypes =
            (List) dictionaries.get("seller_type");
        Dictionary sellerType =
            DictionaryLookup.lookup(advert.seller != null ? advert.seller.type : null, sellerTypes);

        String legalNumber =
            advert.seller != null ? (advert.seller.legalNumber) : null;

        String name =
            advert.seller != null ? (advert.seller.name) : null;

        // The title also comes from the seller's name, so name and title always match in this
        // path.
        String title =
            advert.seller != null ? (advert.seller.name) : null;

        String contactName =
            advert.seller != null ? (advert.seller.contactName) : null;

        AdvertTerms terms = advert.terms;

        // Missing terms make customs clearance, exchange and VAT all false, and a null
        // chatPreferred also becomes false.
        boolean customsClearance =
            terms != null ? terms.hasCustomsClearance : false;

        boolean availableExchange =
            terms != null ? terms.availableExchange : false;

        boolean chatPreferred =
            (advert.seller != null && advert.seller.chatPreferred != null) ? advert.seller.chatPreferred : false;
        boolean includeVat = terms != null ? terms.includeVat : false;
        AdvertSellerState sellerState = new AdvertSellerState(country, null, null, sellerPhones, callFromHour, callTillHour, priceValue, priceCurrency, sellerType, legalNumber, name, title, contactName, customsClearance, availableExchange, chatPreferred, includeVat);
        String advertId = advert.id;
        String description = advert.description;

        // The mapped car goes in even when every one of its fields is null.
        AdvertState advert2 = new AdvertState(advertId, car, description, sellerState);

        // Emits exactly this one item and then completes.
        return Observable.just(new ReviewsWithStats(advert2, AnalyticsEvent.fromPhotos(advert.photos)));
      // Any index other than 0 lands here, negative ones included; this path resolves only country
      // and seller type and leaves the car out.
      default:
        // Reuses the variable declared in case 0, since a declaration inside a switch is in scope
        // for all later cases.
        dictionaries = dictionaryMap;
        Intrinsics.checkNotNullParameter(dictionaries, "dictionaries");
        Intrinsics.checkNotNullParameter(advert, "advertDetails");
        new ArrayList();
        new ArrayList();

        // Same hour rule as case 0: a set from or till time replaces only its own default.
        AdvertSellerPhonePeriod fromRange =
            advert.seller != null ? advert.seller.phonePeriod : null;
        Date fromDate = fromRange != null ? fromRange.getTimeFromDate() : null;
        if (fromDate != null) {
          SimpleDateFormat format = DateUtils.dateFormat;
          callFromHour = DateUtils.getHour(advert.seller.phonePeriod.getTimeFromDate());
        }

        AdvertSellerPhonePeriod tillRange =
            advert.seller != null ? advert.seller.phonePeriod : null;
        Date tillDate = tillRange != null ? tillRange.getTimeTillDate() : null;
        if (tillDate != null) {
          SimpleDateFormat format = DateUtils.dateFormat;
          callTillHour = DateUtils.getHour(advert.seller.phonePeriod.getTimeTillDate());
        }

        // The lookups here are written out by hand. The first entry whose getId() equals the
        // advert's id wins. A missing list or no match leaves the entry null.
        List countries = (List) dictionaries.get("country");
        Integer siteId =
            advert.location != null && advert.location.country != null ? advert.location.country.id : null;
        // As in case 0, a missing country id becomes the text "null" before it is compared.
        String countryId = String.valueOf(siteId);
        Dictionary countryEntry = null;
        if (countries != null) {
          for (Object item : countries) {
            Dictionary candidate = (Dictionary) item;
            if (Intrinsics.areEqual(candidate.getId(), countryId)) {
              countryEntry = candidate;
              break;
            }
          }
        }

        List sellerPhoneList =
            advert.seller != null && advert.seller.phones != null ? advert.seller.phones : emptyList;

        List sellerTypeList = (List) dictionaries.get("seller_type");
        String sellerTypeId = advert.seller != null ? advert.seller.type : null;
        Dictionary sellerTypeEntry = null;
        if (sellerTypeList != null) {
          for (Object item : sellerTypeList) {
            Dictionary candidate = (Dictionary) item;
            // Intrinsics.areEqual tolerates null, so a null seller type matches only an entry
            // whose id is also null.
            if (Intrinsics.areEqual(candidate.getId(), sellerTypeId)) {
              sellerTypeEntry = candidate;
              break;
            }
          }
        }

        // Only country, phones, hours, seller type and the seller's name fields are passed; no
        // price, currency or term flags are given in this path.
        AdvertSellerState sellerInfo = new AdvertSellerState(
            countryEntry,
            sellerPhoneList,
            callFromHour,
            callTillHour,
            sellerTypeEntry,
            advert.seller != null ? advert.seller.legalNumber : null,
            advert.seller != null ? advert.seller.name : null,
            advert.seller != null ? advert.seller.name : null,
            advert.seller != null ? advert.seller.contactName : null,
            123072);
        // Starts from AnalyticsEvent.defaultAdvert() and puts in the advert's id and this seller
        // state, passing null for the other two values.
        advert2 = AdvertState.copy(AnalyticsEvent.defaultAdvert(), advert.id, null, null, sellerInfo, 6);
        return Observable.just(new ReviewsWithStats(advert2, AnalyticsEvent.fromPhotos(advert.photos)));
    }
  }

  @Override
  public final Object apply(Object obj) {
    // Both cases make the same call; mapAdvert reads the index again to pick its branch.
    switch (this.index) {
      case 0:
        return mapAdvert((Map) obj);
      default:
        return mapAdvert((Map) obj);
    }
  }
}
