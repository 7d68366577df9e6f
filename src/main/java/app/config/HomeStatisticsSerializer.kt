/*
 * Converts HomeStatistics to and from any kotlinx.serialization format as four optional elements:
 * two Doubles, an Int and a String. The descriptor fixes the names and their indices 0 to 3,
 * childSerializers lists the serializer for each index, and both deserialize and serialize address
 * elements by those same indices. HomeInfoSerializer uses this object for its statistics element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import com.melsanix.data.config.HomeStatistics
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
@Suppress("DuplicatedCode")
object HomeStatisticsSerializer: GeneratedSerializer<HomeStatistics> {
    /**
     * Listing order sets the indices, from today_study_top_percent at 0 to last_update_dt at 3;
     * the count 4 must match the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.melsanix.data.config.HomeStatistics",
        this,
        4
    ).apply {
        // Because all four elements are optional, an empty object decodes to a HomeStatistics with
        // every field null.
        addElement("today_study_top_percent", isOptional = true)
		addElement("now_accuracy", isOptional = true)
		addElement("consecutive_study_days", isOptional = true)
		addElement("last_update_dt", isOptional = true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // All four slots are filled before the cast drops the nullable element type that
        // arrayOfNulls produces.
        return arrayOfNulls<KSerializer<*>?>(4).apply {
            set(0, Double.serializer().nullable)
			set(1, Double.serializer().nullable)
			set(2, Int.serializer().nullable)
			set(3, String.serializer().nullable)
        } as Array<KSerializer<*>>
    }

    /**
     * Reads elements in any order until DECODE_DONE; an index the descriptor doesn't know reaches
     * the else branch and throws UnknownFieldException.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod", "UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder) : HomeStatistics {
        val dec = decoder.beginStructure(descriptor)
        dec.decodeSequentially()
        var index: Int
        var bitMask0 = 0
        // An absent element and an explicit null both leave the local null, and the constructor
        // receives that null either way.
        var todayStudyTopPercent: Double? = null
		var nowAccuracy: Double? = null
		var consecutiveStudyDays: Int? = null
		var lastUpdateDt: String? = null
        loop@ while (false || true) {
            index = dec.decodeElementIndex(descriptor = descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> {
                    todayStudyTopPercent = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = Double.serializer(),
                        previousValue = todayStudyTopPercent
                    )
                    bitMask0 = bitMask0 or 0x1
                }

				1 -> {
                    nowAccuracy = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = Double.serializer(),
                        previousValue = nowAccuracy
                    )
                    bitMask0 = bitMask0 or 0x2
                }

				2 -> {
                    consecutiveStudyDays = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = Int.serializer(),
                        previousValue = consecutiveStudyDays
                    )
                    bitMask0 = bitMask0 or 0x4
                }

				3 -> {
                    lastUpdateDt = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = String.serializer(),
                        previousValue = lastUpdateDt
                    )
                    bitMask0 = bitMask0 or 0x8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        return HomeStatistics (
            today_study_top_percent = todayStudyTopPercent,
			now_accuracy = nowAccuracy,
			consecutive_study_days = consecutiveStudyDays,
			last_update_dt = lastUpdateDt,
        )
    }

    /**
     * Each element is written by its descriptor index, between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: HomeStatistics) {
        val enc = encoder.beginStructure(descriptor)
        // A null field is skipped unless shouldEncodeElementDefault is true for its index, as it
        // is for a Json instance with encodeDefaults on; a non-null field is always written.
        // Example: nowAccuracy = 0.8 with the rest null and defaults off writes only now_accuracy.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.todayStudyTopPercent != null) enc.encodeNullableSerializableElement(descriptor, 0, Double.serializer(), value.todayStudyTopPercent)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.nowAccuracy != null) enc.encodeNullableSerializableElement(descriptor, 1, Double.serializer(), value.nowAccuracy)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.consecutiveStudyDays != null) enc.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.consecutiveStudyDays)
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.lastUpdateDt != null) enc.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.lastUpdateDt)
        // Closes the structure begun at the top of this method; every element write must fall
        // between the two calls.
        enc.endStructure(descriptor)
    }
}
