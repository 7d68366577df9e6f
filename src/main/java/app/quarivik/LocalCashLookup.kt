/*
 * Fetches the benefit config through the owner's configService, using the stored token.
 */
package app.quarivik

class LocalCashLookup(
    private val owner: ConfigLoader,
    private val token: String
) {
    suspend operator fun invoke(): Any =
        owner.configService.fetchBenefitConfig(token)
}
