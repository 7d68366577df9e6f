/*
 * Delegates load just like AdInterfaceForwarder; its type alone makes AdContentLambda choose
 * "inter".
 */
package app.mission.dialog

class AdInterfaceWrapper(val adInterface: AdInterface) : AdNetwork, AdInterface {
    override fun load() {
        adInterface.load()
    }
}
