package app.actions

import app.config2.ResponseConverter
import app.response.HttpResponse
import app.util.AttributeKey
import client.plugins.PluginFactory

/**
 * A configuration for the body interceptor.
 *
 * @property responseHandler Receives a copy of each intercepted response
 * @property filter Decides from the call whether a response is intercepted; all are when null
 */
class BodyInterceptorConfig(val responseHandler: suspend (HttpResponse) -> Unit) {
    /**
     * Set to null and never reassigned, so interceptBody intercepts every response.
     */
    val filter: ((ResponseConverter) -> Boolean)? = null

    companion object {
        val defaultConfig = PluginFactory(8, 0)
        /**
         * Key name under which the body interceptor is registered.
         */
        val bodyInterceptorKey = AttributeKey<Unit>("BodyInterceptor")
    }

}
