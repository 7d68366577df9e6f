package app.usecase

import app.quarivik.EventCardRepository

class ItemFetcher(val repository: EventCardRepository) {
    // The second argument is not used.
    constructor(repository: EventCardRepository, kind: Int) : this(repository)

    /**
     * Passes the offset straight through; the result is whatever fetchEventCard returns.
     */
    suspend fun fetchItem(offset: Int) = repository.fetchEventCard(offset)
}
