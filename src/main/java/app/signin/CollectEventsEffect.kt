package app.signin

import androidx.navigation.NavController
import app.prefs.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CollectEventsEffect(
    authViewModel: UserRepository,
    navController: NavController?,
    text: String
) {
    // Suspends for the flow's lifetime; each emission goes to the collector with text. On the main
    // thread: the collector navigates from the store's flow, whatever thread it resumes on.
    withContext(Dispatchers.Main) { authViewModel.accessTokenFlow.collect(SignupNavFlowCollector(navController, text, authViewModel)) }
}
