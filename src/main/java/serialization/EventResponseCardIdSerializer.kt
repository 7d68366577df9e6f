/*
 * Serializes EventResponseCardId as a structure with one optional nullable Int element named id,
 * using the same internal serializer API the serialization plugin uses; the file-level suppression
 * lets it reach those internal classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serialization

import com.melsanix.data.event.toyou.EventResponseCardId
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object EventResponseCardIdSerializer : GeneratedSerializer<EventResponseCardId> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melsanix.data.event.toyou.EventResponseCardId", this, 1).apply {
            addElement("id", isOptional = true)
        }

    /**
     * Lists the nullable Int serializer for element 0, matching the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(IntSerializer.nullable)

    override fun deserialize(decoder: Decoder): EventResponseCardId {
        var id: Int? = null
        // bit 0 marks that "id" was present in the input
        var seenFields = 0

        decoder.beginStructure(descriptor).run {
            decodeSequentially()
            // Reads element indexes until the decoder reports -1; index 0 decodes id, allowing
            // JSON null, and any other index throws UnknownFieldException. If id is missing, it
            // stays null.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        id = decodeNullableSerializableElement(descriptor, 0, IntSerializer, id)
                        seenFields = seenFields or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }

        return EventResponseCardId(id)
    }

    override fun serialize(encoder: Encoder, value: EventResponseCardId) {
        encoder.beginStructure(descriptor).apply {
            // id is written when non-null or when the format asks for defaults; with a default
            // Json, an id of 5 gives {"id":5} and null gives {}.
            if (shouldEncodeElementDefault(descriptor, 0) || value.id != null) encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.id)
            endStructure(descriptor)
        }
    }
}
