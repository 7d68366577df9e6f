/*
 * Server-side Binder that decodes incoming transactions and calls the matching abstract
 * ServiceCallback method on the subclass. For transaction codes inside the user call range,
 * onTransact first checks the interface token. It then reads the arguments in the order
 * CallbackProxy writes them and invokes the method. A reply is written only for the two-way codes
 * 4, 5 and 7. asInterface returns the local object when the binder lives in the same process and
 * otherwise wraps it in a CallbackProxy.
 */
package app.ipc

import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.internal.q_2

/**
 * Server-side stub — receives incoming transactions
 * and forwards them to the implementing subclass.
 */
abstract class CallbackStub : Binder(), ServiceCallback {

    init {
        // Registering under DESCRIPTOR lets queryLocalInterface in asInterface return this object
        // directly for in-process callers, with no parceling.
        attachInterface(this, ServiceCallback.DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this

    final override fun onTransact(
        code: Int,
        data: Parcel,
        reply: Parcel,
        flags: Int,
    ): Boolean {
        val descriptor = ServiceCallback.DESCRIPTOR
        // Only user call codes carry an interface token; system codes such as
        // INTERFACE_TRANSACTION lie outside this range, so checking them would fail. A token
        // mismatch makes enforceInterface throw a SecurityException.
        if (code in IBinder.FIRST_CALL_TRANSACTION..IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor)
        }

        when (code) {

            // transact 2: notifyCode — oneway
            2 -> {
                // This local shadows the transaction code parameter, so inside this branch code
                // means the value sent by the caller.
                val code = data.readInt()
                val extras = q_2.e(data, Bundle.CREATOR) as Bundle?
                notifyCode(code, extras)
                return true
            }

            // transact 3: notifyNamedOneway — oneway
            3 -> {
                val operation = data.readString()
                val params = q_2.e(data, Bundle.CREATOR) as Bundle?
                notifyNamedOneway(operation, params)
                return true
            }

            // transact 4: notifyWithReply
            4 -> {
                val payload = q_2.e(data, Bundle.CREATOR) as Bundle?
                notifyWithReply(payload)
                // writeNoException is written only after notifyWithReply returns, so the proxy's
                // readException reports success only for a call that completed.
                reply.writeNoException()
                return true
            }

            // transact 5: notifyNamed
            5 -> {
                val operation = data.readString()
                val params = q_2.e(data, Bundle.CREATOR) as Bundle?
                notifyNamed(operation, params)
                reply.writeNoException()
                return true
            }

            // transact 6: notifyUri — oneway
            6 -> {
                val code = data.readInt()
                val uri = q_2.e(data, Uri.CREATOR) as Uri?
                val enabled = data.readInt() != 0
                val extras = q_2.e(data, Bundle.CREATOR) as Bundle?
                notifyUri(code, uri, enabled, extras)
                return true
            }

            // transact 7: requestBundle
            7 -> {
                val operation = data.readString()
                val payload = q_2.e(data, Bundle.CREATOR) as Bundle?
                val result = requestBundle(operation, payload)
                reply.writeNoException()
                // The result goes after the no-exception marker, matching the proxy, which reads
                // it only after readException.
                q_2.f(reply, result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE)
                return true
            }

            // transact 8: notifyPair — oneway
            8 -> {
                val value = data.readInt()
                val flag = data.readInt()
                val payload = q_2.e(data, Bundle.CREATOR) as Bundle?
                notifyPair(value, flag, payload)
                return true
            }

            // Answers descriptor queries without the token check, as the range test above already
            // skips this code.
            IBinder.INTERFACE_TRANSACTION -> {
                reply.writeString(descriptor)
                return true
            }
        }
        // Any code not handled above goes to Binder's default handling.
        return super.onTransact(code, data, reply, flags)
    }

    companion object {
        @JvmStatic
        fun asInterface(binder: IBinder?): ServiceCallback? {
            if (binder == null) return null
            val iface = binder.queryLocalInterface(ServiceCallback.DESCRIPTOR)
            return if (iface != null && iface is ServiceCallback) iface
                else CallbackProxy(binder)
        }
    }
}
