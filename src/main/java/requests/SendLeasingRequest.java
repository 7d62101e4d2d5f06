/*
 * Maps an access token to a leasing bid request: the fields stored at construction fill the bid
 * body, and the advert repository reached through the account holder supplies the API and its
 * error mapper. Nothing runs until the returned stream is subscribed.
 */
package requests;

import app.adverts.data.AdvertsOptionsCountsRepository;
import app.reviews.AdvertsAccountHolder;
import by.dorrinix.ab.repository.model.advert.leasing.LeasingBidModel;
import by.dorrinix.chat.core.backend.ResponseFunction;
import kotlin.jvm.internal.Intrinsics;
import functional.UnaryFunction;
import io.reactivex.rxjava3.core.Single;
import rx.RxErrorTransformer;
import util.RxUtils;

/**
 * Turns an access token into the leasing bid for advertId (PUT leasing-bid with the leasing
 * company, the name and the phone); emits true once the server accepts it.
 */
public final class SendLeasingRequest implements UnaryFunction {
   public SendLeasingRequest(AdvertsAccountHolder repository, String advertId, String company, String name, String phone) {
      this.repository = repository;
      this.advertId = advertId;
      this.company = company;
      this.name = name;
      this.phone = phone;
   }

   @Override
   public final Object apply(Object object) {
      // A non-String input fails this cast; a null token is rejected on the next line.
      String token = (String) object;
      Intrinsics.checkNotNullParameter(token, "token");
      AdvertsOptionsCountsRepository advertsRepository = repository.advertsRepository;
      // The token goes into the "Bearer %s" header, so "abc" becomes "Bearer abc"; request errors
      // reach subscribers as the mapper's exceptions.
      Single request = RxErrorTransformer.transformSingle(advertsRepository.advertsApi.sendLeasingBid(RxUtils.format(new Object[]{token}, 1, "Bearer %s", "format(...)"),
         advertId, new LeasingBidModel("leasing", company, name, phone)), advertsRepository.errorTransformer);
      // The mapped single becomes an Observable that ends after its one value.
      return request.flatMap(ResponseFunction.mapper4).toObservable();
   }

   public final AdvertsAccountHolder repository;
   public final String advertId;
   public final String company;
   public final String name;
   public final String phone;
}
