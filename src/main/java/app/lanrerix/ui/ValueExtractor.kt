/*
 * Returns an AllWord's wordIdx, typed as Any? to fit Function1<AllWord, Any?>.
 */
package app.lanrerix.ui

import app.study.serializers.AllWord

object ValueExtractor : Function1<AllWord, Any?> {

    override fun invoke(allWord: AllWord): Any? = allWord.wordIdx

}
