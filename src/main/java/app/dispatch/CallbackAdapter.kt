package app.dispatch

import androidx.datastore.preferences.core.edit
import app.api.CouponApi
import app.quarivik.ConfigLoader
import app.quarivik.CoupangAuthRequester
import app.quarivik.RewardConfigSyncer
import app.common.EmptyResult
import app.di.ServerHostsHolder
import clickaction.ClickActionData
import app.prefs.AdStateClearer
import app.prefs.AdStateConfigRepository
import app.prefs.CopyProfilePrefsAction
import app.prefs.RouteRepository
import app.prefs.UserRepository
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.internal.ObjectConstructor
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.kakao.sdk.common.model.ServerHosts
import com.melsanix.voca.R
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CountDownLatch

// The meaning of [target] depends on [kind].
class CallbackAdapter(
    var target: Any?,
    var kind: Int
) : OnSuccessListener<Any>,
    OnFailureListener,
    OnCanceledListener,
    ObjectConstructor<Any>,
    a7.m_2,
    n8.a_2,
    ud.b_2,
    OnUserEarnedRewardListener {

    /**
     * Resolves by the static type of c1.j_2.g; if that is the Any? overload, the value is not
     * stored and the result is kind 0 with a new latch.
     */
    constructor(
    ) : this(c1.j_2.g)

    /**
     * Unlisted kinds get a one-count latch, which the Task listener callbacks below release.
     */
    constructor(
        kind: Int,
    ) : this(
        target = when (kind) {
            4 -> r7.h_2(0)
            5 -> x7.a_2.e
            20 -> null
            else -> CountDownLatch(1)
        },
        kind = kind
    )

    /**
     * The argument is not stored: kind 0 with its own latch.
     */
    constructor(
        source: Any?,
    ) : this(0)

    constructor(
        result: EmptyResult?,
    ) : this(20)

    constructor(
        adStateConfigManager: AdStateConfigRepository,
    ) : this(adStateConfigManager, 15)

    constructor(
        repo: CoupangAuthRequester,
    ) : this(repo, 14)

    constructor(
        repo: ConfigLoader,
    ) : this(repo, 13)

    constructor(
        repo: RewardConfigSyncer,
    ) : this(repo, 11)

    constructor(
        repo: CallbackAdapter,
    ) : this(target = repo, kind = 12)

    constructor(
        routeManager: RouteRepository,
    ) : this(routeManager, 10)

    constructor(
        hosts: ServerHosts,
    ) : this(hosts, 9)

    /**
     * variant is not stored; the kind is always 17.
     */
    constructor(
        routeDataSource: CallbackAdapter,
        variant: Int,
    ) : this(target = routeDataSource, kind = 17)

    constructor(
        couponService: CouponApi,
    ) : this(couponService, 16)

    constructor(
        userInfoManager: UserRepository,
    ) : this(userInfoManager, 18)

    constructor(
        hostsHolder: ServerHostsHolder?,
    ) : this(hostsHolder, 19)



    override fun a(list: List<*>?) {
    }

    /**
     * Casts target to n8.k_2, so only valid when target is that type.
     */
    override fun b(result: n8.b_2?) {
        (target as n8.k_2).b.b.c()
        val cameraLock = (target as n8.k_2).g
        // The flag is tested and acted on under the same lock, so no other holder of the lock can
        // change it in between.
        synchronized(cameraLock) {
            if (cameraLock.b) {
                cameraLock.a()
            }
        }
        (target as n8.k_2).h.post(android.support.v4.media.h_2(6, this, result))
    }

    // Reed-Solomon correction of [received] in place, using [ecCount] error-correction codewords.
    @Throws(ReedSolomonException::class)
    fun correctErrors(ecCount: Int, received: IntArray) {
        // Leading zero coefficients are dropped so size - 1 is the degree, which every later
        // degree test relies on; an all-zero input becomes the single coefficient 0.
        var coefficients = received
        val reedSolomonField = target as k7.a_2
        if (coefficients.isEmpty()) {
            throw IllegalArgumentException()
        }
        val length = coefficients.size
        if (length > 1 && coefficients[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                coefficients = intArrayOf(0)
            } else {
                val trimmed = IntArray(length - firstNonZero)
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.size)
                coefficients = trimmed
            }
        }
        val syndromeCoefficients = IntArray(ecCount)
        var noErrors = true
        for (position in 0 until ecCount) {
            val eval = reedSolomonField.a[reedSolomonField.g + position]
            // Horner evaluation at each field value. At 0 only the last coefficient remains; at 1
            // every power is 1, so the value is the XOR of all coefficients.
            val evaluation = if (eval == 0) {
                coefficients[coefficients.size - 1 - 0]
            } else if (eval == 1) {
                var sum = 0
                for (coefficient in coefficients) {
                    sum = sum xor coefficient
                }
                sum
            } else {
                var value = coefficients[0]
                for (index in 1 until coefficients.size) {
                    value = reedSolomonField.c(eval, value) xor coefficients[index]
                }
                value
            }
            // Syndromes are stored highest index first, reversing the evaluation order.
            syndromeCoefficients[(ecCount - 1) - position] = evaluation
            if (evaluation != 0) {
                noErrors = false
            }
        }
        // All syndromes zero means no error was detected, so received is left untouched.
        if (noErrors) {
            return
        }
        var remainder = k7.b_2(reedSolomonField, syndromeCoefficients)
        var previousRemainder = reedSolomonField.a(ecCount, 1)

        if ((previousRemainder.b.size - 1) < (remainder.b.size - 1)) {
            val swap = previousRemainder
            previousRemainder = remainder
            remainder = swap
        }
        var previousT = reedSolomonField.c
        var t = reedSolomonField.d
        // Euclidean steps continue while the remainder's degree is at least ecCount / 2; with
        // ecCount 10, a degree-4 remainder ends the loop.
        while (remainder.b.size - 1 >= ecCount / 2) {
            if (remainder.d()) {
                throw ReedSolomonException("r_{i-1} was zero")
            }
            var quotient = reedSolomonField.c
            val divisorCoefficients = remainder.b
            val leadingTerm = remainder.c(divisorCoefficients.size - 1)
            val leadingTermInverse = reedSolomonField.b(leadingTerm)
            while (true) {
                val dividendCoefficients = previousRemainder.b
                if ((dividendCoefficients.size - 1) < (divisorCoefficients.size - 1) || previousRemainder.d()) {
                    break
                }
                val degreeDifference = (dividendCoefficients.size - 1) - (divisorCoefficients.size - 1)
                val scale = reedSolomonField.c(previousRemainder.c(dividendCoefficients.size - 1), leadingTermInverse)
                quotient = quotient.a(reedSolomonField.a(degreeDifference, scale))
                previousRemainder = previousRemainder.a(remainder.g(degreeDifference, scale))
            }
            val newT = quotient.f(t).a(previousT)
            if ((previousRemainder.b.size - 1) >= (divisorCoefficients.size - 1)) {
                throw IllegalStateException("Division algorithm failed to reduce polynomial?")
            }
            val next = previousRemainder
            previousRemainder = remainder
            remainder = next
            previousT = t
            t = newT
        }
        val sigmaTildeAtZero = t.c(0)
        if (sigmaTildeAtZero == 0) {
            throw ReedSolomonException("sigmaTilde(0) was zero")
        }
        val inverse = reedSolomonField.b(sigmaTildeAtZero)
        val sigma = t.e(inverse)
        val omega = remainder.e(inverse)

        // Roots of the error locator polynomial
        val errorCount = sigma.b.size - 1
        val errorLocations: IntArray
        if (errorCount == 1) {
            errorLocations = intArrayOf(sigma.c(1))
        } else {
            errorLocations = IntArray(errorCount)
            var found = 0
            var candidate = 1
            // Brute-force root search over every nonzero candidate below reedSolomonField.e; fewer
            // roots than the degree means the errors cannot be located.
            while (candidate < reedSolomonField.e && found < errorCount) {
                if (sigma.b(candidate) == 0) {
                    errorLocations[found] = reedSolomonField.b(candidate)
                    found++
                }
                candidate++
            }
            if (found != errorCount) {
                throw ReedSolomonException("Error locator degree does not match number of roots")
            }
        }

        // Error values at the found locations
        val locationCount = errorLocations.size
        val errorMagnitudes = IntArray(locationCount)
        for (i in 0 until locationCount) {
            val locationInverse = reedSolomonField.b(errorLocations[i])
            var denominator = 1
            for (j in 0 until locationCount) {
                if (i != j) {
                    val term = reedSolomonField.c(errorLocations[j], locationInverse)
                    // Same as term xor 1, adding 1 in a characteristic-2 field: 6 becomes 7 and 7
                    // becomes 6.
                    val termPlusOne = if ((term and 1) == 0) term or 1 else term and 1.inv()
                    denominator = reedSolomonField.c(denominator, termPlusOne)
                }
            }
            val magnitude = reedSolomonField.c(omega.b(locationInverse), reedSolomonField.b(denominator))
            errorMagnitudes[i] = magnitude
            // The extra factor is applied only when reedSolomonField.g is not 0.
            if (reedSolomonField.g != 0) {
                errorMagnitudes[i] = reedSolomonField.c(magnitude, locationInverse)
            }
        }

        var index = 0
        while (index < errorLocations.size) {
            // Positions count back from the end of the untrimmed input: size 10 and a table value
            // of 3 give index 6.
            val lastIndex = received.size - 1
            val location = errorLocations[index]
            // Location 0 is rejected before it is used as a table index.
            if (location == 0) {
                throw IllegalArgumentException()
            }
            val errorPosition = lastIndex - reedSolomonField.b[location]
            if (errorPosition < 0) {
                throw ReedSolomonException("Bad error location")
            }
            // Corrections are XORed into the caller's array; nothing is returned.
            received[errorPosition] = received[errorPosition] xor errorMagnitudes[index]
            index++
        }

    }

    override fun construct(): Any {
        try {
            return (target as Constructor<*>).newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '" + t6.c_2.b(target as Constructor<*>) + "' with no args", e)
        } catch (e: InvocationTargetException) {
            // The cause is passed on so the constructor's own exception is reported rather than
            // the reflection wrapper.
            throw RuntimeException("Failed to invoke constructor '" + t6.c_2.b(target as Constructor<*>) + "' with no args", e.cause)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
        }
    }

    /**
     * Cancel, failure and success all release the latch, so a waiter is freed on any outcome; only
     * valid when target is a CountDownLatch.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(obj: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Kind 24 reaches the listener through xd.k_2; every other kind casts target to ae.f_2.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        when (kind) {
            24 -> {
                (target as xd.k_2).d.onUserEarnedReward()
            }
            else -> {
                (target as ae.f_2).d.onUserEarnedReward()
            }
        }
    }

    /**
     * The cast of the value runs before put, so a wrong type throws ClassCastException and nothing
     * is stored.
     */
    override fun j() {
        val handlerEntry = target as android.support.v4.media.g_2
        val unityScarAdapter = handlerEntry.f as wd.a_2
        when (kind) {
            22, 23 -> {
                unityScarAdapter.b.put(
                    (handlerEntry.d as ud.c_2).a,
                    handlerEntry.c as xd.f_2
                )
            }
            25, 26 -> {
                unityScarAdapter.b.put(
                    (handlerEntry.d as ud.c_2).a,
                    handlerEntry.c as ae.d
                )
            }
            28 -> {
                unityScarAdapter.b.put(
                    (handlerEntry.d as ud.c_2).a,
                    handlerEntry.c as de.c_2
                )
            }
            else -> {
                unityScarAdapter.b.put(
                    (handlerEntry.d as ud.c_2).a,
                    handlerEntry.c as de.c_2
                )
            }
        }
    }

    fun notifyPreviewFailed() {
        // The message is sent only while the flag is set, read under the same lock as its writers.
        synchronized((target as n8.o_2).h) {
            val previewState = target as n8.o_2
            if (previewState.g) {
                val message =
                    previewState.c.obtainMessage(R.id.zxing_preview_failed)
                message.sendToTarget()
            }
        }
    }

    /**
     * Kind 10 reads the repository; any other kind delegates to the wrapped adapter, so a chain
     * must end in a kind-10 adapter or a cast fails.
     */
    fun getRouteFlow(): mh.i_2<*> {
        return when (kind) {
            10 -> (target as RouteRepository).routeTypeFlow
            else -> (target as CallbackAdapter).getRouteFlow()
        }
    }

    fun deleteKey(keyName: String) {
        // target must be an adapter whose own target is an AdStateConfigRepository.
        val repo = target as CallbackAdapter
        val coroutineScope = h1.k_2.c(jh.w0_2.c)
        tg.b_2.w(
            coroutineScope, null, null,
            AdStateClearer(repo.target as AdStateConfigRepository, keyName, null), 3
        )
    }

    suspend fun loadRoutes(): Result<Any?> {
        return (target as ConfigLoader).loadConfig()
    }

    suspend fun loadValue(value: String): Result<Any?> {
        return (target as CoupangAuthRequester).requestAuth(value)
    }

    suspend fun saveFlag(flag: Boolean): Result<Any?> {
        return (target as RewardConfigSyncer).syncRewardWeights(flag)
    }
    
    override fun e(
        contents: String?,
        format: BarcodeFormat?,
        width: Int,
        height: Int,
        hints: Map<*,*>?
    ): i7.b_2 {
        if (format !== BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }
        val upcReader = target as r7.h_2;
        val upc_a: String? = contents;
        // UPC-A is EAN-13 with a leading zero: "036000291452" is encoded as "0036000291452".
        return upcReader.e("0$upc_a", BarcodeFormat.EAN_13, width, height, hints);
    }

    suspend fun logEvent(clickData: ClickActionData) {
        val repository = target as RouteRepository
        repository.dataStore.edit(CopyProfilePrefsAction(clickData, null))
    }

    suspend fun logPostCardDetail(postCardId: Int) {
        logEvent(ClickActionData("action", "ToyouPostCardDetail", postCardId))
    }

}
