/*
 * Converts StudyTab to and from a three-element structure: a nullable String under tab_name, a
 * nullable Int under tab_data_cnt, and tab_data_list, a list of StudyWordItem encoded by
 * StudyWordItemSerializer. deserialize gathers the element values and a presence mask, then builds
 * the result through a StudyTab factory that takes seen0. serialize hands element writing to
 * StudyTab.write between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.study.serializers

import com.melsanix.data.study.StudyTab
import com.melsanix.data.study.StudyWordItem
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
object StudyTabSerializer:
    GeneratedSerializer<StudyTab> {
    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor("com.melsanix.data.study.StudyTab", this, 3) {
        init {
            addElement("tab_name", true)
            addElement("tab_data_cnt", true)
            addElement("tab_data_list", true)
        }
    }

    /**
     * Unlike the other two entries, the list serializer is not wrapped in nullable, so the decoder
     * is always asked for an actual list for tab_data_list.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        Int.serializer().nullable,
        ListSerializer(StudyWordItemSerializer)
    )

    override fun deserialize(decoder: Decoder): StudyTab {
        var bitMask0 = 0
        var local0 = null as String?
        var local1 = null as Int?
        var local2 = null as List<StudyWordItem>?
        val local3 = decoder.beginStructure(descriptor)
        while (true) {
            when (val local4 = local3.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break
                }
                0 -> {
                    local0 = local3.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        local0
                    )
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    local1 = local3.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        Int.serializer(),
                        local1
                    )
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    // decodeSerializableElement, unlike the nullable variant, never returns null
                    // here. If the key is absent, local2 stays null and bit 4 stays clear.
                    local2 = local3.decodeSerializableElement(
                        descriptor,
                        2,
                        ListSerializer(StudyWordItemSerializer),
                        local2
                    )
                    // Bits follow index order as powers of two (1, 2 and 4), so a tab with every
                    // key present gives mask 7.
                    bitMask0 = bitMask0 or 4
                }

                else -> throw SerializationException("An unknown field for index $local4")
            }
        }
        // This is reached only after DECODE_DONE, because an unknown index throws inside the loop
        // before the structure is closed.
        local3.endStructure(descriptor)
        return StudyTab(
            seen0 = bitMask0,
            tabName = local0,
            tabDataCnt = local1,
            tabDataList = local2
        )
    }

    override fun serialize(encoder: Encoder, value: StudyTab) {
        val desc = descriptor
        val local0 = encoder.beginStructure(desc)
        StudyTab.write(value, local0, desc)
        local0.endStructure(desc)
    }
}
