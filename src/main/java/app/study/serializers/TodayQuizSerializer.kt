// The internal kotlinx.serialization classes below are used directly, as the plugin does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.study.serializers

import app.data.serializer.EventListItemSerializer
import com.melsanix.data.study.EventDetail
import com.melsanix.data.study.TodayQuiz
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * [TodayQuiz] Serializer
 * */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TodayQuizSerializer : GeneratedSerializer<TodayQuiz> {
    /**
     * There are six optional elements. Indices 0 to 5 follow this order and must line up with
     * childSerializers and with the branches in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.melsanix.data.study.TodayQuiz",
        this,
        6
    ).apply {
        addElement(name = "quiz_next_time", isOptional = true)
        addElement(name = "event_list", isOptional = true)
        addElement(name = "quiz_time_interval", isOptional = true)
        addElement(name = "quiz_cnt", isOptional = true)
        addElement(name = "quiz", isOptional = true)
        addElement(name = "event_detail", isOptional = true)
    }

    /**
     * Index 4 is the only non-nullable child, which matches the plain read of the quiz list. Index
     * 1 is a nullable list of event items, and index 5 a nullable nested EventDetail.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        ArrayListSerializer(EventListItemSerializer).nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
        ArrayListSerializer(QuizSerializer),
        EventDetailSerializer.nullable,
    )

    /**
     * TodayQuiz has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * Collects the six elements into a TodayQuiz. When quiz is missing it falls back to an empty
     * ArrayList, and every other missing element becomes null.
     */
    override fun deserialize(decoder: Decoder): TodayQuiz {

        val descriptor = descriptor

        // Each flag is set once its key has been read, and it decides between the read value and
        // the fallback when the result is built.
        var isQuizNextTime = false
        var isEventList = false
        var isQuizTimeInterval = false
        var isQuizCnt = false
        var isQuiz = false
        var isEventDetail = false

        // From here on, `decoder` is the CompositeDecoder, shadowing the parameter.
        val decoder = decoder.beginStructure(descriptor)

        // The Boolean result is not used, so decoding always runs through the index loop.
        decoder.decodeSequentially()

        var loop = true

        var mQuizNextTime: String? = null
        var mEventList: List<EventListItem>? = null
        var mQuizTimeInterval: Int? = null
        var mQuizCnt: Int? = null
        var mQuiz: ArrayList<Quiz>? = null
        var mEventDetail: EventDetail? = null


        while (loop) {
            // Keys are handled in input order. DECODE_DONE stops the loop, and an index outside 0
            // to 5 raises UnknownFieldException.
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    mQuizNextTime = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = StringSerializer,
                        previousValue = mQuizNextTime
                    )
                    isQuizNextTime = true
                }
                1 -> {
                    // The decoded ArrayList is stored in a List-typed local. Passing that local
                    // back as previousValue hands any earlier value of this key to the decoder.
                    mEventList = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = ArrayListSerializer(EventListItemSerializer),
                        previousValue = mEventList
                    )
                    isEventList = true
                }
                2 -> {
                    // Indices 2 and 3 are both nullable Ints read the same way, and a null in the
                    // input stays null.
                    mQuizTimeInterval = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = IntSerializer,
                        previousValue = mQuizTimeInterval
                    )
                    isQuizTimeInterval = true
                }
                3 -> {
                    mQuizCnt = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = IntSerializer,
                        previousValue = mQuizCnt
                    )
                    isQuizCnt = true
                }
                4 -> {
                    // This read is non-nullable. The cast narrows the result to the ArrayList type
                    // kept for quiz.
                    mQuiz = decoder.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = ArrayListSerializer(QuizSerializer),
                        previousValue = mQuiz
                    ) as ArrayList<Quiz>
                    isQuiz = true
                }
                5 -> {
                    // EventDetail is read as a nested structure by its own serializer, or as null.
                    mEventDetail = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = EventDetailSerializer,
                        previousValue = mEventDetail
                    )
                    isEventDetail = true
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // This pairs with beginStructure and runs only after DECODE_DONE.
        decoder.endStructure(descriptor)

        // Example: {"quiz_cnt":3} yields quizCnt 3, quiz as an empty ArrayList, and null for the
        // four other fields.
        return TodayQuiz(
            quizNextTime = if (isQuizNextTime) {
                mQuizNextTime
            } else {
                null
            },
            eventList = if (isEventList) {
                mEventList
            } else {
                null
            },
            quizTimeInterval = if (isQuizTimeInterval) {
                mQuizTimeInterval
            } else {
                null
            },
            quizCnt = if (isQuizCnt) {
                mQuizCnt
            } else {
                null
            },
            quiz = if (isQuiz) {
                // The Elvis only satisfies the nullable local's type, since a read at index 4
                // stores the cast list.
                mQuiz ?: ArrayList()
            } else {
                ArrayList()
            },
            eventDetail = if (isEventDetail) {
                mEventDetail
            } else {
                null
            },
        )
    }

    /**
     * Writing the elements is handed to TodayQuiz.writeSelf, bracketed here by beginStructure and
     * endStructure on the same descriptor.
     */
    override fun serialize(encoder: Encoder, value: TodayQuiz) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        TodayQuiz.writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
