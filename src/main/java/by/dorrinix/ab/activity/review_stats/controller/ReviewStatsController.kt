/*
 * Turns one set of review statistics into an Epoxy list: a car summary row, then positive,
 * negative and moot sections, then bottom spacing. Each section row can be expanded to show its
 * loaded short reviews, followed by a "more" button while further pages remain. The public methods
 * find a row by filter and id, write back a changed copy of it, and call requestModelBuild so that
 * buildModels draws the list again from the stored statistics. expandReview asks the listener to
 * load reviews when none are cached, and appendReviews then merges that response and marks the row
 * expanded.
 */
package by.dorrinix.ab.activity.review_stats.controller

import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.ab.repository.model.Page
import com.airbnb.epoxy.EpoxyController
import util.dpToPixels
import app.review.entity.CarReviewsShortEntity
import app.review.entity.ReviewShortEntity
import app.advert.reviews.ReviewProgress
import app.advert.reviews.ReviewStatsCar
import app.advert.reviews.ReviewStatsCarModel
import app.advert.reviews.ReviewStatsDividerModel
import app.advert.reviews.ReviewStatsHeaderModel
import app.advert.reviews.ReviewStatsMore
import app.advert.reviews.ReviewStatsMoreModel
import app.advert.reviews.ReviewStatsProgressModel
import app.advert.reviews.ReviewStatsShortModel
import app.ui.layout.SpaceModel
import review.model.ReviewStatDescEntity
import review.model.ReviewStatsFilter
import review.model.ReviewsStatsEntity
import review.model.copy
import review.ReviewCallbacks
import review.ReviewStatsHolder

class ReviewStatsController : EpoxyController()
{
    /**
     * Callback given to the short-review and "more" models when they are built; models built
     * before setListener keep whatever value this held at that time.
     */
    private var listener: ReviewCallbacks? = null
    
    /**
     * Single source of truth for the list; every mutator edits this and then triggers a rebuild,
     * and buildModels reads nothing else.
     */
    private var reviewStats: ReviewsStatsEntity? = null
    
    /**
     * Emits one section: a header, then for each stat row a progress model, its reviews and "more"
     * button if expanded, and a divider between rows; addDivider controls the trailing section
     * divider.
     */
    private fun addListToController(
        list: List<ReviewStatDescEntity>?,
        title: String?,
        filter: ReviewStatsFilter,
        addDivider: Boolean = true
    )
    {

        // Null or empty sections add no models at all, not even the header, so a missing category
        // just disappears.
        if (!list.isNullOrEmpty())
        {

            // The header's Epoxy id is the section title itself.
            ReviewStatsHeaderModel()
                .apply {
                    
                    id(title)
                    header = title
                }
                .also { add(it) }
            
            // Index-based loop so that the last row can be detected (i + 1 == size) and left
            // without an inner divider.
            var i = 0
            
            val count = list!!.count()
            
            while (i < count)
            {
                val reviewStatDescEntity = list[i]
                
                val id = reviewStatDescEntity.id
                
                ReviewStatsProgressModel()
                    .apply {
                        
                        id("review progress $id")
                        // Progress rows get a ReviewStatsHolder built around this controller,
                        // while review and "more" models get the ReviewCallbacks listener.
                        listener = ReviewStatsHolder(this@ReviewStatsController)
                        data = ReviewProgress(
                            reviewStatDescEntity,
                            filter,
                            reviewStatDescEntity.progress,
                            reviewStatDescEntity.isExpand
                        )
                    }
                    .also { add(it) }
                
                
                // Local helper declared inside the loop; its Epoxy id uses the enclosing row's id,
                // and the model shows how many reviews the next page will add, the row's
                // moreProgress flag, its page and the section filter.
                fun addMoreModel(count: Int, reviewStatDescEntity: ReviewStatDescEntity, filter: ReviewStatsFilter)
                {
                    val moreModel = ReviewStatsMoreModel()
                        .apply {
                            
                            id("button more $id")
                            data = ReviewStatsMore(
                                reviewStatDescEntity.id,
                                count,
                                reviewStatDescEntity.moreProgress,
                                reviewStatDescEntity.page,
                                filter
                            )
                            listener = this@ReviewStatsController.listener
                        }
                    
                    add(moreModel)
                }
                
                
                // Collapsed rows show only their progress model; their cached reviews stay in the
                // entity and reappear when the row is expanded again.
                if (reviewStatDescEntity.isExpand)
                {
                    
                    // An expanded row with no reviews shows no reviews and no "more" button.
                    if (!reviewStatDescEntity.reviews.isNullOrEmpty())
                    {
                        for (item in reviewStatDescEntity.reviews)
                        {
                            ReviewStatsShortModel()
                                .apply {
                                    
                                    id(item.reviewId)
                                    listener = this@ReviewStatsController.listener
                                    reviewShort = item
                                }
                                .also { add(it) }
                        }
                        
                        
                        val page = reviewStatDescEntity.page
                        
                        // The remaining count is total minus currentPosition × limit, capped at
                        // limit; e.g. total 23, position 2, limit 10 gives 23 − 20 = 3, so the
                        // button offers 3, while total 50 gives 30 > 10, so it offers 10.
                        if (!page.isLastPage)
                        {
                            // reviews still to load, at most one page
                            val toAdd = if (reviewStatDescEntity.total - page.currentPosition * (page.limit ?: 0) > (page.limit ?: 0))
                            {
                                page.limit ?: 0
                            } else
                            {
                                reviewStatDescEntity.total - page.currentPosition * (page.limit ?: 0)
                            }
                            
                            addMoreModel(
                                toAdd,
                                reviewStatDescEntity,
                                filter
                            )
                        }
                    }
                }
                
                
                
                // No divider after the last row; the section-level divider below separates
                // sections instead.
                if (i+1 != list.size)
                {
                    ReviewStatsDividerModel()
                        .apply {
                            
                            id("divider $id")
                            marginsStart = 16f.dpToPixels()
                            marginEnd = 16f.dpToPixels()
                            marginTop = 12f.dpToPixels()
                            marginBottom = 12f.dpToPixels()
                        }
                        .also { add(it) }
                }
                
                
                
                ++i
            }
            
            
            // buildModels passes false only for the moot section, which is built last, so no
            // divider is drawn before the bottom space.
            if (addDivider)
            {
                ReviewStatsDividerModel()
                    .apply {
                        
                        id("base divider $filter")
                        marginTop = 12f.dpToPixels()
                    }
                    .also { add(it) }
            }
        }
    }
    
    
    
    /**
     * Marks one row as not expanded without dropping its loaded reviews or page, so expanding it
     * later shows them without a new load; an unknown id changes nothing and triggers no rebuild.
     */
    fun collapseReviews(
        reviewStatId: String,
        filter: ReviewStatsFilter
    )
    {
        var saveArray: MutableList<ReviewStatDescEntity>? = null
        var reviewStatsEntity: ReviewsStatsEntity?
        
        when (filter)
        {
            ReviewStatsFilter.POSITIVE ->
            {
                saveArray = reviewStats?.positive
            }
            ReviewStatsFilter.NEGATIVE ->
            {
                saveArray = reviewStats?.negative
            }
            ReviewStatsFilter.MOOT     ->
            {
                saveArray = reviewStats?.moot
            }
        }
        
        
        // Linear search by id; the first match wins, and -1 means not found, including when the
        // section list is null.
        var index = -1
        
        if (saveArray != null)
        {
            for (item in saveArray.indices)
            {
                if (saveArray[item].id == reviewStatId)
                {
                    index = item
                    break
                }
            }
        }
        
        if (index != -1)
        {
            // The changed row is written into the same list taken from reviewStats, then
            // reviewStats is replaced by a copy carrying that list.
            saveArray!![index] = saveArray[index].copy(
                isExpand = false
            )
            when (filter)
            {
                ReviewStatsFilter.POSITIVE ->
                {
                    reviewStatsEntity = reviewStats?.copy(
                        positive = saveArray
                    )
                    reviewStats = reviewStatsEntity
                }
                ReviewStatsFilter.NEGATIVE ->
                {
                    reviewStatsEntity = reviewStats?.copy(
                        negative = saveArray
                    )
                    reviewStats = reviewStatsEntity
                }
                ReviewStatsFilter.MOOT     ->
                {
                    reviewStatsEntity = reviewStats?.copy(
                        moot = saveArray
                    )
                    reviewStats = reviewStatsEntity
                }
            }
    
            // Rebuild only after a real change; Epoxy then diffs the new models against the old
            // ones.
            requestModelBuild()
        }
    }
    
    /**
     * A null filter, an absent section or an unknown id makes this a no-op; otherwise it either
     * requests a load or expands the cached reviews.
     */
    fun expandReview(
        reviewStatId: String,
        filter: ReviewStatsFilter?,
        page: Page
    )
    {
        var saveArray: MutableList<ReviewStatDescEntity>? = null
        var reviewStatsEntity: ReviewsStatsEntity?
        
        when (filter)
        {
            ReviewStatsFilter.POSITIVE ->
            {
                saveArray = reviewStats?.positive
            }
            ReviewStatsFilter.NEGATIVE ->
            {
                saveArray = reviewStats?.negative
            }
            ReviewStatsFilter.MOOT     ->
            {
                saveArray = reviewStats?.moot
            }
            else -> Unit
        }
        
        
        var index = -1
        
        if (saveArray != null)
        {
            for (item in saveArray.indices)
            {
                if (saveArray[item].id == reviewStatId)
                {
                    index = item
                    break
                }
            }
        }
        
        if (index != -1)
        {
            // With no cached reviews the row is not marked expanded here; appendReviews sets
            // isExpand when the loaded page arrives.
            if (saveArray?.get(index)?.reviews.isNullOrEmpty())
            {
                // nothing loaded yet for this item, ask the listener to load it
                listener?.loadReviews(reviewStatId,  filter, page)
            } else
            {
                // Reviews are already cached, so expanding is just a flag change followed by a
                // rebuild, with no listener call.
                saveArray!![index] = saveArray[index].copy(
                    isExpand = true
                )
                when (filter)
                {
                    ReviewStatsFilter.POSITIVE ->
                    {
                        reviewStatsEntity = reviewStats?.copy(
                            positive = saveArray
                        )
                        reviewStats = reviewStatsEntity
                    }
                    ReviewStatsFilter.NEGATIVE ->
                    {
                        reviewStatsEntity = reviewStats?.copy(
                            negative = saveArray
                        )
                        reviewStats = reviewStatsEntity
                    }
                    ReviewStatsFilter.MOOT     ->
                    {
                        reviewStatsEntity = reviewStats?.copy(
                            moot = saveArray
                        )
                        reviewStats = reviewStatsEntity
                    }
                    else -> Unit
                }
                
                requestModelBuild()
            }
        }
    }
    
    
    /**
     * Sets both progress and moreProgress to the same value, so the row's spinner and its "more"
     * button spinner switch together; unknown ids or a null filter leave the state unchanged.
     */
    private fun setProgressAndNotify(
        reviewStatId: String,
        filter: ReviewStatsFilter?,
        showProgress: Boolean
    )
    {
        
        var saveArray: MutableList<ReviewStatDescEntity>? = null
        var reviewStatsEntity: ReviewsStatsEntity?
        
        when (filter)
        {
            ReviewStatsFilter.POSITIVE ->
            {
                saveArray = reviewStats?.positive
            }
            ReviewStatsFilter.NEGATIVE ->
            {
                saveArray = reviewStats?.negative
            }
            ReviewStatsFilter.MOOT     ->
            {
                saveArray = reviewStats?.moot
            }
            else -> Unit
        }
        
        
        var index = -1
        
        if (saveArray != null)
        {
            for (item in saveArray.indices)
            {
                if (saveArray[item].id == reviewStatId)
                {
                    index = item
                    break
                }
            }
        }
        
        if (index != -1)
        {
            // Only the two progress flags change; reviews, page and expansion are kept.
            saveArray!![index] = saveArray[index].copy(
                progress = showProgress,
                moreProgress = showProgress
            )
            when (filter)
            {
                ReviewStatsFilter.POSITIVE ->
                {
                    reviewStatsEntity = reviewStats?.copy(
                        positive = saveArray
                    )
                    reviewStats = reviewStatsEntity
                }
                ReviewStatsFilter.NEGATIVE ->
                {
                    reviewStatsEntity = reviewStats?.copy(
                        negative = saveArray
                    )
                    reviewStats = reviewStatsEntity
                }
                ReviewStatsFilter.MOOT     ->
                {
                    reviewStatsEntity = reviewStats?.copy(
                        moot = saveArray
                    )
                    reviewStats = reviewStatsEntity
                }
                else -> Unit
            }
            
            requestModelBuild()
        }
    }
    
    
    /**
     * Merges a newly loaded page into the row whose id equals markId and expands it; total and
     * page come from the response, and both progress flags are cleared.
     */
    fun appendReviews(
        markId: String,
        filter: ReviewStatsFilter?,
        carReviewsShortEntity: CarReviewsShortEntity
    )
    {
        var saveArray: MutableList<ReviewStatDescEntity>? = null
        var reviewStatsEntity: ReviewsStatsEntity?
        
        when (filter)
        {
            ReviewStatsFilter.POSITIVE ->
            {
                saveArray = reviewStats?.positive
            }
            ReviewStatsFilter.NEGATIVE ->
            {
                saveArray = reviewStats?.negative
            }
            ReviewStatsFilter.MOOT     ->
            {
                saveArray = reviewStats?.moot
            }
            else -> Unit
        }
        
        var index = -1
        
        if (saveArray != null)
        {
            for (item in saveArray.indices)
            {
                if (saveArray[item].id == markId)
                {
                    index = item
                    break
                }
            }
        }
        
        if (index != -1)
        {
            // Existing reviews come first and new ones are appended; e.g. 10 cached plus 10
            // received gives 20 in their original order, while a first load just holds the 10
            // received.
            val list = ArrayList<ReviewShortEntity>()
            
            list.addAll(saveArray?.get(index)?.reviews ?: emptyList())
            list.addAll(carReviewsShortEntity.reviews)
            
            // The response's page replaces the old one, and that page's isLastPage and
            // currentPosition decide whether the "more" button is drawn again and what count it
            // shows.
            saveArray!![index] = saveArray[index].copy(
                reviews = list,
                total = carReviewsShortEntity.total,
                page = carReviewsShortEntity.page,
                progress = false,
                isExpand = true,
                moreProgress = false
            )
            when (filter)
            {
                ReviewStatsFilter.POSITIVE ->
                {
                    reviewStatsEntity = reviewStats?.copy(
                        positive = saveArray
                    )
                    reviewStats = reviewStatsEntity
                }
                ReviewStatsFilter.NEGATIVE ->
                {
                    reviewStatsEntity = reviewStats?.copy(
                        negative = saveArray
                    )
                    reviewStats = reviewStatsEntity
                }
                ReviewStatsFilter.MOOT     ->
                {
                    reviewStatsEntity = reviewStats?.copy(
                        moot = saveArray
                    )
                    reviewStats = reviewStatsEntity
                }
                else -> Unit
            }
            
            requestModelBuild()
        }
    }
    
    /**
     * Runs on each requestModelBuild; with reviewStats null only the car row, built from null
     * values, and the bottom space are emitted.
     */
    override fun buildModels()
    {
        
        ReviewStatsCarModel()
            .apply {
                
                id("review_stats_car")
                data = ReviewStatsCar(
                    reviewStats?.countText,
                    reviewStats?.car
                )
            }
            .also { add(it) }
        
        
        
        // Section order is fixed: positive, negative, then moot.
        addListToController(
            reviewStats?.positive,
            reviewStats?.positiveText,
            ReviewStatsFilter.POSITIVE
        )
        
        addListToController(
            reviewStats?.negative,
            reviewStats?.negativeText,
            ReviewStatsFilter.NEGATIVE
        )
        
        // Moot is the last section, so it omits its trailing divider.
        addListToController(
            reviewStats?.moot,
            reviewStats?.mootText,
            ReviewStatsFilter.MOOT,
            false
        )
        
        
        // Fixed 24dp full-width spacer, always the final model.
        SpaceModel()
            .apply {
                id("space bottom")
                height = 24f.dpToPixels()
                width = RecyclerView.LayoutParams.MATCH_PARENT
            }
            .also { add(it) }
    }
    
    /**
     * Does not rebuild, so a listener set after setStats reaches the models only on the next
     * build.
     */
    fun setListener(listener: ReviewCallbacks?)
    {
        this.listener = listener
    }
    
    
    
    /**
     * Both branches forward the flag unchanged; it is equivalent to calling
     * setProgressAndNotify(markId, filter, showProgress).
     */
    fun setProgress(
        markId: String,
        filter: ReviewStatsFilter?,
        showProgress: Boolean
    )
    {
        when (showProgress)
        {
            true  -> setProgressAndNotify(markId, filter, true)
            false -> setProgressAndNotify(markId, filter, false)
        }
    }
    
    /**
     * Replaces all state, including any expansion or progress flags set earlier, and rebuilds;
     * null clears the sections.
     */
    fun setStats(reviewStats: ReviewsStatsEntity?)
    {
        this.reviewStats = reviewStats
        requestModelBuild()
    }
}
