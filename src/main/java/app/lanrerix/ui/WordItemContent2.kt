package app.lanrerix.ui

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.melsanix.data.study.WordItem
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel
import com.melsanix.voca.lockscreen.LockscreenViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun WordItemContent2(
    wordItem: WordItem,
    scope: CoroutineScope,
    lockscreenViewModel: LockscreenViewModel,
    state: MutableState<Boolean>,
    text: String,
    lanreRixModel: LanreRixModel,
    context: Context,
    scaffoldState: ScaffoldState
) {
    // Forwards every argument unchanged. The state parameter is passed on as WordDetail's
    // toolTip, so callers must supply the bookmark toggle's state here.
    WordDetail(
        word = wordItem,
        scope = scope,
        model = lockscreenViewModel,
        toolTip = state,
        token = text,
        voca = lanreRixModel,
        context = context,
        scaffoldState = scaffoldState
    )
}
