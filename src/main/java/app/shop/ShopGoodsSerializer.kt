/*
 * Converts ShopGoods to and from kotlinx.serialization form with two elements. goods_total is read
 * as a plain Int, and goods is a list whose element serializer is ListValueEdit and which is cast
 * to ArrayList<ShopGoodsItem>. deserialize tracks both values and a bit mask of the indices seen
 * before calling the ShopGoods constructor. serialize hands field writing to ShopGoods.write.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.shop

import com.facebook.internal.o0_2
import com.melsanix.data.shop.ShopGoods
import com.melsanix.data.shop.ShopGoodsItem
import kotlinx.serialization.UnknownFieldException
import app.serialization.e0_2
import app.serialization.g1_2
import app.serialization.l0_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor

/** Serializer for [ShopGoods]. */
public object ShopGoodsSerializer : e0_2<ShopGoods> {
    override val descriptor: SerialDescriptor = g1_2("com.melsanix.data.shop.ShopGoods", this, 2).apply {
        j("goods_total", true)
        j("goods", true)
    }

    /**
     * Unlike the item serializers here, the l0_2.a entry for goods_total is not wrapped in
     * nullable, matching the non-null Int slot in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(l0_2.a, zh.d(ListValueEdit, 0))

    override fun deserialize(decoder: Decoder): ShopGoods {
        val descriptor = descriptor
        var flag = true
        var bitMaskSet = 0
        var obj0: Any? = null
        // Starts at 0, so a payload without goods_total yields a total of 0 with bit 0 clear; for
        // example, a payload with only goods gives mask 2.
        var nonFullVal = 0
        val structDecoder = decoder.b(descriptor)
        structDecoder.q()
        while (flag) {
            val decodeOneIndex = structDecoder.z(descriptor)
            when (decodeOneIndex) {
                -1 -> flag = false
                0 -> {
                    nonFullVal = structDecoder.x(descriptor, 0)
                    bitMaskSet = bitMaskSet or 1
                }
                1 -> {
                    obj0 = structDecoder.e(descriptor, 1, zh.d(ListValueEdit, 0), obj0)
                    bitMaskSet = bitMaskSet or 2
                }
                else -> throw UnknownFieldException(decodeOneIndex)
            }
        }
        structDecoder.c(descriptor)
        return ShopGoods(bitMaskSet, nonFullVal, (obj0 as java.util.ArrayList<ShopGoodsItem>?), null)
    }

    override fun serialize(encoder: Encoder, value: ShopGoods) {
        val descriptor = descriptor
        val structEncoder = encoder.b(descriptor)
        ShopGoods.write(value, structEncoder, descriptor)
        structEncoder.c(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = o0_2.m
}
