// The internal kotlinx.serialization classes below are used directly, as the plugin does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.study.serializers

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

/**
 * [AllWords] Serializer
 * */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AllWordsSerializer : GeneratedSerializer<AllWords> {
    /**
     * The serial name and the element count of 2 define what formats see. Passing this serializer
     * lets the descriptor take each element's descriptor from childSerializers, so entry i there
     * must describe the element added i-th below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.melsanix.data.study.AllWords",
        this,
        2
    ).apply {
        // Both elements are optional, so input that lacks either key still decodes, and
        // deserialize then supplies 0 or an empty list.
        addElement(name = "all_word_total", isOptional = true)
        addElement(name = "all_word_list", isOptional = true)
    }

    /**
     * Index 0 is nullable to match Int?. Index 1 is a plain list, which matches the non-nullable
     * read at index 1 in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer.nullable,
        ArrayListSerializer(AllWordSerializer)
    )

    /**
     * AllWords has no type parameters, so there are no serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun deserialize(decoder: Decoder): AllWords {

        val serialDescriptor = descriptor

        // These flags record which keys were actually present. That is how an explicit null total
        // is told apart from a missing one when the result is built.
        var isAllWordTotalInitialized = false
        var isAllWordListInitialized = false

        val compositeDecoder = decoder.beginStructure(serialDescriptor)

        // The returned Boolean is not used, and every element is read through the index loop
        // below.
        compositeDecoder.decodeSequentially()

        var shouldDecodeElementIndex = true

        var mAllWordTotal: Int? = null
        var mAllWordList: ArrayList<AllWord>? = null

        while (shouldDecodeElementIndex) {
            // Each pass reads the next key's index in input order. DECODE_DONE ends the loop, and
            // any index other than 0 or 1 raises UnknownFieldException.
            when (val i = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecodeElementIndex = false
                0 -> {
                    // previousValue hands over the value from an earlier occurrence of the same
                    // key. Whether that value is merged or replaced is left to the decoder.
                    mAllWordTotal = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = serialDescriptor,
                        index = 0,
                        deserializer = IntSerializer,
                        previousValue = mAllWordTotal
                    )
                    isAllWordTotalInitialized = true
                }
                1 -> {
                    // This read is non-nullable. The cast narrows the result to the non-null
                    // ArrayList type held in the nullable local.
                    mAllWordList = compositeDecoder.decodeSerializableElement(
                        descriptor = serialDescriptor,
                        index = 1,
                        deserializer = ArrayListSerializer(AllWordSerializer),
                        previousValue = mAllWordList
                    ) as ArrayList<AllWord>
                    isAllWordListInitialized = true
                }
                else -> throw UnknownFieldException(i)
            }
        }

        // This must pair with beginStructure above, and it runs only after the loop has seen
        // DECODE_DONE.
        compositeDecoder.endStructure(serialDescriptor)

        // Example: {"all_word_total":null} yields total null rather than 0, because the flag is
        // set. {} yields total 0 and an empty list.
        return AllWords(
            all_word_total = if (isAllWordTotalInitialized) {
                mAllWordTotal
            } else {
                0
            },
            all_word_list = if (isAllWordListInitialized) {
                // The Elvis only satisfies the nullable local's type, since a read at index 1
                // stores the cast list.
                mAllWordList ?: ArrayList()
            } else {
                ArrayList()
            }
        )
    }

    override fun serialize(encoder: Encoder, value: AllWords) {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)


        // An element is written when the format asks for defaults or when the value differs from
        // its default. Example: with defaults off, a total of 0 is left out, while a null total
        // differs from 0 and is written as null.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0)
            || value.all_word_total != 0
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = IntSerializer,
                value = value.all_word_total
            )
        }

        // The list follows the same rule. An empty list counts as the default and is skipped
        // unless the format asks for defaults.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1)
            || !value.all_word_list.isEmpty()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = ArrayListSerializer(AllWordSerializer),
                value = value.all_word_list
            )
        }

        // This closes the structure opened by beginStructure; in JSON, this is where the closing
        // brace is written.
        compositeEncoder.endStructure(serialDescriptor)
    }
}
