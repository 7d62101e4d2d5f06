/*
 * Creates, configures and attaches the presenter for thirty Moxy screens through a single
 * PresenterField subclass. A constructor fixes presenterIndex once, which picks the screen, and
 * hands the field name "presenter" and the screen's presenter class to the base. providePresenter
 * switches on that index and casts the view to its screen type. For every screen but the
 * car-location one, it takes the presenter from an injected holder field, copies launch data from
 * the intent, fragment arguments or lazy values into it, and returns it. bind then writes the
 * presenter into that view's presenter field, so both switches must keep the same index-to-screen
 * mapping.
 */
package by.dorrinix.ab.activity.advert;

import android.content.Intent;
import android.os.BaseBundle;

import by.dorrinix.ab.activity.adverts.AdvertsActivity;
import by.dorrinix.ab.activity.adverts.AdvertsActivityPresenter;
import by.dorrinix.ab.activity.comments_list.CommentsListActivity;
import by.dorrinix.ab.activity.comments_list.CommentsListPresenter;
import by.dorrinix.ab.activity.create_review.CreateReviewActivity;
import by.dorrinix.ab.activity.create_review.CreateReviewPresenter;
import by.dorrinix.ab.activity.create_review.first_step.FirstStepCreatingReviewFragment;
import by.dorrinix.ab.activity.create_review.first_step.FirstStepCreatingReviewPresenter;
import by.dorrinix.ab.activity.create_review.third_step.ThirdStepCreatingReviewFragment;
import by.dorrinix.ab.activity.create_review.third_step.ThirdStepCreatingReviewPresenter;
import by.dorrinix.ab.activity.creation_car_model.AdvertCreationCarModelActivity;
import by.dorrinix.ab.activity.creation_car_model.AdvertCreationCarModelPresenter;
import by.dorrinix.ab.activity.equipment_multiple.EquipmentMultipleChoiceActivity;
import by.dorrinix.ab.activity.equipment_multiple.EquipmentMultipleChoicePresenter;
import by.dorrinix.ab.activity.favorites.FavoritesActivity;
import by.dorrinix.ab.activity.favorites.FavoritesPresenter;
import by.dorrinix.app.activity.favorites.adverts.FavoriteAdvertsFragment;
import by.dorrinix.app.activity.favorites.adverts.FavoriteAdvertsPresenter;
import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesFragment;
import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesPresenter;
import by.dorrinix.ab.activity.generation.GenerationSelectActivity;
import by.dorrinix.ab.activity.generation.GenerationSelectPresenter;
import by.dorrinix.ab.activity.location_site.CarLocationActivity;
import by.dorrinix.ab.activity.location_site.CarLocationPresenter;
import by.dorrinix.ab.activity.notification_settings.NotificationSettingsActivity;
import by.dorrinix.ab.activity.notification_settings.NotificationSettingsPresenter;
import by.dorrinix.ab.activity.premium_promotion.PremiumPromotionActivity;
import by.dorrinix.ab.activity.premium_promotion.PremiumPromotionPresenter;
import by.dorrinix.ab.activity.profile.ProfileActivity;
import by.dorrinix.ab.activity.profile.ProfileEntity;
import by.dorrinix.ab.activity.profile.ProfilePresenter;
import by.dorrinix.ab.activity.profile.user_adverts.UserAdvertsFragment;
import by.dorrinix.ab.activity.profile.user_adverts.UserAdvertsPresenter;
import by.dorrinix.ab.activity.profile.user_reviews.UserReviewsFragment;
import by.dorrinix.ab.activity.profile.user_reviews.UserReviewsPresenter;
import by.dorrinix.ab.activity.review.ReviewDetailsActivity;
import by.dorrinix.ab.activity.review.ReviewDetailsPresenter;
import by.dorrinix.ab.activity.review_listing.ReviewListingActivity;
import by.dorrinix.ab.activity.review_listing.ReviewListingPresenter;
import by.dorrinix.ab.activity.review_stats.ReviewStatsActivity;
import by.dorrinix.ab.activity.review_stats.ReviewStatsPresenter;
import by.dorrinix.ab.activity.reviews_filter.ReviewsFilterActivity;
import by.dorrinix.ab.activity.reviews_filter.ReviewsFilterPresenter;
import by.dorrinix.ab.activity.reviews_filter.array.ReviewsFilterArrayFragment;
import by.dorrinix.ab.activity.reviews_filter.array.ReviewsFilterArrayPresenter;
import by.dorrinix.ab.activity.reviews_filter.array.base.BaseReviewsFilterArrayPresenter;
import by.dorrinix.ab.activity.reviews_filter.array.depend.ReviewsFilterArrayDependFragment;
import by.dorrinix.ab.activity.reviews_filter.array.depend.ReviewsFilterArrayDependPresenter;
import by.dorrinix.ab.activity.reviews_filter.array.search.ReviewsFilterArraySearchFragment;
import by.dorrinix.ab.activity.reviews_filter.array.search.ReviewsFilterArraySearchPresenter;
import by.dorrinix.ab.activity.reviews_filter.object.ReviewsFilterObjectFragment;
import by.dorrinix.ab.activity.reviews_filter.object.ReviewsFilterObjectPresenter;
import by.dorrinix.ab.activity.reviews_filter.options_list.ReviewsFilterOptionFragment;
import by.dorrinix.ab.activity.reviews_filter.options_list.ReviewsFilterOptionPresenter;
import by.dorrinix.ab.activity.reviews_filter.order.ReviewsFilterOrderFragment;
import by.dorrinix.ab.activity.reviews_filter.order.ReviewsFilterOrderPresenter;
import by.dorrinix.ab.activity.subscriptions.SubscriptionsActivity;
import by.dorrinix.ab.activity.subscriptions.SubscriptionsPresenter;
import by.dorrinix.ab.activity.type_review.TypeReviewActivity;
import by.dorrinix.ab.activity.type_review.TypeReviewPresenter;
import by.dorrinix.ab.repository.model.AdvertsOptionLocationArea;
import by.dorrinix.ab.repository.model.car_review.CarReview;
import by.dorrinix.ab.repository.model.car_review.CarReviewState;
import by.dorrinix.ab.storage.CarReviewStorage;

import settings.NotificationSettings2;
import mode.CreateMode;
import navigation.ActivityRouter;
import kotlin.jvm.internal.Intrinsics;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

/**
 * Each instance serves exactly one screen: presenterIndex is final and set only in a constructor,
 * and the thirty constructors cover indexes 0 to 29 with one index each. Adding a screen means a
 * new constructor with an unused index, a new case in providePresenter and a matching case in
 * bind. Leaving either case out sends the view to the default branches, which cast it to
 * TypeReviewActivity and fail with ClassCastException.
 */
public final class PresenterFieldBinder extends PresenterField {
    // Selects which view's "presenter" field this instance provides and binds.
    public final int presenterIndex;

    /**
     * The no-argument form selects index 0, the advert screen, and passes AdvertPresenter.class to
     * the base. It is the only constructor that needs no argument, so a call without arguments
     * always lands here.
     */
    public PresenterFieldBinder() {
        super("presenter", null, AdvertPresenter.class);
        this.presenterIndex = 0;
    }

    /**
     * A call with an int argument resolves to this overload and selects index 1, the adverts list,
     * with AdvertsActivityPresenter.class. A literal such as new PresenterFieldBinder(0) lands
     * here and not on the Object overload, because an exact primitive match wins over boxing.
     */
    public PresenterFieldBinder(final int index) {
        super("presenter", null, AdvertsActivityPresenter.class);
        this.presenterIndex = 1;
    }

    /**
     * Moxy calls this to obtain a presenter for delegateTarget, the view owning the field. The
     * result must already be an instance of the class given to the base constructor, or bind's
     * cast of the same index fails. Each branch casts the view, reads its holder, sets up the
     * presenter from the view's launch data and returns it, so that setup is done before bind
     * hands the presenter to the view.
     */
    @Override
    public final MvpPresenter providePresenter(final Object delegateTarget) {
        // Indexes 0 to 28 have their own cases. Index 29, set only by the TypeReview constructor,
        // has no case and reaches the default branch, as would any other value.
        switch (presenterIndex) {
            case 0:
                // The cast assumes this binder was built for AdvertActivity. Passing any other
                // view here throws ClassCastException before the holder is read.
                AdvertActivity activity = ((AdvertActivity) delegateTarget);
                ActivityRouter handle = activity.router;
                // This null check repeats in nearly every branch: an unset holder field makes the
                // Kotlin runtime throw UninitializedPropertyAccessException with the name
                // daggerPresenter. The holder must therefore be assigned on the view before Moxy
                // asks for its presenter.
                if (handle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    // The call above always throws. This throw null never runs and only lets Java
                    // see that the branch cannot fall through.
                    throw null;
                }
                AdvertPresenter advertPresenter = (AdvertPresenter) handle.get();
                // The advert id is pushed into the presenter before it is returned, so the
                // presenter holds it from the start of its life.
                String it = activity.getAdvertId();
                advertPresenter.setAdvertId(it);
                return advertPresenter;

            case 1:
                AdvertsActivity advertsActivity = ((AdvertsActivity) delegateTarget);
                ActivityRouter router = advertsActivity.stateHolder;
                if (router == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                AdvertsActivityPresenter advertsActivityPresenter = (AdvertsActivityPresenter) router.get();
                // If the intent lacks FILTER_ID, getLongExtra falls back to -1. The presenter's
                // lastUpdateId then holds -1 instead of an id, so any reader of that field must
                // handle -1.
                long value = advertsActivity.getIntent().getLongExtra("FILTER_ID", -1);
                advertsActivityPresenter.lastUpdateId = value;
                return advertsActivityPresenter;

            case 2:
                CommentsListActivity activity2 = ((CommentsListActivity) delegateTarget);
                ActivityRouter handle2 = activity2.getRouter();
                if (handle2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                Object handle2Object = handle2.get();
                CommentsListPresenter commentsListPresenter = (CommentsListPresenter) handle2Object;
                // The review id is taken as a Number and narrowed with intValue, which keeps only
                // the low 32 bits. For example, a Long 42 gives 42, but a Long 4294967338 (2^32 +
                // 42) also gives 42.
                int intValue = ((Number) activity2.getReviewId()).intValue();
                commentsListPresenter.setReviewId(intValue);
                // This non-null check runs after setReviewId has already been called on the same
                // object, so a null from get() would have failed at that call first.
                Intrinsics.checkNotNullExpressionValue(handle2Object, "apply(...)");
                return (CommentsListPresenter) handle2Object;

            case 3:
                CreateReviewActivity activity3 = ((CreateReviewActivity) delegateTarget);
                ActivityRouter handle3 = activity3.reviewNavigator;
                if (handle3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                Object handle3Object = handle3.get();
                CreateReviewPresenter createReviewPresenter = (CreateReviewPresenter) handle3Object;
                // Reading the lazy value computes it on first access. Here that happens while the
                // presenter is created, not later when the screen first uses it.
                CreateMode mode = (CreateMode) activity3.createModeLazy.getValue();
                // Calling getClass() works only as a null check on the presenter: it throws
                // NullPointerException if get() returned null. The same pattern appears in the
                // fragment branches below.
                createReviewPresenter.getClass();
                // A null mode is rejected here, before it is stored, so createMode is never set to
                // null by this path.
                Intrinsics.checkNotNullParameter(mode, "createMode");
                createReviewPresenter.createMode = mode;
                CarReview carReview = (CarReview) activity3.reviewLazy.getValue();
                // This re-reads the mode stored two lines up, which is non-null at this point. The
                // uninitialized check below therefore cannot fire on this path.
                CreateMode modeVal = createReviewPresenter.createMode;
                if (modeVal == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("createMode");
                    throw null;
                }
                // The storage object belongs to the presenter. The chosen review is written into
                // it, not kept by the binder.
                CarReviewStorage storage = createReviewPresenter.reviewStorage;
                storage.getClass();
                // The mode's ordinal picks the storage slot. Ordinal 2 stores the review as
                // pendingReview, ordinal 3 stores it as pendingUploadReview, and every other
                // ordinal (say 0 or 1) leaves storage untouched. Reordering CreateMode's constants
                // would change which slot a mode reaches.
                int ordinal = modeVal.ordinal();
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        storage.pendingUploadReview = carReview;
                    }
                } else {
                    storage.pendingReview = carReview;
                }
                Intrinsics.checkNotNullExpressionValue(handle3Object, "apply(...)");
                return (CreateReviewPresenter) handle3Object;

            case 4:
                FirstStepCreatingReviewFragment fragment = ((FirstStepCreatingReviewFragment) delegateTarget);
                ActivityRouter router2 = fragment.dependency;
                if (router2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                Object firstStepObject = router2.get();
                FirstStepCreatingReviewPresenter fragPresenter = (FirstStepCreatingReviewPresenter) firstStepObject;
                // The first step reads the same kind of mode from the fragment's own lazy value.
                // It must match the activity's mode so both look up the same stored review.
                CreateMode createMode = (CreateMode) fragment.reviewMode.getValue();
                fragPresenter.getClass();
                Intrinsics.checkNotNullParameter(createMode, "createMode");
                fragPresenter.createMode = createMode;
                // getState may return null for a mode with no stored review. In that case
                // reviewState becomes null; otherwise it takes the car part of the stored state.
                CarReviewState carReviewState = fragPresenter.reviewStorage.getState(createMode);
                fragPresenter.reviewState = carReviewState != null ? carReviewState.car : null;
                Intrinsics.checkNotNullExpressionValue(firstStepObject, "apply(...)");
                return (FirstStepCreatingReviewPresenter) firstStepObject;

            case 5:
                ThirdStepCreatingReviewFragment fragment2 = ((ThirdStepCreatingReviewFragment) delegateTarget);
                ActivityRouter presenterProvider = fragment2.presenterProvider;
                if (presenterProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                Object thirdStepObject = presenterProvider.get();
                ThirdStepCreatingReviewPresenter thirdStepCreatingReviewPresenter = (ThirdStepCreatingReviewPresenter) thirdStepObject;
                // The third step only records the mode and does not touch storage. Any review it
                // needs must come through the presenter's own code.
                CreateMode createMode2 = (CreateMode) fragment2.createModeLazy.getValue();
                thirdStepCreatingReviewPresenter.getClass();
                Intrinsics.checkNotNullParameter(createMode2, "createMode");
                thirdStepCreatingReviewPresenter.createMode = createMode2;
                Intrinsics.checkNotNullExpressionValue(thirdStepObject, "apply(...)");
                return (ThirdStepCreatingReviewPresenter) thirdStepObject;

            case 6:
                // This branch and those for indexes 7 to 11, 14, 19 to 21, 26 to 28 and the
                // default, fourteen in all, only fetch the presenter from the holder. They pass no
                // launch data, so any screen state must come from the presenter or its
                // dependencies.
                ActivityRouter handle4 = ((AdvertCreationCarModelActivity) delegateTarget).modelHelper;
                if (handle4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                Object handle4Object = handle4.get();
                // checkNotNullExpressionValue throws if get() returned null, with "get(...)" as
                // the expression in the message. A null presenter never reaches Moxy through these
                // plain branches.
                Intrinsics.checkNotNullExpressionValue(handle4Object, "get(...)");
                return (AdvertCreationCarModelPresenter) handle4Object;

            case 7:
                ActivityRouter handle5 = ((EquipmentMultipleChoiceActivity) delegateTarget).navigator;
                if (handle5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                Object handle5Object = handle5.get();
                Intrinsics.checkNotNullExpressionValue(handle5Object, "get(...)");
                return (EquipmentMultipleChoicePresenter) handle5Object;

            case 8:
                ActivityRouter handle6 = ((FavoritesActivity) delegateTarget).adapterHolder;
                if (handle6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                Object handle6Object = handle6.get();
                Intrinsics.checkNotNullExpressionValue(handle6Object, "get(...)");
                return (FavoritesPresenter) handle6Object;

            case 9:
                ActivityRouter handle7 = ((FavoriteAdvertsFragment) delegateTarget).lazyPresenter;
                if (handle7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                Object handle7Object = handle7.get();
                Intrinsics.checkNotNullExpressionValue(handle7Object, "get(...)");
                return (FavoriteAdvertsPresenter) handle7Object;

            case 10:
                ActivityRouter handle8 = ((FavoriteSearchesFragment) delegateTarget).lazyPresenter;
                if (handle8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                Object handle8Object = handle8.get();
                Intrinsics.checkNotNullExpressionValue(handle8Object, "get(...)");
                return (FavoriteSearchesPresenter) handle8Object;

            case 11:
                ActivityRouter handle9 = ((GenerationSelectActivity) delegateTarget).injector;
                if (handle9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                Object handle9Object = handle9.get();
                Intrinsics.checkNotNullExpressionValue(handle9Object, "get(...)");
                return (GenerationSelectPresenter) handle9Object;

            case 12:
                CarLocationActivity activity4 = ((CarLocationActivity) delegateTarget);
                // This branch reads the view's own presenter field, the same field bind writes,
                // instead of a holder. That field must already hold a CarLocationPresenter when
                // Moxy calls providePresenter, or the next line throws.
                CarLocationPresenter carLocationPresenter = activity4.presenter;
                if (carLocationPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                // The area comes from the activity and must be non-null, as checked below before
                // it is applied.
                AdvertsOptionLocationArea locationArea = activity4.getLocationArea();
                // getStringExtra returns null for a missing key. Any of the country, region or
                // city codes can therefore reach the presenter's setters as null, and those
                // setters have to accept it.
                String stringExtra = activity4.getIntent().getStringExtra("country_id");
                String stringExtra2 = activity4.getIntent().getStringExtra("region_id");
                String stringExtra3 = activity4.getIntent().getStringExtra("city_id");
                Intrinsics.checkNotNullParameter(locationArea, "locationArea");
                carLocationPresenter.setArea(locationArea);
                carLocationPresenter.setCountryCode(stringExtra);
                carLocationPresenter.setRegionCode(stringExtra2);
                carLocationPresenter.setCityCode(stringExtra3);
                // The field is read again, not the local reused. What is returned is whatever the
                // field holds after the setters ran, and a null there throws below.
                CarLocationPresenter presenter2 = activity4.presenter;
                if (presenter2 != null) {
                    return presenter2;
                }

                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;


            case 13:
                NotificationSettingsActivity activity5 = ((NotificationSettingsActivity) delegateTarget);
                ActivityRouter handle10 = activity5.settingsHelper;
                if (handle10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                NotificationSettingsPresenter settingsPresenter = (NotificationSettingsPresenter) handle10.get();
                // A missing SETTINGS extra yields null from getParcelableExtra. In that case the
                // branch builds a fresh NotificationSettings2 from three nulls and 15, so the
                // presenter's settings are never null after this step.
                NotificationSettings2 parcelableExtra = (NotificationSettings2) activity5.getIntent().getParcelableExtra("SETTINGS");
                if (parcelableExtra == null) {
                    settingsPresenter.getClass();
                    parcelableExtra = new NotificationSettings2(null, null, null, 15);
                }
                settingsPresenter.settings = parcelableExtra;
                return settingsPresenter;

            case 14:
                ActivityRouter handle11 = ((PremiumPromotionActivity) delegateTarget).router;
                if (handle11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                Object handle11Object = handle11.get();
                Intrinsics.checkNotNullExpressionValue(handle11Object, "get(...)");
                return (PremiumPromotionPresenter) handle11Object;

            case 15:
                ProfileActivity activity6 = ((ProfileActivity) delegateTarget);
                ActivityRouter handle12 = activity6.unusedHandler;
                if (handle12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                ProfilePresenter profilePresenter = ((ProfilePresenter) handle12.get());
                // The PROFILE extra is passed on as-is. If the intent lacks it, setProfile
                // receives null.
                profilePresenter.setProfile((ProfileEntity) activity6.getIntent().getParcelableExtra("PROFILE"));
                return profilePresenter;

            case 16:
                UserAdvertsFragment userAdvertsFragment = (UserAdvertsFragment) delegateTarget;
                ActivityRouter fragHandle = userAdvertsFragment.dialogFactory;
                if (fragHandle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }

                UserAdvertsPresenter userAdvertsPresenter = (UserAdvertsPresenter) fragHandle.get();
                BaseBundle arguments = userAdvertsFragment.getArguments();
                // With no arguments bundle, or no PROFILE_ID in it, the value defaults to 0. The
                // presenter's lastRefreshTime is therefore 0 in both cases, and a real id of 0
                // cannot be told apart from a missing one.
                long longVal = arguments != null ? arguments.getLong("PROFILE_ID", 0) : 0;
                userAdvertsPresenter.lastRefreshTime = longVal;
                return userAdvertsPresenter;

            case 17:
                UserReviewsFragment fragment3 = (UserReviewsFragment) delegateTarget;
                ActivityRouter holder3 = fragment3.reviewAnalytics;
                if (holder3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                UserReviewsPresenter userReviewsPresenter = (UserReviewsPresenter) holder3.get();
                BaseBundle arguments2 = fragment3.getArguments();
                // This reads the same PROFILE_ID key with the same fallback of 0, but stores it as
                // the reviews presenter's userId.
                long longVal2 = arguments2 != null ? arguments2.getLong("PROFILE_ID", 0) : 0;
                userReviewsPresenter.userId = longVal2;
                return userReviewsPresenter;

            case 18:
                ReviewDetailsActivity activity7 = ((ReviewDetailsActivity) delegateTarget);
                ActivityRouter handler7 = activity7.pendingDialog;
                if (handler7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                ReviewDetailsPresenter reviewDetailsPresenter = (ReviewDetailsPresenter) handler7.get();
                Intent intentObj = activity7.getIntent();
                // A missing REVIEW_ID makes getIntExtra return -1, which is then set as the review
                // id.
                int intExtra = intentObj.getIntExtra("REVIEW_ID", -1);
                reviewDetailsPresenter.setReviewId(intExtra);
                return reviewDetailsPresenter;

            case 19:
                ActivityRouter holder8 = ((ReviewListingActivity) delegateTarget).adverts;
                if (holder8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                Object listingObject = holder8.get();
                Intrinsics.checkNotNullExpressionValue(listingObject, "get(...)");
                return (ReviewListingPresenter) listingObject;

            case 20:
                ActivityRouter handle9Holder = ((ReviewStatsActivity) delegateTarget).component;
                if (handle9Holder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                Object got9Handle = handle9Holder.get();
                Intrinsics.checkNotNullExpressionValue(got9Handle, "get(...)");
                return (ReviewStatsPresenter) got9Handle;

            case 21:
                ActivityRouter holder11 = ((ReviewsFilterActivity) delegateTarget).presenterProvider;
                if (holder11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                Object filterObject = holder11.get();
                Intrinsics.checkNotNullExpressionValue(filterObject, "get(...)");
                return (ReviewsFilterPresenter) filterObject;

            case 22:
                ReviewsFilterArrayFragment fragment4 = (ReviewsFilterArrayFragment) delegateTarget;
                ActivityRouter holder13 = fragment4.stateProvider;
                if (holder13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                ReviewsFilterArrayPresenter array = (ReviewsFilterArrayPresenter) holder13.get();
                // The fragment's option key must be non-null. The check throws before the
                // presenter is given a null key.
                String str = fragment4.getOptionKey();
                Intrinsics.checkNotNullExpressionValue(str, "<get-optionKey>(...)");
                array.getClass();
                array.setCurrentOptionKey(str);
                return array;

            case 23:
                ReviewsFilterArrayDependFragment fragment5 = (ReviewsFilterArrayDependFragment) delegateTarget;
                ActivityRouter holder14 = fragment5.dataProvider;
                if (holder14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                // The presenter is held through its base type, so the four setters below come from
                // BaseReviewsFilterArrayPresenter. The search branch uses the same sequence.
                BaseReviewsFilterArrayPresenter arrayDepend = (ReviewsFilterArrayDependPresenter) holder14.get();
                String dependKey = fragment5.getOptionKey();
                Intrinsics.checkNotNullExpressionValue(dependKey, "<get-optionKey>(...)");
                // The inside key is also required non-null, and it is stored as the option title,
                // not as a key.
                String insideKey = fragment5.getInsideKey();
                Intrinsics.checkNotNullExpressionValue(insideKey, "<get-insideKey>(...)");
                // The index and position are plain ints from the fragment. They reach
                // setFilterIndex and setItemPosition unchecked, with no range validation here.
                int dependIdx = fragment5.getIndexArg();
                int itemPos = fragment5.getPositionIndexArg();
                arrayDepend.setOptionKey(dependKey);
                arrayDepend.setOptionTitle(insideKey);
                arrayDepend.setFilterIndex(dependIdx);
                arrayDepend.setItemPosition(itemPos);
                return arrayDepend;

            case 24:
                ReviewsFilterArraySearchFragment fragment6 = (ReviewsFilterArraySearchFragment) delegateTarget;
                ActivityRouter holder15 = fragment6.controllerProvider;
                if (holder15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }

                // This repeats the depend branch step for step, with a
                // ReviewsFilterArraySearchPresenter seen through the same base type. A change to
                // one branch's setup probably belongs in the other as well.
                BaseReviewsFilterArrayPresenter arraySrch = (ReviewsFilterArraySearchPresenter) holder15.get();
                String searchKey = fragment6.getOptionKey();
                Intrinsics.checkNotNullExpressionValue(searchKey, "<get-optionKey>(...)");
                String innerKey = fragment6.getInsideKey();
                Intrinsics.checkNotNullExpressionValue(innerKey, "<get-insideKey>(...)");
                int searchIdx = fragment6.getIndexArg();
                int innerIdx = fragment6.getPositionIndexArg();
                arraySrch.setOptionKey(searchKey);
                arraySrch.setOptionTitle(innerKey);
                arraySrch.setFilterIndex(searchIdx);
                arraySrch.setItemPosition(innerIdx);
                return arraySrch;

            case 25:
                ReviewsFilterObjectFragment fragment7 = (ReviewsFilterObjectFragment) delegateTarget;
                ActivityRouter router4 = fragment7.sharedState;
                if (router4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }

                ReviewsFilterObjectPresenter filterObj = (ReviewsFilterObjectPresenter) router4.get();
                // The option key for this screen is read from the fragment's "option_key"
                // argument and must be set.
                String objKey = fragment7.requireArguments().getString("option_key");
                // requireArguments throws IllegalStateException when the fragment has no arguments
                // at all. A bundle without option_key gives null from getString, which this check
                // then rejects.
                Intrinsics.checkNotNullExpressionValue(objKey, "<get-optionKey>(...)");
                filterObj.getClass();
                filterObj.setOptionKey(objKey);
                return filterObj;

            case 26:
                ActivityRouter handle18 = ((ReviewsFilterOptionFragment) delegateTarget).presenterProvider;
                if (handle18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                Object got18Handle = handle18.get();
                Intrinsics.checkNotNullExpressionValue(got18Handle, "get(...)");
                return (ReviewsFilterOptionPresenter) got18Handle;

            case 27:
                ActivityRouter hl = ((ReviewsFilterOrderFragment) delegateTarget).navigator;
                if (hl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }
                Object presenter3Obj = hl.get();
                Intrinsics.checkNotNullExpressionValue(presenter3Obj, "get(...)");
                return (ReviewsFilterOrderPresenter) presenter3Obj;

            case 28:
                ActivityRouter router5 = ((SubscriptionsActivity) delegateTarget).navigator;
                if (router5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }

                Object presenterObj = router5.get();
                Intrinsics.checkNotNullExpressionValue(presenterObj, "get(...)");
                return (SubscriptionsPresenter) presenterObj;

            default:
                // Index 29 and any out-of-range index end here. The view is cast to
                // TypeReviewActivity, so a binder with an unmapped index fails with
                // ClassCastException on any other screen.
                ActivityRouter holder19 = ((TypeReviewActivity) delegateTarget).mvpDelegate2;
                if (holder19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("daggerPresenter");
                    throw null;
                }

                Object typePresenterObj = holder19.get();
                Intrinsics.checkNotNullExpressionValue(typePresenterObj, "get(...)");
                return (TypeReviewPresenter) typePresenterObj;
        }

    }

    /**
     * Moxy calls this with the presenter it will use for the view, which may be the one
     * providePresenter just made. Each case casts the view and the presenter by the same index and
     * stores the presenter in the view's presenter field. A mismatch in either cast throws
     * ClassCastException.
     */
    @Override
    public final void bind(Object delegateTarget, MvpPresenter presenter) {
        int i = presenterIndex;
        // The case order mirrors providePresenter exactly, with index 29 again falling to the
        // default branch.
        switch (i) {
            case 0:
                ((AdvertActivity) delegateTarget).presenter = (AdvertPresenter) presenter;
                break;

            case 1:
                ((AdvertsActivity) delegateTarget).presenter = (AdvertsActivityPresenter) presenter;
                break;

            case 2:
                ((CommentsListActivity) delegateTarget).presenter = (CommentsListPresenter) presenter;
                break;

            case 3:
                ((CreateReviewActivity) delegateTarget).presenter = (CreateReviewPresenter) presenter;
                break;

            case 4:
                ((FirstStepCreatingReviewFragment) delegateTarget).presenter = (FirstStepCreatingReviewPresenter) presenter;
                break;

            case 5:
                ((ThirdStepCreatingReviewFragment) delegateTarget).presenter = (ThirdStepCreatingReviewPresenter) presenter;
                break;

            case 6:
                ((AdvertCreationCarModelActivity) delegateTarget).presenter = (AdvertCreationCarModelPresenter) presenter;
                break;

            case 7:
                ((EquipmentMultipleChoiceActivity) delegateTarget).presenter = (EquipmentMultipleChoicePresenter) presenter;
                break;

            case 8:
                ((FavoritesActivity) delegateTarget).presenter = (FavoritesPresenter) presenter;
                break;

            case 9:
                ((FavoriteAdvertsFragment) delegateTarget).presenter = (FavoriteAdvertsPresenter) presenter;
                break;

            case 10:
                ((FavoriteSearchesFragment) delegateTarget).presenter = (FavoriteSearchesPresenter) presenter;
                break;

            case 11:
                ((GenerationSelectActivity) delegateTarget).presenter = (GenerationSelectPresenter) presenter;
                break;

            // For this screen providePresenter returned the view's own field, so with a freshly
            // made presenter this assignment stores the same object again. A different presenter
            // passed in replaces it.
            case 12:
                ((CarLocationActivity) delegateTarget).presenter = (CarLocationPresenter) presenter;
                break;

            case 13:
                ((NotificationSettingsActivity) delegateTarget).presenter = (NotificationSettingsPresenter) presenter;
                break;

            case 14:
                ((PremiumPromotionActivity) delegateTarget).presenter = (PremiumPromotionPresenter) presenter;
                break;

            case 15:
                ((ProfileActivity) delegateTarget).presenter = (ProfilePresenter) presenter;
                break;

            case 16:
                ((UserAdvertsFragment) delegateTarget).presenter = (UserAdvertsPresenter) presenter;
                break;

            case 17:
                ((UserReviewsFragment) delegateTarget).presenter = (UserReviewsPresenter) presenter;
                break;

            case 18:
                ((ReviewDetailsActivity) delegateTarget).presenter = (ReviewDetailsPresenter) presenter;
                break;

            case 19:
                ((ReviewListingActivity) delegateTarget).presenter = (ReviewListingPresenter) presenter;
                break;

            case 20:
                ((ReviewStatsActivity) delegateTarget).presenter = (ReviewStatsPresenter) presenter;
                break;

            case 21:
                ((ReviewsFilterActivity) delegateTarget).presenter = (ReviewsFilterPresenter) presenter;
                break;

            case 22:
                ((ReviewsFilterArrayFragment) delegateTarget).presenter = (ReviewsFilterArrayPresenter) presenter;
                break;

            case 23:
                ((ReviewsFilterArrayDependFragment) delegateTarget).presenter = (ReviewsFilterArrayDependPresenter) presenter;
                break;

            case 24:
                ((ReviewsFilterArraySearchFragment) delegateTarget).presenter = (ReviewsFilterArraySearchPresenter) presenter;
                break;

            case 25:
                ((ReviewsFilterObjectFragment) delegateTarget).presenter = (ReviewsFilterObjectPresenter) presenter;
                break;

            case 26:
                ((ReviewsFilterOptionFragment) delegateTarget).presenter = (ReviewsFilterOptionPresenter) presenter;
                break;

            case 27:
                ((ReviewsFilterOrderFragment) delegateTarget).presenter = (ReviewsFilterOrderPresenter) presenter;
                break;

            case 28:
                ((SubscriptionsActivity) delegateTarget).presenter = (SubscriptionsPresenter) presenter;
                break;

            // The default assignment covers index 29, the TypeReview screen, the only index
            // without an explicit case.
            default:
                ((TypeReviewActivity) delegateTarget).presenter = (TypeReviewPresenter) presenter;
                break;
        }
    }

    /**
     * Selects index 3, the branch that stores the create mode and may place the review into
     * storage. The marker argument is not read; only its static type picks this overload.
     */
    public PresenterFieldBinder(CreateReviewPresentersBinder binder) {
        super("presenter", null, CreateReviewPresenter.class);
        this.presenterIndex = 3;
    }

    /**
     * Selects index 28, the subscriptions branch, which only fetches from the holder.
     */
    public PresenterFieldBinder(SubscriptionsPresentersBinder binder) {
        super("presenter", null, SubscriptionsPresenter.class);
        this.presenterIndex = 28;
    }

    /**
     * Selects index 13, the branch that reads SETTINGS from the intent or falls back to a default
     * settings object.
     */
    public PresenterFieldBinder(NotificationSettingsPresentersBinder binder) {
        super("presenter", null, NotificationSettingsPresenter.class);
        this.presenterIndex = 13;
    }

    /**
     * Selects index 21, the reviews-filter activity branch, which only fetches from the holder.
     */
    public PresenterFieldBinder(ReviewsFilterPresentersBinder binder) {
        super("presenter", null, ReviewsFilterPresenter.class);
        this.presenterIndex = 21;
    }

    /**
     * Selects index 26, the filter-option fragment branch, which only fetches from the holder.
     */
    public PresenterFieldBinder(ReviewsFilterOptionPresentersBinder binder) {
        super("presenter", null, ReviewsFilterOptionPresenter.class);
        this.presenterIndex = 26;
    }

    /**
     * Selects index 17, the branch that sets userId from the PROFILE_ID argument or 0.
     */
    public PresenterFieldBinder(UserReviewsPresentersBinder binder) {
        super("presenter", null, UserReviewsPresenter.class);
        this.presenterIndex = 17;
    }

    /**
     * Selects index 5, the third creation step, which only records the create mode.
     */
    public PresenterFieldBinder(ThirdStepCreatingReviewPresentersBinder binder) {
        super("presenter", null, ThirdStepCreatingReviewPresenter.class);
        this.presenterIndex = 5;
    }

    /**
     * Selects index 29, which has no case of its own in either switch and is served by both
     * default branches.
     */
    public PresenterFieldBinder(TypeReviewPresentersBinder binder) {
        super("presenter", null, TypeReviewPresenter.class);
        this.presenterIndex = 29;
    }

    /**
     * Selects index 20, the review stats branch, which only fetches from the holder.
     */
    public PresenterFieldBinder(ReviewStatsPresentersBinder binder) {
        super("presenter", null, ReviewStatsPresenter.class);
        this.presenterIndex = 20;
    }

    public PresenterFieldBinder(EquipmentMultipleChoicePresentersBinder binder) {
        super("presenter", null, EquipmentMultipleChoicePresenter.class);
        this.presenterIndex = 7;
    }

    /**
     * Selects index 15, the branch that passes the PROFILE extra, possibly null, to the presenter.
     */
    public PresenterFieldBinder(ProfilePresentersBinder binder) {
        super("presenter", null, ProfilePresenter.class);
        this.presenterIndex = 15;
    }

    public PresenterFieldBinder(FavoritesPresentersBinder binder) {
        super("presenter", null, FavoritesPresenter.class);
        this.presenterIndex = 8;
    }

    public PresenterFieldBinder(FavoriteSearchesPresentersBinder binder) {
        super("presenter", null, FavoriteSearchesPresenter.class);
        this.presenterIndex = 10;
    }

    public PresenterFieldBinder(FavoriteAdvertsPresentersBinder binder) {
        super("presenter", null, FavoriteAdvertsPresenter.class);
        this.presenterIndex = 9;
    }

    public PresenterFieldBinder(PremiumPromotionPresentersBinder binder) {
        super("presenter", null, PremiumPromotionPresenter.class);
        this.presenterIndex = 14;
    }

    /**
     * Selects index 22, the branch that sets the current option key from the fragment.
     */
    public PresenterFieldBinder(ReviewsFilterArrayPresentersBinder binder) {
        super("presenter", null, ReviewsFilterArrayPresenter.class);
        this.presenterIndex = 22;
    }

    /**
     * Selects index 23, the branch that sets option key, title, filter index and item position
     * through the base array presenter.
     */
    public PresenterFieldBinder(ReviewsFilterArrayDependPresentersBinder binder) {
        super("presenter", null, ReviewsFilterArrayDependPresenter.class);
        this.presenterIndex = 23;
    }

    public PresenterFieldBinder(GenerationSelectPresentersBinder binder) {
        super("presenter", null, GenerationSelectPresenter.class);
        this.presenterIndex = 11;
    }

    /**
     * Selects index 4, the first creation step, which records the mode and loads the stored car
     * state.
     */
    public PresenterFieldBinder(FirstStepCreatingReviewPresentersBinder binder) {
        super("presenter", null, FirstStepCreatingReviewPresenter.class);
        this.presenterIndex = 4;
    }

    public PresenterFieldBinder(ReviewListingPresentersBinder binder) {
        super("presenter", null, ReviewListingPresenter.class);
        this.presenterIndex = 19;
    }

    public PresenterFieldBinder(ReviewsFilterOrderPresentersBinder binder) {
        super("presenter", null, ReviewsFilterOrderPresenter.class);
        this.presenterIndex = 27;
    }

    /**
     * Selects index 12, the car-location branch, which expects the view's presenter field to be
     * set already.
     */
    public PresenterFieldBinder(CarLocationPresentersBinder binder) {
        super("presenter", null, CarLocationPresenter.class);
        this.presenterIndex = 12;
    }

    /**
     * Selects index 25, the branch that reads option_key from the fragment's required arguments.
     */
    public PresenterFieldBinder(ReviewsFilterObjectPresentersBinder binder) {
        super("presenter", null, ReviewsFilterObjectPresenter.class);
        this.presenterIndex = 25;
    }

    /**
     * Selects index 24, the search variant of the array filter, with the same four setters as
     * index 23.
     */
    public PresenterFieldBinder(ReviewsFilterArraySearchPresentersBinder binder) {
        super("presenter", null, ReviewsFilterArraySearchPresenter.class);
        this.presenterIndex = 24;
    }

    /**
     * Selects index 16, the branch that sets lastRefreshTime from the PROFILE_ID argument or 0.
     */
    public PresenterFieldBinder(UserAdvertsPresentersBinder binder) {
        super("presenter", null, UserAdvertsPresenter.class);
        this.presenterIndex = 16;
    }

    public PresenterFieldBinder(AdvertCreationCarModelPresentersBinder binder) {
        super("presenter", null, AdvertCreationCarModelPresenter.class);
        this.presenterIndex = 6;
    }

    /**
     * Selects index 18, the branch that sets the review id from REVIEW_ID, or -1 when it is
     * absent.
     */
    public PresenterFieldBinder(ReviewDetailsPresentersBinder binder) {
        super("presenter", null, ReviewDetailsPresenter.class);
        this.presenterIndex = 18;
    }

    /**
     * Selects index 2, the comments list. Any argument whose static type is not int or one of the
     * marker classes resolves here. A boxed Integer, for example new
     * PresenterFieldBinder(Integer.valueOf(5)), lands on this overload, not the int one, because
     * Java tries plain subtyping before unboxing.
     */
    public PresenterFieldBinder(Object owner) {
        super("presenter", null, CommentsListPresenter.class);
        this.presenterIndex = 2;
    }

    // Markers that pick a constructor, and so the screen, from a typed null: PresenterFieldBinder(null as FavoritesPresentersBinder?).
    public static final class CreateReviewPresentersBinder {
        /**
         * The private constructor and the final class keep code outside PresenterFieldBinder from
         * creating or subclassing a marker. These classes carry no state and act only as overload
         * selectors.
         */
        private CreateReviewPresentersBinder() {
        }
    }

    public static final class SubscriptionsPresentersBinder {
        private SubscriptionsPresentersBinder() {
        }
    }

    public static final class NotificationSettingsPresentersBinder {
        private NotificationSettingsPresentersBinder() {
        }
    }

    public static final class ReviewsFilterPresentersBinder {
        private ReviewsFilterPresentersBinder() {
        }
    }

    public static final class ReviewsFilterOptionPresentersBinder {
        private ReviewsFilterOptionPresentersBinder() {
        }
    }

    public static final class UserReviewsPresentersBinder {
        private UserReviewsPresentersBinder() {
        }
    }

    public static final class ThirdStepCreatingReviewPresentersBinder {
        private ThirdStepCreatingReviewPresentersBinder() {
        }
    }

    /**
     * This marker is the one that leads to index 29 and so to the default branches, not to a
     * numbered case.
     */
    public static final class TypeReviewPresentersBinder {
        private TypeReviewPresentersBinder() {
        }
    }

    public static final class ReviewStatsPresentersBinder {
        private ReviewStatsPresentersBinder() {
        }
    }

    public static final class EquipmentMultipleChoicePresentersBinder {
        private EquipmentMultipleChoicePresentersBinder() {
        }
    }

    public static final class ProfilePresentersBinder {
        private ProfilePresentersBinder() {
        }
    }

    public static final class FavoritesPresentersBinder {
        private FavoritesPresentersBinder() {
        }
    }

    public static final class FavoriteSearchesPresentersBinder {
        private FavoriteSearchesPresentersBinder() {
        }
    }

    public static final class FavoriteAdvertsPresentersBinder {
        private FavoriteAdvertsPresentersBinder() {
        }
    }

    public static final class PremiumPromotionPresentersBinder {
        private PremiumPromotionPresentersBinder() {
        }
    }

    public static final class ReviewsFilterArrayPresentersBinder {
        private ReviewsFilterArrayPresentersBinder() {
        }
    }

    public static final class ReviewsFilterArrayDependPresentersBinder {
        private ReviewsFilterArrayDependPresentersBinder() {
        }
    }

    public static final class GenerationSelectPresentersBinder {
        private GenerationSelectPresentersBinder() {
        }
    }

    public static final class FirstStepCreatingReviewPresentersBinder {
        private FirstStepCreatingReviewPresentersBinder() {
        }
    }

    public static final class ReviewListingPresentersBinder {
        private ReviewListingPresentersBinder() {
        }
    }

    public static final class ReviewsFilterOrderPresentersBinder {
        private ReviewsFilterOrderPresentersBinder() {
        }
    }

    public static final class CarLocationPresentersBinder {
        private CarLocationPresentersBinder() {
        }
    }

    public static final class ReviewsFilterObjectPresentersBinder {
        private ReviewsFilterObjectPresentersBinder() {
        }
    }

    public static final class ReviewsFilterArraySearchPresentersBinder {
        private ReviewsFilterArraySearchPresentersBinder() {
        }
    }

    public static final class UserAdvertsPresentersBinder {
        private UserAdvertsPresentersBinder() {
        }
    }

    public static final class AdvertCreationCarModelPresentersBinder {
        private AdvertCreationCarModelPresentersBinder() {
        }
    }

    public static final class ReviewDetailsPresentersBinder {
        private ReviewDetailsPresentersBinder() {
        }
    }
}
