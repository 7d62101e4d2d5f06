/*
 * Turns repository advert models into the entity tree the UI shows: toOwnAdvertItem handles the
 * full AdvertDetails of one advert, and toAdvertItem and toAdvertItems handle the lighter Advert
 * used in lists. Raw specification codes are resolved to display names through a dictionaries map
 * keyed by "transmission", "body_type", "drivetrain", "engine_type", "color" and
 * "premium_stickers". Both mappers share the helpers engineDescription, specificationsSummary,
 * equipmentCountLabel and premiumStickerLabels. Labels come from the Android string resources
 * through the held Context. Only the own-advert path uses the account model and builds leasing
 * offers. withBookmarkState rebuilds an already mapped list with one advert's bookmark flags
 * changed.
 */
package advert.summary;

import android.content.Context;
import android.text.TextUtils;

import advert.AdvertDetails;
import advert.AdvertPriceAmount;
import advert.AdvertsOptionCar;

import by.dorrinix.advert.R;
import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.repository.model.Advert;
import by.dorrinix.ab.repository.model.AdvertSpecifications;
import by.dorrinix.ab.repository.model.AdvertTerms;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.advert.equipment.EquipmentGroup;
import by.dorrinix.ab.repository.model.advert.equipment.EquipmentList;
import by.dorrinix.ab.repository.model.advert.leasing.Leasing;
import by.dorrinix.ab.repository.model.advert.leasing.LeasingPrice;
import by.dorrinix.ab.repository.model.advert.leasing.Leasings;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import by.dorrinix.abtest.util.DateUtils;
import by.dorrinix.authentication.core.entity.User;

import util.ListUtils;

import lookup.DictionaryLookup;

import helpers.AdvertFormat;

import app.advert.entity.AdvertAnalyticEntity;
import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertShortEntity;
import app.advert.entity.AdvertUpEntity;
import app.advert.entity.AdvertUserEntity;
import app.advert.entity.AdvertUserPromotionEntity;

import equipment.EquipmentGroupList;
import equipment.EquipmentItem;

import format.NumberFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import app.leasing.LeasingEntity;

import app.util.PluralFormatter;

import app.advert.AdvertTiming;

import app.util.FontLoadCallback;
import format.FormatHelpers;

/**
 * Holds only two final references set in the constructor, so one instance can map any number of
 * adverts, one after another.
 */
public class AdvertSummaryMapper {

    /**
     * Source of every localized label; specificationsSummary checks it for null before most
     * lookups, while the other mapping methods call it directly.
     */
    public final Context context;
    /**
     * Consulted only by toOwnAdvertItem, to tell whether the logged-in user wrote the advert.
     */
    public final AccountModel accountModel;

    public AdvertSummaryMapper(Context context, AccountModel accountModel) {
        this.context = context;
        this.accountModel = accountModel;
    }

    /**
     * Builds the complete entity for a single advert, including ownership, closing details,
     * analytics and a leasing offer; userId is compared with the author id, and leasing is built
     * only when they differ, so a null userId and a missing author count as the same person and
     * get no leasing.
     */
    public final AdvertEntity toOwnAdvertItem(AdvertDetails advert, Map<String, List<Dictionary>> dictionaries, Long userId) {
        String summaryTitle = advert.title;
        AdvertSpecifications sps = advert.specification;

        // A new car yields the "new car" label instead of a distance; otherwise the odometer unit
        // picks the mile or kilometre mask.
        String odometer = odometerText(sps);
        // Joins the odometer text and the build year through one mask resource, so the card shows
        // both in a single line.
        String measurements = context.getString(R.string.mask_adverts_option_measurement, odometer != null ? odometer : null, String.valueOf(sps != null ? Integer.valueOf(sps.year) : null));
        String capacity = engineDescription(sps, dictionaries);
        // Each dictionary lookup runs twice, once to test for a match and once to read its name;
        // requireNonNull only restates that the second call finds the same entry.
        String transmission = DictionaryLookup.find(sps != null ? sps.transmission : null, dictionaries != null ? dictionaries.get("transmission") : null) != null ? Objects.requireNonNull(DictionaryLookup.find(sps != null ? sps.transmission : null, dictionaries != null ? dictionaries.get("transmission") : null)).getName() : null;
        String bodyType = DictionaryLookup.find(sps != null ? sps.body : null, dictionaries != null ? dictionaries.get("body_type") : null) != null ? Objects.requireNonNull(DictionaryLookup.find(sps != null ? sps.body : null, dictionaries != null ? dictionaries.get("body_type") : null)).getName() : null;
        String power = sps != null ? (sps.engine != null ? AdvertFormat.formatPower(context, sps.engine.power) : null) : null;
        String torque = sps != null ? (sps.engine != null ? AdvertFormat.formatTorque(context, sps.engine.torque) : null) : null;
        // Power and torque share one mask when both exist; with only one, that value stands alone,
        // and with neither the field stays null.
        String powerAndTorque = null;
        if (power != null && torque != null) {
            powerAndTorque = context.getString(R.string.label_advert_power_torque_mask, power, torque);
        } else if (power != null) {
            powerAndTorque = power;
        } else if (torque != null) {
            powerAndTorque = torque;
        }
        String driveTrain = DictionaryLookup.find(sps != null ? sps.drive : null, dictionaries != null ? dictionaries.get("drivetrain") : null) != null ? Objects.requireNonNull(DictionaryLookup.find(sps != null ? sps.drive : null, dictionaries != null ? dictionaries.get("drivetrain") : null)).getName() : null;
        // An advert with no closing time counts as open.
        boolean isOpened = advert.closingTime == null;

        // Today's view count is null when the stats or the views block is missing; creation and
        // modification times pass through as they are.
        AdvertTiming timings = new AdvertTiming(advert.stats != null && advert.stats.views != null ? advert.stats.views.today : null, advert.creationTime, advert.modificationTime);

        // Wraps the advert's manufacturer, model and generation into a one-generation car option;
        // a missing id becomes an empty string so the constructors get a non-null id, while the
        // names may still be null.
        AdvertsOptionCar option = new AdvertsOptionCar(
                null,
                new Dictionary(advert.manufacturer != null && advert.manufacturer.id != null ? advert.manufacturer.id : "", advert.manufacturer != null ? advert.manufacturer.name : null, null),
                new ModelDetails(advert.model != null && advert.model.getId() != null ? advert.model.getId() : "", advert.model != null ? advert.model.getName() : null, null, null, null, null, null),
                ListUtils.singletonList(
                        new Generation(advert.generation != null && advert.generation.getId() != null ? advert.generation.getId() : "",
                                advert.generation != null ? advert.generation.getName() : null,
                                null,
                                null,
                                null,
                                null)
                ),
                1
        );

        // For own adverts only the VIN itself marks the advert as having one
        boolean hasVin = false;
        // An empty VIN string counts the same as no VIN.
        if (sps != null && sps.vin != null && !sps.vin.isEmpty()) {
            hasVin = true;
        }

        // Unlike the list mapper, this passes the description and reuses the already resolved
        // engine, transmission, body and drivetrain texts, each run through
        // AdvertFormat.formatText.
        AdvertShortEntity shortAdvert = new AdvertShortEntity(
                advert.id,
                summaryTitle,
                advert.description,
                specificationsSummary(sps, advert.terms, dictionaries),
                measurements,
                advert.location,
                advert.premium != null ? advert.premium.type : null,
                premiumStickerLabels(advert.premium != null ? advert.premium.stickers : null, dictionaries),
                advert.premium != null,
                advert.terms != null && advert.terms.availableExchange,
                advert.terms != null && advert.terms.includeVat,
                advert.photos,
                advert.prices,
                capacity,
                transmission != null ? AdvertFormat.formatText(transmission) : null,
                bodyType != null ? AdvertFormat.formatText(bodyType) : null,
                powerAndTorque,
                driveTrain != null ? AdvertFormat.formatText(driveTrain) : null,
                equipmentCountLabel(advert.equipmentModel),
                advert.equipmentModel,
                isOpened,
                hasVin,
                sps != null ? sps.vin : null,
                advert.seller != null ? advert.seller.phones : null,
                sps != null ? sps.color : null,
                advert.seller,
                sps != null ? sps.manualControl : null,
                advert.url
        );

        // A missing up time is replaced by the current time, and a null bookmark flag reads as not
        // bookmarked.
        AdvertUpEntity dateInfo = new AdvertUpEntity(advert.upTime == null ? new Date() : advert.upTime,
                advert.closingTime,
                advert.isBookmarked != null && advert.isBookmarked,
                advert.upTimeout,
                false
        );

        // Ownership is checked only for a logged-in account; when logged in, a null current user
        // and a missing author compare equal, so that case also yields true.
        boolean isYourAdvert = false;
        if (accountModel.isLoggedIn()) {
            User user = accountModel.currentUser();
            isYourAdvert = Objects.equals(user != null ? Long.valueOf(user.id) : null,
                    advert.author != null ? Long.valueOf(advert.author.id) : null);
        }

        // The closing reason is split at the first "https:": the text before it becomes the reason
        // and the rest, up to the end, becomes the link; "Sold https:abc" gives "Sold " and
        // "https:abc", and a reason with no "https:" is kept whole with a null link.
        String closedReasonText = null;
        int index = 0;
        String closedReasonLink = null;
        if (advert.closingReason != null){
            index = Objects.requireNonNull(advert.closingReason).indexOf("https:");
            closedReasonText = Objects.requireNonNull(advert.closingReason).substring(0, index  == -1 ? advert.closingReason.length() : index);
            if (index > -1) {
                closedReasonLink = advert.closingReason.substring(index, advert.closingReason.length());
            }
        }

        // Date and time stay null for an advert that is still open.
        String closedDate = null;
        String closedTime = null;
        if (advert.closingTime != null){
            closedDate = DateUtils.dateFormat.format(advert.closingTime);
            closedTime = DateUtils.timeFormat.format(advert.closingTime);
        }

        // Built even when the advert is open, in which case both date and time arguments to the
        // mask are null.
        String ownAdvertClosedReason = context.getString(R.string.user_advert_closed_reason_date, closedDate, closedTime);

        AdvertUserEntity userAdvert;
        // upTimeout is read as seconds: it is multiplied by 1000 and added to the current
        // millisecond time, so 3600 gives a deadline one hour from now; a zero timeout counts only
        // for a premium advert, and in every other case the deadline is null.
        if (advert.upTimeout != null && (advert.upTimeout > 0 || advert.upTimeout == 0 && advert.premium != null)) {
            userAdvert = new AdvertUserEntity(isYourAdvert, new Date(DateUtils.now().getTime() + advert.upTimeout * 1000), advert.permissions, closedReasonText, closedReasonLink, ownAdvertClosedReason );
        } else {
            userAdvert = new AdvertUserEntity(isYourAdvert, null, advert.permissions, closedReasonText, closedReasonLink, ownAdvertClosedReason);
        }

        // createEmptyState returns null, so no promotion block is attached.
        AdvertUserPromotionEntity promotion = createEmptyState();

        // The region key joins country, region and city ids with underscores, and Java string
        // concatenation writes a missing part as "null", so country 1 and city 5 with no region
        // give "1_null_5"; the USD price becomes units and subunits joined by a comma, for example
        // 12500 and 50 give "12500,50".
        AdvertAnalyticEntity analytic = new AdvertAnalyticEntity(
                advert.id,
                (advert.location != null && advert.location.country != null ? advert.location.country.id : null) + "_" + (advert.location != null && advert.location.region != null ? advert.location.region.id : null) + "_" + (advert.location != null && advert.location.city != null ? advert.location.city.id : null),
                sps != null ? sps.state : null,
                advert.prices != null && advert.prices.prices != null && advert.prices.prices.get("USD") != null && advert.prices.prices.get("USD").amount != null ? advert.prices.prices.get("USD").amount.units + "," + advert.prices.prices.get("USD").amount.subunits : null,
                advert.prices != null && advert.prices.prices != null && advert.prices.prices.get("USD") != null ? advert.prices.prices.get("USD").getCurrency() : null,
                advert.manufacturer != null ? advert.manufacturer.id : null,
                advert.author != null ? advert.author.id : null,
                advert.seller != null ? advert.seller.type : null
        );

        // The title becomes the trigger text of an exclusive leasing offer.
        String trigger = advert.title;
        LeasingEntity leasing = null;

        Leasings leasings = advert.leasings;

        // Leasing is offered only to viewers who are not the author.
        if (!Objects.equals(advert.author != null ? Long.valueOf(advert.author.id) : null, userId)) {
            Leasing commonLeasing = null;
            Leasing exclusiveLeasing = null;
            if (leasings != null) {
                if (leasings.getCommonLeasings() != null) {
                    // findTargetElement removes entries from the list it draws from, so it gets a
                    // fresh copy and the advert's own leasing lists stay unchanged.
                    commonLeasing = findTargetElement(new ArrayList<>(leasings.getCommonLeasings()), leasings.getCommonLeasings());
                }

                if (leasings.getExclusiveLeasings() != null) {
                    exclusiveLeasing = findTargetElement(new ArrayList<>(leasings.getExclusiveLeasings()), leasings.getExclusiveLeasings());
                }
            }

            // An exclusive offer wins over a common one; the common one is used only when no
            // exclusive offer with a link was found.
            if (exclusiveLeasing != null) {
                String iconURL = exclusiveLeasing.getInfo() != null ? exclusiveLeasing.getInfo().getImage() : null;
                String name = exclusiveLeasing.getCompany();
                String vat = exclusiveLeasing.getInfo() != null ? exclusiveLeasing.getInfo().getUnp() : null;
                String advantage = exclusiveLeasing.getInfo() != null ? exclusiveLeasing.getInfo().getMessage() : null;
                // A missing monthly amount is parsed as an empty string, and a missing currency
                // defaults to "BYN".
                AdvertPriceAmount price = money.MoneyKt.parseMoney(
                        exclusiveLeasing.getPayment() != null && exclusiveLeasing.getPayment().getMonthly() != null && exclusiveLeasing.getPayment().getMonthly().getAmount() != null ? exclusiveLeasing.getPayment().getMonthly().getAmount() : "",
                        exclusiveLeasing.getPayment() != null && exclusiveLeasing.getPayment().getMonthly() != null && exclusiveLeasing.getPayment().getMonthly().getCurrency() != null ? exclusiveLeasing.getPayment().getMonthly().getCurrency() : "BYN"
                );
                // The monthly payment is rounded to whole units for its currency before
                // formatting, so only the units are shown.
                AdvertPriceAmount priceByn = FontLoadCallback.roundToWhole(price, exclusiveLeasing.getPayment() != null && exclusiveLeasing.getPayment().getMonthly() != null && exclusiveLeasing.getPayment().getMonthly().getCurrency() != null ? exclusiveLeasing.getPayment().getMonthly().getCurrency() : "BYN");
                String priceFormatted = NumberFormatter.formatLong(priceByn.units);
                LeasingPrice advancePrice = exclusiveLeasing.getPayment() != null ? exclusiveLeasing.getPayment().getAdvance() : null;

                // The exclusive form carries the trigger, the formatted payment, the advance
                // payment, the tax number and the advantage message, but no link.
                leasing = new LeasingEntity(
                        true,
                        trigger,
                        iconURL,
                        priceFormatted,
                        null,
                        advancePrice,
                        name,
                        vat,
                        advantage,
                        null,
                        528
                );
            } else if (commonLeasing != null) {
                // The common form keeps the raw monthly LeasingPrice and the offer link, and has
                // no trigger, advance or tax number.
                String icon = commonLeasing.getInfo() != null ? commonLeasing.getInfo().getImage() : null;
                String name = commonLeasing.getCompany();
                String link = commonLeasing.getInfo() != null ? commonLeasing.getInfo().getLink() : null;
                LeasingPrice price = commonLeasing.getPayment() != null ? commonLeasing.getPayment().getMonthly() : null;

                leasing = new LeasingEntity(
                        null,
                        null,
                        icon,
                        null,
                        price,
                        null,
                        name,
                        null,
                        null,
                        link,
                        427
                );
            }
        }

        // Bundles every part; the slot after the promotion is left null.
        return new AdvertEntity(advert.id,
                shortAdvert,
                dateInfo,
                userAdvert,
                analytic,
                promotion,
                null,
                leasing,
                timings,
                option,
                false,
                0
        );
    }

    /**
     * Counts equipment items for the short label: an EquipmentList adds the size of its data and
     * any other item adds one, so a group with one plain item and a three-entry list counts four.
     */
    public final String equipmentCountLabel(EquipmentGroupList equipments) {
        int equipmentCount = 0;
        if (equipments != null && equipments.groups != null) {
            for (EquipmentGroup group : equipments.groups) {
                for (EquipmentItem item : group.getItems()) {
                    equipmentCount += item instanceof EquipmentList ? ((EquipmentList) item).getData().size() : 1;
                }
            }
        }

        // A count of zero, or no equipment at all, yields null; otherwise the count picks among
        // the one, two, five and zero plural resources.
        return equipmentCount > 0
                ? PluralFormatter.formatPlural(context,
                equipmentCount,
                R.string.label_equipment_count_short_advert_one,
                R.string.label_equipment_count_short_advert_two,
                R.string.label_equipment_count_short_advert_five,
                R.string.label_equipment_count_short_advert_zero,
                NumberFormatter.formatInteger(equipmentCount)
        ) : null;
    }

    /**
     * Chooses the odometer label for the own-advert card from the state and the odometer unit.
     */
    public final String odometerText(AdvertSpecifications specifications) {
        final boolean isNew = "new".equals(specifications != null ? specifications.state : null);
        String result;
        if (isNew) {
            result = context.getString(R.string.advert_new_car);
        } else if (!"km".equals(specifications != null && specifications.odometer != null ? specifications.odometer.unit : null)) {
            result = context.getString(R.string.label_advert_odometer_mile, NumberFormatter.formatInteger(specifications != null && specifications.odometer != null ? specifications.odometer.amount : null));
        } else {
            result = context.getString(R.string.label_advert_odometer, NumberFormatter.formatInteger(specifications != null && specifications.odometer != null ? specifications.odometer.amount : null));
        }
        return result;
    }

    /**
     * Returns the engine type name alone, the capacity alone, or the capacity and the name joined by the separator
     * string. It returns null when the type is not found in the dictionary and no capacity is set.
     */
    public final String engineDescription(AdvertSpecifications specifications, Map<String, List<Dictionary>> dictionaries) {
        // Resolves the engine type code against the "engine_type" dictionary; a missing code or
        // dictionary leaves the name null.
        final String rawEngineType = specifications != null && specifications.engine != null ? specifications.engine.type : null;
        final List<Dictionary> engineTypes = dictionaries != null ? dictionaries.get("engine_type") : null;
        final Dictionary engineType = DictionaryLookup.find(rawEngineType, engineTypes);

        // The name is run through AdvertFormat.formatText here, whereas specificationsSummary uses
        // it raw.
        final String engineDescription = null != engineType && engineType.getName() != null ? AdvertFormat.formatText(engineType.getName()) : null;

        final Double engineCapacity = specifications != null && specifications.engine != null ? specifications.engine.capacity : null;

        // A capacity of exactly 0.0 is treated the same as no capacity.
        if (null != engineCapacity && !specifications.engine.capacity.equals(0.0)) {
            String engineCapacityLine = context.getString(R.string.label_advert_engine_capacity, NumberFormatter.formatPrice(specifications.engine.capacity));
            if (engineDescription == null) {
                return engineCapacityLine;
            }
            return context.getString(R.string.short_advert_info_separator, engineCapacityLine, engineDescription);
        } else {
            return engineDescription;
        }
    }

    /**
     * Builds a comma-separated spec line in a fixed order: year, state or odometer, engine,
     * hybrid, gas, power and torque, transmission, drive, body, color, customs and warranty;
     * missing parts are skipped and the joined text is capitalized.
     */
    public final String specificationsSummary(AdvertSpecifications specifications, AdvertTerms terms, Map<String, List<Dictionary>> dictionaries) {
        final List<String> parameters = new ArrayList<>();

        // The year entry is added whenever the context exists, even without specifications.
        String buildYear = context != null ? context.getString(R.string.label_advert_year, String.valueOf(specifications != null ? specifications.year : null)) : null;

        if (buildYear != null) {
            parameters.add(buildYear);
        }
        // Formatted once, because both the emergency and the default odometer labels reuse it.
        final String distance = NumberFormatter.formatInteger(specifications != null && specifications.odometer != null ? specifications.odometer.amount : null);

        String odometerOrState = null;
        // A new car shows the "new" label without a distance, an emergency car gets its own mask
        // with the distance, and any other state gets the plain odometer mask.
        if ("new".equals(specifications != null ? specifications.state : null)) {
            if (context != null) {
                odometerOrState = context.getString(R.string.label_advert_odometer_new);
            }
        } else if ("emergency".equals(specifications != null ? specifications.state : null)) {
            if (context != null) {
                odometerOrState = context.getString(R.string.label_advert_odometer_emergency, distance);
            }
        } else {
            if (context != null) {
                odometerOrState = context.getString(R.string.label_advert_odometer, distance);
            }
        }

        if (odometerOrState != null) {
            parameters.add(odometerOrState);
        }

        final String rawEngineType = specifications != null && specifications.engine != null ? specifications.engine.type : null;
        final List<Dictionary> engineTypes = dictionaries != null ? dictionaries.get("engine_type") : null;
        final Dictionary engineType = DictionaryLookup.find(rawEngineType, engineTypes);

        // Here the engine name is kept raw, unlike in engineDescription.
        String engine = engineType != null ? engineType.getName() : null;

        final Double engineCapacity = specifications != null && specifications.engine != null ? specifications.engine.capacity : null;
        if (null != engineCapacity && !specifications.engine.capacity.equals(0.0)) {
            String capacity = NumberFormatter.formatPrice(specifications.engine.capacity);
            // With a non-zero capacity, the engine mask receives the name and the capacity, and
            // the name may be null.
            engine = context != null ? context.getString(R.string.label_advert_engine, engine, capacity) : null;
        }
        if (engine != null) {
            parameters.add(engine);
        }

        // Hybrid and gas are added only when their flags are TRUE, lowercased in the default
        // locale so they read as mid-sentence words.
        String aHybrid = specifications != null && specifications.engine != null && Boolean.TRUE.equals( specifications.engine.hybrid ) && context != null
                ? context.getString(R.string.label_advert_hybrid).toLowerCase(Locale.getDefault())
                : null;

        if (aHybrid != null) {
            parameters.add(aHybrid);
        }

        String gas = specifications != null && specifications.engine != null && Boolean.TRUE.equals( specifications.engine.gas ) && context != null
                ? context.getString(R.string.label_advert_gas).toLowerCase(Locale.getDefault())
                : null;

        if (gas != null) {
            parameters.add(gas);
        }

        String power = AdvertFormat.formatPower(context, specifications != null && specifications.engine != null ? specifications.engine.power : null);
        String torque = AdvertFormat.formatTorque(context, specifications != null && specifications.engine != null ? specifications.engine.torque : null);

        // Power and torque share one combined entry when both exist; otherwise each present value
        // is added on its own.
        if (power != null && torque != null) {
            parameters.add(context.getString(R.string.label_advert_power_torque_mask, power, torque));
        } else {
            if (power != null) {
                parameters.add(power);
            }

            if (torque != null) {
                parameters.add(torque);
            }
        }

        final String rawTransmission = specifications != null ? specifications.transmission : null;

        String transmission = null;
        // "automatic" and "mechanical" map to fixed resources, and any other code falls back to
        // the "transmission" dictionary.
        if ("automatic".equals(rawTransmission)) {
            if (context != null) {
                transmission = context.getString(R.string.label_advert_transmission_automatic);
            }
        } else if ("mechanical".equals(rawTransmission)) {
            if (context != null) {
                transmission = context.getString(R.string.label_advert_transmission_mechanical);
            }
        } else {
            final List<Dictionary> transmissions = dictionaries != null ? dictionaries.get("transmission") : null;
            final Dictionary transmissionModel = DictionaryLookup.find(rawTransmission, transmissions);
            if (transmissionModel != null) {
                transmission = transmissionModel.getName();
            }
        }

        if (transmission != null) {
            parameters.add(transmission);
        }

        final String rawDrivetrain = specifications != null ? specifications.drive : null;

        String drivetrain = null;
        // The drive entry is wrapped in the drive label only when the drivetrain code matches a
        // dictionary entry.
        if (context != null && DictionaryLookup.find(rawDrivetrain, dictionaries != null ? dictionaries.get("drivetrain") : null) != null) {
            drivetrain = context.getString(R.string.label_advert_drive,
                    DictionaryLookup.find(rawDrivetrain, dictionaries != null ? dictionaries.get("drivetrain") : null) != null
                            ? Objects.requireNonNull(DictionaryLookup.find(rawDrivetrain, dictionaries != null ? dictionaries.get("drivetrain") : null)).getName()
                            : null
            );
        }
        if (drivetrain != null) {
            parameters.add(drivetrain);
        }

        // The body name is added as the dictionary spells it, with no extra formatting.
        final String bodyType = DictionaryLookup.find(
                specifications != null ? specifications.body : null,
                dictionaries != null ? dictionaries.get("body_type") : null) != null
                ? Objects.requireNonNull(DictionaryLookup.find(
                        specifications != null ? specifications.body : null,
                        dictionaries != null ? dictionaries.get("body_type") : null)).getName()
                : null;
        if (bodyType != null) {
            parameters.add(bodyType);
        }

        // The color "other" is left out of the summary.
        if (!"other".equals(specifications != null ? specifications.color : null)) {
            String color =
                    DictionaryLookup.find(specifications != null ? specifications.color : null, dictionaries != null ? dictionaries.get("color") : null) != null
                    ? Objects.requireNonNull(DictionaryLookup.find(specifications != null ? specifications.color : null, dictionaries != null ? dictionaries.get("color") : null)).getName()
                    : null;
            if (color != null) {
                parameters.add(color);
            }
        }

        String customClearance = null;
        // One of the two customs labels is added whenever the context exists; missing terms count
        // as not cleared.
        if (terms != null && terms.hasCustomsClearance && context != null) {
            customClearance = context.getString(R.string.label_advert_customs_clearance_available);
        } else if (context != null) {
            customClearance = context.getString(R.string.label_advert_customs_clearance_not_available);
        }

        if (customClearance != null) {
            parameters.add(customClearance);
        }

        // Warranty appears only when the flag is TRUE, lowercased to fit inside the list.
        if (specifications != null && Boolean.TRUE.equals(specifications.warranty)) {
            String warrantyString = context.getString(R.string.advert_warranty);
            warrantyString = warrantyString.toLowerCase(Locale.getDefault());

            parameters.add(warrantyString);
        }

        // Only the joined line is capitalized, so just its first entry is affected.
        return FormatHelpers.capitalize(TextUtils.join(", ", parameters));
    }

    /**
     * Returns a new list in which each advert whose id matches gets a copy with the new bookmark
     * and in-progress flags on its up entity; every other advert is the same instance, and a
     * matched advert with no up entity gets a null one.
     */
    public static ArrayList<AdvertEntity> withBookmarkState(
            ArrayList<AdvertEntity> adverts,
            String bookmarkedAdvertId,
            boolean isBookmarked,
            boolean isBookmarkInProgress
    ) {
        ArrayList<AdvertEntity> result = new ArrayList<>();
        for (AdvertEntity advert : adverts) {
            result.add(
                    Objects.equals(advert.id, bookmarkedAdvertId)
                            ? AdvertEntity.copy(
                            advert,
                            null,
                            advert.upEntity != null
                                    ? AdvertUpEntity.copy(advert.upEntity, isBookmarked, isBookmarkInProgress, 11)
                                    : null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            0,
                            4091
                    )
                            : advert);
        }
        return result;
    }

    // Picks a random leasing offer that has a link, discarding the ones without it
    private Leasing findTargetElement(ArrayList<Leasing> data, List<Leasing> element) {
        // A new Random is made on each call, so the pick differs from call to call.
        Random rand = new Random();
        // element only guards against an empty source; the draws and removals act on data, which
        // shrinks by one on each miss, so the loop ends after at most its size; null is returned
        // when no entry has a link.
        if (element != null && !element.isEmpty()) {
            while (data.size() > 0) {
                Leasing arrayElement = data.get(rand.nextInt(data.size()));
                if (arrayElement != null
                        && (arrayElement.getInfo() != null && arrayElement.getInfo().getLink() != null)
                ) {
                    return arrayElement;
                }
                data.remove(arrayElement);
            }
        }
        return null;
    }

    /**
     * Maps sticker ids to names through linear search of the "premium_stickers" dictionary,
     * keeping the input order; ids with no match or no name are dropped, duplicate ids repeat
     * their name, and the result is empty rather than null.
     */
    public static ArrayList<String> premiumStickerLabels(List<String> ids, Map<String, List<Dictionary>> dictionaries) {
        ArrayList<String> result = new ArrayList<>();
        if (ids != null) {
            for (String premiumId : ids) {
                String decoded = null;
                List<Dictionary> stickers = dictionaries != null ? dictionaries.get("premium_stickers") : null;
                if (stickers != null) {
                    Dictionary sticker = null;
                    for (Dictionary candidate : stickers) {
                        if (Objects.equals(candidate.getId(), premiumId)) {
                            sticker = candidate;
                            break;
                        }
                    }
                    if (sticker != null) {
                        decoded = sticker.getName();
                    }
                }
                if (decoded != null) {
                    result.add(decoded);
                }
            }
        }
        return result;
    }

    /**
     * Passes the up time and the bookmark flag through unchanged, unlike toOwnAdvertItem, which
     * fills a missing up time with the current time.
     */
    public AdvertUpEntity buildDateInfo(Advert advert) {
        return new AdvertUpEntity(advert.upTime, advert.closingTime, advert.isBookmarked, advert.upTimeout, false);
    }

    /**
     * List items carry no user status block.
     */
    public AdvertUserEntity buildStatusInfo(Advert advert) {
        return null;
    }

    /**
     * Supplies the promotion slot for both mappers, which stays null.
     */
    public AdvertUserPromotionEntity createEmptyState() {
        return null;
    }

    /**
     * Builds the lighter list-card entity: no description, no names in the car option, no timings
     * and no leasing.
     */
    public final AdvertEntity toAdvertItem(Advert advert, Map<String, List<Dictionary>> dictionaries) {
        final String title = advert.title;
        final AdvertSpecifications specifications = advert.specification;
        final Context context = this.context;

        final boolean isNew = "new".equals(specifications != null ? specifications.state : null);
        // Unlike odometerText, this always uses the kilometre mask for a used car, whatever the
        // odometer unit.
        String odometer = isNew
                ? context.getString(R.string.advert_new_car)
                : context.getString(R.string.label_advert_odometer,
                    NumberFormatter.formatInteger(specifications != null && specifications.odometer != null ? specifications.odometer.amount : null));
        // With no specifications, the year argument is null.
        String measurements = context.getString(R.string.mask_adverts_option_measurement, odometer, specifications != null ? String.valueOf(specifications.year) : null);

        final String engine = engineDescription(specifications, dictionaries);

        final String transmission = DictionaryLookup.find(
                specifications != null ? specifications.transmission : null,
                dictionaries != null ? dictionaries.get("transmission") : null) != null
                ? DictionaryLookup.find(
                        specifications != null ? specifications.transmission : null,
                        dictionaries != null ? dictionaries.get("transmission") : null).getName()
                : null;

        final String bodyType = DictionaryLookup.find(
                specifications != null ? specifications.body : null,
                dictionaries != null ? dictionaries.get("body_type") : null) != null
                ? DictionaryLookup.find(
                        specifications != null ? specifications.body : null,
                        dictionaries != null ? dictionaries.get("body_type") : null).getName()
                : null;

        String power = specifications != null && specifications.engine != null
                ? AdvertFormat.formatPower(context, specifications.engine.power)
                : null;

        String torque = specifications != null && specifications.engine != null
                ? AdvertFormat.formatTorque(context, specifications.engine.torque)
                : null;

        String powerAndTorque = null;
        if (power != null && torque != null) {
            powerAndTorque = context.getString(R.string.label_advert_power_torque_mask, power, torque);
        } else if (power != null) {
            powerAndTorque = power;
        } else if (torque != null) {
            powerAndTorque = torque;
        }

        final String driveTrain = DictionaryLookup.find(specifications != null ? specifications.drive : null, dictionaries != null ? dictionaries.get("drivetrain") : null) != null ? Objects.requireNonNull(DictionaryLookup.find(specifications != null ? specifications.drive : null, dictionaries != null ? dictionaries.get("drivetrain") : null)).getName() : null;
        final boolean isOpen = advert.closingTime == null;

        // A VIN counts when the hasVin flag is TRUE or when a non-empty VIN string is present.
        boolean hasVin = false;
        if (specifications != null && Boolean.TRUE.equals(specifications.hasVin)) {
            hasVin = true;
        } else if (specifications != null && specifications.vin != null && !specifications.vin.isEmpty()) {
            hasVin = true;
        }

        // Only ids are kept in the car option; every name is null.
        AdvertsOptionCar option = new AdvertsOptionCar(
                null,
                new Dictionary(advert.manufacturer != null && advert.manufacturer.id != null ? advert.manufacturer.id : "", null, null),
                new ModelDetails(advert.model != null && advert.model.getId() != null ? advert.model.getId() : "", null, null, null, null, null, null),
                ListUtils.singletonList(
                        new Generation(advert.generation != null && advert.generation.getId() != null ? advert.generation.getId() : "", null, null, null, null, null)
                ),
                1
        );

        AdvertShortEntity advertShort = new AdvertShortEntity(
                advert.id,
                title,
                null,
                specificationsSummary(specifications, advert.terms, dictionaries),
                measurements,
                advert.location,
                advert.premium != null ? advert.premium.type : null,
                premiumStickerLabels(advert.premium != null ? advert.premium.stickers : null, dictionaries),
                advert.premium != null,
                advert.terms != null && advert.terms.availableExchange,
                advert.terms != null && advert.terms.includeVat,
                advert.photos,
                advert.prices,
                engine,
                transmission != null ? AdvertFormat.formatText(transmission) : null,
                bodyType != null ? AdvertFormat.formatText(bodyType) : null,
                powerAndTorque,
                driveTrain != null ? AdvertFormat.formatText(driveTrain) : null,
                equipmentCountLabel(advert.equipmentModel),
                advert.equipmentModel,
                isOpen,
                hasVin,
                specifications != null ? specifications.vin : null,
                advert.seller != null ? advert.seller.phones : null,
                specifications != null ? specifications.color : null,
                advert.seller,
                specifications != null ? specifications.manualControl : null,
                advert.url
        );

        // The status block comes from buildStatusInfo and the promotion from createEmptyState, and
        // the leasing and timing slots are null.
        return new AdvertEntity(
                advert.id,
                advertShort,
                buildDateInfo(advert),
                buildStatusInfo(advert),
                new AdvertAnalyticEntity(
                        advert.id,
                        (advert.location != null && advert.location.country != null ? advert.location.country.id : null) + "_" + (advert.location != null && advert.location.region != null ? advert.location.region.id : null) + "_" + (advert.location != null && advert.location.city != null ? advert.location.city.id : null),
                        specifications != null ? specifications.state : null,
                        advert.prices != null && advert.prices.prices != null && advert.prices.prices.get("USD") != null && advert.prices.prices.get("USD").amount != null ? advert.prices.prices.get("USD").amount.units + "," + advert.prices.prices.get("USD").amount.subunits : null,
                        advert.prices != null && advert.prices.prices != null && advert.prices.prices.get("USD") != null ? advert.prices.prices.get("USD").getCurrency() : null,
                        advert.manufacturer != null ? advert.manufacturer.id : null,
                        advert.author != null ? advert.author.id : null,
                        advert.seller != null ? advert.seller.type : null
                ),
                createEmptyState(),
                null,
                null, null,
                option,
                false,
                0
        );
    }

    /**
     * Maps each advert with toAdvertItem against the same dictionaries, keeping the input order;
     * adverts itself must not be null.
     */
    public final ArrayList<AdvertEntity> toAdvertItems(List<Advert> adverts, Map<String, List<Dictionary>> dictionaries) {
        ArrayList<AdvertEntity> result = new ArrayList<>();
        for(Advert advert : adverts){
            result.add(toAdvertItem(advert, dictionaries));
        }
        return result;
    }
}
