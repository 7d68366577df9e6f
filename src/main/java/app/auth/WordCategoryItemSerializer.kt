/*
 * Converts WordCategoryItem to and from seven optional keys, from category_id to category_image:
 * two nullable Ints and five nullable Strings. The descriptor, childSerializers and the branches
 * of deserialize share one index order. Decoding marks each key read in a bit mask and passes the
 * mask with the values to WordCategoryItem's constructor; encoding runs WordCategoryItem.writeSelf
 * between beginStructure and endStructure. UserCategorySerializer and WordCategorySerializer both
 * use this object for nested items.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth

import com.melsanix.data.auth.WordCategoryItem
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WordCategoryItemSerializer : GeneratedSerializer<WordCategoryItem> {


    override val descriptor : SerialDescriptor

    init {

        // There are seven elements, each optional, so any of them may be missing; passing this
        // lets the descriptor draw its element descriptors from childSerializers.
        val serial = PluginGeneratedSerialDescriptor("com.melsanix.data.auth.WordCategoryItem", this, 7)
        
        serial.addElement("category_id", true)
        serial.addElement("category_name", true)
        serial.addElement("category_desc", true)
        serial.addElement("category_icon", true)
        // Index 4, like category_id at 0, carries an Int; the rest are Strings.
        serial.addElement("category_word_cnt", true)
        serial.addElement("themes_name", true)
        serial.addElement("category_image", true)

        descriptor = serial
    }


    /**
     * Entries must stay in element order and match the serializer used for that index in
     * deserialize.
     */
    override fun childSerializers() : Array<KSerializer<*>> 
    { 
        return arrayOf(
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }


    /**
     * Reads keys in input order until DECODE_DONE, keeping each value in a local that starts null,
     * so an absent key and an explicit null give the same value and differ only in the mask.
     */
    override fun deserialize(decoder: Decoder) : WordCategoryItem {

        val desc = descriptor
        val input = decoder.beginStructure(desc)

        // bit n is set once element n has been read
        var localIndex = 0


    
        @Suppress("UNCHECKED_CAST")
        var localCategoryId = null as Int?

        @Suppress("UNCHECKED_CAST")
        var localCategoryName = null as String?

        @Suppress("UNCHECKED_CAST")
        var localCategoryDesc = null as String?

        @Suppress("UNCHECKED_CAST")
        var localCategoryIcon = null as String?

        @Suppress("UNCHECKED_CAST")
        var localCategoryWordCnt = null as Int?

        @Suppress("UNCHECKED_CAST")
        var localThemesName = null as String?

        @Suppress("UNCHECKED_CAST")
        var localCategoryImage = null as String?


        input.decodeSequentially()

        i@ while (true) {
            val index = input.decodeElementIndex(desc)



            when(index) {

                // Bit n is 1 shl n; reading only category_id and category_name leaves the mask at
                // 0x1 or 0x2 = 0x3.
                0 -> { localIndex = localIndex or 0x1
                localCategoryId = input.decodeNullableSerializableElement(desc, 0, Int.serializer(), localCategoryId)
                }


                1 -> { localIndex = localIndex or 0x2
                localCategoryName = input.decodeNullableSerializableElement(desc, 1, String.serializer(), localCategoryName)
                }


                2 -> { localIndex = localIndex or 0x4
                localCategoryDesc = input.decodeNullableSerializableElement(desc, 2, String.serializer(), localCategoryDesc)
                }


                3 -> { localIndex = localIndex or 0x8
                localCategoryIcon = input.decodeNullableSerializableElement(desc, 3, String.serializer(), localCategoryIcon)
                }


                4 -> { localIndex = localIndex or 0x10
                localCategoryWordCnt = input.decodeNullableSerializableElement(desc, 4, Int.serializer(), localCategoryWordCnt)
                }


                5 -> { localIndex = localIndex or 0x20
                localThemesName = input.decodeNullableSerializableElement(desc, 5, String.serializer(), localThemesName)
                }


                // This is the last bit, 0x40; with all seven keys present the mask is 0x7F.
                6 -> { localIndex = localIndex or 0x40
                localCategoryImage = input.decodeNullableSerializableElement(desc, 6, String.serializer(), localCategoryImage)
                }


                // Any index other than 0 to 6 or DECODE_DONE, such as UNKNOWN_NAME, raises
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE     -> break@i
                else    -> throw UnknownFieldException(index)
            }
        }


        input.endStructure(desc)
        // Passes the mask first, then the seven values in element order, then a null marker.
        return WordCategoryItem(
            localIndex,
            localCategoryId,
            localCategoryName,
            localCategoryDesc,
            localCategoryIcon,
            localCategoryWordCnt,
            localThemesName,
            localCategoryImage,
            null
        )
    }



    /**
     * The elements written are chosen by WordCategoryItem.writeSelf; this method only opens and
     * closes the structure around it.
     */
    override fun serialize(encoder: Encoder, value: WordCategoryItem) {

        val desc = descriptor

        val output = encoder.beginStructure(desc)


        WordCategoryItem.writeSelf(
            value,
            output,
            desc
        )


        output.endStructure(desc)
    }


    override fun typeParametersSerializers() : Array<KSerializer<*>> = emptyArray()

}
