/*
 * Converts SavingCash, eight nullable Int amounts keyed quiz, friend, welcome, mission, review,
 * event, reward and benefit, to and from kotlinx.serialization formats. The descriptor assigns
 * indices 0 to 7 in that order, and childSerializers supplies a nullable Int for each. Both
 * deserialize and serialize address elements by those same indices. Reading leaves any absent key
 * null and passes the eight values by position to the constructor. Writing skips null values
 * unless the format asks for defaults. The file-level suppression lets it import IntSerializer,
 * which is not visible outside the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.serializer

import kotlinx.serialization.internal.IntSerializer
import com.melsanix.data.SavingCash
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

@OptIn(InternalSerializationApi::class)
object SavingCashSerializer : GeneratedSerializer<SavingCash> {
    /**
     * All eight elements are optional, so partial input such as {"quiz":10} decodes with the other
     * seven amounts null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.melsanix.data.SavingCash", this, 8).apply {
        addElement("quiz", true)
        addElement("friend", true)
        addElement("welcome", true)
        addElement("mission", true)
        addElement("review", true)
        addElement("event", true)
        addElement("reward", true)
        addElement("benefit", true)
    }

    /**
     * The descriptor reads its element descriptors from this array by index, so it must stay at
     * eight entries in key order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable    )

    override fun deserialize(decoder: Decoder): SavingCash {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        // Each local starts null and stays null when its key is absent; no other default is
        // substituted.
        var quiz : Int? = null
        var friends : Int? = null
        var welcome : Int? = null
        var mission : Int? = null
        var review : Int? = null
        var event : Int? = null
        var reward : Int? = null
        var benefit : Int? = null
        // bit mask of the elements that were present in the input
        var seen = 0
        var done = true
        while(done) {
            val index = input.decodeElementIndex(descriptor)
            // Keys arrive in input order, not index order, which is why each branch assigns only
            // its own local.
            when(index) {
                0 -> {
                    quiz = input.decodeNullableSerializableElement(descriptor, index, Int.serializer(), quiz)
                    seen = seen or 1
                }
                1 -> {
                    // The local is named friends but holds key friend at index 1, which serialize
                    // reads from value.friend.
                    friends = input.decodeNullableSerializableElement(descriptor, index, Int.serializer(), friends)
                    seen = seen or 2
                }
                2 -> {
                    welcome = input.decodeNullableSerializableElement(descriptor, index, Int.serializer(), welcome)
                    seen = seen or 4
                }
                3 -> {
                    mission = input.decodeNullableSerializableElement(descriptor, index, Int.serializer(), mission)
                    seen = seen or 8
                }
                4 -> {
                    review = input.decodeNullableSerializableElement(descriptor, index, Int.serializer(), review)
                    seen = seen or 0x10
                }
                5 -> {
                    event = input.decodeNullableSerializableElement(descriptor, index, Int.serializer(), event)
                    seen = seen or 0x20
                }
                6 -> {
                    reward = input.decodeNullableSerializableElement(descriptor, index, Int.serializer(), reward)
                    seen = seen or 0x40
                }
                7 -> {
                    benefit = input.decodeNullableSerializableElement(descriptor, index, Int.serializer(), benefit)
                    // Index 7 sets bit 0x80, the highest one, so having all eight keys present
                    // leaves seen at 0xFF.
                    seen = seen or 0x80
                }
                -1 -> done = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // All eight arguments are Ints passed by position, so a constructor with reordered
        // parameters would compile and swap amounts without error.
        return SavingCash(quiz, friends, welcome, mission, review, event, reward, benefit)
    }

    override fun serialize(encoder: Encoder, value: SavingCash) {
        val output = encoder.beginStructure(descriptor)
        // Each element is written by its descriptor index, between the opening and closing
        // of the structure.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.quiz != null) output.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.quiz)
        // For a SavingCash with only friend = 5, under a format that does not encode defaults,
        // only the friend key is written.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.friend != null) output.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.friend)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.welcome != null) output.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.welcome)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.mission != null) output.encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.mission)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.review != null) output.encodeNullableSerializableElement(descriptor, 4, IntSerializer, value.review)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.event != null) output.encodeNullableSerializableElement(descriptor, 5, IntSerializer, value.event)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.reward != null) output.encodeNullableSerializableElement(descriptor, 6, IntSerializer, value.reward)
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.benefit != null) output.encodeNullableSerializableElement(descriptor, 7, IntSerializer, value.benefit)
        // Closing the structure after index 7 completes the object. The indices written here must
        // match those that deserialize expects.
        output.endStructure(descriptor)
    }
}
