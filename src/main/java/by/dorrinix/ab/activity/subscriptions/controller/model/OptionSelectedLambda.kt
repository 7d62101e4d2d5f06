/*
 * Passes a picked option id, together with the bound feature's id, to updateFeature. A null
 * listener drops it.
 */
package by.dorrinix.ab.activity.subscriptions.controller.model

import app.feature.entity.FeatureEntity

class OptionSelectedLambda(
        private val listener: SubscriptionOptionsListener?,
        private val featureEntity: FeatureEntity
) : (String) -> Unit {
    override fun invoke(optionId: String) {
        listener?.updateFeature(featureEntity.featureId, optionId)
    }
}
