/*
 * Renders one heading row in a lazy list for a word category: the category's icon and course name
 * joined by one space, drawn in black body text with 20 dp start padding, 34 dp above and 4 dp
 * below.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppFonts
import com.melsanix.data.auth.WordCategory

class CategoryTitleItem(
    private val category: WordCategory
) {
    @Composable
    fun LazyItemScope.RenderContent(){
        val title = "${category.getCourseIcon()} ${category.getCourseName()}"

        Text(
            text = title,
            style = AppFonts.typography.body1Regular,
            modifier = Modifier.padding(start = 20.dp,top = 34.dp,end = 0.dp, bottom = 4.dp),
            color = Color.Black,
        )
    }

}
