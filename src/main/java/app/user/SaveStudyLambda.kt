/*
 * Calls shopService.fetchBrands with progress and studyId and returns the raw response;
 * UpdateStudyLambda supplies studyId from its invoke argument.
 */
package app.user

class SaveStudyLambda(
    private val shopRepository: ShopRepository,
    private val studyId: String,
    private val progress: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return shopRepository.shopService.fetchBrands(progress, studyId)
    }

}
