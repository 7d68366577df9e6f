/*
 * Emits the note's wordIdx into model.editingWordIdx, then navigates to the "LanreRixDetail"
 * route. The emit finishes before navigation starts. If navController is null, only the emit
 * happens.
 */
package app.lanrerix.ui

import androidx.navigation.NavController
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel
import app.study.serializers.BookmarkWord

/**
 * 学習ノート詳細へ移動する
 */
suspend fun openLanreRixDetail(
    model: LanreRixModel,
    note: BookmarkWord,
    navController: NavController?
) {
    model.editingWordIdx.emit(note.wordIdx)
    navController?.navigate("LanreRixDetail")
}
