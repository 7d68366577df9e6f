/*
 * Chooses the layout for bookmarked missions. A selectedItem of 0 shows MissionGrid, and any other
 * value shows MissionListCard. Both get the same list, tab name and callback.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.compose.runtime.Composable
import app.missions.model.Mission

@Composable
fun ListContentComposable(
    selectedItem: Int,
    bookmarkedItems: List<Mission>,
    bookmarkedTabName: String?,
    setIsVisible: (Int, Int?) -> Unit,
) {
    when (selectedItem) {
        0 -> MissionGrid(
            bookmarkedItems, 
            bookmarkedTabName, 
            setIsVisible
        )
        else -> MissionListCard(
            bookmarkedItems, 
            bookmarkedTabName, 
            setIsVisible
        )
    }
}
