/*
 * Turns an access token into the adverts request for the options and page captured at
 * construction, issued through the owner's adverts model.
 */
package app.reviews;

import advert.AdvertsOptions;
import by.dorrinix.ab.repository.model.Page;
import kotlin.jvm.internal.Intrinsics;
import functional.UnaryFunction;

public final class TokenPageLoader implements UnaryFunction {
    public final int index;
    public final AdvertsOptions request;
    public final Page page;
    public final AdvertInfoLoader owner;

    /**
     * The options and page are fixed per instance, so each page needs its own loader.
     */
    public TokenPageLoader(AdvertInfoLoader advertInfoLoader, AdvertsOptions advertsOptions, Page page2, int i) {
        this.index = i;
        this.owner = advertInfoLoader;
        this.request = advertsOptions;
        this.page = page2;
    }

    @Override
    public final Object apply(Object obj) {
        AdvertInfoLoader owner = this.owner;
        AdvertsOptions request = this.request;
        Page page = this.page;
        // Both branches make the same getAdverts call, so the index does not change the result.
        switch (this.index) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "token");
                return owner.advertsModel.getAdverts(str, request, page);
            default:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "token");
                return owner.advertsModel.getAdverts(str2, request, page);
        }
    }
}
