/*
 * Reads and writes UserCategory, whose only element is an optional, nullable user_word_category
 * handled by WordCategoryItemSerializer. Decoding records in a bit mask whether the key arrived
 * and hands that mask to the UserCategory builder at the end of the file, which uses the default
 * constructor when the key did not arrive. Encoding opens a structure, lets writeSelf decide
 * whether to emit the element, then closes it. The file-level suppression lets the code use the
 * library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth

import com.melsanix.data.auth.UserCategory
import com.melsanix.data.auth.WordCategoryItem
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UserCategorySerializer : GeneratedSerializer<UserCategory> {


    override val descriptor : SerialDescriptor

    init {

        // There is one element, flagged optional, so input without user_word_category is accepted;
        // passing this lets the descriptor take its element descriptor from childSerializers.
        val serial = PluginGeneratedSerialDescriptor("com.melsanix.data.auth.UserCategory", this, 1)
        
        serial.addElement("user_word_category", true)

        descriptor = serial
    }


    /**
     * An entry's position in this array must match its element index, here 0.
     */
    override fun childSerializers() : Array<KSerializer<*>> 
    { 
        return arrayOf(
            WordCategoryItemSerializer.nullable
        )
    }


    override fun deserialize(decoder: Decoder) : UserCategory {

        val desc = descriptor
        val input = decoder.beginStructure(desc)

        // bit n is set once element n has been read
        var localIndex = 0


    
        @Suppress("UNCHECKED_CAST")
        var localUserWordCategory = null as WordCategoryItem?


        input.decodeSequentially()

        // Reads keys in whatever order the input gives; any index other than 0 or DECODE_DONE,
        // such as CompositeDecoder.UNKNOWN_NAME, raises UnknownFieldException.
        i@ while (true) {
            val index = input.decodeElementIndex(desc)



            when(index) {

                0 -> { localIndex = localIndex or 0x1
                localUserWordCategory = input.decodeNullableSerializableElement(desc, 0, WordCategoryItemSerializer, localUserWordCategory)
                }

                CompositeDecoder.DECODE_DONE     -> break@i
                else    -> throw UnknownFieldException(index)
            }
        }


        input.endStructure(desc)
        // Worked case: input {} leaves the mask at 0 and yields UserCategory(), while an explicit
        // null sets bit 0 and yields UserCategory(null); the trailing null fills the marker
        // parameter, which the builder ignores.
        return UserCategory(
            localIndex,
            localUserWordCategory,
            null
        )
    }



    override fun serialize(encoder: Encoder, value: UserCategory) {

        val desc = descriptor

        val output = encoder.beginStructure(desc)


        UserCategory.writeSelf(
            value,
            output,
            desc
        )


        output.endStructure(desc)
    }


    override fun typeParametersSerializers() : Array<KSerializer<*>> = emptyArray()

}

/**
 * Builds a UserCategory from decoded parts as the plugin's synthetic constructor does: bit 0 of
 * [seen] unset means the key was absent, so the class default stands.
 */
internal fun UserCategory(seen: Int, user_word_category: WordCategoryItem?, marker: Any?): UserCategory =
    if (seen and 0x1 != 0) UserCategory(user_word_category) else UserCategory()

/** Writes UserCategory's element, leaving it out while it holds its default (plugin write$Self). */
internal fun UserCategory.Companion.writeSelf(
    self: UserCategory,
    output: kotlinx.serialization.encoding.CompositeEncoder,
    desc: SerialDescriptor,
) {
    // When the format does not force defaults, a value equal to WordCategoryItem() is skipped, so
    // decoding the output gives UserCategory() again; null never equals that item, so it is
    // written as an explicit null.
    if (output.shouldEncodeElementDefault(desc, 0) || self.user_word_category != WordCategoryItem()) {
        output.encodeNullableSerializableElement(desc, 0, WordCategoryItemSerializer, self.user_word_category)
    }
}
