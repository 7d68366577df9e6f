package app.signin

import androidx.navigation.NavController
import app.prefs.UserRepository

suspend fun CollectEventsEffect(
    authViewModel: UserRepository,
    navController: NavController?,
    text: String
) {
    // Suspends for the flow's lifetime; each emission goes to the collector with text.
    authViewModel.accessTokenFlow.collect(SignupNavFlowCollector(navController, text, authViewModel))
}
