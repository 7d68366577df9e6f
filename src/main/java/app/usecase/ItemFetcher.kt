package app.usecase

import app.quarivik.EventCardRepository

class ItemFetcher(private val repository: EventCardRepository) {
    /**
     * Passes the offset straight through; the result is whatever fetchEventCard returns.
     */
    suspend operator fun invoke(offset: Int) = repository.fetchEventCard(offset)
}
