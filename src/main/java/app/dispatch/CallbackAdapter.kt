/*
 * CallbackAdapter plays several unrelated roles at once: a Play services Task listener, a Gson
 * ObjectConstructor, a ZXing Writer, a Reed-Solomon helper and a front for several repositories.
 * Each secondary constructor pairs a target with a kind number. Each method casts target to the
 * type it needs, so only the methods matching the stored target can run. getRouteFlow and logEvent
 * pass down through wrapped adapters until they reach one of kind 10.
 */
package app.dispatch

import androidx.datastore.preferences.core.edit
import app.api.CouponApi
import app.quarivik.ConfigLoader
import app.quarivik.CoupangAuthRequester
import app.quarivik.RewardConfigSyncer
import result.EmptyResult
import app.prefs.edit
import clickaction.ClickActionData
import app.prefs.AdStateClearer
import app.prefs.AdStateConfigRepository
import app.prefs.CopyProfilePrefsAction
import app.prefs.RouteRepository
import app.prefs.UserRepository
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.reflect.ReflectionHelper
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.google.zxing.oned.EAN13Writer
import com.kakao.sdk.common.model.ServerHosts
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

// The meaning of [target] depends on [kind].
class CallbackAdapter(
    var target: Any?,
    var kind: Int
) : OnSuccessListener<Any>,
    OnFailureListener,
    OnCanceledListener,
    ObjectConstructor<Any>,
    Writer {

    /** The user store that this adapter wraps; UserInfoLogger reads it. */
    val userRepository: Any? get() = target

    /**
     * Goes through the Any? overload, so nothing is stored and the result is kind 0 with a new
     * latch.
     */
    constructor(
    ) : this(null as Any?)

    /**
     * The kind-only form builds its own target. For example, 4 stores a new EAN13Writer, 5 stores
     * the QR-code Galois field, 20 stores nothing, and any other kind, such as 0 or 7, stores a
     * fresh CountDownLatch with count 1.
     */
    constructor(
        kind: Int,
    ) : this(
        target = when (kind) {
            4 -> EAN13Writer()
            5 -> GenericGF.QR_CODE_FIELD_256
            20 -> null
            else -> CountDownLatch(1)
        },
        kind = kind
    )

    /**
     * The argument is not kept, so this behaves like kind 0 and holds a new latch.
     */
    constructor(
        source: Any?,
    ) : this(0)

    /**
     * This maps to kind 20, whose target is null, so the adapter carries only its kind.
     */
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
     * variant is never read. This two-argument form selects kind 17, where the single-argument
     * adapter form selects 12.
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

    /**
     * The holder is stored as given, so a null holder leaves target null with kind 19.
     */
    constructor(
        hostsHolder: ServerHostsHolder?,
    ) : this(hostsHolder, 19)



    // Reed-Solomon correction of [received] in place, using [ecCount] error-correction codewords.
    @Throws(ReedSolomonException::class)
    fun correctErrors(ecCount: Int, received: IntArray) {
        // This needs the GenericGF stored by kind 5. decode fixes received in place and can repair
        // up to ecCount/2 wrong symbols; 10 codewords fix 5. Beyond that it throws
        // ReedSolomonException.
        ReedSolomonDecoder(target as GenericGF).decode(received, ecCount)
    }

    override fun construct(): Any {
        try {
            // Gson calls this to create an object, so target must be a no-argument Constructor.
            return (target as Constructor<*>).newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(target as Constructor<*>) + "' with no args", e)
        } catch (e: InvocationTargetException) {
            // Passing on the cause lets the caller see the exception the constructor itself threw,
            // not the reflection wrapper.
            throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(target as Constructor<*>) + "' with no args", e.cause)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
        }
    }

    /**
     * Success, failure and cancel each count the same latch down, so a waiting thread wakes
     * whatever the outcome. With a count of 1, the first callback releases it and later ones do
     * nothing.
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

    fun getRouteFlow(): Flow<*> {
        return when (kind) {
            // Any other kind treats target as a further adapter and asks it, so a kind-17 adapter
            // wrapping a kind-10 one returns that repository's routeFlow.
            10 -> (target as RouteRepository).routeFlow
            else -> (target as CallbackAdapter).getRouteFlow()
        }
    }

    fun deleteKey(keyName: String) {
        // target must be an adapter that itself holds an AdStateConfigRepository, as the kind-15
        // constructor sets up.
        val repo = target as CallbackAdapter
        val coroutineScope = CoroutineScope(AdStateConfigRepository.writes)
        // Each call makes a new scope and returns at once, without waiting for the clear to
        // finish.
        coroutineScope.launch {
            AdStateClearer(repo.target as AdStateConfigRepository, keyName).clear()
        }
    }

    @JvmName("loadRoutes")
    suspend fun loadRoutes(): Result<Any?> {
        // This needs the ConfigLoader of kind 13, and its result is returned unchanged; kind 14
        // and kind 11 serve the next two methods.
        return (target as ConfigLoader).loadConfig()
    }

    suspend fun loadValue(value: String): Result<Any?> {
        return (target as CoupangAuthRequester).requestAuth(value)
    }

    suspend fun saveFlag(flag: Boolean): Result<Any?> {
        return (target as RewardConfigSyncer).syncRewardWeights(flag)
    }
    
    override fun encode(contents: String?, format: BarcodeFormat?, width: Int, height: Int): BitMatrix =
        encode(contents, format, width, height, null)

    override fun encode(
        contents: String?,
        format: BarcodeFormat?,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?
    ): BitMatrix {
        if (format !== BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }
        val upcReader = target as EAN13Writer;
        val upc_a: String? = contents;
        // A UPC-A code becomes EAN-13 by adding a leading zero, so "012345678905" is encoded as
        // "0012345678905".
        return upcReader.encode("0$upc_a", BarcodeFormat.EAN_13, width, height, hints);
    }

    suspend fun logEvent(clickData: ClickActionData) {
        // As getRouteFlow: a wrapping adapter hands the event on to the kind-10 one it wraps.
        if (kind != 10) return (target as CallbackAdapter).logEvent(clickData)
        val repository = target as RouteRepository
        // Only a kind-10 adapter gets here. It writes the click data into the repository's
        // DataStore through CopyProfilePrefsAction.
        repository.dataStore.edit(CopyProfilePrefsAction(clickData, null))
    }

    suspend fun logPostCardDetail(postCardId: Int) {
        // The post card id travels inside a ClickActionData, so it follows the same routing as any
        // other click.
        logEvent(ClickActionData("action", "ToyouPostCardDetail", postCardId))
    }

}
