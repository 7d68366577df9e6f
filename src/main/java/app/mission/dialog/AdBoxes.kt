package app.mission.dialog

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bitflags.FlagSet2
import com.melsanix.voca.R

/** Hosts an ad offer: hands the ad's current load state and the ad itself to [content]. */
@Composable
fun AdOfferContent(state: FlagSet2, ad: AdInterface, content: @Composable (FlagSet2, AdInterface) -> Unit) {
    content(state, ad)
}

/** The tap on an offered ad: plays the mission's ad, whose reward is [points]. */
class DropBoxAdPasswordRecieved(val points: Int, val network: AdNetwork) : () -> Unit {
    override fun invoke() {
        (network as AdInterface).load()
    }
}

/** The plain box every ad offer state is shown in. */
@Composable
private fun AdBox(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(
        modifier = modifier.fillMaxWidth().height(56.dp).background(Color.White.copy(alpha = 0.1f), RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center,
    ) { content() }
}

/** A loaded ad: tapping the box plays it through [onClick]; the text below skips it, reporting 0. */
@Composable
fun initializedAdBox(onClick: () -> Unit, onSelected: (Int) -> Unit, context: Context) {
    Column(Modifier.padding(horizontal = 20.dp)) {
        AdBox(Modifier.clickable { onClick() }) {
            Text(stringResource(R.string.mission_complete_dialog_money_bonus_cash_text3), color = Color.White)
        }
        Text(
            text = stringResource(R.string.reward_dialog_skip_message),
            color = Color.White,
            modifier = Modifier.padding(top = 10.dp).clickable { onSelected(0) },
        )
    }
}

/** An ad being shown: a spinner with [text] beside it. */
@Composable
fun initializedLoadingAdBox(text: String) {
    AdBox {
        Row(verticalAlignment = Alignment.CenterVertically) {
            CircularProgressIndicator(Modifier.size(20.dp), color = Color.White)
            Text(text, color = Color.White)
        }
    }
}

/** An ad still loading: [text] in [contentColor]. */
@Composable
fun loadingAdBox(text: String, contentColor: Color) {
    AdBox { Text(text, color = contentColor) }
}

/** An ad that failed: [text] tells what went wrong. */
@Composable
fun errorAdBox(text: String) {
    AdBox { Text(text, color = Color.White) }
}
