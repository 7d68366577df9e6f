/*
 * Removes one value from the selected quiz list and publishes a new list.
 */
package com.melsanix.voca.lockscreen

suspend fun LockscreenViewModel.removeFromList(
    rawData: Int
) {
    val resultList = arrayListOf<Int>()

    if(selectedQuizState.value.isNullOrEmpty()) {
        return
    }

    selectedQuizState.value?.let { resultList.addAll(it) }

    // 해당 값 제거
    resultList.remove(rawData)
    // Only the first matching element is removed, and a new list is assigned so observers see a
    // change.
    selectedQuizState.value = resultList
}
