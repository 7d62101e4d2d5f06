/*
 * Builds a new injector factory on every get call, choosing the class and its constructor overload
 * from the integer kind fixed at construction. Each case passes the component's component field
 * plus a typed null; the null carries no data and only steers the compiler to one overload, which
 * in turn sets the kind of the factory built. The kind here is not the kind of the produced
 * factory: case 3, for example, picks the CarStateFieldGetterK overload of PresenterFactory, which
 * stores kind 24 and makes its create expect a CarLocationActivity.
 */
package app.di;

public final class ModuleProvider implements javax.inject.Provider {
    /**
     * Fixed at construction; get has explicit cases 0 through 28 and sends every other value to
     * the default branch.
     */
    public final int kind;
    public final AppComponent module;

    public ModuleProvider(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.module = appComponent;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        AppComponent appComponent = this.module;
        switch (kind) {
            case 0:
                return new ScreenPresenterFactory(appComponent.component, (NavigationHolder) null);
            case 1:
                return new ScreenPresenterFactory(appComponent.component);
            case 2:
                return new ScreenPresenterFactory(appComponent.component, (GenerationSelectHolder) null);
            case 3:
                return new PresenterFactory(appComponent.component, (CarStateFieldGetterK) null);
            case 4:
                return new PresenterFactory(appComponent.component, (AdvertSellerFieldElevenSupplier) null);
            case 5:
                return new ScreenPresenterFactory(appComponent.component, (SubscriptionsHolder) null);
            case 6:
                return new ScreenPresenterFactory(appComponent.component, (ProfileHolder) null);
            case 7:
                return new ScreenPresenterFactory(appComponent.component, (ReviewDetailsHolder) null);
            case 8:
                return new ScreenPresenterFactory(appComponent.component, (CarStateNestedFieldGetterD) null);
            case 9:
                return new PresenterFactory(appComponent.component, (AdvertSellerFieldFourSupplier) null);
            case 10:
                // A bare null would be ambiguous among PresenterFactory's overloads, so the Object
                // cast is what picks its kind 1 constructor.
                return new PresenterFactory(appComponent.component, (Object) null);
            case 11:
                return new ScreenPresenterFactory(appComponent.component, (AdvertCreationCarViewState) null);
            case 12:
                return new ScreenPresenterFactory(appComponent.component, (ProfileTabHolder) null);
            case 13:
                return new ScreenPresenterFactory(appComponent.component, (ReviewStatsHolder2) null);
            case 14:
                // The one-argument constructor delegates with kind 0, so this factory expects an
                // AdvertActivity in create.
                return new PresenterFactory(appComponent.component);
            case 15:
                return new ScreenPresenterFactory(appComponent.component, (ReviewsFilterHolder) null);
            case 16:
                // The b_2 overload yields PresenterFactory kind 2, whose create expects an
                // AdvertCreationCarColorFragment.
                return new PresenterFactory(appComponent.component, (b_2) null);
            case 17:
                return new PresenterFactory(appComponent.component, (AdvertDefaultHolder) null);
            case 18:
                return new PresenterFactory(appComponent.component, (DateFormats) null);
            case 19:
                return new PresenterFactory(appComponent.component, (AdvertSellerFieldTwentyOneSupplier) null);
            case 20:
                return new ScreenPresenterFactory(appComponent.component, (Object) null);
            case 21:
                return new ScreenPresenterFactory(appComponent.component, (NotificationSettingsHolder) null);
            case 22:
                return new ScreenPresenterFactory(appComponent.component, (b_2) null);
            case 23:
                return new ScreenPresenterFactory(appComponent.component, (UserAdvertsHolder) null);
            case 24:
                return new ScreenPresenterFactory(appComponent.component, (CarViewStateHolder) null);
            case 25:
                return new PresenterFactory(appComponent.component, (NameTextChangeListener) null);
            case 26:
                return new PresenterFactory(appComponent.component, (AdvertSellerFieldTwentyThreeSupplier) null);
            case 27:
                return new PresenterFactory(appComponent.component, (ClickHandler) null);
            case 28:
                return new PresenterFactory(appComponent.component, (AdvertSellerFieldFiveSupplier) null);
            // Kind 29, negatives and any larger value land here; the FilterStore overload gives a
            // PresenterFactory of kind 14, which expects an AdvertsOptionCarModelsFragment.
            default:
                return new PresenterFactory(appComponent.component, (FilterStore) null);
        }
    }
}
