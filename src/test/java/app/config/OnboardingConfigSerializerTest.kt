/*
 * Decodes OnboardingConfig from a snake_case JSON reply, with unknown keys ignored. The tests
 * check how each field maps and that a reply without roulette_prize is rejected.
 */
package app.config

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OnboardingConfigSerializerTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun decodesTheServersSnakeCaseReply() {
        val config = json.decodeFromString(
            OnboardingConfig.serializer(),
            """{"user_sign_route":"kakao","friend_invite_cash":500,
               "roulette_prize":{"cash":100,"list":["10","50","100"]},"no_friend_cd":1}"""
        )
        assertEquals("kakao", config.userSignRoute)
        // The reply has no key for userFriendCd, so that field stays null.
        assertNull(config.userFriendCd)
        assertEquals(500, config.friendInviteCash)
        assertEquals(RoulettePrize(100, listOf("10", "50", "100")), config.roulettePrize)
        assertEquals(1, config.noFriendCd)
    }

    @Test(expected = SerializationException::class)
    fun aReplyWithoutRoulettePrizeFails() {
        // Only user_sign_route is present. The missing roulette_prize makes decoding throw
        // SerializationException.
        json.decodeFromString(OnboardingConfig.serializer(), """{"user_sign_route":"kakao"}""")
    }
}
