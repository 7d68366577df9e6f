/*
 * Converts ReviewQuiz to and from a structure with a nullable Int under quiz_cnt and a nullable
 * list of Quiz under quiz. Decoding records which keys appeared in a bit mask, and the ReviewQuiz
 * seen0 constructor uses that mask to fall back to null. Encoding skips any null element unless
 * the format asks for defaults, so a value that is decoded and then encoded keeps the same
 * content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.study.serializers

import com.melsanix.data.study.Quiz
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReviewQuizSerializer:
    GeneratedSerializer<ReviewQuiz> {
    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor("com.melsanix.data.study.ReviewQuiz", this, 2) {
        init {
            addElement("quiz_cnt", true)
            addElement("quiz", true)
        }
    }

    /**
     * The index order here must match the addElement order. quiz wraps Quiz.serializer() in a list
     * serializer, made nullable so an explicit null is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        ListSerializer(Quiz.serializer()).nullable
    )

    override fun deserialize(decoder: Decoder): ReviewQuiz {
        var bitMask0 = 0
        var local0 = null as Int?
        var local1 = null as List<Quiz>?
        val local2 = decoder.beginStructure(descriptor)
        while (true) {
            when (val local3 = local2.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break
                }
                0 -> {
                    local0 = local2.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        Int.serializer(),
                        local0
                    )
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    // Index 1 maps to bit 2, so input containing both keys gives mask 3 and
                    // ReviewQuiz keeps both values.
                    local1 = local2.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        ListSerializer(Quiz.serializer()),
                        local1
                    )
                    bitMask0 = bitMask0 or 2
                }

                else -> throw SerializationException("An unknown field for index $local3")
            }
        }
        local2.endStructure(descriptor)
        // Mask 0, from an empty object, yields ReviewQuiz(null, null), the same as the no-argument
        // constructor.
        return ReviewQuiz(seen0 = bitMask0, quizCnt = local0, quiz = local1)
    }

    override fun serialize(encoder: Encoder, value: ReviewQuiz) {
        val desc = descriptor
        val local0 = encoder.beginStructure(desc)
        // A quizCnt of 0 is still written, because only null counts as the default here.
        if (local0.shouldEncodeElementDefault(desc, 0) || value.quizCnt != null) local0.encodeNullableSerializableElement(
            desc,
            0,
            Int.serializer(),
            value.quizCnt
        )
        if (local0.shouldEncodeElementDefault(desc, 1) || value.quiz != null) local0.encodeNullableSerializableElement(
            desc,
            1,
            ListSerializer(Quiz.serializer()),
            value.quiz
        )
        local0.endStructure(desc)
    }
}
