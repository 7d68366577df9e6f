/*
 * Composable wrapper that renders a study word either as WordTitleRow (contentKind 0) or as
 * WordItemCard (any other value). Either one gets the same item, sentence strings, expanded flag
 * and action callback.
 */
package com.melsanix.voca.lockscreen.drawer

import com.melsanix.data.study.StudyWordItem
import com.melsanix.data.study.WordSentence

class DrawerWordItemLambda(
    private val item: StudyWordItem,
    private val sentences: ArrayList<String>,
    private val isExpanded: Boolean,
    private val onAction: (Any?, Any?) -> Unit,
    private val contentKind: Int,
) {
    @androidx.compose.runtime.Composable
    fun render() {
        when (contentKind) {
            0 -> {
                WordTitleRow(item, sentences, isExpanded, onAction)
            }

            else -> {
                WordItemCard(item, sentences, isExpanded, onAction)
            }
        }
    }
}
