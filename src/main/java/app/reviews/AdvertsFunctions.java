/*
 * Serves as one of two functions, chosen by index. Index 0 maps an Adverts page into a
 * ReviewAdvertsEntity of summary rows that keeps the page's count and page. Any other index takes
 * a token and builds the Observable request for the signed-in user's adverts, whose result is
 * chained through RequestStepFunction step 17. The advert mapping and the repository both come
 * from the owning AdvertInfoLoader.
 */
package app.reviews;

import advert.summary.AdvertSummaryMapper;
import app.advert.entity.ReviewAdvertEntity;
import app.advert.entity.ReviewAdvertsEntity;
import app.adverts.data.AdvertsRepository;
import by.dorrinix.ab.repository.model.Advert;
import by.dorrinix.ab.repository.model.AdvertImage;
import by.dorrinix.ab.repository.model.AdvertLocation;
import by.dorrinix.ab.repository.model.AdvertLocationSite;
import by.dorrinix.ab.repository.model.AdvertSpecifications;
import by.dorrinix.ab.repository.model.Adverts;
import by.dorrinix.authentication.core.entity.User;
import kotlin.jvm.internal.Intrinsics;
import util.RxUtils;
import functional.UnaryFunction;
import rx.RxErrorTransformer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AdvertsFunctions implements UnaryFunction {
    /**
     * Selects the branch in apply: 0 maps adverts, and any other value issues the request.
     */
    public final int index;
    public final AdvertInfoLoader owner;

    public AdvertsFunctions(AdvertInfoLoader advertInfoLoader, int i) {
        this.index = i;
        this.owner = advertInfoLoader;
    }

    @Override
    public final Object apply(Object obj) {
        String str = null;
        AdvertInfoLoader advertsViewModel = this.owner;
        switch (this.index) {
            case 0:
                Adverts adverts = (Adverts) obj;
                Intrinsics.checkNotNullParameter(adverts, "it");
                AdvertSummaryMapper advertSummaryMapper = advertsViewModel.advertsMapping;
                advertSummaryMapper.getClass();
                List list = adverts.adverts;
                Intrinsics.checkNotNullParameter(list, "adverts");
                ArrayList arrayList = new ArrayList();
                // An empty adverts list still produces an entity, with an empty list and the
                // page's count and page.
                if (!list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Advert advert = (Advert) it.next();
                        Intrinsics.checkNotNullParameter(advert, "advert");
                        StringBuilder sb = new StringBuilder();
                        AdvertSpecifications advertSpecifications = advert.specification;
                        // Builds the summary as "year, odometer • city". For year 2015, odometer
                        // text T and city Minsk, the result is "2015, T • Minsk". A missing
                        // specification or city appends "null", because StringBuilder writes a
                        // null object that way. odometerText receives the specification even when
                        // it is null.
                        StringBuilder append = sb.append(advertSpecifications != null ? Integer.valueOf(advertSpecifications.year) : null)
                                .append(", ").append(advertSummaryMapper.odometerText(advertSpecifications)).append(" • ");
                        AdvertLocation advertLocation = advert.location;
                        String str3 = null;
                        if (advertLocation != null) {
                            AdvertLocationSite advertLocationSite = advertLocation.city;
                            if (advertLocationSite != null) {
                                str3 = advertLocationSite.name;
                            }
                        }
                        StringBuilder append2 = append.append(str3);
                        String str4 = advert.id;
                        String str5 = advert.title;
                        List photos = advert.photos;
                        // Only the first photo is kept. A null or empty photo list gives a null
                        // photo.
                        AdvertImage photo = photos != null && !photos.isEmpty() ? (AdvertImage) photos.get(0) : null;
                        arrayList.add(new ReviewAdvertEntity(str4, str5, photo, append2.toString(), advert.prices, advert.isPremium()));
                    }
                }
                return new ReviewAdvertsEntity(arrayList, adverts.advertsCount, adverts.page);
            default:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                AdvertsRepository advertsRepository = advertsViewModel.advertsModel;
                // With no signed-in user, userId stays null, and the request is sent with the null
                // str in place of a user id.
                User user = advertsViewModel.accountModel.currentUser();
                Long userId;
                if (user != null) {
                    userId = user.id;
                } else {
                    userId = null;
                }
                advertsRepository.getClass();
                // The authorization value follows the "Bearer %s" pattern, with the token
                // inserted.
                String format = RxUtils.format(new Object[]{str2}, 1, "Bearer %s", "format(...)");
                Integer integer = 1;
                // The error transformer wraps the whole chain, including the RequestStepFunction
                // flatMap, so errors from either step pass through it.
                return RxErrorTransformer.transformObservable(advertsRepository.advertsApi.getUserAdverts(format, userId != null ? userId.toString() : str, 1, integer)
                        .flatMap((io.reactivex.rxjava3.functions.Function) new RequestStepFunction(advertsRepository, str2, 17)), advertsRepository.errorTransformer);
        }
    }
}
