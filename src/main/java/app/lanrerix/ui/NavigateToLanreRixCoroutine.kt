/*
 * Emits the word's wordIdx into the model's noteDelete flow, then navigates to the LanreRixDetail
 * route when a NavController is present.
 */
package app.lanrerix.ui

import androidx.navigation.NavController
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel
import app.study.serializers.AllWord

internal suspend fun NavigateToLanreRixCoroutine(
    lanreRixModel: LanreRixModel,
    word: AllWord,
    navController: NavController?,
) {
    val noteDelete = lanreRixModel.noteDelete
    val wordIdx = word.wordIdx
    val integer = wordIdx
    noteDelete.emit(integer)
    navController?.navigate("LanreRixDetail")
}
