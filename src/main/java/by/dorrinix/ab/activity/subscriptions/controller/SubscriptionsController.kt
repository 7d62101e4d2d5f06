/*
 * Holds a list of features with their option selections and builds one Epoxy feature model per
 * feature. setFeatures replaces the list and the advert. updateFeature toggles one option of one
 * feature, and updateOptions stores that feature again with the new selection list. Each change
 * ends in requestModelBuild, so buildModels re-reads the stored state, and every model shares the
 * same advert and an OptionsCallback built around this controller.
 */
package by.dorrinix.ab.activity.subscriptions.controller

import by.dorrinix.ab.activity.subscriptions.controller.model.FeatureModel_

import com.airbnb.epoxy.EpoxyController

import app.advert.entity.AdvertEntity
import app.feature.entity.FeatureEntity
import app.feature.entity.SelectedOptionEntity

import options.OptionsCallback
import callback.ActivityListener

class SubscriptionsController : EpoxyController() {

    private val features: MutableList<FeatureEntity> = mutableListOf()
    @JvmField var listener: ActivityListener? = null
    private var advertEntity: AdvertEntity? = null

    /**
     * A featureId that matches no feature is ignored. An option that is already selected is
     * removed. Any other option is added, built with true as its second argument, and every kept
     * entry is rebuilt with false.
     */
    fun updateFeature(featureId: Long, optionId: String) {
        val position = features.indexOfFirst { it.featureId == featureId }
        if (position != -1) {
            val mutableList: MutableList<SelectedOptionEntity> =
                features[position].featureSelectedOptions?.toMutableList()
                    ?: mutableListOf()
            // A null max counts as 0, so the limit check below always holds for such a feature.
            val featureMax = features[position].featureMax ?: 0
            // The size comes from the stored list, and a null list counts as 0.
            val size = features[position].featureSelectedOptions?.size ?: 0
            // A result of -1 means this option is not selected yet.
            val selectedOptionPosition = mutableList.indexOfLast { it.id == optionId }
            if (selectedOptionPosition != -1) {
                mutableList.removeAt(selectedOptionPosition)
                updateOptions(position, mutableList)
            } else {
                // At the limit, the most recently added option gives way to the new one
                if (size >= featureMax) {
                    // For example, with featureMax 2 and selections a(isLast false) and b(isLast
                    // true), adding c removes b and leaves a(false) and c(true). If no entry has
                    // isLast set, nothing is removed and the list can grow past the max.
                    val i = mutableList.indexOfLast { it.isLast }
                    if (i != -1) {
                        mutableList.removeAt(i)
                    }
                }
                val enableList =
                    mutableList
                        .map { SelectedOptionEntity(it.id, false) }
                mutableList.clear()
                mutableList += enableList
                if (selectedOptionPosition != -1) {
                    mutableList.removeAt(selectedOptionPosition)
                } else {
                    val optionEntity = features[position]
                        .featureOptions
                        ?.find { it.id == optionId }
                    // An option id missing from featureOptions adds nothing, but the kept entries
                    // are still rebuilt with false and the models are still rebuilt.
                    if (optionEntity != null) {
                        mutableList.add(
                            SelectedOptionEntity(optionEntity.id, true)
                        )
                    }
                }
                updateOptions(position, mutableList)
            }
        }
    }

    /**
     * Every field of the feature is carried over unchanged except the selected options, which
     * become the given list.
     */
    private fun updateOptions(position: Int, mutableList: MutableList<SelectedOptionEntity>) {
        features[position] = FeatureEntity(
            features[position].featureId,
            features[position].featureNameId,
            features[position].featureName,
            features[position].featureImg,
            features[position].featureDetails,
            features[position].featurePeriodId,
            features[position].featurePeriod,
            features[position].featurePrice,
            features[position].featureOptions,
            mutableList,
            features[position].featureMax,
            features[position].featureMin
        )
        requestModelBuild()
    }

    override fun buildModels() {
        features.forEach { feature ->
            add(
                FeatureModel_()
                    .id(feature.featureId)
                    .feature(feature)
                    .advertEntity(advertEntity)
                    .listener(OptionsCallback(this))
            )
        }
    }

    /**
     * Copies the given features into this controller's own list, so later updateFeature calls
     * replace entries there and not in the caller's list.
     */
    fun setFeatures(
        features: List<FeatureEntity>,
        advertEntity: AdvertEntity?
    ) {
        this.features.clear()
        this.features += features
        this.advertEntity = advertEntity
        requestModelBuild()
    }
}
