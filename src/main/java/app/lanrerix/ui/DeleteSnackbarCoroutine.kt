/*
 * Dismisses any snackbar currently shown, then shows the bookmark-removal message, so it does not
 * queue behind the older one.
 */
package app.lanrerix.ui

import androidx.compose.material.ScaffoldState

suspend fun deleteSnackbarCoroutine(scaffoldState: ScaffoldState) {


    scaffoldState.snackbarHostState.currentSnackbarData

        ?.dismiss()


    scaffoldState.snackbarHostState.showSnackbar(

        message = "북마크에서 삭제했어요.",

        actionLabel = "2"

    )


}
