/*
 * Handles the outcome of an AuthCallback for one of two screens, chosen by the kind given at
 * construction: kind 0 treats the target as an advert creation activity, and any other kind treats
 * it as a creation photos fragment. On credentials, the activity path reloads the signed-in user's
 * adverts through the presenter's repository. The fragment path instead rebuilds the photo list
 * from stored pairs and refreshes the view. On failure, either path finishes the hosting activity,
 * and the target must match the kind because each path casts it directly.
 */
package by.dorrinix.advert.activity;

import io.reactivex.rxjava3.core.Observable;
import android.app.Activity;
import android.net.Uri;

import app.advert.options.PhotoGridAdapter;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.advert.account.AuthCallback;
import by.dorrinix.adverts.fragment.creation_photo.CreationPhotoView;
import by.dorrinix.adverts.fragment.creation_photo.CreationPhotosFragment;
import by.dorrinix.adverts.fragment.creation_photo.CreationPhotosPresenter;
import by.dorrinix.ab.storage.PhotoStorage;
import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.authentication.core.entity.UserCredentials;

import collections.CollectionUtils;
import advert.mapping.AdvertCreationPresenter;
import by.dorrinix.ab.fragment.car.NetworkResultMapper;
import app.advert.range.NetworkResultCallable;
import creation.UserAdvertsConsumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import mode.CreateMode;
import app.adverts.data.AdvertsComponents;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import util.RxUtils;
import common.ReviewsWithStats;
// import util.Extensions;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.reviews.RequestStepFunction;

/**
 * Auth callback shared by two screens: kind 0 targets an {@link AdvertCreationActivity},
 * any other kind targets a {@link CreationPhotosFragment}.
 */
public final class CreationStepCallback extends AuthCallback {
    /**
     * Selects the branch in both callbacks: 0 picks the activity path, and every other value picks
     * the fragment path.
     */
    public final int kind;
    /**
     * The screen the callback acts on. Its runtime type must match kind, or the casts throw
     * ClassCastException.
     */
    public final Object target;

    public CreationStepCallback(Object obj, AccountModel accountModel, int i) {
        super(accountModel);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCredentials(final UserCredentials credentials) {
        switch (this.kind) {
            case 0:
                CreationStepCallback.onCredentials0(this.target, credentials);
                break;
            default:
                CreationStepCallback.onCredentials1(this.target, credentials);
                break;
        }
    }

    private static void onCredentials0(Object target, UserCredentials credentials) {
        AdvertCreationActivity activity = (AdvertCreationActivity) target;
        if (!activity.isFinishing()) {
            AdvertCreationPresenter presenter = activity.presenter;
            presenter.getClass();
            AdvertsComponents repository = presenter.repository;
            repository.getClass();
            AccountModel accountModule = presenter.accountManager;
            Intrinsics.checkNotNullParameter(accountModule, "onlinerAccountModule");
            // Builds the header value by formatting the peeked token into "Bearer %s", so a token
            // abc gives "Bearer abc".
            String authorization = RxUtils.format(new Object[]{accountModule.accountManager().peekAuthToken()}, 1,
                    "Bearer %s", "format(...)");
            User user = accountModule.currentUser();
            // With no signed-in user the id is passed as null, and user id 42 becomes the string
            // "42".
            String userId = user != null ? Long.valueOf(user.id).toString() : null;
            Integer page = 1;
            // Requests the first page of the user's adverts, passes each response through the
            // request step function, then maps it to a result with MAP_RESPONSE.
            Observable mapped = RxUtils.applySchedulers(presenter.locationProvider,
                    ((Observable) repository.advertsApi.getUserAdverts(authorization, userId, 1, page))
                    .flatMap(new RequestStepFunction(repository, accountModule, 18))).map(NetworkResultMapper.MAP_RESPONSE);
            NetworkResultMapper mapResult = NetworkResultMapper.MAP_ERROR;
            // Turns any upstream error into a single item from MAP_ERROR, so the stream ends
            // normally instead of failing.
            Observable stream = new ObservableOnErrorReturn(mapped, mapResult);
            NetworkResultCallable errorMapper = NetworkResultCallable.INSTANCE_ZERO;
            // Prepends the value produced by NetworkResultCallable.INSTANCE_ZERO, so the consumer
            // receives it before the network result.
            Observable handled = stream.startWith(
                    new io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable(errorMapper));
            // Moves delivery to the Android main thread, so the consumer runs there.
            Observable observed = handled
                    .observeOn(AndroidSchedulers.mainThread());
            UserAdvertsConsumer consumer = new UserAdvertsConsumer(presenter, 0);
            io.reactivex.rxjava3.functions.Consumer onError = Functions.ON_ERROR_MISSING;
            io.reactivex.rxjava3.internal.observers.LambdaObserver observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver(consumer,
                    onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            observed.subscribe(observer);
            // Registers the subscription with the presenter, so it can be disposed along with the
            // presenter's other subscriptions.
            presenter.disposables.add(observer);
        }
    }

    private static void onCredentials1(Object target, UserCredentials credentials) {
        CreationPhotosFragment target1 = (CreationPhotosFragment) target;
        Activity activity = target1.getActivity();
        // Proceeds while the fragment is detached (no activity) or its activity is not finishing,
        // and stops only when the activity is finishing.
        if (activity == null || !activity.isFinishing()) {
            PhotoGridAdapter adapter = target1.getPhotosAdapter();
            // Empties every collection the grid adapter holds, so stale photos, headers, add
            // buttons, errors and progress markers do not survive the rebuild.
            if (adapter != null) {
                adapter.photos.clear();
                adapter.headerPositions.clear();
                adapter.addButtonPositions.clear();
                adapter.errors.clear();
                adapter.progressPositions.clear();
            }
            CreationPhotosPresenter presenter = target1.getPresenter();
            CreateMode createMode = presenter.createMode;
            // createMode must be set, and reading it unset throws an uninitialized-property
            // exception.
            if (createMode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("createMode");
                throw null;
            }
            PhotoStorage storage = presenter.getPhotoStorage();
            // With no stored non-empty pairs, both presenter lists are reset to empty.
            if (storage.getNonEmptyPairs(createMode).isEmpty()) {
                presenter.setPhotoUris(new ArrayList<>());
                presenter.setReviewsWithStats(new ArrayList<>());
            } else {
                CreateMode createMode1 = presenter.createMode;
                if (createMode1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("createMode");
                    throw null;
                }
                ArrayList list = storage.getNonEmptyPairs(createMode1);
                // Collects the first element of each pair as a photo Uri, so two stored pairs give
                // two URIs in the same order.
                ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list));
                for (ReviewsWithStats pair : (ArrayList<ReviewsWithStats>) list) {
                    arrayList.add((Uri) pair.getFirst());
                }
                // Both lists are copied into new ArrayLists before the presenter receives them.
                presenter.setPhotoUris(new ArrayList<>(arrayList));
                presenter.setReviewsWithStats(new ArrayList<>(list));
            }
            ((CreationPhotoView) presenter.getViewState()).showAppending(presenter.getPhotoUris());
            ((CreationPhotoView) presenter.getViewState()).change((java.util.HashMap) presenter.getUploadStates(), presenter.getUploadingUris());
            // Chooses the view state from the URI count: two photos give the default state, and
            // zero give the empty state.
            if (!presenter.getPhotoUris().isEmpty()) {
                ((CreationPhotoView) presenter.getViewState()).showDefaultState();
            } else {
                ((CreationPhotoView) presenter.getViewState()).showEmptyState();
            }
        }
    }

    /**
     * Closes the screen that the kind targets when authentication fails.
     */
    @Override
    public final void onFailure() {
        switch (this.kind) {
            case 0:
                CreationStepCallback.close0(this.target);
                break;
            default:
                CreationStepCallback.close1(this.target);
                break;
        }
    }

    /**
     * Skips finish when the activity is already finishing.
     */
    private static void close0(Object object) {
        Activity activity = (AdvertCreationActivity) object;
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * A detached fragment has no activity, so nothing is finished.
     */
    private static void close1(Object object) {
        Activity activity = ((CreationPhotosFragment) object).getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
