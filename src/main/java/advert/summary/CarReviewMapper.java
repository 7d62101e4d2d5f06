/*
 * Turns repository car-review models into display entities for three screens: a full review page,
 * paged review lists, and a model rating summary with best, worst and neutral review cards.
 * toReviewDetails builds the page in one pass, while toReviewList and toRatingSummary hand each
 * review to toReviewItem and drop any card whose review id is null. Every mapper takes a
 * dictionary map whose lists, looked up under keys such as "primary_marks", "tenure" or
 * "engine_type", turn stored ids into display names. getStatusLabel is shared by the page and card
 * paths to build the moderation banner. The Context supplies strings and resources, and the only
 * other state is the account model used for card ownership.
 */
package advert.summary;

import android.content.Context;

import by.dorrinix.advert.R;
import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.repository.model.AdvertAuthor;
import by.dorrinix.ab.repository.model.AdvertSpecifications;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.car_review.CarReview;
import by.dorrinix.ab.repository.model.car_review.CarReviewVideo;
import by.dorrinix.ab.repository.model.car_review.CarReviews;
import by.dorrinix.ab.repository.model.car_review.ModelCarRating;
import by.dorrinix.ab.repository.model.car_review.ReviewImage;
import by.dorrinix.ab.repository.model.car_review.mark.MarkDictionary;
import by.dorrinix.ab.repository.model.car_review.permission.CarReviewPermission;
import by.dorrinix.ab.repository.model.car_review.stats.ReviewStats;
import by.dorrinix.ab.repository.model.car_review.stats.Reviews;
import by.dorrinix.ab.repository.model.car_review.stats.ReviewsRatingStats;
import by.dorrinix.ab.repository.model.car_review.stats.ReviewsRatingStatsDetails;
import by.dorrinix.ab.repository.model.car_review.status.ReviewMark;
import by.dorrinix.ab.repository.model.car_review.status.ReviewStatus;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import by.dorrinix.abtest.util.DateUtils;
import by.dorrinix.abtest.util.FormatUtils;
import by.dorrinix.authentication.core.entity.User;

import app.review.entity.CarReviewsEntity;
import app.review.entity.CarTechInformationEntity;
import app.review.entity.RatingEntity;
import app.review.entity.ReviewCardStyle;
import app.review.entity.ReviewDisplayMode;
import app.review.entity.ReviewEntity;
import app.review.entity.ReviewImpression;
import app.review.ReviewDetailsEntity;
import app.review.ReviewPhotoStatusEntity;
import app.review.ReviewStatusEntity;
import app.review.ReviewsModelDetailsEntity;
import app.review.model.ReviewTopSection;
import reviews.OtherReviewsEntity;
import author.CarAuthor;
import format.DateFormatter;
import format.NumberFormatter;
import app.util.PluralFormatter;
import helpers.AdvertFormat;

import kotlin.jvm.internal.Intrinsics;

import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.Triple;
import common.ReviewsWithStats;
import format.FormatHelpers;

/**
 * Keeps no mutable state besides the two injected references, so one instance can map any number
 * of reviews in any order.
 */
public final class CarReviewMapper {

    /**
     * Source of every localized string, format mask and date formatting call made by the mappers
     * below.
     */
    public final Context context;
    /**
     * Read only in toReviewItem, to find the signed-in user and decide whether a card belongs to
     * them; toReviewDetails takes the user id as a parameter instead.
     */
    public final AccountModel accountModel;

    public CarReviewMapper(Context context, AccountModel accountModel) {
        this.context = context;
        this.accountModel = accountModel;
    }

    /**
     * Turns null into an empty string before capitalizing, so a dictionary lookup that found
     * nothing gives "" rather than null in the tech-information fields.
     */
    public static String normalizeText(String text) {
        if (text == null) {
            text = "";
        }
        return FormatHelpers.capitalize(text);
    }

    /**
     * Does a linear search of the "primary_marks" list and returns the name of the first entry
     * whose id equals the key. It returns "" when the list is absent, no id matches, or the match
     * has a null name, so callers always get a non-null label. Example: key "comfort" with no such
     * entry yields "".
     */
    public static String getLabelByPrimaryMark(String key, Map<String, ? extends List<Dictionary>> dictonaries) {
        List<Dictionary> list = dictonaries.get("primary_marks");
        String label = null;
        if (list != null) {
            Dictionary found = null;
            for (Dictionary dictionary : list) {
                if (Intrinsics.areEqual(dictionary.getId(), key)) {
                    found = dictionary;
                    break;
                }
            }
            if (found != null) {
                label = found.getName();
            }
        }
        return label == null ? "" : label;
    }

    /**
     * Builds the banner shown for unpublished reviews; a null or PUBLISHED status gives null
     * background, title and explanation. A background passed in by the caller takes priority, and
     * a null one lets the status choose grey for moderation or red for closed. Example: a CLOSED
     * review that is the viewer's own and has no closureReason gets the user-closed title and a
     * generic explanation with closedByModerator false. Any other closed review gets the moderator
     * title, its closureReason as explanation, and the flag set true.
     */
    public final ReviewStatusEntity getStatusLabel(CarReview carReview, boolean isOwnReview, Integer background) {
        ReviewStatus status = carReview.status;
        boolean closedByModerator = false;
        String title;
        Integer statusBackground;
        String explanation;
        // A null status is treated the same as PUBLISHED, so reviews with no status show no
        // banner.
        if (status != null && status != ReviewStatus.PUBLISHED) {
            switch (status) {
                case WAITING_MODERATION:
                case ON_MODERATION:
                    explanation = this.context.getString(R.string.car_review_moderate_explain);
                    // The default is filled in only when the caller gave none; toReviewItem always
                    // passes grey, so closed cards there keep a grey background.
                    if (background == null) {
                        background = R.drawable.bg_grey;
                    }
                    title = this.context.getString(R.string.car_review_waiting_moderation);
                    break;
                case CLOSED:
                    if (background == null) {
                        background = R.drawable.bg_red;
                    }
                    explanation = carReview.closureReason;
                    // Only the author's own review with no stated reason counts as closed by the
                    // user. A stated reason always means moderator closure, even on one's own
                    // review.
                    if (isOwnReview && explanation == null) {
                        explanation = this.context.getString(R.string.car_review_close_explain);
                        title = this.context.getString(R.string.car_review_closed_user);
                        break;
                    }
                    title = this.context.getString(R.string.car_review_closed_moderator);
                    closedByModerator = true;
                    break;
                // Any other status clears the background too, discarding one the caller supplied,
                // so no banner is drawn.
                default:
                    title = null;
                    background = null;
                    explanation = null;
                    break;
            }
            statusBackground = background;
        } else {
            statusBackground = null;
            title = null;
            explanation = null;
            closedByModerator = false;
        }
        // The timestamp is formatted whatever the status, so even published reviews carry a change
        // date in the entity.
        Date date = carReview.statusChangedAt;
        String changedAt = date != null ? DateUtils.dateTimeRuFormat.format(date) : null;
        return new ReviewStatusEntity(statusBackground, title, changedAt, explanation, closedByModerator);
    }

    /**
     * Assembles the full review page from one CarReview. userId is compared with the author id to
     * mark the review as the viewer's own. Every optional part of the review (specs, stats,
     * author, lists) is null-checked here and given a default or a null field, so a sparse review
     * still maps without throwing.
     */
    public final ReviewDetailsEntity toReviewDetails(CarReview carReview, Map<String, ? extends List<Dictionary>> dictonaries, Long userId) {
        // The tenure entry is used only for the author's ownership-period text in CarAuthor.
        List<Dictionary> tenures = dictonaries.get("tenure");
        Dictionary tenure = null;
        if (tenures != null) {
            for (Dictionary item : tenures) {
                if (Intrinsics.areEqual(carReview.tenure, item.getId())) {
                    tenure = item;
                    break;
                }
            }
        }
        // Joins manufacturer, model and generation names with single spaces and adds a space only
        // once something precedes it. Example: "Audi", no model, "B8" gives "Audi B8".
        StringBuilder title = new StringBuilder();
        Manufacturer manufacturer = carReview.manufacturer;
        if (manufacturer != null && manufacturer.name != null) {
            title.append(manufacturer.name);
        }
        ModelDetails modelDetails = carReview.model;
        if (modelDetails != null && modelDetails.getName() != null) {
            if (title.length() > 0) {
                title.append(' ');
            }
            title.append(modelDetails.getName());
        }
        Generation generation = carReview.generation;
        if (generation != null && generation.getName() != null) {
            if (title.length() > 0) {
                title.append(' ');
            }
            title.append(generation.getName());
        }
        // Primary marks become RatingEntity objects with a zero score. They serve only as an
        // id-to-title lookup for the review's own scores below.
        List<Dictionary> primaryMarks = dictonaries.get("primary_marks");
        List<RatingEntity> ratingEntities;
        if (primaryMarks != null) {
            ratingEntities = new ArrayList<>(CollectionUtils.sizeOrDefault(primaryMarks));
            for (Dictionary mark : primaryMarks) {
                String id = mark.getId();
                String name = mark.getName();
                if (name == null) {
                    name = "";
                }
                ratingEntities.add(new RatingEntity(id, name, 0.0f));
            }
        } else {
            ratingEntities = null;
        }
        // Keeps the review's scores in the map's iteration order and drops any key that is not a
        // known primary mark. Example: rating {"comfort": 4} with a mark named "Comfort" gives
        // ("Comfort", 4.0f).
        ArrayList<ReviewsWithStats> ratings = new ArrayList<>();
        Map<String, Integer> reviewRating = carReview.rating;
        if (reviewRating != null) {
            for (Map.Entry<String, Integer> entry : reviewRating.entrySet()) {
                RatingEntity ratingEntity = null;
                if (ratingEntities != null) {
                    for (RatingEntity candidate : ratingEntities) {
                        if (Intrinsics.areEqual(candidate.id, entry.getKey())) {
                            ratingEntity = candidate;
                            break;
                        }
                    }
                }
                if (ratingEntity != null) {
                    String ratingTitle = ratingEntity.title;
                    if (ratingTitle != null) {
                        ratings.add(new ReviewsWithStats(ratingTitle, Float.valueOf((float) ((Number) entry.getValue()).intValue())));
                    }
                }
            }
        }
        ReviewMark myMark = carReview.myMark;
        // LIKE and DISLIKE map to the matching impression; a null mark or any other value maps to
        // NONE.
        ReviewImpression reviewImpression = myMark == null ? ReviewImpression.NONE : myMark == ReviewMark.LIKE ? ReviewImpression.LIKE : myMark == ReviewMark.DISLIKE ? ReviewImpression.DISLIKE : ReviewImpression.NONE;
        ReviewStats stats = carReview.stats;
        int likes = (stats != null && stats.marks != null) ? stats.marks.like : 0;
        int dislikes = (stats != null && stats.marks != null) ? stats.marks.dislike : 0;
        // Packs the viewer's own impression with the like and dislike totals. Both counts fall
        // back to 0 when stats or their marks block are missing.
        Triple reviewMarkCounts = new Triple(reviewImpression, Integer.valueOf(likes), Integer.valueOf(dislikes));
        // Unlike the title above, this name always puts a space between manufacturer and model. It
        // is used only for the "other reviews" heading.
        StringBuilder carNameBuilder = new StringBuilder();
        carNameBuilder.append(manufacturer != null ? manufacturer.name : null);
        carNameBuilder.append(' ');
        carNameBuilder.append(modelDetails != null ? modelDetails.getName() : null);
        if (generation != null && generation.getName() != null) {
            carNameBuilder.append(' ');
            carNameBuilder.append(generation.getName());
        }
        String carName = carNameBuilder.toString();
        // The engine line reads "<capacity> л / <type name>", then " / hybrid" and " / gas" labels
        // when those flags are true.
        StringBuilder engineBuilder = new StringBuilder();
        AdvertSpecifications specs = carReview.specs;
        String engineType = (specs != null && specs.engine != null) ? specs.engine.type : null;
        // Electric engines, and engines with no type, skip the capacity part, leaving only the
        // type name and any flag labels.
        if (engineType != null && !Intrinsics.areEqual("electric", specs.engine.type)) {
            engineBuilder.append(FormatUtils.formatDouble(specs.engine.capacity, false, null));
            engineBuilder.append(" л / ");
        }
        List<Dictionary> engineTypes = dictonaries.get("engine_type");
        String engineTypeName = null;
        if (engineTypes != null) {
            Dictionary found = null;
            for (Dictionary item : engineTypes) {
                String type = (specs != null && specs.engine != null) ? specs.engine.type : null;
                if (Intrinsics.areEqual(type, item.getId())) {
                    found = item;
                    break;
                }
            }
            if (found != null) {
                engineTypeName = found.getName();
            }
        }
        // An unmatched or missing engine type adds "" here, so the line can end in the separator
        // when only the capacity was written.
        engineBuilder.append(normalizeText(engineTypeName));
        if (specs != null && specs.engine != null && Intrinsics.areEqual(specs.engine.hybrid, Boolean.TRUE)) {
            engineBuilder.append(" / ");
            engineBuilder.append(this.context.getString(R.string.label_advert_hybrid));
        }
        if (specs != null && specs.engine != null && Intrinsics.areEqual(specs.engine.gas, Boolean.TRUE)) {
            engineBuilder.append(" / ");
            engineBuilder.append(this.context.getString(R.string.label_advert_gas));
        }
        String engineDescription = engineBuilder.toString();
        // Power and torque are merged: both present gives the combined mask string, only torque
        // gives torque alone, only power keeps power, and neither leaves null.
        String power = AdvertFormat.formatPower(this.context, (specs != null && specs.engine != null) ? specs.engine.power : null);
        String torque = AdvertFormat.formatTorque(this.context, (specs != null && specs.engine != null) ? specs.engine.torque : null);
        if (power != null && torque != null) {
            power = this.context.getString(R.string.label_advert_power_torque_mask, power, torque);
        } else if (power == null) {
            power = torque;
        }
        Integer reviewId = carReview.id;
        AdvertAuthor author = carReview.author;
        boolean isOwnReview = Intrinsics.areEqual(author != null ? Long.valueOf(author.id) : null, userId);
        Boolean isOnline = (author != null && author.onlineStatus != null) ? author.onlineStatus.isOnline : null;
        CarAuthor carAuthor = new CarAuthor(author != null ? Long.valueOf(author.id) : null, author != null ? author.avatar : null, isOnline, author != null ? author.name : null, tenure != null ? tenure.getName() : null);
        // A single shared empty list replaces null video, pros and cons lists, so later code can
        // call isEmpty or pass them on without null checks.
        List emptyList = EmptyList.INSTANCE;
        List videos = carReview.videos;
        if (videos == null) {
            videos = emptyList;
        }
        ReviewsWithStats video;
        // Only the first video is used. When no id can be pulled from its URL, video stays null
        // even though a link exists.
        if (!videos.isEmpty()) {
            String videoUrl = ((CarReviewVideo) CollectionsKt.first(videos)).getUrl();
            // Extract the YouTube video id from the first video's URL
            Matcher matcher = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200c\u200b2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*")
                    .matcher(videoUrl);
            String videoId;
            if (matcher.find()) {
                videoId = matcher.group();
            } else {
                videoId = null;
            }
            if (videoId == null) {
                video = null;
            } else {
                // The entry carries both the full URL and the extracted id.
                video = new ReviewsWithStats(videoUrl, videoId);
            }
        } else {
            video = null;
        }
        String titleText = title.toString();
        List<ReviewImage> photos = carReview.photos;
        // An empty photo list becomes null, so consumers need only one check to hide the gallery.
        if (photos != null && photos.size() == 0) {
            photos = null;
        }
        // The summary line is "<manufacturer> <model>[ <generation>], <year>", followed by the
        // capacity string for non-electric engines. Example: Audi A4 B8, 2010 with a 2.0 engine
        // gives the car name, the year and the formatted capacity.
        StringBuilder summaryBuilder = new StringBuilder();
        summaryBuilder.append(manufacturer != null ? manufacturer.name : null);
        summaryBuilder.append(' ');
        summaryBuilder.append(modelDetails != null ? modelDetails.getName() : null);
        if (generation != null && generation.getName() != null) {
            summaryBuilder.append(' ');
            summaryBuilder.append(generation.getName());
        }
        summaryBuilder.append(", ");
        summaryBuilder.append(specs != null ? Integer.valueOf(specs.year) : null);
        String capacityEngineType = (specs != null && specs.engine != null) ? specs.engine.type : null;
        if (capacityEngineType != null && !Intrinsics.areEqual("electric", specs.engine.type)) {
            summaryBuilder.append(' ');
            summaryBuilder.append(this.context.getString(R.string.suggest_car_engine_capacity,
                    FormatUtils.formatDouble(specs.engine.capacity, false, null)));
        }
        String summary = summaryBuilder.toString();
        String reviewTitle = carReview.summary;
        if (reviewTitle == null) {
            reviewTitle = "";
        }
        String lastUpdate = DateFormatter.formatLastUpdate(this.context, carReview.statusChangedAt);
        // Today's views use the plural forms one, two and five, while the total uses a single
        // format string. Both default to 0 when the stats path is incomplete.
        int todayViews = (stats != null && stats.views != null && stats.views.today != null) ? stats.views.today : 0;
        String todayViewsText = PluralFormatter.formatPluralDefault(this.context, todayViews, R.string.total_views_one, R.string.total_views_two, R.string.total_views_five, 0, null, 96);
        int totalViews = (stats != null && stats.views != null && stats.views.total != null) ? stats.views.total : 0;
        String totalViewsText = this.context.getString(R.string.review_views_new, totalViews);
        int commentCount = (stats != null && stats.comments != null && stats.comments.total != null) ? stats.comments.total : 0;
        String commentsText = PluralFormatter.formatPluralDefault(this.context, commentCount, R.string.review_comments_one, R.string.review_comments_two, R.string.review_comments_five, 0, null, 96);
        ReviewTopSection reviewTopSection = new ReviewTopSection(summary, reviewTitle, lastUpdate, todayViewsText, totalViewsText, commentsText);
        List pros = carReview.pros;
        if (pros == null) {
            pros = emptyList;
        }
        List cons = carReview.cons == null ? emptyList : carReview.cons;
        float ratingAverage = carReview.ratingAverage != null ? carReview.ratingAverage.floatValue() : 0.0f;
        CarReviewPermission permissions = carReview.permissions;
        // Ownership is worked out again from the author id and userId. A null background lets the
        // status pick grey or red.
        ReviewStatusEntity statusLabel = getStatusLabel(carReview, Intrinsics.areEqual(author != null ? Long.valueOf(author.id) : null, userId), null);
        String text = carReview.text;
        String otherReviewsTitle = this.context.getString(R.string.other_car_reviews, carName);
        // Only the heading of the other-reviews section is filled here; its flag is false and its
        // other fields are null.
        OtherReviewsEntity otherReviews = new OtherReviewsEntity(false, null, otherReviewsTitle, null);
        // The year is shown as a plain decimal string with no grouping, unlike the odometer.
        String year = specs != null ? Integer.valueOf(specs.year).toString() : null;
        Integer odometerAmount = (specs != null && specs.odometer != null) ? specs.odometer.amount : null;
        String odometerText = this.context.getString(R.string.label_advert_odometer, NumberFormatter.formatInteger(odometerAmount));
        // Body type, transmission and drivetrain follow the same lookup as engine type. A missing
        // list, spec value or match ends up as "" through normalizeText.
        List<Dictionary> bodyTypes = dictonaries.get("body_type");
        String bodyTypeName = null;
        if (bodyTypes != null) {
            Dictionary found = null;
            for (Dictionary item : bodyTypes) {
                if (Intrinsics.areEqual(specs != null ? specs.body : null, item.getId())) {
                    found = item;
                    break;
                }
            }
            if (found != null) {
                bodyTypeName = found.getName();
            }
        }
        String bodyType = normalizeText(bodyTypeName);
        List<Dictionary> transmissions = dictonaries.get("transmission");
        String transmissionName = null;
        if (transmissions != null) {
            Dictionary found = null;
            for (Dictionary item : transmissions) {
                if (Intrinsics.areEqual(specs != null ? specs.transmission : null, item.getId())) {
                    found = item;
                    break;
                }
            }
            if (found != null) {
                transmissionName = found.getName();
            }
        }
        String transmission = normalizeText(transmissionName);
        List<Dictionary> drivetrains = dictonaries.get("drivetrain");
        String drivetrainName = null;
        if (drivetrains != null) {
            Dictionary found = null;
            for (Dictionary item : drivetrains) {
                if (Intrinsics.areEqual(specs != null ? specs.drive : null, item.getId())) {
                    found = item;
                    break;
                }
            }
            if (found != null) {
                drivetrainName = found.getName();
            }
        }
        String drivetrain = normalizeText(drivetrainName);
        CarTechInformationEntity techInformation = new CarTechInformationEntity(year, odometerText, bodyType, engineDescription, power, transmission, drivetrain);
        String url = carReview.url;
        // A URL counts only when it is non-null and non-empty.
        boolean hasUrl = url != null && url.length() > 0;
        ModelCarRating includes = carReview.includes;
        Integer includedCount = (includes != null && includes.rating != null) ? includes.rating.count : null;
        ReviewsModelDetailsEntity modelRating;
        // The model-wide rating block is built only when the included rating count is above zero.
        // A missing count, or a count of 0, leaves modelRating null.
        if (includedCount != null && includes.rating.count.intValue() > 0) {
            ReviewsRatingStats ratingStats = includes.rating;
            float average = ratingStats.average != null ? ratingStats.average.floatValue() : 0.0f;
            Integer count = ratingStats.count;
            ReviewsRatingStatsDetails details = ratingStats.stats;
            ArrayList<ReviewsWithStats> markRatings;
            if (details != null && details.rating != null) {
                Map<?, ?> ratingMap = details.rating;
                markRatings = new ArrayList<>(ratingMap.size());
                for (Map.Entry<?, ?> entry : ratingMap.entrySet()) {
                    // Each mark id becomes its primary-mark label, with unknown ids shown as ""
                    // beside their value.
                    String label = getLabelByPrimaryMark((String) entry.getKey(), dictonaries);
                    markRatings.add(new ReviewsWithStats(label, entry.getValue()));
                }
            } else {
                markRatings = null;
            }
            List positive = details != null ? details.positive : null;
            List negative = details != null ? details.negative : null;
            // The last argument is null because the page gets no review cards. toRatingSummary
            // fills that slot instead.
            modelRating = new ReviewsModelDetailsEntity(carReview.manufacturer, average, count.intValue(), carReview.model, carReview.generation, markRatings, positive, negative, null);
        } else {
            modelRating = null;
        }
        return new ReviewDetailsEntity(reviewId, isOwnReview, carAuthor, carReview.manufacturer, carReview.model, carReview.generation, titleText, null, true, null, reviewTopSection, photos, 0, text, video, pros, cons, ratingAverage, ratings, permissions, statusLabel, reviewMarkCounts, otherReviews, techInformation, hasUrl, modelRating, true, true, null, null);
    }

    /**
     * Builds the summary model entities from names alone. The manufacturer is always created, even
     * from a null name, while model and generation exist only when their names are given. The
     * best, worst and neutral reviews are mapped as round cards with the author shown, in that
     * fixed order. Any that is absent comes back from toReviewItem with a null id and is left out.
     * Average and count default to 0.
     */
    public final ReviewsModelDetailsEntity toRatingSummary(ReviewsRatingStats reviewsRatingStats, Map<String, ? extends List<Dictionary>> dictonaries, String manufacturerName, String modelName, String generationName) {
        Manufacturer manufacturer = new Manufacturer(manufacturerName, null, null, null, null, null);
        ModelDetails modelDetails = modelName != null ? new ModelDetails(modelName, null, null, null, null, null, null) : null;
        Generation generation = generationName != null ? new Generation(generationName, null, null, null, null, null) : null;
        List<ReviewEntity> reviewItems = new ArrayList<>();
        Reviews reviews = reviewsRatingStats.reviews;
        // A null reviews block passes null into toReviewItem, which returns a card with a null id,
        // so the check below skips it.
        ReviewEntity bestReview = toReviewItem(reviews != null ? reviews.positive : null, dictonaries, ReviewDisplayMode.BEST, ReviewCardStyle.ROUND, true);
        if (bestReview.reviewId != null) {
            reviewItems.add(bestReview);
        }
        ReviewEntity worstReview = toReviewItem(reviews != null ? reviews.negative : null, dictonaries, ReviewDisplayMode.WORST, ReviewCardStyle.ROUND, true);
        if (worstReview.reviewId != null) {
            reviewItems.add(worstReview);
        }
        ReviewEntity neutralReview = toReviewItem(reviews != null ? reviews.neutral : null, dictonaries, ReviewDisplayMode.NEUTRAL, ReviewCardStyle.ROUND, true);
        if (neutralReview.reviewId != null) {
            reviewItems.add(neutralReview);
        }
        float average = reviewsRatingStats.average != null ? reviewsRatingStats.average.floatValue() : 0.0f;
        int count = reviewsRatingStats.count != null ? reviewsRatingStats.count.intValue() : 0;
        ReviewsRatingStatsDetails details = reviewsRatingStats.stats;
        ArrayList<ReviewsWithStats> markRatings;
        // The per-mark breakdown is built the same way as in toReviewDetails; missing details
        // leave markRatings null.
        if (details != null && details.rating != null) {
            Map<?, ?> ratingMap = details.rating;
            markRatings = new ArrayList<>(ratingMap.size());
            for (Map.Entry<?, ?> entry : ratingMap.entrySet()) {
                markRatings.add(new ReviewsWithStats(getLabelByPrimaryMark((String) entry.getKey(), dictonaries), entry.getValue()));
            }
        } else {
            markRatings = null;
        }
        return new ReviewsModelDetailsEntity(manufacturer, average, count, modelDetails, generation, markRatings, details != null ? details.positive : null, details != null ? details.negative : null, reviewItems);
    }

    /**
     * Maps one page of reviews to elevated cards in normal mode. It skips any card with a null id
     * and passes the page number and total count through unchanged. A null review list gives an
     * empty page.
     */
    public final CarReviewsEntity toReviewList(CarReviews carReviews, Map<String, ? extends List<Dictionary>> dictonaries, boolean showAuthor) {
        List<ReviewEntity> reviewItems = new ArrayList<>();
        List<CarReview> list = carReviews.reviews;
        if (list != null) {
            for (CarReview carReview : list) {
                ReviewEntity reviewItem = toReviewItem(carReview, dictonaries, ReviewDisplayMode.NORMAL, ReviewCardStyle.ELEVATED, showAuthor);
                if (reviewItem.reviewId != null) {
                    reviewItems.add(reviewItem);
                }
            }
        }
        return new CarReviewsEntity((ArrayList) reviewItems, carReviews.getAdvertsCount(), carReviews.page);
    }

    /**
     * Builds a compact card. For a null review it returns a fixed placeholder whose id is null,
     * with empty strings, zero counts, NEUTRAL mode and ELEVATED style whatever was requested, and
     * an all-null CarReview. Callers rely on the null id to filter it out. Otherwise ownership
     * comes from the account model's current user, and the author fields are hidden when
     * showAuthor is false.
     */
    public final ReviewEntity toReviewItem(CarReview carReview, Map<String, ? extends List<Dictionary>> dictonaries, ReviewDisplayMode reviewDisplayMode, ReviewCardStyle reviewCardStyle, boolean showAuthor) {
        if (carReview == null) {
            return new ReviewEntity(null, false, null, null, null, null, null, "", "", "", 0, 0, 0, null, null, null, null, null, null, null, null, ReviewDisplayMode.NEUTRAL, ReviewCardStyle.ELEVATED, false, null, new ReviewStatusEntity(null, null, null, null, false), new ReviewPhotoStatusEntity(null, null, null), new CarReview(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
        }
        List<ReviewImage> photos = carReview.photos;
        // Only the first photo's 946x588 size is used, and there is no image when the list is null
        // or empty.
        String photo = (photos != null && !photos.isEmpty()) ? photos.get(0).size946x588 : null;
        AdvertAuthor author = carReview.author;
        Long authorId = author != null ? Long.valueOf(author.id) : null;
        User user = this.accountModel.currentUser();
        boolean isOwnReview = Intrinsics.areEqual(authorId, user != null ? Long.valueOf(user.id) : null);
        Date statusChangedAt = carReview.statusChangedAt;
        String lastUpdate = DateFormatter.formatLastUpdate(this.context, statusChangedAt);
        // The date text is lowercased with the default locale only when author details are shown.
        if (showAuthor) {
            lastUpdate = lastUpdate.toLowerCase(Locale.getDefault());
        }
        Integer reviewId = carReview.id;
        // Unknown online status becomes false here, while toReviewDetails keeps it as null.
        boolean isOnline = (author != null && author.onlineStatus != null && author.onlineStatus.isOnline != null) ? author.onlineStatus.isOnline : false;
        // Avatar, name and author id are nulled when showAuthor is false, but online status and
        // ownership are still computed from the author.
        String avatar = (showAuthor && author != null) ? author.avatar : null;
        String authorName = (showAuthor && author != null) ? author.name : null;
        Long shownAuthorId = (showAuthor && author != null) ? Long.valueOf(author.id) : null;
        Float ratingAverage = carReview.ratingAverage;
        StringBuilder summaryBuilder = new StringBuilder();
        Manufacturer manufacturer = carReview.manufacturer;
        summaryBuilder.append(manufacturer != null ? manufacturer.name : null);
        summaryBuilder.append(' ');
        ModelDetails modelDetails = carReview.model;
        summaryBuilder.append(modelDetails != null ? modelDetails.getName() : null);
        Generation generation = carReview.generation;
        if (generation != null && generation.getName() != null) {
            summaryBuilder.append(' ');
            summaryBuilder.append(generation.getName());
        }
        summaryBuilder.append(", ");
        AdvertSpecifications specs = carReview.specs;
        summaryBuilder.append(specs != null ? Integer.valueOf(specs.year) : null);
        String engineType = (specs != null && specs.engine != null) ? specs.engine.type : null;
        if (engineType != null && !Intrinsics.areEqual("electric", specs.engine.type)) {
            summaryBuilder.append(' ');
            summaryBuilder.append(this.context.getString(R.string.suggest_car_engine_capacity, FormatUtils.formatDouble(specs.engine.capacity, false, null)));
        }
        String summary = summaryBuilder.toString();
        String reviewTitle = carReview.summary;
        if (reviewTitle == null) {
            reviewTitle = "";
        }
        String text = carReview.text == null ? "" : carReview.text;
        ReviewStats stats = carReview.stats;
        int commentCount = (stats != null && stats.comments != null && stats.comments.total != null) ? stats.comments.total : 0;
        int likes = (stats != null && stats.marks != null) ? stats.marks.like : 0;
        int dislikes = (stats != null && stats.marks != null) ? stats.marks.dislike : 0;
        ReviewMark myMark = carReview.myMark;
        Map<String, Integer> reviewRating = carReview.rating;
        ArrayList<ReviewsWithStats> ratings;
        // Unlike the page mapper, every rating key is kept, and ids with no primary mark get an ""
        // label. Example: {"x": 3} with no such mark gives ("", 3.0f).
        if (reviewRating != null) {
            ratings = new ArrayList<>(reviewRating.size());
            for (Map.Entry<String, Integer> entry : reviewRating.entrySet()) {
                String label = getLabelByPrimaryMark(entry.getKey(), dictonaries);
                ratings.add(new ReviewsWithStats(label, Float.valueOf((float) ((Number) entry.getValue()).intValue())));
            }
        } else {
            ratings = null;
        }
        List<MarkDictionary> pros = carReview.pros;
        ArrayList<String> proTitles;
        // Pros and cons are reduced to their titles, with null titles turned into "". A null list
        // stays null rather than becoming empty.
        if (pros != null) {
            proTitles = new ArrayList<>(CollectionUtils.sizeOrDefault(pros));
            for (MarkDictionary pro : pros) {
                String proTitle = pro.title;
                if (proTitle == null) {
                    proTitle = "";
                }
                proTitles.add(proTitle);
            }
        } else {
            proTitles = null;
        }
        List<MarkDictionary> cons = carReview.cons;
        ArrayList<String> conTitles;
        if (cons != null) {
            conTitles = new ArrayList<>(CollectionUtils.sizeOrDefault(cons));
            for (MarkDictionary con : cons) {
                String conTitle = con.title;
                if (conTitle == null) {
                    conTitle = "";
                }
                conTitles.add(conTitle);
            }
        } else {
            conTitles = null;
        }
        CarReviewPermission permissions = carReview.permissions;
        // Grey is passed explicitly, so closed reviews get a grey banner on cards instead of the
        // red one on the page.
        ReviewStatusEntity statusLabel = getStatusLabel(carReview, isOwnReview, R.drawable.bg_grey);
        ReviewStatus status = carReview.status;
        String label;
        Integer labelBackground;
        Integer labelTextColor;
        // This photo overlay label uses the same rule as getStatusLabel: own review with no
        // closure reason means closed by the user, and any other closed review means closed by a
        // moderator. Both closed cases share the same background and white text.
        if (status != null && status != ReviewStatus.PUBLISHED) {
            switch (status) {
                case WAITING_MODERATION:
                case ON_MODERATION:
                    label = this.context.getString(R.string.car_review_on_moderation_label);
                    labelBackground = R.drawable.bg_on_moderation_review_label;
                    labelTextColor = R.color.black_primary;
                    break;
                case CLOSED:
                    if (isOwnReview && carReview.closureReason == null) {
                        label = this.context.getString(R.string.car_review_closed_user_label);
                        labelBackground = R.drawable.bg_closed_review_label;
                        labelTextColor = R.color.white_primary;
                        break;
                    }
                    label = this.context.getString(R.string.car_review_closed_moderator_label);
                    labelBackground = R.drawable.bg_closed_review_label;
                    labelTextColor = R.color.white_primary;
                    break;
                default:
                    label = null;
                    labelBackground = null;
                    labelTextColor = null;
                    break;
            }
        } else {
            label = null;
            labelBackground = null;
            labelTextColor = null;
        }
        ReviewPhotoStatusEntity reviewPhotoStatusEntity = new ReviewPhotoStatusEntity(label, labelBackground, labelTextColor);
        // The original CarReview is passed along as the last argument, so later screens can reach
        // fields the card does not copy.
        return new ReviewEntity(reviewId, isOnline, avatar, authorName, shownAuthorId, photo, ratingAverage, summary, reviewTitle, text, commentCount, likes, dislikes, lastUpdate, myMark, ratings, proTitles, conTitles, carReview.manufacturer, carReview.model, carReview.generation, reviewDisplayMode, reviewCardStyle, isOwnReview, permissions, statusLabel, reviewPhotoStatusEntity, carReview);
    }
}
