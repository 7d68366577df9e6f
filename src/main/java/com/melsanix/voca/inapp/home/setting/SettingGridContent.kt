/*
 * Builds the lazy-grid content for the category list: one cell per WordCategoryItem, plus a
 * trailing cell that navigates to Signup. Tapping a category fills the shared intent with a send
 * action that carries a share link and code, marks that item in selectionState, and launches the
 * picker with the intent. The icon overlay reads selectionState on each draw, so the chosen item
 * darkens after the tap. With three items, indices 0 to 2 are categories and index 3 is the
 * trailing cell.
 */
package com.melsanix.voca.inapp.home.setting

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.melsanix.data.auth.WordCategoryItem
import com.melsanix.voca.R
import app.image.RemoteImage
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

fun SettingGridContent(
    itemSpacing: Float,
    intent: Intent,
    pickerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    selectionState: MutableState<WordCategoryItem?>,
    navController: NavController?,
    viewModel: SettingViewModel,
    wordCategoryItems: List<WordCategoryItem>,
    coroutineScope: CoroutineScope
):  LazyGridScope.() -> Unit = {
    items(wordCategoryItems.size + 1) { index ->
        if (index < wordCategoryItems.size) {
            val item = wordCategoryItems[index]
            Column(
                modifier = Modifier.clickable {
                    // Each tap makes a new random code, which is used both in the link and as the
                    // code shown in the text.
                    val localId = UUID.randomUUID().toString()
                    // The same Intent instance is changed on every tap; putExtra replaces the
                    // earlier EXTRA_TEXT stored under that key.
                    intent.apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        // The code and the category id form the last two path segments of the
                        // share link.
                        val url = "https://wordstudy.example/share/register/$localId/${item.getCategoryId()}"
                        val categoryName = item.getCategoryName()
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "9000개가 넘는 말뭉치 데이터가 있는 '$categoryName' 공부를 제일 쉽게 하는 앱 '단어노트'에서 단어장을 공유합니다.\n\n'단어노트' 앱을 설치 후 공유 단어장을 다운로드 받거나 공유 단어장 코드를 등록해주세요.$url\n\n공유 단어장 코드 : $localId"
                        )
                        // Marks this item as selected, so its icon overlay switches to 0.8 alpha.
                        selectionState.value = item

                    }
                    // Launches with the filled intent; results go to whatever callback the
                    // launcher was registered with.
                    pickerLauncher.launch(intent)
                }.border(
                    width = 1.dp,
                    color = Color.Black,
                    shape = CircleShape
                ).padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                RemoteImage(
                    model = item.getCategoryIcon(), contentDescription = null,
                    modifier = Modifier.size(80.dp).padding(8.dp).clip(CircleShape).drawWithContent {
                        drawContent()
                        // Uses the same rule as CategoryHighlightDrawer; with no selection the
                        // left side is null, so it matches only an item whose id is also null.
                        val alpha = if(selectionState.value?.getCategoryId() == item.getCategoryId()) 0.8f else 0.3f
                        drawRect(color = Color.Black.copy(alpha = alpha))

                    },
                    contentScale = ContentScale.Crop,
                )
                // A null category name shows as an empty label instead of failing.
                Text(item.getCategoryName().orEmpty(), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, modifier = Modifier.padding(bottom = 4.dp))
            }
        }
        else {
            // "공유 단어장 받기" 아이템
            Column(
                modifier = Modifier.clickable { navController?.navigate("Signup") }.border(
                    width = 1.dp,
                    color = Color.Unspecified,
                    shape = CircleShape
                ).padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An Unspecified tint keeps the drawable's own colors.
                Icon(
                    painterResource(R.drawable.ic_plus),
                    null,
                    modifier = Modifier.size(80.dp).border(1.dp, Color.Gray, CircleShape).padding(16.dp),
                    tint = Color.Unspecified
                )
                Text("공유 단어장 받기", fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 4.dp))
            }
        }
    }
}
