/*
 * Helpers for an ad-driven Android app. getInterstitial builds interstitial ad wrappers and, when
 * the host is an AdActivity, caches one per ad-unit key in that activity's disposables map, using
 * findActivity to unwrap the context. Other members are independent utilities: a dynamic-proxy
 * factory, argument and main-thread checks, and exception helpers. findLineBreak scores the
 * remaining text under six numbered modes and relies on minCeilAndCounts and the two Char
 * extensions. The Suppress annotation lets the file reach the internal Symbol class of
 * kotlinx.coroutines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.ads4

import ad.settings.AdSettings
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import app.ads2.InterstitialAdWrapper
import app.bubble.ArrowOffsets
import app.bubble.ArrowShape
import app.bubble.BubbleShape
import app.ui.AdActivity
import kotlinx.coroutines.internal.Symbol
import com.applovin.mediation.ads.MaxInterstitialAd
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import kotlin.math.ceil

object AdsUtils {
    @JvmField
    var labels: Array<String>? = null

    /**
     * Always throws, and the message names the type twice: once in the error and once in the hint.
     */
    @JvmStatic
    fun throwUnsupportedType(typeName: String) {
        val hint = "If you wish to display this $typeName, use androidx.compose.foundation.Image."
        throw IllegalArgumentException("Unsupported type: $typeName. $hint")
    }

    @JvmField
    val conditionFalse = Symbol("CONDITION_FALSE")

    /**
     * In development builds the key is swapped before caching, so every development request shares
     * one cache entry.
     */
    @JvmStatic
    fun getInterstitial(context: Context, adUnitKey: String, placementName: String?): InterstitialAdWrapper? {
        var adUnitKey = adUnitKey
        if (AdSettings.isDevelopment) {
            adUnitKey = "YOUR_AD_UNIT_ID"
        }
        // runCatching turns findActivity's IllegalStateException into null, so a context with no
        // activity falls back to itself.
        val adContext: Context = runCatching { findActivity(context) }.getOrNull() ?: context
        return if (adContext is AdActivity) {
            // The first request for a key creates and stores a wrapper, and later requests return
            // that same instance.
            when (val disposable = adContext.disposables[adUnitKey]) {
                null -> {
                    val ad = MaxInterstitialAd(adUnitKey, adContext as Activity)
                    val interstitialAdWrapper = InterstitialAdWrapper(ad, placementName)
                    adContext.disposables[adUnitKey] = interstitialAdWrapper
                    interstitialAdWrapper
                }

                is InterstitialAdWrapper -> {
                    disposable
                }

                else -> {
                    null
                }
            }
        } else {
            // Nothing is cached here, so each call makes a new ad, and context itself must be an
            // Activity for the cast to succeed.
            val ad = MaxInterstitialAd(adUnitKey, context as Activity)
            InterstitialAdWrapper(ad, placementName)
        }

    }

    /** The activity that [context] wraps; throws when there is none. */
    @JvmStatic
    fun findActivity(context: Context): Activity {
        var current = context
        // An Activity is itself a ContextWrapper, so it is tested inside the loop; the loop ends
        // at the first base that is not a wrapper.
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        throw IllegalStateException("No activity in $context")
    }

    /**
     * The Int overload of RoundedCornerShape is a percentage, so the default corners are 10
     * percent.
     */
    @Composable
    @JvmStatic
    internal fun bubbleShape(
        bubbleArrowShape: ArrowShape,
        shape: RoundedCornerShape = RoundedCornerShape(10),
        arrowOffsets: ArrowOffsets = ArrowOffsets.HALF,
    ): BubbleShape = BubbleShape(bubbleArrowShape, shape, arrowOffsets)

    /**
     * A null handler gives null without building a proxy; otherwise type must be an interface
     * visible to this class's loader.
     */
    @JvmStatic
    fun <T> createProxy(type: Class<T>, handler: InvocationHandler?): T? {
        if (handler == null) {
            return null
        }
        return type.cast(Proxy.newProxyInstance(AdsUtils::class.java.classLoader, arrayOf<Class<*>>(type), handler))
    }

    @JvmStatic
    fun checkArgument(x: Boolean) {
        if (!x) {
            throw IllegalArgumentException()
        }
    }

    /**
     * Rounds the first six floats up into integerSpaceLine, returns the smallest, and flags each
     * index equal to it. Example: [1.2, 2, 1.9, 3, 2, 4] gives [2, 2, 2, 3, 2, 4], minimum 2,
     * flags [1, 1, 1, 0, 1, 0].
     */
    @JvmStatic
    fun minCeilAndCounts(floatSpaceLine: FloatArray, integerSpaceLine: IntArray, exceedSpaceLine: ByteArray) : Int {
        exceedSpaceLine.fill(0)
        var minInteger = Int.MAX_VALUE
        for (tail in 0..5) {
            integerSpaceLine[tail] = ceil(floatSpaceLine[tail]).toInt()
            if (minInteger > integerSpaceLine[tail]) {
                // A new, lower minimum clears the flags set for the old one.
                exceedSpaceLine.fill(0)
                minInteger = integerSpaceLine[tail]
            }
            if (minInteger == integerSpaceLine[tail])
                exceedSpaceLine[tail] ++
        }
        return minInteger
    }

    @JvmStatic
    fun throwIllegalCharacter(c: Char) {
        // A Char is 16 bits, so the hex has at most four digits and padding never goes negative:
        // 'é' (233) gives "e9", then "00e9".
        val hex = Integer.toHexString(c.code)
        val padded = "0000".substring(0, 4 - hex.length) + hex
        throw IllegalArgumentException("Illegal character: $c (0x$padded)")
    }

    @JvmStatic
    fun Char.isHighLatin1(): Boolean {
        return code in 128..255
    }

    @JvmStatic
    fun checkMainThread() {
        // myLooper() is null on threads without a looper, so those fail as well.
        check(Looper.getMainLooper() === Looper.myLooper()) { "Must be called from the main thread." }
    }

    // Estimates, for each of the six modes, the cost of the text from offset on and returns the cheapest mode.
    @JvmStatic
    fun findLineBreak(offset: Int, format: Int, text: String): Int {
        if (offset >= text.length) return format
        val spaceLine: FloatArray
        // The current mode starts at zero and every other mode carries a switch charge.
        if (format == 0) {
            spaceLine = floatArrayOf(0f, 1f, 1f, 1f, 1f, 1.25f)
        } else {
            spaceLine = floatArrayOf(1f, 2f, 2f, 2f, 2f, 2.25f)
            spaceLine[format] = 0f
        }
        var k = 0
        while (true) {
            val i = offset + k
            // At the end of the text, mode 0 wins any tie for the lowest rounded cost. A unique
            // minimum at 5, 4, 2 or 3 picks that mode, and everything else picks 1.
            if (i == text.length) {
                val exceedSpaceLine = ByteArray(6)
                val integerSpaceLine = IntArray(6)
                val minInteger = minCeilAndCounts(spaceLine, integerSpaceLine, exceedSpaceLine)
                var counts = 0
                for (tail in 0..5) {
                    counts += exceedSpaceLine[tail]
                }
                if (integerSpaceLine[0] == minInteger)
                    return 0
                if (counts == 1 && exceedSpaceLine[5] > 0)
                    return 5
                if (counts == 1 && exceedSpaceLine[4] > 0)
                    return 4
                if (counts == 1 && exceedSpaceLine[2] > 0)
                    return 2
                if (counts == 1 && exceedSpaceLine[3] > 0)
                    return 3
                return 1
            }
            val code = text[i]
            k++
            if (code.code in 0x30..0x39)
                spaceLine[0] += 0.5f
            else if (code.isHighLatin1())
                spaceLine[0] = ceil(spaceLine[0]) + 2f
            else
                spaceLine[0] = ceil(spaceLine[0]) + 1f
            // Modes 2 and 1 charge 2/3 for space, digits and their own letter case (lowercase for
            // 2, uppercase for 1), 8/3 for high Latin-1 and 4/3 otherwise.
            spaceLine[2] += if (code == ' ' || code.code in 0x30..0x39 || code.code in 0x61..0x7a)
                2f / 3f
            else if (code.isHighLatin1()) 2.6666667f else 1f + 1f / 3f
            spaceLine[1] += if (code == ' ' || code.code in 0x30..0x39 || code.code in 0x41..0x5a)
                2f / 3f
            else if (code.isHighLatin1()) 2.6666667f else 1f + 1f / 3f
            spaceLine[3] += if (code.isUpperAlnumOrSpecial())
                2f / 3f
            else if (code.isHighLatin1()) 3f + 4f * 1 / 3f else 3.3333333f
            spaceLine[4] += if (code.code in 0x20..0x5e)
                3f / 4f
            else if (code.isHighLatin1()) 4f + 1f / 4f else 3f + 1f / 4f
            spaceLine[5] += 1
            // Once four characters are read, a clear enough lead ends the scan; when no rule
            // fires, the loop reads another character.
            if (k >= 4) {
                val integerSpaceLine = IntArray(6)
                val exceedSpaceLine = ByteArray(6)
                minCeilAndCounts(spaceLine, integerSpaceLine, exceedSpaceLine)
                var counts = 0
                for (tail in 0..5) {
                    counts += exceedSpaceLine[tail]
                }
                val first = integerSpaceLine[0]
                val last = integerSpaceLine[5]
                if (first < last && first < integerSpaceLine[1] && first < integerSpaceLine[2] &&
                    first < integerSpaceLine[3] && first < integerSpaceLine[4]
                )
                    return 0
                // Mode 5 wins when it beats mode 0, or when none of modes 1 to 4 ties the minimum.
                if (last < first ||
                    exceedSpaceLine[1] + exceedSpaceLine[2] + exceedSpaceLine[3] + exceedSpaceLine[4] == 0
                )
                    return 5
                if (counts == 1 && exceedSpaceLine[4] > 0)
                    return 4
                if (counts == 1 && exceedSpaceLine[2] > 0)
                    return 2
                if (counts == 1 && exceedSpaceLine[3] > 0)
                    return 3
                val second = integerSpaceLine[1]
                // Mode 1 must beat modes 0, 5, 4 and 2 by more than one unit; a tie with mode 3 is
                // settled by the look-ahead below.
                if (second + 1 < first && second + 1 < last && second + 1 < integerSpaceLine[4] &&
                    second + 1 < integerSpaceLine[2]
                ) {
                    if (second < integerSpaceLine[3])
                        return 1
                    if (second == integerSpaceLine[3]) {
                        // Reads on while characters stay in mode 3's cheap set; one of CR, '*' or
                        // '>' picks mode 3, and anything else or the end of the text picks mode 1.
                        for (index in offset + k + 1 until text.length) {
                            val next = text[index]
                            if (next == '\r' || next == '*' || next == '>') {
                                return 3
                            }
                            if (!next.isUpperAlnumOrSpecial()) {
                                break
                            }
                        }
                        return 1
                    }
                }
            }
        }
    }

    @JvmStatic
    fun Char.isUpperAlnumOrSpecial(): Boolean {
        return this == '\r' || this == '*' || this == '>' || this == ' ' ||
                code in 0x30..0x39 || code in 0x41..0x5a
    }

    /**
     * Adds half away from zero and then truncates toward zero: 2.5 gives 3, -2.5 gives -3, 2.4
     * gives 2.
     */
    @JvmStatic
    fun Float.roundHalfAway(): Int {
        return (this + if (this < 0) -0.5f else 0.5f).toInt()
    }

    @JvmStatic
    fun sum(values: IntArray): Int {
        // Int addition wraps silently on overflow; an empty array sums to 0.
        var total = 0
        for (value in values) {
            total += value
        }
        return total
    }
}
