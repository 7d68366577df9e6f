/*
 * Checks that RewardConfigs' converters return the given default when the remote value is blank
 * text or a zero cash amount. remote() wraps a string as a FirebaseRemoteConfigValue whose numeric
 * reads give 0 when the text does not parse.
 */
package app.data2

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import org.junit.Assert.assertEquals
import org.junit.Test

class RemoteConfigValuesTest {

    private fun remote(text: String) = object : FirebaseRemoteConfigValue {
        override fun asLong() = text.toLongOrNull() ?: 0L
        override fun asDouble() = text.toDoubleOrNull() ?: 0.0
        override fun asString() = text
        override fun asByteArray() = text.toByteArray()
        override fun asBoolean() = text == "true"
        override fun getSource() = 2
    }

    @Test
    fun aBlankRemoteStringFallsBackToTheDefault() {
        val config = RewardConfigs.benefitCoupang
        assertEquals("https://link", config.execute(remote("https://link"), "fallback"))
        // A string of only spaces counts as blank, so the fallback is returned.
        assertEquals("fallback", config.execute(remote("  "), "fallback"))
    }

    @Test
    fun aZeroCashStandardFallsBackToTheDefault() {
        val config = RewardConfigs.lightRewardVideoCashStandard
        assertEquals(30L, config.execute(remote("30"), 10L))
        // A remote 0 gives the default of 10, while 30 is kept as it is.
        assertEquals(10L, config.execute(remote("0"), 10L))
    }
}
