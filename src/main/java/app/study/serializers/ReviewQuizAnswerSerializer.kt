/*
 * Converts ReviewQuizAnswer to and from a two-element structure: a nullable Boolean under
 * check_review and a nullable MoneyBag under money_bag_list, which MoneyBagSerializer handles.
 * deserialize collects values into locals and sets one bit for each element it finds. It then
 * passes that mask to the ReviewQuizAnswer builder below, which keeps a value only when its bit is
 * set. serialize opens the structure, hands element writing to the Companion.write extension and
 * then closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.study.serializers

import app.auth.MoneyBagSerializer
import com.melsanix.data.auth.MoneyBag
import com.melsanix.data.study.ReviewQuizAnswer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReviewQuizAnswerSerializer:
    GeneratedSerializer<ReviewQuizAnswer> {
    /**
     * Element indices follow the order of the addElement calls: 0 is check_review and 1 is
     * money_bag_list. deserialize and write use the same numbers, so all of them must change
     * together. The true flag marks each element optional, so input that lacks a key still
     * decodes.
     */
    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor("com.melsanix.data.study.ReviewQuizAnswer", this, 2) {
        init {
            addElement("check_review", true)
            addElement("money_bag_list", true)
        }
    }

    /**
     * The order matches the descriptor indices, and both serializers are nullable, so an explicit
     * null in the input is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer().nullable,
        MoneyBagSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): ReviewQuizAnswer {
        var bitMask0 = 0
        var local0 = null as Boolean?
        var local1 = null as MoneyBag?
        val local2 = decoder.beginStructure(descriptor)
        while (true) {
            // Indices arrive in the order the input holds them, not in descriptor order.
            // DECODE_DONE ends the loop, and any index outside 0..1 throws.
            when (val local3 = local2.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break
                }
                0 -> {
                    local0 = local2.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        Boolean.serializer(),
                        local0
                    )
                    // The bit records that the key was present even when its value was null; for
                    // example, input holding only money_bag_list yields mask 2.
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    local1 = local2.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        MoneyBagSerializer,
                        local1
                    )
                    bitMask0 = bitMask0 or 2
                }

                else -> throw SerializationException("An unknown field for index $local3")
            }
        }
        local2.endStructure(descriptor)
        return ReviewQuizAnswer(seen0 = bitMask0, checkReview = local0, moneyBagList = local1)
    }

    override fun serialize(encoder: Encoder, value: ReviewQuizAnswer) {
        val desc = descriptor
        val local0 = encoder.beginStructure(desc)
        ReviewQuizAnswer.write(value, local0, desc)
        local0.endStructure(desc)
    }
}

/**
 * Builds a ReviewQuizAnswer as the plugin's synthetic constructor does: a field whose bit in
 * [seen0] is unset keeps its default (null).
 */
internal fun ReviewQuizAnswer(seen0: Int, checkReview: Boolean?, moneyBagList: MoneyBag?): ReviewQuizAnswer =
    ReviewQuizAnswer(
        check_review = if (seen0 and 0x1 != 0) checkReview else null,
        money_bag_list = if (seen0 and 0x2 != 0) moneyBagList else null,
    )

/** Writes ReviewQuizAnswer's elements, leaving out null defaults (plugin write$Self). */
internal fun ReviewQuizAnswer.Companion.write(
    self: ReviewQuizAnswer,
    output: kotlinx.serialization.encoding.CompositeEncoder,
    desc: SerialDescriptor,
) {
    // A null field equals its default, so it is left out unless the encoder asks for defaults;
    // reading the output back gives null either way.
    if (output.shouldEncodeElementDefault(desc, 0) || self.check_review != null) {
        output.encodeNullableSerializableElement(desc, 0, Boolean.serializer(), self.check_review)
    }
    if (output.shouldEncodeElementDefault(desc, 1) || self.money_bag_list != null) {
        output.encodeNullableSerializableElement(desc, 1, MoneyBagSerializer, self.money_bag_list)
    }
}
