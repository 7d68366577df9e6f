/*
 * Client-side proxy that turns each ServiceCallback method into a Binder transaction on the
 * wrapped remote object, using fixed codes 2 to 8. Every method writes the interface token first
 * and then its arguments in exactly the order CallbackStub.onTransact reads them back, so the two
 * files must change together. Methods sent with FLAG_ONEWAY pass a null reply and return without
 * waiting for the remote side. The other methods wait for a reply and call readException on it.
 * Every obtained Parcel is recycled in a finally block, whether or not transact throws.
 */
package app.ipc

import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import kotlin.jvm.internal.q_2

/**
 * Client-side stub — wraps a remote IBinder so callers
 * can invoke the callback as an ordinary Kotlin object.
 */
class CallbackProxy(
    val remote: IBinder,
) : ServiceCallback {

    override fun asBinder(): IBinder = remote

    // transact 2: notifyCode — oneway
    override fun notifyCode(code: Int, extras: Bundle?) {
        val data = Parcel.obtain()
        try {
            // The token must come before any argument, because the stub calls enforceInterface on
            // it before reading anything else.
            data.writeInterfaceToken(ServiceCallback.DESCRIPTOR)
            data.writeInt(code)
            q_2.f(data, extras, 0)
            // Oneway: transact returns without waiting for notifyCode to run remotely, so an
            // exception thrown by the remote implementation never reaches this caller.
            remote.transact(2, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }

    // transact 3: notifyNamedOneway — oneway
    override fun notifyNamedOneway(operation: String?, params: Bundle?) {
        val data = Parcel.obtain()
        try {
            data.writeInterfaceToken(ServiceCallback.DESCRIPTOR)
            data.writeString(operation)
            q_2.f(data, params, 0)
            remote.transact(3, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }

    // transact 4: notifyWithReply
    override fun notifyWithReply(payload: Bundle?) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(ServiceCallback.DESCRIPTOR)
            q_2.f(data, payload, 0)
            remote.transact(4, data, reply, 0)
            // readException rethrows an exception that the receiving side recorded in the reply,
            // and returns normally when the stub wrote writeNoException.
            reply.readException()
        } finally {
            // The reply is recycled before data, and both are recycled even when transact or
            // readException throws.
            reply.recycle()
            data.recycle()
        }
    }

    // transact 5: notifyNamed
    override fun notifyNamed(operation: String?, params: Bundle?) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(ServiceCallback.DESCRIPTOR)
            data.writeString(operation)
            q_2.f(data, params, 0)
            remote.transact(5, data, reply, 0)
            reply.readException()
        } finally {
            reply.recycle()
            data.recycle()
        }
    }

    // transact 6: notifyUri — oneway
    override fun notifyUri(
        code: Int,
        uri: Uri?,
        enabled: Boolean,
        extras: Bundle?,
    ) {
        val data = Parcel.obtain()
        try {
            data.writeInterfaceToken(ServiceCallback.DESCRIPTOR)
            data.writeInt(code)
            q_2.f(data, uri, 0)
            // The Boolean is sent as an int, 1 or 0; the stub treats any nonzero value as true.
            data.writeInt(if (enabled) 1 else 0)
            q_2.f(data, extras, 0)
            remote.transact(6, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }

    // transact 7: requestBundle
    override fun requestBundle(operation: String?, payload: Bundle?): Bundle? {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(ServiceCallback.DESCRIPTOR)
            data.writeString(operation)
            q_2.f(data, payload, 0)
            remote.transact(7, data, reply, 0)
            reply.readException()
            // The result can only be read after readException, because the stub writes it after
            // writeNoException in the same reply.
            return q_2.e(reply, Bundle.CREATOR) as Bundle?
        } finally {
            reply.recycle()
            data.recycle()
        }
    }

    // transact 8: notifyPair — oneway
    override fun notifyPair(value: Int, flag: Int, payload: Bundle?) {
        val data = Parcel.obtain()
        try {
            data.writeInterfaceToken(ServiceCallback.DESCRIPTOR)
            // value is written before flag; both are plain ints, so swapping these two lines would
            // silently swap them on the receiving side.
            data.writeInt(value)
            data.writeInt(flag)
            q_2.f(data, payload, 0)
            remote.transact(8, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}
