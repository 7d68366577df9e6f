// Mirrors plugin-generated code, which uses the library's internal serializer classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.study.serializers

import com.melsanix.data.study.StudyWordItem
import com.melsanix.data.study.YesterdayStudyWordList
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for YesterdayStudyWordList, which has two elements: a required word count at index 0
 * and an optional list of StudyWordItem at index 1. Decoding fails if the count is absent, while a
 * missing list falls back to its default through the helper below.
 */
@OptIn(InternalSerializationApi::class)
object YesterdayStudyWordListSerializer : GeneratedSerializer<YesterdayStudyWordList> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.melsanix.data.study.YesterdayStudyWordList",
        this,
        2,
    ).apply {
        // false marks yesterday_word_cnt as required. This is enforced after the loop by checking
        // bit 0x1.
        addElement("yesterday_word_cnt", false)
        addElement("yesterday_word_list", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The order must match the element indices: the Int count first, then the list decoded item by
     * item through StudyWordItemSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(IntSerializer, ArrayListSerializer(StudyWordItemSerializer))

    override fun serialize(encoder: Encoder, value: YesterdayStudyWordList) {
        val composite = encoder.beginStructure(descriptor)
        YesterdayStudyWordList.writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): YesterdayStudyWordList {
        val composite = decoder.beginStructure(descriptor)
        // The result is not used. The loop below reads the elements by index in any order.
        composite.decodeSequentially()
        var reading = true
        var seen = 0
        // The 0 is only a starting value. If index 0 never appears, the check after the loop
        // throws before this value can reach the constructor.
        var intValue = 0
        var wordList: List<StudyWordItem>? = null
        while (reading) {
            val i = composite.decodeElementIndex(descriptor)
            if (i == -1) {
                reading = false
            } else if (i == 0) {
                intValue = composite.decodeIntElement(
                    descriptor,
                    0,
                )
                seen = seen or 0x1
            } else if (i != 1) {
                throw UnknownFieldException(i)
            } else {
                wordList = composite.decodeSerializableElement(
                    descriptor,
                    1,
                    ArrayListSerializer(
                        StudyWordItemSerializer,
                    ),
                    wordList,
                )
                seen = seen or 0x2
            }
        }
        composite.endStructure(descriptor)
        // Throws if bit 0x1 is clear. For example, input holding only the list gives seen = 0x2,
        // and 0x2 and 0x1 = 0, so a missing-field exception is raised.
        if (seen and 0x1 != 0x1) throwMissingFieldException(seen, 0x1, descriptor)
        // Goes through the four-argument helper below, which checks bit 0x2 to choose between the
        // list that was read and the default list.
        return YesterdayStudyWordList(
            seen,
            intValue,
            wordList as ArrayList<StudyWordItem>?,
            null,
        )
    }
}

/**
 * Builds a YesterdayStudyWordList as the plugin's synthetic constructor does: the word list keeps
 * its default (empty) when bit 1 of [seen] is unset.
 */
internal fun YesterdayStudyWordList(
    seen: Int,
    yesterday_word_cnt: Int,
    yesterday_word_list: ArrayList<StudyWordItem>?,
    marker: Any?,
): YesterdayStudyWordList =
    if (seen and 0x2 != 0 && yesterday_word_list != null) {
        // Taken only when bit 0x2 is set and the list is non-null. For example, seen = 0x3 with a
        // decoded list passes that list through.
        YesterdayStudyWordList(yesterday_word_cnt, yesterday_word_list)
    } else {
        // The one-argument constructor keeps its default list. This covers seen = 0x1, where the
        // list key never appeared.
        YesterdayStudyWordList(yesterday_word_cnt)
    }

/** Writes YesterdayStudyWordList's elements, leaving out an empty default list (plugin write$Self). */
@OptIn(InternalSerializationApi::class)
internal fun YesterdayStudyWordList.Companion.writeSelf(
    self: YesterdayStudyWordList,
    output: kotlinx.serialization.encoding.CompositeEncoder,
    desc: SerialDescriptor,
) {
    // The count is always written because the element is required.
    output.encodeIntElement(desc, 0, self.yesterday_word_cnt)
    // ArrayList equality is structural, so any non-empty list is written. An empty list is left
    // out unless the format asks for default values to be encoded.
    if (output.shouldEncodeElementDefault(desc, 1) || self.yesterday_word_list != ArrayList<StudyWordItem>()) {
        output.encodeSerializableElement(desc, 1, ArrayListSerializer(StudyWordItemSerializer), self.yesterday_word_list)
    }
}
