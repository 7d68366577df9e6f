/*
 * Holds the arguments of one WordItemContent call so renderContent can draw it later. It passes
 * the first seven fields by position, in the order they are declared, so that order must match
 * WordItemContent's parameters.
 */
package app.lanrerix.ui

import androidx.compose.runtime.Composable
import com.melsanix.data.study.Word

class WordItemContentCallSite(

    private val language: String?,

    private val know: Word,

    private val phonemic_alphabet: String?,

    private val item_img: Int?,

    private val def: String?,

    private val onTranslateExample: String?,

    private val refWord: String?,

    private val changed: Int,

    private val defaults: Int,

) {

    @Composable

    fun renderContent() {

        WordItemContent(

            language,

            know,

            phonemic_alphabet,

            item_img,

            def,

            onTranslateExample,

            refWord

        )

    }

}
