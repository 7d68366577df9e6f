package com.melsanix.voca.lockscreen

import app.prefs.HomeMessageVisibilityStore

/**
 * Background coroutine that refreshes visibility source flags.
 */
internal class SourceRefreshCoroutine
    ( private val source: HomeMessageVisibilityStore
) {

    /**
     * 학습박스 보기
     */
    suspend fun refresh() {
        // Only the study box mean flag is set; no other flag changes.
        source.setStudyBoxMeanVisible()
    }
}
