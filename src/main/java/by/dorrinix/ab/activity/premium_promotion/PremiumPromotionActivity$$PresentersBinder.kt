/*
 * Gives Moxy the presenter fields of PremiumPromotionActivity. getPresenterFields returns a list
 * holding one PresenterFieldBinder, built with a null PremiumPromotionPresentersBinder argument.
 */
package by.dorrinix.ab.activity.premium_promotion

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `PremiumPromotionActivity$$PresentersBinder` :
    PresenterBinder<PremiumPromotionActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PremiumPromotionActivity>> {
        val list = ArrayList<PresenterField<in PremiumPromotionActivity>>(1)
        list.add(PresenterFieldBinder(null as PresenterFieldBinder.PremiumPromotionPresentersBinder?))
        return list
    }
}
