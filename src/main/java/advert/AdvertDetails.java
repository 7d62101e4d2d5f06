/*
 * Holds the full data for one advert in 29 public final fields. The single constructor fills them
 * in declaration order, and nothing can reassign them afterwards. Equality is by value: equals
 * compares every field null-safely, hashCode folds the same fields with the multiplier 31, and
 * Lombok's @ToString supplies the text form. A static regex for ASCII letters and digits sits on
 * the class and touches no instance state.
 */
package advert;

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

import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.text.Regex;

import lombok.ToString;

@ToString
public final class AdvertDetails {
    /**
     * hashCode calls id.hashCode() directly, so id must be non-null before an instance is hashed.
     * equals itself accepts a null id.
     */
    public final String id;
    public final String title;
    public final String description;
    public final AdvertAuthor author;
    public final Manufacturer manufacturer;
    public final ModelDetails model;
    public final Generation generation;
    public final AdvertSpecifications specification;
    public final AdvertLocation location;
    public final AdvertSeller seller;
    public final AdvertPrices prices;
    public final AdvertTerms terms;
    /**
     * This is a raw List, so its element type is not checked at compile time. final fixes only the
     * reference: the list, like the Date fields below, is stored as given and can still be changed
     * through that same object.
     */
    public final List photos;
    /**
     * The boxed Boolean and Integer fields can be null. equals treats two nulls as equal, and
     * hashCode counts a null as 0.
     */
    public final Boolean isBookmarked;
    public final Integer upCounter;
    public final Integer upTimeout;
    public final AdvertStats stats;
    public final Leasings leasings;
    public final AdvertPremiumModel premium;
    public final Date creationTime;
    public final Date modificationTime;
    public final Date updatedForTiles;
    public final Date upTime;
    public final Date closingTime;
    public final String url;
    public final String webUrl;
    public final String closingReason;
    public final EquipmentGroupList equipmentModel;
    public final UserAdvertPermissions permissions;

    /**
     * Arguments come in exactly field order, and each reference is stored as given, with no null
     * checks or copies. Because callers build instances by position, swapping parameters of the
     * same type would silently swap values. The five Date parameters and the three trailing
     * Strings are examples.
     */
    public AdvertDetails(String id, String title, String description, AdvertAuthor author,
                         Manufacturer manufacturer, ModelDetails model, Generation generation,
                         AdvertSpecifications specification, AdvertLocation location, AdvertSeller seller,
                         AdvertPrices prices, AdvertTerms terms, List photos,
                         Boolean isBookmarked, Integer upCounter, Integer upTimeout, AdvertStats stats,
                         Leasings leasings, AdvertPremiumModel premium, Date creationTime,
                         Date modificationTime, Date updatedForTiles, Date upTime, Date closingTime,
                         String url, String webUrl, String closingReason,
                         EquipmentGroupList equipmentModel,
                         UserAdvertPermissions permissions) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.author = author;
        this.manufacturer = manufacturer;
        this.model = model;
        this.generation = generation;
        this.specification = specification;
        this.location = location;
        this.seller = seller;
        this.prices = prices;
        this.terms = terms;
        this.photos = photos;
        this.isBookmarked = isBookmarked;
        this.upCounter = upCounter;
        this.upTimeout = upTimeout;
        this.stats = stats;
        this.leasings = leasings;
        this.premium = premium;
        this.creationTime = creationTime;
        this.modificationTime = modificationTime;
        this.updatedForTiles = updatedForTiles;
        this.upTime = upTime;
        this.closingTime = closingTime;
        this.url = url;
        this.webUrl = webUrl;
        this.closingReason = closingReason;
        this.equipmentModel = equipmentModel;
        this.permissions = permissions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so instanceof admits only AdvertDetails itself, which keeps equals
        // symmetric. A null argument also fails this test and returns false.
        if (!(o instanceof AdvertDetails)) {
            return false;
        }
        AdvertDetails other = (AdvertDetails) o;
        // Objects.equals counts two nulls as equal and otherwise calls equals on the left value.
        // The && chain stops at the first field that differs.
        return Objects.equals(id, other.id)
                && Objects.equals(title, other.title)
                && Objects.equals(description, other.description)
                && Objects.equals(author, other.author)
                && Objects.equals(manufacturer, other.manufacturer)
                && Objects.equals(model, other.model)
                && Objects.equals(generation, other.generation)
                && Objects.equals(specification, other.specification)
                && Objects.equals(location, other.location)
                && Objects.equals(seller, other.seller)
                && Objects.equals(prices, other.prices)
                && Objects.equals(terms, other.terms)
                && Objects.equals(photos, other.photos)
                && Objects.equals(isBookmarked, other.isBookmarked)
                && Objects.equals(upCounter, other.upCounter)
                && Objects.equals(upTimeout, other.upTimeout)
                && Objects.equals(stats, other.stats)
                && Objects.equals(leasings, other.leasings)
                && Objects.equals(premium, other.premium)
                && Objects.equals(creationTime, other.creationTime)
                && Objects.equals(modificationTime, other.modificationTime)
                && Objects.equals(updatedForTiles, other.updatedForTiles)
                && Objects.equals(upTime, other.upTime)
                && Objects.equals(closingTime, other.closingTime)
                && Objects.equals(url, other.url)
                && Objects.equals(webUrl, other.webUrl)
                && Objects.equals(closingReason, other.closingReason)
                && Objects.equals(equipmentModel, other.equipmentModel)
                && Objects.equals(permissions, other.permissions);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, or 0 for
        // null. For example, an id hash of 5 followed by a null title gives 5 * 31 + 0 = 155
        // before description is added. Overflow simply wraps around in int arithmetic.
        int result = id.hashCode();
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + (description == null ? 0 : description.hashCode());
        result = result * 31 + (author == null ? 0 : author.hashCode());
        result = result * 31 + (manufacturer == null ? 0 : manufacturer.hashCode());
        result = result * 31 + (model == null ? 0 : model.hashCode());
        result = result * 31 + (generation == null ? 0 : generation.hashCode());
        result = result * 31 + (specification == null ? 0 : specification.hashCode());
        result = result * 31 + (location == null ? 0 : location.hashCode());
        result = result * 31 + (seller == null ? 0 : seller.hashCode());
        result = result * 31 + (prices == null ? 0 : prices.hashCode());
        result = result * 31 + (terms == null ? 0 : terms.hashCode());
        result = result * 31 + (photos == null ? 0 : photos.hashCode());
        result = result * 31 + (isBookmarked == null ? 0 : isBookmarked.hashCode());
        result = result * 31 + (upCounter == null ? 0 : upCounter.hashCode());
        result = result * 31 + (upTimeout == null ? 0 : upTimeout.hashCode());
        result = result * 31 + (stats == null ? 0 : stats.hashCode());
        result = result * 31 + (leasings == null ? 0 : leasings.hashCode());
        result = result * 31 + (premium == null ? 0 : premium.hashCode());
        result = result * 31 + (creationTime == null ? 0 : creationTime.hashCode());
        result = result * 31 + (modificationTime == null ? 0 : modificationTime.hashCode());
        result = result * 31 + (updatedForTiles == null ? 0 : updatedForTiles.hashCode());
        result = result * 31 + (upTime == null ? 0 : upTime.hashCode());
        result = result * 31 + (closingTime == null ? 0 : closingTime.hashCode());
        result = result * 31 + (url == null ? 0 : url.hashCode());
        result = result * 31 + (webUrl == null ? 0 : webUrl.hashCode());
        result = result * 31 + (closingReason == null ? 0 : closingReason.hashCode());
        // Only the groups field of equipmentModel is hashed. Instances that are equal here
        // therefore hash alike as long as equal EquipmentGroupList values hold equal groups.
        result = result * 31 + (equipmentModel == null ? 0 : equipmentModel.groups.hashCode());
        result = result * 31 + (permissions == null ? 0 : permissions.hashCode());
        return result;
    }

    /**
     * The character class is ASCII letters and digits with a star quantifier. A whole-string match
     * therefore accepts any run of them, including the empty string, and rejects spaces,
     * punctuation and non-Latin letters.
     */
    public static final Regex
            alphanumericRegex = new Regex("[a-zA-Z0-9]*");

}
