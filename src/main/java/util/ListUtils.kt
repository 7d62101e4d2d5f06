/*
 * Static helpers, each marked @JvmStatic so Java code can call them on ListUtils directly. Most
 * wrap one call of the Kotlin standard library, coroutines or AndroidX: lazy values, small lists,
 * view model scopes, launches, parcelable reads and permission checks. expand and collapse animate
 * a view's height with a ValueAnimator over the system's short animation time. formatCars,
 * formatDictionaryValues, formatFlag and formatRange build the texts of search options from string
 * resources. The showError family forwards to ReviewView. The object keeps no state, so its
 * methods can be called in any order.
 */
package util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import advert.AdvertsOptionCar
import app.advert.options.PriceRowViewHolder
import by.dorrinix.ab.activity.review.ReviewView
import by.dorrinix.ab.repository.model.AdvertsOption
import by.dorrinix.ab.repository.model.AdvertsOptionPrice
import by.dorrinix.ab.repository.model.AdvertsOptionRange
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.generation.Generation
import by.dorrinix.advert.R
import format.NumberFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The app's small helpers for lists, lazy values, view model scopes, parcelables, the texts of a
 * saved search and the error states of the review screen.
 */
object ListUtils {

    /**
     * lazy, lazyOf and createLazy pass both arguments to kotlin.lazy: SYNCHRONIZED runs the
     * initializer once under a lock, PUBLICATION may run it on several threads but keeps the first
     * result, and NONE uses no lock.
     */
    @JvmStatic
    fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

    @JvmStatic
    fun <T> lazyOf(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

    @JvmStatic
    fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

    /**
     * The singleton list holds exactly one element and cannot be changed; add or set throws
     * UnsupportedOperationException.
     */
    @JvmStatic
    fun <T> listOf(element: T): List<T> = java.util.Collections.singletonList(element)

    /**
     * asList wraps the array without copying it, so later writes to the array show through the
     * list.
     */
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()

    @JvmStatic
    fun <T> singletonList(element: T): List<T> = java.util.Collections.singletonList(element)

    @JvmStatic
    fun <T> toSingletonList(element: T): List<T> = java.util.Collections.singletonList(element)

    @JvmStatic
    fun <T> asList(elements: Array<out T>): List<T> = elements.asList()

    @JvmStatic
    fun <T> listOfArray(elements: Array<out T>): List<T> = elements.asList()

    /**
     * null gives an empty list and any other value a one-element list, e.g. "a" gives ["a"].
     */
    @JvmStatic
    fun <T : Any> listOfNotNull(element: T?): List<T> = if (element != null) java.util.Collections.singletonList(element) else emptyList()

    /**
     * An empty collection gives the empty range 0 until 0, and a size of 3 gives 0, 1 and 2.
     */
    @JvmStatic
    fun indices(collection: Collection<*>): IntRange = 0 until collection.size

    /**
     * Its type is Nothing, so it can stand where any value is expected; it returns normally under
     * no input.
     */
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    @JvmStatic
    fun checkNotNull(value: Any?) {
        // The exception has no message; a non-null value passes through with no effect.
        if (value == null) throw NullPointerException()
    }

    /**
     * Math.round rounds halves toward positive infinity: 2.5f gives 3 and -2.5f gives -2; NaN
     * gives 0, and values beyond Int's range clamp to its bounds.
     */
    @JvmStatic
    fun roundToInt(value: Float): Int = Math.round(value)

    /**
     * The scope is cancelled when the view model is cleared, so jobs launched in it stop then too.
     */
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /**
     * The job starts at once with the scope's own context; launchSuspend does the same.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    @JvmStatic
    fun launchSuspend(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /**
     * The flow, with its errors handed to the handler instead of ending the collector.
     */
    @JvmStatic
    fun <T> wrapFlow(flow: Flow<T>, handler: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> = flow.catch(handler)

    /**
     * The result is null when the key is absent.
     */
    @JvmStatic
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, type: Class<T>): T? = BundleCompat.getParcelable(bundle, key, type)

    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, type: Class<T>): T? = BundleCompat.getParcelable(bundle, key, type)

    @JvmStatic
    fun <T : Parcelable> getParcelableExtra(intent: Intent, key: String, type: Class<T>): T? = IntentCompat.getParcelableExtra(intent, key, type)

    @JvmStatic
    fun <T : Parcelable> getParcelableExtraCompat(intent: Intent, key: String, type: Class<T>): T? = IntentCompat.getParcelableExtra(intent, key, type)

    /**
     * The result is PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)

    /**
     * The value of a theme attribute; a theme without it is an error that names the component.
     */
    @JvmStatic
    fun resolveOrThrow(attr: Int, context: Context, componentName: String?): TypedValue {
        // Passing true to resolveAttribute follows references down to the final value.
        val value = TypedValue()
        // resolveAttribute returns false when the theme lacks the attribute.
        if (!context.theme.resolveAttribute(attr, value, true)) {
            // A null componentName is written as "null" in the message.
            throw IllegalArgumentException(
                "$componentName requires a value for the ${context.resources.getResourceName(attr)} attribute to be set in your app theme."
            )
        }
        return value
    }

    /**
     * Shows the view and lets its height grow from nothing to its content's; onEnd runs after.
     */
    @JvmStatic
    fun expand(view: View, onEnd: () -> Unit) {
        // The parent's current width, taken exactly, makes wrapped content measure at the width it
        // will show at; with no View parent the width is 0.
        val width = View.MeasureSpec.makeMeasureSpec((view.parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY)
        // An unspecified height lets the view report its full content height, which becomes the
        // animation's end.
        view.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val target = view.measuredHeight
        // The view starts one pixel tall before it is made visible, so no frame shows it at full
        // height.
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE
        // coerceAtLeast(1) keeps content that measures 0 as an animation from 1 to 1.
        val animator = ValueAnimator.ofInt(1, target.coerceAtLeast(1))
        animator.addUpdateListener {
            view.layoutParams.height = it.animatedValue as Int
            view.requestLayout()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // WRAP_CONTENT at the end lets later content changes resize the view; onEnd runs
                // only after that.
                view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                view.requestLayout()
                onEnd()
            }
        })
        // config_shortAnimTime is in milliseconds.
        animator.duration = view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        animator.start()
    }

    /**
     * Lets the view's height shrink to nothing, then hides it.
     */
    @JvmStatic
    fun collapse(view: View) {
        // The animation starts at the last measured height, so a view never measured starts at 0.
        val animator = ValueAnimator.ofInt(view.measuredHeight, 0)
        animator.addUpdateListener {
            view.layoutParams.height = it.animatedValue as Int
            view.requestLayout()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The view is hidden before its height goes back to WRAP_CONTENT, so a later
                // expand measures it afresh.
                view.visibility = View.GONE
                view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        })
        animator.duration = view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        animator.start()
    }

    /**
     * showError and showErrorState both show the state error; showErrorMessage and showMessage
     * below both show the snackbar.
     */
    @JvmStatic
    fun showError(view: ReviewView, messageRes: Int? = null, message: String? = null) =
        view.showStateError(messageRes, message)

    @JvmStatic
    fun showErrorState(view: ReviewView, messageRes: Int? = null, message: String? = null) =
        view.showStateError(messageRes, message)

    @JvmStatic
    fun showErrorMessage(view: ReviewView, messageRes: Int? = null, message: String? = null) =
        view.showSnackbarError(messageRes, message)

    @JvmStatic
    fun showMessage(view: ReviewView, messageRes: Int? = null, message: String? = null) =
        view.showSnackbarError(messageRes, message)

    /**
     * Each car as its manufacturer, model and generations, the cars joined with ", ".
     */
    @JvmStatic
    fun formatCars(cars: List<*>?): String =
        cars.orEmpty().joinToString(", ") { car ->
            car as AdvertsOptionCar
            // The parts are the manufacturer, the model and the bracketed generations, each left
            // out when missing; e.g. A, B and generations G1 and G2 give "A B (G1, G2)". Each
            // element is cast, so a non-AdvertsOptionCar throws ClassCastException.
            val parts = ArrayList<String>()
            car.manufacturer?.name?.let { parts.add(it) }
            car.models?.name?.let { parts.add(it) }
            // Generations without a name are dropped; when none are left, no brackets are written.
            val generations = car.generations.orEmpty().mapNotNull { (it as Generation).name }
            if (generations.isNotEmpty()) parts.add(generations.joinToString(", ", "(", ")"))
            parts.joinToString(" ")
        }

    @JvmStatic
    fun toText(cars: List<*>?): String = formatCars(cars)

    /**
     * The dictionary entries of a search option.
     */
    @JvmStatic
    fun dictionaryValues(option: AdvertsOption, dictionaries: Map<*, *>?): List<*>? =
        dictionaries?.get(option) as List<*>?

    /**
     * The names of the chosen values of a dictionary option, in lower case and joined with ", ".
     */
    @JvmStatic
    fun formatDictionaryValues(context: Context, option: AdvertsOption, values: List<*>, dictionaries: Map<*, *>?): String {
        // entries is null when no dictionaries are given or the option has no entry.
        val entries = dictionaryValues(option, dictionaries)
        // Each value is matched by id equality; a value with no matching entry has a null name.
        val names = values.map { value ->
            val found = entries?.firstOrNull { (it as Dictionary).id == value } as Dictionary?
            val lowerName = found?.name?.lowercase()
            when {
                // Only the "other" colour, and every drive, are put into a label string; any other
                // value gives its lower-case name, or "" when none was found.
                option == AdvertsOption.COLORS && value == "other" -> context.getString(R.string.label_advert_color, lowerName)
                option == AdvertsOption.DRIVES -> context.getString(R.string.label_advert_drive, lowerName)
                else -> lowerName ?: ""
            }
        }
        // Each name keeps the position of its value, e.g. red and blue give "red, blue"; no values
        // give "".
        return TextUtils.join(", ", names)
    }

    /**
     * The title of a yes/no search option.
     */
    @JvmStatic
    fun formatFlag(context: Context, option: AdvertsOption): String = context.getString(
        when (option) {
            // Exactly five options are flags; any other throws IllegalArgumentException.
            AdvertsOption.CUSTOMS_CLEARANCE -> R.string.label_adverts_option_customs_clearance
            AdvertsOption.EXCHANGE -> R.string.label_adverts_option_exchange
            AdvertsOption.WARRANTY -> R.string.label_adverts_option_warranty
            AdvertsOption.MANUAL_CONTROL -> R.string.label_adverts_option_manual_control
            AdvertsOption.NDS -> R.string.advert_price_include_vat
            else -> throw IllegalArgumentException("Not a flag option: $option")
        }
    )

    /**
     * A range as the search options list shows it: open at one end or closed, a year from its
     * own mask, capacity and odometer with their unit.
     */
    @JvmStatic
    fun formatRange(option: AdvertsOption, context: Context, range: AdvertsOptionRange): String {
        val from = range.from
        val till = range.till
        // Only "till" gives the open-till mask; only "from" gives the year mask for YEAR and the
        // open-from mask otherwise; any other case uses the closed mask.
        var message = when {
            from == null && till != null -> context.getString(R.string.mask_range_open_till, NumberFormatter.formatPrice(till))
            from != null && till == null && option == AdvertsOption.YEAR ->
                context.getString(R.string.mask_range_open_from_year, NumberFormatter.formatPrice(from))
            from != null && till == null -> context.getString(R.string.mask_range_open_from, NumberFormatter.formatPrice(from))
            else -> context.getString(R.string.mask_range_closed, NumberFormatter.formatPrice(from), NumberFormatter.formatPrice(till))
        }
        // Only engine capacity and odometer get a unit; other options keep the range text alone.
        val measurement = when (option) {
            AdvertsOption.ENGINE_CAPACITY -> context.getString(R.string.label_adverts_option_measurement_engine_capacity)
            AdvertsOption.ODOMETER_AMOUNT -> context.getString(R.string.label_adverts_option_measurement_odometer_amount)
            else -> null
        }
        if (measurement != null) {
            // The unit mask takes the range text and the unit as its arguments.
            message = context.getString(R.string.mask_adverts_option_measurement_content, message, measurement)
        }
        return message
    }

    /**
     * The currency sign resource comes from PriceRowViewHolder.
     */
    @JvmStatic
    fun currencyLabelRes(price: AdvertsOptionPrice): Int = PriceRowViewHolder.getCurrencySignRes(price)
}
