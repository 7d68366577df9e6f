package app.fortune

/** The fortune page's error state: none yet, or the share-reward answer codes 30001 to 30003. */
enum class FortuneStarCode {
    DEFAULT,
    DUPLICATE,
    ME,
    NONE,
}
