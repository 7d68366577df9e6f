package app.text

/**
 * A matcher whose test is already cheap, so it needs no precomputed form.
 */
abstract class FastCharMatcher : CharMatcher()
