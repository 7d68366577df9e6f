package com.melsanix.voca.lockscreen

// Accepts an AddBookmarkContinuation and does nothing with it.
object NoOpConsumer : Function1<AddBookmarkContinuation, Unit> {
    /**
     * Every continuation passed in is ignored; nothing is stored or called.
     */
    override fun invoke(it: AddBookmarkContinuation) {}
}
