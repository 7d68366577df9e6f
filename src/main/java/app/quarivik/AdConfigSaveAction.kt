/*
 * Defers one quizService.requestBonus call as a suspend function object, passing key after intA
 * and intB.
 */
package app.quarivik

class AdConfigSaveAction(
    private val repository: QuariVikRepository,
    private val key: String,
    private val intA: Int,
    private val intB: Int
) : suspend () -> Any? {
    override suspend operator fun invoke() = repository.quizService.requestBonus(intA, intB, key)
}
