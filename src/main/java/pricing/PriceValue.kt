package pricing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A price split into its major and minor currency units, such as 12 and 50 for 12,50.
 */
@Parcelize
data class PriceValue(
    val major: Long,
    val minor: Long,
) : Parcelable
