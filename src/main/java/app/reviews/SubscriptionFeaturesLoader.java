/*
 * Runs two steps of loading subscription features, chosen by kind. Kind 0 takes an access token
 * and returns the features request from the subscriptions API, passed through the repository's
 * error transformer. Any other kind maps the returned Features into a list of FeatureEntity. The
 * mapping pulls an icon out of each feature's details, colours options by feature name, and
 * multiplies the base price by the length of the first period. It fills defaults wherever a part
 * of the response is absent.
 */
package app.reviews;

import app.adverts.data.SubscriptionsApiHolder;
import app.feature.entity.FeatureEntity;
import app.feature.entity.OptionEntity;
import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.AdvertOdometer;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.advert.premium.AdvertPremiumType;
import by.dorrinix.ab.repository.model.subscriptions.Feature;
import by.dorrinix.ab.repository.model.subscriptions.FeatureDetails;
import by.dorrinix.ab.repository.model.subscriptions.FeatureLimit;
import by.dorrinix.ab.repository.model.subscriptions.FeatureOptions;
import by.dorrinix.ab.repository.model.subscriptions.Features;
import by.dorrinix.ab.repository.model.subscriptions.Period;
import by.dorrinix.ab.repository.moshi.model.JsonPrice;

import collections.CollectionUtils;

import kotlin.jvm.internal.Intrinsics;

import functional.UnaryFunction;
import util.RxUtils;
import rx.RxErrorTransformer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SubscriptionFeaturesLoader implements UnaryFunction {
   /**
    * 0 selects the request step; any other value selects the mapping step.
    */
   public final int kind;
   public final SubscriptionFeaturesModel model;

   public SubscriptionFeaturesLoader(SubscriptionFeaturesModel model, int kind) {
      this.kind = kind;
      this.model = model;
   }

   @Override
   public Object apply(Object value) {
      int kind = this.kind;
      SubscriptionFeaturesModel model = this.model;
      switch (kind) {
         case 0: {
            String token = (String) value;
            Intrinsics.checkNotNullParameter(token, "it");
            SubscriptionsApiHolder repository = model.subscriptionsRepository;
            repository.getClass();
            // Builds the header value from the "Bearer %s" pattern, with the token as its one
            // argument.
            String authorization = RxUtils.format(new Object[]{token}, 1, "Bearer %s", "format(...)");
            return RxErrorTransformer.transformObservable(repository.subscriptionsApi.getFeatures(authorization, "ab"), repository.errorTransformer);
         }
         default: {
            Features features = (Features) value;
            Intrinsics.checkNotNullParameter(features, "it");
            // getClass() only throws NullPointerException if featuresMapper is null; the mapping
            // itself runs inline below.
            model.featuresMapper.getClass();
            Iterable featureList = (Iterable) features.getFeatures();
            // Used only as the initial capacity of result.
            int size = CollectionUtils.sizeOrDefault(featureList);
            ArrayList result = new ArrayList<>(size);
            for (Feature feature : (Iterable<Feature>) featureList) {
               ArrayList descriptions = new ArrayList<>();
               List details = feature.getDetails();
               String icon;
               if (details != null) {
                  // Works on a mutable copy so the icon detail can be removed without changing the
                  // feature's own list.
                  ArrayList remainingDetails = (ArrayList) CollectionsKt.toMutableList((Collection) details);
                  // Scans the original details for the first id equal to "img_icon"; the index
                  // found is valid in the copy because the copy keeps the same order.
                  Iterator iterator = feature.getDetails().iterator();
                  int iconIndex = 0;
                  // Looks for the detail that carries the icon.
                  while (true) {
                     if (!iterator.hasNext()) {
                        iconIndex = -1;
                        break;
                     }
                     if (Intrinsics.areEqual(((FeatureDetails) iterator.next()).getId(), "img_icon")) {
                        break;
                     }
                     iconIndex++;
                  }
                  // For details [A, img_icon, B], iconIndex is 1: the icon detail's title becomes
                  // icon, and descriptions get the titles of A and B. With no match, icon stays
                  // null and every title is kept.
                  icon = iconIndex != -1 ? ((FeatureDetails) remainingDetails.remove(iconIndex)).getTitle() : null;
                  int detailCount = CollectionUtils.sizeOrDefault(remainingDetails);
                  ArrayList detailTitles = new ArrayList<>(detailCount);
                  for (FeatureDetails detail : (ArrayList<FeatureDetails>) remainingDetails) {
                     String detailTitle = detail.getTitle();
                     // Null titles become empty strings, so descriptions holds no nulls.
                     if (detailTitle == null) {
                        detailTitle = "";
                     }
                     detailTitles.add(detailTitle);
                  }
                  descriptions.addAll(detailTitles);
               } else {
                  icon = null;
               }
               String type = AdvertPremiumType.AUTO_UP.getType();
               String name = feature.getName();
               // Options of the feature whose name matches the AUTO_UP type get the grey
               // background; all others get the blue one.
               int background = Intrinsics.areEqual(name, type) ? R.drawable.bg_grey_600 : R.drawable.bg_blue;
               FeatureOptions options = feature.getOptions();
               List items;
               ArrayList optionEntities;
               // optionEntities stays null, not empty, when the feature has no options or no item
               // list.
               if (options != null && (items = options.getItems()) != null) {
                  Iterable itemIterable = (Iterable) items;
                  int itemCount = CollectionUtils.sizeOrDefault(itemIterable);
                  optionEntities = new ArrayList<>(itemCount);
                  for (Dictionary dictionary : (Iterable<Dictionary>) itemIterable) {
                     String id = dictionary.getId();
                     String optionName = dictionary.getName();
                     if (optionName == null) {
                        optionName = "";
                     }
                     optionEntities.add(new OptionEntity(id, optionName, background));
                  }
               } else {
                  optionEntities = null;
               }
               JsonPrice basePrice = feature.getBasePrice();
               String priceValue;
               if (basePrice != null) {
                  priceValue = basePrice.getAmount();
               } else {
                  priceValue = null;
               }
               List periods = features.getPeriods();
               Period period;
               AdvertOdometer periodLength;
               int amount;
               // Uses the amount of the first period only; a missing list, an empty list, a null
               // first element or a null length gives 1.
               if (periods != null && !periods.isEmpty() && (period = (Period) periods.get(0)) != null && (periodLength = period.getPeriod()) != null) {
                  amount = periodLength.amount;
               } else {
                  amount = 1;
               }
               Integer multiplier = amount;
               String price;
               formatPrice: {
                  invalidPrice: {
                     // This parse only validates: a NumberFormatException, including the one for
                     // an empty string, jumps past the formatting to "0,00".
                     if (priceValue != null) {
                        try {
                           String normalized = StringsKt.replace(priceValue, ',', '.', false);
                           Float.parseFloat(new kotlin.text.Regex("\\s").replace(normalized, ""));
                        } catch (NumberFormatException e) {
                           break invalidPrice;
                        }
                     }
                     // Null or empty amounts also end at "0,00".
                     if (priceValue != null && priceValue.length() != 0) {
                        String normalized = StringsKt.replace(priceValue, ',', '.', false);
                        // Commas become dots and whitespace is removed before parsing, so "1
                        // 200,5" with a period amount of 3 gives 1200.5 times 3, which is 3601.5.
                        float total = Float.parseFloat(new kotlin.text.Regex("\\s").replace(normalized, ""))
                                * (multiplier != null ? multiplier.intValue() : 0);
                        // Formats to two decimals and turns the dot back into a comma, so 3601.5
                        // becomes "3601,50".
                        price = StringsKt.replace(RxUtils.format(new Object[]{total}, 1, "%.2f", "format(...)"), '.', ',', false);
                        break formatPrice;
                     }
                  }
                  price = "0,00";
               }
               long featureId = feature.getId();
               if (name == null) {
                  name = "";
               }
               String title = feature.getTitle();
               if (title == null) {
                  title = "";
               }
               Period idPeriod;
               Long periodId;
               long periodIdValue;
               // The period id comes from the same first period and defaults to 1 when absent.
               if (periods != null && !periods.isEmpty() && (idPeriod = (Period) periods.get(0)) != null && (periodId = idPeriod.getId()) != null) {
                  periodIdValue = periodId;
               } else {
                  periodIdValue = 1L;
               }
               Period amountPeriod;
               AdvertOdometer amountLength;
               int periodAmount;
               // Recomputes the same first-period amount used as the multiplier above, with the
               // same default of 1.
               if (periods != null && !periods.isEmpty() && (amountPeriod = (Period) periods.get(0)) != null && (amountLength = amountPeriod.getPeriod()) != null) {
                  periodAmount = amountLength.amount;
               } else {
                  periodAmount = 1;
               }
               FeatureLimit maxLimit;
               Integer maxCount;
               // maxCount stays null when there is no limit, while minCount below defaults to 0.
               if (options != null && (maxLimit = options.getLimit()) != null) {
                  maxCount = maxLimit.getMax();
               } else {
                  maxCount = null;
               }
               FeatureLimit minLimit;
               Integer minValue;
               int minCount;
               if (options != null && (minLimit = options.getLimit()) != null && (minValue = minLimit.getMin()) != null) {
                  minCount = minValue;
               } else {
                  minCount = 0;
               }
               result.add(new FeatureEntity(featureId, name, title, icon, descriptions, periodIdValue, periodAmount, price, optionEntities, null, maxCount, minCount));
            }
            // The result holds one entity per feature, in input order.
            return result;
         }
      }
   }
}
