/*
 * Bundles the repositories and mappers that the advert functions in this package reach through,
 * and issues the active-advert count request. The constructor rejects any null dependency. The
 * fields are final, so every function built from one context shares the same instances, including
 * the subscription mapper whose text field AdvertsLoadFunction changes.
 */
package app.reviews;

import io.reactivex.rxjava3.core.Observable;
import advert.summary.AdvertSubscriptionMapper;
import advert.summary.AdvertSummaryMapper;
import advert.summary.AuthorProfileMapper;
import app.adverts.data.AdvertsRepository;
import app.adverts.data.TutorialPreferences;
import app.adverts.data.UploadCallbacks;
import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.authentication.core.entity.User;
import kotlin.jvm.internal.Intrinsics;
import rx.RxErrorTransformer;
import util.RxUtils;

public final class AdvertsContext {

   public AdvertsContext(AdvertsRepository advertsRepository, AccountModel accountModel, AdvertSubscriptionMapper advertSubscriptionMapper, AdvertSummaryMapper advertSummaryMapper,
                         AuthorProfileMapper authorProfileMapper, TutorialPreferences tutorialPreferences) {
      Intrinsics.checkNotNullParameter(advertsRepository, "advertsModel");
      Intrinsics.checkNotNullParameter(accountModel, "accountModel");
      Intrinsics.checkNotNullParameter(advertSubscriptionMapper, "userAdvertsMapping");
      Intrinsics.checkNotNullParameter(advertSummaryMapper, "advertsMapping");
      Intrinsics.checkNotNullParameter(authorProfileMapper, "profileMapping");
      Intrinsics.checkNotNullParameter(tutorialPreferences, "tutorialsRepository");
      advertsModel = advertsRepository;
      this.accountModel = accountModel;
      userAdvertsMapping = advertSubscriptionMapper;
      advertsMapping = advertSummaryMapper;
      profileMapping = authorProfileMapper;
      tutorialsRepository = tutorialPreferences;
   }

   /**
    * Takes the context as an explicit argument. The object is carried through to the StreamStep
    * with kind 11 that maps the count result.
    */
   public static Observable countActiveAdverts(AdvertsContext advertsContext, String accessToken, Object object) {
      User owner = advertsContext.accountModel.currentUser();
      String uid;

      if (owner != null) {
         uid = Long.valueOf(owner.id).toString();
      } else {
         uid = null;
      }
      // With nobody signed in, the request goes out with an empty user id instead of failing.
      String userId = uid == null ? "" : uid;
      AdvertsRepository advertsRepository = advertsContext.advertsModel;
      // The token check comes after reading the current user but before any request is built, so a
      // null token throws to the caller synchronously.
      Intrinsics.checkNotNullParameter(accessToken, "accessToken");
      // The token is sent as "Bearer <token>". The response is mapped by ADVERTS_ID (the count) before the
      // error transformer is applied.
      String bearerToken = RxUtils.format(new Object[]{accessToken}, 1, "Bearer %s", "format(...)");

      // first page with a single active advert of the current user
      return RxErrorTransformer.transformObservable(advertsRepository.advertsApi.getUserAdvertsActive(bearerToken, userId, 1, 1).map(UploadCallbacks.ADVERTS_ID), advertsRepository.errorTransformer)
         .map(new StreamStep(object, 11));
   }

   public final AdvertsRepository advertsModel;
   public final AccountModel accountModel;
   /**
    * AdvertsLoadFunction sets text on this mapper before mapping an owner's list, and the value
    * persists for later users of the same context.
    */
   public final AdvertSubscriptionMapper userAdvertsMapping;
   public final AdvertSummaryMapper advertsMapping;
   public final AuthorProfileMapper profileMapping;
   public final TutorialPreferences tutorialsRepository;
}
