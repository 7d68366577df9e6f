/*
 * Converts ShopBrandsItem to and from kotlinx.serialization form as thirteen nullable elements: an
 * Int at position 0 and Strings at positions 1 through 12. The element names in descriptor, the
 * entries of childSerializers, the branches of deserialize and the constructor arguments all line
 * up by position, so adding or reordering a field means changing all four together. deserialize
 * collects each value into its own slot and records its index in a bit mask, then builds the item
 * in one call. serialize delegates field writing to ShopBrandsItem.writeSelf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.shop

import com.facebook.internal.o0_2
import com.melsanix.data.shop.ShopBrandsItem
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

/** Serializer for [ShopBrandsItem]. */
public object ShopBrandsItemSerializer : e0_2<ShopBrandsItem> {
    /**
     * The count 13 matches the thirteen names that follow; position n here corresponds to branch n
     * in deserialize and entry n in childSerializers.
     */
    override val descriptor: SerialDescriptor = g1_2("com.melsanix.data.shop.ShopBrandsItem", this, 13).apply {
        j("shop_giftshow_brand_idx", true)
        j("brand_seq", true)
        j("brand_code", true)
        j("brand_name", true)
        j("brand_banner_img", true)
        j("brand_icon_img", true)
        j("mms_thum_img", true)
        j("content", true)
        j("category1_seq", true)
        j("category2_seq", true)
        j("category1_name", true)
        j("category2_name", true)
        j("sort", true)
    }

    /**
     * Every entry is wrapped in nullable, so each field may be null; l0_2.a is used only for
     * shop_giftshow_brand_idx, the one field cast to Int? in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            l0_2.a.nullable,
            s1_2.a.nullable,
            s1_2.a.nullable,
            s1_2.a.nullable,
            s1_2.a.nullable,
            s1_2.a.nullable,
            s1_2.a.nullable,
            s1_2.a.nullable,
            s1_2.a.nullable,
            s1_2.a.nullable,
            s1_2.a.nullable,
            s1_2.a.nullable,
            s1_2.a.nullable
    )

    override fun deserialize(decoder: Decoder): ShopBrandsItem {
        val descriptor = descriptor
        var flag = true
        var bitMaskSet = 0
        var obj0: Any? = null
        var obj1: Any? = null
        var obj2: Any? = null
        var obj3: Any? = null
        var obj4: Any? = null
        var obj5: Any? = null
        var obj6: Any? = null
        var obj7: Any? = null
        var obj8: Any? = null
        var obj9: Any? = null
        var obj10: Any? = null
        var obj11: Any? = null
        var obj12: Any? = null
        val structDecoder = decoder.b(descriptor)
        structDecoder.q()
        while (flag) {
            val decodeOneIndex = structDecoder.z(descriptor)
            // Each index i that arrives sets bit 1 shl i, so a payload with only brand_code (2)
            // and sort (12) leaves the mask at 4 + 4096 = 4100. -1 ends the loop, and anything
            // outside 0..12 throws UnknownFieldException.
            when (decodeOneIndex) {
                -1 -> flag = false
                0 -> {
                    // The current slot value is passed back in with each read and the result
                    // replaces it, so a repeated index keeps only what the last read returns.
                    obj0 = structDecoder.r(descriptor, 0, l0_2.a, obj0)
                    bitMaskSet = bitMaskSet or 1
                }
                1 -> {
                    obj1 = structDecoder.r(descriptor, 1, s1_2.a, obj1)
                    bitMaskSet = bitMaskSet or 2
                }
                2 -> {
                    obj2 = structDecoder.r(descriptor, 2, s1_2.a, obj2)
                    bitMaskSet = bitMaskSet or 4
                }
                3 -> {
                    obj3 = structDecoder.r(descriptor, 3, s1_2.a, obj3)
                    bitMaskSet = bitMaskSet or 8
                }
                4 -> {
                    obj4 = structDecoder.r(descriptor, 4, s1_2.a, obj4)
                    bitMaskSet = bitMaskSet or 16
                }
                5 -> {
                    obj5 = structDecoder.r(descriptor, 5, s1_2.a, obj5)
                    bitMaskSet = bitMaskSet or 32
                }
                6 -> {
                    obj6 = structDecoder.r(descriptor, 6, s1_2.a, obj6)
                    bitMaskSet = bitMaskSet or 64
                }
                7 -> {
                    obj7 = structDecoder.r(descriptor, 7, s1_2.a, obj7)
                    bitMaskSet = bitMaskSet or 128
                }
                8 -> {
                    obj8 = structDecoder.r(descriptor, 8, s1_2.a, obj8)
                    bitMaskSet = bitMaskSet or 256
                }
                9 -> {
                    obj9 = structDecoder.r(descriptor, 9, s1_2.a, obj9)
                    bitMaskSet = bitMaskSet or 512
                }
                10 -> {
                    obj10 = structDecoder.r(descriptor, 10, s1_2.a, obj10)
                    bitMaskSet = bitMaskSet or 1024
                }
                11 -> {
                    obj11 = structDecoder.r(descriptor, 11, s1_2.a, obj11)
                    bitMaskSet = bitMaskSet or 2048
                }
                12 -> {
                    obj12 = structDecoder.r(descriptor, 12, s1_2.a, obj12)
                    bitMaskSet = bitMaskSet or 4096
                }
                else -> throw UnknownFieldException(decodeOneIndex)
            }
        }
        structDecoder.c(descriptor)
        // Absent fields reach the constructor as null with their mask bit clear, so the mask is
        // the only thing passed that separates an absent field from one read as null. The casts
        // are unchecked and rely on the pairing of each index with its serializer above.
        return ShopBrandsItem(bitMaskSet, (obj0 as kotlin.Int?), (obj1 as kotlin.String?), (obj2 as kotlin.String?), (obj3 as kotlin.String?), (obj4 as kotlin.String?), (obj5 as kotlin.String?), (obj6 as kotlin.String?), (obj7 as kotlin.String?), (obj8 as kotlin.String?), (obj9 as kotlin.String?), (obj10 as kotlin.String?), (obj11 as kotlin.String?), (obj12 as kotlin.String?), null)
    }

    override fun serialize(encoder: Encoder, value: ShopBrandsItem) {
        val descriptor = descriptor
        val structEncoder = encoder.b(descriptor)
        ShopBrandsItem.writeSelf(value, structEncoder, descriptor)
        structEncoder.c(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = o0_2.m
}
