package app.reviews;

import app.adverts.data.AdvertsOptionsCountsRepository;
import by.dorrinix.ab.repository.model.car_review.request.CarReviewRequest;
import kotlin.jvm.internal.Intrinsics;
import functional.UnaryFunction;
import io.reactivex.rxjava3.core.Observable;
import reviewdata.ReviewRepository;
import rx.RxErrorTransformer;
import util.RxUtils;
import app.adverts.data.AdvertsApiHolderTertiary;
import app.adverts.data.DictionariesRepository;
import app.adverts.data.SubscriptionsApiHolder;
import app.adverts.data.SubscriptionsRepository;
import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertsEntity;
import app.advert.entity.DictionaryEntity;
import advert.AdvertsOptionCar;
import android.content.Context;
import app.util.PluralFormatter;
import by.dorrinix.ab.repository.model.car_review.stats.ReviewStatDictionary;
import by.dorrinix.ab.repository.model.car_review.stats.ReviewsStats;
import by.dorrinix.advert.R;
import review.model.ReviewStatDescEntity;
import review.model.ReviewsStatsEntity;
import advert.AdvertDetails;
import advert.AdvertsOptions;
import app.adverts.data.AdvertsRepository;
import app.adverts.data.UserFiltersRepository;
import app.notification.entity.NotificationChannel2;
import by.dorrinix.ab.repository.model.Advert;
import by.dorrinix.ab.repository.model.notifications_settings.NotificationSavedPeriod;
import by.dorrinix.ab.repository.model.user_filter.UserFilter;
import by.dorrinix.authentication.core.entity.User;
import filters.FilterResult;
import kotlin.jvm.internal.Ref;
import settings.NotificationSettings2;
import by.dorrinix.ab.repository.model.Adverts;
import java.util.Map;
import app.filter.FilterState;
import app.search.model.DependSearchSchema;
import by.dorrinix.ab.activity.reviews_filter.array.depend.ReviewsFilterArrayDependPresenter;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.subscription.AdvertSubscription;
import by.dorrinix.ab.repository.model.subscription.AdvertSubscriptionInfo;
import by.dorrinix.ab.repository.model.subscription.AdvertSubscriptionResponse;
import by.dorrinix.ab.repository.model.subscription.SubscriptionRequest;
import by.dorrinix.abtest.util.DateUtils;
import by.dorrinix.chat.core.entity.message.DeleteMessages;
import by.dorrinix.chat.core.entity.message.Message;
import by.dorrinix.chat.core.entity.message.response.MessageResponse;
import by.dorrinix.chat.feature.messaging.ChatLoadJob;
import by.dorrinix.chat.feature.messaging.DirectChatPresenter;
import by.dorrinix.chat.feature.messaging.MessageAdapterModel;
import common.ReviewsWithStats;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import retrofit2.Response;

/**
 * The app's own stream steps merged into one function; mode picks the step, and first and second
 * are what that step works on. Mode 1: with the user's token, loads an advert (first the
 * AdvertInfoLoader, second the advert id) from GET /adverts/{id}. Mode 3: with the user's token,
 * sends a new review (first a ReviewsAccountHolder, second the CarReviewRequest) to POST /reviews. Mode 5: an advert to edit
 * with its chosen equipment. Mode 18: the user's adverts at the creation start. Modes 4, 15 and 16
 * are the user's advert subscriptions (buy, cancel, shown on the user's adverts), mode 7 a review's
 * similar reviews, mode 6 a car's review stats, modes 10 to 13 the user's saved searches, 14 an advert's renewed subscription,
 * 17 the user's newest advert, modes 0 and 19 a depend filter's options, modes 23 to 26 the direct chat's calls.
 */
public final class RequestStepFunction implements UnaryFunction {
    public final Object first;
    public final Object second;
    public final int mode;

    public RequestStepFunction(Object first, Object second, int mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public final Object apply(Object value) {
        switch (mode) {
            case 0: {
                // A depend filter's options (first the schema's selector, second its presenter): the
                // list in the loaded JSON (the whole body, or its array under the selector's id, or
                // its first array), each item's id and label under the selector's keys ("id" and
                // "name" when it has none); the presenter shows them as its items.
                Dictionary selector = (Dictionary) first;
                ArrayList items = new ArrayList();
                try {
                    Object root = new JSONTokener((String) value).nextValue();
                    JSONArray list = root instanceof JSONArray ? (JSONArray) root : null;
                    if (root instanceof JSONObject) {
                        JSONObject object = (JSONObject) root;
                        list = object.optJSONArray(selector.getId());
                        for (Iterator<String> keys = object.keys(); list == null && keys.hasNext(); ) {
                            list = object.optJSONArray(keys.next());
                        }
                    }
                    for (int i = 0; list != null && i < list.length(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        String idKey = item.has(selector.getId()) ? selector.getId() : "id";
                        String labelKey = selector.getName() != null && item.has(selector.getName()) && !idKey.equals(selector.getName()) ? selector.getName() : "name";
                        items.add(new DictionaryEntity(item.optString(idKey), item.optString(labelKey), null, null));
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                ReviewsFilterArrayDependPresenter presenter = (ReviewsFilterArrayDependPresenter) second;
                presenter.items.clear();
                presenter.items.addAll(items);
                return items;
            }
            case 1:
                // With the user's token, loads one advert (first an AdvertInfoLoader, second its id).
                return ((AdvertInfoLoader) first).advertsModel.getAdvertDetails((String) value, (String) second);
            case 2: {
                // A page of the user's bookmarked adverts (first the BookmarkActions, second the
                // dictionaries the adverts are shown with) as the list shows it.
                BookmarkActions actions = (BookmarkActions) first;
                Adverts adverts = (Adverts) value;
                return new AdvertsEntity(actions.advertsMapping.toAdvertItems(adverts.adverts, (Map) second),
                        actions.profileMapping.toProfile(adverts.user), adverts.advertsCount, adverts.page);
            }
            case 3: {
                String token = (String) value;
                Intrinsics.checkNotNullParameter(token, "it");
                ReviewRepository reviewsRepository = ((ReviewsAccountHolder) first).reviewsRepository;
                CarReviewRequest request = (CarReviewRequest) second;
                String authorization = RxUtils.format(new Object[]{token}, 1, "Bearer %s", "format(...)");
                return RxUtils.applySchedulers(
                        reviewsRepository.schedulers,
                        reviewsRepository.api.createCarReview(authorization, request)
                ).toObservable();
            }
            case 4: {
                // With the user's token, buys the subscription (first a SubscriptionFeaturesModel,
                // second the SubscriptionRequest) with POST /subscriptions.
                SubscriptionsApiHolder subscriptions = ((SubscriptionFeaturesModel) first).subscriptionsRepository;
                String authorization = RxUtils.format(new Object[]{value}, 1, "Bearer %s", "format(...)");
                return RxErrorTransformer.transformObservable(
                        subscriptions.subscriptionsApi.createSubscription(authorization, (SubscriptionRequest) second), subscriptions.errorTransformer);
            }
            case 5: {
                // Editing an advert: with the user's token, its details (second is its id) zipped
                // with the dictionaries into the details and their chosen equipment.
                AdvertsDependencies dependencies = (AdvertsDependencies) first;
                String authorization = RxUtils.format(new Object[]{value}, 1, "Bearer %s", "format(...)");
                AdvertsOptionsCountsRepository adverts = dependencies.advertsRepository;
                return Observable.zip(
                        RxErrorTransformer.transformObservable(adverts.advertsApi.getAdvertDetails(authorization, (String) second), adverts.errorTransformer),
                        dependencies.dictionariesRepository.getDictionaries(),
                        new EquipmentMapper(dependencies));
            }
            case 6: {
                // The review stats of the car (second) as the screens show them: the car's name,
                // how many reviews, and the marks the reviews name as pros, cons and moot.
                ReviewsStats stats = (ReviewsStats) value;
                AdvertsOptionCar car = (AdvertsOptionCar) second;
                Context context = ((ReviewStatsLoader) first).mapper.context;
                StringBuilder name = new StringBuilder();
                if (car != null && car.manufacturer != null && car.manufacturer.getName() != null) {
                    name.append(car.manufacturer.getName());
                }
                if (car != null && car.models != null && car.models.getName() != null) {
                    name.append(name.length() > 0 ? " " : "").append(car.models.getName());
                }
                int count = stats.getCount() != null ? stats.getCount() : 0;
                String countText = PluralFormatter.formatPluralDefault(context, count, R.string.review_2_stats_one, R.string.review_2_stats_two,
                        R.string.review_2_stats_five, R.string.review_2_stats_zero, null, 64);
                List[] marks = {stats.getPositive(), stats.getNegative(), stats.getMoot()};
                ArrayList[] entities = {new ArrayList(), new ArrayList(), new ArrayList()};
                for (int i = 0; i < marks.length; i++) {
                    for (Object item : marks[i] != null ? marks[i] : new ArrayList()) {
                        ReviewStatDictionary mark = (ReviewStatDictionary) item;
                        entities[i].add(new ReviewStatDescEntity(mark.getId(), mark.getTitle(), mark.getPositive(), mark.getNegative()));
                    }
                }
                return new ReviewsStatsEntity(name.toString(), countText, context.getString(R.string.review_screen_plus), entities[0],
                        context.getString(R.string.review_screen_minus), entities[1], "", entities[2]);
            }
            case 7: {
                // With the user's token, the reviews similar to a review (second its id) paired
                // with the dictionaries they are mapped with.
                SearchReviewsDeps deps = (SearchReviewsDeps) first;
                AdvertsApiHolderTertiary reviews = deps.searchReviewsModule;
                String authorization = RxUtils.format(new Object[]{value}, 1, "Bearer %s", "format(...)");
                return Observable.zip(
                        RxErrorTransformer.transformObservable(reviews.advertsApi.getSimilarReviews(authorization, (Integer) second), reviews.errorTransformer),
                        deps.dictionariesRepository.getDictionaries(),
                        ReviewsWithStats::new);
            }
            case 9:
                // A page of a profile's adverts (first the profile's user id, second the
                // AdvertsContext) goes on as it is to its mapping.
                return Observable.just(value);
            case 10:
                // The saved searches deleted (first) with the first failure met, if any (second).
                return new ReviewsWithStats(first, ((Ref.ObjectRef) second).element);
            case 11: {
                // With the user's token, saves the adverts' options (second) as the user's new
                // saved search; its id marks the search as saved.
                UserFiltersInteractor interactor = (UserFiltersInteractor) first;
                UserFiltersRepository filters = interactor.userFiltersRepository;
                User user = interactor.accountModel.currentUser();
                String authorization = RxUtils.format(new Object[]{value}, 1, "Bearer %s", "format(...)");
                return RxErrorTransformer.transformObservable(
                        filters.advertsApi.addUserFilter(authorization, String.valueOf(user != null ? Long.valueOf(user.id) : null), (AdvertsOptions) second),
                        filters.errorTransformer).doOnNext(filter -> filters.lastFilterChange = ((UserFilter) filter).getId());
            }
            case 12:
                // The user's saved searches read with the dictionaries (first) and kept by the
                // interactor (second), as its own load does.
                return ((FilterResult) new UserFiltersMapper((UserFiltersInteractor) second, 1).apply(new ReviewsWithStats(first, value))).userFilters;
            case 13: {
                // With the user's token, saves the notification settings of the saved searches
                // (second): the chosen channels and period; true once the server took them.
                UserFiltersInteractor interactor = (UserFiltersInteractor) first;
                NotificationSettings2 settings = (NotificationSettings2) second;
                ArrayList channels = new ArrayList();
                String period = null;
                for (NotificationChannel2 channel : settings.channels != null ? settings.channels : new ArrayList<NotificationChannel2>()) {
                    if (channel.selected) {
                        channels.add(channel.value);
                    }
                }
                for (NotificationChannel2 channel : settings.otherChannels != null ? settings.otherChannels : new ArrayList<NotificationChannel2>()) {
                    if (channel.selected) {
                        period = channel.value;
                    }
                }
                User user = interactor.accountModel.currentUser();
                String authorization = RxUtils.format(new Object[]{value}, 1, "Bearer %s", "format(...)");
                UserFiltersRepository filters = interactor.userFiltersRepository;
                return RxErrorTransformer.transformObservable(
                        filters.advertsApi.updateNotificationSettings(authorization, String.valueOf(user != null ? Long.valueOf(user.id) : null), new NotificationSavedPeriod(period, channels))
                                .map(response -> ((Response) response).isSuccessful()), filters.errorTransformer);
            }
            case 14:
                // An advert's subscription (second the advert) as changed by the server.
                return ((UserAdvertsSubscriptionModel) first).userAdvertsMapping.toSubscriptionInfo((AdvertSubscription) value, (AdvertEntity) second);
            case 15: {
                // With the user's token, cancels an advert's subscription (second its id): true
                // once DELETE /subscriptions/{id} succeeded.
                SubscriptionsRepository subscriptions = ((UserAdvertsSubscriptionModel) first).subscriptionsModel;
                String authorization = RxUtils.format(new Object[]{value}, 1, "Bearer %s", "format(...)");
                return RxErrorTransformer.transformObservable(
                        subscriptions.subscriptionsApi.deleteSubscription(authorization, (Long) second)
                                .map(response -> ((Response) response).isSuccessful()), subscriptions.errorTransformer);
            }
            case 16: {
                // The user's subscriptions on the user's own adverts page (second): each advert
                // that a subscription is for shows that subscription.
                UserAdvertsSubscriptionModel model = (UserAdvertsSubscriptionModel) first;
                AdvertsEntity page = (AdvertsEntity) second;
                List subscriptions = ((AdvertSubscriptionResponse) value).getSubscriptions();
                ArrayList adverts = new ArrayList();
                for (AdvertEntity advert : (List<AdvertEntity>) page.adverts) {
                    AdvertSubscription match = null;
                    for (Object item : subscriptions != null ? subscriptions : new ArrayList()) {
                        AdvertSubscriptionInfo info = ((AdvertSubscription) item).getEntity();
                        if (match == null && info != null && Intrinsics.areEqual(info.getId(), advert.id)) {
                            match = (AdvertSubscription) item;
                        }
                    }
                    adverts.add(match == null ? advert
                            : AdvertEntity.copy(advert, null, null, null, null, null, model.userAdvertsMapping.toSubscriptionInfo(match, advert), false, 0, 4031));
                }
                return AdvertsEntity.copy(page, adverts, 0, null, 14);
            }
            case 17: {
                // The user's newest advert (value a page of one) in full, with the user's token
                // (second); with none, an advert without an id.
                List adverts = ((Adverts) value).adverts;
                if (adverts == null || adverts.isEmpty()) {
                    return Observable.just(new AdvertDetails("", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
                }
                String authorization = RxUtils.format(new Object[]{second}, 1, "Bearer %s", "format(...)");
                return ((AdvertsRepository) first).advertsApi.getAdvertDetails(authorization, ((Advert) adverts.get(0)).id);
            }
            case 18:
                // Opening the creation wizard: the signed-in user's first page of adverts goes on
                // as it is; its arrival lets the wizard start.
                return Observable.just(value);
            case 19: {
                // A depend filter's options as loaded from their url (second), kept for an hour in
                // the dictionaries cache of the repository (first).
                FilterState cache = ((DictionariesRepository) first).dictionariesCache;
                String body;
                try {
                    if (!((Response) value).isSuccessful()) {
                        throw new IllegalStateException("HTTP " + ((Response) value).code() + " " + ((Response) value).message());
                    }
                    body = ((ResponseBody) ((Response) value).body()).string();
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
                cache.entries.put((String) second, new DependSearchSchema(body));
                cache.updatedDate = DateUtils.now();
                return body;
            }
            case 23: {
                // With the user's token, marks the job's chat read up to its message.
                ChatLoadJob job = (ChatLoadJob) second;
                return ((DirectChatPresenter) first).backend.readMessages((String) value, job.chatId, job.message.getId()).map(body -> Boolean.TRUE);
            }
            case 24:
                // With the user's token, deletes one message (second its id) of the open chat.
                return ((DirectChatPresenter) first).backend.deleteMessage((String) value, DirectChatPresenter.channel, (String) second);
            case 25:
                // With the user's token, deletes the chosen messages of the open chat.
                return ((DirectChatPresenter) first).backend.deleteMessages((String) value, DirectChatPresenter.channel, (DeleteMessages) second);
            case 26: {
                // With the user's token, sends the message (second) to the open chat.
                MessageResponse message = ((MessageAdapterModel) second).message;
                Message.Type type = message.getType() != null ? message.getType() : Message.Type.TEXT;
                return ((DirectChatPresenter) first).backend.sendMessage((String) value, DirectChatPresenter.channel, new Message(type, message.getContent()));
            }
            default:
                throw new IllegalStateException("RequestStepFunction: mode " + mode + " has no step");
        }
    }
}
