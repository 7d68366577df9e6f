/*
 * Reads a Coupon from any kotlinx.serialization format by matching each of 18 optional keys to a
 * local variable, and delegates writing to Coupon's generated serializer. The descriptor fixes the
 * key-to-index mapping, and childSerializers supplies the element types at those same indices. The
 * when branches in deserialize use the same numbering, so all three must change together. Every
 * element is nullable: a missing key and an explicit null both leave the local at null. Once the
 * structure is closed, the locals are passed by position to the Coupon constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.serializer

import com.melsanix.data.Coupon
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CouponSerializer : GeneratedSerializer<Coupon> {
    /**
     * The order of the addElement calls assigns indices 0 to 17, so shop_coupon_log_idx is 0 and
     * goods_img_b is 17.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.melsanix.data.Coupon", this, 18).apply {
        addElement("shop_coupon_log_idx", true)
        addElement("goods_idx", true)
        addElement("tr_id", true)
        addElement("order_no", true)
        addElement("pin_no", true)
        addElement("coupon_img_url", true)
        addElement("valid_prd_end_dt", true)
        addElement("valid_end_dt", true)
        addElement("pin_status_cd", true)
        addElement("pin_status_nm", true)
        addElement("correc_dtm", true)
        addElement("goods_code", true)
        addElement("goods_name", true)
        addElement("brand_name", true)
        addElement("content", true)
        addElement("brand_icon_img", true)
        addElement("goods_img_s", true)
        addElement("goods_img_b", true)
    }

    /**
     * PluginGeneratedSerialDescriptor takes its element descriptors from this array by index, so
     * it needs 18 entries in descriptor order. These are two nullable Ints for indices 0 and 1,
     * then sixteen nullable Strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): Coupon {
        // Every element is decoded through this composite decoder, which is closed with
        // endStructure after the loop.
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var shop_coupon_log_idx : Int? = null
        var goods_idx : Int? = null
        var tr_id : String? = null
        var order_no : String? = null
        var pin_no : String? = null
        var coupon_img_url : String? = null
        var valid_prd_end_dt : String? = null
        var valid_end_dt : String? = null
        var pin_status_cd : String? = null
        var pin_status_nm : String? = null
        var correc_dtm : String? = null
        var goods_code : String? = null
        var goods_name : String? = null
        var brand_name : String? = null
        var content : String? = null
        var brand_icon_img : String? = null
        var goods_img_s : String? = null
        var goods_img_b : String? = null
        // bit mask of the elements that were present in the input
        var seen = 0
        var done = true
        while(done) {
            // decodeElementIndex returns the next key's descriptor index in input order, or -1
            // once no keys remain. Any other number lands in the else branch and throws
            // UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when(index) {
                0 -> {
                    // The non-null Int serializer is passed here, and
                    // decodeNullableSerializableElement itself yields null when the format reports
                    // a null value.
                    shop_coupon_log_idx = input.decodeNullableSerializableElement(descriptor, index, Int.serializer(), shop_coupon_log_idx)
                    seen = seen or 1
                }
                1 -> {
                    goods_idx = input.decodeNullableSerializableElement(descriptor,index, Int.serializer(), goods_idx)
                    seen = seen or 2
                }
                2 -> {
                    // If a key appears twice, the later decoded value is assigned over the earlier
                    // one.
                    tr_id = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), tr_id)
                    seen = seen or 4
                }
                3 -> {
                    order_no = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), order_no)
                    seen = seen or 8
                }
                4 -> {
                    pin_no = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), pin_no)
                    // Element i sets bit 1 shl i, so index 4 gives 0x10. After reading only tr_id
                    // and pin_no, seen is 0x4 or 0x10 = 0x14.
                    seen = seen or 0x10
                }
                5 -> {
                    coupon_img_url = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), coupon_img_url)
                    seen = seen or 0x20
                }
                6 -> {
                    valid_prd_end_dt = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), valid_prd_end_dt)
                    seen = seen or 0x40
                }
                7 -> {
                    valid_end_dt = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), valid_end_dt)
                    seen = seen or 0x80
                }
                8 -> {
                    pin_status_cd = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), pin_status_cd)
                    seen = seen or 0x100
                }
                9 -> {
                    pin_status_nm = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), pin_status_nm)
                    seen = seen or 0x200
                }
                10 -> {
                    correc_dtm = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), correc_dtm)
                    seen = seen or 0x400
                }
                11 -> {
                    goods_code = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), goods_code)
                    seen = seen or 0x800
                }
                12 -> {
                    goods_name = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), goods_name)
                    // Index 12 gives 1 shl 12 = 0x1000. The last element, 17, gives 0x20000, so a
                    // fully populated coupon leaves seen at 0x3FFFF.
                    seen = seen or 0x1000
                }
                13 -> {
                    brand_name = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), brand_name)
                    seen = seen or 0x2000
                }
                14 -> {
                    content = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), content)
                    seen = seen or 0x4000
                }
                15 -> {
                    brand_icon_img = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), brand_icon_img)
                    seen = seen or 0x8000
                }
                16 -> {
                    goods_img_s = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), goods_img_s)
                    seen = seen or 0x10000
                }
                17 -> {
                    goods_img_b = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), goods_img_b)
                    seen = seen or 0x20000
                }
                -1 -> done = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Arguments go by position in descriptor order. Since sixteen of them are Strings, a
        // reordered constructor would still compile and silently swap values.
        return Coupon(
                shop_coupon_log_idx,
                goods_idx,
                tr_id,
                order_no,
                pin_no,
                coupon_img_url,
                valid_prd_end_dt,
                valid_end_dt,
                pin_status_cd,
                pin_status_nm,
                correc_dtm,
                goods_code,
                goods_name,
                brand_name,
                content,
                brand_icon_img,
                goods_img_s,
                goods_img_b,
        )
    }

    /**
     * Field output is left to the generated Coupon serializer. Its element indices have to line
     * up with the keys declared above.
     */
    override fun serialize(encoder: Encoder, value: Coupon) {
        // This call writes with Coupon's own descriptor, so the keys and indices declared in this
        // object only govern reading.
        Coupon.serializer().serialize(encoder, value)
    }
}
