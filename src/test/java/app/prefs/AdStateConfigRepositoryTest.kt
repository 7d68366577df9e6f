/*
 * Writes an ad load state under one key through the writer and reads it back through the
 * repository's per-key flow. A key with no saved state gives back the default the caller passes,
 * and clearing a key brings the default back.
 */
package app.prefs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import bitflags.AdLoadStateIdle
import bitflags.AdLoadStateNone
import bitflags.AdStateLoading
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdStateConfigRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aSavedAdStateIsReadBackPerKeyAndAnUnsavedKeyGivesTheDefault() = runBlocking {
        val repository = AdStateConfigRepository(context.adStateConfigDataStore)
        AdStateConfigWriter(repository, "mission", AdStateLoading).write()

        // assertSame is used because these states are compared as the same object, not by value.
        assertSame(AdStateLoading, repository.getAdStateConfigFlow("mission", AdLoadStateNone).first())
        // Nothing was saved under "home", so the flow gives back the default the caller passed in.
        assertSame(AdLoadStateIdle, repository.getAdStateConfigFlow("home", AdLoadStateIdle).first())

        AdStateClearer(repository, "mission").clear()
        // After the clear, "mission" falls back to the default passed here.
        assertSame(AdLoadStateNone, repository.getAdStateConfigFlow("mission", AdLoadStateNone).first())
    }
}
