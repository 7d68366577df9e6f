/*
 * Adapts a Play services task success listener to a plain callback, passing the result through
 * unchanged.
 */
package app.di

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallbackAdapter(
    val kind: Int,
    val callback: (Any?) -> Unit,
) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        // Every kind value takes the same path, so kind does not change what is called.
        when (kind) {
            0 -> callback(result)
            1 -> callback(result)
            else -> callback(result)
        }
    }
}
