/*
 * Converts CategoryList to and from any kotlinx.serialization format using two optional elements,
 * word_category_list and course_list, each a list of WordCategory handled by
 * WordCategorySerializer. The descriptor fixes each element's name and index. deserialize reads
 * elements in whatever order the decoder reports them, records which ones arrived in a bitmask and
 * builds the object at the end. serialize opens the structure and lets CategoryList.write emit the
 * fields. Indexes 0 and 1 must stay the same in the descriptor, in childSerializers and in both
 * decode branches.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.study.serializers

import app.auth.WordCategorySerializer
import com.melsanix.data.study.CategoryList
import com.melsanix.data.auth.WordCategory
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CategoryListSerializer : GeneratedSerializer<CategoryList> {
    /**
     * The descriptor is given this object so it can take its element descriptors from
     * childSerializers. Both elements are optional, so input missing either key still decodes
     * without error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melsanix.data.study.CategoryList", this, 2).apply {
            addElement( "word_category_list", isOptional = true)
            addElement( "course_list",        isOptional = true)
        }

    /**
     * Order must match the addElement calls. Index 0 and index 1 both use a list of WordCategory.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ArrayListSerializer(WordCategorySerializer), ArrayListSerializer(WordCategorySerializer)
    )

    override fun deserialize(decoder: Decoder): CategoryList {
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var decoding = true
        var index = 0
        var bitmask0 = 0
        var wordCategoryList: List<WordCategory>? = null
        var courseList: List<WordCategory>? = null

        loop@
        while(decoding) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    wordCategoryList = compositeDecoder.decodeSerializableElement(descriptor, 0,ArrayListSerializer(WordCategorySerializer), wordCategoryList)
                    // Bit 0x01 marks word_category_list as read. Input with only course_list
                    // leaves the mask at 0x02 and wordCategoryList null.
                    bitmask0 = bitmask0 or 0x01
                }
                1 -> {
                    courseList = compositeDecoder.decodeSerializableElement(descriptor, 1, ArrayListSerializer(WordCategorySerializer), courseList)
                    bitmask0 = bitmask0 or 0x02
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask goes in first, then both lists cast to ArrayList, then a trailing null. A list
        // whose key was absent reaches the constructor as null with its bit clear.
        return CategoryList(
            bitmask0, wordCategoryList as ArrayList<WordCategory>?, courseList as ArrayList<WordCategory>?,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: CategoryList) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        CategoryList.write(
            value = value,
            encoder = compositeEncoder,
            descriptor = descriptor
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return com.facebook.internal.o0_2.m
    }
}
