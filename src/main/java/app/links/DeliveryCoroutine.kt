package app.links

import app.launch.ContextLauncher
import app.refresh.AppRefresher

internal suspend fun InviteLinkHandler.run(selection: Int) {
    // Saved first, so the selection persists even when refreshing or relaunching fails.
    userSettings.saveSelection(selection)
    // Failures while refreshing and relaunching are ignored
    runCatching {
        AppRefresher.refresh(context)
        ContextLauncher.launch(context, launchTarget)
    }
}
