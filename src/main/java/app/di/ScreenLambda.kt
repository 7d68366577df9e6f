/*
 * Maps an integer kind, fixed at construction, to one of six composables and calls that composable
 * when renderScreen runs inside composition.
 */
package app.di

import androidx.compose.runtime.Composable
import app.fortune.FortuneStarHeader
import app.share.EventBus
import app.study.stats.CheckedStudyDayLabel
import com.melsanix.voca.inapp.home.setting.StudyCourseHeader
import com.melsanix.voca.lockscreen.SampleDictionary
import com.melsanix.voca.lockscreen.ShowRecentVocaWords

/** Renders the screen composable selected by [kind]. */
class ScreenLambda(
  private val kind: Int
) {
  @Composable
  fun renderScreen() {
    // Kinds 0 to 4 select fixed screens; any other value, negatives included, falls through to
    // SampleDictionary.
    when (kind) {
      0 -> EventBus()
      1 -> FortuneStarHeader()
      2 -> StudyCourseHeader()
      3 -> CheckedStudyDayLabel()
      4 -> ShowRecentVocaWords()
      else -> SampleDictionary()
    }
  }
}
