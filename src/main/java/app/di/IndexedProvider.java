/*
 * Builds a new presenter factory on each get call for the component it holds, picking the class
 * and constructor overload by its fixed index: ScreenPresenterFactory for 13 and for 15 through
 * 26, PresenterFactory for every other index. Each factory receives component.self, which
 * AppComponent sets to itself.
 */
package app.di;

import javax.inject.Provider;

public final class IndexedProvider implements Provider {
    /**
     * AppComponent creates one instance for each index from 0 to 28.
     */
    public final int index;
    public final AppComponent component;

    public IndexedProvider(AppComponent component, int index) {
        this.index = index;
        this.component = component;
    }
    /**
     * Nothing is cached: each call returns a newly constructed factory.
     */
    @Override
    public final Object get() {
        // The null argument only selects the constructor overload for this binding.
        switch (index) {
            case 1:
                return new PresenterFactory(component.self, (ChatListener) null);
            case 2:
                return new PresenterFactory(component.self, (MapSchemaListener) null);
            case 3:
                return new PresenterFactory(component.self, (AdvertSellerFieldFifteenSupplier) null);
            case 4:
                return new PresenterFactory(component.self, (AdvertSellerFieldTwentyEightSupplier) null);
            case 5:
                return new PresenterFactory(component.self, (AdvertActionListener) null);
            case 6:
                return new PresenterFactory(component.self, (AdvertPhotoHolder) null);
            case 7:
                return new PresenterFactory(component.self, (AdvertLastUpHolder) null);
            case 8:
                return new PresenterFactory(component.self, (ViewFadeRunnable) null);
            case 9:
                return new PresenterFactory(component.self, (AdvertLeasingHolder) null);
            case 10:
                return new PresenterFactory(component.self, (AdvertSellerFieldSevenSupplier) null);
            case 11:
                return new PresenterFactory(component.self, (AdvertCallbackRouter) null);
            case 12:
                return new PresenterFactory(component.self, (AdvertSellerFieldThreeSupplier) null);
            case 13:
                // PresenterFactory and ScreenPresenterFactory are not imported, so they resolve in
                // package app.di, not to the app.presenters.factory classes of the same names that
                // AppComponent writes out in full.
                return new ScreenPresenterFactory(component.self, (PremiumPromotionHolder) null);
            case 14:
                return new PresenterFactory(component.self, (CommentsPresenterAction) null);
            case 15:
                return new ScreenPresenterFactory(component.self, (EquipmentHolder) null);
            case 16:
                return new ScreenPresenterFactory(component.self, (ThirdStepHolder) null);
            case 17:
                return new ScreenPresenterFactory(component.self, (FirstStepHolder) null);
            case 18:
                return new ScreenPresenterFactory(component.self, (ReviewsFilterOptionHolder) null);
            case 19:
                return new ScreenPresenterFactory(component.self, (ReviewsFilterOrderHolder) null);
            case 20:
                return new ScreenPresenterFactory(component.self, (ReviewsFilterArrayHolder) null);
            case 21:
                return new ScreenPresenterFactory(component.self, (ReviewsFilterObjectHolder) null);
            case 22:
                return new ScreenPresenterFactory(component.self, (ReviewsFilterArraySearchHolder) null);
            case 23:
                return new ScreenPresenterFactory(component.self, (ReviewsFilterArrayDependHolder) null);
            case 24:
                return new ScreenPresenterFactory(component.self, (FavoritesHolder) null);
            case 25:
                return new ScreenPresenterFactory(component.self, (RegistrationHolder) null);
            case 26:
                return new ScreenPresenterFactory(component.self, (RatingDetailsHolder) null);
            case 27:
                return new PresenterFactory(component.self, (PhoneTextChangeListener) null);
            // Reached by index 28, which AppComponent creates, and by any index outside 0 to 28,
            // such as a negative one.
            default:
                return new PresenterFactory(component.self, (AdvertSellerFieldSeventeenSupplier) null);
            // Placed after default, but switch matching does not depend on case order, so index 0
            // still selects this branch.
            case 0:
                return new PresenterFactory(component.self, (AdvertSellerFieldNineSupplier) null);
        }
    }
}
