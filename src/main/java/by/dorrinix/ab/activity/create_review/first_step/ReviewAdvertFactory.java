/*
 * Builds the advert shown in the first review step once three loads complete. The manufacturer,
 * model details and photo list arrive as the three arguments, and the presenter's photo list is
 * refilled from the third. A new AdvertDetails is returned with the loaded manufacturer and model
 * in place of the advert's own. All other values come from the advert given at construction.
 */
package by.dorrinix.ab.activity.create_review.first_step;

import advert.AdvertDetails;

import by.dorrinix.ab.repository.model.AdvertAuthor;
import by.dorrinix.ab.repository.model.AdvertLocation;
import by.dorrinix.ab.repository.model.AdvertPrices;
import by.dorrinix.ab.repository.model.AdvertSeller;
import by.dorrinix.ab.repository.model.AdvertSpecifications;
import by.dorrinix.ab.repository.model.AdvertStats;
import by.dorrinix.ab.repository.model.AdvertTerms;
import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.UserAdvertPermissions;
import by.dorrinix.ab.repository.model.advert.leasing.Leasings;
import by.dorrinix.ab.repository.model.advert.premium.AdvertPremiumModel;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;

import equipment.EquipmentGroupList;

import functional.TernaryFunction;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public final class ReviewAdvertFactory implements TernaryFunction {
    public final FirstStepCreatingReviewPresenter presenter;
    public final AdvertDetails advert;

    /**
     * The advert supplies every field except manufacturer and model; the presenter owns the photo
     * list that apply overwrites.
     */
    public ReviewAdvertFactory(FirstStepCreatingReviewPresenter presenter, AdvertDetails advertDetails) {
        this.presenter = presenter;
        this.advert = advertDetails;
    }

    // Stores the loaded photos and copies the advert with the loaded manufacturer and model details.
    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        Manufacturer manufacturer = (Manufacturer) obj;
        ModelDetails modelDetails = (ModelDetails) obj2;
        // Argument order is fixed as manufacturer, model details, photos; a different order fails
        // the casts.
        List list = (List) obj3;
        FirstStepCreatingReviewPresenter firstStepCreatingReviewPresenter = this.presenter;
        // Clearing first means the list holds only the latest load; any other holder of
        // presenter.photos sees the change.
        firstStepCreatingReviewPresenter.photos.clear();
        firstStepCreatingReviewPresenter.photos.addAll((Collection) list);
        kotlin.text.Regex companion = AdvertDetails.alphanumericRegex;
        AdvertDetails advertDetails = this.advert;
        String id = advertDetails.id;
        String title = advertDetails.title;
        String description = advertDetails.description;
        AdvertAuthor author = advertDetails.author;
        Generation generation = advertDetails.generation;
        AdvertSpecifications specifications = advertDetails.specification;
        AdvertLocation location = advertDetails.location;
        AdvertSeller seller = advertDetails.seller;
        AdvertPrices prices = advertDetails.prices;
        AdvertTerms terms = advertDetails.terms;
        // The returned advert keeps the advert's own photos; the loaded list only goes to the
        // presenter.
        List images = advertDetails.photos;
        Boolean favorite = advertDetails.isBookmarked;
        Integer upCount = advertDetails.upCounter;
        // Several locals do not match the field they read, such as viewsCount from upTimeout and
        // status from url; the constructor receives values by position, so the order of the
        // arguments below is what counts.
        Integer viewsCount = advertDetails.upTimeout;
        AdvertStats stats = advertDetails.stats;
        Leasings leasings = advertDetails.leasings;
        AdvertPremiumModel premium = advertDetails.premium;
        Date createdAt = advertDetails.creationTime;
        Date updatedAt = advertDetails.modificationTime;
        Date publishedAt = advertDetails.updatedForTiles;
        Date closedAt = advertDetails.upTime;
        Date upAvailableAt = advertDetails.closingTime;
        String status = advertDetails.url;
        String url = advertDetails.webUrl;
        String shareUrl = advertDetails.closingReason;
        EquipmentGroupList extras = advertDetails.equipmentModel;
        UserAdvertPermissions permissions = advertDetails.permissions;
        // Manufacturer and model sit fifth and sixth; generation stays the advert's own and is not
        // updated for the loaded model.
        return new AdvertDetails(id, title, description, author, manufacturer, modelDetails, generation, specifications,
                location, seller, prices, terms, images, favorite, upCount, viewsCount, stats, leasings, premium,
                createdAt, updatedAt, publishedAt, closedAt, upAvailableAt, status, url, shareUrl, extras, permissions);
    }
}
