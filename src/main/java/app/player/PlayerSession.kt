package app.player

/** The session the player reports its state to; while none is set, state changes are only stored. */
interface PlayerSession
