package app.links

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.c
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController

import app.navigation.BackAction
import app.ui.TitleBar
import app.web.ChromeClient
import app.web.WebClient

import com.facebook.login.o_2
import com.melsanix.voca.inapp.benefit.BenefitAction

import kotlin.jvm.internal.q_2

@Composable
internal fun InviteScreen(url: String? = null, label: String? = null, navController: NavController,) {
    val navigator = q_2.z0()
    val context = LocalContext.current
    // url.toString() turns a null url into the text "null", so the state always gets a string.
    val state = q_2.A0(url.toString())
    val client = WebClient()
    val chromeClient = ChromeClient()

    Column(
        modifier = Modifier.f().c(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title bar is only shown when a title is given
        if (label != null) {
            TitleBar(label, 52, BenefitAction(navController, 12))
        }
        // The same navigator object is handed to the BackHandler below.
        q_2.d(state, null, false, navigator, o_2(8, context, navController), client, chromeClient)
    }
    // Passing true means back presses are always intercepted here, even when label is null.
    BackHandler(true, BackAction(10, label, navigator, navController))
}
