/*
 * Reads a CouponList from any kotlinx.serialization format by decoding its single optional
 * "coupon_list" element as a list of Coupon values through CouponSerializer. Writing is handed to
 * the model's generated serializer. Reading loops over element indices until the decoder reports
 * the end, then uses either the decoded list or the no-argument CouponList constructor. The
 * file-level suppression lets it use library declarations that are not visible outside
 * kotlinx.serialization.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.serializer

import com.melsanix.data.Coupon
import com.melsanix.data.CouponList
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CouponListSerializer : GeneratedSerializer<CouponList> {
    /**
     * Element index 0 must match branch 0 in deserialize. Marking it optional lets input without
     * the key decode instead of failing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.melsanix.data.CouponList", this, 1).apply {
        addElement("coupon_list", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListSerializer(CouponSerializer)
    )

    override fun deserialize(decoder: Decoder): CouponList {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var done = true
        var coupon_list : List<Coupon>? = null
        // bit mask of the elements that were present in the input
        var seen = 0
        while(done) {
            val index = input.decodeElementIndex(descriptor)
            when(index) {
                0 -> {
                    coupon_list = input.decodeSerializableElement(descriptor, index, ListSerializer(CouponSerializer), coupon_list)
                    seen = seen or 1
                }
                -1 -> done = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // For input {} the bit stays 0 and CouponList() supplies its defaults. For
        // {"coupon_list":[...]} seen is 1, and the decoded list is cast to ArrayList before being
        // passed in.
        return if (seen and 1 != 0) CouponList(coupon_list as ArrayList<Coupon>) else CouponList()
    }

    override fun serialize(encoder: Encoder, value: CouponList) {
        // The model's fields are private, so writing goes through its generated serializer, which uses the same keys.
        CouponList.serializer().serialize(encoder, value)
    }
}
