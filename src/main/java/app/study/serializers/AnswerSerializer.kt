// The internal kotlinx.serialization classes below are used directly, as the plugin does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.study.serializers

import app.auth.MoneyBagSerializer
import com.melsanix.data.auth.MoneyBag
import com.melsanix.data.study.Answer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * [Answer] Serializer
 * */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AnswerSerializer : GeneratedSerializer<Answer> {
    /**
     * There are three optional elements. The order of these addElement calls fixes indices 0 to 2,
     * which childSerializers, deserialize and writeSelf all use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.melsanix.data.study.Answer",
        this,
        3
    ).apply {
        addElement(name = "answer_yn", isOptional = true)
        addElement(name = "mission_completed", isOptional = true)
        addElement(name = "money_bag", isOptional = true)
    }

    /**
     * All three children are nullable, matching the nullable reads in deserialize and the nullable
     * writes in writeSelf. Position i supplies the descriptor for element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer.nullable,
        StringSerializer.nullable,
        MoneyBagSerializer.nullable,
    )


    /**
     * Reads the three elements in whatever order the input gives them, then passes them to the
     * Answer builder function defined below, which maps them onto the snake_case constructor
     * parameters.
     */
    override fun deserialize(decoder: Decoder): Answer {
        val descriptor = descriptor

        // There is one flag per element, set once that element's key has been read.
        var isAnswerYN = false
        var isMissionCompleted = false
        var isMoneyBag = false

        // From here on, `decoder` names the CompositeDecoder and shadows the parameter, so every
        // element read below goes through the structure decoder.
        val decoder = decoder.beginStructure(descriptor)

        // The Boolean result is not used, and all elements come through the index loop.
        decoder.decodeSequentially()

        var loop = true

        var mAnswerY: Boolean? = null
        var mMissionCompleted: String? = null
        var mMoneyBag: MoneyBag? = null

        while (loop) {
            // Keys arrive in input order, not index order. Any index other than 0 to 2 raises
            // UnknownFieldException.
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    mAnswerY = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = BooleanSerializer,
                        previousValue = mAnswerY
                    )
                    isAnswerYN = true
                }
                1 -> {
                    mMissionCompleted = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = StringSerializer,
                        previousValue = mMissionCompleted
                    )
                    isMissionCompleted = true
                }
                2 -> {
                    // The MoneyBag is decoded as a nested structure by MoneyBagSerializer, or as
                    // null when the input holds null there.
                    mMoneyBag = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = MoneyBagSerializer,
                        previousValue = mMoneyBag
                    )
                    isMoneyBag = true
                }
                else -> throw UnknownFieldException(index)
            }
        }

        decoder.endStructure(descriptor)

        // Each element missing from the input becomes null, the same as an explicit null. Example:
        // {"answer_yn":true} yields answerYn true, missionCompleted null and moneyBag null.
        return Answer(
            answerYn = if (isAnswerYN) {
                mAnswerY
            } else {
                null
            },
            missionCompleted = if (isMissionCompleted) {
                mMissionCompleted
            } else {
                null
            },
            moneyBag = if (isMoneyBag) {
                mMoneyBag
            } else {
                null
            },
        )
    }

    /**
     * Writing the elements is handed to writeSelf. beginStructure and endStructure stay here, so
     * writeSelf only emits elements into an open structure.
     */
    override fun serialize(encoder: Encoder, value: Answer) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        Answer.writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    /**
     * Answer has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}

/** Builds an Answer from the decoded fields under the serializer's names. */
internal fun Answer(answerYn: Boolean?, missionCompleted: String?, moneyBag: MoneyBag?): Answer =
    Answer(answer_yn = answerYn, mission_completed = missionCompleted, money_bag = moneyBag)

/** Writes Answer's elements, leaving out those that hold their defaults (plugin write$Self). */
internal fun Answer.Companion.writeSelf(
    self: Answer,
    output: kotlinx.serialization.encoding.CompositeEncoder,
    desc: SerialDescriptor,
) {
    // The first two elements have null as their default. A null answer_yn or mission_completed is
    // therefore skipped unless the format asks for defaults, and any non-null value is always
    // written.
    if (output.shouldEncodeElementDefault(desc, 0) || self.answer_yn != null) {
        output.encodeNullableSerializableElement(desc, 0, BooleanSerializer, self.answer_yn)
    }
    if (output.shouldEncodeElementDefault(desc, 1) || self.mission_completed != null) {
        output.encodeNullableSerializableElement(desc, 1, StringSerializer, self.mission_completed)
    }
    // Here the default is a fresh MoneyBag(), compared with !=, so the check depends on MoneyBag's
    // equals. A null money_bag is unequal to it and is written as an explicit null.
    if (output.shouldEncodeElementDefault(desc, 2) || self.money_bag != MoneyBag()) {
        output.encodeNullableSerializableElement(desc, 2, MoneyBagSerializer, self.money_bag)
    }
}
