/*
 * Converts WordCategory to and from thirteen optional keys: twelve nullable Int or String fields
 * and a list of WordCategoryItem read through WordCategoryItemSerializer. One index order is
 * shared by the descriptor, childSerializers and the branches of deserialize. Decoding keeps each
 * value in a local, sets bit n of a mask for each index n it reads and passes the mask and values
 * to WordCategory's constructor; encoding brackets WordCategory.writeSelf with beginStructure and
 * endStructure. Like the other serializers here, it relies on the file-level suppression to use
 * the library's internal classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth

import com.melsanix.data.auth.WordCategory
import com.melsanix.data.auth.WordCategoryItem
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WordCategorySerializer : GeneratedSerializer<WordCategory> {


    override val descriptor : SerialDescriptor

    init {

        // There are thirteen elements, all optional, so the mask in deserialize needs bits 0 to
        // 12; element descriptors come from childSerializers through the this argument.
        val serial = PluginGeneratedSerialDescriptor("com.melsanix.data.auth.WordCategory", this, 13)
        
        serial.addElement("word_category_idx", true)
        serial.addElement("parent_idx", true)
        serial.addElement("word_category_name", true)
        serial.addElement("word_category_name_display", true)
        serial.addElement("word_category_sub_name", true)
        serial.addElement("word_category_code", true)
        serial.addElement("course_id", true)
        serial.addElement("course_icon", true)
        serial.addElement("course_name", true)
        // is_displayed, index 9, is carried as a nullable Int, not a Boolean.
        serial.addElement("is_displayed", true)
        serial.addElement("display_type", true)
        serial.addElement("display_order", true)
        // Index 12 is the only element whose serializer is not made nullable.
        serial.addElement("list", true)

        descriptor = serial
    }


    /**
     * There is one serializer per element index; the last is a list of non-null items, matching
     * what the index-12 branch decodes.
     */
    override fun childSerializers() : Array<KSerializer<*>> 
    { 
        return arrayOf(
            Int.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            ListSerializer(WordCategoryItemSerializer)
        )
    }


    /**
     * Reads every key the decoder reports until DECODE_DONE, records each in the mask, closes the
     * structure and builds WordCategory from the mask and the collected values.
     */
    override fun deserialize(decoder: Decoder) : WordCategory {

        val desc = descriptor
        val input = decoder.beginStructure(desc)

        // bit n is set once element n has been read
        var localIndex = 0


    
        // Locals start null and change only when their key is read, so absent keys and explicit
        // nulls both leave null here.
        @Suppress("UNCHECKED_CAST")
        var localWordCategoryIdx = null as Int?

        @Suppress("UNCHECKED_CAST")
        var localParentIdx = null as Int?

        @Suppress("UNCHECKED_CAST")
        var localWordCategoryName = null as String?

        @Suppress("UNCHECKED_CAST")
        var localWordCategoryNameDisplay = null as String?

        @Suppress("UNCHECKED_CAST")
        var localWordCategorySubName = null as String?

        @Suppress("UNCHECKED_CAST")
        var localWordCategoryCode = null as String?

        @Suppress("UNCHECKED_CAST")
        var localCourseId = null as Int?

        @Suppress("UNCHECKED_CAST")
        var localCourseIcon = null as String?

        @Suppress("UNCHECKED_CAST")
        var localCourseName = null as String?

        @Suppress("UNCHECKED_CAST")
        var localIsDisplayed = null as Int?

        @Suppress("UNCHECKED_CAST")
        var localDisplayType = null as String?

        @Suppress("UNCHECKED_CAST")
        var localDisplayOrder = null as Int?

        @Suppress("UNCHECKED_CAST")
        var localList = null as List<WordCategoryItem>?


        input.decodeSequentially()

        // Indices arrive in input order, so the branches below may run in any order, or more than
        // once for a repeated key.
        i@ while (true) {
            val index = input.decodeElementIndex(desc)



            when(index) {

                // Bit n is 1 shl n; reading word_category_idx, course_id and list, indices 0, 6
                // and 12, gives 0x1 or 0x40 or 0x1000 = 0x1041.
                0 -> { localIndex = localIndex or 0x1
                localWordCategoryIdx = input.decodeNullableSerializableElement(desc, 0, Int.serializer(), localWordCategoryIdx)
                }


                1 -> { localIndex = localIndex or 0x2
                localParentIdx = input.decodeNullableSerializableElement(desc, 1, Int.serializer(), localParentIdx)
                }


                2 -> { localIndex = localIndex or 0x4
                localWordCategoryName = input.decodeNullableSerializableElement(desc, 2, String.serializer(), localWordCategoryName)
                }


                3 -> { localIndex = localIndex or 0x8
                localWordCategoryNameDisplay = input.decodeNullableSerializableElement(desc, 3, String.serializer(), localWordCategoryNameDisplay)
                }


                4 -> { localIndex = localIndex or 0x10
                localWordCategorySubName = input.decodeNullableSerializableElement(desc, 4, String.serializer(), localWordCategorySubName)
                }


                5 -> { localIndex = localIndex or 0x20
                localWordCategoryCode = input.decodeNullableSerializableElement(desc, 5, String.serializer(), localWordCategoryCode)
                }


                6 -> { localIndex = localIndex or 0x40
                localCourseId = input.decodeNullableSerializableElement(desc, 6, Int.serializer(), localCourseId)
                }


                7 -> { localIndex = localIndex or 0x80
                localCourseIcon = input.decodeNullableSerializableElement(desc, 7, String.serializer(), localCourseIcon)
                }


                8 -> { localIndex = localIndex or 0x100
                localCourseName = input.decodeNullableSerializableElement(desc, 8, String.serializer(), localCourseName)
                }


                9 -> { localIndex = localIndex or 0x200
                localIsDisplayed = input.decodeNullableSerializableElement(desc, 9, Int.serializer(), localIsDisplayed)
                }


                10 -> { localIndex = localIndex or 0x400
                localDisplayType = input.decodeNullableSerializableElement(desc, 10, String.serializer(), localDisplayType)
                }


                11 -> { localIndex = localIndex or 0x800
                localDisplayOrder = input.decodeNullableSerializableElement(desc, 11, Int.serializer(), localDisplayOrder)
                }


                // The list is decoded with decodeSerializableElement and a non-nullable
                // ListSerializer, so when present the key must hold a list whose items are all
                // objects; with all thirteen keys read the mask is 0x1FFF.
                12 -> { localIndex = localIndex or 0x1000
                localList = input.decodeSerializableElement(desc, 12, ListSerializer(WordCategoryItemSerializer), localList)
                }


                // Any index beyond 0 to 12, such as UNKNOWN_NAME, raises UnknownFieldException.
                CompositeDecoder.DECODE_DONE     -> break@i
                else    -> throw UnknownFieldException(index)
            }
        }


        input.endStructure(desc)
        // The mask comes first, then the values in element order, then a null marker. The cast to
        // ArrayList succeeds because ListSerializer builds an ArrayList; when list was absent,
        // null passes through.
        return WordCategory(
            localIndex,
            localWordCategoryIdx,
            localParentIdx,
            localWordCategoryName,
            localWordCategoryNameDisplay,
            localWordCategorySubName,
            localWordCategoryCode,
            localCourseId,
            localCourseIcon,
            localCourseName,
            localIsDisplayed,
            localDisplayType,
            localDisplayOrder,
            localList as ArrayList<WordCategoryItem>?,
            null
        )
    }



    /**
     * Opens the structure, lets WordCategory.writeSelf write the elements and closes the structure
     * with the same descriptor.
     */
    override fun serialize(encoder: Encoder, value: WordCategory) {

        val desc = descriptor

        val output = encoder.beginStructure(desc)


        WordCategory.writeSelf(
            value,
            output,
            desc
        )


        output.endStructure(desc)
    }


    /**
     * WordCategory has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers() : Array<KSerializer<*>> = emptyArray()

}
