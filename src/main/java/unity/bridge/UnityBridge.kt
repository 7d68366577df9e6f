package unity.bridge

import android.util.Log

import app.crash.CrashReporter

import cache.CacheKey

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import locks.LockHandle

import state.LockState

object UnityBridge {

    @JvmField
    val lockFirst = LockState(2)
    @JvmField
    val lockSecond = LockState(2)

    @JvmField
    var unityPlayerClass: Class<*>? = null
    @JvmField
    val lockThird = LockState(2)
    @JvmField
    val lockFourth = LockState(2)
    @JvmField
    val lockFifth = LockState(2)
    @JvmField
    val noOwner = CacheKey("NO_OWNER", 9, 0)

    fun newLock(): LockHandle {
        return LockHandle(false)
    }

    fun findClass(className: String): Class<*>? {
        // The crash guard can switch this class off after earlier failures
        if (CrashReporter.isTracked(UnityBridge::class.java)) return null
        return try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            null
        } catch (t: Throwable) {
            CrashReporter.report(UnityBridge::class.java, t)
            null
        }
    }

    fun findDeclaredMethod(
        targetClass: Class<*>,
        methodName: String,
        vararg paramTypes: Class<*>
    ): Method? {
        if (CrashReporter.isTracked(UnityBridge::class.java)) return null
        return try {
            // This finds methods of any visibility, but only those declared on targetClass itself,
            // not inherited ones.
            targetClass.getDeclaredMethod(methodName, *paramTypes)
        } catch (e: NoSuchMethodException) {
            null
        } catch (t: Throwable) {
            CrashReporter.report(UnityBridge::class.java, t)
            null
        }
    }

    fun findMethod(
        targetClass: Class<*>,
        methodName: String,
        vararg paramTypes: Class<*>
    ): Method? {
        if (CrashReporter.isTracked(UnityBridge::class.java)) return null
        return try {
            // This finds only public methods, inherited ones included, so a non-public method
            // yields null here.
            targetClass.getMethod(methodName, *paramTypes)
        } catch (e: NoSuchMethodException) {
            null
        } catch (t: Throwable) {
            CrashReporter.report(UnityBridge::class.java, t)
            null
        }
    }

    fun invokeMethod(
        method: Method,
        expectedClass: Class<*>,
        target: Any?,
        vararg args: Any?,
    ): Any? {
        if (CrashReporter.isTracked(UnityBridge::class.java)) return null
        return try {
            // A target of the wrong type throws ClassCastException, which the outer catch reports;
            // a null target stays null for a static call.
            val castedTarget = target?.let { expectedClass.cast(it) }
            try {
                method.invoke(castedTarget, *args)
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InvocationTargetException) {
                null
            }
        } catch (t: Throwable) {
            CrashReporter.report(UnityBridge::class.java, t)
            null
        }
    }

    /** Sends a message to the Facebook SDK plugin inside Unity. */
    fun sendUnityMessage(obj: String, method: String) {
        try {
            // Caches the class after the first successful lookup; a failed lookup is only logged,
            // not reported, and is retried on the next call.
            if (unityPlayerClass == null) {
                unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
            }

            val sendMethod = unityPlayerClass?.getMethod(
                "UnitySendMessage", String::class.java, String::class.java, String::class.java
            )

            sendMethod?.invoke(unityPlayerClass, "UnityFacebookSDKPlugin", obj, method)

        } catch (e: Exception) {
            Log.e("f1.l", "Failed to send message to Unity", e)
        }
    }
}
