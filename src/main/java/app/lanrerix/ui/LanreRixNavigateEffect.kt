/*
 * Emits the note's word index on the model's noteDelete flow, then navigates to LanreRixDetail; a
 * null controller skips navigation.
 */
package app.lanrerix.ui

import androidx.navigation.NavController
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel
import app.study.serializers.WrongWord

suspend fun LanreRixNavigateEffect(
    lanreRixModel: LanreRixModel,
    noteItem: WrongWord,
    navController: NavController?,
) {
    lanreRixModel.noteDelete.emit(noteItem.wordIdx)
    navController?.navigate("LanreRixDetail")
}
