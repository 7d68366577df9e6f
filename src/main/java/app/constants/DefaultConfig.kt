package app.constants

/**
 * The app's default configuration; [Defaults.instance] holds the one shared copy.
 */
class DefaultConfig
