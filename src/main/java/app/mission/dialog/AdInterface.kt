package app.mission.dialog

/** An ad that a dialog asks to load before it offers it. */
interface AdInterface {
    fun load()
}
