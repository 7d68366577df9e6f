/*
 * Converts WordDetail to and from a structure of 22 optional, nullable keys. A lazily built
 * descriptor fixes the key order, which deserialize and childSerializers both address by index.
 * Decoding fills one local per index, sets the matching bit of a seen-fields mask, then hands the
 * mask and all 22 values to WordDetail's constructor. Encoding delegates the element writes to
 * WordDetail.writeSelf between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.study.serializers

import com.melsanix.data.study.WordDetail
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WordDetailSerializer : GeneratedSerializer<WordDetail> {
    /**
     * Built on first access; the count 22 must equal the number of addElement calls, and passing
     * this lets the descriptor take its element types from childSerializers.
     */
    override val descriptor: SerialDescriptor by lazy {
        PluginGeneratedSerialDescriptor("com.melsanix.data.study.WordDetail", this, 22).apply {
			// Each key is marked optional, so a payload that omits any of them still decodes;
			// adding a key anywhere but the end shifts every later index, which the when branches,
			// the bit positions and childSerializers must follow.
			addElement("word_idx", true)
			addElement("word", true)
			addElement("content_type", true)
			addElement("pos", true)
			addElement("pos_code", true)
			addElement("meaning", true)
			addElement("meaning_ori", true)
			addElement("meaning_sub", true)
			addElement("word_category_name_list", true)
			addElement("word_category_code_list", true)
			addElement("word_sources", true)
			addElement("variation", true)
			addElement("verb_irregular_yn", true)
			addElement("word_a", true)
			addElement("word_b", true)
			addElement("word_c", true)
			addElement("word_d", true)
			addElement("word_e", true)
			addElement("pronunciation_text", true)
			addElement("pronunciation_audio", true)
			addElement("is_bookmark", true)
			addElement("tts", true)
        }
    }

    override fun deserialize(decoder: Decoder): WordDetail {
        var bitMask0 = 0
        // One nullable local per element index, typed like the element: Int at 0, 2 and 12,
        // Boolean at 20, String everywhere else.
        var local0: Int? = null
		var local1: String? = null
		var local2: Int? = null
		var local3: String? = null
		var local4: String? = null
		var local5: String? = null
		var local6: String? = null
		var local7: String? = null
		var local8: String? = null
		var local9: String? = null
		var local10: String? = null
		var local11: String? = null
		var local12: Int? = null
		var local13: String? = null
		var local14: String? = null
		var local15: String? = null
		var local16: String? = null
		var local17: String? = null
		var local18: String? = null
		var local19: String? = null
		var local20: Boolean? = null
		var local21: String? = null
        // beginStructure and endStructure must bracket every element read below.
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var reading = true
        while (reading) {
            // -1 marks the end of the structure and an index outside 0 to 21 throws
            // UnknownFieldException; keys may arrive in any order because each branch writes only
            // its own local.
            when (val idx = input.decodeElementIndex(descriptor)) {
				-1 -> reading = false
	            0 -> {
		            local0 = input.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local0)
		            // Bit i of bitMask0 records that element i was seen; a repeated key is decoded
		            // again and the bit simply stays set.
		            bitMask0 = bitMask0 or (1 shl 0)
	            }
	            1 -> {
		            local1 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
		            bitMask0 = bitMask0 or (1 shl 1)
	            }
	            2 -> {
		            local2 = input.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), local2)
		            bitMask0 = bitMask0 or (1 shl 2)
	            }
	            3 -> {
		            local3 = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3)
		            bitMask0 = bitMask0 or (1 shl 3)
	            }
	            4 -> {
		            local4 = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4)
		            bitMask0 = bitMask0 or (1 shl 4)
	            }
	            5 -> {
		            local5 = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), local5)
		            bitMask0 = bitMask0 or (1 shl 5)
	            }
	            6 -> {
		            local6 = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), local6)
		            bitMask0 = bitMask0 or (1 shl 6)
	            }
	            7 -> {
		            local7 = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), local7)
		            bitMask0 = bitMask0 or (1 shl 7)
	            }
	            8 -> {
		            local8 = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), local8)
		            bitMask0 = bitMask0 or (1 shl 8)
	            }
	            9 -> {
		            local9 = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), local9)
		            bitMask0 = bitMask0 or (1 shl 9)
	            }
	            10 -> {
		            local10 = input.decodeNullableSerializableElement(descriptor, 10, String.serializer(), local10)
		            bitMask0 = bitMask0 or (1 shl 10)
	            }
	            11 -> {
		            local11 = input.decodeNullableSerializableElement(descriptor, 11, String.serializer(), local11)
		            bitMask0 = bitMask0 or (1 shl 11)
	            }
	            12 -> {
		            local12 = input.decodeNullableSerializableElement(descriptor, 12, Int.serializer(), local12)
		            bitMask0 = bitMask0 or (1 shl 12)
	            }
	            13 -> {
		            local13 = input.decodeNullableSerializableElement(descriptor, 13, String.serializer(), local13)
		            bitMask0 = bitMask0 or (1 shl 13)
	            }
	            14 -> {
		            local14 = input.decodeNullableSerializableElement(descriptor, 14, String.serializer(), local14)
		            bitMask0 = bitMask0 or (1 shl 14)
	            }
	            15 -> {
		            local15 = input.decodeNullableSerializableElement(descriptor, 15, String.serializer(), local15)
		            bitMask0 = bitMask0 or (1 shl 15)
	            }
	            16 -> {
		            local16 = input.decodeNullableSerializableElement(descriptor, 16, String.serializer(), local16)
		            bitMask0 = bitMask0 or (1 shl 16)
	            }
	            17 -> {
		            local17 = input.decodeNullableSerializableElement(descriptor, 17, String.serializer(), local17)
		            bitMask0 = bitMask0 or (1 shl 17)
	            }
	            18 -> {
		            local18 = input.decodeNullableSerializableElement(descriptor, 18, String.serializer(), local18)
		            bitMask0 = bitMask0 or (1 shl 18)
	            }
	            19 -> {
		            local19 = input.decodeNullableSerializableElement(descriptor, 19, String.serializer(), local19)
		            bitMask0 = bitMask0 or (1 shl 19)
	            }
	            20 -> {
		            // is_bookmark is the only Boolean element; its bit is 1 shl 20, which is
		            // 1048576.
		            local20 = input.decodeNullableSerializableElement(descriptor, 20, Boolean.serializer(), local20)
		            bitMask0 = bitMask0 or (1 shl 20)
	            }
	            21 -> {
		            local21 = input.decodeNullableSerializableElement(descriptor, 21, String.serializer(), local21)
		            // Bit 21 is the highest one used, so all 22 flags fit in a single Int.
		            bitMask0 = bitMask0 or (1 shl 21)
	            }
				else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(descriptor)
        // Seen-fields mask first; the trailing null is the serialization constructor marker
        return WordDetail(
				bitMask0,
				local0,
				local1,
				local2,
				local3,
				local4,
				local5,
				local6,
				local7,
				local8,
				local9,
				local10,
				local11,
				local12,
				local13,
				local14,
				local15,
				local16,
				local17,
				local18,
				local19,
				local20,
				local21,
				null,
        )
    }

    override fun serialize(encoder: Encoder, value: WordDetail) {
        val output = encoder.beginStructure(descriptor)
        // The element writes happen inside WordDetail.writeSelf, which is handed this same
        // descriptor; beginStructure has to precede it and endStructure follow it.
        WordDetail.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

	override fun childSerializers(): Array<KSerializer<*>> {
        // Entry i must be the serializer for element i; every entry is nullable, matching the
        // nullable locals read in deserialize.
        return arrayOf(
	        Int.serializer().nullable,
	        String.serializer().nullable,
	        Int.serializer().nullable,
	        String.serializer().nullable,
	        String.serializer().nullable,
	        String.serializer().nullable,
	        String.serializer().nullable,
	        String.serializer().nullable,
	        String.serializer().nullable,
	        String.serializer().nullable,
	        String.serializer().nullable,
	        String.serializer().nullable,
	        Int.serializer().nullable,
	        String.serializer().nullable,
	        String.serializer().nullable,
	        String.serializer().nullable,
	        String.serializer().nullable,
	        String.serializer().nullable,
	        String.serializer().nullable,
	        String.serializer().nullable,
	        Boolean.serializer().nullable,
	        String.serializer().nullable,
        )
    }
}
