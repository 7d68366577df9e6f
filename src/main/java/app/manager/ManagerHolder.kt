/*
 * Exposes the AppComponent from ListValueEdit.instanceLazy, either per holder or through a lazy
 * companion property.
 */
package app.manager

class ManagerHolder {
    /**
     * Read at construction, so creating a holder forces instanceLazy to initialize.
     */
    val manager: AppComponent = ListValueEdit.instanceLazy.value

    companion object {
        val managerLazy: Lazy<AppComponent> = lazy {
            ListValueEdit.instanceLazy.value
        }
    }

}
