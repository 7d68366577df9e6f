/*
 * Rebuilds objects of many unrelated Parcelable types through one Parcel creator, with the type
 * chosen by the index given at construction. createFromParcel reads an object of that type from a
 * Parcel, and newArray makes an empty array typed to it. Most indexes pass the whole parcel to the
 * type's own parcel constructor; a few read the fields here, either in a fixed order or as
 * SafeParcel tagged fields. Both methods map each index to the same type, and any index outside 0
 * to 28 falls to Counter.
 */
package android.support.v4.media

import android.graphics.Bitmap
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.os.ResultReceiver
import coil.memory.MemoryCache
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenClaims
import com.facebook.AuthenticationTokenHeader
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.DeviceAuthMethodHandler
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.InstagramAppLoginMethodHandler
import com.facebook.login.KatanaProxyLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.WebViewLoginMethodHandler
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.material.badge.BadgeState
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.metrics.Counter

/**
 * a picks the target type for both methods and is fixed for the life of the creator.
 */
class j_2(@JvmField val a: Int) : Parcelable.Creator<Any?> {

    override fun createFromParcel(p: Parcel): Any? {
        when (this.a) {
            // The type's parcel constructor reads its own fields, so the read order is defined in
            // that type rather than here.
            0 -> return MediaBrowserCompat.MediaItem(p)
            // Reads a framework MediaDescription and copies its fields into a
            // MediaDescriptionCompat; a null description yields null.
            1 -> {
                val description = MediaDescription.CREATOR.createFromParcel(p)
                var result: Any? = null
                if (description != null) {
                    val builder = n_2()
                    builder.a = description.mediaId
                    builder.b = description.title
                    builder.c = description.subtitle
                    builder.d = description.description
                    builder.e_3 = description.iconBitmap
                    builder.f = description.iconUri
                    val extras = description.extras
                    // The media URI may be carried inside extras under the MEDIA_URI key.
                    val mediaUri: Uri? = if (extras != null) {
                        android.support.v4.media.session.i_2.a(extras)
                        extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                    } else {
                        null
                    }
                    var bundle: Bundle? = null
                    // When the URI came from extras, the two marker keys are removed and the rest
                    // is kept. Extras that hold exactly NULL_BUNDLE_FLAG and MEDIA_URI (size 2)
                    // stand for no extras at all, so the bundle stays null.
                    if (mediaUri != null) {
                        if (!extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            || extras.size() != 2
                        ) {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            bundle = extras
                        }
                    } else {
                        bundle = extras
                    }
                    builder.h = bundle
                    // A URI found in extras takes precedence over the description's own media URI.
                    if (mediaUri != null) {
                        builder.g = mediaUri
                    } else {
                        builder.g = description.mediaUri
                    }
                    val compat = MediaDescriptionCompat(
                        builder.a as String?,
                        builder.b as CharSequence?,
                        builder.c as CharSequence?,
                        builder.d as CharSequence?,
                        builder.e_3 as Bitmap?,
                        builder.f as Uri?,
                        builder.h as Bundle?,
                        builder.g as Uri?,
                    )
                    compat.k = description
                    result = compat
                }

                return result
            }
            2 -> return MediaMetadataCompat(p)
            // Reads the rating style as an int and then its value as a float, so the writer must
            // use the same order.
            3 -> return RatingCompat(p.readInt(), p.readFloat())
            4 -> return MediaSessionCompat.QueueItem(p)
            5 -> return MediaSessionCompat.ResultReceiverWrapper(p)
            6 -> {
                val parcelable = p.readParcelable<Parcelable>(null)
                // A null class loader makes readParcelable use the default one.
                return MediaSessionCompat.Token(parcelable, null)
            }
            7 -> return ParcelableVolumeInfo(p)
            8 -> return PlaybackStateCompat(p)
            9 -> return ResultReceiver(p)
            // Reads a string, then an entry count, then that many key/value string pairs into an
            // insertion-ordered map. A count of 0 gives an empty map, and a null string anywhere
            // throws a NullPointerException.
            10 -> {
                val string = p.readString()!!
                val size = p.readInt()
                val map = LinkedHashMap<String, String>(size)

                for (i in 0 until size) {
                    val key = p.readString()!!
                    val readString = p.readString()!!
                    map[key] = readString
                }

                return MemoryCache.Key(string, map)
            }
            11 -> return AccessToken(p)
            12 -> return AuthenticationToken(p)
            13 -> return AuthenticationTokenClaims(p)
            14 -> return AuthenticationTokenHeader(p)
            // Reads three ints and then four nullable strings, in that order; the remaining
            // arguments are fixed at null, null and false rather than read.
            15 -> return FacebookRequestError(
                p.readInt(),
                p.readInt(),
                p.readInt(),
                p.readString(),
                p.readString(),
                p.readString(),
                p.readString(),
                null,
                null,
                false,
            )
            16 -> return GraphRequest.ParcelableResourceWithMimeType<Parcelable>(p)
            17 -> return Profile(p)
            18 -> return WrappedParcelable(p)
            19 -> return CustomTabLoginMethodHandler(p)
            20 -> return DeviceAuthMethodHandler(p)
            21 -> return GetTokenLoginMethodHandler(p)
            22 -> return InstagramAppLoginMethodHandler(p)
            23 -> return KatanaProxyLoginMethodHandler(p)
            24 -> return LoginClient(p)
            25 -> return WebViewLoginMethodHandler(p)
            26 -> return BadgeState.State(p)
            27 -> {
                // validateObjectHeader returns the end position of the object, so fields are read
                // until the parcel reaches it. Each field header gives an id, unknown ids are
                // skipped, and fields that do not appear keep their defaults of 0, null or 0L.
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(p)
                var intField = 0
                var firstString: String? = null
                var secondString: String? = null
                var bundleField: Bundle? = null
                var uriField: Uri? = null
                var longField: Long = 0L

                while (p.dataPosition() < validateObjectHeader) {
                    val header = SafeParcelReader.readHeader(p)
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> firstString = SafeParcelReader.createString(p, header)
                        2 -> secondString = SafeParcelReader.createString(p, header)
                        3 -> intField = SafeParcelReader.readInt(p, header)
                        4 -> longField = SafeParcelReader.readLong(p, header)
                        5 -> bundleField = SafeParcelReader.createBundle(p, header)
                        6 -> uriField = SafeParcelReader.createParcelable(p, header, Uri.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(p, header)
                    }
                }

                // ensureAtEnd checks that reading stopped exactly at that end position and throws
                // otherwise.
                SafeParcelReader.ensureAtEnd(p, validateObjectHeader)

                // The constructor arguments follow field ids 1 to 6 in order.
                return DynamicLinkData(firstString, secondString, intField, longField, bundleField, uriField)
            }
            28 -> {
                val validateObjectHeader = SafeParcelReader.validateObjectHeader(p)
                var readHeader: Int
                var bundle: Bundle? = null
                while (p.dataPosition() < validateObjectHeader) {
                    readHeader = SafeParcelReader.readHeader(p)
                    // Only field id 2, the bundle, is read and every other id is skipped. If id 2
                    // appears twice the later one wins, and if it is absent the message gets a
                    // null bundle.
                    if (SafeParcelReader.getFieldId(readHeader) != 2) {
                        SafeParcelReader.skipUnknownField(p, readHeader)
                        continue
                    }
                    bundle = SafeParcelReader.createBundle(p, readHeader)
                }
                SafeParcelReader.ensureAtEnd(p, validateObjectHeader)
                return RemoteMessage(bundle)
            }
            else -> return Counter(p)
        }
    }

    /**
     * Returns an array of the chosen type with p null slots, cast to Array<Any?>. The runtime
     * element type stays the specific class, so storing any other type in it throws
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(p: Int): Array<Any?> {
        var array: Array<Any?>
        when (this.a) {
            0 -> array = arrayOfNulls<MediaBrowserCompat.MediaItem>(p) as Array<Any?>
            1 -> array = arrayOfNulls<MediaDescriptionCompat>(p) as Array<Any?>
            2 -> array = arrayOfNulls<MediaMetadataCompat>(p) as Array<Any?>
            3 -> array = arrayOfNulls<RatingCompat>(p) as Array<Any?>
            4 -> array = arrayOfNulls<MediaSessionCompat.QueueItem>(p) as Array<Any?>
            5 -> array = arrayOfNulls<MediaSessionCompat.ResultReceiverWrapper>(p) as Array<Any?>
            6 -> array = arrayOfNulls<MediaSessionCompat.Token>(p) as Array<Any?>
            7 -> array = arrayOfNulls<ParcelableVolumeInfo>(p) as Array<Any?>
            8 -> array = arrayOfNulls<PlaybackStateCompat>(p) as Array<Any?>
            9 -> array = arrayOfNulls<ResultReceiver>(p) as Array<Any?>
            10 -> array = arrayOfNulls<MemoryCache.Key>(p) as Array<Any?>
            11 -> array = arrayOfNulls<AccessToken>(p) as Array<Any?>
            12 -> array = arrayOfNulls<AuthenticationToken>(p) as Array<Any?>
            13 -> array = arrayOfNulls<AuthenticationTokenClaims>(p) as Array<Any?>
            14 -> array = arrayOfNulls<AuthenticationTokenHeader>(p) as Array<Any?>
            15 -> array = arrayOfNulls<FacebookRequestError>(p) as Array<Any?>
            16 -> array = arrayOfNulls<GraphRequest.ParcelableResourceWithMimeType<*>>(p) as Array<Any?>
            17 -> array = arrayOfNulls<Profile>(p) as Array<Any?>
            18 -> array = arrayOfNulls<WrappedParcelable>(p) as Array<Any?>
            19 -> array = arrayOfNulls<CustomTabLoginMethodHandler>(p) as Array<Any?>
            20 -> array = arrayOfNulls<DeviceAuthMethodHandler>(p) as Array<Any?>
            21 -> array = arrayOfNulls<GetTokenLoginMethodHandler>(p) as Array<Any?>
            22 -> array = arrayOfNulls<InstagramAppLoginMethodHandler>(p) as Array<Any?>
            23 -> array = arrayOfNulls<KatanaProxyLoginMethodHandler>(p) as Array<Any?>
            24 -> array = arrayOfNulls<LoginClient>(p) as Array<Any?>
            25 -> array = arrayOfNulls<WebViewLoginMethodHandler>(p) as Array<Any?>
            26 -> array = arrayOfNulls<BadgeState.State>(p) as Array<Any?>
            27 -> array = arrayOfNulls<DynamicLinkData>(p) as Array<Any?>
            28 -> array = arrayOfNulls<RemoteMessage>(p) as Array<Any?>
            else -> array = arrayOfNulls<Counter>(p) as Array<Any?>
        }
        return array
    }

}
