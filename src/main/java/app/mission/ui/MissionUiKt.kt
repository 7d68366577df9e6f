/*
 * Draws mission cards for a habit-mission screen with Jetpack Compose. MissionCard reads one
 * status string from a Mission, or uses "progress" when there is none, and passes it to
 * MissionStateButton for the bottom bar and to MissionUsers for the finisher row. The same status
 * also sets the card's border and white overlay, and it is the value sent to onClick.
 * HabitMissionTitle keeps the tooltip's open state. CoinImage stacks a coin over its shadow, and
 * AnimatedCoinImage pulses that pair for the "completed" button.
 */
package app.mission.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melsanix.voca.R
import com.melsanix.voca.ui.TooltipIconBox
import app.mission.PulsingBox
import util.CashFormatter
import app.image.RemoteImage
import app.missions.model.Mission
import app.theme.AppFonts
import app.theme.ColorPalette

@Composable
fun MissionStateButton(modifier: Modifier, missionState: String) {
  // Only "completed" gets the darker bar, because that state draws white text; the other states
  // draw black text on a light tint.
  val background = if (missionState == "completed") {
    Color.Black.copy(0.5f)
  } else {
    Color.Black.copy(0.1f)
  }
  Box(modifier
    .clip(RoundedCornerShape(10.dp))
    .fillMaxWidth()
    .height(30.dp)
    .background(background),
    contentAlignment = Alignment.Center
  ) {
    // A status other than these three leaves the bar empty, so only the tinted background shows.
    when (missionState) {
      "rewarded" -> {
        Row(verticalAlignment = Alignment.CenterVertically) {
          Icon(painterResource(R.drawable.item_check_line), null, Modifier
            .padding(end = 4.dp)
            .size(18.dp))
          Text(stringResource(R.string.habit_mission_complete), color = Color.Black, style = AppFonts.typography.caption1Bold)
        }
      }
      "progress" -> {
        Row(verticalAlignment = Alignment.CenterVertically) {
          Image(painterResource(R.drawable.coin_gray), null, Modifier
            .padding(end = 4.dp)
            .size(18.dp)
            .alpha(0.4f))
          Text(stringResource(R.string.habit_mission_progress), color = Color.Black, style = AppFonts.typography.caption1Bold)
        }
      }
      "completed" -> {
        Row(verticalAlignment = Alignment.CenterVertically) {
          AnimatedCoinImage(Modifier
            .size(30.dp)
            .clip(CircleShape))
          Text(stringResource(R.string.get_reward), color = Color.White, style = AppFonts.typography.caption1Bold)
        }
      }
    }
  }
}

@Composable
fun MissionCard(
  modifier: Modifier = Modifier,
  title: String? = "오늘 단어",
  mission: Mission? = null,
  onClick: (String) -> Unit = {}
) {
  // A null mission or null status falls back to "progress", so the card looks in progress and
  // onClick receives "progress".
  val status = mission?.status ?: "progress"
  // Comma-separated: title template, then description template
  val texts = mission?.title?.split(",")
  // Hex color without alpha, made opaque
  var colorValue = "ff".plus(mission?.hex ?: "000000").toLong(16)
  val color = Color(colorValue)
  Box(
    modifier = modifier
      .height(160.dp)
      .clip(RoundedCornerShape(16.dp))
      .background(color)
      .composed { clickable { onClick.invoke(status) } }
  ) {
    // Only a completed card gets a visible border; the other states use a zero width and a
    // transparent color.
    Box(
      modifier = Modifier
        .fillMaxSize()
        .border(
          if (status == "completed") 2.dp else 0.dp,
          if (status == "completed") Color.Black.copy(alpha = 0.2f) else Color.Transparent, RoundedCornerShape(16.dp)
        )
    ) {
      // When the mission or its image is null, the local book drawable is used instead.
      RemoteImage(mission?.image ?: R.drawable.book, null, Modifier
        .align(Alignment.BottomEnd)
        .padding(end = 16.dp, bottom = 32.dp)
        .size(64.dp))
      Column(modifier = Modifier.padding(16.dp)) {
        // A missing users count becomes 0, and MissionUsers then hides the count text.
        MissionUsers(Modifier.fillMaxWidth(), mission?.users ?: 0, status, mission?.rankers)
        // The first comma part is the title template, and its placeholder phrase is replaced by
        // the title argument, or removed when that is null; with no mission title a fixed fallback
        // string is shown.
        Text(texts?.getOrNull(0)?.replace("오늘 단어", title ?: "") ?: "똑똑퀴즈", Modifier.padding(top = 8.dp, bottom = 2.dp), style = AppFonts.typography.body2Medium.copy(fontSize = 14.sp))
        // "$" in the description is replaced by the mission's amount
        Text((texts?.getOrNull(1) ?: "").replace("$", mission?.value.toString()), style = AppFonts.typography.body2Bold.copy(fontSize = 14.sp))
      }
      // This veil is drawn before MissionStateButton, so it dims the card content but not the
      // state bar on top.
      if (status == "rewarded") {
        Box(Modifier
          .matchParentSize()
          .clip(RoundedCornerShape(16.dp))
          .background(Color.White.copy(alpha = 0.8f)))
      }
      MissionStateButton(Modifier
        .align(Alignment.BottomCenter)
        .padding(16.dp), status)
    }
  }
}

@Composable
fun MissionUsers(
  modifier: Modifier = Modifier,
  missionUser: Int = 12345,
  status: String? = null,
  users: List<String?>? = null
) {
  Row(modifier, verticalAlignment = Alignment.CenterVertically) {
    Box(contentAlignment = Alignment.CenterStart) {
      // A null or empty rankers list shows the empty-state message instead of avatars.
      if ((users?.size ?: 0) == 0) {
        Text(stringResource(R.string.mission_complete_user_empty), style = AppFonts.typography.caption1Medium.copy(color = ColorPalette.Tone03))
      } else {
        if (!users.isNullOrEmpty()) {
          // Profile images overlap, each shifted 8dp to the right
          for (index in users.indices) {
            // Each 12dp circle is pushed 8dp further than the one before it, so neighbours overlap
            // by 4dp; the third avatar, at index 2, starts at 16dp.
            Box(Modifier
              .padding(start = (index * 8).dp)
              .clip(CircleShape)
              .background(Color.White)
              .size(12.dp)
            ) {
              // A null entry in the list falls back to the default profile drawable.
              RemoteImage(users[index] ?: R.drawable.default_profile, null)
            }
          }
        }
      }
    }
    // The count appears only when it is positive and at least one avatar is drawn; a count of 0
    // stays hidden even when avatars are shown.
    if (missionUser > 0 && (users?.size ?: 0) > 0) {
      Text(stringResource(R.string.mission_complete_user_cnt, CashFormatter.decimalFormat.format(missionUser)), Modifier.padding(start = 2.dp), style = AppFonts.typography.caption1Medium.copy(color = ColorPalette.Tone03))
    }
  }
}

@Composable
fun HabitMissionTitle(modifier: Modifier = Modifier) {
  // remember keeps the tooltip flag across recompositions; an icon click sets it to true and a
  // dismiss sets it back to false.
  val showTooltip = remember { mutableStateOf(false) }
  Row(modifier, verticalAlignment = Alignment.CenterVertically) {
    Text(stringResource(R.string.habit_mission), style = AppFonts.typography.navigationTitleBold.copy(color = Color.Black))
    val density = LocalDensity.current
    TooltipIconBox(
      modifier = Modifier.padding(start = 6.dp),
      showingTip = if (showTooltip.value) true else false,
      offset = with(density) { Offset(16.dp.toPx(), 0.dp.toPx()) },
      onTooltipClick = {
        showTooltip.value = true
      },
      onDismiss = {
        showTooltip.value = false
      },
      bubbleContent = { HabitMissionTooltipText() }
    )
  }
}

@Composable
fun CoinImage(modifier: Modifier = Modifier, width: Float = 26f, height: Float = 16f) {
  Box(contentAlignment = Alignment.Center, modifier = modifier) {
    Image(painterResource(R.drawable.coin_shadow), null, modifier = Modifier.size(width.dp))
    Image(painterResource(R.drawable.coin), null, modifier = Modifier.size(height.dp))
  }
}

@Composable
fun AnimatedCoinImage(modifier: Modifier = Modifier, width: Float = 26f, height: Float = 16f) {
  Box(contentAlignment = Alignment.Center, modifier = modifier) {
    // The same width and height pass through to CoinImage, so the animated coin keeps the static
    // coin's proportions.
    PulsingBox(Modifier, true) {
      CoinImage(width = width, height = height)
    }
  }
}
