package app.reviews;

import advert.summary.CarReviewMapper;
import app.adverts.data.AdvertsApiHolderTertiary;
import app.adverts.data.DictionariesRepository;
import by.dorrinix.advert.account.AccountModel;
import com.google.common.base.e_2;

/**
 * Holds the dependencies for review search. Every field is final and is set once, here.
 */
public final class SearchReviewsDeps {
   public SearchReviewsDeps(
      AdvertsApiHolderTertiary advertsApiHolderTertiary, AccountModel accountModel, CarReviewMapper carReviewMapper, DictionariesRepository dictionariesRepository
   ) {
      // Each argument is checked under the name of the field it is stored in.
      e_2.l(advertsApiHolderTertiary, "searchReviewsModule");
      e_2.l(accountModel, "accountModel");
      e_2.l(carReviewMapper, "mapping");
      e_2.l(dictionariesRepository, "dictionariesRepository");
      this.searchReviewsModule = advertsApiHolderTertiary;
      this.accountModel = accountModel;
      this.mapping = carReviewMapper;
      this.dictionariesRepository = dictionariesRepository;
   }

   public final AdvertsApiHolderTertiary searchReviewsModule;
   public final AccountModel accountModel;
   public final CarReviewMapper mapping;
   public final DictionariesRepository dictionariesRepository;
}
