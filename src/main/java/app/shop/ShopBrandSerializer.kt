/*
 * Converts ShopBrand to and from kotlinx.serialization form, with one element named brands whose
 * value is a list of ShopBrandsItem handled through ShopBrandsItemSerializer. deserialize loops
 * over the indices returned by structDecoder.z, keeping the list and a bit mask of which indices
 * were seen. It then hands both to the ShopBrand constructor. serialize leaves the field writing
 * to ShopBrand.writeSelf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.shop

import com.facebook.internal.o0_2
import com.melsanix.data.shop.ShopBrand
import com.melsanix.data.shop.ShopBrandsItem
import kotlinx.serialization.UnknownFieldException
import app.serialization.e0_2
import app.serialization.g1_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor

/** Serializer for [ShopBrand]. */
public object ShopBrandSerializer : e0_2<ShopBrand> {
    override val descriptor: SerialDescriptor = g1_2("com.melsanix.data.shop.ShopBrand", this, 1).apply {
        j("brands", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(zh.d(ShopBrandsItemSerializer, 0))

    override fun deserialize(decoder: Decoder): ShopBrand {
        val descriptor = descriptor
        var flag = true
        var bitMaskSet = 0
        var obj0: Any? = null
        val structDecoder = decoder.b(descriptor)
        structDecoder.q()
        while (flag) {
            val decodeOneIndex = structDecoder.z(descriptor)
            // -1 ends the loop, and any index other than 0 is rejected with UnknownFieldException,
            // matching the single name listed in the descriptor.
            if (decodeOneIndex == -1) {
                flag = false
            } else if (decodeOneIndex != 0) {
                throw UnknownFieldException(decodeOneIndex)
            } else {
                obj0 = structDecoder.e(descriptor, 0, zh.d(ShopBrandsItemSerializer, 0), obj0)
                bitMaskSet = bitMaskSet or 1
            }
        }
        structDecoder.c(descriptor)
        // When brands never appeared, bit 0 stays clear and the list is null; the cast does not
        // check element types.
        return ShopBrand(bitMaskSet, (obj0 as java.util.ArrayList<ShopBrandsItem>?), null)
    }

    override fun serialize(encoder: Encoder, value: ShopBrand) {
        val descriptor = descriptor
        val structEncoder = encoder.b(descriptor)
        ShopBrand.writeSelf(value, structEncoder, descriptor)
        structEncoder.c(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = o0_2.m
}
