/*
 * Maps advert models to AdvertEntity list items through the context's user-advert mapper and the
 * parameters map given at construction. apply picks the path by kind. Kinds 0, 3 and 5 treat the
 * input as a repository Advert and use mapAdvert. Kind 4 expects a pair and maps its second value.
 * Every other kind treats the input as AdvertDetails and uses mapAdvertItem, which also passes the
 * signed-in user's id. A ReviewsWithStats input is unwrapped to its first value for every kind
 * except 4.
 */
package app.reviews;

import advert.AdvertDetails;
import advert.summary.AdvertSummaryMapper;
import app.advert.entity.AdvertEntity;
import app.adverts.data.TutorialPreferences;
import by.dorrinix.ab.repository.model.Advert;
import by.dorrinix.authentication.core.entity.User;
import kotlin.jvm.internal.Intrinsics;
import common.ReviewsWithStats;
import functional.UnaryFunction;

import java.util.Map;

public final class AdvertMappingFunction implements UnaryFunction {
   public AdvertMappingFunction(AdvertsContext context, Map map, int kind){
      this.kind = kind;
      this.context = context;
      this.parameters = map;
   }

   /**
    * Whatever the kind, the advert and the stored parameters map go to toAdvertItem. A null advert
    * fails the check before the mapper is reached.
    */
   public final AdvertEntity mapAdvert(Advert advert) {
      int kind = this.kind;
      Map parameters = this.parameters;
      AdvertsContext context = this.context;
      switch (kind) {
         case 3:
            Intrinsics.checkNotNullParameter(advert, "it");
            AdvertSummaryMapper userAdvertMapper3 = context.userAdvertsMapping;

            context.tutorialsRepository.preferences.getBoolean("KEY_USER_ADVERT_PROMOTION_TUTORIAL", false);
            return userAdvertMapper3.toAdvertItem(advert, parameters);
         case 5:
            Intrinsics.checkNotNullParameter(advert, "it");
            AdvertSummaryMapper userAdvertMapper5 = context.userAdvertsMapping;
            TutorialPreferences tutorialsRepository5 = context.tutorialsRepository;

            tutorialsRepository5.preferences.getBoolean("KEY_USER_ADVERT_PROMOTION_TUTORIAL", false);
            return userAdvertMapper5.toAdvertItem(advert, parameters);
         case 0:
         case 4:
         default:
            Intrinsics.checkNotNullParameter(advert, "it");
            AdvertSummaryMapper userAdvertMapper = context.userAdvertsMapping;

            TutorialPreferences tutorialsRepository = context.tutorialsRepository;
            tutorialsRepository.preferences.getBoolean("KEY_USER_ADVERT_PROMOTION_TUTORIAL", false);

            return userAdvertMapper.toAdvertItem(advert, parameters);
      }
   }

   /**
    * Every branch passes the current user's id as the last argument of toOwnAdvertItem, or null
    * when currentUser() returns nobody. The mapper therefore gets the viewer's identity alongside
    * the details and the parameters map.
    */
   public final AdvertEntity mapAdvertItem(AdvertDetails advertDetails) {
      int kind = this.kind;
      Map parameters = this.parameters;
      User user = null;
      AdvertsContext context = this.context;
      switch (kind) {
         case 1:
            Intrinsics.checkNotNullParameter(advertDetails, "it");
            AdvertSummaryMapper mapper = context.userAdvertsMapping;
            user = context.accountModel.currentUser();
            Long l = (user != null) ? user.id : null;
            return mapper.toOwnAdvertItem(advertDetails, parameters, l);
         case 2:
            Intrinsics.checkNotNullParameter(advertDetails, "it");
            AdvertSummaryMapper mapper2 = context.userAdvertsMapping;
            user = context.accountModel.currentUser();
            l = (user != null) ? user.id : null;
            return mapper2.toOwnAdvertItem(advertDetails, parameters, l);
         case 4:
            Intrinsics.checkNotNullParameter(advertDetails, "it");
            AdvertSummaryMapper mapper4 = context.userAdvertsMapping;
            User user2 = context.accountModel.currentUser();
            Long l2 = (user2 != null) ? user2.id : null;
            return mapper4.toOwnAdvertItem(advertDetails, parameters, l2);
         case 0:
         case 3:
         case 5:
         default:
            Intrinsics.checkNotNullParameter(advertDetails, "it");
            AdvertSummaryMapper mapper3 = context.userAdvertsMapping;
            user = context.accountModel.currentUser();
            Long l3 = (user != null) ? user.id : null;

            return mapper3.toOwnAdvertItem(advertDetails, parameters, l3);
      }
   }

   @Override
   public final Object apply(Object object) {
      // After ActiveAdvertsFunction the advert comes paired with the user's active-advert count.
      if (object instanceof ReviewsWithStats && this.kind != 4) object = ((ReviewsWithStats) object).getFirst();
      switch (this.kind) {
         case 1:
            return mapAdvertItem((AdvertDetails)object);
         case 2:
            return mapAdvertItem((AdvertDetails)object);
         case 3:
            return mapAdvert((Advert)object);
         // Kind 4 keeps the pair: its second value is the AdvertDetails and its first is not used.
         // It is not unwrapped above, so a bare AdvertDetails arriving here fails the cast.
         case 4: {
            ReviewsWithStats pair = (ReviewsWithStats)object;
            Intrinsics.checkNotNullParameter(pair, "it");
            AdvertsContext context = this.context;
            AdvertSummaryMapper mapper = context.userAdvertsMapping;
            AdvertDetails advertDetails = (AdvertDetails)pair.getSecond();
            User user = context.accountModel.currentUser();
            // As in mapAdvertItem, a signed-out viewer gives a null owner id instead of an
            // exception.
            Long l = user != null ? Long.valueOf(user.id) : null;
            return mapper.toOwnAdvertItem(advertDetails, this.parameters, l);
         }
         case 5:
            return mapAdvert((Advert)object);
         case 0:
            return mapAdvert((Advert)object);
         // Kinds outside 0 to 5 fall back to the details mapping, the same as kinds 1 and 2.
         default:
            return mapAdvertItem((AdvertDetails)object);
      }
   }

   /**
    * Fixes both the input type apply expects and the mapping it uses, for the life of the
    * instance.
    */
   public final int kind;
   public final AdvertsContext context;
   /**
    * Handed unchanged to every mapper call; what it holds is up to the caller.
    */
   public final Map parameters;
}
