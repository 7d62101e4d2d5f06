/*
 * Turns an access token into the request that changes one advert's state, with the advert id and
 * the action fixed at construction. Kinds 0 and 1 call the close endpoints and kinds 3 and 4 the
 * open endpoints. Kinds 5 and 6 call upAdvert and upAdvertDetails. Kind 2 instead loads the
 * advert's details through the repository. Every endpoint call sends the token as a bearer header
 * and goes through the repository's error transformer. The close and open calls also map their
 * response through a DictionaryFunction built from the token and a kind number.
 */
package app.reviews;

import app.adverts.data.AdvertsRepository;
import kotlin.jvm.internal.Intrinsics;
import functional.UnaryFunction;
import io.reactivex.rxjava3.core.ObservableSource;
import rx.RxErrorTransformer;
import util.RxUtils;

public final class AdvertStatusFunction implements UnaryFunction {
   public AdvertStatusFunction(AdvertsContext context, String advertId, int kind){
      this.kind = kind;
      this.context = context;
      this.advertId = advertId;
   }

   /**
    * The same token string serves every branch. Only kind 2 checks it under the name "it" and
    * hands it to getAdvertDetails without formatting it here.
    */
   public final ObservableSource changeAdvertStatus(String string) {
      int kind = this.kind;
      String advertId = this.advertId;
      AdvertsContext context = this.context;
      switch (kind) {
         case 0:
            Intrinsics.checkNotNullParameter(string, "token");
            AdvertsRepository advertsRepository = context.advertsModel;
            // The advert id is checked only when a branch runs, so a null id given to the
            // constructor fails at the first emission, not at construction.
            Intrinsics.checkNotNullParameter(advertId, "advertId");
            // Formatting yields "Bearer <token>". The DictionaryFunction with kind 4 is applied
            // before the error transformer, which wraps the mapped stream and so covers failures
            // from both the request and that mapping.
            return RxErrorTransformer.transformObservable(advertsRepository.advertsApi.closeAdvertNew(RxUtils.format(new Object[]{string}, 1, "Bearer %s", "format(...)")
               , advertId).map(new DictionaryFunction(string, 4))
               ,advertsRepository.errorTransformer);
         case 1:
            Intrinsics.checkNotNullParameter(string, "token");
            AdvertsRepository t_advertsRepository = context.advertsModel;
            Intrinsics.checkNotNullParameter(advertId, "advertId");
            return RxErrorTransformer.transformObservable(
            t_advertsRepository.advertsApi
               .closeAdvertDetails(RxUtils.format(new Object[]{string}, 1, "Bearer %s", "format(...)")
               , advertId)
               .map(new DictionaryFunction(string, 5))
               , t_advertsRepository.errorTransformer);
         case 3:
            Intrinsics.checkNotNullParameter(string, "token");
            AdvertsRepository nAdvertsRepository = context.advertsModel;
            Intrinsics.checkNotNullParameter(advertId, "advertId");
            return RxErrorTransformer.transformObservable(nAdvertsRepository.advertsApi.openAdvert(RxUtils.format(new Object[]{string}, 1, "Bearer %s", "format(...)")
               , advertId)
               .map(new DictionaryFunction(string, 7))
               ,nAdvertsRepository.errorTransformer);
         case 4:
            Intrinsics.checkNotNullParameter(string, "token");
            AdvertsRepository openAdvertDetailsRepository = context.advertsModel;
            Intrinsics.checkNotNullParameter(advertId, "advertId");
            return RxErrorTransformer.transformObservable(openAdvertDetailsRepository.advertsApi.openAdvertDetails(RxUtils.format(new Object[]{string}, 1, "Bearer %s", "format(...)")
               , advertId)
            .map(new DictionaryFunction(string, 8)), openAdvertDetailsRepository.errorTransformer);
         case 5:
            Intrinsics.checkNotNullParameter(string, "token");
            AdvertsRepository upAdvertRepository = context.advertsModel;
            Intrinsics.checkNotNullParameter(advertId, "advertId");
            // The up endpoints return their response without a DictionaryFunction mapping, unlike
            // the close and open branches.
            return RxErrorTransformer.transformObservable(upAdvertRepository.advertsApi.upAdvert(RxUtils.format(new Object[]{string}, 1, "Bearer %s", "format(...)")
               , advertId), upAdvertRepository.errorTransformer);
         case 2:
            Intrinsics.checkNotNullParameter(string, "it");
            return context.advertsModel.getAdvertDetails(string, advertId);
         // Kind 6 and any unknown kind call upAdvertDetails.
         case 6:
         default:
            Intrinsics.checkNotNullParameter(string, "token");
            AdvertsRepository upAdvertDetailsRepository = context.advertsModel;
            Intrinsics.checkNotNullParameter(advertId, "advertId");
            return RxErrorTransformer.transformObservable(upAdvertDetailsRepository.advertsApi.upAdvertDetails(
               RxUtils.format(new Object[]{string}, 1, "Bearer %s", "format(...)"), advertId)
               ,upAdvertDetailsRepository.errorTransformer);
      }
   }

   @Override
   public final Object apply(Object object) {
      // Every kind casts the upstream value to String and delegates, so a non-String input fails
      // with ClassCastException.
      switch (this.kind) {
         case 0:
            return changeAdvertStatus((String)object);
         case 1:
            return changeAdvertStatus((String)object);
         case 2:
            return changeAdvertStatus((String)object);
         case 3:
            return changeAdvertStatus((String)object);
         case 4:
            return changeAdvertStatus((String)object);
         case 5:
            return changeAdvertStatus((String)object);
         case 6:
         default:
            return changeAdvertStatus((String)object);
      }
   }

   public final int kind;
   public final AdvertsContext context;
   public final String advertId;
}
