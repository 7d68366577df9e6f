// Mirrors plugin-generated code, which uses the library's internal serializer classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.study.serializers

import com.melsanix.data.study.StudyWordItem
import com.melsanix.data.study.WordSentence
import com.melsanix.data.study.WordUnderline
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Element indices 0 to 22 tie together four places: the order of addElement calls, the order of
 * entries in childSerializers, the index arguments in deserialize, and the bit 1 shl index in the
 * seen mask. Adding or reordering a field means changing all four together, and also the element
 * count of 23.
 */
@OptIn(InternalSerializationApi::class)
object StudyWordItemSerializer : GeneratedSerializer<StudyWordItem> {
    /**
     * The serial name is the fully qualified StudyWordItem name. Passing this serializer as the
     * second argument lets the descriptor take its element descriptors from childSerializers. The
     * 23 must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.melsanix.data.study.StudyWordItem",
        this,
        23,
    ).apply {
        // Each position in this list is an element index, starting with word_idx at 0. The true
        // flag makes the element optional, so a missing key is not an error and the constructor
        // keeps its default for that field.
        addElement("word_idx", true)
        addElement("word", true)
        addElement("pos", true)
        addElement("pos_code", true)
        addElement("meaning", true)
        addElement("meaning_ori", true)
        addElement("meaning_sub", true)
        addElement("variation", true)
        addElement("word_a", true)
        addElement("word_b", true)
        addElement("word_c", true)
        addElement("word_d", true)
        addElement("word_e", true)
        addElement("pronunciation_text", true)
        addElement("pronunciation_audio", true)
        addElement("word_review_cnt", true)
        // Index 16 is the only list in this first group, and it is declared non-null in
        // childSerializers, unlike the nullable string elements around it.
        addElement("word_sentence", true)
        addElement("view_type", true)
        addElement("word_sources", true)
        addElement("tts", true)
        addElement("tts_kr", true)
        // Index 21 is a plain Boolean, read with decodeBooleanElement rather than a nullable
        // decode.
        addElement("is_bookmark", true)
        // Index 22 is the last one, so the highest bit that deserialize sets is 1 shl 22 =
        // 0x400000.
        addElement("word_underline", true)
    }

    /**
     * StudyWordItem has no type parameters, so no serializers are supplied for them.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Returns one serializer per descriptor index, in the same order. Scalar elements are
     * nullable. The sentence list, the underline list and the bookmark Boolean are not nullable,
     * which matches the non-nullable decode calls used for indices 16, 21 and 22.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        IntSerializer.nullable,
        ArrayListSerializer(
            WordSentenceSerializer,
        ),
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        BooleanSerializer,
        ArrayListSerializer(
            WordUnderlineSerializer,
        ),
    )

    /**
     * Opens the structure and leaves the element writing to StudyWordItem.writeSelf, so this
     * method only brackets those writes with beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: StudyWordItem) {
        val composite = encoder.beginStructure(descriptor)
        StudyWordItem.writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    /**
     * Keys may arrive in any order. Each index decodes into its own local variable and records a
     * bit. After the loop, all locals and the mask go to the StudyWordItem constructor, which
     * decides what to do with fields that never appeared.
     */
    override fun deserialize(decoder: Decoder): StudyWordItem {
        val composite = decoder.beginStructure(descriptor)
        // The result is not used. The index-driven loop below works for every format, because
        // decodeElementIndex reports each element as it is met.
        composite.decodeSequentially()
        var reading = true
        // Bit n is set once element n has been read. For example, input holding only word and
        // meaning gives 0x2 or 0x10 = 0x12.
        var seen = 0
        // Each local is passed back to its decode call as the previous value. Keys that never
        // appear leave the local at null.
        var wordIdx: Int? = null
        var word: String? = null
        var pos: String? = null
        var posCode: String? = null
        var meaning: String? = null
        var meaningOri: String? = null
        var meaningSub: String? = null
        var variation: String? = null
        var wordA: String? = null
        var wordB: String? = null
        var wordC: String? = null
        var wordD: String? = null
        var wordE: String? = null
        var pronunciationText: String? = null
        var pronunciationAudio: String? = null
        var wordReviewCnt: Int? = null
        var wordSentence: List<WordSentence>? = null
        var viewType: String? = null
        var wordSources: String? = null
        var tts: String? = null
        var ttsKr: String? = null
        // Starts as false because index 21 is a non-null Boolean; unlike the other locals, it has
        // no null state.
        var isBookmark = false
        var wordUnderline: List<WordUnderline>? = null
        while (reading) {
            // Dispatches on the element index until the decoder signals the end. Any index outside
            // 0 to 22 throws UnknownFieldException rather than being skipped.
            when (val i = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // The nullable element call handles the null token itself, so the plain
                    // IntSerializer is enough here. A JSON null gives null, and a number gives its
                    // Int value.
                    wordIdx = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        IntSerializer,
                        wordIdx,
                    )
                    // Bit 0 marks index 0. Every branch follows the same rule of 1 shl index.
                    seen = seen or 0x1
                }

                1 -> {
                    word = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        word,
                    )
                    seen = seen or 0x2
                }

                2 -> {
                    pos = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        StringSerializer,
                        pos,
                    )
                    // Index 2 maps to 1 shl 2 = 0x4, following the same rule as the other
                    // branches.
                    seen = seen or 0x4
                }

                3 -> {
                    posCode = composite.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        StringSerializer,
                        posCode,
                    )
                    seen = seen or 0x8
                }

                4 -> {
                    meaning = composite.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        StringSerializer,
                        meaning,
                    )
                    seen = seen or 0x10
                }

                5 -> {
                    meaningOri = composite.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        StringSerializer,
                        meaningOri,
                    )
                    seen = seen or 0x20
                }

                6 -> {
                    meaningSub = composite.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        StringSerializer,
                        meaningSub,
                    )
                    seen = seen or 0x40
                }

                7 -> {
                    variation = composite.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        StringSerializer,
                        variation,
                    )
                    seen = seen or 0x80
                }

                8 -> {
                    wordA = composite.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        StringSerializer,
                        wordA,
                    )
                    seen = seen or 0x100
                }

                9 -> {
                    wordB = composite.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        StringSerializer,
                        wordB,
                    )
                    seen = seen or 0x200
                }

                10 -> {
                    wordC = composite.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        StringSerializer,
                        wordC,
                    )
                    seen = seen or 0x400
                }

                11 -> {
                    wordD = composite.decodeNullableSerializableElement(
                        descriptor,
                        11,
                        StringSerializer,
                        wordD,
                    )
                    seen = seen or 0x800
                }

                12 -> {
                    wordE = composite.decodeNullableSerializableElement(
                        descriptor,
                        12,
                        StringSerializer,
                        wordE,
                    )
                    seen = seen or 0x1000
                }

                13 -> {
                    pronunciationText = composite.decodeNullableSerializableElement(
                        descriptor,
                        13,
                        StringSerializer,
                        pronunciationText,
                    )
                    seen = seen or 0x2000
                }

                14 -> {
                    pronunciationAudio = composite.decodeNullableSerializableElement(
                        descriptor,
                        14,
                        StringSerializer,
                        pronunciationAudio,
                    )
                    seen = seen or 0x4000
                }

                15 -> {
                    wordReviewCnt = composite.decodeNullableSerializableElement(
                        descriptor,
                        15,
                        IntSerializer,
                        wordReviewCnt,
                    )
                    seen = seen or 0x8000
                }

                16 -> {
                    // Read as a non-null ArrayList of WordSentence, matching entry 16 of
                    // childSerializers, so this branch does not allow for a null list.
                    wordSentence = composite.decodeSerializableElement(
                        descriptor,
                        16,
                        ArrayListSerializer(
                            WordSentenceSerializer,
                        ),
                        wordSentence,
                    )
                    // 1 shl 16 = 0x10000.
                    seen = seen or 0x10000
                }

                17 -> {
                    viewType = composite.decodeNullableSerializableElement(
                        descriptor,
                        17,
                        StringSerializer,
                        viewType,
                    )
                    seen = seen or 0x20000
                }

                18 -> {
                    wordSources = composite.decodeNullableSerializableElement(
                        descriptor,
                        18,
                        StringSerializer,
                        wordSources,
                    )
                    seen = seen or 0x40000
                }

                19 -> {
                    tts = composite.decodeNullableSerializableElement(
                        descriptor,
                        19,
                        StringSerializer,
                        tts,
                    )
                    seen = seen or 0x80000
                }

                20 -> {
                    ttsKr = composite.decodeNullableSerializableElement(
                        descriptor,
                        20,
                        StringSerializer,
                        ttsKr,
                    )
                    seen = seen or 0x100000
                }

                21 -> {
                    // Read directly as a primitive, with no previous value and no null handling.
                    isBookmark = composite.decodeBooleanElement(
                        descriptor,
                        21,
                    )
                    seen = seen or 0x200000
                }

                22 -> {
                    wordUnderline = composite.decodeSerializableElement(
                        descriptor,
                        22,
                        ArrayListSerializer(
                            WordUnderlineSerializer,
                        ),
                        wordUnderline,
                    )
                    // 1 shl 22 = 0x400000. If all 23 elements are present, seen ends as 0x7FFFFF.
                    seen = seen or 0x400000
                }

                else -> throw UnknownFieldException(i)
            }
        }
        // Called only after the done marker, so the decoder sees the whole structure consumed.
        composite.endStructure(descriptor)
        // No missing-field check is made, because every element is marked optional. The locals
        // typed List are cast to ArrayList to fit the constructor. ArrayListSerializer produces an
        // ArrayList, and a null local stays null under the nullable cast. The last argument is
        // passed as null.
        return StudyWordItem(
            seen,
            wordIdx,
            word,
            pos,
            posCode,
            meaning,
            meaningOri,
            meaningSub,
            variation,
            wordA,
            wordB,
            wordC,
            wordD,
            wordE,
            pronunciationText,
            pronunciationAudio,
            wordReviewCnt,
            wordSentence as ArrayList<WordSentence>?,
            viewType,
            wordSources,
            tts,
            ttsKr,
            isBookmark,
            wordUnderline as ArrayList<WordUnderline>?,
            null,
        )
    }
}
