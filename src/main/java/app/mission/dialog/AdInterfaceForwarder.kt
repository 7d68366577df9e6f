/*
 * Adapts an AdInterface to AdNetwork by delegating load to the wrapped instance.
 */
package app.mission.dialog

class AdInterfaceForwarder(val adInterface: AdInterface) : AdNetwork, AdInterface {
    override fun load() {
        adInterface.load()
    }
}
