/*
 * When invoked, calls requestBonusReview on the owner's quizService with the stored token.
 */
package app.quarivik

class RemoteCashLookup(
    private val owner: QuariVikRepository,
    private val token: String
) {
    suspend operator fun invoke(): Any =
        owner.quizService.requestBonusReview(token)
}
