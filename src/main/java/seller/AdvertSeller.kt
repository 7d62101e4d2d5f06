package seller

import by.dorrinix.ab.repository.model.form.AdvertFormSellerPhonePeriod

/**
 * The seller part of an advert form: a dealer or an individual, told apart in JSON by "type".
 */
interface AdvertSeller {
    val name: String?

    val phones: List<String>

    val phonePeriod: AdvertFormSellerPhonePeriod

    val type: String?

    val chatPreferred: Boolean?
}
