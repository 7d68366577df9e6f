package app.session

import app.player.PlayerSession

/** The speech player's session, set by TtsManager so that player state changes reach its events. */
class PlayerSessionCallback : PlayerSession
