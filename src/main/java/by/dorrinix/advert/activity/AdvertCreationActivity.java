/*
 * Runs the multi-step advert creation and editing screen, driven by the "step" and "mode" extras
 * that createIntent writes. onCreate binds the views, hands the presenter the mode and this view,
 * then runs setupToolbar and initStep. initStep either shows the fragment for one concrete step,
 * or for "creation" and "modification" shows progress and starts sign-in or advert loading. Advert
 * state lives in the shared StorageEntry and survives recreation under the "KEY_ADVERT_STATE"
 * bundle key. A successful request-38 result resets that state and finishes, and onDestroy
 * releases the presenter's subscriptions and its view reference.
 */
package by.dorrinix.advert.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.activity.DebugBaseActivity;

import by.dorrinix.advert.R;
import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.activity.profile.ProfileActivity;
import by.dorrinix.ab.contract.ModelContract;
import by.dorrinix.ab.fcm.event.AnalyticsEvent;
import by.dorrinix.ab.fragment.car.AdvertCreationCarFragment;
import by.dorrinix.adverts.fragment.creation_photo.CreationPhotosFragment;
import by.dorrinix.adverts.fragment.equipment.AdvertCreationEquipmentsFragment;
import by.dorrinix.ab.fragment.seller.AdvertCreationSellerFragment;
import by.dorrinix.ab.storage.StorageEntry;
import by.dorrinix.abtest.util.AnalyticsTracker;
import by.dorrinix.abtest.util.ViewFinder;
import by.dorrinix.abtest.util.FragmentHelper;

import kotlin.jvm.internal.Intrinsics;

import advert.mapping.AdvertCreationConsumer;
import advert.mapping.AdvertCreationPresenter;
import advert.mapping.AdvertMapper2;
import app.advert.range.NetworkResultCallable;

import app.reviews.AdvertsDependencies;

import adverts.AdvertDescriptionFragment;

import event.AdvertUpdateEvent;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import java.util.Arrays;


import errors.ErrorDisplay;
import io.reactivex.rxjava3.core.Observable;
import util.RxUtils;

import io.reactivex.rxjava3.internal.functions.Functions;

import app.timing.InjectedFragment;

import advert.seller.AdvertState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import mode.CreateMode;
import functions.ErrorConsumer;
import app.reviews.RequestStepFunction;

public final class AdvertCreationActivity extends DebugBaseActivity implements ModelContract {
    public static final int INITIAL_STATE;
    /**
     * This must be non-null before initStep runs the "creation" step, which calls login on it.
     */
    public AccountModel accountModel;
    /**
     * Hidden, together with progressView shown, while sign-in or advert loading runs.
     */
    public View contentContainer;
    public View progressView;
    /**
     * This must be non-null before onCreate, which writes createMode and view into it; onDestroy
     * nulls view again.
     */
    public AdvertCreationPresenter presenter;
    public View retryButton;
    /**
     * Holds the advert state that onSaveInstanceState writes out and onRestoreInstanceState reads
     * back in.
     */
    public StorageEntry storage;
    public Toolbar toolbar;

    static {
        INITIAL_STATE = 0;
    }

    public final void initStep() {
        String step = getStep();
        // The five concrete step names reach the fragment branch; "creation" and "modification"
        // take the else branch, which loads data before any step fragment.
        if (!step.equals("creation") && !step.equals("modification")) {
            // Skipped when the container already has a fragment, as after recreation, so the
            // restored fragment is kept rather than replaced.
            if (!AnalyticsEvent.fragments(this).hasContainerFragment()) {
                FragmentHelper fragmentHelper = AnalyticsEvent.fragments(this);
                String stepName = getStep();
                stepName.getClass();
                // Maps the step name to an index: description 0, options 1, photos 2, seller 3,
                // car 4. Unknown names keep -1 and fall through to the exception; for example,
                // "photos" gives 2 and so CreationPhotosFragment.
                int i = -1;
                switch (stepName) {
                    case "description":
                        i = 0;
                        break;
                    case "options":
                        i = 1;
                        break;
                    case "photos":
                        i = 2;
                        break;
                    case "seller":
                        i = 3;
                        break;
                    case "car":
                        i = 4;
                        break;
                    default:
                        break;
                }
                InjectedFragment fragment;
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i != 4) {
                                    // Reached only with i == -1, meaning a step outside the five
                                    // names, because the outer check has already removed
                                    // "creation" and "modification".
                                    throw new IllegalArgumentException(String.format("Step <%s> is not supported.",
                                            getStep()));
                                }
                                int initialState = INITIAL_STATE;
                                CreateMode mode = getMode();
                                Intrinsics.checkNotNullParameter(mode, "mode");
                                fragment = new AdvertCreationCarFragment();
                                Bundle bundle = new Bundle();
                                // Every step fragment gets the CreateMode under the same
                                // "advert_mode" argument key.
                                bundle.putSerializable("advert_mode", mode);
                                fragment.setArguments(bundle);
                            } else {
                                int initialState = INITIAL_STATE;
                                CreateMode mode = getMode();
                                Intrinsics.checkNotNullParameter(mode, "mode");
                                fragment = new AdvertCreationSellerFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("advert_mode", mode);
                                fragment.setArguments(bundle);
                            }
                        } else {
                            int initialState = INITIAL_STATE;
                            CreateMode mode = getMode();
                            Intrinsics.checkNotNullParameter(mode, "mode");
                            fragment = new CreationPhotosFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("advert_mode", mode);
                            fragment.setArguments(bundle);
                        }
                    } else {
                        int initialState = INITIAL_STATE;
                        CreateMode mode = getMode();
                        Intrinsics.checkNotNullParameter(mode, "mode");
                        fragment = new AdvertCreationEquipmentsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("advert_mode", mode);
                        fragment.setArguments(bundle);
                    }
                } else {
                    CreateMode mode = getMode();
                    AdvertDescriptionFragment descriptionFragment = new AdvertDescriptionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("advert_mode", mode);
                    descriptionFragment.setArguments(bundle);
                    fragment = descriptionFragment;
                }
                fragmentHelper.showFragment(fragment);
            }
        } else {
            String step2 = getStep();
            // The fragment container stays hidden while the sign-in or advert request below is in
            // progress.
            contentContainer.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            if (step2.equals("creation")) {
                AccountModel accountModel2 = this.accountModel;
                // New adverts first need a signed-in account. The CreationStepCallback result
                // decides what follows.
                accountModel2.login(this, null, new CreationStepCallback(this, accountModel2, 0));
            } else {
                AdvertCreationPresenter advertCreationPresenter2 = this.presenter;
                // A "modification" intent must carry "advert_id"; without it, the null check two
                // lines down throws.
                String stringExtra2 = getIntent().getStringExtra("advert_id");
                advertCreationPresenter2.getClass();
                Intrinsics.checkNotNullParameter(stringExtra2, "advertId");
                AdvertsDependencies dataSource = advertCreationPresenter2.cityDataSource;
                dataSource.getClass();
                // The advert request runs for each item that loginFlow emits, so it starts only
                // after a token arrives, and its result is then mapped by AdvertMapper2.variant4.
                Observable advertSource = dataSource.onlinerAccountModule.loginFlow()
                        .flatMap(new RequestStepFunction(dataSource, stringExtra2, 5))
                        .map(AdvertMapper2.variant4);
                AdvertMapper2 stateMapper = AdvertMapper2.variant5;
                // onErrorReturn turns an upstream error into a normal item via
                // AdvertMapper2.variant5, so the consumer sees failures as state instead of the
                // stream terminating.
                Observable stateSource = new ObservableOnErrorReturn(advertSource, stateMapper);
                NetworkResultCallable resultCallable = NetworkResultCallable.INSTANCE_ZERO;
                // startWith emits the value from NetworkResultCallable.INSTANCE_ZERO first, before
                // any advert result.
                Observable advertFlow = stateSource.startWith(new ObservableFromCallable(resultCallable));
                // observeOn(mainThread) makes AdvertCreationConsumer run on the UI thread.
                Observable observable = RxUtils.applySchedulers(advertCreationPresenter2.locationProvider, advertFlow).observeOn(AndroidSchedulers.mainThread());
                AdvertCreationConsumer advertConsumer = new AdvertCreationConsumer(advertCreationPresenter2, 4);
                // Any error that still reaches the observer goes to RxJava's global error handler
                // as OnErrorNotImplementedException.
                io.reactivex.rxjava3.functions.Consumer errorConsumer2 = Functions.ON_ERROR_MISSING;
                LambdaObserver observer = new LambdaObserver(advertConsumer, errorConsumer2, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                observable.subscribe(observer);
                // Registering the observer in the presenter's disposables lets onDestroy cancel
                // this load.
                advertCreationPresenter2.disposables.add(observer);
            }
        }
    }

    public final void setupToolbar() {
        int i;
        String step = getStep();
        // getClass() throws NullPointerException when the "step" extra is missing, before the
        // switch runs.
        step.getClass();
        // These are display step numbers, which differ from initStep's indices: photos 1, car 2,
        // options 3, description 4, seller 5. "creation" (-1) and "modification" (-2) mark the
        // loading steps.
        switch (step) {
            case "car":
                i = 2;
                break;
            case "description":
                i = 4;
                break;
            case "options":
                i = 3;
                break;
            case "photos":
                i = 1;
                break;
            case "seller":
                i = 5;
                break;
            case "modification":
                i = -2;
                break;
            case "creation":
                i = -1;
                break;
            default:
                throw new IllegalArgumentException(String.format("Step <%s> is not supported.", new Object[]{getStep()}));
        }
        // The close icon is set for photos and both loading steps; other steps keep the toolbar's
        // existing navigation icon.
        switch (i) {
            case 1:
            case -2:
            case -1:
                toolbar.setNavigationIcon(R.drawable.ic_close);
                break;
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Loading steps get no subtitle. For example, "options" formats subtitle_step with 3 and
        // 5, where 5 is the count of the listed step names.
        if (!(i == -1 || i == -2)) {
            getSupportActionBar().setSubtitle(getString(R.string.subtitle_step, new Object[]
                    {Integer.valueOf(i), Integer.valueOf(Arrays.asList(new String[]{"car", "description", "options", "photos", "seller"}).size())}));
        }
        // Any mode other than ADVERT_CREATION, including null, shows the modification title.
        if (getMode() == CreateMode.ADVERT_CREATION) {
            getSupportActionBar().setTitle(R.string.title_advert_creation);
        } else {
            getSupportActionBar().setTitle(R.string.title_advert_modification);
        }
    }

    public final void showError(Throwable th) {
        // A ViewFinder over R.id.animator shows the R.id.error child, and then ErrorDisplay
        // presents the throwable.
        ViewFinder finderView = new ViewFinder(this, null, null, R.id.animator);
        finderView.showChild(R.id.error);
        ErrorDisplay.showError(this, th);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 38 with RESULT_OK (-1) is handled; every other result just goes to
        // super.
        if (i == 38 && i2 == -1) {
            // The caller gets back the same "advert_id" this activity was started with.
            String stringExtra = getIntent().getStringExtra("advert_id");
            Intent intent2 = new Intent();
            intent2.putExtra("advert_id", stringExtra);
            setResult(Activity.RESULT_OK, intent2);
            AdvertCreationPresenter advertCreationPresenter = this.presenter;
            StorageEntry storageEntry = advertCreationPresenter.storage;
            storageEntry.getClass();
            // The shared storage gets a new AdvertState from AnalyticsEvent.newAdvertState() and a
            // null key before this screen finishes.
            storageEntry.value = AnalyticsEvent.newAdvertState();
            storageEntry.key = null;
            CreateMode createMode = advertCreationPresenter.createMode;
            // createMode is set in onCreate; if it were null, this throws instead of clearing
            // photos and finishing.
            if (createMode != null) {
                advertCreationPresenter.photoStore.clearPhotos(createMode);
                finish();
                // Only the photos step continues after finish: creation opens ProfileActivity for
                // the advert, editing tracks AdvertUpdateEvent, and other steps simply finish.
                if ("photos".equals(getStep())) {
                    if (getMode() == CreateMode.ADVERT_CREATION) {
                        Intent intent3 = new Intent(this, ProfileActivity.class);
                        intent3.putExtra("ADVERT_ID", stringExtra);
                        // CLEAR_TOP with SINGLE_TOP reuses an existing ProfileActivity in the
                        // task, removing the activities above it, instead of stacking a new
                        // instance.
                        intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent3);
                        return;
                    }
                    analytics.AnalyticsTracker.track(new AdvertUpdateEvent(stringExtra));
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("createMode");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_creation_activity);
        // The views must be bound before setupToolbar and initStep, which use toolbar,
        // contentContainer and progressView.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        progressView = findViewById(R.id.animator);
        contentContainer = findViewById(R.id.container_fragment);
        retryButton = findViewById(R.id.retry_btn);
        AdvertCreationPresenter advertCreationPresenter = this.presenter;
        CreateMode mode = getMode();
        advertCreationPresenter.getClass();
        Intrinsics.checkNotNullParameter(mode, "createMode");
        // The presenter needs createMode later, in onActivityResult, when it clears photos.
        advertCreationPresenter.createMode = mode;
        this.presenter.view = this;
        // setupToolbar runs first, so an unsupported step throws IllegalArgumentException there
        // before initStep starts any loading.
        setupToolbar();
        initStep();
        retryButton.setOnClickListener(new ClickDispatcher(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AdvertCreationPresenter advertCreationPresenter = this.presenter;
        // Both the loading subject and all subscriptions are disposed, and the view is nulled, so
        // the presenter keeps no reference to the destroyed activity.
        advertCreationPresenter.loadingSubject.dispose();
        advertCreationPresenter.disposables.dispose();
        advertCreationPresenter.view = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only this one item id finishes the screen; every other item goes to super.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // The key is present only if onSaveInstanceState found a non-null state to save.
        if (bundle.containsKey("KEY_ADVERT_STATE")) {
            StorageEntry storageEntry = this.storage;
            AdvertState advertState = (AdvertState) bundle.getParcelable("KEY_ADVERT_STATE");
            storageEntry.getClass();
            // A present key with a null parcelable throws here.
            Intrinsics.checkNotNullParameter(advertState, "advertState");
            storageEntry.value = advertState;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The screen name follows the mode: "ad_insertion" for creation, and "ad_edit" for
        // anything else, including null. An unset AnalyticsTracker.instance throws
        // RuntimeException.
        if (getMode() == CreateMode.ADVERT_CREATION) {
            AnalyticsTracker tracker = AnalyticsTracker.instance;
            if (tracker == null) {
                throw new RuntimeException("Firebase Analytics wa not set up");
            }
            tracker.setScreenName(this, "ad_insertion");
        } else {
            AnalyticsTracker tracker = AnalyticsTracker.instance;
            if (tracker == null) {
                throw new RuntimeException("Firebase Analytics wa not set up");
            }
            tracker.setScreenName(this, "ad_edit");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        AdvertState advertState = this.storage.value;
        // A null state is not written, which is why onRestoreInstanceState checks containsKey
        // first.
        if (advertState != null) {
            bundle.putParcelable("KEY_ADVERT_STATE", advertState);
        }
    }

    /**
     * Logs the "create_ad" event before building the intent, so it throws RuntimeException if
     * AnalyticsTracker.instance is unset.
     */
    public static Intent createStartIntent(Context context) {
        AnalyticsTracker tracker = AnalyticsTracker.instance;
        if (tracker == null) {
            throw new RuntimeException("Firebase Analytics wa not set up");
        }
        tracker.logEvent("create_ad", "ad_insertion", new Bundle());
        return createIntent(context, "creation", CreateMode.ADVERT_CREATION);
    }

    public final CreateMode getMode() {
        // This returns null when the "mode" extra is missing, and onCreate's null check then
        // throws.
        return (CreateMode) getIntent().getSerializableExtra("mode");
    }

    public final String getStep() {
        return getIntent().getStringExtra("step");
    }

    /**
     * The step string must be one of the names setupToolbar accepts, or onCreate throws.
     */
    public static Intent createIntent(Context context, String str, CreateMode createMode) {
        Intent intent = new Intent(context, AdvertCreationActivity.class);
        intent.putExtra("step", str);
        intent.putExtra("mode", createMode);
        return intent;
    }
}
