/*
 * Converts BookmarkWords to and from a two-element structure holding a total count and a list of
 * BookmarkWord entries. The lazily built descriptor names both keys and marks them optional.
 * deserialize walks element indexes, records the ones it reads in a bit mask, and falls back to 0
 * or an empty list. serialize omits either element when it equals its default, and
 * childSerializers must list serializers in the descriptor's index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.study.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BookmarkWordsSerializer : GeneratedSerializer<BookmarkWords> {
	override val descriptor: SerialDescriptor by lazy {
		PluginGeneratedSerialDescriptor("com.melsanix.data.study.BookmarkWords", this, 2).apply {
			// The second argument marks the key optional, so input lacking it decodes without a
			// missing-field error.
			addElement("all_word_bookmarks_total", true)
			addElement("all_word_bookmarks_list", true)
		}
	}

	override fun deserialize(decoder: Decoder): BookmarkWords {
		var bitMask0 = 0
		var local0: Int? = null
		var local1: ArrayList<BookmarkWord>? = null
		val input = decoder.beginStructure(descriptor)
		input.decodeSequentially()
		var reading = true
		while (reading) {
			// decodeElementIndex returns -1 once the structure is exhausted and otherwise an index
			// into the descriptor; any index other than 0 or 1 stops decoding with
			// UnknownFieldException.
			when (val idx = input.decodeElementIndex(descriptor)) {
				-1 -> reading = false
				0 -> {
					local0 = input.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local0)
					// Example: input carrying only the list key leaves bit 0 clear, so the total
					// comes out as 0; if the key is present with a null value, bit 0 is set and
					// that null is passed on.
					bitMask0 = bitMask0 or 0b00000001
				}
				1 -> {
					local1 = input.decodeSerializableElement(
						descriptor, 1, ListSerializer(BookmarkWord.serializer()), local1
					) as ArrayList<BookmarkWord>
					bitMask0 = bitMask0 or 0b00000010
				}
				else -> throw UnknownFieldException(idx)
			}
		}
		input.endStructure(descriptor)
		// Arguments go in as total, list; an element that was not read takes its default.
		return BookmarkWords(
			if (bitMask0 and 0b00000001 != 0) local0 else 0,
			local1 ?: ArrayList()
		)
	}

	override fun serialize(encoder: Encoder, value: BookmarkWords) {
		val output = encoder.beginStructure(descriptor)
		// Defaults (0 and an empty list) are skipped unless the format asks for them
		if (output.shouldEncodeElementDefault(descriptor, 0) || value.all_word_bookmarks_total != 0) {
			output.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.all_word_bookmarks_total)
		}
		// The comparison is structural, so any empty list counts as the default; a total of 0 with
		// an empty list, under a format that skips defaults, writes no elements at all.
		if (output.shouldEncodeElementDefault(descriptor, 1) || value.all_word_bookmarks_list != ArrayList<BookmarkWord>()) {
			output.encodeSerializableElement(descriptor, 1, ListSerializer(BookmarkWord.serializer()), value.all_word_bookmarks_list)
		}
		output.endStructure(descriptor)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		// Index order matches the descriptor: a nullable Int for the total, then a non-null list
		// of BookmarkWord.
		return arrayOf(Int.serializer().nullable, ListSerializer(BookmarkWord.serializer()))
	}
}
