/*
 * Provides a base callback that hands typeface results to the main thread, plus a companion of
 * static helpers. The price helpers share one path: parseAmount runs splitAmount, toLongPair and
 * subunitFactor, and roundToWhole also scales by subunitFactor, so an unsupported currency fails
 * in both. The package fragment helpers all go through collectPackageFragments, which uses the
 * optimized provider call when one is available. The two @JvmField fields are mutable statics
 * shared by every caller, and they stay null until something assigns them.
 */
package app.util

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper

import androidx.compose.ui.graphics.vector.ImageVector

import io.reactivex.rxjava3.internal.util.ExceptionHelper

import java.io.Serializable
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.NoSuchElementException
import java.util.Objects

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random
import kotlin.random.nextInt
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

import advert.AdvertPriceAmount

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.exceptions.MissingBackpressureException as BackpressureMissingException
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException as ErrorNotImplementedException
import io.reactivex.rxjava3.exceptions.CompositeException as MultipleErrorsException
import io.reactivex.rxjava3.exceptions.UndeliverableException as UndeliveredErrorException

import io.reactivex.rxjava3.functions.Supplier

import advertlist.AdvertSellerFieldFiveSupplier

import common.ResultUtils

abstract class FontLoadCallback {
    abstract fun onRetrievalFailed(reason: Int)

    abstract fun onTypefaceRetrieved(typeface: Typeface)

    // Delivers the typeface on the main thread.
    open fun onFontRetrieved(typeface: Typeface) {
        // A new main-looper Handler is made per call, and post only queues the callback, so it
        // runs on a later main-loop turn even when called from the main thread.
        val handler = Handler(Looper.getMainLooper())
        handler.post { onTypefaceRetrieved(typeface) }
    }

    // Delivers the failure reason on the main thread.
    open fun postFailure(reason: Int) {
        val handler = Handler(Looper.getMainLooper())
        handler.post { onRetrievalFailed(reason) }
    }

    companion object {
        /**
         * Mutable static that Java sees as a plain field, shared by all callbacks and null until
         * assigned.
         */
        @JvmField
        var sharedRegistry: AdvertSellerFieldFiveSupplier? = null

        @JvmField
        var sharedOptions: ImageVector? = null

        // Keeps the amount while its fraction is below half a unit, otherwise bumps the whole part.
        @JvmStatic
        fun roundToWhole(amount: AdvertPriceAmount?, currency: String?): AdvertPriceAmount {
            // subunitFactor runs before the null check, so a null or unsupported currency throws
            // even when amount is null.
            val factor = subunitFactor(currency)
            if (amount != null) {
                // With USD the factor is 100 and half is 50: subunits of 49 return the amount
                // unchanged, while 50 and above go to units + 1.
                val half = (factor / 2).toLong()
                if (amount.subunits < half) {
                    return amount
                }
            }
            // Rounding up raises the major part and clears the minor part, so 5.70 becomes major 6,
            // minor 0. A null amount yields 0 and 0.
            return AdvertPriceAmount(
                if (amount != null) amount.units + 1L else 0L,
                0L
            )
        }

        /**
         * Any positive minor part rounds up, so 5 and 30 becomes 6 and 0, while 5 and 0 stays as
         * it is. When both parts are negative the result is zero, and a negative minor part with a
         * non-negative major part is returned unchanged.
         */
        @JvmStatic
        fun ceilToWhole(amount: AdvertPriceAmount): AdvertPriceAmount {
            val minor = amount.subunits
            val major = amount.units
            var result = amount
            if (minor < 0L && major < 0L) {
                result = AdvertPriceAmount(0L, 0L)
            } else if (minor > 0L) {
                result = AdvertPriceAmount(major + 1L, 0L)
            }
            return result
        }

        /**
         * Collections.singleton gives an immutable one-element set and accepts null as the
         * element.
         */
        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> {
            return Collections.singleton(element)
        }

        /**
         * toSet keeps first-seen order and drops duplicates, so (a, b, a) gives {a, b}; no
         * arguments give the empty set.
         */
        @JvmStatic
        fun setOfAll(vararg elements: Any?): Set<Any?> {
            return if (elements.size > 0) elements.toSet() else emptySet()
        }

        /**
         * A step of zero or less throws. The result keeps the range's bounds, so 1..9 with step 3
         * yields 1, 4, 7.
         */
        @JvmStatic
        fun stepBy(range: IntRange, step: Int): IntProgression {
            val isPositive = step > 0
            if (!isPositive) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            val newStep = if (range.step <= 0) -step else step
            return IntProgression.fromClosedRange(range.first, range.last, newStep)
        }

        /**
         * Passing false to Class.forName loads the class without running its static initializers.
         * Only ClassNotFoundException turns into null; linkage errors still propagate.
         */
        @JvmStatic
        fun loadClassOrNull(loader: ClassLoader, fqName: String): Class<*>? {
            var loaded: Class<*>? = null
            try {
                loaded = Class.forName(fqName, false, loader)
            } catch (e: ClassNotFoundException) {
            }
            return loaded
        }

        /**
         * Builds a half-open range, so rangeUntil(2, 5) is 2..4 and start >= end gives an empty
         * range. An end of Int.MIN_VALUE returns EMPTY early because end - 1 would wrap to
         * Int.MAX_VALUE.
         */
        @JvmStatic
        fun rangeUntil(start: Int, end: Int): IntRange {
            if (end <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            return IntRange(start, end - 1)
        }

        /**
         * The null check and the supplier share one catch, where RxJava's wrapOrThrow rethrows
         * Errors, passes RuntimeExceptions such as the null check's NullPointerException through
         * as they are, and wraps checked exceptions in a RuntimeException.
         */
        @JvmStatic
        fun requireScheduler(supplier: Supplier<Scheduler>): Scheduler {
            try {
                val scheduler = supplier.get()
                Objects.requireNonNull(scheduler, "Scheduler Supplier result can't be null")
                return scheduler as Scheduler
            } catch (e: Throwable) {
                throw ExceptionHelper.wrapOrThrow(e)
            }
        }

        /**
         * Bounds are inclusive and may be equal, and a minimum above the maximum throws. A NaN
         * value fails both comparisons and comes back as NaN. coerceDouble(12.0, 0.0, 10.0)
         * returns 10.0.
         */
        @JvmStatic
        fun coerceDouble(value: Double, minimumValue: Double, maximumValue: Double): Double {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
                )
            }
            if (value < minimumValue) {
                return minimumValue
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        @JvmStatic
        fun coerceFloat(value: Float, minimumValue: Float, maximumValue: Float): Float {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
                )
            }
            if (value < minimumValue) {
                return minimumValue
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        /**
         * coerceInt(-3, 0, 10) gives 0 and coerceInt(7, 0, 10) gives 7.
         */
        @JvmStatic
        fun coerceInt(value: Int, minimumValue: Int, maximumValue: Int): Int {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
                )
            }
            if (value < minimumValue) {
                return minimumValue
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        @JvmStatic
        fun coerceLong(value: Long, minimumValue: Long, maximumValue: Long): Long {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
                )
            }
            if (value < minimumValue) {
                return minimumValue
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        /**
         * isEmpty is true for start above end and for NaN bounds, which both throw. Each side
         * tests "strictly beyond" as a <= b and not b <= a, so a NaN value matches neither side
         * and is returned unchanged.
         */
        @JvmStatic
        fun coerceFloatIn(value: Float, range: ClosedFloatingPointRange<Float>): Comparable<Float> {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            var result = value
            val start = range.start
            if (range.lessThanOrEquals(result, start) && !range.lessThanOrEquals(start, result)) {
                result = start
            } else {
                val end = range.endInclusive
                if (range.lessThanOrEquals(end, result) && !range.lessThanOrEquals(result, end)) {
                    result = end
                }
            }
            return result
        }

        /**
         * Appends to the caller's list without clearing it, so repeated calls on one list
         * accumulate fragments.
         */
        @JvmStatic
        fun collectPackageFragments(
            provider: PackageFragmentProvider,
            fqName: FqName,
            list: ArrayList<PackageFragmentDescriptor>
        ) {
            if (provider is PackageFragmentProviderOptimized) {
                provider.collectPackageFragments(fqName, list)
            } else {
                list.addAll(provider.getPackageFragments(fqName))
            }
        }

        /**
         * The proxy implements annotationClass. values maps member names to their values, and
         * methods lists the getters that equals compares.
         */
        @JvmStatic
        fun createAnnotationProxy(annotationClass: Class<*>, values: Map<*, *>, methods: List<*>): Any {
            // hashCode and toString are each computed at most once per proxy, on first use. Array
            // values are compared, hashed and printed by content, as the annotation contract asks.
            val hashCodeValue = lazy {
                // deepHashCode of a one-element array is 31 + h, where h is the value's content
                // hash, so subtracting 31 leaves h. Each entry therefore adds (127 * name hash)
                // xor h, the per-member term of the Annotation hashCode contract.
                values.entries.sumOf { (name, value) ->
                    (127 * name.hashCode()) xor (java.util.Arrays.deepHashCode(arrayOf(value)) - 31)
                }
            }
            val toStringValue = lazy {
                // For an int array [1, 2], deepToString of the wrapping array prints "[[1, 2]]".
                // removeSurrounding strips one pair of brackets, giving "name=[1, 2]".
                values.entries.joinToString(", ", "@${annotationClass.canonicalName}(", ")") { (name, value) ->
                    "$name=" + java.util.Arrays.deepToString(arrayOf(value)).removeSurrounding("[", "]")
                }
            }
            // Any method not matched by name, including each member getter, answers from values by
            // its method name, and a name missing from the map gives null.
            return Proxy.newProxyInstance(
                annotationClass.classLoader,
                arrayOf(annotationClass)
            ) { _, method, args ->
                when (method.name) {
                    "equals" -> {
                        val other = args?.get(0)
                        // other must be an instance of annotationClass, and every getter must
                        // return a value deep-equal to the stored one. The single-element arrays
                        // let deepEquals compare array values by content and other values with
                        // equals.
                        annotationClass.isInstance(other) && methods.all {
                            val getter = it as java.lang.reflect.Method
                            java.util.Arrays.deepEquals(arrayOf(values[getter.name]), arrayOf(getter.invoke(other)))
                        }
                    }
                    "hashCode" -> hashCodeValue.value
                    "toString" -> toStringValue.value
                    "annotationType" -> annotationClass
                    else -> values[method.name]
                }
            }
        }

        /**
         * Pairs type parameters by position, mapping the i-th type constructor of from to a
         * projection of the i-th default type of to. zip stops at the shorter list, so any extra
         * parameters on either side stay out of the map.
         */
        @JvmStatic
        fun mapTypeParameters(
            from: ClassDescriptor,
            to: ClassDescriptor
        ): TypeConstructorSubstitution {
            from.declaredTypeParameters.size
            to.declaredTypeParameters.size
            val fromConstructors = from.declaredTypeParameters.map { parameter: TypeParameterDescriptor -> parameter.typeConstructor }
            val toProjections = to.declaredTypeParameters.map { parameter: TypeParameterDescriptor ->
                TypeUtilsKt.asTypeProjection(parameter.defaultType)
            }
            val map = fromConstructors.zip(toProjections).toMap()
            return TypeConstructorSubstitution.createByConstructorsMap(map)
        }

        /**
         * asList wraps the array without copying it, so later writes to the array show through the
         * list.
         */
        @JvmStatic
        fun entriesOf(entries: Array<Enum<*>>): List<Enum<*>> {
            return entries.asList()
        }

        // Number of minor units in one major unit of the currency.
        @JvmStatic
        fun subunitFactor(currency: String?): Int {
            // Codes match exactly and are case-sensitive, so null and any unlisted code such as
            // "usd" fall through to the exception.
            if (currency != null) {
                when (currency) {
                    "BYN" -> return 100
                    "BYR" -> return 1
                    "EUR" -> return 100
                    "RUB" -> return 100
                    "USD" -> return 100
                }
            }
            throw IllegalArgumentException(String.format("Currency %s is not supported.", currency))
        }

        /**
         * Duplicates collapse and no insertion order is kept; the initial capacity comes from
         * ResultUtils.mapCapacity.
         */
        @JvmStatic
        fun hashSetOfAll(vararg elements: Any?): HashSet<Any?> {
            val set = HashSet<Any?>(ResultUtils.mapCapacity(elements.size))
            set.addAll(elements)
            return set
        }

        @JvmStatic
        fun isPackageEmpty(provider: PackageFragmentProvider, fqName: FqName): Boolean {
            return if (provider is PackageFragmentProviderOptimized) {
                provider.isEmpty(fqName)
            } else {
                packageFragmentsOf(provider, fqName).isEmpty()
            }
        }

        @JvmStatic
        fun iteratorOf(array: Array<Any?>): Iterator<Any?> {
            return array.iterator()
        }

        /**
         * Which wrapper is used depends on whether the supplier implements Serializable.
         */
        @JvmStatic
        fun memoizing(supplier: ObjectSupplier): ObjectSupplier {
            // A supplier that is already MemoizingSupplier or NonSerializableMemoizingSupplier is
            // returned as is, so wrapping never stacks.
            if (supplier !is NonSerializableMemoizingSupplier && supplier !is MemoizingSupplier) {
                val memoized: ObjectSupplier
                if (supplier is Serializable) {
                    memoized = MemoizingSupplier(supplier)
                } else {
                    val nonSerializable = NonSerializableMemoizingSupplier()
                    memoized = nonSerializable
                    // delegate is set before the wrapper is returned, so no caller ever holds it
                    // without one.
                    nonSerializable.delegate = supplier
                }
                return memoized
            }
            return supplier
        }

        /**
         * A null error becomes a NullPointerException with a fixed message. The listed types are
         * reported as they are, and anything else is wrapped in UndeliverableException.
         */
        @JvmStatic
        fun reportError(error: Throwable?) {
            var e: Throwable? = error
            if (e == null) {
                e = ExceptionHelper.createNullPointerException("onError called with a null Throwable.")
            } else if (e !is ErrorNotImplementedException && e !is BackpressureMissingException
                && e !is IllegalStateException && e !is NullPointerException
                && e !is IllegalArgumentException && e !is MultipleErrorsException
            ) {
                // UndeliverableException writes the explanation into its own message.
                e = UndeliveredErrorException(e)
            }
            // The stack trace is printed first, and then the error goes to the current thread's
            // uncaught exception handler, which Java falls back to the thread group for when none
            // is set.
            e.printStackTrace()
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, e)
        }

        @JvmStatic
        fun packageFragmentsOf(provider: PackageFragmentProvider, fqName: FqName): ArrayList<PackageFragmentDescriptor> {
            val list = ArrayList<PackageFragmentDescriptor>()
            collectPackageFragments(provider, fqName, list)
            return list
        }

        /**
         * A USD trace: "12.50" splits into 12 and 50, the total is 12 * 100 + 50 = 1250, and that
         * normalizes back to 12 and 50. A fraction at or above the factor carries over, so "3.150"
         * gives 300 + 150 = 450, that is 4 and 50.
         */
        @JvmStatic
        fun parseAmount(amount: String, currency: String): AdvertPriceAmount {
            val parts = toLongPair(splitAmount(amount))
            val factor = subunitFactor(currency)
            val whole = parts.first
            val fraction = parts.second
            val divisor = factor.toLong()
            val total = whole * divisor + fraction
            val normalized = Pair(total / divisor, total % divisor)
            return AdvertPriceAmount(normalized.first, normalized.second)
        }

        /**
         * The whole part must parse as a Long, so an empty whole part from ".5" or a comma
         * separator throws NumberFormatException; only an empty fraction defaults to 0.
         */
        @JvmStatic
        fun toLongPair(parts: Pair<String, String>): Pair<Long, Long> {
            val wholePart = parts.first
            val fractionPart = parts.second
            val whole = wholePart.toLong()
            val fraction = if (fractionPart.length > 0) fractionPart.toLong() else 0L
            return Pair(whole, fraction)
        }

        // Splits the amount at the first dot into whole and fraction parts.
        @JvmStatic
        fun splitAmount(amount: String): Pair<String, String> {
            // Without a dot the whole string is the whole part and the fraction is empty, and
            // "12." gives "12" and "".
            var wholePart = amount
            val dotIndex = amount.indexOf(".")
            val fractionPart: String
            if (dotIndex >= 0 && dotIndex < amount.length) {
                wholePart = amount.substring(0, dotIndex)
                fractionPart = amount.substring(dotIndex + 1)
            } else {
                fractionPart = ""
            }
            return Pair(wholePart, fractionPart)
        }

        /**
         * The identity check skips the plus when context is the EmptyCoroutineContext singleton
         * and returns receiver itself.
         */
        @JvmStatic
        fun plusContext(receiver: CoroutineContext, context: CoroutineContext): CoroutineContext {
            return if (context !== EmptyCoroutineContext) receiver + context else receiver
        }

        /**
         * nextInt(range) throws IllegalArgumentException for an empty range such as 5..4, and that
         * is rethrown as NoSuchElementException with the same message.
         */
        @JvmStatic
        fun randomIn(random: Random, range: IntRange): Int {
            try {
                return random.nextInt(range)
            } catch (e: IllegalArgumentException) {
                throw NoSuchElementException(e.message)
            }
        }
    }
}
