/*
 * Converts ShopCategoryItem to and from kotlinx.serialization form as three nullable elements.
 * shop_giftshow_category_idx and shop_category_seq are read with l0_2.a and cast to Int?, and
 * shop_category_name_display is read with s1_2.a and cast to String?. deserialize keeps one slot
 * per index plus a bit mask of the indices seen, and passes both to the constructor. serialize
 * hands field writing to ShopCategoryItem.write.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.shop

import com.facebook.internal.o0_2
import com.melsanix.data.shop.ShopCategoryItem
import kotlinx.serialization.UnknownFieldException
import app.serialization.e0_2
import app.serialization.g1_2
import app.serialization.l0_2
import app.serialization.s1_2
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor

/** Serializer for [ShopCategoryItem]. */
public object ShopCategoryItemSerializer : e0_2<ShopCategoryItem> {
    override val descriptor: SerialDescriptor = g1_2("com.melsanix.data.shop.ShopCategoryItem", this, 3).apply {
        j("shop_giftshow_category_idx", true)
        j("shop_category_name_display", true)
        j("shop_category_seq", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            l0_2.a.nullable,
            s1_2.a.nullable,
            l0_2.a.nullable
    )

    override fun deserialize(decoder: Decoder): ShopCategoryItem {
        val descriptor = descriptor
        var flag = true
        var bitMaskSet = 0
        var obj0: Any? = null
        var obj1: Any? = null
        var obj2: Any? = null
        val structDecoder = decoder.b(descriptor)
        structDecoder.q()
        while (flag) {
            val decodeOneIndex = structDecoder.z(descriptor)
            // Index i sets bit 1 shl i: reading only shop_category_seq gives mask 4, and all three
            // give 7. -1 stops the loop, and other indices throw UnknownFieldException.
            when (decodeOneIndex) {
                -1 -> flag = false
                0 -> {
                    obj0 = structDecoder.r(descriptor, 0, l0_2.a, obj0)
                    bitMaskSet = bitMaskSet or 1
                }
                1 -> {
                    obj1 = structDecoder.r(descriptor, 1, s1_2.a, obj1)
                    bitMaskSet = bitMaskSet or 2
                }
                2 -> {
                    // Index 2 uses l0_2.a like index 0, not s1_2.a, matching childSerializers and
                    // the Int? cast below.
                    obj2 = structDecoder.r(descriptor, 2, l0_2.a, obj2)
                    bitMaskSet = bitMaskSet or 4
                }
                else -> throw UnknownFieldException(decodeOneIndex)
            }
        }
        structDecoder.c(descriptor)
        return ShopCategoryItem(bitMaskSet, (obj0 as kotlin.Int?), (obj1 as kotlin.String?), (obj2 as kotlin.Int?), null)
    }

    override fun serialize(encoder: Encoder, value: ShopCategoryItem) {
        val descriptor = descriptor
        val structEncoder = encoder.b(descriptor)
        // Named write here, unlike the writeSelf used by ShopBrandSerializer and
        // ShopCategorySerializer.
        ShopCategoryItem.write(value, structEncoder, descriptor)
        structEncoder.c(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = o0_2.m
}
