package app.fortunestar

import app.quarivik.CardUseCase

/**
 * One of the fortune page's horoscope use cases over [CardUseCase], picked by [kind]: 0 saves the
 * user's gender and birth date, 1 loads the horoscope for a birth date, 2 the share info, 3 the
 * horoscope cash.
 */
class FortuneStarUseCase(
    private val card: CardUseCase,
    private val kind: Int
) {
    suspend fun search(gender: String?, birth: String): Result<Any?> = card.updateUser(gender, birth)

    suspend fun fetchByKey(birth: String): Result<Any?> = card.fetchHoroscope(birth)

    suspend fun fetch(): Result<Any?> = if (kind == 3) card.fetchCash() else card.fetchShares()
}
