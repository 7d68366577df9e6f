package speech.state

/** Where a speech player stands: ACTIVE when it is set up but not speaking, PLAYING while it speaks. */
enum class PlayStatus {
    ACTIVE,
    PLAYING,
}
